/*
 * Handles taps on a recently listened list row. A short tap plays that row's track on its own. A
 * long tap on a TrackItem asks the presenter to open the track menu through DispatchViewAction
 * index 0, which comes back to showItemMenu with the view.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.Collections;

class RecentlyListenedPageFragmentPresenter$1 implements BasePlaylistUnitItem.Listener {
    final RecentlyListenedPageFragmentPresenter presenter;

    public RecentlyListenedPageFragmentPresenter$1(RecentlyListenedPageFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void click(@NonNull BasePlaylistUnitItem item) {
        // The queue passed is a one-element list holding only this track.
        PlayHelper.getInstance().play(
                item.getData(),
                Collections.singletonList(item.getData()),
                false,
                null,
                false,
                true
        );
    }

    @Override
    public void longClick(@NonNull BasePlaylistUnitItem item) {
        // This check is what lets the TrackItem cast in showItemMenu succeed; other item types are
        // ignored.
        if (item instanceof TrackItem) {
            presenter.executeBounded(new DispatchViewAction(item, 0));
        }
    }

    public static void showItemMenu(BasePlaylistUnitItem item, RecentlyListenedPageFragmentContract.View view) {
        view.showBottomSheet((TrackItem) item);
    }
}
