/*
 * A presenter view action holding one object. When it runs, it updates track details on the view
 * (cast to the fragment contract's View) through one of two static handlers, chosen by the
 * constructor's integer.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final /* synthetic */ class TrackViewAction
implements BasePresenter.ViewAction {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ TrackViewAction(Object object, int n) {
        this.$r8$classId = n;
        this.f$0 = object;
    }

    @Override
    public final void call(MvpView mvpView) {
        // Code 0 treats the object as a TracksPlayerFragmentPresenter$1 for applyChangedTrackInfo.
        // Any other code treats it as a BaseTrackPlaylistUnit passed to applyUpdateTrackInfo.
        switch (this.$r8$classId) {
            default: {
                TracksPlayerFragmentPresenter.applyUpdateTrackInfo((BaseTrackPlaylistUnit)this.f$0, (TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 0: {
                TracksPlayerFragmentPresenter$1.applyChangedTrackInfo((TracksPlayerFragmentPresenter$1)this.f$0, (TracksPlayerFragmentContract.View)mvpView);
            }
        }
    }
}
