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

/**
 * The activity is held weakly so that pending update callbacks do not keep it alive. Every use
 * re-reads it and does nothing once it is gone.
 */
class UpdateService(
    private val weakReference: WeakReference<AppCompatActivity>,
) : InAppUpdateManager.InAppUpdateHandler {
    /**
     * The activity is read only once, when build() first touches the manager.
     */
    private val inAppUpdateManager by lazy {
        InAppUpdateManager.a(weakReference.get()).apply {
            f = true
            e = Constants.UpdateMode.FLEXIBLE
            g = true
            h = this@UpdateService
        }
    }

    fun build() {
        inAppUpdateManager.c(true)
    }

    /**
     * The error Snackbar appears only while the activity and its content view still exist.
     * Otherwise the error is dropped.
     */
    override fun onInAppUpdateError(code: Int, error: Throwable?) {
        weakReference.get()?.window?.decorView?.findViewById<View>(
            R.id.content
        )?.let { view ->
            Snackbar.i(
                view,
                App.context.getString(R.string.update_errors)
            ).k()
        }
    }

    override fun onInAppUpdateStatus(status: InAppUpdateStatus?) {
        // Only status 11 shows the prompt. A null status or any other value is ignored.
        if (status?.a?.c() == 11) {
            weakReference.get()?.window?.decorView?.findViewById<View>(
                R.id.content
            )?.let { view ->
                Snackbar
                    .i(
                        view,
                        App.context.getString(R.string.update_success)
                    )
                    .j(
                        App.context.getString(R.string.update_reload),
                        View.OnClickListener {
                            inAppUpdateManager.c.a()
                        }
                    )
                    .k()
            }
        }
    }
}
