package com.evroren.recradio.data.model.chat

import md.b_2

data class ChatUserPhoneByCallResponse(
    @field:b_2("status")
    val status: Int,

    @field:b_2("message")
    val message: String?,

    @field:b_2("call_phone")
    val callPhone: String?,

    @field:b_2("check_id")
    val checkId: String?
) {
    /**
     * Status 1 alone is not enough; any non-empty message means failure.
     */
    fun isSuccess(): Boolean = message.isNullOrEmpty() && status == 1
}
