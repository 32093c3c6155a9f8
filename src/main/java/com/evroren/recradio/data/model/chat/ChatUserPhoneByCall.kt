/*
 * Gson model pairing a phone number to call with a check id, both nullable.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneByCall(
        @SerializedName("call_phone")
        val callPhone: String?,
        @SerializedName("check_id")
        val checkId: String?
)
