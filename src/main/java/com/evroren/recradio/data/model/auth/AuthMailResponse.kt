/*
 * Gson model wrapping a nested result; isOk is true only when that status equals the "ok"
 * constant, so a null result gives false.
 */
package com.evroren.recradio.data.model.auth

import com.google.gson.annotations.SerializedName

data class AuthMailResponse(
        @SerializedName("result")
        val result: AuthMailResult?
) {
    val status: String?
        get() = result?.status

    fun isOk(): Boolean = status == STATUS_OK

    companion object {
        private const val STATUS_OK = "ok"
    }
}
