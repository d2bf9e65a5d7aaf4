/*
 * Carries one view update from the recently listened presenters to their view as a ViewAction. The
 * constructor stores a target and an index, and call() casts the target and the MvpView to the
 * types that index expects before invoking a static handler.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.ArrayList;

public final class DispatchViewAction implements com.evroren.recradio.mvp.BasePresenter.ViewAction {
    public final int actionIndex;
    public final Object target;

    public DispatchViewAction(Object obj, int actionIndex) {
        this.actionIndex = actionIndex;
        this.target = obj;
    }

    @Override
    public final void call(com.evroren.recradio.mvp.MvpView mvpView) {
        // Each cast must match what the creator passed: 0 expects a BasePlaylistUnitItem, 1 the
        // presenter, 2 the item list, and any other index a TrackItem. A mismatch throws
        // ClassCastException when the action runs, not when it is built.
        switch (actionIndex) {
            case 0:
                RecentlyListenedPageFragmentPresenter$1.showItemMenu((BasePlaylistUnitItem) this.target, (RecentlyListenedPageFragmentContract.View) mvpView);
                return;
            case 1:
                RecentlyListenedPageFragmentPresenter.showAuthorizeError((RecentlyListenedPageFragmentPresenter) this.target, (RecentlyListenedPageFragmentContract.View) mvpView);
                return;
            case 2:
                RecentlyListenedPageFragmentPresenter.sendItemsChanged((ArrayList) this.target, (RecentlyListenedPageFragmentContract.View) mvpView);
                return;
            default:
                RecentlyListenedPageFragmentPresenter.showTrackMenu((TrackItem) this.target, (RecentlyListenedPageFragmentContract.View) mvpView);
                return;
        }
    }
}
