/*
 * Gson model of a nested status and its text, both nullable and keyed as in JSON.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ResponseError(
        @SerializedName("status")
        val status: String?,
        @SerializedName("status_text")
        val status_text: String?
)
