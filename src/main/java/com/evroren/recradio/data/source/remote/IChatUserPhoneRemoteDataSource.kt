package com.evroren.recradio.data.source.remote

import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import io.reactivex.Single

interface IChatUserPhoneRemoteDataSource {
    /**
     * Fetches the phone number to call, wrapped in a Single.
     */
    fun getPhoneNumberForCall(): Single<ResultPhoneResponse>
}
