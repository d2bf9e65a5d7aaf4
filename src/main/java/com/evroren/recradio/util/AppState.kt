/*
 * ActivityProvider.appState switches between these two values on resume and pause.
 */
package com.evroren.recradio.util

enum class AppState{
    InApp,
    OutApp,
}
