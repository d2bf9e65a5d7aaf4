/*
 * Forwards LiveData updates from the favorites view models into the presenter, choosing the update
 * method by the type fixed in the constructor.
 */
package com.evroren.recradio.activity.main.fragment.favorites.page;

import androidx.lifecycle.Observer;

import java.util.List;

// Type 0 delivers favorite tracks, any other type favorite podcast tracks.
public final class PresenterObserver implements Observer {
    public final FavoritesPageFragmentPresenter presenter;

    public PresenterObserver(FavoritesPageFragmentPresenter presenterImpl, int i) {
        this.type = i;
        this.presenter = presenterImpl;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                FavoritesPageFragmentPresenter.onFavoriteTracksLoaded(presenter, (List)obj);
                return;
            default:
                FavoritesPageFragmentPresenter.onPodcastTracksLoaded(presenter, (List)obj);
        }
    }

    public final int type;
}
