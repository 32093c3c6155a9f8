/*
 * Holds a Gson-mapped server reply carrying a phone number to call and a check id.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneByCallResponse(
    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("message")
    val message: String?,

    @field:SerializedName("call_phone")
    val callPhone: String?,

    @field:SerializedName("check_id")
    val checkId: String?
) {
    /**
     * Success needs status 1 and a null or empty message, so status 1 with any message text gives
     * false.
     */
    fun isSuccess(): Boolean = message.isNullOrEmpty() && status == 1
}
