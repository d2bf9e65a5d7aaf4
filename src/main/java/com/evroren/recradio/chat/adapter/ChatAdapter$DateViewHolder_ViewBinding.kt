/*
 * Binds the date holder's text view when ButterKnife.bind runs on that holder, which finds this
 * class by its name, and clears the field again on unbind.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evroren.recradio2.R

class `ChatAdapter$DateViewHolder_ViewBinding` : Unbinder {
  private var target: ChatAdapter.DateViewHolder? = null

  @UiThread
  constructor(target: ChatAdapter.DateViewHolder, source: View) {
    this.target = target

    // Throws if the layout has no R.id.date or that view is not a TextView; the quoted string
    // names the field in that error.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    // lateinit properties can only be cleared through their backing fields
    ChatAdapter.DateViewHolder::class.java.getField("dateTextView").set(target, null)
  }
}
