/*
 * Per-podcast listener that the presenter creates for each PodcastItem row, routing the row's
 * follow and click gestures back to that presenter. Following without a session shows an
 * authorization prompt. With a session it flips the podcast's favorite flag, syncs favorites and
 * refreshes the tab counters one second later. When a podcast is unfollowed from a subscription
 * list with several rows, that row is removed from the view at once.
 */
package com.evroren.recradio.activity.main.fragment.podcasts.page;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.activity.main.fragment.edit_profile.NavigationViewAction;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.favorites.FavoritesHelper;
import com.evroren.recradio.recycler.item.podcast.PodcastItem;
import com.evroren.recradio2.R;

class PodcastsPageFragmentPresenter$1 implements PodcastItem.Listener {
    final PodcastsPageFragmentPresenter presenter;
    final Podcast pac;

    public PodcastsPageFragmentPresenter$1(PodcastsPageFragmentPresenter presenter, Podcast pac) {
        this.presenter = presenter;
        this.pac = pac;
    }

    public static void handleAuthorizeClick(PodcastsPageFragmentPresenter$1 listener, View view) {
        // Navigation code 3 is the same action that the presenter's AuthorizeItem sends.
        listener.presenter.executeBounded(new NavigationViewAction(3));
    }

    public static void notifyItemRemoved(PodcastItem item, PodcastsPageFragmentContract.View view) {
        view.itemRemoved(item);
    }

    @Override
    public void follow(@NonNull PodcastItem item) {
        // With no session the error's action button gets click code 4, which routes back to
        // handleAuthorizeClick on this listener.
        if (presenter.session == null) {
            presenter.showError(
                    App.getContext().getString(R.string.authorise_description),
                    App.getContext().getString(R.string.authorise_action),
                    new PodcastsPageClickListener(this, 4)
            );
        } else {
            // favorite is the new state: true means the user is following now, false means
            // unfollowing.
            boolean favorite = !pac.isFavorite();
            // The early removal happens only in subscription mode when unfollowing with more than
            // one entry listed, for example 3 favorites and one unfollowed, which removes that row
            // immediately. With a single entry the row stays until the data change rebuilds the
            // list.
            if (PodcastsPageFragmentPresenter.isSubscriptionMode(presenter) && !favorite && presenter.list != null && presenter.list.size() > 1) {
                PodcastsPageFragmentPresenter.markUpdateAfterRemove(presenter);
                presenter.executeBounded(new PodcastItemViewAction(item, 0));
            }
            pac.setFavoriteWithMetrica(pac, favorite);
            if (favorite) {
                presenter.showCustomMessage(item.getData().getAddText(App.getContext()));
            }
            FavoritesHelper.getInstance().sync();
            (new Handler()).postDelayed(() -> {
                PodcastsPageFragmentPresenter.refreshCounter(presenter);
            }, 1000L);
        }
    }

    @Override
    public void click(@NonNull PodcastItem item) {
        // A tap clears the podcast's new flag and then opens its screen, through
        // podcastItemClicked.
        PodcastsPageFragmentPresenter.handlePodcastClick(presenter, item);
    }
}
