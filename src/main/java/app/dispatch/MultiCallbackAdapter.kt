package app.dispatch

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
/* Left out of the build with the parts that use them (README):
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.c
import androidx.compose.runtime.snapshots.h
*/
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
/*
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
*/
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
/* import com.google.android.material.bottomsheet.BottomSheetDragHandleView */
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
/*
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
*/
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
/*
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
*/
import com.evroren.recradio.billing.BillingManager
import com.evroren.recradio.chat.api.MessageRepository
import com.evroren.recradio.common.BaseFragNavActivity
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentPresenter
import com.evroren.recradio.recycler.holder.SearchHolder
import com.evroren.recradio.recycler.holder.horizontal.HorizontalListHolder
import com.evroren.recradio.recycler.item.HorizontalListItem
import com.evroren.recradio.recycler.item.SearchItem
import com.miderio.recycler.item.BaseItem
import com.ncapdevi.fragnav.FragNavController
/*
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.IndicatorsStripDrawer
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.E2
import io.appmetrica.analytics.impl.T5
import io.appmetrica.analytics.impl.g2
import io.appmetrica.analytics.location.impl.u
*/
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.Callable
/* import kotlin.collections.p */
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory

/**
 * Many single-method interfaces are shared by one class. A caller only invokes the method of the
 * interface it was given. Where one method serves several uses (a, execute, apply, b), type picks
 * the behaviour.
 */
class MultiCallbackAdapter(
    val target: Any?,
    val type: Int
) : ObservableOnSubscribe<Any?>,
    /* Left out of the build (README): library internals.
    TextFieldState.NotifyImeListener,
    ObserverHandle,
    AudioCapabilitiesReceiver.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    */
    Consumer<Any?>,
    /*
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter,
    AccessibilityViewCommand,
    */
    ComponentFactory<Any?>,
    /* Deferred.DeferredHandler<Any?>, */
    Continuation<Any?, Any?>,
    /* Transformer<Any?, Any?>, */
    PurchasesUpdatedListener,
    PurchasesResponseListener,
    FragNavController.RootFragmentListener,
    SearchItem.Listener,
    SearchItem.ItemChangedListener,
    HorizontalListItem.ItemChangedListener,
    /*
    DivPagerView.OnItemsUpdatedCallback,
    FunctionWithThrowable<Any?, Any?>,
    ActivationBarrierCallback,
    */
    EventListener.Factory {
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        MessageRepository.emitAllMessages(target as MessageRepository, emitter)
    }

    /* Left out of the build (README): library internals.
    override fun f(view: View): Boolean {
        val dragHandleFlag = BottomSheetDragHandleView.i
        val handleView = target as BottomSheetDragHandleView
        var handled = false
        // When g is false, the command returns false and the behaviour is left untouched.
        return if (handleView.g) {
            val behavior: BottomSheetBehavior<*> = handleView.e
            val flagCleared = !behavior.b
            val state = behavior.L
            handled = true
            // From state 4 this goes to 6 if the flag is clear, else to 3. From 3 it goes to 6 or
            // 4 the same way. Any other state goes to 3 if h is set, otherwise to 4.
            behavior.b(if (state == 4) if (flagCleared) 6 else 3 else if (state == 3) if (flagCleared) 6 else 4 else if (handleView.h) 3 else 4)
            handled
        } else handled
    }
    */

    override fun accept(argument: Any) {
        (target as ImmutableList.Builder<Any?>).add(argument as CuesWithTiming)
    }

    /* Left out of the build (README): library internals.
    override fun h() {
        val indicatorFlag = PagerIndicatorView.f
        val indicatorView = target as PagerIndicatorView
        val drawer: IndicatorsStripDrawer? = indicatorView.b
        if (drawer != null) {
            indicatorView.b(drawer)
        }
    }
    */

    override fun itemsChanged(items: List<BaseItem<*>>) {
        (target as HorizontalListHolder).applyItems(items)
    }

    /* Left out of the build (README): library internals.
    override fun a(time: Long): Long {
        // This computes time * e / 1000000, clamped to 0..j-1. For example, 500000 with e = 44100
        // gives 22050. Type 4 reads the media3 metadata; any other type reads the exoplayer2
        // class.
        if (type == 4) return Util.l(time * (target as FlacStreamMetadata).e / 1000000L, 0L, (target as FlacStreamMetadata).j - 1L)
        return com.google.android.exoplayer2.util.Util.l(time * (target as com.google.android.exoplayer2.extractor.FlacStreamMetadata).e / 1000000L, 0L, (target as com.google.android.exoplayer2.extractor.FlacStreamMetadata).j - 1L)
    }
    */

    /* Left out of the build (README): library internals.
    /**
     * This removes this handle's observer from the shared list while holding the lock on c.
     */
    override fun dispose() {
        val observer = target as Function2<*, *, *>
        synchronized(c) {
            val observers = h as Iterable<*>
            val list = ArrayList<Any?>(p(observers, 10))
            // Drop only the first occurrence of this observer
            var removed = false
            // A new list is built and assigned to h, and the old one is never modified. Code
            // already holding the old list keeps seeing it unchanged.
            for (element in observers) {
                var keep = true
                // Matching uses equals. An observer registered twice keeps one registration after
                // a single dispose.
                if (!removed && element == observer) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    list.add(element)
                }
            }
            h = list
        }
    }
    */

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        BillingManager.handlePurchasesUpdated(target as BillingManager, billingResult, purchases)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        BillingManager.dispatchQueryPurchasesResult(target as BillingManager.QueryPurchasesListener, billingResult, purchases)
    }

    /* Left out of the build (README): library internals.
    /**
     * Types 6 and 7 return the store's result, and type 8 returns null. Any other type is treated
     * as a WorkInitializer and also returns null.
     */
    override fun execute(): Any? = when (type) {
        6 -> (target as ClientHealthMetricsStore).c()
        7 -> (target as EventStore).r()
        8 -> {
            (target as Uploader).i.a()
            null
        }
        else -> {
            val initializer = target as WorkInitializer
            // Every context returned by b.H() is handed to c.a with 1, one call per context.
            for (context in initializer.b.H() as Iterable<TransportContext>) {
                initializer.c.a(context, 1)
            }
            null
        }
    }
    */

    /* Left out of the build (README): library internals.
    override fun onWaitFinished() {
        T5.a(target as T5)
    }

    override fun e(provider: Provider<Any?>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.b.a(3)
        val component = provider.get() as CrashlyticsNativeComponent
        // The component is stored only once the deferred provider has delivered it. Until then,
        // proxy.b keeps its earlier value.
        proxy.b.set(component)
    }
    */

    /**
     * The same target instance is returned for every container, and the container is ignored.
     */
    override fun create(container: ComponentContainer) = target

    override fun getRootFragment(i: Int): Fragment = (target as BaseFragNavActivity<*>).getRootFragment(i)

    /* Left out of the build (README): library internals.
    /**
     * Type 16 encodes the event and returns its bytes. Type 24 needs a UsageStatsManager argument.
     * Every other type needs a LocationManager.
     */
    override fun apply(argument: Any?): Any? = when (type) {
        16 -> {
            val event = argument as SessionEvent
            val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
            event.a.name
            encoded.toByteArray(Charsets.a)
        }
        24 -> E2.b(target as g2, argument as UsageStatsManager)
        else -> u.a(target as u, argument as LocationManager)
    }
    */

    override fun then(task: Task<Any?>): Any? = when (type) {
        // The callable's Task is returned as is, so a null from it makes this return null.
        14 -> (target as Callable<*>).call() as Task<*>?
        else -> {
            (target as Runnable).run()
            // The runnable runs before the returned task is built, so an exception from it
            // propagates to the caller of then.
            Tasks.forResult<Any?>(null)
        }
    }

    /* Left out of the build (README): library internals.
    override fun d(capabilities: AudioCapabilities) {
        val sink = target as DefaultAudioSink
        // This must run on the looper stored in g0. A callback arriving on any other thread fails
        // the check.
        Assertions.f(sink.g0 == Looper.myLooper())
        // The listener is only told about real changes. Repeated identical capabilities leave x
        // and the listener untouched.
        if (capabilities != sink.z()) {
            sink.x = capabilities
            val listener: AudioSink.Listener? = sink.s
            listener?.g()
        }
    }
    */

    override fun click(item: SearchItem) {
        (target as BaseSearchablePageFragmentPresenter<*>).searchItemClicked(item)
    }

    override fun create(call: Call): EventListener = (target as EventListener).asFactory().create(call)

    override fun show(shown: Boolean) {
        (target as SearchHolder).performItemChanged(shown)
    }
}
