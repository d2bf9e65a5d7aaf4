package com.evroren.recradio.activity.main.fragment.search.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.station.Track;

/**
 * Contract between the search page and its presenter.
 */
public interface SearchPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {
        void handleSearchVisibility(boolean showSearchBack);

        /**
         * Shows or hides the hint shown before anything is searched.
         */
        void setEmptySearchVisible(boolean visible);

        void showBottomSheet(@NonNull Track track);

        void showBottomSheet(@NonNull PodcastTrack track);

        void openPodcastFragment(@NonNull Podcast podcast);

        /** Puts a recent search back in the field, which searches for it. */
        void setSearchText(@NonNull String text);
    }

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
    }
}
