package com.evroren.recradio

import android.content.Context

/**
 * Lets Kotlin code write App.getContext() as Java code does; the companion's @JvmStatic
 * `context` property is the one source.
 */
fun App.Companion.getContext(): Context = App.context
