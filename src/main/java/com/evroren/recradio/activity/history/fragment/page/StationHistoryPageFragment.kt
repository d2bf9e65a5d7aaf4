/*
 * Shows one station's track history as a vertical list, with a "no data" item when the list is
 * empty. newInstance wraps the Station with Parceler under EXTRA_STATION, and createPresenter
 * unwraps it from that key, so the fragment should be created through newInstance. The presenter
 * fills the list and calls back into openLoginActivity and showBottomSheet. The sheet's play and
 * favorite actions are sent back to the presenter.
 */
package com.evroren.recradio.activity.history.fragment.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragment
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.recycler.item.EmptyItem
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio2.R
import com.miderio.recycler.DividerOnlyMiddleItemDecoration
import org.parceler.Parcels

class StationHistoryPageFragment : BaseSearchablePageFragment<StationHistoryPageFragmentPresenter>(), StationHistoryPageFragmentContract.View {

    override fun createPresenter(): StationHistoryPageFragmentPresenter {
        // Reads the station that newInstance stored in the arguments under the same key.
        val station: Station = Parcels.unwrap(arguments?.getParcelable(EXTRA_STATION))
        return StationHistoryPageFragmentPresenter(this, station)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The adapter shows this item whenever the presenter passes an empty list, which it does
        // for null or empty history.
        universalAdapter.setEmptyItem(EmptyItem(getString(R.string.no_data)))

        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            DividerOnlyMiddleItemDecoration(
                activity, R.drawable.divider_track_left_padding, 0
            )
        )
        recyclerView.setLayoutManager(layoutManager)

        return view
    }


    override fun openLoginActivity() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let { IntentHelper.openLoginActivity(it) }
    }

    override fun showBottomSheet(track: Track) {

        // A new dialog is built for each call, and its callbacks capture this track, so play and
        // favorite act on the row the sheet was opened for.
        TracksMenuSheetDialog().apply {
            this.track = track
            this.onPlayClicked = {
                presenter.onPlayButtonClicked(track)
            }
            this.onFavoriteClicked = {
                presenter.onFavoriteClick(track)
            }
        }.show(childFragmentManager, "TrackPlayerMenuSheetDialog")
    }

    companion object {
        const val EXTRA_STATION = "station"
        fun newInstance(station: Station) = StationHistoryPageFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_STATION, Parcels.wrap(station))
            }
        }
    }
}
