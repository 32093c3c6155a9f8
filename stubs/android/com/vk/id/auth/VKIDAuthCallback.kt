/* Stand-in for the VK ID sign-in SDK (see ../VKID.kt): the outcome of an authorisation. */
package com.vk.id.auth

import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail

interface VKIDAuthCallback {
    fun onAuth(accessToken: AccessToken)
    fun onFail(fail: VKIDAuthFail)
}
