/*
 * Posts a recorded file as a multipart form to the chat/audio endpoint. The url string from the
 * JSON answer, or the failure, comes back through the two callbacks.
 */
package com.evroren.recradio.chat.api.record

import android.content.Context
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Uploads a voice message before the socket posts it; the server answers the file's address.
 */
class AudioApi(val context: Context) {

    private val httpClient: OkHttpClient = OkHttpClient()

    /**
     * Callbacks run on an OkHttp background thread.
     */
    fun uploadFile(file: File, successCallback: (String) -> Unit, errorCallback: (Throwable) -> Unit) {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("audio", file.name, RequestBody.create(MediaType.get("audio/mp4"), file))
            .build()
        val request = Request.Builder()
            .url(ApiClient.baseUrl(BASE_URL) + "chat/audio")
            .header("device_code", Preferences.getDeviceCode(context) ?: "")
            .post(body)
            .build()
        httpClient.newCall(request).enqueue(object : Callback {
            // Network failures, such as no connection or a timeout, arrive here.
            override fun onFailure(call: Call, e: IOException) {
                errorCallback(e)
            }

            // Every answer is parsed whatever its status; a body that is not JSON with a url
            // string throws and reaches errorCallback instead.
            override fun onResponse(call: Call, response: Response) {
                try {
                    successCallback(JSONObject(response.body()?.string()).getString("url"))
                } catch (e: Exception) {
                    errorCallback(e)
                }
            }
        })
    }

    companion object {
        private const val BASE_URL = "https://chat.service.example/api/"
    }
}
