package com.evroren.recradio.activity.main.fragment.favorites.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

/**
 * Contract between a favourite tracks (or podcast tracks) page and its presenter.
 */
public interface FavoritesPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {
        /**
         * Opens the track menu for the row; tracks is the list it plays in.
         */
        void showBottomSheet(@NonNull TrackItem track, List<BaseTrackPlaylistUnit> tracks);
    }

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
        public abstract void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit track,
                                                 @NonNull List<BaseTrackPlaylistUnit> tracks);

        public abstract void onRemoveFromFavoriteClick(@NonNull TrackItem trackItem);
    }
}
