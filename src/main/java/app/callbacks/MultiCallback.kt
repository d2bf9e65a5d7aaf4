package app.callbacks

import android.os.Bundle
import android.os.Trace
import android.text.TextUtils

import androidx.media3.common.AudioAttributes
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.appevents.codeless.CodelessManager
// Left out of the build (README): import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.GetTokenLoginMethodHandler
// Left out of the build (README): import com.facebook.login.`GetTokenLoginMethodHandler$complete$1`
import com.facebook.login.LoginClient
// Left out of the build (README): import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
// Left out of the build (README): import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
// Left out of the build (README): import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.evroren.recradio.activity.history.fragment.page.StationHistoryPageFragmentPresenter
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragmentPresenter
import com.evroren.recradio.activity.main.fragment.search.page.SearchPageFragmentPresenter
import com.evroren.recradio.auth.RegistrationUtils
import com.evroren.recradio.chat.api.record.ChatSocket
import com.evroren.recradio.chat.database.UnsentMessage
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.recycler.item.playlist.track.TrackItem
import com.evroren.recradio.util.TracksBottomSheetHelper
// Left out of the build (README): import com.evroren.recradio.util.sheet.BottomSheetItem
// Left out of the build (README): import com.yandex.div.core.expression.ExpressionsRuntimeProvider
// Left out of the build (README): import com.yandex.div.core.view2.Div2View
// Left out of the build (README): import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
// Left out of the build (README): import com.yandex.div.core.view2.errors.ErrorCollector
// Left out of the build (README): import com.yandex.div.data.StoredValue
// Left out of the build (README): import com.yandex.div.evaluable.StoredValueProvider
// Left out of the build (README): import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView

// Left out of the build (README): import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
// Left out of the build (README): import io.appmetrica.analytics.impl.x9
// Left out of the build (README): import io.appmetrica.analytics.impl.xe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import java.io.File

import org.json.JSONObject

/**
 * One class serves many single-method callbacks. kind matters only in methods with several
 * branches. The other methods ignore kind and assume first and second have the types they cast to.
 */
class MultiCallback(val kind: Int, val first: Any?, val second: Any?):
    /* Left out of the build (README): clauses of library internals and of callbacks that are
       lambdas now; their methods below are left out with them.
    SingleOnSubscribe<Any?>,
    GraphRequest.GraphJSONObjectCallback,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    ListenerSet.Event<AnalyticsListener>,
    ViewIndexingTrigger.OnShakeListener,
    PlatformServiceClient.CompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    */
    TrackItem.MoreListener,
    TrackItem.DragListener
    /*
    ObservableOnSubscribe<Any?>,
    BottomSheetItem.Listener,
    StoredValueProvider,
    TabTitlesLayoutView.OnScrollChangedListener,
    ActivationBarrierCallback,
    FileDownloadTask.Callback,
    ComponentFactory<Any?>
    */
{
    /* Left out of the build (README): a library-internal or targetless clause.
    // Wraps a component's factory so that its creation runs inside a trace section of the given name.
    constructor(name: String, component: Component<*>) : this(26, component, name)
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * The client link is cleared on both sides before the bundle is read, so every return path
     * below runs with it detached.
     */
    override fun a(bundle: Bundle?) {
        val handler: GetTokenLoginMethodHandler = (first as GetTokenLoginMethodHandler)
        val request: LoginClient.Request = (second as LoginClient.Request)
        val client: PlatformServiceClient? = handler.d
        if (client != null) {
            client.d = null
        }
        handler.d = null
        handler.e().f?.b()
        // A null bundle skips all checks and goes straight to l().
        if (bundle != null) {
            val permissions: List<String> =
                bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS") ?: emptyList()
            val requested: Set<String> = request.c ?: emptySet()
            val idToken: String? = bundle.getString("com.facebook.platform.extra.ID_TOKEN")
            // When openid was requested, a missing or empty ID token ends the attempt before
            // permissions are compared.
            if (requested.contains("openid") && (idToken == null || idToken.length == 0)) {
                handler.e().l()
                return
            }
            // An empty requested set always passes. For example, requested {email} against granted
            // {email, public_profile} passes.
            if (permissions.containsAll(requested)) {
                val userId: String? = bundle.getString("com.facebook.platform.extra.USER_ID")
                // Without a user ID, an access token is required, and its absence throws
                // IllegalStateException. Completion is then left to the callback given to
                // Utility.q.
                if (userId == null || userId.length == 0) {
                    handler.e().f?.a()
                    val accessToken: String = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
                        ?: error("Required value was null.")
                    Utility.q(`GetTokenLoginMethodHandler$complete$1`(bundle, handler, request), accessToken)
                    return
                }
                handler.n(request, bundle)
                return
            }
            // For example, requested {email, user_friends} against granted {email} gives missing
            // {user_friends}. That is logged as "user_friends" and becomes the request's new
            // permission set.
            val missing = HashSet<String>()
            for (permission: String in requested) {
                if (!permissions.contains(permission)) {
                    missing.add(permission)
                }
            }
            if (missing.isNotEmpty()) {
                handler.a("new_permissions", TextUtils.join(",", missing))
            }
            request.c = missing
        }
        handler.e().l()
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * Both fields are set before h runs, so h sees the new model and file.
     */
    override fun b(file: File) {
        val handler: ModelManager.TaskHandler = (first as ModelManager.TaskHandler)
        handler.g = (second as Model)
        handler.f = file
        handler.h?.run()
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * endSection sits in finally, so the trace section is closed even when the factory throws.
     */
    override fun c(container: ComponentContainer): Any? {
        val name: String = (second as String)
        val component: Component<*> = (first as Component<*>)
        return try {
            Trace.beginSection(name)
            component.f.c(container)
        } finally {
            Trace.endSection()
        }
    }
    */

    /**
     * The track must be a PodcastTrack, or this throws ClassCastException.
     */
    override fun click() {
        val track = second as BaseTrackPlaylistUnit
        FavoritesPageFragmentPresenter.showTrackInfo(first as FavoritesPageFragmentPresenter, track as PodcastTrack)
    }

    /* Left out of the build (README): a library-internal or targetless clause.
    override fun d(jsonObject: JSONObject?, response: GraphResponse?) {
        RegistrationUtils.handleGraphResponse(first as AccessToken, second as SingleEmitter<AccessToken>, jsonObject, response)
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    override fun e(listener: AnalyticsListener, flags: FlagSet) {
        val events = AnalyticsListener.Events(flags, (first as DefaultAnalyticsCollector).f)
        listener.l0((second as Player), events)
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * Kind 12 passes the whole iterable on at once. Other kinds record each map entry as a count
     * of dropped events with reason INVALID_PAYLOD. An entry ("k", 3) records 3L under "k". Values
     * must be Int, and a Long throws here.
     */
    override fun execute(): Any? = when (kind) {
        12 -> {
            (first as Uploader).c.g((second as Iterable<*>))
            null
        }
        else -> {
            val uploader: Uploader = (first as Uploader)
            for (entry in (second as Map<*, *>).entries) {
                val count: Long = (entry.value as Int).toLong()
                val reason = LogEventDropped.Reason.INVALID_PAYLOD
                val key: String = entry.key as String
                uploader.i.d(count, reason, key)
            }
            null
        }
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * Nothing runs if the crash shield has disabled CodelessManager. Throwables are passed to the
     * shield rather than rethrown.
     */
    override fun f() {
        val appId: String = (second as String)
        if (CrashShieldHandler.b(CodelessManager::class.java)) {
            return
        }
        try {
            val settings: FetchedAppSettings? = first as FetchedAppSettings?
            val enabled = settings != null && settings.j
            val debugEnabled = FacebookSdk.d()
            if (enabled && debugEnabled) {
                val manager: CodelessManager = CodelessManager.a
                if (CrashShieldHandler.b(manager)) {
                    return
                }
                try {
                    // The flag is set before the task is submitted, so the task is queued at most
                    // once per process.
                    if (CodelessManager.h) {
                        return
                    }
                    CodelessManager.h = true
                    FacebookSdk.e().execute(androidx.compose.material.ripple.a_2(appId, 9))
                } catch (e: Throwable) {
                    CrashShieldHandler.a(e, manager)
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.a(e, CodelessManager::class.java)
        }
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    override fun g() {
        val binder: DivTabsBinder = (first as DivTabsBinder)
        second as Div2View
        binder.f
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * Returns null when no stored value exists under the name s.
     */
    override fun get(s: String): Any? {
        val provider: ExpressionsRuntimeProvider = (first as ExpressionsRuntimeProvider)
        val errorCollector: ErrorCollector = (second as ErrorCollector)
        val value: StoredValue? = provider.e.a(s, errorCollector)
        return value?.b()
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * Kinds 3–8 forward one event each. Any other kind reports a video size change, first as a
     * whole and then by its four fields, in that order.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            3 -> listener.u((first as AnalyticsListener.EventTime), (second as Exception))
            4 -> listener.N((first as AnalyticsListener.EventTime), (second as PlaybackParameters))
            5 -> listener.e0((first as AnalyticsListener.EventTime), (second as Tracks))
            6 -> listener.s((first as AnalyticsListener.EventTime), (second as AudioAttributes))
            7 -> listener.f((first as AnalyticsListener.EventTime), (second as Metadata))
            8 -> listener.h((first as AnalyticsListener.EventTime), (second as PlaybackException))
            else -> {
                val eventTime: AnalyticsListener.EventTime = (first as AnalyticsListener.EventTime)
                val videoSize: VideoSize = (second as VideoSize)
                listener.h0(eventTime, videoSize)
                listener.V(eventTime, videoSize.b, videoSize.c, videoSize.d, videoSize.e)
            }
        }
    }
    */

    /**
     * Kind 14 is station history and 15 is favorites, which passes a track list rather than a
     * single track. Every other kind goes to search.
     */
    override fun more(item: TrackItem) {
        when (kind) {
            /* Left out of the build (README): station history builds its menu listener as a lambda.
            14 -> {
                val track: Track = second as Track
                StationHistoryPageFragmentPresenter.relayTrackItemClick(first as StationHistoryPageFragmentPresenter, track, item)
            }
            */
            15 -> {
                FavoritesPageFragmentPresenter.onTrackMenuClicked(first as FavoritesPageFragmentPresenter, second as List<BaseTrackPlaylistUnit>, item)
            }
            else -> {
                val track: Track = second as Track
                SearchPageFragmentPresenter.onTrackMoreClick(first as SearchPageFragmentPresenter, track, item)
            }
        }
    }

    /* Left out of the build (README): a library-internal or targetless clause.
    override fun onWaitFinished() {
        xe.a(first as xe, second as x9)
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    override fun select(item: BottomSheetItem) {
        when (kind) {
            20 -> TracksBottomSheetHelper.removeFavoriteItemClick(first as IFavoritablePlaylistUnit, second as TracksBottomSheetHelper.Listener, item)
            else -> TracksBottomSheetHelper.deleteRecordItemClick(first as TracksBottomSheetHelper.Listener, second as Record, item)
        }
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            18 -> ChatSocket.sendJsonMessage(first as ChatSocket, second as JSONObject, emitter)
            else -> ChatSocket.sendUnsentMessage(first as ChatSocket, second as UnsentMessage, emitter)
        }
    }
    */

    /* Left out of the build (README): a library-internal or targetless clause.
    /**
     * This subscribe ignores kind and always requests the profile.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        RegistrationUtils.requestProfile(first as AccessToken, second as String, emitter)
    }
    */
}
