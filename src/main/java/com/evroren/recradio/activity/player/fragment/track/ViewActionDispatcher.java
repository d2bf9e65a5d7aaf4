/*
 * A view action that captures no object: the integer fixed at construction picks one of ten steps
 * run on the view, cast to the fragment contract's View. Two of them call the view directly, and
 * the rest go to static handlers on TracksPlayerFragmentPresenter or
 * TracksPlayerFragmentPresenter$2.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final /* synthetic */ class ViewActionDispatcher
implements BasePresenter.ViewAction {
    public final /* synthetic */ int $r8$classId;

    /**
     * No target is stored, so every step works only from the view handed to call.
     */
    public /* synthetic */ ViewActionDispatcher(int n) {
        this.$r8$classId = n;
    }

    @Override
    public final void call(MvpView mvpView) {
        // Codes 0 to 2 handle ad state change, finish and start, and 3 to 7 go to presenter
        // handlers. Code 8 opens the login screen, and any other value, 9 for example, has the
        // activity handle back press.
        switch (this.$r8$classId) {
            default: {
                ((TracksPlayerFragmentContract.View)mvpView).activityOnBackPressed();
                break;
            }
            case 8: {
                ((TracksPlayerFragmentContract.View)mvpView).openLoginActivity();
                break;
            }
            case 7: {
                TracksPlayerFragmentPresenter.applySeekBarProgressOnPause((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 6: {
                TracksPlayerFragmentPresenter.notifyProgressUpdated((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 5: {
                TracksPlayerFragmentPresenter.applyPlayButtonClicked((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 4: {
                TracksPlayerFragmentPresenter.applyRepeatState((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 3: {
                TracksPlayerFragmentPresenter.applyClockEnabled((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 2: {
                TracksPlayerFragmentPresenter$2.applyAdStarted((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 1: {
                TracksPlayerFragmentPresenter$2.applyAdFinished((TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 0: {
                TracksPlayerFragmentPresenter$2.applyAdStateChanged((TracksPlayerFragmentContract.View)mvpView);
            }
        }
    }
}
