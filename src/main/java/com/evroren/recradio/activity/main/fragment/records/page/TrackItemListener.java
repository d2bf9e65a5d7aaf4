/*
 * Per-record click handler for list items. A tap plays its record with the captured list as the
 * queue. A long press on a track item asks the presenter to run RecordsViewAction kind 0, which
 * calls back into showTrackMenu with the view to open the menu sheet for that item.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

class TrackItemListener implements BasePlaylistUnitItem.Listener {
    final RecordsPageFragmentPresenter presenter;
    final Record record;
    final List newRecords;

    public TrackItemListener(RecordsPageFragmentPresenter presenter, Record record, List newRecords) {
        this.presenter = presenter;
        this.record = record;
        this.newRecords = newRecords;
    }

    public static void showTrackMenu(BasePlaylistUnitItem baseItem, List newRecords,
                                     RecordsPageFragmentContract.View recordsPageFragmentContractView) {
        openTrackMenu(baseItem, newRecords, recordsPageFragmentContractView);
    }

    private static void openTrackMenu(BasePlaylistUnitItem baseItem, List newRecords,
                                      RecordsPageFragmentContract.View view) {
        view.showBottomSheet((TrackItem) baseItem, newRecords);
    }

    @Override
    public void click(@NonNull BasePlaylistUnitItem baseItem) {
        // Plays the captured record rather than baseItem's data, and always calls play, with no
        // pause toggle.
        PlayHelper.getInstance().play(record, newRecords);
    }

    @Override
    public void longClick(@NonNull BasePlaylistUnitItem baseItem) {
        // Only TrackItem presses are forwarded, because openTrackMenu casts the item to TrackItem.
        if (baseItem instanceof TrackItem) {
            presenter.executeBounded(new RecordsViewAction(0, baseItem, newRecords));
        }
    }
}
