/*
 * Loads images into ImageViews with Glide, from a URL or a drawable resource, with or without a
 * placeholder or a crop. The variants returning Result run inside runCatching, so a view that is
 * not an ImageView comes back as a failure. The other variants let that cast exception escape to
 * the caller.
 */
package com.evroren.recradio.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.evroren.recradio2.R

fun loadImage(view: View, url: String?): Result<ViewTarget<ImageView, Drawable>> = runCatching {
    Glide.with(view)
        .load(url).dontAnimate()
        .into(view as ImageView)
}

/**
 * The same as loadImage(view, url), called on the view.
 */
@JvmName("loadImageInto")
fun View.loadImage(url: String?): Result<ViewTarget<ImageView, Drawable>> = loadImage(this, url)

/**
 * Shows the default avatar while the URL loads and if it gives nothing.
 */
fun loadImageWithDefault(view: View, url: String?) {
    Glide.with(view)
        .load(url).placeholder(R.drawable.default_user_avatar)
        .dontAnimate()
        .into(view as ImageView)
}

/**
 * Loads through the given context rather than the view, center-cropped and with no placeholder. A
 * null context returns null and leaves the view as it was.
 */
fun loadTrackImageWithDefault(context: Context?, view: View, url: String?, width: Int, height: Int): ViewTarget<ImageView, Drawable>? {
    return if (context != null) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(view as ImageView)
    } else {
        null
    }
}

fun loadTrackImageWithDefault(view: View, url: String?): Result<ViewTarget<ImageView, Drawable>> = runCatching {
    Glide.with(view)
        .load(url).placeholder(R.drawable.bg_default_track)
        .dontAnimate()
        .into(view as ImageView)
}

/**
 * The same as loadTrackImageWithDefault(view, url), called on the view.
 */
@JvmName("loadTrackImageWithDefaultInto")
fun View.loadTrackImageWithDefault(url: String?): Result<ViewTarget<ImageView, Drawable>> =
    loadTrackImageWithDefault(this, url)

/**
 * Loads a drawable resource id rather than a URL, cropped to a circle.
 */
fun loadTrackImageWithDefault(view: View, resId: Int) {
    Glide.with(view)
        .load(resId)
        .circleCrop()
        .dontAnimate()
        .into(view as ImageView)
}
