/*
 * Sets up process-wide state when the app process starts. onCreate starts push, analytics, image
 * loading, the chat database and socket, and the Bluetooth and message receivers. Only in the main
 * process does it then wire login and logout handling and start background work. Other code
 * reaches the shared objects through the companion's lateinit fields, which stay unset until
 * onCreate assigns them. Coroutine work runs in applicationScope, which onTerminate cancels along
 * with stopping the playlist and timer.
 */
package com.evroren.recradio

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log

import androidx.room.Room

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.analytics.FirebaseAnalytics
import com.evroren.recradio.chat.api.MessageRepository
import com.evroren.recradio.chat.api.record.ChatSocket
import com.evroren.recradio.chat.database.AppDatabase
import com.evroren.recradio.chat.database.MIGRATION_1_3
import com.evroren.recradio.chat.receiver.MessageReceiver
import com.evroren.recradio.chat.receiver.OneSignalNotificationHandler
import com.evroren.recradio.chat.receiver.OneSignalSubscriptionObserver
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPushDataSource
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository
import com.evroren.recradio.favorites.FavoritesHelper
import com.evroren.recradio.internet.FacebookChecker
import com.evroren.recradio.internet.InternetManager
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.play.PlayerTimer
import com.evroren.recradio.service.BluetoothConnectionStateReceiver
import com.evroren.recradio.util.ActivityProvider
import com.evroren.recradio.util.DeviceCodeHelper
import com.evroren.recradio.util.PermissionsHelper
import com.evroren.recradio.util.RecentlyListenedHelper
import com.evroren.recradio.util.extensions.invokeAudioFocusListener
import com.evroren.recradio.util.manager.MetadataManager
import com.evroren.recradio.util.manager.PlaylistManager
import com.evroren.recradio.util.services.MobileServiceWrapper
import com.onesignal.y
import com.vk.id.VKID

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import androidx.work.Configuration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import unnamed.AnalyticsHolder

class App : Application(), Configuration.Provider {
    /**
     * SupervisorJob keeps one failing child coroutine, such as the permission collector, from
     * cancelling the others. Main.immediate runs a launch at once when the caller is already on
     * the main thread instead of posting it.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val mobileServiceWrapper = MobileServiceWrapper()

    /**
     * Evaluated on first read, which happens in onCreate after the companion context is set;
     * reading it earlier would throw because context is lateinit. A null process name compares
     * unequal, so that case counts as not the main process.
     */
    private val isMainProcess by lazy {
        val processName =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getProcessName()
            } else {
                getProcessNameFromActivityManager(context)
            }

        processName == context.packageName
    }

    /**
     * Finds this process's name by matching its pid among the running app processes, and returns
     * null when no entry matches.
     */
    private fun getProcessNameFromActivityManager(context: Context): String? {
        val pid = Process.myPid()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }

    private fun initBluetoothHandler() {
        val intentFilter = android.content.IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        // API 33 and later register with the not-exported flag, so these broadcasts come only from
        // the system or this app. Older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(
                    BluetoothConnectionStateReceiver(),
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            this.registerReceiver(
                    BluetoothConnectionStateReceiver(),
                intentFilter
            )
        }
    }

    /**
     * Runs the push setup calls in order, then copies the current player id into Preferences,
     * where registerOneSignalToken reads it. A null state or id leaves the stored value as it was.
     * The subscription observer is added last.
     */
    private fun initialOneSignal(context: Context) {
        y.A(context)
        y.j0 = 6
        y.i0 = 1
        y.Q("YOUR_ONESIGNAL_APP_ID")
        y.l = OneSignalNotificationHandler()
        if (y.m) y.f()

        val state = y.m()
        val playerId: String? = state?.playerId
        playerId?.let { Preferences.setPlayerId(context = this, playerId = it) }
        y.b(OneSignalSubscriptionObserver())
    }

    /**
     * Sends the stored player id to the push backend only when it is neither null nor empty;
     * otherwise no request is made. The Disposable is dropped, hence the CheckResult suppression,
     * and a failure is only logged.
     */
    @SuppressLint("CheckResult")
    fun registerOneSignalToken() {
        val playerId = Preferences.getPlayerId(this)
        if (!TextUtils.isEmpty(playerId)) {
            RetrofitPushDataSource.getInstance()
                    .registerPlayerId(playerId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { },
                        { Timber.e(it) }
                )
        }
    }

    /**
     * WorkManager takes this configuration from the Application. With a minimum level of
     * Log.ASSERT, its logging below assert level is suppressed.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().setMinimumLoggingLevel(Log.ASSERT).build()
    }

    @SuppressLint("CheckResult", "UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        PlayerTimer.stop()

        // Runs before super.onCreate, so the repository is chosen before any other setup in this
        // method.
        mobileServiceWrapper.initialRepository("GMS", this)
        super.onCreate()
        // Called before the companion context is assigned, so setup inside must use the passed
        // context rather than App.context.
        initialOneSignal(this)

        // Must come before every use of App.context below, including the lazy isMainProcess check
        // and the session listener.
        context = applicationContext
        application = this

        Timber.plant(Timber.DebugTree())
        // The image views (SimpleDraweeView) need Fresco started; its Java pipeline needs no native code
        Fresco.initialize(this, null, null, false)
        registerActivityLifecycleCallbacks(ActivityProvider)
        InternetManager(this).registerCallback()
        val config: AppMetricaConfig = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        AppMetrica.activate(this, config)
        AppMetrica.enableActivityAutoTracking(applicationContext as Application)
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        playlistManager = PlaylistManager(this)

        // Global handler for Rx errors that have no subscriber to receive them
        RxJavaPlugins.setErrorHandler { Timber.e(it) }

        // Only broadcasts carrying OneSignalNotificationHandler.ACTION reach MessageReceiver.
        // Priority 0 is the default position for ordered delivery.
        val intentFilterSent = IntentFilter(OneSignalNotificationHandler.ACTION)
        intentFilterSent.priority = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                    MessageReceiver(),
                intentFilterSent,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                    MessageReceiver(),
                intentFilterSent
            )
        }

        // Room upgrades a version 1 database to version 3 with MIGRATION_1_3. No destructive
        // fallback is set, so a stored version with no migration path makes Room throw when the
        // database is opened.
        val db: AppDatabase = Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java, "radio-db"
        ).addMigrations(MIGRATION_1_3).build()
        // The repository is built first because ChatSocket takes it as an argument.
        messageRepository = MessageRepository(this, db)
        chatSocket = ChatSocket(this, messageRepository)

        // These init calls run in every process, before the main-process check.
        Track.init()
        Station.init()

        PodcastTrack.init()
        Podcast.init()

        // Login wiring, the device code request, the permission collector and the ping run only
        // when the process name equals the package name.
        if (isMainProcess) {
            // Creates the helper instance eagerly
            RecentlyListenedHelper.getInstance()

            VKID.init(this)
            SessionService.addListener(
                    object : SessionService.SessionLogInListener {
                        override fun logIn() {
                            // Refreshes the profile after login. A response with a null user
                            // changes nothing. Otherwise the session user is replaced without
                            // notifying listeners, and the phone-confirmed flag is saved.
                            RetrofitAuthDataSource.getInstance()
                                    .profile()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { response ->
                                            val user = response.user
                                            if (user != null) {
                                                SessionService.updateUserWithoutNotify(user)
                                                Preferences.setPhoneConfirmed(context, user.isPhoneConfirmed())
                                            }
                                        },
                                        { Timber.e(it) }
                                )

                            // A new socket replaces the companion field on each login and reuses
                            // the same repository.
                            chatSocket =
                                    ChatSocket(context, Companion.messageRepository)
                            registerOneSignalToken()
                            MigrateToNewFavoritesHelper.migrateIfNeeded(Companion.context)
                            FavoritesHelper.getInstance().sync()
                        }

                        // Clears per-user data on logout: favorites, recently listened tracks, the
                        // chat socket connection and the chat database.
                        override fun logOut() {
                            FavoritesHelper.getInstance().removeAll()
                            val recentlyListenedRepository = RecentlyListenedTrackRepository(context)
                            recentlyListenedRepository.deleteAll()
                            chatSocket.closeSocket()
                            // subscribe() has no error callback, so a failure here goes to
                            // RxJava's global error handler set above and is logged through
                            // Timber.
                            messageRepository.removeChatDb()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                        }
                    }
            )

            // There is no subscribeOn here, so the thread it runs on depends on how
            // requestIfNeeded builds its source. Errors are only logged.
            DeviceCodeHelper.requestIfNeeded()
                .subscribe(
                    {},
                    { Timber.e(it) }
                )

            // Collects the phone permission flow for as long as applicationScope lives. Each
            // emission passes the granted flag to invokeAudioFocusListener, along with a callback
            // that pauses playback.
            applicationScope.launch {
                PermissionsHelper.isPhonePermissionGranted().collect { granted ->
                    this@App.invokeAudioFocusListener(granted) {
                        PlayHelper.getInstance().pause()
                    }
                }
            }

            val facebookChecker = FacebookChecker()
            facebookChecker.pingWithOkHttp(applicationScope)
        }

        // The timer and metadata manager get the app scope in every process, so their coroutines
        // end when onTerminate cancels it.
        PlayerTimer.setScope(applicationScope)
        initBluetoothHandler()
        MetadataManager.setScope(applicationScope)
    }

    /**
     * Stops the playlist before cancelling the scope, then stops the timer that was given that
     * scope.
     */
    override fun onTerminate() {
        super.onTerminate()
        playlistManager.invokeStop()

        applicationScope.cancel()
        PlayerTimer.stop()
    }

    companion object {
        /**
         * Reassigned on each login, so anyone holding an older reference keeps the previous
         * socket.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var chatSocket: ChatSocket

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        lateinit var application: Application

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var messageRepository: MessageRepository

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var playlistManager: PlaylistManager

        /**
         * Returns true only when the result is ConnectionResult.SUCCESS. Any other status, such as
         * missing or outdated services, gives false.
         */
        @JvmStatic
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            return googleApiAvailability.isGooglePlayServicesAvailable(context) ==
                    ConnectionResult.SUCCESS
        }
    }
}
