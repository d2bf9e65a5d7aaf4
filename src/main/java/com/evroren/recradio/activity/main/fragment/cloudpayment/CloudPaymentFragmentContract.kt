package com.evroren.recradio.activity.main.fragment.cloudpayment

import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.mvp.BaseFragmentPresenter
import com.evroren.recradio.mvp.FragmentView

interface CloudPaymentFragmentContract {
    interface View : FragmentView {
        /**
         * Opens the payment page for the signed-in user; null means nobody is signed in.
         */
        fun loadContent(session: Session?)
    }

    abstract class Presenter : BaseFragmentPresenter<View>()
}
