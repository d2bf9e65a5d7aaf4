/*
 * Carries one deferred view update for PodcastFragmentPresenter, selected by an int kind. call
 * dispatches as follows: 0 shows the follow prompt, 1 the favorite prompt, 2 the track count and
 * listen-enabled state, 3 the following state, and any other value, passed as 4, the playing
 * state.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterViewAction implements BasePresenter.ViewAction {
    public final PodcastFragmentPresenter presenter;
    public final int kind;

    public PresenterViewAction(PodcastFragmentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void call(MvpView view) {
        // Each branch casts the MvpView to PodcastFragmentContract.View, so any other view type
        // throws ClassCastException.
        switch (kind) {
            case 0:
                PodcastFragmentPresenter.showFollowAuthorisation(presenter, (PodcastFragmentContract.View) view);
                return;
            case 1:
                PodcastFragmentPresenter.showFavoriteAuthorisation(presenter, (PodcastFragmentContract.View) view);
                return;
            case 2:
                PodcastFragmentPresenter.applyTracksCount(presenter, (PodcastFragmentContract.View) view);
                return;
            case 3:
                PodcastFragmentPresenter.applyFollowingState(presenter, (PodcastFragmentContract.View) view);
                return;
            default:
                PodcastFragmentPresenter.applyListenButtonState(presenter, (PodcastFragmentContract.View) view);
                return;
        }
    }
}
