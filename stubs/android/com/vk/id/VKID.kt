/*
 * Stand-in for the VK ID sign-in SDK (com.vk.id.VKID). VK cannot be reached here, so an
 * authorisation ends at once in the callback's onFail.
 */
package com.vk.id

import android.content.Context
import com.vk.id.auth.VKIDAuthCallback

class VKID private constructor(private val context: Context) {

    fun authorize(callback: VKIDAuthCallback) {
        callback.onFail(VKIDAuthFail.FailedApiCall("VK ID cannot be reached"))
    }

    companion object {
        private var vkid: VKID? = null

        @JvmStatic
        fun init(context: Context) {
            vkid = VKID(context.applicationContext)
        }

        @JvmStatic
        val instance: VKID
            get() = vkid ?: throw IllegalStateException("VKID.init was not called")
    }
}
