/*
 * Carries an optional phone and confirmation flag; either one left out stays null.
 */
package com.evroren.recradio.chat.phoneconfirmation

data class RequestPhoneSaveData(
    val isConfirmed: Boolean? = null,
    val phone: String? = null
)
