/*
 * Shows the splash layout, may relaunch the app in a new process, reports the app open to
 * AppMetrica and then opens the main activity. A restart starts a new task holding this activity
 * with the restart extra set to false, then kills the current process.
 */
package com.evroren.recradio.activity.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import com.evroren.recradio.App
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PrefsHelper
import com.evroren.recradio2.R
import io.appmetrica.analytics.AppMetrica

private const val RESTART = "restart"

class SplashActivity : Activity() {
    companion object {
        private const val HOUR = 60 * 60 * 1000
    }

    // Relaunches the app in a fresh process at most once per hour, unless something is playing
    private fun restartApp() {
        val timeSinceLastRestart =
            System.currentTimeMillis() - PrefsHelper.getLastRestart(this)
        // HOUR is 3,600,000 ms, so a restart saved 59 minutes ago returns here.
        if (timeSinceLastRestart < HOUR) return

        // A normal launch has no extra and defaults to true; the relaunched copy carries false, so
        // it never restarts again.
        if (intent.getBooleanExtra(RESTART, true)
            && !App.playlistManager.isPlaying
        ) {
            // The time is saved before the process is killed, since nothing after the kill signal
            // runs.
            PrefsHelper.saveLastRestart(this)
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(RESTART, false)
            startActivity(intent)
            Process.sendSignal(
                Process.myPid(),
                Process.SIGNAL_KILL
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_splash)
        restartApp()
        AppMetrica.reportAppOpen(this)
        IntentHelper.openMainActivity(this)
    }
}
