/*
 * Shows one page of favorites, either plain tracks or podcast tracks, as a searchable vertical
 * list, and passes user actions to its presenter. newInstance stores the page type in the
 * arguments, and createPresenter reads it back, so the fragment needs those arguments to be set.
 * The presenter calls showBottomSheet for a track; the sheet's play and favorite callbacks are
 * wrapped in helper objects, and the static onPlayClicked and onFavoriteClicked forward to the
 * private handlers, which call back into the presenter.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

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
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.data.model.podcast.FavoritePodcastTrack;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.DividerOnlyMiddleItemDecoration;

import app.favorites.click.SwitchingFunction0;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FavoritesPageFragment extends BaseSearchablePageFragment<FavoritesPageFragmentPresenter> implements FavoritesPageFragmentContract.View {
    /**
     * Arguments key shared by newInstance and createPresenter.
     */
    private static final String FAVORITE_TYPE = "favorite_type";
    /**
     * The presenter compares only against FAVORITE_TRACKS, so any other value, not just
     * FAVORITE_PODCAST_TRACKS, is treated as podcast tracks.
     */
    public static final int FAVORITE_TRACKS = 0;
    public static final int FAVORITE_PODCAST_TRACKS = 1;

    /**
     * Static bridge so code outside the class can reach the private removeTrackItem.
     */
    public static Unit onFavoriteClicked(FavoritesPageFragment fragment, TrackItem item) {
        return fragment.removeTrackItem(item);
    }

    public static Unit onPlayClicked(FavoritesPageFragment fragment, TrackItem item, List list) {
        return fragment.playTrackItem(item, list);
    }

    @NonNull
    public static FavoritesPageFragment newInstance(int favoriteType) {
        FavoritesPageFragment fragment = new FavoritesPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FAVORITE_TYPE, favoriteType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FavoritesPageFragmentPresenter createPresenter() {
        // getArguments() is null unless arguments were set, as newInstance does, and then getInt
        // here throws.
        return new FavoritesPageFragmentPresenter(this, getArguments().getInt(FAVORITE_TYPE));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The decoration and layout manager are attached to recyclerView only after the base class
        // has built the view.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new DividerOnlyMiddleItemDecoration(getActivity(), R.drawable.divider_track_left_padding, 0));
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void showBottomSheet(@NonNull final TrackItem track, List<BaseTrackPlaylistUnit> tracks) {
        final TracksMenuSheetDialog dialog = new TracksMenuSheetDialog();
        dialog.setTrack(track.getData());
        // Play handler gets the track, the whole list and code 0; the favorite handler below gets
        // code 1 and only the track.
        dialog.setOnPlayClicked(new FragmentActionHandler(this, track, tracks, 0));
        dialog.setOnFavoriteClicked((Function0) new SwitchingFunction0(1, this, track));
        dialog.show(getChildFragmentManager(), "TrackPlayerMenuSheetDialog");
    }

    private Unit playTrackItem(final TrackItem trackItem, List<BaseTrackPlaylistUnit> tracks) {
// Podcast favorites play with the supplied list as the queue, while any other track is queued
// alone: for tracks A, B, C, playing B queues only B.
if (trackItem.getData() instanceof FavoritePodcastTrack) {
presenter.onPlayButtonClicked(trackItem.getData(), tracks);
        } else {
            presenter.onPlayButtonClicked(trackItem.getData(), Collections.singletonList((BaseTrackPlaylistUnit)trackItem.getData()));
        }
        // Returns null in place of Unit, since the callers ignore the result.
        return null;
    }


    /**
     * Removal is left to the presenter, which toggles the favorite flag and updates the view.
     */
    private Unit removeTrackItem(final TrackItem trackItem) {
        presenter.onRemoveFromFavoriteClick(trackItem);
        return null;
    }


}
