/*
 * Message for the top of the screen, plus an error flag.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

data class RequestPhoneError(val message: String, val isError: Boolean)
