/*
 * Turns a tap on a podcast result into a SearchPageViewAction of type 0, which the presenter runs
 * against its bound view; that action calls openPodcast, which opens the podcast screen for the
 * item's data. Follow taps do nothing.
 */
package com.evroren.recradio.activity.main.fragment.search.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.recycler.item.podcast.PodcastItem;

class PodcastItemListener implements PodcastItem.Listener {
    final SearchPageFragmentPresenter presenter;

    public PodcastItemListener(SearchPageFragmentPresenter searchPageFragmentPresenter) {
        this.presenter = searchPageFragmentPresenter;
    }

    @Override
    public void click(@NonNull PodcastItem podcastItem) {
        this.presenter.executeBounded(new SearchPageViewAction(podcastItem, 0));
    }

    @Override
    public void follow(@NonNull PodcastItem podcastItem) {

    }

    public static void openPodcast(PodcastItem podcastItem, SearchPageFragmentContract.View view) {
        view.openPodcastFragment(podcastItem.getData());
    }

}
