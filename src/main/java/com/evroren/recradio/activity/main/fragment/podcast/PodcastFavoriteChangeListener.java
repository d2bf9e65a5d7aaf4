/*
 * Relays podcast favorite changes to the screen: changed() hands a PodcastViewAction wrapping this
 * listener to the presenter's executeBounded, and applyFollowing is the static entry that copies
 * the presenter's podcast favorite flag into the view's following state.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import com.evroren.recradio.data.IFavoritablePlaylistUnit;

class PodcastFavoriteChangeListener implements IFavoritablePlaylistUnit.FavoriteChangeListener {
    final PodcastFragmentPresenter presenter;

    public PodcastFavoriteChangeListener(PodcastFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static void applyFollowing(PodcastFavoriteChangeListener listener, PodcastFragmentContract.View view) {
        listener.setFollowing(view);
    }

    private void setFollowing(PodcastFragmentContract.View view) {
        view.setFollowing(PodcastFragmentPresenter.getPodcast(presenter).isFavorite());
    }

    @Override
    public void changed() {
        presenter.executeBounded(new PodcastViewAction(this, 0));
    }

}
