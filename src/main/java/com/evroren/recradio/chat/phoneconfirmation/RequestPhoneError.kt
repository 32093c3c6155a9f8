/*
 * Holds a message text and whether it should be shown as an error.
 */
package com.evroren.recradio.chat.phoneconfirmation

data class RequestPhoneError(
        val message: String,
        val isError: Boolean
)
