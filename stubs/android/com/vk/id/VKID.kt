/*
 * Stand-in for the VK ID sign-in SDK (com.vk.id.VKID). VK cannot be reached here, so an
 * authorisation ends at once in the callback's onFail, unless a test has handed it the sign-in
 * to answer with (nextSignIn).
 */
package com.vk.id

import android.content.Context
import com.vk.id.auth.VKIDAuthCallback

class VKID private constructor(private val context: Context) {

    /** Set only by a test's own call; used by the next authorisation alone. */
    var nextSignIn: AccessToken? = null

    fun authorize(callback: VKIDAuthCallback) {
        val signIn = nextSignIn ?: return callback.onFail(VKIDAuthFail.FailedApiCall("VK ID cannot be reached"))
        nextSignIn = null
        callback.onAuth(signIn)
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
