/* Stand-in for the VK ID sign-in SDK (see VKID.kt): the token of an authorised user. */
package com.vk.id

class AccessToken(val token: String, val userData: VKIDUser)
