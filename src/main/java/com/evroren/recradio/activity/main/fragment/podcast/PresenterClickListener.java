/*
 * Click handler for the authorisation prompts shown by PodcastFragmentPresenter: kind 0, from the
 * follow prompt, runs retryFollowAction, and any other kind, passed as 1 by the favorite prompt,
 * runs retryFavoriteAction with the clicked view.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final PodcastFragmentPresenter presenter;
    public final int kind;

    public PresenterClickListener(PodcastFragmentPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                PodcastFragmentPresenter.retryFollowAction(presenter, it);
                return;
            default:
                PodcastFragmentPresenter.retryFavoriteAction(presenter, it);
                return;
        }
    }
}
