/*
 * Declares the presenter and view pair for a screen with a switchable timer value and a switchable
 * alarm hour and minute. The view reports switch flips and value changes to the Presenter. The
 * presenter pushes ranges, values and enabled states back through the View setters, and reads the
 * current values through its getters.
 */
package com.evroren.recradio.activity.player.clock.fragment

import com.evroren.recradio.mvp.BaseFragmentPresenter
import com.evroren.recradio.mvp.FragmentView

interface ClockFragmentContract {

    abstract class Presenter : BaseFragmentPresenter<View>() {

        abstract fun onEnableSwitchTimerValueChanged(isChecked: Boolean)
        abstract fun onTimerValueChanged(newVal: Int)
        abstract fun onEnableSwitchAlarmValueChanged(isChecked: Boolean)
        /**
         * Carries no values. The presenter has to read the new time back through getAlarmHour and
         * getAlarmMinute.
         */
        abstract fun onAlarmTimeChanged()

    }

    interface View : FragmentView {

        fun setMaxTimerValue(newVal: Int)
        fun setMinTimerValue(newVal: Int)
        /**
         * Takes a Long, separate from the Int picker value that setTimerValue sets.
         */
        fun setTimerTimeValue(time: Long)
        fun setTimerValue(newVal: Int)
        fun setTimerEnabled(isEnabled: Boolean)
        fun getTimerValue(): Int

        fun setAlarmEnabled(isEnabled: Boolean)
        fun isAlarmEnabled(): Boolean
        fun setMinAlarmHourValue(newVal: Int)
        fun setMaxAlarmHourValue(newVal: Int)
        fun setMinAlarmMinuteValue(newVal: Int)
        fun setMaxAlarmMinuteValue(newVal: Int)
        fun setAlarmHour(newVal: Int)
        fun setAlarmMinute(newVal: Int)
        fun getAlarmHour(): Int
        fun getAlarmMinute(): Int

    }

}
