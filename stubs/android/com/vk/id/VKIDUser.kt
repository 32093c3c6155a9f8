/* Stand-in for the VK ID sign-in SDK (see VKID.kt): the authorised user's data. */
package com.vk.id

class VKIDUser(val email: String?)
