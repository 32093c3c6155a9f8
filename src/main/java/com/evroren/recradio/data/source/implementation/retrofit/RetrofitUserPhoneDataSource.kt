/*
 * Exposes the phone-call chat endpoints as RxJava Singles, each built from ChatUserPhoneApi
 * through ApiClient and subscribed on the IO scheduler; getInstance serves one shared instance.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.chat.CallResultResponse
import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.ChatUserPhoneApi
import com.evroren.recradio.data.source.remote.IChatUserPhoneRemoteDataSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class RetrofitUserPhoneDataSource : IChatUserPhoneRemoteDataSource {

    companion object {
        private val instance: RetrofitUserPhoneDataSource = RetrofitUserPhoneDataSource()
        fun getInstance(): RetrofitUserPhoneDataSource = instance
    }

    /**
     * subscribeOn only moves the request off the subscribing thread, so callers that touch the UI
     * still need their own observeOn.
     */
    override fun getPhoneNumberForCall(): Single<ResultPhoneResponse> =
        ApiClient
            .getService(ChatUserPhoneApi::class.java)
            .getPhoneNumberForCall()
            .subscribeOn(Schedulers.io())

    fun getCallFromServer(): Single<CallResultResponse> =
        ApiClient
            .getService(ChatUserPhoneApi::class.java)
            .getCallFromServer()
            .subscribeOn(Schedulers.io())

    fun sendConfirmCode(codeString: String):
            Single<CallResultResponse> {
        // An unparsable media type falls back to none
        val mediaType: MediaType? = try {
            MediaType.get("text/plain")
        } catch (e: IllegalArgumentException) {
            null
        }
        // The code goes out as a raw text body, not a form field; OkHttp encodes the String as
        // UTF-8 because text/plain names no charset, and a null media type sends no Content-Type.
        val body = RequestBody.create(mediaType, codeString)

        return ApiClient
            .getService(ChatUserPhoneApi::class.java)
            .sendConfirmCode(body)
            .subscribeOn(Schedulers.io())
    }
}
