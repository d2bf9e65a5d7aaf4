/*
 * Shows a bottom sheet that lists station tags as chips in two groups: tags whose isGenre is true
 * go in one group, and all others go in a second group styled with a dark background, a stroke and
 * an optional icon loaded by Glide. Tapping a chip of either kind passes its StationTag to
 * listener and closes the sheet. Callers must set tags and listener before the view is created,
 * because the chips are built once in onViewCreated.
 */
package com.evroren.recradio.activity.main.fragment.radios.genre

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.evroren.recradio.data.model.stations.StationTag
import com.evroren.recradio.databinding.DialogGenreSheetBinding
import com.evroren.recradio2.R

class GenreSheetDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "GenreSheetDialog"

        // The targets of GenreSheetFunction (the lazy values) and GenreTagClickListener (chips).
        @JvmStatic
        fun createBinding(dialog: GenreSheetDialog) = DialogGenreSheetBinding.inflate(dialog.layoutInflater)

        @JvmStatic
        fun resolveGenresGroup(dialog: GenreSheetDialog) = dialog.binding.genresGroup

        @JvmStatic
        fun resolveTagsGroup(dialog: GenreSheetDialog) = dialog.binding.tagsGroup

        @JvmStatic
        fun onGenreChipClick(dialog: GenreSheetDialog, tag: StationTag, view: View) {
            // listener may be null; in that case the tap still closes the sheet without reporting
            // anything. dismissAllowingStateLoss closes it even after the host's state has been
            // saved.
            dialog.listener?.genreSelected(tag)
            dialog.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun onTagChipClick(dialog: GenreSheetDialog, tag: StationTag, view: View) = onGenreChipClick(dialog, tag, view)
    }

    @Suppress("UNCHECKED_CAST")
    private val binding by lazy(GenreSheetFunction(this, 0) as () -> DialogGenreSheetBinding)

    @Suppress("UNCHECKED_CAST")
    private val chipGroup by lazy(GenreSheetFunction(this, 1) as () -> ChipGroup)

    @Suppress("UNCHECKED_CAST")
    private val tagsGroup by lazy(GenreSheetFunction(this, 2) as () -> ChipGroup)

    /**
     * Read only in onViewCreated, so changes made afterwards appear only when the view is created
     * again.
     */
    var tags: MutableList<StationTag> = mutableListOf()
    var listener: GenreListener? = null

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both groups are emptied first so that building the view again on the reused binding does
        // not duplicate chips.
        chipGroup.removeAllViews()
        tagsGroup.removeAllViews()
        // Each tag lands in exactly one group and list order is kept; for example [Rock (genre),
        // Live (not genre)] puts Rock in chipGroup and Live in tagsGroup.
        tags.filter { it.isGenre }.forEach { tag ->
            val chip = Chip(context, null)
            chip.text = tag.name
            chip.setOnClickListener(GenreTagClickListener(this, tag, 0))
            // The view tag holds only the id; the click listener carries the whole StationTag.
            chip.tag = tag.id
            chipGroup.addView(chip)
        }
        tags.filter { !it.isGenre }.forEach { tag ->
            val chip = Chip(context, null)
            chip.text = tag.name
            chip.setChipBackgroundColorResource(R.color.theme_color_selector)
            chip.setChipStrokeColorResource(R.color.neutrals_700)
            chip.setChipStrokeWidthResource(R.dimen.chip_stroke_width)
            // Light text on the dark tag background (the chip's own text colour is dark).
            chip.setTextColor(chip.resources.getColor(R.color.white, null))
            if (tag.svg != null) {
                // Padding and size are set before the load starts, so the icon takes these
                // dimensions whenever it arrives.
                chip.iconStartPadding = chip.resources.getDimension(R.dimen.margin_medium)
                chip.chipIconSize = chip.resources.getDimension(R.dimen.margin_big)
                val target = Glide.with(chip).`as`(Drawable::class.java).load(tag.svg)
                target.into(object : CustomTarget<Drawable>() {
                    // Nothing to release here; the chip keeps whatever icon it last received.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // Runs asynchronously after the load; if loading fails, the chip simply
                        // stays without an icon.
                        chip.chipIcon = resource
                    }
                })
            }
            chip.setOnClickListener(GenreTagClickListener(this, tag, 1))
            chip.tag = tag.id
            tagsGroup.addView(chip)
        }
    }

    /**
     * Called once per chip tap, just before the sheet is dismissed.
     */
    interface GenreListener {
        fun genreSelected(genre: StationTag)
    }
}
