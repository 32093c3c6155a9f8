/*
 * Request body with phone, name and check id; only checkId is renamed, to check_id.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ChatUserPhoneCheckRequest(
        val phone: String,
        @SerializedName("check_id")
        val checkId: String,
        val name: String
)
