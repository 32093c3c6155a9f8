package com.evroren.recradio.chat.phoneconfirmation

/**
 * Every flag defaults to false, so the default instance shows nothing active.
 */
data class RequestPhoneState(
        val isButtonActive: Boolean = false,
        val isProgressBarActive: Boolean = false,
        val finishProcess: Boolean = false,
        val isShowAnotherWay: Boolean = false
)
