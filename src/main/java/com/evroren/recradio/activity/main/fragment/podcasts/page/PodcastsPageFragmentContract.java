package com.evroren.recradio.activity.main.fragment.podcasts.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter;
import com.evroren.recradio.data.model.podcasts.Podcast;

/**
 * Contract between a podcasts grid page and its presenter.
 */
public interface PodcastsPageFragmentContract {

    interface View extends BaseSearchablePageFragmentContract.View {
        void openLoginActivity();

        void openPodcastFragment(@NonNull Podcast podcast);

        /**
         * Counts of new podcasts and of followed ones, shown on the tabs of the screen around the
         * page.
         */
        void updateTabAllCounter(long count);

        void updateTabSubscriptionCounter(long count);
    }

    abstract class Presenter extends BaseSearchablePageFragmentPresenter<View> {
    }
}
