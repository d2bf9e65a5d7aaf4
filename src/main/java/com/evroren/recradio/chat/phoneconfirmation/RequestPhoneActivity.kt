/*
 * Hosts the phone confirmation flow in one container, starting with RequestPhoneFragment and
 * swapping to CallCodeFragment when a phone is submitted. The fromScreen extra decides where the
 * two finish methods go: "fromChat" opens ChatActivity, and "fromEditProfile" sets a preference
 * flag for a success pop-up and backs out.
 */
package com.evroren.recradio.chat.phoneconfirmation

import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import com.evroren.recradio.chat.ChatActivity
import com.evroren.recradio.chat.common.BaseChatActivity
import com.evroren.recradio.chat.phoneconfirmation.call_code.CallCodeFragment
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.evroren.recradio.util.SnackbarHelper
import com.evroren.recradio2.R

class RequestPhoneActivity : BaseChatActivity() {

    var phone: String? = null
    var fromScreen: String = "fromChat"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.chat_activity_request_phone)

        intent.extras?.let { bundle ->

            phone = bundle.getString("phone")

            // Without extras, phone stays null and fromScreen stays "fromChat"; a null phone
            // reaches the fragment as an empty string.
            fromScreen = bundle.getString("fromScreen", "fromChat")
        }

        replaceFragment(
            RequestPhoneFragment.newInstance(phone ?: ""),
            R.id.container
        )
    }


    fun openCallCodeFragment(phone: String) {
        this.phone = phone
        replaceFragment(CallCodeFragment.newInstance(phone), R.id.container)
    }

    /**
     * Any fromScreen value other than the two known ones does nothing here.
     */
    fun openChatOrProfileFromCallFragment() {
        if (fromScreen == "fromChat") {
            startActivity(Intent(this, ChatActivity::class.java))
            onBackPressed()
        } else if (fromScreen == "fromEditProfile") {
            Preferences.setNeedShowPopUpSuccessConfirmPhone(this, true)
            onBackPressed()
            // This path steps back twice, one more time than the request-fragment path below.
            onBackPressed()
        }
    }

    fun openChatOrProfileFromRequestFragment() {
        if (fromScreen == "fromChat") {
            startActivity(Intent(this, ChatActivity::class.java))
            onBackPressed()
        } else if (fromScreen == "fromEditProfile") {
            Preferences.setNeedShowPopUpSuccessConfirmPhone(this, true)
            onBackPressed()
        }
    }

    override fun showCustomMessage(data: SnackBarData, @DrawableRes iconRes: Int) {
        SnackbarHelper.customSnackBarWithIcon(this, data, iconRes)
    }
}
