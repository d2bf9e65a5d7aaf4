/*
 * Pairs the player view, which must offer close(), with an abstract presenter that reports how
 * many tabs to show.
 */
package com.evroren.recradio.activity.player

import com.evroren.recradio.common.BaseActivity
import com.evroren.recradio.mvp.BaseActivityPresenter
import com.evroren.recradio.mvp.FragNavActivityView

interface PlayerActivityContract {
    interface View : FragNavActivityView {
        fun close()
    }

    abstract class Presenter(activity: BaseActivity<*>) : BaseActivityPresenter<View>(activity) {
        abstract fun getNumOfTabs(): Int
    }
}
