package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api;

import com.evroren.recradio.data.model.chat.CallResultResponse;
import com.evroren.recradio.data.model.chat.ResultPhoneResponse;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ChatUserPhoneApi {
    /**
     * The number the user calls from the phone to confirm it.
     */
    @GET("chat/phone/call")
    Single<ResultPhoneResponse> getPhoneNumberForCall();

    /**
     * Asks the server to call the user; the code is the end of the calling number.
     */
    @POST("chat/phone/call")
    Single<CallResultResponse> getCallFromServer();

    @POST("chat/phone/code")
    Single<CallResultResponse> sendConfirmCode(@Body RequestBody code);
}
