/*
 * Declares the records page's view and presenter pair on top of the searchable page contract. The
 * view adds storage-permission prompts and the track menu sheet, and the presenter receives
 * delete, play and permission-result events.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

public interface RecordsPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {

        void showWriteExternalStorageSnackbar();

        void requestWriteExternalStoragePermission();

        /**
         * The list is the full record list the item came from; the play action passes it on as the
         * playback queue.
         */
        void showBottomSheet(@NonNull TrackItem item, @NonNull List<Record> list);
    }

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {

        public abstract void onDeleteRecordItem(@NonNull TrackItem item);

        public abstract void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit trackItem, @NonNull List<Record> list);

        public abstract void onWriteExternalStorageDenied();

        public abstract void onWriteExternalStorageGranted();
    }
}
