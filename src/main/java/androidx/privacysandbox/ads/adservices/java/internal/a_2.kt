/*
 * Resolver that, when attached, gives the deferred `a` a handler built from the completer and `a`,
 * then returns `b` as the future's debug tag.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class a_2<T>(
    val a: Deferred<T>,
    val b: Any?
) : CallbackToFutureAdapter.Resolver<T> {
    override fun attachCompleter(
        completer: CallbackToFutureAdapter.Completer<T>
    ): Any? {
        a.B(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, a))
        return b
    }
}
