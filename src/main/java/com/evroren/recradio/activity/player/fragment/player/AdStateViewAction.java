/*
 * Wraps an ad state and a selector index as one view action, so a single class serves two screens;
 * call casts the view to the type the index implies and hands the state to it.
 */
package com.evroren.recradio.activity.player.fragment.player;

import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.page.PlayerPageFragmentPresenter;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class AdStateViewAction implements BasePresenter.ViewAction {
    public final int index;
    public final AdState state;
    public AdStateViewAction(AdState state, int index){
        this.index = index;
        this.state = state;
    }

    @Override
    public final void call(MvpView view) {
        // Index 0 goes straight to the player fragment's openAd; every other index goes through
        // the page presenter's static helper, and a view of the wrong type fails with
        // ClassCastException.
        switch (index) {
            case 0: ((PlayerFragmentContract.View) view).openAd(state);
                break;
            default: PlayerPageFragmentPresenter.openAd(state, (PlayerPageFragmentContract.View) view);
        }
    }
}
