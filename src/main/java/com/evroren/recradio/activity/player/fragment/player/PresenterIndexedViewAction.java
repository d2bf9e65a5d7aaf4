/*
 * Acts as a view action bound to one player presenter: call passes both that presenter and the
 * cast player view to one of its static helpers, picked by index, for the authorise error, channel
 * history, more sheet or clock sheet.
 */
package com.evroren.recradio.activity.player.fragment.player;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterIndexedViewAction implements BasePresenter.ViewAction {
    public final int index;
    public final PlayerFragmentPresenter presenter;
    /**
     * Both fields are final, so an action built for one presenter always calls back into that same
     * presenter, whichever view it is later applied to.
     */
    public PresenterIndexedViewAction(PlayerFragmentPresenter presenter, int index){
        this.index = index;
        this.presenter = presenter;
    }

    @Override
    public final void call(MvpView view) {
        // Every branch casts to PlayerFragmentContract.View. Index 4, and any other unlisted
        // value, runs the default: the current-track listener's prompt, which is the same error.
        switch (index) {
            case 0: PlayerFragmentPresenter.showAuthoriseError(presenter, (PlayerFragmentContract.View) view);
                break;
            case 1: PlayerFragmentPresenter.openChannelHistory(presenter, (PlayerFragmentContract.View) view);
                break;
            case 2: PlayerFragmentPresenter.showMoreSheet(presenter, (PlayerFragmentContract.View) view);
                break;
            case 3: PlayerFragmentPresenter.showClockSheet(presenter, (PlayerFragmentContract.View) view);
                break;
            default: PlayerFragmentPresenter.showAuthoriseError(presenter, (PlayerFragmentContract.View) view);
        }
    }
}
