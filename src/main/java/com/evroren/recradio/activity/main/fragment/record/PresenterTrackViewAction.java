/*
 * Holds one payload and a code until it is handed a view. call then casts the payload and the view
 * and passes them to a static apply method. Codes 0 to 2 route to the station, favorite-track and
 * recently-listened-track handlers in separate presenter classes.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.station.FavoriteTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.ArrayList;

// View action that applies the payload to the view; the handler is selected by kind.
public final class PresenterTrackViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Object payload;

    public PresenterTrackViewAction(Object st, int code) {
        this.kind = code;
        this.payload = st;
    }

    @Override
    public final void call(MvpView target) {
        // Any code other than 0, 1 and 2 treats the payload as an ArrayList of items. A payload of
        // another type throws ClassCastException, but only when the action is called.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter$1.applyStation((Station) this.payload, (MyRecordFragmentContract.View) target);
                return;
            case 1:
                MyRecordFragmentPresenter$2.applyFavoriteTrack((FavoriteTrack) this.payload, (MyRecordFragmentContract.View) target);
                return;
            case 2:
                MyRecordFragmentPresenter$4.applyRecentlyListenedTrack((RecentlyListenedTrack) this.payload, (MyRecordFragmentContract.View) target);
                return;
            default:
                MyRecordFragmentPresenter.applyItemList((ArrayList) this.payload, (MyRecordFragmentContract.View) target);
                return;
        }
    }
}
