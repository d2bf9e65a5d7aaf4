package com.evroren.recradio.activity.history.fragment

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter

/**
 * MVP contract of the history screen's day and time-span filters.
 */
interface StationHistoryFragmentContract {
    interface View : BaseCollapsingFragmentContract.View {
        /**
         * key is the index into the time spans last passed to fillFilterTimeGaps.
         */
        fun setTimeGap(key: Int)
        fun fillFilterDays(days: List<Day>)
        fun fillFilterTimeGaps(timeGaps: List<TimeGap>?)
    }

    abstract class Presenter : BaseCollapsingFragmentPresenter<View>() {
        abstract fun filterDay(selectedDay: Day?)
        abstract fun filterTime(selectedTime: TimeGap?)
    }
}
