/*
 * Shows a bottom sheet for one station with its name, gray icon and four actions: play, favorite,
 * sort and share. The caller must set station and stations before the view is created; if either
 * is missing, onViewCreated stops early and no click handlers are attached. The play and favorite
 * labels switch to pause or remove when PlayHelper or FavoritesHelper report that state. Each
 * companion action dismisses the sheet and then acts, while favorite and sort are handed to
 * callbacks that the host sets.
 */
package com.evroren.recradio.activity.main.fragment.radios.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.databinding.DialogStationSheetBinding
import com.evroren.recradio.extensions.loadImage
import com.evroren.recradio.favorites.FavoritesHelper
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio2.R
import io.appmetrica.analytics.AppMetrica
import org.json.JSONObject

class RadiosStationSheetDialog : BottomSheetDialogFragment() {
    /**
     * Lazy, so the layout is inflated on first access from onCreateView, and later calls get the
     * same view.
     */
    private val binding: DialogStationSheetBinding by lazy {
        DialogStationSheetBinding.inflate(layoutInflater)
    }
    /**
     * Plain properties with no saved state, so a recreated fragment that was never given them
     * stops at the isInitialized check below.
     */
    lateinit var station: Station
    lateinit var stations: List<Station>
    /**
     * Both the sort row and its divider are shown or hidden together, based on this flag.
     */
    var showSortOption: Boolean = true

    /**
     * Both callbacks are nullable; when one is unset, tapping its row only closes the sheet.
     */
    var onSortClicked: (() -> Unit)? = null
    var onFavoriteClicked: ((Station) -> Unit)? = null

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This guard prevents the UninitializedPropertyAccessException that reading an unset
        // lateinit would throw.
        if (!this::station.isInitialized || !this::stations.isInitialized) {
            return
        }

        binding.dialogStationSheetStationName.text = station.title
        binding.dialogStationSheetStationName.isSelected = true
        loadImage(binding.dialogStationSheetStationIcon, station.iconGray)

        // Only the playing and favorited states are written here; otherwise the labels and icons
        // from the layout stay as they are.
        if (PlayHelper.getInstance().isPlaying(station)) {
            binding.dialogStationSheetStationPlayTitle.text =
                getString(R.string.radio_bottom_sheet_pause)
            binding.dialogStationSheetStationPlayIcon.setImageResource(R.drawable.ic_station_pause)
        }

        if (FavoritesHelper.getInstance().isStationAlreadyAdded(station.id)) {
            binding.dialogStationSheetStationFavoriteTitle.text =
                getString(R.string.radio_bottom_sheet_favorite_remove)
            binding.dialogStationSheetStationFavoriteIcon
                .setImageResource(R.drawable.ic_station_favorite_remove)
        }

        if (showSortOption) {
            binding.dialogStationSheetStationSortDivider.visibility = View.VISIBLE
            binding.dialogStationSheetStationSort.visibility = View.VISIBLE
        } else {
            binding.dialogStationSheetStationSortDivider.visibility = View.GONE
            binding.dialogStationSheetStationSort.visibility = View.GONE
        }

        // Every action dismisses the sheet first, then runs (RadiosStationSheetClickListener picks
        // it by index).
        binding.dialogStationSheetStationPlay.setOnClickListener(RadiosStationSheetClickListener(this, 0))

        binding.dialogStationSheetStationFavorite.setOnClickListener(RadiosStationSheetClickListener(this, 1))

        binding.dialogStationSheetStationSort.setOnClickListener(RadiosStationSheetClickListener(this, 2))

        binding.dialogStationSheetStationShare.setOnClickListener(RadiosStationSheetClickListener(this, 3))
    }

    companion object {
        const val TAG: String = "RadiosStationSheetDialog"

        // The whole list goes to play so playback knows the surrounding stations.
        @JvmStatic
        fun playStation(dialog: RadiosStationSheetDialog, view: View) {
            // The sheet is dismissed first, so the play call runs with the sheet already closing.
            dialog.dismiss()

            PlayHelper.getInstance().play(dialog.station, dialog.stations)
        }

        @JvmStatic
        fun onFavoriteClick(dialog: RadiosStationSheetDialog, view: View) {
            dialog.dismiss()

            // The sheet's station is passed to the host, which decides whether to add or remove
            // it.
            dialog.onFavoriteClicked?.invoke(dialog.station)
        }

        @JvmStatic
        fun onSortClick(dialog: RadiosStationSheetDialog, view: View) {
            dialog.dismiss()

            dialog.onSortClicked?.invoke()
        }

        @JvmStatic
        fun shareStation(dialog: RadiosStationSheetDialog, view: View) {
            dialog.dismiss()

            val station = dialog.station
            // JSONObject.quote escapes the title and adds its surrounding quotes, so a title such
            // as A"B still gives valid JSON; the id is written between literal quotes as it
            // stands, e.g. id 5 and title Rock give {"id":"5", "title":"Rock"} inside the station
            // object.
            AppMetrica.reportEvent(
                "Поделился",
                "{\"Станция\": {\"id\":\"${station.id}\", \"title\":${JSONObject.quote(station.title)}}}"
            )
            // The share text comes from the station via getShareString using the fragment's
            // context.
            IntentHelper.share(dialog.requireActivity(), station.getShareString(dialog.requireContext()))
        }
    }
}
