/*
 * Looks up the five views the outgoing audio holder uses for play state, track, sending progress,
 * time and duration, and assigns them to its lateinit fields. Unbind nulls those fields again
 * through reflection.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evroren.recradio.view.PlayerVisualizerView
import com.evroren.recradio2.R

class `ChatAdapter$OutAudioMessageViewHolder_ViewBinding` : Unbinder {
  private var target: ChatAdapter.OutAudioMessageViewHolder? = null

  @UiThread
  constructor(target: ChatAdapter.OutAudioMessageViewHolder, source: View) {
    this.target = target

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView::class.java)
    target.playImageView = Utils.castView(Utils.findRequiredView(source, R.id.play, "field 'playImageView'"), R.id.play, "field 'playImageView'", ImageView::class.java)
    // The view at R.id.track is cast to PlayerVisualizerView, so that id must be on that custom
    // view or binding fails.
    target.trackView = Utils.castView(Utils.findRequiredView(source, R.id.track, "field 'trackView'"), R.id.track, "field 'trackView'", PlayerVisualizerView::class.java)
    // No cast is made, since the holder only toggles this view's visibility.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'")
    target.durationTextView = Utils.castView(Utils.findRequiredView(source, R.id.duration, "field 'durationTextView'"), R.id.duration, "field 'durationTextView'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    // lateinit properties can only be cleared through their backing fields
    val holderClass = ChatAdapter.OutAudioMessageViewHolder::class.java
    // Fields are cleared by name, so renaming a holder property without updating these strings
    // throws NoSuchFieldException.
    holderClass.getField("timeTextView").set(target, null)
    holderClass.getField("playImageView").set(target, null)
    holderClass.getField("trackView").set(target, null)
    holderClass.getField("progressView").set(target, null)
    holderClass.getField("durationTextView").set(target, null)
  }
}
