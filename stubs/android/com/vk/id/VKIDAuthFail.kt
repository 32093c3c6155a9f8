/* Stand-in for the VK ID sign-in SDK (see VKID.kt): why an authorisation failed. */
package com.vk.id

sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
    class FailedApiCall(description: String) : VKIDAuthFail(description)
}
