package com.evroren.recradio.activity.main.fragment.recently.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

/**
 * Contract between the recently-listened page and its presenter.
 */
public interface RecentlyListenedPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {
        void openLoginActivity();

        void showBottomSheet(@NonNull TrackItem trackItem);
    }

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
        /**
         * Plays the track alone, or pauses it when it is the one playing.
         */
        public abstract void onPlayButtonClicked(@NonNull BaseTrackPlaylistUnit track);

        public abstract void onFavoriteClick(@NonNull BaseTrackPlaylistUnit track);
    }
}
