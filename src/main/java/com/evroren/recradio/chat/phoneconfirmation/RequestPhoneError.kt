/*
 * Holds a phone request message and whether it is an error.
 */
package com.evroren.recradio.chat.phoneconfirmation

data class RequestPhoneError(
    val message: String,
    val isError: Boolean
)
