/*
 * Reacts to PlayHelper playback events for the player presenter. Pause and stop turn the rec
 * button off and, outside ads, refresh the ripple; play enables rec only for a station that is not
 * an ad. When a station starts without a preceding user page selection, its index is looked up on
 * an IO thread. Back on the main thread, the pager moves to it, a new station is recorded as
 * listened, and it becomes current. It writes the presenter's stationSelected and playDisposable.
 */
package com.evroren.recradio.activity.player.fragment.player

import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.play.PlayHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PlayerFragmentPresenterPlayHelperListener(private val presenter: PlayerFragmentPresenter) : PlayHelper.Listener {
    override fun pause(playingAd: Boolean) {
        presenter.executeBounded { view -> updatePaused(playingAd, view) }
    }

    override fun play(item: BasePlaylistUnit, playingAd: Boolean) {
        presenter.executeBounded { view -> view.setRecEnabled(!playingAd && item is Station) }

        if (!playingAd) presenter.executeBounded { view -> view.updateRippleAnimation() }

        // A play that follows the user's own page selection is consumed here, so the pager does
        // not move again. The flag covers a single play callback.
        if (presenter.stationSelected) {
            presenter.stationSelected = false
            return
        }
        val station = if (item is Station) item else return

        // Cancels the earlier lookup, so only the latest play event's result reaches the view.
        presenter.playDisposable?.dispose()
        // The search runs on Schedulers.io() and its result arrives on the main thread. Errors are
        // only logged.
        presenter.playDisposable = Single.fromCallable { findStationPosition(station) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ position -> showPlayStation(position) }) { throwable -> Timber.e(throwable) }
    }

    override fun stop(playingAd: Boolean) {
        presenter.executeBounded { view -> updateStopped(playingAd, view) }
    }

    // Index of the station in the presenter's list, or -1 when it is not there
    private fun findStationPosition(station: Station): Int {
        for (i in presenter.stations.indices) {
            // Matches by Station equality, not by position or id.
            if (presenter.stations[i] == station) {
                return i
            }
        }
        return -1
    }

    /**
     * A station that is not in the list leaves the view unchanged.
     */
    private fun showPlayStation(position: Int) {
        if (position != -1) {
            presenter.executeBounded { view -> showPlayingStation(position, presenter, view) }
        }
    }

    companion object {
        @JvmStatic
        fun updatePaused(playingAd: Boolean, view: PlayerFragmentContract.View) {
            if (!playingAd) {
                view.updateRippleAnimation()
            }
            view.setRecActive(false)
            view.setRecEnabled(false)
        }

        @JvmStatic
        fun updateStopped(playingAd: Boolean, view: PlayerFragmentContract.View) {
            updatePaused(playingAd, view)
        }

        /**
         * A station marked isNew is stored as listened through the ViewModel before it becomes
         * current.
         */
        @JvmStatic
        fun showPlayingStation(position: Int, presenter: PlayerFragmentPresenter, view: PlayerFragmentContract.View) {
            view.setPlayStation(position)
            val current = presenter.stations[position]
            if (current.isNew) {
                presenter.stationViewModel.insertListenedStation(current)
            }
            presenter.stationChanged(current)
        }
    }
}
