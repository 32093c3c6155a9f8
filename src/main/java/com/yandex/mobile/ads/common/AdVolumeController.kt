/*
 * Holds one shared AdVolumeController, built in its companion; the private constructor blocks any
 * other instance.
 */
package com.yandex.mobile.ads.common

import androidx.annotation.MainThread

@MainThread
class AdVolumeController private constructor() {

    companion object {
        val instance = AdVolumeController()
    }
}
