/*
 * Data to persist after confirmation: confirmed flag and phone, both optional.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

data class RequestPhoneSaveData(val isConfirmed: Boolean? = null, val phone: String? = null)
