/* Stand-in for the VK ID sign-in SDK (com.vk.id.VKID): initialisation keeps the application context. */
package com.vk.id

import android.content.Context

class VKID {
    companion object {
        private var context: Context? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }
    }
}
