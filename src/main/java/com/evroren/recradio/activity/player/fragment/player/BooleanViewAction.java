/*
 * Carries one boolean and a selector index as a view action; call maps the index to a static
 * helper on the player, tracks or premium presenter and passes the flag along with the view cast
 * to that screen's contract.
 */
package com.evroren.recradio.activity.player.fragment.player;

import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.track.TracksPlayerFragmentPresenter;
import com.evroren.recradio.activity.premium.fragment.PremiumFragmentContract;
import com.evroren.recradio.activity.premium.fragment.PremiumFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class BooleanViewAction implements BasePresenter.ViewAction {
    public final int index;
    public final boolean enabled;
    public BooleanViewAction(boolean enabled, int index){
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final void call(MvpView view) {
        // Indices 0 and 1 set the paused and stopped state on the player screen, 2 sets the repeat
        // flag on the tracks screen and 3 enables the premium buttons; any other index, such as 4,
        // toggles the premium progress bar. Each index must be paired with a view of the matching
        // type, or the cast throws ClassCastException.
        switch (index) {
            case 0: PlayerFragmentPresenterPlayHelperListener.updatePaused(enabled, (PlayerFragmentContract.View) view);
                break;
            case 1: PlayerFragmentPresenterPlayHelperListener.updateStopped(enabled, (PlayerFragmentContract.View) view);
                break;
            case 2: TracksPlayerFragmentPresenter.applyRepeatEnabled(enabled, (TracksPlayerFragmentContract.View) view);
                break;
            case 3: PremiumFragmentPresenter.applyButtonsEnabled(enabled, (PremiumFragmentContract.View) view);
                break;
            default: PremiumFragmentPresenter.applyProgressBar(enabled, (PremiumFragmentContract.View) view);
        }
    }
}
