/*
 * Four boolean flags, all false by default; data-class copy() derives changed states.
 */
package com.evroren.recradio.chat.phoneconfirmation

data class RequestPhoneState(
    val isButtonActive: Boolean = false,
    val isProgressBarActive: Boolean = false,
    val finishProcess: Boolean = false,
    val isShowAnotherWay: Boolean = false
)
