/*
 * Wires the incoming-message holder's icon, author and message views from its item view, and
 * unbind clears them again. ButterKnife.bind finds this class through the holder's binary name, so
 * the two names must stay in step.
 */
package com.evroren.recradio.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.evroren.recradio2.R

class `ChatAdapter$IncomeMessageViewHolder_ViewBinding` : Unbinder {
  private var target: ChatAdapter.IncomeMessageViewHolder? = null

  @UiThread
  constructor(target: ChatAdapter.IncomeMessageViewHolder, source: View) {
    this.target = target

    target.iconSquareImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconSquareImageView'",
        ImageView::class.java)
    // findRequiredView followed by castView gives the same result as findRequiredViewAsType: a
    // missing id or a wrong view type raises an error naming the field.
    target.authorTextView = Utils.castView(Utils.findRequiredView(source, R.id.author, "field 'authorTextView'"), R.id.author, "field 'authorTextView'", TextView::class.java)
    target.messageTextView = Utils.castView(Utils.findRequiredView(source, R.id.message, "field 'messageTextView'"), R.id.message, "field 'messageTextView'", TextView::class.java)
  }

  override fun unbind() {
    // A second call finds target already null and throws, so unbind can succeed only once per
    // binding.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    // lateinit properties can only be cleared through their backing fields
    val holderClass = ChatAdapter.IncomeMessageViewHolder::class.java
    holderClass.getField("iconSquareImageView").set(target, null)
    holderClass.getField("authorTextView").set(target, null)
    holderClass.getField("messageTextView").set(target, null)
  }
}
