/*
 * Serves station and podcast ads through two SDK instances behind the AdPlayer interface, picking
 * one by AdType. Each instance is preloaded at construction and feeds a listener that sets a
 * per-type ready flag, preloads again after completion, failure or no ad, and forwards
 * AdPlayerEvent and AdState notifications. Progress from the playing ad is kept in fields shared
 * by both types. Audio focus is requested once, and its return completes a skipped ad.
 */
package com.evroren.recradio.ad.player.pelrorio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import android.os.Handler
import com.evroren.recradio.ad.AdControllerOld
import com.evroren.recradio.ad.AdHelper
import com.evroren.recradio.ad.AdType
import com.evroren.recradio.ad.player.AdPlayer
import com.evroren.recradio.ad.player.AdPlayerEvent
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.ad.AdTimerOld
import com.pelrorio.adman.Adman
import com.pelrorio.adman.AdmanRequest
import com.pelrorio.adman.IAdman
import com.pelrorio.adman.Region
import com.pelrorio.adman.Type
import com.pelrorio.adman.event.AdmanEvent
import com.pelrorio.adman.voice.AdmanVoice
import com.pelrorio.vast.model.VASTCompanion

class PelrorioPlayer(private val context: Context) : AdPlayer(AdControllerOld.AdProvider.PELRORIO),
    OnAudioFocusChangeListener {

    /**
     * Set on READY, and cleared on start, completion, failure or no ad.
     */
    private var stationIsReady = false
    private var podcastIsReady = false
    private val stationAdman: IAdman
    private val podcastAdman: IAdman
    /**
     * Skipped ad type waiting for audio focus; null when none is pending.
     */
    private var playbackDelayed: AdType? = null
    /**
     * Shared by both ad types and never reset, so getAdState reports whichever values arrived
     * last.
     */
    private var duration = 0
    private var length = 0

    /**
     * Listeners are attached inside createAdman, so they exist before preload can deliver READY.
     */
    init {
        stationAdman = createAdman(PelrorioAdmanType.RADIO, AdType.STATION)
        podcastAdman = createAdman(PelrorioAdmanType.PODCAST, AdType.PODCAST)
        stationAdman.preload()
        podcastAdman.preload()
        initAudioManager()
    }

    @Suppress("DEPRECATION")
    private fun initAudioManager() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // API 26 and later need an AudioFocusRequest; older versions use the deprecated call,
        // hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this, Handler())
                .build();
            audioManager.requestAudioFocus(focusRequest)
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    // When focus comes back, a skipped ad is reloaded and reported as completed
    override fun onAudioFocusChange(focusChange: Int) {
        if(focusChange == AudioManager.AUDIOFOCUS_GAIN || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT){
            playbackDelayed?.let {
                onPreload(it)
                notifyPlayerEvent(AdPlayerEvent.COMPLETED, it)
                // Cleared after reporting so a later gain cannot complete the same ad twice.
                playbackDelayed = null
            }
        }
    }

    /**
     * The listener captures adType, so every event is reported under the type this instance
     * serves.
     */
    private fun createAdman(admanType: PelrorioAdmanType, adType: AdType): IAdman {
        val request = AdmanRequest.Builder()
            .setRegion(Region.EUROPE)
            .setSiteId(893)
            .setPlayerId(admanType.playerId)
            .setType(if (AdHelper.permissionRecordAudioDenied(context)) Type.AUDIO else Type.ANY)
            .build()
        val adman = Adman(context, request)
        adman.addListener(object : AdmanEvent.Listener {
            override fun onAdmanEvent(event: AdmanEvent) {
                when (event.type) {
                    AdmanEvent.Type.READY -> {
                        // The flag is set before notifying so listeners that call isReady see
                        // true.
                        onReady(adType, true)
                        notifyAdState(getAdState(adType), adType)
                        notifyPlayerEvent(AdPlayerEvent.READY, adType)
                    }
                    AdmanEvent.Type.STARTED -> {
                        // Replaced on each start; every tick stores progress, stamps the shared ad
                        // timer and publishes a new AdState.
                        adman.player.setProgressListener { duration, length ->
                            this@PelrorioPlayer.duration = duration
                            this@PelrorioPlayer.length = length
                            AdTimerOld.getInstance().updateLastAdTime()
                            notifyAdState(getAdState(adType), adType)
                        }
                        notifyPlayerEvent(AdPlayerEvent.STARTED, adType)
                    }
                    AdmanEvent.Type.SKIPPED -> {
                        // Kept so onAudioFocusChange can preload and report completion later.
                        playbackDelayed = adType
                        notifyPlayerEvent(AdPlayerEvent.SKIPED, adType)
                    }
                    AdmanEvent.Type.COMPLETED -> {
                        // In this branch and the two below, the ready flag stays false until the
                        // next READY.
                        onPreload(adType)
                        onReady(adType, false)
                        notifyPlayerEvent(AdPlayerEvent.COMPLETED, adType)
                    }
                    AdmanEvent.Type.NONE -> {
                        onReady(adType, false)
                        onPreload(adType)
                        notifyPlayerEvent(AdPlayerEvent.NONE, adType)
                    }
                    AdmanEvent.Type.FAILED -> {
                        onReady(adType, false)
                        onPreload(adType)
                        notifyPlayerEvent(AdPlayerEvent.FAILED, adType)
                    }
                    else -> {
                    }
                }
            }
        })
        // Bound before init calls preload.
        adman.bindModule(AdmanVoice(context))
        return adman
    }

    /**
     * Every AdType other than PODCAST, STATION included, uses the station instance.
     */
    private fun getAdman(adType: AdType) = when(adType){
        AdType.PODCAST -> podcastAdman
        else -> stationAdman
    }

    override fun onStart(adType: AdType) {
        // isReady stays false while this ad plays.
        onReady(adType, false)
        getAdman(adType).play()
    }

    override fun isReady(adType: AdType): Boolean {
        // Calls sendCanShow on each check but returns only the cached flag.
        getAdman(adType).sendCanShow()
        return if(AdType.STATION == adType) stationIsReady else podcastIsReady
    }

    override fun onResume(adType: AdType) {
        getAdman(adType).play()
    }

    override fun onPreload(adType: AdType) {
        getAdman(adType).preload()
    }

    override fun onPause(adType: AdType) {
        getAdman(adType).pause()
    }

    override fun onReset(adType: AdType) {
        getAdman(adType).reset()
    }

    override fun getName() = "pelrorio"

    /**
     * Fields taken from a missing ad or extension are null; duration and length come from the
     * shared progress fields.
     */
    override fun getAdState(adType: AdType): AdState {
        val adman = getAdman(adType)
        val currentAd = adman.currentAd
        return AdState(
            currentAd?.extensions?.get(CURRENT_AD_LINK_TEXT)?.value,
            currentAd?.videoClicks?.clickThrough,
            getBannerUrl(currentAd?.companions),
            duration.toLong(),
            length.toLong(),
            adman.vastDispatcher
        )
    }

    // Picks the companion banner with the largest area
    private fun getBannerUrl(companions: List<VASTCompanion>?): String? {
        // Companions of 300x250 and 728x90 give areas of 75000 and 65520, so the first URL wins;
        // ties keep the earlier one, and null, empty or all-zero-area input gives null.
        var result: String? = null
        var priority = 0
        companions?.forEach {
            val compPriority = it.height * it.width
            if(priority < compPriority) {
                priority = compPriority
                result = it.url
            }
        }
        return result
    }

    /**
     * Any type other than STATION writes the podcast flag.
     */
    fun onReady(adType: AdType, ready: Boolean){
        if(AdType.STATION == adType)
            stationIsReady = ready
        else
            podcastIsReady = ready
    }

    companion object {
        /**
         * Extension key for the ad's link text.
         */
        private const val CURRENT_AD_LINK_TEXT = "linkTxt"
    }
}
