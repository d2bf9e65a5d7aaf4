/*
 * View action shared by several presenters: the id picks a branch, and holder and payload are
 * untyped, so each branch casts them to the types it needs before passing the view along. Only
 * branch 0 concerns the edit-profile screen; the others call into the favorites, podcast and
 * player presenters. The caller must pair each id with matching holder and payload types, or the
 * casts throw ClassCastException when the action runs.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile;

import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragmentPresenter;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragmentContract;
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentContract;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

public final class MultiViewAction implements BasePresenter.ViewAction {
    // selects which callback this action dispatches to
    public final int id;
    public final Object holder;
    public final Object payload;

    @Override
    public final void call(MvpView mvpView) {
        int index = this.id;
        switch (index) {
            // Holder is the edit-profile presenter and payload is the auth type to connect; the
            // view argument is not used in this branch.
            case 0:
                ((EditProfileFragmentPresenter)this.holder).connect((AuthTypeEnum)this.payload);
                break;
            case 1:
                // Here holder is a TrackItem and payload a List, passed with the favorites page
                // view to a static presenter method.
                FavoritesPageFragmentPresenter.openTrackMenu((TrackItem)this.holder, (List)this.payload, (FavoritesPageFragmentContract.View)mvpView);
                break;
            case 2:
                PodcastFragmentPresenter.applyTrackBottomSheet((PodcastFragmentPresenter)this.holder, (PodcastTrack)this.payload, (PodcastFragmentContract.View)mvpView);
                break;
            default:
                // In the default branch the roles swap: holder is the Station and payload is the
                // player presenter.
                PlayerFragmentPresenter.showCurrentTrack((Station)this.holder, (PlayerFragmentPresenter)this.payload, (PlayerFragmentContract.View)mvpView);
                break;
        }
    }

    public MultiViewAction(int i, Object holder, Object payload) {
        super();
        id = i;
        this.holder = holder;
        this.payload = payload;
    }
}
