/*
 * Fetches the station's play history from the network and renders it as track rows. A finished
 * fetch does not go to the view directly but is written into StationHistoryRepository. The list
 * shown comes only from HistorySorter.currentSelection, which is observed from construction and
 * feeds updateStationHistory. Binding the view starts a fetch, and destroying the view cancels any
 * fetch in flight and clears the repository's history. Tapping a row plays it. The favorite action
 * needs a signed-in session; otherwise an error with a login action is shown.
 */
package com.evroren.recradio.activity.history.fragment.page

import androidx.fragment.app.Fragment

import com.evroren.recradio.App
import com.evroren.recradio.getContext
import com.evroren.recradio.activity.history.fragment.HistorySorter
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.other.station.StationHistoryRepository
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitStationsDataSource
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem
import com.evroren.recradio.recycler.item.playlist.track.TrackItem
import com.evroren.recradio2.R
import com.miderio.recycler.item.BaseItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Timer

class StationHistoryPageFragmentPresenter(fragment: Fragment, val station: Station) :
    StationHistoryPageFragmentContract.Presenter() {

    private var stationInfoDisposable: Disposable? = null

    private var stationInfoReloadTimer: Timer? = null

    /**
     * Rows from the last non-empty history update, replaced on each new one.
     */
    private var currentTrackList: List<BaseItem<*>>? = null

    /**
     * Maps each Track to a TrackItem labelled with its formatted time. A click plays that track
     * alone, and the extra row action asks the bound view to open the bottom sheet for that track.
     */
    private fun convertToTrackItems(
        trackHistoryList: List<Track>,
    ): List<TrackItem> = trackHistoryList.map { track ->
        TrackItem(track,
            R.color.white,
            R.color.white,
            R.color.whiteAlpha40,
            track.formatedTime,
            false,
            object : BasePlaylistUnitItem.Listener {
                // Plays only this track, as a one-item playlist.
                override fun click(item: BasePlaylistUnitItem<*>) {
                    PlayHelper.getInstance().play(track, listOf(track))
                }

                override fun longClick(item: BasePlaylistUnitItem<*>) {
                }
            },
            { executeBounded { view -> view.showBottomSheet(track) } },
            null,
            false)
    }

    private fun loadStationInfoRemote(station: Station, withLoader: Boolean) {
        // Cancels a fetch still in flight so that an older response cannot overwrite the history
        // once a newer request has started.
        if (stationInfoDisposable != null && !stationInfoDisposable!!.isDisposed) {
            stationInfoDisposable!!.dispose()
            stationInfoDisposable = null
        }

        if (withLoader) {
            // With the loader flag the stored history is cleared before fetching. Without it, the
            // previous history is kept until the response replaces it.
            StationHistoryRepository.setHistory(null)
        }

        stopStationInfoReloadTimer()

        // The request runs on the IO scheduler and its result arrives on the main thread. On
        // success, result.history goes to the repository; on failure, the throwable goes to
        // showError.
        stationInfoDisposable = RetrofitStationsDataSource.getInstance().getStationHistory(station.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stationHistoryResponse ->
                StationHistoryRepository.setHistory(stationHistoryResponse.result.history)
            }) { throwable -> this.showError(throwable) }
    }

    private fun stopStationInfoReloadTimer() {
        if (stationInfoReloadTimer != null) {
            stationInfoReloadTimer!!.cancel()
            stationInfoReloadTimer = null
        }
    }

    override fun bindViewAfterTransaction(firstBind: Boolean) {
        super.bindViewAfterTransaction(firstBind)
        // The first bind fetches with the loader flag set (clearing first). Every later bind
        // refetches but keeps the old history until new data arrives.
        if (firstBind) {
            loadStationInfoRemote(station, true)
        } else {
            loadStationInfoRemote(station, false)
        }
    }

    override fun onCreateView() {
        super.onCreateView()
    }

    override fun onSearchTextChanged(query: String?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (stationInfoDisposable != null && !stationInfoDisposable!!.isDisposed) {
            stationInfoDisposable!!.dispose()
            stationInfoDisposable = null
        }
        // Leaves no history from this station in the shared repository once the view is gone.
        StationHistoryRepository.setHistory(null)
    }

    override fun onPlayButtonClicked(track: Track) {
        // Works as a toggle: if this track is playing it is stopped, otherwise it starts as a
        // one-item playlist.
        if (PlayHelper.getInstance().isPlaying(track)) {
            PlayHelper.getInstance().stop()
        } else {
            PlayHelper.getInstance().play(track, listOf(track))
        }
    }

    override fun onFavoriteClick(track: IFavoritablePlaylistUnit) {
        // A signed-out user gets the sign-in error instead of a favorite change.
        if (!SessionService.isAuthorized()) {
            execute { view -> runFirstViewAction(view) }
        } else {
            // A signed-in user toggles the flag, and only adding a favorite shows the confirmation
            // text from getAddText.
            if (track.isFavorite) {
                track.setFavoriteWithMetrica(track, false)
            } else {
                track.setFavoriteWithMetrica(track, true)
                showCustomMessage(track.getAddText(App.getContext()))
            }
        }
    }

    init {
        // Observes with the fragment as lifecycle owner, so emissions reach updateStationHistory
        // only while that lifecycle is active.
        HistorySorter.currentSelection.observe(fragment) { history ->
            updateStationHistory(
                history
            )
        }
    }

    fun updateStationHistory(history: List<Track>?) {
        // Null and empty both fall to the empty-list branch. For example, a history of 3 tracks
        // yields 3 TrackItems pushed to the view.
        if (!history.isNullOrEmpty()) {
            currentTrackList = convertToTrackItems(history)
            executeBounded { view ->
                view.itemsChanged(currentTrackList as List<BaseItem<*>>)
            }
        } else {
            executeBounded { view -> runSecondViewAction(view) }
        }
    }

    companion object {
        /**
         * The sign-in error, whose action opens login.
         */
        @JvmStatic
        fun runFirstViewAction(view: StationHistoryPageFragmentContract.View) {
            // Uses string resources for the message and action label; clicking the action opens
            // login through handleViewClick.
            view.showError(App.getContext().getString(R.string.authorise_description), App.getContext().getString(R.string.authorise_action)
            ) { v -> handleViewClick(view, v) }
        }

        /**
         * An empty list, which shows the empty item.
         */
        @JvmStatic
        fun runSecondViewAction(view: StationHistoryPageFragmentContract.View) {
            view.itemsChanged(listOf())
        }

        @JvmStatic
        fun handleViewClick(view: StationHistoryPageFragmentContract.View, v: android.view.View) {
            view.openLoginActivity()
        }
    }
}
