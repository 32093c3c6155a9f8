/*
 * Gson model with a nullable success flag and a nested ResponseError detail object.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class CallSuccessResponse(
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("response")
        val response: ResponseError
)
