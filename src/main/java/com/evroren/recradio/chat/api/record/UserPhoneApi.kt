/*
 * Wraps a chat server's phone-confirmation requests and stores the confirmed phone and device code
 * through Preferences. A caller first sends a code request with requestConfirmCode, then submits
 * the received code with confirmCode, whose success callback gets the server's device_code. The
 * network methods never store anything themselves; savePhone and saveDeviceCode keep the results
 * for getPhone and getDeviceCode. A response counts as success only when its JSON status is "1";
 * another status passes the server's message to the error callback, and transport, HTTP or parsing
 * failures pass an empty string.
 */
package com.evroren.recradio.chat.api.record

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.util.UuidHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

class UserPhoneApi {

    /**
     * One client instance serves both requests, so they share its connection pool and dispatcher.
     */
    private val httpClient: OkHttpClient = OkHttpClient()

    fun requestConfirmCode(
        phone: String,
        successCallback: () -> Unit,
        errorCallback: (errorMessage: String) -> Unit
    ) {
        val httpUrl = HttpUrl.parse(REQUEST_CONFIRM_CODE)
            ?.newBuilder()
            ?.addQueryParameter("phone", phone)
            ?.build()

        val request = Request.Builder()
            .url(httpUrl)
            .build()

        // Both callbacks run on an OkHttp worker thread rather than the caller's thread, so
        // callers that touch UI need to switch threads themselves.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // An empty string tells the caller there is no server message to show.
                errorCallback("")
            }

            override fun onResponse(call: Call, response: Response) {
                // Only HTTP 200 bodies are read; any other code drops the body and reports an
                // empty message.
                if (response.code() == 200) {
                    // A missing or non-JSON body becomes null, which obtainRequestCodeResponse
                    // turns into errorCallback("").
                    val responseJson = try { JSONObject(response.body()?.string()) } catch (e: Exception) { null }
                    obtainRequestCodeResponse(
                        successCallback,
                        errorCallback,
                        responseJson
                    )
                } else {
                    response.close()
                    errorCallback("")
                }
            }
        })
    }

    private fun obtainRequestCodeResponse(
        successCallback: () -> Unit,
        errorCallback: (errorMessage: String) -> Unit,
        responseJson: JSONObject?
    ) {
        try {
            if (responseJson == null) {
                // Throwing sends a null response into the same catch branch as any other
                // exception, giving one empty-message error path.
                throw NullPointerException()
            }
            // For example, {"status":"1"} calls successCallback, {"status":"0","message":"Wrong
            // phone"} calls errorCallback("Wrong phone"), and a missing status reads as "" and
            // also fails.
            if (TextUtils.equals(responseJson.optString("status"), SUCCESS_STATUS)) {
                successCallback()
            } else {
                errorCallback(responseJson.optString("message"))
            }
        } catch (e: Exception) {
            errorCallback("")

        }
    }

    fun confirmCode(
        phone: String,
        code: String,
        name: String,
        successCallback: (String) -> Unit,
        errorCallback: (errorMessage: String) -> Unit
    ) {
        Log.d(TAG, "confirm code with phone = $phone \n name = $name")
        val httpUrl = HttpUrl.parse(SEND_CONFIRM_CODE)
            ?.newBuilder()
            ?.addQueryParameter("code", code)
            ?.addQueryParameter("phone", phone)
            ?.addQueryParameter("name", name)
            ?.addQueryParameter("device_id", UuidHelper.getDeviceUuid())
            ?.build()

        // All parameters travel in the query string, so the POST body is just an empty byte array.
        val emptyBody = RequestBody.create(null, ByteArray(0))
        val request = Request.Builder()
            .url(httpUrl)
            .method("POST", emptyBody)
            .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                errorCallback("")
            }

            override fun onResponse(call: Call, response: Response) {
                // Unlike requestConfirmCode, the HTTP code is not checked here, so a non-200
                // response whose body is JSON still has its status field judged.
                try {
                    val responseJson = JSONObject(response.body()?.string())
                    obtainConfirmResponse(
                        successCallback,
                        errorCallback,
                        responseJson
                    )
                } catch (e: Throwable) {
                    Timber.e(e)
                    errorCallback("")
                }
            }
        })
    }

    private fun obtainConfirmResponse(
        successCallback: (String) -> Unit,
        errorCallback: (String) -> Unit,
        responseJson: JSONObject?
    ) {
        try {
            if (responseJson == null) {
                throw NullPointerException()
            }
            if (TextUtils.equals(responseJson.optString("status"), SUCCESS_STATUS)) {
                // optString returns "" when device_code is absent, so a success response without
                // it delivers an empty code.
                val code = responseJson.optString("device_code")
                successCallback(code)
            } else {
                errorCallback(responseJson.optString("message"))
            }
        } catch (e: Exception) {
            errorCallback("")
        }
    }

    fun savePhone(context: Context, phone: String) {
        Preferences.setPhone(context, phone)
    }

    fun getPhone(context: Context): String {
        return Preferences.getPhone(context) as String
    }

    fun saveDeviceCode(context: Context, deviceCode: String) {
        Preferences.setDeviceCode(context, deviceCode)
    }

    fun getDeviceCode(context: Context): String {
        return Preferences.getDeviceCode(context) as String
    }

    companion object {

        private const val TAG = "phone_api"

        private val BASE_URL = ApiClient.baseUrl("https://chat.service.example/api/")

        private val REQUEST_CONFIRM_CODE = BASE_URL + "confirm/phone/"
        private val SEND_CONFIRM_CODE = BASE_URL + "confirm/phone/code/"

        /**
         * optString turns a numeric 1 into the text "1", so both forms of the field match.
         */
        private const val SUCCESS_STATUS = "1"

    }

}
