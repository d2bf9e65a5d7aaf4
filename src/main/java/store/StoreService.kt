package store

import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import enties.DynamicCheckLinkData
import enties.DynamicLinkData
import timber.log.Timber

class StoreService {
    fun buildOnNewDynamicLinks(data: DynamicLinkData, action: (Uri) -> Unit) {
        // Every lookup of the links instance is serialized on the FirebaseDynamicLinks class
        // object.
        val links = synchronized(FirebaseDynamicLinks::class.java) {
            FirebaseDynamicLinks.c(FirebaseApp.c())
        }
        links.b(data.url)
            .f(
                { pendingData: PendingDynamicLinkData ->
                    val uri = pendingData.a?.c?.let { link -> Uri.parse(link) }
                    // A link that yields no URI is dropped, so action runs only with a parsed URI.
                    if (uri == null) {
                        return@f
                    } else {
                        action.invoke(uri)
                    }
                },
            )
            .d { Timber.c(it) }
    }

    fun checkDynamicLink(data: DynamicCheckLinkData, action: (Uri) -> Unit) {
        val links = synchronized(FirebaseDynamicLinks::class.java) {
            FirebaseDynamicLinks.c(FirebaseApp.c())
        }
        links.a(data.intent)
            .f({
                // A null result or a missing link likewise ends without calling action.
                it?.a?.c?.let { link -> Uri.parse(link) }?.let { uri ->
                    action.invoke(uri)
                }
            })
            .d { Timber.c(it) }
    }
}
