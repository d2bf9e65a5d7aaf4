/*
 * Makes links in a TextView call back into code instead of following the links' targets, and wires
 * the agreement text so its two link keys open the terms and privacy documents.
 */
package com.evroren.recradio.util.links

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.evroren.recradio.util.IntentHelper

object HyperLinksHelper {
    @JvmStatic
    fun enableHyperLinks(textView: TextView, textViewLinkHandler: TextViewLinkHandler) {
        // A transparent highlight hides the selection color that would otherwise flash over a
        // tapped link.
        textView.highlightColor = Color.TRANSPARENT
        textView.movementMethod = textViewLinkHandler
    }

    @JvmStatic
    fun enableHyperLinksAgreement(agreement: TextView, activity: Activity?) {
        enableHyperLinks(agreement, object : TextViewLinkHandler() {
            override fun onLinkClick(newText: String?) {
                // The value compared here is the URL field of the tapped span. Any value other
                // than these two keys is ignored. activity must not be null when one of these
                // links is tapped.
                if (newText == "terms_of_use") {
                        IntentHelper.openUrl(
                            "https://station.example/assets/mobile/TermsOfUse.pdf", activity!!
                        )
                } else if (newText == "privacy_policy") {
                        IntentHelper.openUrl(
                            "https://station.example/assets/mobile/PrivacyPolicy.pdf", activity!!
                        )
                }
            }
        })
    }
}
