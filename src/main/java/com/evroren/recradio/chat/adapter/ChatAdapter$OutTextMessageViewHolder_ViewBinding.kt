/*
 * Binds the outgoing text holder's time, message and progress views from its item view and nulls
 * them on unbind, in the same way as the other holder bindings.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evroren.recradio2.R

class `ChatAdapter$OutTextMessageViewHolder_ViewBinding` : Unbinder {
  private var target: ChatAdapter.OutTextMessageViewHolder? = null

  @UiThread
  constructor(target: ChatAdapter.OutTextMessageViewHolder, source: View) {
    this.target = target

    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTextView'", TextView::class.java)
    target.messageTextView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageTextView'"), R.id.message, "field 'messageTextView'", TextView::class.java)
    // No cast here: any view type at R.id.progress is accepted, because only its visibility is
    // changed.
    target.progressView = Utils.findRequiredView(source, R.id.progress, "field 'progressView'")
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    // lateinit properties can only be cleared through their backing fields
    val holderClass = ChatAdapter.OutTextMessageViewHolder::class.java
    // getField sees only public fields, so these properties must keep public setters for the
    // lookup to succeed.
    holderClass.getField("timeTextView").set(target, null)
    holderClass.getField("messageTextView").set(target, null)
    holderClass.getField("progressView").set(target, null)
  }
}
