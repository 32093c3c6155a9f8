/*
 * Adapts the ad SDK to the AdPlayer contract. On construction it creates an SDK instance,
 * subscribes this object to seven ad event names and requests the first ad. Lifecycle calls are
 * passed on only when the SDK reports the matching state. onReset tears the instance down and
 * builds a new one. onEventTriggered turns SDK events into AdPlayerEvent notifications and AdState
 * updates, which are read from the instance's current ad info.
 */
package com.evroren.recradio.ad.player.digitalbox

import android.content.Context

import com.evroren.recradio.ad.AdController
import com.evroren.recradio.ad.player.AdPlayer
import com.evroren.recradio.ad.player.AdPlayerEvent
import com.evroren.recradio.ad.player.AdState

import java.util.concurrent.TimeUnit

import ru.telvetro.sdk.DigitalBoxSdk
import ru.telvetro.sdk.ad.AdInfo
import ru.telvetro.sdk.request.AdRequest

class DigitalBoxPlayer(private val context: Context) : AdPlayer(AdController.AdProvider.DIGITALBOX),
        DigitalBoxSdk.EventListener {
    /**
     * Every use goes through safe calls, so while this is null each SDK call is skipped silently.
     */
    private var instance: DigitalBoxSdk? = null

    private final val DIGITALBOX_AD_INIT_URL = "https://daast.digitalbox.ru/vast/3364?puid1=874&&puid2=2&puid3=1&puid4=2&puid5=1&eid1=record&device_id=&android_id="
    private final val AD_APP_CODE = "YOUR_APP_CODE"
    private final val AD_APP_CODE_NO_GUI_MODE = "$AD_APP_CODE.nogui"

    init {
        // Must run before prepare, because prepare builds its request from the instance.
        createNewInstance()
        prepare(false)
    }

    /**
     * Registers the same seven event names that onReset unregisters; a new name needs a branch in
     * onEventTriggered and a matching unregister call.
     */
    private fun createNewInstance() {
        instance = DigitalBoxSdk.getInstance(AD_APP_CODE_NO_GUI_MODE)
        instance?.onCreate(context)
        instance?.initWithURL(DIGITALBOX_AD_INIT_URL)
        instance?.sdkMode
        instance?.registerListener("ru.telvetro.sdk.event.ad.loaded", this)
        instance?.registerListener("ru.telvetro.sdk.event.ad.started", this)
        instance?.registerListener("ru.telvetro.sdk.event.no.ad.available", this)
        instance?.registerListener("ru.telvetro.sdk.event.ad.load.error", this)
        instance?.registerListener("ru.telvetro.sdk.event.ad.completed", this)
        instance?.registerListener("ru.telvetro.sdk.event.ad.expired", this)
        instance?.registerListener("ru.telvetro.sdk.event.ad.tick", this)
    }

    private final val ACTION_CLICK = "ru.telvetro.sdk.action.click"

    override fun dispatchClick(context: Context) {
        instance?.runServiceAction(ACTION_CLICK)
    }

    override fun prepare(isPodcast: Boolean) {
        // With a null instance the builder and request stay null and load is skipped.
        val builder: AdRequest.Builder? = instance?.createAdBuilder(AD_APP_CODE_NO_GUI_MODE)
        val adRequest = builder?.build()
        instance?.load(adRequest)
    }

    final override fun onResume() {
        // Resumes only a paused ad, so calling this with nothing paused does nothing.
        if (instance?.isPaused == true) {
            instance?.resume()
        }
    }

    final override fun onStart() {
        // Plays only an ad that is already loaded; otherwise the loaded event starts playback
        // later if isPlaying is set.
        if (instance?.isLoaded == true) {
            instance?.play()
        }
    }

    final override fun onPause() {
        if (instance?.isPlaying == true) {
            instance?.pause()
        }
    }

    /**
     * Listeners are removed before destroy so the old instance stops calling back. No new ad is
     * requested here, so prepare must be called again after a reset.
     */
    final override fun onReset() {
        instance?.unregisterListener("ru.telvetro.sdk.event.ad.loaded", this)
        instance?.unregisterListener("ru.telvetro.sdk.event.ad.started", this)
        instance?.unregisterListener("ru.telvetro.sdk.event.no.ad.available", this)
        instance?.unregisterListener("ru.telvetro.sdk.event.ad.load.error", this)
        instance?.unregisterListener("ru.telvetro.sdk.event.ad.completed", this)
        instance?.unregisterListener("ru.telvetro.sdk.event.ad.expired", this)
        instance?.unregisterListener("ru.telvetro.sdk.event.ad.tick", this)
        instance?.destroy()
        createNewInstance()
    }

    override fun onEventTriggered(eventName: String?) {
        trace("onEventTriggered $eventName")
        when (eventName) {
            "ru.telvetro.sdk.event.ad.loaded" -> {
                // Covers playback that was requested before loading finished: the ad starts as
                // soon as it is ready.
                if (isPlaying) {
                    onStart()
                }
                updateAdState(getAdState())
                listener?.onPlayerEvent(AdPlayerEvent.READY)
            }
            "ru.telvetro.sdk.event.ad.started" -> {
                listener?.onPlayerEvent(AdPlayerEvent.STARTED)
            }
            "ru.telvetro.sdk.event.no.ad.available" -> {
                listener?.onPlayerEvent(AdPlayerEvent.NONE)
            }
            "ru.telvetro.sdk.event.ad.load.error" -> {
                listener?.onPlayerEvent(AdPlayerEvent.FAILED)
            }
            "ru.telvetro.sdk.event.ad.expired" -> {
                // An expired ad is silently replaced by a new request, and the listener is not
                // told.
                prepare(false)
            }
            "ru.telvetro.sdk.event.ad.completed" -> {
                listener?.onPlayerEvent(AdPlayerEvent.COMPLETED)
            }
            "ru.telvetro.sdk.event.ad.tick" -> {
                // Each tick pushes fresh progress taken from the current ad info.
                updateAdState(getAdState())
            }
        }
    }

    override fun getName() = "digitalbox"

    /**
     * The SDK times are converted from seconds to milliseconds, so a timePlayed of 15 becomes
     * 15000. Missing info gives 0 for both times and null text, link and banner.
     */
    final override fun getAdState(): AdState {
        val info: AdInfo? = instance?.adInfo
        return AdState(
                info?.text,
                info?.link,
                info?.banner,
                TimeUnit.SECONDS.toMillis(info?.timePlayed ?: 0),
                TimeUnit.SECONDS.toMillis(info?.duration ?: 0)
        )
    }

}
