/*
 * Holds the page's station and decides what the page's clicks do. A favorite click toggles the
 * flag only for an authorized session. A banner click opens the current ad if there is one. A
 * circle click plays or stops based on PlayHelper. Actions that need the view are passed to
 * executeBounded as lambdas that receive it.
 */
package com.evroren.recradio.activity.player.fragment.player.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.other.session.SessionService;
import com.evroren.recradio.play.PlayHelper;

public class PlayerPageFragmentPresenter
        extends PlayerPageFragmentContract.Presenter {

    @NonNull
    private final Station station;

    public PlayerPageFragmentPresenter(@NonNull final Station station) {
        this.station = station;
    }

    /**
     * Reads the station's flag live, so after onFavoriteClick the fragment sees the new value.
     */
    public Boolean getFavorite() {
        return station.isFavorite();
    }

    public static void openAd(final AdState adState, PlayerPageFragmentContract.View view) {
        view.openAd(adState);
    }

    @Override
    public void onCircleContainerClicked() {
        executeBounded(view -> stopOrPlay(view));
    }

    @Override
    public void onBannerContainerViewClicked() {
        // The ad state is captured before executeBounded, so the lambda opens the ad that was
        // current at click time.
        final AdState adState = PlayHelper.getInstance().getAdState();
        if (adState != null) {
            executeBounded(view -> openAd(adState, view));
        }
    }

    public void onFavoriteClick() {
        if (SessionService.isAuthorized()) {
            station.setFavoriteWithMetrica(station, !station.isFavorite());
        }
    }

    /**
     * A station that is already playing is stopped; any other is started.
     */
    private void stopOrPlay(PlayerPageFragmentContract.View view) {
        if (PlayHelper.getInstance()
                .isPlaying(station)) {
            view.stop();
        } else {
            view.play(station);
        }
    }
}
