/*
 * Gson model holding the nullable status string that AuthMailResponse reads.
 */
package com.evroren.recradio.data.model.auth

import com.google.gson.annotations.SerializedName

data class AuthMailResult(
        @SerializedName("status")
        val status: String?
)
