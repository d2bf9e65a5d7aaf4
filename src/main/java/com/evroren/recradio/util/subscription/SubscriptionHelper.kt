package com.evroren.recradio.util.subscription

import com.evroren.recradio.data.source.implementation.other.session.SessionService

/**
 * Premium comes from the signed-in user that the backend validated; without a session there is
 * none.
 */
object SubscriptionHelper {

    @JvmStatic
    fun isPremium(): Boolean = SessionService.getSession()?.user?.isPremium == true
}
