/*
 * Shows recordings as a searchable list page. The view sets up a vertical list with an empty-state
 * item and dividers, forwards play, delete and storage-permission results to its presenter, and
 * opens a track menu sheet when the presenter asks. Menu actions come back through
 * playRecordFromMenu and deleteRecordItem, which delegate to the presenter and return null as
 * their Unit value. Permission results reach the presenter through PermissionsHelper's listener
 * before the superclass handler also receives them.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.main.fragment.favorites.page.FragmentActionHandler;
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.data.model.records.Record;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.PermissionsHelper;
import com.evroren.recradio2.R;
import com.miderio.recycler.DividerOnlyMiddleItemDecoration;

import java.util.List;

import kotlin.Unit;

public class RecordsPageFragment extends BaseSearchablePageFragment<RecordsPageFragmentPresenter>
        implements RecordsPageFragmentContract.View {

    // Entry point for the shared play action handed to the menu dialog.
    public static Unit playRecordFromMenu(RecordsPageFragment fragment, TrackItem trackItem, List list) {
        // The raw List is passed unchecked into playRecord's List<Record> parameter.
        return fragment.playRecord(trackItem, list);
    }

    @NonNull
    public static RecordsPageFragment newInstance() {
        return new RecordsPageFragment();
    }

    /**
     * Passes the item's record and the whole list to the presenter, which pauses it if it is
     * playing or otherwise plays it with the list as queue. Always returns null as its Unit
     * result.
     */
    private Unit playRecord(TrackItem trackItem, List<Record> list) {
        presenter.onPlayButtonClicked(trackItem.getData(), list);
        return null;
    }

    /**
     * The presenter pauses this record if it is playing, then removes its file asynchronously.
     */
    private Unit deleteRecordItem(TrackItem trackItem) {
        presenter.onDeleteRecordItem(trackItem);
        return null;
    }

    @Override
    public RecordsPageFragmentPresenter createPresenter() {
        return new RecordsPageFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The empty item carries the no-records text for the adapter's empty state.
        universalAdapter.setEmptyItem(new EmptyItem(getString(R.string.no_records)));
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerOnlyMiddleItemDecoration(getActivity(), R.drawable.divider_track_left_padding, 0));
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper inspects the request code and grant results and calls denied or granted; the
        // superclass handler still runs afterwards.
        PermissionsHelper.resultWriteExternalStorage(requestCode, permissions, grantResults, new PermissionsHelper.Listener() {
            @Override
            public void denied() {
                presenter.onWriteExternalStorageDenied();
            }

            @Override
            public void granted() {
                presenter.onWriteExternalStorageGranted();
            }
        });
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showWriteExternalStorageSnackbar() {
        PermissionsHelper.showWriteExternalStorageSnackbar(requireActivity());
    }

    @Override
    public void requestWriteExternalStoragePermission() {
        PermissionsHelper.requestWriteExternalStorage(this);
    }

    @Override
    public void showBottomSheet(@NonNull TrackItem trackItem, @NonNull List<Record> list) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.setTrack(trackItem.getData());
        // The sheet gets the record for display. Play is routed through FragmentActionHandler with
        // kind 3, carrying this fragment, the item and the list, while delete uses a lambda that
        // captures this item.
        dialog.setOnPlayClicked(new FragmentActionHandler(this, trackItem, list, 3));
        dialog.setOnDeleteClicked(() -> deleteRecordItem(trackItem));
        // The dialog is shown in the child fragment manager, so it belongs to this fragment rather
        // than to the activity.
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }
}
