/*
 * Shows a bottom sheet for one podcast with its name, cover and two actions: follow or unfollow,
 * and share. The caller must assign podcast before the view is created, because onViewCreated
 * reads it at once; onFavoriteClicked is optional. Each action closes the sheet first; the
 * favorite action then hands the podcast to the callback, while share reports an analytics event
 * and opens a share intent.
 */
package com.evroren.recradio.activity.main.fragment.podcasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.databinding.DialogPodcastSheetBinding
import com.evroren.recradio.extensions.loadTrackImageWithDefault
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio2.R
import io.appmetrica.analytics.AppMetrica
import org.json.JSONObject

class PodcastSheetDialog : BottomSheetDialogFragment() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the sheet
     * must not be shown without it.
     */
    lateinit var podcast: Podcast
    var onFavoriteClicked: ((Podcast) -> Unit)? = null

    /**
     * Inflated on first access, which is onCreateView, through the fragment's own layoutInflater.
     */
    private val binding by lazy { inflateBinding() }

    override fun getTheme() = R.style.BottomSheetDialog

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogPodcastSheetPodcastName.text = podcast.name
        // Selecting the title is what lets a marquee-ellipsized TextView start scrolling a long
        // name.
        binding.dialogPodcastSheetPodcastName.isSelected = true
        with(binding.dialogPodcastSheetPodcastIcon) {
            loadTrackImageWithDefault(podcast.coverHorizontal)
        }
        // Only the followed case overrides the label and icon; an unfollowed podcast keeps
        // whatever the layout defines.
        if (podcast.isFavorite) {
            binding.dialogPodcastSheetPodcastFavoriteTitle.text =
                getString(R.string.unfollow_podcast)
            binding.dialogPodcastSheetPodcastFavoriteIcon.setImageResource(
                R.drawable.ic_station_favorite_remove
            )
        }
        binding.dialogPodcastSheetPodcastFavorite.setOnClickListener(this::onFavoriteButtonClicked)
        binding.dialogPodcastSheetPodcastShare.setOnClickListener(this::onShareClicked)
    }

    fun onFavoriteButtonClicked(view: View) {
        dismiss()
        // A null callback makes the tap only close the sheet.
        onFavoriteClicked?.invoke(podcast)
    }

    fun onShareClicked(view: View) {
        dismiss()
        // The name goes through JSONObject.quote, which adds the surrounding quotes and escapes
        // it, while the id is placed between literal quotes as is.
        AppMetrica.reportEvent(
                "Поделился", "{\"Подкасты\": {\"id\":\"" + podcast.id + "\"" + ", \"title\":" + JSONObject.quote(podcast.name) + "}}"
        )

        // If the fragment is no longer attached, activity is null and no share intent is started.
        activity?.let { IntentHelper.share(it, podcast.getShareString(requireContext())) }
    }

    private fun inflateBinding() = DialogPodcastSheetBinding.inflate(layoutInflater)

    companion object {

        const val TAG = "PodcastSheetDialog"
    }
}
