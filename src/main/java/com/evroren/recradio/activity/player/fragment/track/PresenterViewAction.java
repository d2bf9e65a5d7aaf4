/*
 * Binds a TracksPlayerFragmentPresenter to a view action. When the action runs against the view,
 * one of four static click or prompt handlers receives both the presenter and the view, cast to
 * the contract's View.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final /* synthetic */ class PresenterViewAction
implements BasePresenter.ViewAction {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TracksPlayerFragmentPresenter f$0;

    public /* synthetic */ PresenterViewAction(TracksPlayerFragmentPresenter tracksPlayerFragmentPresenter, int n) {
        this.$r8$classId = n;
        this.f$0 = tracksPlayerFragmentPresenter;
    }

    @Override
    public final void call(MvpView mvpView) {
        // Codes 0, 1 and 2 pick the authorise prompt, clock and info handlers. Any other code, 3
        // for instance, falls to the default and runs applyMoreClick.
        switch (this.$r8$classId) {
            default: {
                TracksPlayerFragmentPresenter.applyMoreClick(this.f$0, (TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 2: {
                TracksPlayerFragmentPresenter.applyInfoClick(this.f$0, (TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 1: {
                TracksPlayerFragmentPresenter.applyClockClick(this.f$0, (TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 0: {
                TracksPlayerFragmentPresenter.applyAuthorisePrompt(this.f$0, (TracksPlayerFragmentContract.View)mvpView);
            }
        }
    }
}
