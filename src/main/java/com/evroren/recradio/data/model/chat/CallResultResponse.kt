/*
 * Gson model of a call result; isSuccess needs a null or empty message and a nested success flag
 * that is exactly true, so a null result fails.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class CallResultResponse(
        @SerializedName("result")
        val result: CallSuccessResponse?,
        @SerializedName("message")
        var message: String? = null
) {
    val isSuccess: Boolean
        get() {
            return (message.isNullOrEmpty() && result?.success == true)
        }
}
