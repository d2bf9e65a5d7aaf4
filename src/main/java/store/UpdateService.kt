/*
 * Runs a flexible in-app update check for an activity held by a weak reference and reports the
 * outcome with snackbars. build() touches the lazy manager, which registers this object as its
 * handler, and then starts the check. The library then calls back into onInAppUpdateStatus or
 * onInAppUpdateError. A downloaded update gets a snackbar whose action calls completeUpdate on the
 * same manager.
 */
package store

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.evroren.recradio.App
import com.evroren.recradio2.R
import eu.dkaratzas.android.inapp.update.Constants
import eu.dkaratzas.android.inapp.update.InAppUpdateManager
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus
import java.lang.ref.WeakReference

class UpdateService(
    private val weakReference: WeakReference<AppCompatActivity>,
) : InAppUpdateManager.InAppUpdateHandler {
    /**
     * The manager is configured on first use, so the activity is read from the weak reference only
     * when build() or the reload action first needs the manager.
     */
    private val inAppUpdateManager by lazy {
        InAppUpdateManager.Builder(weakReference.get()).apply {
            resumeUpdates(true)
            mode(Constants.UpdateMode.FLEXIBLE)
            useCustomNotification(true)
            // The qualified this is needed because a bare this inside apply is the receiver being
            // configured.
            handler(this@UpdateService)
        }
    }

    fun build() {
        inAppUpdateManager.checkForAppUpdate()
    }

    override fun onInAppUpdateError(code: Int, error: Throwable?) {
        // Every step is null-safe, so a collected activity or a missing content view skips the
        // snackbar without an error. The text comes from App.context rather than from the
        // activity.
        weakReference.get()?.window?.decorView?.findViewById<View>(
            R.id.content
        )?.let { view ->
            Snackbar.make(
                view,
                App.context.getString(R.string.update_errors),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun onInAppUpdateStatus(status: InAppUpdateStatus?) {
        // Only a downloaded update shows the prompt. A null status or any other state is ignored.
        if (status?.isDownloaded == true) {
            weakReference.get()?.window?.decorView?.findViewById<View>(
                R.id.content
            )?.let { view ->
                Snackbar
                    .make(
                        view,
                        App.context.getString(R.string.update_success),
                        Snackbar.LENGTH_LONG
                    )
                    .setAction(
                        App.context.getString(R.string.update_reload),
                        View.OnClickListener {
                            // The reload action goes to the same lazily created instance that
                            // started the check.
                            inAppUpdateManager.completeUpdate()
                        }
                    )
                    .show()
            }
        }
    }
}
