/*
 * Delivers a list and a start position to either the player's station list or the tracks list,
 * chosen by index; the raw-typed list is stored and passed on as the same reference, without
 * copying.
 */
package com.evroren.recradio.activity.player.fragment.player;

import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

import java.util.List;

public final class ListIndexViewAction implements BasePresenter.ViewAction {
    public final int index;
    public final List items;
    public final int position;
    public ListIndexViewAction(int position, int index, List items){
        this.index = index;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void call(MvpView view) {
        // Index 0 calls updateStations on the player view, and any other index calls updateTracks
        // on the tracks view. The list elements must suit the chosen method, since the raw List is
        // not checked here.
        switch (index) {
            case 0: ((PlayerFragmentContract.View) view).updateStations(items, position);
                break;
            default: ((TracksPlayerFragmentContract.View) view).updateTracks(items, position);
        }
    }
}
