/*
 * On run, casts the two untyped objects to the types its kind code expects, then calls into the
 * ad, fragment, Facebook app-events or AppMetrica code chosen for that kind.
 */
package com.pelrorio.adman.voice

import android.content.Context
import android.view.View
import android.widget.EditText

import androidx.fragment.app.strictmode.FragmentStrictMode

import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.pelrorio.vast.model.VASTInline

import io.appmetrica.analytics.impl.D0
import io.appmetrica.analytics.impl.Hb
import io.appmetrica.analytics.impl.S
import io.appmetrica.analytics.impl.w0
import io.appmetrica.analytics.plugins.PluginErrorDetails

// Runs one of several callbacks, selected by kind, on the given target and argument
class ActionRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any
) : Runnable {

    override fun run() {
        val argument = this.argument
        val target = this.target
        // Any kind outside 0 to 4 falls to the last branch. A target or argument of the wrong type
        // for its kind throws ClassCastException at the cast.
        when (kind) {
            0 -> AdmanVoice.c(target as AdmanVoice, argument as VASTInline)
            1 -> {
                // Kind 1 uses only the target; the argument is ignored.
                val policy = target as FragmentStrictMode.Policy
                policy.b.a()
            }
            2 -> {
                val view = target as View
                val observer = argument as MetadataViewObserver
                // Kind 2 does nothing while CrashShieldHandler has MetadataViewObserver flagged as
                // crashing. It hands any throwable back to that handler instead of letting it
                // propagate, and it ignores views that aren't EditText.
                if (!CrashShieldHandler.isObjectCrashing(MetadataViewObserver::class.java)) {
                    try {
                        if (view is EditText) {
                            observer.b(view)
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, MetadataViewObserver::class.java)
                    }
                }
            }
            3 -> D0.a(target as D0, argument as PluginErrorDetails)
            4 -> Hb.a(target as Hb, argument as S)
            else -> w0.a(target as w0, argument as Context)
        }
    }
}
