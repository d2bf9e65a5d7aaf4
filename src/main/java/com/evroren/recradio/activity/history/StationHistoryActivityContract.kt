package com.evroren.recradio.activity.history

import com.evroren.recradio.common.BaseActivity
import com.evroren.recradio.mvp.BaseActivityPresenter
import com.evroren.recradio.mvp.FragNavActivityView

/**
 * MVP contract of the station history activity, a one-tab host for the history fragment.
 */
interface StationHistoryActivityContract {
    interface View : FragNavActivityView

    abstract class Presenter(activity: BaseActivity<*>) : BaseActivityPresenter<View>(activity)
}
