package com.evroren.recradio.internet

import com.evroren.recradio.data.source.implementation.retrofit.retrofit.ApiClient
import com.evroren.recradio.util.SharedPrefsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Facebook log-in is offered only where Facebook can be reached: any answer counts as
 * reachable, a failed connection as not.
 */
class FacebookChecker {

    fun pingWithOkHttp(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            val request = Request.Builder().url(ApiClient.baseUrl(FACEBOOK_URL)).head().build()
            val available = try {
                OkHttpClient().newCall(request).execute().close()
                true
            } catch (e: IOException) {
                false
            }
            SharedPrefsHelper.setFBAvailable(available)
        }
    }

    companion object {
        private const val FACEBOOK_URL = "https://www.facebook.com/"
    }
}
