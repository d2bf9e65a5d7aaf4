/*
 * Shows a bottom sheet of actions for one track. The host sets `track` and the click callbacks
 * before showing it. onViewCreated fills in the title, subtitle and image, then shows or hides
 * action rows by the track's runtime type. Play, tracklist, favorite and delete rows dismiss the
 * sheet and then invoke the matching callback, while copy and share build their text from the
 * track itself. The music-service list is read from preferences, and onUpdate rebuilds it; the
 * edit row passes this dialog to the ServiceBottomSheet it opens.
 */
package com.evroren.recradio.activity.player.fragment.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.activity.player.fragment.track.service.AdapterServiceBottom
import com.evroren.recradio.activity.player.fragment.track.service.ItemServiceEntity
import com.evroren.recradio.activity.player.fragment.track.service.OnUpdateRecyclerAdapter
import com.evroren.recradio.activity.player.fragment.track.service.getByValue
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.station.FavoriteTrack
import com.evroren.recradio.data.model.station.RecentlyListenedTrack
import com.evroren.recradio.databinding.DialogTracksMenuSheetBinding
import com.evroren.recradio.extensions.loadTrackImageWithDefault
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PrefsHelper
import com.evroren.recradio2.R

class TracksMenuSheetDialog: BottomSheetDialogFragment(), OnUpdateRecyclerAdapter {
    companion object {
        const val TAG = "TrackPlayerMenuSheetDialog"
    }

    /**
     * Inflated on first access, which is onCreateView; any later access reuses the same view tree.
     */
    private val binding by lazy { DialogTracksMenuSheetBinding.inflate(layoutInflater) }
    /**
     * Each callback is optional and runs only after dismiss(), so a null one makes its row just
     * close the sheet.
     */
    var onPlayClicked: (() -> Unit)? = null
    var onTracklistClicked: (() -> Unit)? = null
    var onFavoriteClicked: (() -> Unit)? = null
    var onDeleteClicked: (() -> Unit)? = null
    /**
     * Read in onViewCreated, so it must be set before the view is created. When it is null the
     * texts are empty, no service adapter is built, and the type switch falls to its else branch.
     */
    var track: BaseTrackPlaylistUnit? = null

    private fun initMusicServices() {
        val data: ArrayList<ItemServiceEntity> = loadService()

        // Without a track the adapter is null, which clears whatever adapter the RecyclerView
        // held.
        val adapter = track?.let { AdapterServiceBottom(layoutInflater, data, it, requireActivity()) }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Sets the favorite row's label and icon from the flag. A track that is not an
     * IFavoritablePlaylistUnit, null included, fails the cast, and the catch hides the row and its
     * divider instead.
     */
    private fun isFavorite() {
        try {
            if ((track as IFavoritablePlaylistUnit).isFavorite) {
                binding.dialogTracksPlayerMenuSheetTrackFavoriteTitle.text =
                    getString(R.string.radio_bottom_sheet_favorite_remove)
                binding.dialogTracksPlayerMenuSheetTrackFavoriteIcon
                    .setImageResource(R.drawable.ic_station_favorite_remove)
            } else {
                binding.dialogTracksPlayerMenuSheetTrackFavoriteTitle.text =
                    getString(R.string.radio_bottom_sheet_favorite)
                binding.dialogTracksPlayerMenuSheetTrackFavoriteIcon
                    .setImageResource(R.drawable.ic_station_favorite)
            }
        } catch (e: Exception) {
            binding.dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.GONE
            binding.dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility =  View.GONE
        }
    }

    private fun loadService(): ArrayList<ItemServiceEntity> {
        // The services list is rebuilt from the ids stored under "SERVICE_ACTIVE" (the default
        // set when none were saved).
        val loadServiceItems: ArrayList<Int> = PrefsHelper.loadServiceItems(context, "SERVICE_ACTIVE")
        return loadServiceItems.getByValue()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Re-reads the saved service ids and replaces the adapter, so the list reflects a changed
     * selection.
     */
    override fun onUpdate() {
        initMusicServices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        initMusicServices()
        binding.dialogTracksPlayerMenuSheetTrackTitle.text = track?.title
        // A TextView's marquee scrolls only while the view is selected.
        binding.dialogTracksPlayerMenuSheetTrackTitle.isSelected = true
        binding.dialogTracksPlayerMenuSheetTrackSubtitle.text = track?.subtitle
        binding.dialogTracksPlayerMenuSheetTrackSubtitle.isSelected = true

        binding.dialogTracksPlayerMenuSheetTrackIcon.loadTrackImageWithDefault(track?.thumbnailUrl)
        // Runs before the type switch; the switch never touches the remove or share rows, so this
        // choice stands.
        updateStation()

        // Only the Pause state is set here; otherwise the play row keeps the label and icon from
        // the layout.
        track?.let {
            if(PlayHelper.getInstance().isPlaying(it)){
                binding.dialogTracksPlayerMenuSheetTrackPlayTitle.text =
                    this.getString(R.string.radio_bottom_sheet_pause)
                binding.dialogTracksPlayerMenuSheetTrackPlayIcon
                    .setImageResource(R.drawable.ic_station_pause)
            }
        }
        // A when takes the first matching branch, so RecentlyListenedTrack, FavoriteTrack and
        // PodcastTrack are handled before the general IFavoritablePlaylistUnit case even if they
        // also implement it. Each branch calls isFavorite last, which can still hide the favorite
        // row.
        when(track){
            is RecentlyListenedTrack -> {
                binding.dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility =  View.VISIBLE
                binding.dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.VISIBLE
                binding.dialogPlayerMenuSheetTrackCopy.visibility = View.VISIBLE
                binding.dialogPlayerCopy.visibility = View.VISIBLE
                isFavorite()
            }
            is FavoriteTrack -> {
                binding.dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility =  View.VISIBLE
                binding.dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.VISIBLE
                binding.dialogPlayerMenuSheetTrackCopy.visibility = View.VISIBLE
                binding.dialogPlayerCopy.visibility = View.VISIBLE
                isFavorite()
            }
            is PodcastTrack -> {
                // Podcast tracks show the tracklist row in place of service editing and the
                // service list.
                binding.dialogPlayerMenuSheetTrackEdit.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                binding.dialogPlayerMenuSheetTracklist.visibility = View.VISIBLE
                binding.dialogPlayerTracklist.visibility = View.VISIBLE
                isFavorite()
            }
            is IFavoritablePlaylistUnit -> {
                binding.dialogTracksPlayerMenuSheetTrackFavoriteDivider.visibility =  View.VISIBLE
                binding.dialogTracksPlayerMenuSheetTrackFavorite.visibility = View.VISIBLE
                // Only this branch makes the play row and its divider visible.
                binding.dialogTracksPlayerMenuSheetTrackPlay.visibility = View.VISIBLE
                binding.dialogTracksPlayerMenuSheetTrackPlayDivider.visibility = View.VISIBLE
                isFavorite()
            }
            else -> {
                // Also reached when track is null.
                binding.dialogPlayerCopy.visibility = View.GONE
                binding.dialogPlayerMenuSheetTrackCopy.visibility = View.GONE
                binding.dialogPlayerMenuSheetTrackEdit.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
                if(binding.dialogPlayerMenuSheetTrackEdit != null){
                    binding.dialogPlayerMenuSheetTrackEdit.visibility = View.GONE
                }
                isFavorite()
            }
        }


        // Copies "title - subtitle" with "(Record Mix)" removed. For example, title "Song (Record
        // Mix)" and subtitle "Artist" give "Song  - Artist", keeping the space that stood before
        // the tag.
        binding.dialogPlayerMenuSheetTrackCopy.setOnClickListener {
            dismiss()
            activity?.let {
                IntentHelper.copy(
                    it, track?.title
                        ?.replace("(Record Mix)", "") + " - " +
                            track?.subtitle?.replace("(Record Mix)", "")
                )
            }
        }

        binding.dialogTracksPlayerMenuSheetTrackPlay.setOnClickListener {
            dismiss()
            onPlayClicked?.invoke()
        }

        binding.dialogPlayerMenuSheetTracklist.setOnClickListener {
            dismiss()
            onTracklistClicked?.invoke()
        }

        binding.dialogTracksPlayerMenuSheetTrackFavorite.setOnClickListener {
            dismiss()
            onFavoriteClicked?.invoke()
        }

        binding.dialogTracksPlayerMenuSheetTrackRemove.setOnClickListener {
            dismiss()
            onDeleteClicked?.invoke()
        }

        // Records hide this row in updateStation, so only other track types reach this listener.
        binding.dialogTracksPlayerMenuSheetTrackShare.setOnClickListener {
            dismiss()
            IntentHelper.share(requireActivity(), track?.getShareString(requireContext()))
        }

        if(binding.dialogPlayerMenuSheetTrackEdit != null){
            binding.dialogPlayerMenuSheetTrackEdit.setOnClickListener {
                // Passes this dialog, which implements OnUpdateRecyclerAdapter, and reuses this
                // fragment's tag. This sheet is not dismissed, so onUpdate can refresh the list
                // underneath.
                val bottomSheetDialogFragment =  ServiceBottomSheet(this)
                bottomSheetDialogFragment.show(parentFragmentManager, tag)
            }
        }
    }

    /**
     * Records swap the share row for a remove row, each with its divider. Every other type, or
     * null, shows share and hides remove.
     */
    private fun updateStation() {
       if(track is Record){
           binding.dialogTracksPlayerMenuSheetTrackRemoveDivider.visibility = View.VISIBLE
           binding.dialogTracksPlayerMenuSheetTrackRemove.visibility = View.VISIBLE
           binding.dialogTracksPlayerMenuSheetTrackShareDivider.visibility = View.GONE
           binding.dialogTracksPlayerMenuSheetTrackShare.visibility = View.GONE
       }else{
           binding.dialogTracksPlayerMenuSheetTrackRemoveDivider.visibility = View.GONE
           binding.dialogTracksPlayerMenuSheetTrackRemove.visibility = View.GONE
           binding.dialogTracksPlayerMenuSheetTrackShareDivider.visibility = View.VISIBLE
           binding.dialogTracksPlayerMenuSheetTrackShare.visibility = View.VISIBLE
       }
    }
}
