/*
 * Shows a bottom sheet of actions for a station and, when one is set, for its current track.
 * onViewCreated fills the track header and the share and copy rows only when track is non-null,
 * and picks the favourite label and icon from station.isFavorite. It then wires each action row to
 * dismiss the sheet before running its action. The music-service list comes from items stored in
 * preferences. The edit row opens a ServiceBottomSheet that gets this dialog as its
 * OnUpdateRecyclerAdapter, and onUpdate rebuilds the list from the stored items.
 */
package com.evroren.recradio.activity.player.fragment.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.activity.player.fragment.track.ServiceBottomSheet
import com.evroren.recradio.activity.player.fragment.track.service.AdapterServiceBottom
import com.evroren.recradio.activity.player.fragment.track.service.ItemServiceEntity
import com.evroren.recradio.activity.player.fragment.track.service.getByValue
import com.evroren.recradio.activity.player.fragment.track.service.OnUpdateRecyclerAdapter
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.databinding.DialogPlayerMenuSheetBinding
import com.evroren.recradio.extensions.loadTrackImageWithDefault
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PrefsHelper
import com.evroren.recradio2.R
import org.parceler.Parcels

import java.util.ArrayList

/**
 * station comes through the constructor and is kept in the arguments, so a recreated sheet has it
 * back; track and the two callbacks are plain properties the caller sets before show().
 */
class PlayerMenuSheetDialog() : BottomSheetDialogFragment(), OnUpdateRecyclerAdapter {

    /**
     * A sheet built with the no-argument constructor has no arguments, so reading station would
     * throw from requireArguments.
     */
    constructor(station: Station) : this() {
        arguments = Bundle().apply { putParcelable(EXTRA_STATION, Parcels.wrap(station)) }
    }

    companion object {
        const val TAG = "PlayerMenuSheetDialog"
        private const val EXTRA_STATION = "station"
    }

    /**
     * Unwrapped on first access, which is normally in onViewCreated, and then cached for this
     * fragment instance.
     */
    val station: Station by lazy { Parcels.unwrap<Station>(requireArguments().getParcelable(EXTRA_STATION)) }

    var onFavoriteClicked: (() -> Unit)? = null
    var onChannelHistoryClicked: (() -> Unit)? = null

    /**
     * Because track is not saved in the arguments, a sheet recreated by the system has a null
     * track. The track header, share and copy rows then stay hidden, and the null callbacks make
     * history and favourite only dismiss.
     */
    var track: BaseTrackPlaylistUnit? = null

    /**
     * Inflated once per fragment instance with the fragment's own inflater. onCreateView hands
     * back this same root.
     */
    private val binding: DialogPlayerMenuSheetBinding by lazy {
        DialogPlayerMenuSheetBinding.inflate(layoutInflater)
    }

    /**
     * Without a track, the function returns before any adapter is set, so the service list stays
     * empty. Each call builds a fresh adapter from the currently stored items.
     */
    private fun initMusicServices() {
        val track = this.track ?: return
        val itemServices = loadService()
        binding.recyclerView1.adapter = AdapterServiceBottom(layoutInflater, itemServices,
            track, requireActivity())
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMusicServices()
        if (track != null) {
            binding.trackContainer.visibility = View.VISIBLE
            binding.dialogPlayerMenuSheetTrackTitle.text = track?.title
            // Selecting the TextView is what lets a marquee-ellipsized title scroll.
            binding.dialogPlayerMenuSheetTrackTitle.isSelected = true
            binding.dialogPlayerMenuSheetTrackSubtitle.text = track?.subtitle
            binding.dialogPlayerMenuSheetTrackSubtitle.isSelected = true
            loadTrackImageWithDefault(
                binding.dialogPlayerMenuSheetTrackIcon,
                track?.thumbnailUrl
            )
        } else {
            binding.trackContainer.visibility = View.GONE
        }
        if (station.isFavorite) {
            binding.dialogPlayerMenuSheetChannelFavoriteTitle.text =
                getString(R.string.radio_bottom_sheet_channel_favorite_remove)
            binding.dialogPlayerMenuSheetChannelFavoriteIcon
                .setImageResource(R.drawable.ic_station_favorite_remove)
        } else {
            binding.dialogPlayerMenuSheetChannelFavoriteTitle.text =
                getString(R.string.radio_bottom_sheet_channel_favorite)
            binding.dialogPlayerMenuSheetChannelFavoriteIcon
                .setImageResource(R.drawable.ic_station_favorite)
        }
        // These rows are visible only with a track, so the track?. calls in their listeners run
        // with a non-null track.
        if (track != null) {
            binding.dialogTracksMenuSheetTrackShareDivider.visibility = View.VISIBLE
            binding.dialogPlayerMenuSheetTrackShare.visibility = View.VISIBLE
            binding.dialogPlayerMenuSheetTrackCopy.visibility = View.VISIBLE
            binding.dialogPlayerCopy.visibility = View.VISIBLE
        } else {
            binding.dialogTracksMenuSheetTrackShareDivider.visibility = View.GONE
            binding.dialogPlayerMenuSheetTrackShare.visibility = View.GONE
            binding.dialogPlayerMenuSheetTrackCopy.visibility = View.GONE
            binding.dialogPlayerCopy.visibility = View.GONE
        }
        // Every action dismisses the sheet first and only then runs its action.
        binding.dialogPlayerMenuSheetChannelHistory.setOnClickListener {
            dismiss()
            onChannelHistoryClicked?.invoke()
        }
        binding.dialogPlayerMenuSheetChannelFavorite.setOnClickListener {
            dismiss()
            onFavoriteClicked?.invoke()
        }
        binding.dialogPlayerMenuSheetChannelShare.setOnClickListener {
            dismiss()
            IntentHelper.share(requireActivity(), station.getShareString(requireContext()))
        }
        binding.dialogPlayerMenuSheetTrackShare.setOnClickListener {
            dismiss()
            IntentHelper.share(requireActivity(), track?.getShareString(requireContext()))
        }
        binding.dialogPlayerMenuSheetTrackCopy.setOnClickListener {
            dismiss()
            // Removes the literal "(Record Mix)" from both parts and joins them with " - ". For
            // example, "Song (Record Mix)" and "Artist" become "Song  - Artist", keeping the space
            // that stood before the removed text.
            IntentHelper.copy(requireActivity(), track?.title?.replace("(Record Mix)", "") +
                    " - " + track?.subtitle?.replace("(Record Mix)", ""))
        }
        binding.dialogPlayerMenuSheetTrackEdit1.setOnClickListener {
            // The sheet stays open and passes itself as the update listener, so changes made in
            // ServiceBottomSheet can refresh this list through onUpdate.
            ServiceBottomSheet(this).show(childFragmentManager, tag)
        }
    }

    /**
     * Reads the items stored under the "SERVICE_ACTIVE" key and converts them with getByValue into
     * the list the adapter shows.
     */
    private fun loadService(): ArrayList<ItemServiceEntity> {
        return PrefsHelper.loadServiceItems(
            context, "SERVICE_ACTIVE"
        ).getByValue()
    }

    /**
     * Rebuilds the adapter from the stored items, so changes saved by the caller of onUpdate show
     * up in the open sheet.
     */
    override fun onUpdate() {
        initMusicServices()
    }
}
