/*
 * Defines how the podcast screen's presenter and view talk to each other. The abstract presenter
 * gives header heights and handles clicks, and the view interface lets it update follow state,
 * playback, the track count and the bottom sheets.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

public interface PodcastFragmentContract {
    /**
     * The fragment reads the two heights while it sizes its header, so they must be ready when the
     * presenter is built.
     */
    abstract class Presenter extends BaseListFragmentPresenter<PodcastFragmentContract.View> {
        public abstract int getCollapsedHeight();

        public abstract int getExpandedHeight();

        public abstract void onFavoriteClick(
                @NonNull PodcastTrack track);

        public abstract void onFollowButtonClicked();

        public abstract void onHeaderBackClicked();

        public abstract void onListenButtonClicked();

        public abstract void onPlayButtonClicked(
                @NonNull PodcastTrack track,
                @NonNull List<PodcastTrack> tracks);
    }

    /**
     * Added on top of the base list view so the presenter can change the header and open the login
     * screen or a track sheet.
     */
    interface View extends BaseListFragmentContract.View {
        void openLoginActivity();

        void setFollowing(boolean following);

        void setListenButtonEnabled(boolean enabled);

        void setPlaying(boolean playing);

        void setTracksCountText(@Nullable String tracksCountText);

        void showBottomSheet(
                @NonNull PodcastTrack track,
                @NonNull List<PodcastTrack> tracks);
    }
}
