/*
 * LiveData observer that forwards each change to the presenter according to an integer code. Code
 * 0 passes a favorites list, code 1 the full podcasts list, and any other code a Session.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import androidx.lifecycle.Observer;

import com.evroren.recradio.data.model.session.Session;

import java.util.List;

public final class PodcastsPageObserver implements Observer {
    public final int type;
    public final PodcastsPageFragmentPresenter presenter;

    public PodcastsPageObserver(PodcastsPageFragmentPresenter presenter,int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object p1) {
        // The code must match the LiveData this observer is registered on, as the presenter's
        // constructor does with 0 for favorites, 1 for all podcasts and 2 for the session, or the
        // cast fails.
        switch (type) {
            case 0:
                PodcastsPageFragmentPresenter.handleFavoritesChanged(presenter, (List) p1);
                break;
            case 1:
                PodcastsPageFragmentPresenter.handlePodcastsChanged(presenter, (List) p1);
                break;
            default:
                PodcastsPageFragmentPresenter.handleSessionChanged(presenter, (Session) p1);
                break;
        }
    }
}
