/*
 * View action that carries a presenter and one int and, when called, dispatches by kind. Kind 0
 * selects a bottom-navigation tab in MainActivityPresenter, kind 1 applies a timer value in
 * ClockFragmentPresenter, and any other kind goes to
 * PlayerFragmentPresenterPlayHelperListener.showPlayingStation. The presenter and the view are
 * cast to the types each kind expects, so kind and presenter must be paired correctly or call
 * throws ClassCastException.
 */
package com.evroren.recradio.activity.main;

import com.evroren.recradio.activity.player.clock.fragment.ClockFragmentContract;
import com.evroren.recradio.activity.player.clock.fragment.ClockFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenterPlayHelperListener;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class StationIndexAction implements BasePresenter.ViewAction {
    /**
     * Selects both the casts and the call in call(). The second constructor fixes it at 2.
     */
    public final int kind;
    /**
     * The int handed on: the menu id for kind 0, minutes for kind 1, and the value given to
     * showPlayingStation otherwise.
     */
    public final int index;
    public final BasePresenter target;

    public StationIndexAction(BasePresenter presenter, int i, int kind) {
        this.kind = kind;
        this.target = presenter;
        this.index = i;
    }

    @Override
    public final void call(MvpView mvpView) {
        switch (this.kind) {
            case 0:
                ((MainActivityPresenter) this.target).selectBottomNavItem(this.index, (MainActivityContract.View) mvpView);
                return;
            case 1:
                int finalMinutes = this.index;
                ClockFragmentPresenter.applyTimerValue((ClockFragmentPresenter) this.target, finalMinutes, (ClockFragmentContract.View) mvpView);
                return;
            default:
                PlayerFragmentPresenter presenter = (PlayerFragmentPresenter) this.target;
                PlayerFragmentPresenterPlayHelperListener.showPlayingStation(this.index, presenter, (PlayerFragmentContract.View) mvpView);
                return;
        }
    }

    /**
     * Shortcut for the player-fragment case, fixing kind at 2.
     */
    public StationIndexAction(PlayerFragmentPresenter playerFragmentPresenter, int i) {
        this.kind = 2;
        this.index = i;
        this.target = playerFragmentPresenter;
    }
}
