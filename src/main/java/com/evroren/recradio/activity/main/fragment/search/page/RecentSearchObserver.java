package com.evroren.recradio.activity.main.fragment.search.page;

import androidx.lifecycle.Observer;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import java.util.List;

/**
 * One observer class for three LiveData lists, picked by kind: 0 hands recent searches to the
 * search page, 1 the stored podcasts and 2 the favourite podcast tracks to PodcastTrack's caches.
 */
public final class RecentSearchObserver implements Observer {
    public final int kind;
    /** The search page that kind 0 hands its recent searches to. */
    public final SearchPageFragmentPresenter presenter;

    public RecentSearchObserver(int kind) {
        this(null, kind);
    }

    public RecentSearchObserver(SearchPageFragmentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                SearchPageFragmentPresenter.onRecentSearchesChanged(presenter, (List) value);
                return;
            case 1:
                PodcastTrack.updatePodcasts((List) value);
                return;
            default:
                PodcastTrack.updateFavoriteTrackIds((List) value);
        }
    }
}
