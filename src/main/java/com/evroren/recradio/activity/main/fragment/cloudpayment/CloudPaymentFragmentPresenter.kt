package com.evroren.recradio.activity.main.fragment.cloudpayment

import androidx.fragment.app.Fragment

import com.evroren.recradio.data.source.implementation.other.session.SessionService

class CloudPaymentFragmentPresenter : CloudPaymentFragmentContract.Presenter() {
    fun getSession(fragment: Fragment) {
        // Only the first emitted session is handed to the view
        var triggered = false
        // The fragment's view owns this observer, so it lives until the fragment's view is
        // destroyed.
        SessionService.sessionLiveData.observe(fragment.viewLifecycleOwner) { session ->
            if (!triggered) {
                triggered = true
                executeBounded { it.loadContent(session) }
            }
        }
    }
}
