/*
 * Shows the recently listened tracks as a vertical list and opens a per-track menu sheet. The
 * presenter is created with this fragment and pushes list changes and menu requests back through
 * the view contract. showBottomSheet builds a TracksMenuSheetDialog whose play and favorite
 * buttons are TrackMenuCallback objects. Those callbacks land in the static playTrack and
 * toggleFavoriteTrack methods, which hand the track's data to the presenter.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio.util.IntentHelper;
import com.evroren.recradio2.R;
import com.miderio.recycler.DividerOnlyMiddleItemDecoration;

import kotlin.Unit;

public class RecentlyListenedPageFragment extends BaseSearchablePageFragment<RecentlyListenedPageFragmentPresenter> implements RecentlyListenedPageFragmentContract.View {

    /**
     * Static so that TrackMenuCallback can reach it; the presenter decides between play and pause
     * for the track's data.
     */
    public static Unit playTrack(RecentlyListenedPageFragment fragment, TrackItem item) {
        fragment.presenter.onPlayButtonClicked(item.getData());
        return null;
    }

    /**
     * The presenter checks authorization before it changes the favorite flag.
     */
    public static Unit toggleFavoriteTrack(RecentlyListenedPageFragment fragment, TrackItem item) {
        fragment.presenter.onFavoriteClick(item.getData());
        return null;
    }

    @NonNull
    public static RecentlyListenedPageFragment newInstance() {
        RecentlyListenedPageFragment fragment = new RecentlyListenedPageFragment();

        return fragment;
    }

    @Override
    public RecentlyListenedPageFragmentPresenter createPresenter() {
        // The presenter gets this fragment so it can observe the recently listened store with this
        // fragment's lifecycle.
        return new RecentlyListenedPageFragmentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class creates the view and the recyclerView field, so the layout setup below
        // must come after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerOnlyMiddleItemDecoration(getActivity(), R.drawable.divider_track_left_padding, 0));
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void openLoginActivity() {
        IntentHelper.openLoginActivity(getActivity());
    }

    @Override
    public void showBottomSheet(@NonNull TrackItem trackItem) {
        TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        // The sheet receives the raw track data, while the callbacks keep the TrackItem wrapper.
        dialog.setTrack(trackItem.getData());
        dialog.setOnPlayClicked(new TrackMenuCallback(this, trackItem, 0));
        dialog.setOnFavoriteClicked(new TrackMenuCallback(this, trackItem, 1));
        // The child fragment manager ties the sheet to this fragment, and the tag names the sheet
        // within it.
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }
}
