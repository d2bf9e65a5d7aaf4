/*
 * Screen state: progress bar visibility and whether the request finished.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

data class RequestPhoneState(
    val isProgressBarActive: Boolean = false,
    val finishProcess: Boolean = false
)
