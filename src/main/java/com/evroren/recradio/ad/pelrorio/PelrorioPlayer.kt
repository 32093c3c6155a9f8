/*
 * Wraps the Pelrorio Adman SDK as an AdPlayer. The constructor builds one Adman for the RADIO
 * player id, starts a preload and requests audio focus. From then on the SDK's event listener
 * drives the state: it sets the isReady, adIsLoading and adWasStarted flags and forwards player
 * events to the base class. onStart, startAndWait and forceSkipAd steer playback and skipping. Ad
 * views are bound to the SDK only while an ad is playing and an Activity is available, and are
 * torn down on disconnect, while getAdState assembles text, link, banner and timing for the UI
 * from the current ad.
 */
package com.evroren.recradio.ad.pelrorio

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import com.evroren.recradio.App
import com.evroren.recradio.ad.AdController
import com.evroren.recradio.ad.AdTimer
import com.evroren.recradio.ad.AdType
import com.evroren.recradio.ad.pelrorio.views.CustomAdmanVideoView
import com.evroren.recradio.ad.pelrorio.views.CustomDefaultAdmanView
import com.evroren.recradio.ad.player.AdPlayer
import com.evroren.recradio.ad.player.AdPlayerEvent
import com.evroren.recradio.ad.player.AdState
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.ActivityProvider
import com.evroren.recradio.util.subscription.SubscriptionHelper
import com.pelrorio.adman.Adman
import com.pelrorio.adman.AdmanRequest
import com.pelrorio.adman.IAdman
import com.pelrorio.adman.Region
import com.pelrorio.adman.Type
import com.pelrorio.adman.event.AdmanEvent
import com.pelrorio.adman.voice.AdmanVoice
import com.pelrorio.vast.model.VASTCompanion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs
import kotlin.math.max
import timber.log.Timber

class PelrorioPlayer(
    private val context: Context
) : AdPlayer(AdController.AdProvider.PELRORIO), AudioManager.OnAudioFocusChangeListener {
    /**
     * Activity handed in through onConnectActivity and cleared on pause and disconnect;
     * attachViews falls back to it when ActivityProvider has no current activity.
     */
    private val activityState = MutableStateFlow<Activity?>(null)

    private var adman: Adman? = null
    private var admanView: CustomDefaultAdmanView? = null
    private var admanViewVideo: CustomAdmanVideoView? = null
    /**
     * Ad type whose completion waits for audio focus; onAudioFocusChange consumes it and clears
     * it.
     */
    private var playbackDelayed: AdType? = null
    private var hasAttachedView = false
    /**
     * Set by forceSkipAd so the next SKIPPED event is reported as FORCE_SKIPPED, then cleared.
     */
    private var forceSkipped = false
    /**
     * Set true only on READY and false on every terminal event and in onStart; isReady returns it.
     */
    private var isReady = false
    /**
     * Set by startAndWait so the READY handler starts the ad as soon as it has loaded.
     */
    private var startOnLoaded = false
    private var lastPlayAd = 0L
    /**
     * Guards onPreload against a second preload while one is in flight; READY, FAILED and NONE
     * clear it.
     */
    private var adIsLoading = false
    /**
     * Timing values stored by updateStartedState and reported through getAdState.
     */
    private var duration = 0
    private var length = 0

    /**
     * Builds an Adman request for the given player id and registers one listener that maps SDK
     * events to this player's flags and to base-class notifications. The adType is captured, so
     * every event from this instance is reported under it.
     */
    private fun createAdman(adManType: PelrorioAdmanType, adType: AdType): Adman {
        val builder = AdmanRequest.Builder()
        Timber.v("adman createAdman called isDebug false")
        builder.setRegion(Region.ADFOX)
        builder.setSiteId(893)
        builder.setPlayerId(adManType.playerId)
        Timber.v("adman createAdman id 893")
        builder.setType(Type.ANY)
        val request = builder.build()
        val adman = Adman(context, request)
        adman.dispatcher.addListener(AdmanEvent.TYPE) { event ->
            Timber.v("admanInfo: event: ${event.type}: ${activityState.value}")
            when (event.type) {
                // Pauses the app's own playback unless AdController already reports playing. The
                // ad is then skipped at once when no preroll is due or the user is premium; that
                // skip arrives later as SKIPPED.
                AdmanEvent.Type.STARTED -> {
                    if (App.playlistManager.isPlaying && !AdController.getInstance().isPlaying)
                        PlayHelper.getInstance().pause()
                    adWasStarted = true
                    attachViews()
                    if (!AdTimer.getInstance().isNeedToShowPreroll || SubscriptionHelper.isPremium)
                        adman.skip()
                    adman.addListener { }
                    notifyPlayerEvent(AdPlayerEvent.STARTED, adType)
                }

                // A skip triggered by forceSkipAd is reported as FORCE_SKIPPED without touching
                // the last ad time; any other skip counts as a shown ad for AdTimer.
                AdmanEvent.Type.SKIPPED -> {
                    onReady(adType, false)
                    adWasStarted = false
                    if (forceSkipped) {
                        forceSkipped = false
                        notifyPlayerEvent(AdPlayerEvent.FORCE_SKIPPED, adType)
                    } else {
                        notifyPlayerEvent(AdPlayerEvent.SKIPPED, adType)
                        AdTimer.getInstance().updateLastAdTime()
                    }
                }

                // Failures are timed and reported only when the ad had already started; a failed
                // load just clears readiness and the loading guard, so onPreload can try again.
                AdmanEvent.Type.FAILED -> {
                    onReady(adType, false)
                    adIsLoading = false
                    if (adWasStarted) {
                        lastPlayAd = System.currentTimeMillis()
                        AdTimer.getInstance().updateLastAdTime()
                        notifyPlayerEvent(AdPlayerEvent.FAILED, adType)
                    }
                    adWasStarted = false
                }

                // adIsLoading is cleared first so a later onPreload can load again; a pending
                // startAndWait request is consumed here exactly once.
                AdmanEvent.Type.READY -> {
                    adIsLoading = false
                    onReady(adType, true)
                    notifyAdState(getAdState(adType), adType)
                    notifyPlayerEvent(AdPlayerEvent.READY, adType)
                    if (startOnLoaded) {
                        startOnLoaded = false
                        onStart(adType)
                    }
                }

                AdmanEvent.Type.COMPLETED -> {
                    adWasStarted = false
                    lastPlayAd = System.currentTimeMillis()
                    onReady(adType, false)
                    notifyPlayerEvent(AdPlayerEvent.COMPLETED, adType)
                    AdTimer.getInstance().updateLastAdTime()
                }

                AdmanEvent.Type.ALMOST_COMPLETE -> {}
                AdmanEvent.Type.PREPARE -> {}
                // NONE resets the same flags as a failed load and is forwarded as NONE.
                AdmanEvent.Type.NONE -> {
                    adWasStarted = false
                    adIsLoading = false
                    onReady(adType, false)
                    notifyPlayerEvent(AdPlayerEvent.NONE, adType)
                }
            }
        }
        attachViews()
        // The voice module is bound once per Adman, whereas attachViews rebinds the view modules
        // for each activity.
        adman.bindModule(AdmanVoice(context))
        return adman
    }

    override fun getName(): String {
        return "pelrorio"
    }

    /**
     * Runs at construction: the RADIO Adman starts loading immediately, so adIsLoading is set
     * right after preload().
     */
    init {
        Timber.v("AdController player inited")
        adman = createAdman(PelrorioAdmanType.RADIO, AdType.STATION)
        adman?.preload()
        adIsLoading = true
        initAudioManager()
    }

    private var adWasStarted = false

    /**
     * Stores length and duration for getAdState, marks the ad time in AdTimer and pushes a fresh
     * AdState.
     */
    private fun updateStartedState(adType: AdType, length: Int, duration: Int) {
        this.duration = duration
        this.length = length
        AdTimer.getInstance().updateLastAdTime()
        notifyAdState(getAdState(adType), adType)
        Timber.v("adman_status: state: started: ${activityState.value} ${App.playlistManager.isPlaying}")
    }

    /**
     * True when two sizes differ by at most 10% of the larger; a negative size gives false.
     * Example: 300 and 280 differ by 20 against a limit of 30, so true; 300 and 250 differ by 50,
     * so false.
     */
    private fun areSidesWithin10Percent(side1: Double, side2: Double): Boolean {
        if (side1 < 0 || side2 < 0) {
            return false
        }
        val difference = abs(side1 - side2)
        return difference <= max(side1, side2) * 0.1
    }

    /**
     * Chooses the companion banner: the largest near-square one by area, otherwise the largest of
     * any shape. Zero area never wins, ties keep the earlier entry, and a null or empty list
     * yields null. Example: 300x250 (75000) and 240x240 (57600) give the 240x240 URL.
     */
    private fun getBannerUrl(companions: List<VASTCompanion>?): String? {
        var url1: String? = null
        var max1 = 0
        var url2: String? = null
        var max2 = 0
        companions?.forEach {
            val square = if (areSidesWithin10Percent(
                    it.width.toDouble(),
                    it.height.toDouble()
                )
            ) it.width * it.height else 0
            if (max1 < square) {
                url1 = it.url
                max1 = square
            }
            if (max2 < it.width * it.height) {
                url2 = it.url
                max2 = it.width * it.height
            }
        }
        return url1 ?: url2
    }

    /**
     * Returns empty text for null and strips one fixed leading label when present, leaving any
     * other text unchanged.
     */
    private fun removeAdText(input: String?): String {
        if (input == null) {
            return ""
        }
        return input.removePrefix("Реклама. ")
    }

    /**
     * With the stored activity dropped, attachViews can only use ActivityProvider until an
     * activity reconnects.
     */
    override fun onPause(adType: AdType) {
        Timber.v("adCallback: onPause")
        activityState.value = null
        adman?.pause()
    }

    /**
     * Loads only when the Adman has no valid VAST and no load is in flight, so repeated calls do
     * not stack preloads.
     */
    override fun onPreload(adType: AdType) {
        Timber.v("adCallback: onPreload")
        adman?.let {
            if (!it.hasValidVAST() && !adIsLoading) {
                adIsLoading = true
                it.preload()
            }
        }

    }

    override fun onReset(adType: AdType) {
        Timber.v("adCallback: onReset")
        adman?.reset()
    }

    /**
     * Views are attached before play(), but attachViews binds only once the Adman reports
     * isPlaying.
     */
    override fun onResume(adType: AdType) {
        Timber.v("adCallback: onResume")
        attachViews()
        adman?.play()
    }

    private fun onReady(adType: AdType, ready: Boolean) {
        isReady = ready
    }

    /**
     * Within 300000 ms (five minutes) of ActivityProvider's launch time the ad is always skipped.
     * After that it plays only when AdTimer wants a preroll and the user is not premium, with app
     * playback paused first; otherwise it is skipped.
     */
    override fun onStart(adType: AdType) {
        Timber.v("adman_status:" +
                    " fun: onStart: isNeedToShowPreroll ${AdTimer.getInstance().isNeedToShowPreroll}; ${System.currentTimeMillis() - lastPlayAd}")
        if (System.currentTimeMillis() - ActivityProvider.getLaunchedAt() < 300000)
            adman?.skip() else
            if (AdTimer.getInstance().isNeedToShowPreroll && !SubscriptionHelper.isPremium) {
                if (App.playlistManager.isPlaying) PlayHelper.getInstance().pause()
                onReady(adType, false)
                // Readiness is cleared before play() so that isReady reports false while this ad
                // is in use.
                adman?.play()
                attachViews()
            } else adman?.skip()
    }

    /**
     * Arms startOnLoaded and triggers a STATION preload; the READY handler then calls onStart.
     */
    override fun startAndWait() {
        startOnLoaded = true
        onPreload(AdType.STATION)
        Timber.v("startAndWait: $adman, $hasAttachedView")
    }

    /**
     * Binds a fresh banner view and video view to the Adman, replacing any previous pair. It does
     * so only while an ad is playing and an activity is available from ActivityProvider or
     * activityState.
     */
    private fun attachViews() {
        val activity = ActivityProvider.getActivity() ?: activityState.value
        if (adman?.isPlaying == true && activity != null) {
            detachViews(adman)
            admanView = CustomDefaultAdmanView(activity)
            admanViewVideo = CustomAdmanVideoView(activity)
            adman?.bindModule(admanViewVideo)
            admanView?.let { adman?.bindModule(it) }
            hasAttachedView = true
            admanViewVideo?.show()
        }
    }

    /**
     * compareAndSet keeps the first connected activity until pause or disconnect clears it.
     */
    override fun onConnectActivity(activity: Activity) {
        Timber.v("onConnectActivity: onConnectActivity called ${activity::class.simpleName}")
        activityState.compareAndSet(null, activity)
        attachViews()
    }

    override fun onDisconnectActivity() {
        Timber.v("onConnectActivity: onDisconnectActivity called")
        activityState.value = null
        detachViews(adman)
    }

    /**
     * Closes and unbinds both views only when a pair was attached, then nulls them so that
     * attachViews starts clean.
     */
    private fun detachViews(adman: IAdman?) {
        Timber.v("views: detachViews: ${adman}; ${hasAttachedView}")
        if (adman != null && hasAttachedView) {
            admanView?.close()
            admanViewVideo?.close()
            adman.unbindModule(admanView)
            adman.unbindModule(admanViewVideo)
            admanView = null
            admanViewVideo = null
            hasAttachedView = false
        }
    }

    /**
     * Signals the SDK that an ad may be shown, logging and ignoring any exception, and returns the
     * flag kept by the event listener.
     */
    override fun isReady(adType: AdType): Boolean {
        Timber.v("adCallback: isReady")
        try {
            adman?.sendCanShow()
        } catch (e: Exception) {
            Timber.v("handle isReady exception: $e")
        }
        return isReady
    }

    /**
     * The flag must be set before skip() so that the resulting SKIPPED event sees it.
     */
    override fun forceSkipAd() {
        forceSkipped = true
        adman?.skip()
    }

    /**
     * Builds the UI state from the current ad: link text from the linkTxt extension with its label
     * removed, the click-through link, a banner from the companions, and the stored timing. The
     * ad-derived parts are null when there is no current ad.
     */
    override fun getAdState(adType: AdType): AdState {
        val adText = if (adman?.currentAd?.extensions?.containsKey(CURRENT_AD_LINK_TEXT) == true) {
            removeAdText(adman?.currentAd?.extensions?.get(CURRENT_AD_LINK_TEXT)?.value)
        } else {
            null
        }
        val adLink = adman?.currentAd?.videoClicks?.clickThrough
        val bannerUrl = if (adman?.currentAd?.companions != null) {
            getBannerUrl(adman?.currentAd?.companions)
        } else {
            null
        }

        return AdState(
            adText, adLink,
            bannerUrl,
            duration.toLong(), length.toLong(), adman?.vastDispatcher
        )
    }

    /**
     * Requests audio focus only below API 31. API 26 to 30 use an AudioFocusRequest for
     * media/music that accepts delayed gain; older versions use the stream-based call with
     * transient gain. This class is the listener either way.
     */
    private fun initAudioManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val focusRequest: AudioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
                    val playbackAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                    setAudioAttributes(playbackAttributes)
                    setAcceptsDelayedFocusGain(true)
                    // Handler() ties the focus callbacks to the looper of the thread running the
                    // constructor.
                    setOnAudioFocusChangeListener(this@PelrorioPlayer, Handler())
                    build()
                }
            audioManager.requestAudioFocus(focusRequest)
        } else {
            // request AudioFocus for all devices running API 25 (Nougat) and below
            audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }

    /**
     * On gaining focus, a pending delayed ad type is preloaded again and reported as COMPLETED,
     * then cleared; other focus changes are ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE, AudioManager.AUDIOFOCUS_GAIN -> {
                playbackDelayed?.also {
                    onPreload(it)
                    notifyPlayerEvent(AdPlayerEvent.COMPLETED, it)
                }
                playbackDelayed = null
            }
        }
    }

    companion object {
        /**
         * Key of the current ad's extension that holds the link text.
         */
        private const val CURRENT_AD_LINK_TEXT = "linkTxt"
    }
}
