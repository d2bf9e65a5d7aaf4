/*
 * Wraps one AdState as a presenter view action: when it runs against the view, the state and the
 * view (cast to the fragment contract's View) go to one of two static presenter handlers, chosen
 * by the integer given at construction.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final /* synthetic */ class AdStateViewAction
implements BasePresenter.ViewAction {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ AdState f$0;

    public /* synthetic */ AdStateViewAction(AdState adState, int n) {
        this.$r8$classId = n;
        this.f$0 = adState;
    }

    @Override
    public final void call(MvpView mvpView) {
        // Code 0 means applyAdClickView, and every other code lands in applyAdClicked.
        switch (this.$r8$classId) {
            default: {
                TracksPlayerFragmentPresenter.applyAdClicked(this.f$0, (TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 0: {
                TracksPlayerFragmentPresenter.applyAdClickView(this.f$0, (TracksPlayerFragmentContract.View)mvpView);
            }
        }
    }
}
