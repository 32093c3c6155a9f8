package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.chat.CallResultResponse
import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.ChatUserPhoneApi
import com.evroren.recradio.data.source.remote.IChatUserPhoneRemoteDataSource
import unnamed.jz6
import unnamed.lb6
import unnamed.oi4
import unnamed.xx2
import unnamed.zn6

class RetrofitUserPhoneDataSource : IChatUserPhoneRemoteDataSource {

    companion object {
        /**
         * Created eagerly and holds no state. Each call looks up ChatUserPhoneApi through
         * ApiClient.
         */
        private val instance: RetrofitUserPhoneDataSource = RetrofitUserPhoneDataSource()
        fun getInstance(): RetrofitUserPhoneDataSource = instance
    }

    override fun getPhoneNumberForCall(): jz6<ResultPhoneResponse> =
        ApiClient
            .getService(ChatUserPhoneApi::class.java)
            .getPhoneNumberForCall()
            .d(zn6.b)

    /**
     * Not declared in IChatUserPhoneRemoteDataSource, so callers need this concrete type.
     */
    fun getCallFromServer(): jz6<CallResultResponse> =
        ApiClient
            .getService(ChatUserPhoneApi::class.java)
            .getCallFromServer()
            .d(zn6.b)

    fun sendConfirmCode(codeString: String):
            jz6<CallResultResponse> {
        // An unparsable media type falls back to none
        val mediaType: oi4? = try {
            xx2.k("text/plain")
        } catch (e: IllegalArgumentException) {
            null
        }
        // The body is built only from codeString and the media type, if it parsed.
        val body = lb6.b(codeString, mediaType)

        return ApiClient
            .getService(ChatUserPhoneApi::class.java)
            .sendConfirmCode(body)
            .d(zn6.b)
    }
}
