/*
 * Forwards a view click to the player presenter's static favourite handler, together with the
 * presenter instance captured at construction.
 */
package com.evroren.recradio.activity.player.fragment.player;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final int index;
    public final PlayerFragmentPresenter presenter;
    public PresenterClickListener(PlayerFragmentPresenter presenter, int index){
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 and every other value run the same handler, so the index never changes the
        // outcome.
        switch (index) {
            case 0: PlayerFragmentPresenter.handleFavoriteClick(presenter, v);
                break;
            // The current-track listener's favourite prompt acts as the presenter's does.
            default: PlayerFragmentPresenter.handleFavoriteClick(presenter, v);
                break;
        }
    }
}
