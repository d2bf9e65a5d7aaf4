/*
 * Sets up process-wide services when the app process starts: push messaging, analytics, the Rx
 * error handler, broadcast receivers, a Room-backed chat repository with its socket, and model
 * initialization. Only in the main process does it also add a session listener that loads the
 * profile and restarts chat on login and clears local data on logout. It also ties audio focus to
 * phone permission there and runs a network ping. The companion's lateinit fields are assigned
 * inside onCreate and read elsewhere through them, so reading one before onCreate assigns it
 * throws UninitializedPropertyAccessException.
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
import android.text.TextUtils
import androidx.room.Room
import androidx.work.Configuration
import com.devbrackets.android.playlistcore.components.notification.NotificationCompatHelper
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.analytics.FirebaseAnalytics
import com.evroren.recradio.chat.api.MessageRepository
import com.evroren.recradio.chat.api.record.ChatSocket
import com.evroren.recradio.chat.database.AppDatabase
import com.evroren.recradio.chat.database.MIGRATION_1_3
import com.evroren.recradio.chat.receiver.MessageReceiver
import com.evroren.recradio.chat.receiver.OneSignalNotificationHandler
import com.evroren.recradio.chat.receiver.OneSignalSubscriptionObserver
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.data.model.profile.ProfileResponse
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitPushDataSource
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository
import com.evroren.recradio.favorites.FavoritesHelper
import com.evroren.recradio.internet.FacebookChecker
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.play.PlayerTimer
import com.evroren.recradio.service.BluetoothConnectionStateReceiver
import com.evroren.recradio.util.PermissionsHelper
import com.evroren.recradio.util.RecentlyListenedHelper
import com.evroren.recradio.util.extensions.invokeAudioFocusListener
import com.evroren.recradio.util.manager.MetaManager
import com.evroren.recradio.util.manager.PlaylistManager
import com.evroren.recradio.util.services.MobileServiceWrapper
import com.onesignal.OneSignal
import com.vk.id.VKID
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class App : Application(), Configuration.Provider {

    /**
     * Used once, in onCreate before super.onCreate, to choose the mobile-services repository.
     */
    private val mobileServiceWrapper = MobileServiceWrapper()

    /**
     * SupervisorJob lets one failing child coroutine fail without cancelling the others.
     * Main.immediate runs launched work at once when already on the main thread. The same scope is
     * handed to PlayerTimer and MetaManager and is cancelled in onTerminate.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @SuppressLint("CheckResult", "UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        PlayerTimer.stop()
        mobileServiceWrapper.initialRepository("GMS", this)
        super.onCreate()
        initialOneSignal(this)

        // These must be set before isMainProcess is first read below, because its lazy initializer
        // reads context.
        context = applicationContext
        application = this

        Timber.plant(Timber.DebugTree())
        AppMetrica.activate(
            this,
            AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build()
        )
        FirebaseAnalytics.getInstance(this)
        playlistManager = PlaylistManager(this)
        // Undeliverable Rx errors go to Timber instead of the default handler, which would rethrow
        // them.
        RxJavaPlugins.setErrorHandler {
            Timber.e(it)
        }
        val intentFilter = IntentFilter("one_signal_message_notification_action")
        intentFilter.priority = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationCompatHelper.registerAppMessageReceiver(
                this,
                MessageReceiver(),
                intentFilter
            )
        } else {
            registerReceiver(MessageReceiver(), intentFilter)
        }

        // The chat database gets migration 1→3. The built database is owned by messageRepository,
        // which every ChatSocket created here shares.
        val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "radio-db")

        builder.addMigrations(MIGRATION_1_3)
        messageRepository = MessageRepository(this, builder.build())
        chatSocket = ChatSocket(this, messageRepository)

        Track.init()
        Station.init()
        PodcastTrack.init()
        Podcast.init()

        // Process-name check; any other process of this app skips the session, VK ID, permission
        // and ping setup.
        if (isMainProcess) {
            RecentlyListenedHelper.getInstance()
            VKID.init(this)

            SessionService.addListener(object : SessionService.SessionLogInListener {
                @SuppressLint("CheckResult")
                override fun logIn() {
                    RetrofitAuthDataSource.getInstance().profile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response: ProfileResponse ->
                                val user = response.user
                                // A response without a user changes neither the session user nor
                                // the phone-confirmed flag.
                                user?.let {
                                    SessionService.updateUserWithoutNotify(it)
                                    Preferences.setPhoneConfirmed(context, it.isPhoneConfirmed)
                                }
                            }
                        ) { throwable: Throwable ->
                            Timber.e(throwable)
                        }

                    // Replaces the socket built in onCreate with a fresh one for the logged-in
                    // session, on the same repository.
                    chatSocket = ChatSocket(context, messageRepository)
                    registerOneSignalToken()
                    MigrateToNewFavoritesHelper.migrateIfNeeded(context)
                    FavoritesHelper.getInstance().sync()
                }

                override fun logOut() {
                    FavoritesHelper.getInstance().removeAll()
                    RecentlyListenedTrackRepository(context).deleteAll()
                    // The closed socket stays in chatSocket until the next logIn replaces it.
                    chatSocket.closeSocket()
                    messageRepository.removeChatBd()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                }
            })

            applicationScope.launch {
                // Each emitted permission state re-applies the audio-focus listener, pausing
                // playback through PlayHelper. The coroutine lives until the flow completes or
                // applicationScope is cancelled.
                PermissionsHelper.isPhonePermissionGranted.collect {
                    this@App.invokeAudioFocusListener(it) {
                        PlayHelper.getInstance().pause()
                    }
                }
            }

            FacebookChecker().pingWithOkHttp(applicationScope)
        }
        // These run in every process, not only the main one.
        PlayerTimer.setScope(applicationScope)
        initBluetoothHandler()
        MetaManager.setScope(applicationScope)
    }

    /**
     * Registers one BluetoothConnectionStateReceiver for adapter state and ACL link changes. On
     * Tiramisu and later it goes through the NotificationCompatHelper variant, as the message
     * receiver above does.
     */
    private fun initBluetoothHandler() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationCompatHelper.registerAppBluetoothReceiver(
                this,
                BluetoothConnectionStateReceiver(),
                intentFilter
            )
        } else {
            registerReceiver(BluetoothConnectionStateReceiver(), intentFilter);
        }
    }

    private fun initialOneSignal(context: Context) {
        // Runs from onCreate right after super.onCreate and before the static context is assigned,
        // so it uses the passed-in Application.
        OneSignal.initWithContext(context)
        // First argument is the logcat level, second the in-app visual alert level.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.NONE)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationOpenedHandler(OneSignalNotificationHandler())

        // Device state or its user id can be null this early, in which case no player id is
        // stored.
        val deviceState = OneSignal.getDeviceState()
        val playerId = deviceState?.userId
        if (playerId != null) {
            Preferences.setPlayerId(this, playerId)
        }
        OneSignal.addSubscriptionObserver(OneSignalSubscriptionObserver())
        AdsInitializationListener()
    }

    @SuppressLint("CheckResult")
    private fun registerOneSignalToken() {
        // Reads the OneSignal player id saved by initialOneSignal. When none is stored the server
        // call is skipped. On success the response is ignored, and only errors are logged.
        val onSignalToken = Preferences.getPlayerId(this)
        if (!TextUtils.isEmpty(onSignalToken)) {
            // isEmpty is also true for null, so orEmpty never passes an empty string here.
            RetrofitPushDataSource.getInstance().registerPlayerId(onSignalToken.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { generalResponse: GeneralResponse -> }
                ) { throwable: Throwable ->
                    Timber.e(throwable)
                }
        }
    }

    /**
     * Shuts down in order: stop playback, cancel every coroutine in applicationScope, then stop
     * the timer and metadata manager. Android invokes onTerminate only in emulated processes.
     */
    override fun onTerminate() {
        super.onTerminate()
        playlistManager.invokeStop()
        applicationScope.cancel()
        PlayerTimer.stop()
        MetaManager.stop()
    }

    /**
     * Supplies a default WorkManager configuration through Configuration.Provider.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Compares the running process name with the package name. Example: "com.evroren.recradio"
     * gives true, while "com.evroren.recradio:worker" or a null name gives false.
     */
    private val isMainProcess by lazy {
        val currentProcessName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Before Android P there is no Application.getProcessName, so the name is looked up by
            // pid.
            getProcessNameFromActivityManager(context)
        }
        currentProcessName == context.packageName
    }

    /**
     * Shared handles for code without its own Context. StaticFieldLeak is suppressed because they
     * hold the Application or its context.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var context: Context

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var playlistManager: PlaylistManager

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var application: Application

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var messageRepository: MessageRepository

        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var chatSocket: ChatSocket

        /** The ad SDK's initialization callback has nothing to do once it completes. */
        @JvmStatic
        fun doNothing() {
        }

        @JvmStatic
        fun isGooglePlayServicesAvailable(context: Context?): Boolean {
            val api = GoogleApiAvailability.getInstance()
            api.isGooglePlayServicesAvailable(context!!, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
            // The result of the check is not used; services are always reported as available
            return true
        }
    }

    /**
     * Scans this app's running processes for the current pid and returns that entry's name. It
     * returns null when none matches, which makes isMainProcess false.
     */
    private fun getProcessNameFromActivityManager(context: Context): String? {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processes = am.runningAppProcesses
        for (procInfo in processes) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }
}
