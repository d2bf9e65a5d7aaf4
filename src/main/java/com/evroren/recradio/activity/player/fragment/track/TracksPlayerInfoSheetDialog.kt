/*
 * Fills the sheet's views from one track once the view exists. The track is read lazily from the
 * arguments that the secondary constructor writes. The binding is inflated lazily on first use,
 * and onCreateView returns its root, so both lifecycle callbacks work with the same views.
 */
package com.evroren.recradio.activity.player.fragment.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.databinding.DialogTracksPlayerInfoSheetBinding
import com.evroren.recradio.extensions.loadTrackImageWithDefault
import com.evroren.recradio2.R
import org.parceler.Parcels

/**
 * Bottom sheet with a track's cover, title and subtitle; for a podcast track also its tracklist
 * (the playlist text). The track is kept in the arguments, so a recreated sheet has it back.
 */
class TracksPlayerInfoSheetDialog() : BottomSheetDialogFragment() {

    constructor(track: BaseTrackPlaylistUnit) : this() {
        // Parceler wraps the model so it can be stored in a Bundle as a Parcelable, and the lazy
        // track unwraps it under the same key.
        arguments = Bundle().apply { putParcelable(EXTRA_TRACK, Parcels.wrap(track)) }
    }

    /**
     * requireArguments throws if the sheet has no arguments, so a sheet made only with the empty
     * constructor fails the first time track is read.
     */
    val track: BaseTrackPlaylistUnit by lazy { Parcels.unwrap<BaseTrackPlaylistUnit>(requireArguments().getParcelable(EXTRA_TRACK)) }

    /**
     * Inflated with the fragment's own layoutInflater, and only on first access, which happens in
     * onCreateView.
     */
    private val binding by lazy { DialogTracksPlayerInfoSheetBinding.inflate(layoutInflater) }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogTracksPlayerInfoSheetTrackTitle.text = track.title
        binding.dialogTracksPlayerInfoSheetTrackTitle.isSelected = true
        binding.dialogTracksPlayerInfoSheetTrackSubtitle.text = track.subtitle
        binding.dialogTracksPlayerInfoSheetTrackSubtitle.isSelected = true
        binding.dialogTracksPlayerInfoSheetTrackIcon.loadTrackImageWithDefault(track.thumbnailUrl)
        // Only a PodcastTrack has a playlist. Any other track gives null here, and null hides the
        // info text below.
        val info = (track as? PodcastTrack)?.playlist
        binding.dialogTracksPlayerInfoSheetTrackInfo.text = info
        // Blank counts as empty as well as null, so a playlist made only of spaces also hides the
        // text.
        binding.dialogTracksPlayerInfoSheetTrackInfo.visibility = if (info.isNullOrBlank()) View.GONE else View.VISIBLE
        // The divider copies the info text's visibility, so it shows only when the tracklist does.
        binding.dialogTracksPlayerMenuSheetTrackPlayDivider.visibility = binding.dialogTracksPlayerInfoSheetTrackInfo.visibility
    }

    companion object {
        private const val EXTRA_TRACK = "track"
    }
}
