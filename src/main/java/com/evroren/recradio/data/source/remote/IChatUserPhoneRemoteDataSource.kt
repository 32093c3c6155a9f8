package com.evroren.recradio.data.source.remote

import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import unnamed.SingleResult

interface IChatUserPhoneRemoteDataSource {
    /**
     * Fetches the phone number to call, wrapped in a SingleResult.
     */
    fun getPhoneNumberForCall(): SingleResult<ResultPhoneResponse>
}
