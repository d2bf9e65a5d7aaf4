/*
 * Wraps a payload and an integer type code as a deferred action for the podcasts page view. Code 0
 * reports a removed podcast row, and code 1 opens the screen for that row's podcast. Any other
 * code hands the payload to the view as its new list of items.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;

import java.util.ArrayList;

public final class PodcastItemViewAction implements BasePresenter.ViewAction {
    public final int type;
    public final Object payload;

    public PodcastItemViewAction(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void call(MvpView v) {
        // The payload's runtime type must fit the code: a PodcastItem for 0 and 1 and an ArrayList
        // for anything else, or the cast throws.
        switch (type) {
            case 0:
                PodcastsPageFragmentPresenter$1.notifyItemRemoved((PodcastItem) payload, (PodcastsPageFragmentContract.View) v);
                break;
            case 1:
                PodcastsPageFragmentPresenter.openPodcastItem((PodcastItem) payload, (PodcastsPageFragmentContract.View) v);
                break;
            default:
                PodcastsPageFragmentPresenter.sendItemsChanged((ArrayList) payload, (PodcastsPageFragmentContract.View) v);
                break;
        }
    }
}
