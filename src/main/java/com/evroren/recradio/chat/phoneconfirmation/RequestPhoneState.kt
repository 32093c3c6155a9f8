/*
 * Holds four boolean flags, all false by default; copy() can change one and keep the others.
 */
package com.evroren.recradio.chat.phoneconfirmation

data class RequestPhoneState(
        val isButtonEnabled: Boolean = false,
        val isProgressBarActive: Boolean = false,
        val isPhoneConfirmed: Boolean = false,
        val isPhoneSend: Boolean = false
)
