package com.evroren.recradio.service

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devbrackets.android.playlistcore.components.image.ImageProvider
import com.evroren.recradio.data.model.BasePlaylistUnit

/**
 * Loads the cover of the playing item for the notification and the media session. Loading is
 * asynchronous: when a picture arrives (or is dropped), [onImagesUpdated] is called so the
 * controls can be rebuilt with it.
 */
class MediaImageProvider(
    context: Context,
    private val onImagesUpdated: () -> Unit
) : ImageProvider<BasePlaylistUnit> {

    private val context = context.applicationContext
    private var loadedUrl: String? = null
    private var target: CustomTarget<Bitmap>? = null

    override val notificationIconRes: Int
        get() = android.R.drawable.ic_media_play

    override var remoteViewArtwork: Bitmap? = null
        private set

    override var largeNotificationImage: Bitmap? = null
        private set

    /**
     * The same cover is not loaded twice; an item without a cover clears the pictures.
     */
    override fun updateImages(playlistItem: BasePlaylistUnit) {
        val url = playlistItem.artworkUrl ?: playlistItem.thumbnailUrl
        if (url == loadedUrl) return
        loadedUrl = url
        target?.let { Glide.with(context).clear(it) }
        target = null
        if (url.isNullOrEmpty()) {
            setImage(null)
            return
        }
        target = Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                setImage(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImage(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                remoteViewArtwork = null
                largeNotificationImage = null
            }
        })
    }

    private fun setImage(bitmap: Bitmap?) {
        remoteViewArtwork = bitmap
        largeNotificationImage = bitmap
        onImagesUpdated()
    }
}
