/*
 * A presenter view action that holds two values. When it runs against the view, it passes them and
 * the view (cast to the fragment contract's View) into one of two static handlers, chosen by the
 * constructor's first argument.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final /* synthetic */ class IndexedViewAction
implements BasePresenter.ViewAction {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ IndexedViewAction(int n, Object object, Object object2) {
        this.$r8$classId = n;
        this.f$0 = object;
        this.f$1 = object2;
    }

    @Override
    public final void call(MvpView mvpView) {
        // Code 0 reads the pair as a TracksPlayerFragmentPresenter$3 and an Integer for
        // applySetPlayTrack. Any other code reads them as a presenter and a BaseTrackPlaylistUnit
        // for applyTrackChanged.
        switch (this.$r8$classId) {
            default: {
                TracksPlayerFragmentPresenter.applyTrackChanged((TracksPlayerFragmentPresenter)this.f$0, (BaseTrackPlaylistUnit)this.f$1, (TracksPlayerFragmentContract.View)mvpView);
                break;
            }
            case 0: {
                TracksPlayerFragmentPresenter$3.applySetPlayTrack((TracksPlayerFragmentPresenter$3)this.f$0, (Integer)this.f$1, (TracksPlayerFragmentContract.View)mvpView);
            }
        }
    }
}
