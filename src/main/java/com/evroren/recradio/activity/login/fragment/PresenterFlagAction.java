/*
 * Carries a boolean and an owner object as one deferred view action and, when called, picks by id
 * which view method receives the boolean. Ids 0 and 1 toggle a progress bar on the login or
 * edit-profile view, id 2 sets the player's record button, id 3 and every other id hand the owner,
 * flag and view to a static helper on one of two collapsing presenters. The view passed to call
 * must be the type that id expects, otherwise the cast throws ClassCastException.
 */
package com.evroren.recradio.activity.login.fragment;

import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentContractNew;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentPresenterNew;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterFlagAction implements BasePresenter.ViewAction {
    public final int id;
    public final boolean flag;
    public final Object owner;

    /**
     * This constructor always produces id 2, so the owner is the playlist unit whose type decides
     * whether recording is allowed.
     */
    public PresenterFlagAction(BasePlaylistUnit owner, boolean flag) {
        this.id = 2;
        this.flag = flag;
        this.owner = owner;
    }

    /**
     * For id 3 and for the default case, the owner is read as the presenter class named
     * in that case.
     */
    public PresenterFlagAction(BaseFragmentPresenter owner, boolean flag, int id) {
        this.id = id;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void call(MvpView mvpView) {
        // For ids 0 and 1 the owner is read into target but never used.
        boolean value = this.flag;
        Object target;
        switch (this.id) {
            case 0:
                target = this.owner;
                ((LoginFragmentContract.View) mvpView).showProgressBar(value);
                return;
            case 1:
                target = this.owner;
                ((EditProfileFragmentContract.View) mvpView).showProgressBar(value);
                return;
            // Example: a Station owner with flag false enables recording, while flag true or any
            // non-Station owner disables it.
            case 2:
                target = this.owner;
                // Recording is enabled only for a station, never for an ad (value is the ad flag).
                ((PlayerFragmentContract.View) mvpView).setRecEnabled(!value && target instanceof Station);
                return;
            case 3:
                target = this.owner;
                BaseCollapsingFragmentPresenter.setProgressBarShown((BaseCollapsingFragmentPresenter) target, value, (BaseCollapsingFragmentContract.View) mvpView);
                return;
            // Any id outside 0 to 3, such as 4 or -1, lands here, so the owner is cast to the new
            // collapsing presenter type.
            default:
                target = this.owner;
                BaseCollapsingFragmentPresenterNew.applyProgressBar((BaseCollapsingFragmentPresenterNew) target, value, (BaseCollapsingFragmentContractNew.View) mvpView);
                return;
        }
    }
}
