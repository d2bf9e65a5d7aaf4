/*
 * Looks up a pending dynamic link through the Firebase Dynamic Links client of the default
 * FirebaseApp and gives the link's Uri to a callback the caller supplies. Both public methods
 * fetch the client the same way and start an asynchronous lookup. They send success to a companion
 * helper that calls the action only when a Uri is present, and they log failures with Timber.
 */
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
        // The getInstance call runs under a lock on the FirebaseDynamicLinks class, so concurrent
        // callers take turns. FirebaseApp.getInstance() throws if the default app has not been
        // initialised.
        val links = synchronized(FirebaseDynamicLinks::class.java) {
            FirebaseDynamicLinks.getInstance(FirebaseApp.getInstance())
        }
        // A successful lookup that carries no link does nothing, because dispatchDynamicLinkUri
        // drops a null Uri.
        links.getDynamicLink(data.url)
            .addOnSuccessListener(
                { pendingData: PendingDynamicLinkData -> dispatchDynamicLinkUri(action, pendingData) },
            )
            .addOnFailureListener { Timber.e(it) }
    }

    fun checkDynamicLink(data: DynamicCheckLinkData, action: (Uri) -> Unit) {
        val links = synchronized(FirebaseDynamicLinks::class.java) {
            FirebaseDynamicLinks.getInstance(FirebaseApp.getInstance())
        }
        // Passing an Intent picks the Intent overload of getDynamicLink. Its success result can be
        // null when the intent holds no link, so the dispatcher takes a nullable argument.
        links.getDynamicLink(data.intent)
            .addOnSuccessListener({ dispatchCheckedLinkUri(action, it) })
            .addOnFailureListener { Timber.e(it) }
    }

    companion object {
        @JvmStatic
        fun dispatchDynamicLinkUri(action: (Uri) -> Unit, pendingData: PendingDynamicLinkData): Any {
            val uri = pendingData.link
            if (uri != null) {
                action.invoke(uri)
            }
            return Unit
        }

        @JvmStatic
        fun dispatchCheckedLinkUri(action: (Uri) -> Unit, pendingData: PendingDynamicLinkData?): Any {
            pendingData?.link?.let { uri ->
                action.invoke(uri)
            }
            return Unit
        }
    }
}
