/*
 * Holds the current Activity in a StateFlow so callers can read it, observe it, or suspend until
 * one is there. attachActivity and resumeActivity set it and detachActivity clears it. Resume and
 * pause also switch appState before calling MetaManager.sendAction.
 */
package com.evroren.recradio.util

import android.app.Activity
import com.evroren.recradio.util.manager.MetaManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

object ActivityProvider {

    private val activityStateMutableFlow = MutableStateFlow<Activity?>(null)

    val activity: Activity?
        get() = activityStateMutableFlow.value

    val activityStateFlow: StateFlow<Activity?>
        get() = activityStateMutableFlow

    suspend fun awaitActivity(): Activity {
        // Suspends until the value is non-null, and returns at once if an activity is already
        // held.
        return activityStateMutableFlow.filterNotNull().first()
    }

    fun attachActivity(activity: Activity) {
        // Only the first attach sets launchedAt, and 0 means it was never set.
        if (launchedAt == 0L) launchedAt = System.currentTimeMillis()
        activityStateMutableFlow.value = activity
    }

    fun detachActivity() {
        activityStateMutableFlow.value = null
    }

    fun resumeActivity(activity: Activity) {
        activityStateMutableFlow.value = activity
        appState = AppState.InApp
        MetaManager.sendAction()
    }

    fun pauseActivity() {
        appState = AppState.OutApp
        MetaManager.sendAction()
    }

    var appState: AppState = AppState.InApp

    var launchedAt: Long = 0L
        private set
}
