/*
 * Gson wrapper whose result key carries a ChatUserPhoneByCall with phone and check id.
 */
package com.evroren.recradio.data.model.chat

import com.google.gson.annotations.SerializedName

data class ResultPhoneResponse(
        @SerializedName("result")
        val result: ChatUserPhoneByCall
)
