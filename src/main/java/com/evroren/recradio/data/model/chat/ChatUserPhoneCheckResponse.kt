/*
 * Gson model of a phone check reply; isSuccess holds only when status equals 1 and message is null
 * or empty, and deviceCode is carried through unchanged.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneCheckResponse(
        @SerializedName("status")
        val status: Int,
        @SerializedName("message")
        val message: String?,
        @SerializedName("device_code")
        val deviceCode: String?
) {
    val isSuccess: Boolean
        get() = message.isNullOrEmpty() && status == 1
}
