/*
 * Optional phone number and confirmation flag, both null unless given.
 */
package com.evroren.recradio.chat.phoneconfirmation

data class RequestPhoneSaveData(
    val isConfirmed: Boolean? = null,
    val phone: String? = null
)
