package com.evroren.recradio.util.services

import android.content.Context
import android.net.Uri
import app.deeplink.DeepLinkMapper
import enties.DynamicCheckLinkData
import enties.DynamicLinkData
import store.StoreService
import timber.log.Timber

/**
 * Picks the mobile services the app talks to for store features (dynamic links). The choice is
 * made once for the process (App.onCreate) and holds for every wrapper. Only Google mobile
 * services ("GMS") have such a service; with any other type, or before initialRepository, links
 * are not resolved and the actions get null.
 */
class MobileServiceWrapper {

    fun initialRepository(type: String, context: Context) {
        storeService = if (type == GMS) StoreService() else null
        Timber.d("mobile services: %s", type)
    }

    /** Resolves a dynamic link the activity was started with. */
    fun checkDynamicLinks(data: DynamicCheckLinkData, action: (Uri?) -> Unit) {
        val service = storeService ?: return action(null)
        @Suppress("UNCHECKED_CAST")
        service.checkDynamicLink(data, DeepLinkMapper(1, action) as (Uri) -> Unit)
    }

    /** Resolves a link that arrived while the app runs. */
    fun onNewDynamicLink(data: DynamicLinkData, action: (Uri?) -> Unit) {
        val service = storeService ?: return action(null)
        @Suppress("UNCHECKED_CAST")
        service.buildOnNewDynamicLinks(data, DeepLinkMapper(0, action) as (Uri) -> Unit)
    }

    companion object {
        private const val GMS = "GMS"

        @Volatile
        private var storeService: StoreService? = null

        @JvmStatic
        fun dispatchNewDynamicLink(handler: Function1<Uri?, Unit>, uri: Uri): Any = handler(uri)

        @JvmStatic
        fun dispatchDynamicLink(handler: Function1<Uri?, Unit>, uri: Uri): Any = handler(uri)
    }
}
