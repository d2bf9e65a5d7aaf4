/*
 * Keeps a local copy of the stations delivered by StationViewModel, counts those flagged new and
 * pushes that count to the view. It also toggles favorites for signed-in users, clears the new
 * flag when a station starts playing, and routes chat and login prompts to the view. The observer
 * is registered in init with the fragment as lifecycle owner, so deliveries follow the fragment's
 * lifecycle.
 */
package com.evroren.recradio.activity.main.fragment.radios

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evroren.recradio.App
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.room.room.implementation.station.StationViewModel
import com.evroren.recradio2.R

class RadiosFragmentPresenterKt(val fragment: Fragment) : RadiosFragmentContract.Presenter() {
    /**
     * Scoped to the fragment, so the presenter shares the fragment's StationViewModel instance.
     */
    private val stationViewModel =
        ViewModelProviders.of(fragment).get(StationViewModel::class.java)

    val listOfStations: ArrayList<Station> = ArrayList()

    init {
        stationViewModel.get().observe(fragment) { stations ->
            onStationsChanged(stations)
        }
    }

    private fun onStationsChanged(newData: List<Station>) {
        // The first delivery is always taken, even an empty one; later deliveries replace the copy
        // only when non-empty and different.
        if (listOfStations.isEmpty()) {
            listOfStations.clear()
            listOfStations.addAll(newData)

            checkNewStations()
        } else {
            // List equality compares element by element; e.g. holding three stations and receiving
            // an empty list keeps the three.
            if (!newData.isNullOrEmpty() && listOfStations != newData) {
                listOfStations.clear()
                listOfStations.addAll(newData)
                checkNewStations()
            }
        }
    }

    private fun checkNewStations() {
        // Example: stations A (new), B, C (new) give a count of 2 and the visible flag true; none
        // new gives 0 and false.
        executeBounded { view ->
            val allNewCount = listOfStations.count { it.isNew }
            view.updateNewCount(allNewCount)
        }
    }

    override fun bindViewAfterTransaction(bound: Boolean) {
        super.bindViewAfterTransaction(bound)
        // The count is re-sent only when bound is false.
        if (!bound) {
            checkNewStations()
        }
    }

    /**
     * Returns the first new station in list order, or null when none is new or nothing has been
     * delivered yet.
     */
    override fun getFirstNewStation(): Station? {
        for (station in listOfStations) {
            if (station.isNew) {
                return station
            }
        }
        return null
    }

    private fun RadiosFragmentContract.View.updateNewCount(allNewCount: Int) {
        setupAllNewCount(allNewCount, allNewCount > 0)
    }

    override fun onChatActionClicked() {
        executeBounded { view -> view.openChatActivity() }
    }

    fun onFavoriteClicked(item: Station, listen: RadiosFragment.RadiosActionsListener) {
        // Signed-out users get the login prompt and the favorite flag is left unchanged.
        if (SessionService.isAuthorized()) {
            if (item.isFavorite) {
                item.setFavoriteWithMetrica(item, false)
            } else {
                item.setFavoriteWithMetrica(item, true)

                // The confirmation message is shown only when adding, not when removing.
                showCustomMessage(item.getAddText(App.context))
            }
            // After 100 ms on the main thread, RadiosActionsRunnable with code 0 runs
            // refreshStations.
            Handler(Looper.getMainLooper()).postDelayed(RadiosActionsRunnable(listen, 0), 100)
        } else {
            execute { view -> showAuthoriseError(view) }
        }
    }

    fun onStationStartPlayed(unit: BasePlaylistUnit?, resumed: Boolean) {
        if (!resumed) {
            // Resumed playback and units that are not a Station are ignored.
            val station: Station = unit as? Station ?: return

            val listedStation = listOfStations.firstOrNull { it.id == station.id }

            // Clears the flag on the held copy matched by id; the new count is not recomputed
            // here.
            listedStation?.isNew = false

            stationViewModel.insertListenedStation(station)
        }
    }

    companion object {
        // RadiosActionsRunnable 0 runs it.
        @JvmStatic
        fun refreshStations(listener: RadiosFragment.RadiosActionsListener) = listener.updateStations()

        // Static so NavigationViewAction 6 can show the same prompt.
        @JvmStatic
        fun showAuthoriseError(view: RadiosFragmentContract.View) {
            view.showError(
                App.context.getString(R.string.authorise_description),
                App.context.getString(R.string.authorise_action)
            ) {
                // Tapping the action opens the login screen.
                view.openLoginActivity()
            }
        }
    }
}
