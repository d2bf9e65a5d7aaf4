package com.evroren.recradio.util

import timber.log.Timber

/**
 * Only the log output is overridden, and it drops every priority, errors included.
 */
class ReleaseTree : Timber.DebugTree() {

    // Release builds discard all log output
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
