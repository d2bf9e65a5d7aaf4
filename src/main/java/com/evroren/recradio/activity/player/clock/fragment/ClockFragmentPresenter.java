/*
 * Keeps the clock screen's alarm and timer controls in step with the shared AlarmManager and
 * TimerManager singletons. onCreateView first sends picker limits and the current manager state to
 * the view, then registers two listeners that copy later manager events back to the view.
 * onDestroyView removes those same listeners, so each onCreateView needs a matching onDestroyView.
 * User actions go the other way: they save the alarm time, set or clear the alarm with the held
 * playlist unit, and start, clear or resize the timer. The timer picker counts minutes while the
 * managers count milliseconds, so every crossing between them is converted.
 */
package com.evroren.recradio.activity.player.clock.fragment;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.util.manager.TimerManager;
import com.evroren.recradio.util.manager.alarm.AlarmManager;

public class ClockFragmentPresenter extends ClockFragmentContract.Presenter {

    /**
     * Copies alarm changes from AlarmManager, whatever caused them, to the switch and pickers. On
     * set, hour and minute are read back from the manager rather than passed in the event.
     */
    private final AlarmManager.Listener alarmManagerListener = new AlarmManager.Listener() {
        @Override
        public void onAlarmClear() {
            executeBounded(mvpView -> {
                ClockFragmentContract.View view = mvpView;
                view.setAlarmEnabled(false);
            });
        }

        @Override
        public void onAlarmSet() {
            executeBounded(mvpView -> {
                ClockFragmentContract.View view = mvpView;
                view.setAlarmEnabled(true);
                view.setAlarmHour(AlarmManager.getInstance().getHour());
                view.setAlarmMinute(AlarmManager.getInstance().getMinute());
            });
        }
    };
    private final TimerManager.Listener timerListener = new TimerManager.Listener() {
        @Override
        public void onTimeLeft(long millis) {
            executeBounded(mvpView -> {
                ClockFragmentContract.View view = mvpView;
                view.setTimerTimeValue(millis);
            });
        }

        @Override
        public void onTimerClear() {
            executeBounded(mvpView -> {
                ClockFragmentContract.View view = mvpView;
                // After a clear, the countdown text goes back to the full picked length. For
                // example, a picker value of 30 shows 30 * 60 * 1000 = 1,800,000 ms.
                view.setTimerTimeValue(timerToTime(view.getTimerValue()));
            });
        }

        @Override
        public void onTimerFinished() {
            executeBounded(mvpView -> {
                ClockFragmentContract.View view = mvpView;
                view.setTimerTimeValue(timerToTime(view.getTimerValue()));
                // On finish the text is reset the same way, and the timer switch is also turned
                // off.
                view.setTimerEnabled(false);
            });
        }

        @Override
        public void onTimerSet(long millis) {
            executeBounded(mvpView -> {
                ClockFragmentContract.View view = mvpView;
                view.setTimerTimeValue(millis);
            });
        }
    };
    /**
     * Limits sent to the view in onCreateView: hours run from 0 to 23, minutes from 0 to 59, and
     * the timer from 1 to 120 minutes.
     */
    private static final int MIN_ALARM_MINUTES_VALUE = 0;
    private static final int MAX_ALARM_MINUTES_VALUE = 59;
    private static final int MIN_ALARM_HOURS_VALUE = 0;
    private static final int MAX_ALARM_HOURS_VALUE = 23;

    private static final int MIN_TIMER_VALUE = 1;
    private static final int MAX_TIMER_VALUE = 120;

    private final BasePlaylistUnit basePlaylistUnit;

    public ClockFragmentPresenter (@NonNull BasePlaylistUnit basePlaylistUnit){
        this.basePlaylistUnit = basePlaylistUnit;
    }

    // Milliseconds to minutes
    private int timeToTimer(long time){
        // Integer division truncates. For example, 90,500 ms gives 90 s and then 1 minute.
        return (int)(time / 1000 / 60);
    }

    // Minutes to milliseconds
    private long timerToTime(int timer){
        // The cast applies to timer before the multiplications, so the product is computed as a
        // long; 120 minutes gives 7,200,000 ms.
        return (long) timer * 60 * 1000;
    }

    @Override
    public void onAlarmTimeChanged() {
        executeBounded(mvpView -> {
            ClockFragmentContract.View view = mvpView;
            // Hour and minute are saved whether or not the alarm is on. The alarm is set again
            // with the new time only while the view's switch is on.
            AlarmManager.getInstance().saveHour(view.getAlarmHour());
            AlarmManager.getInstance().saveMinute(view.getAlarmMinute());

            if (view.isAlarmEnabled()){
                AlarmManager.getInstance().setAlarm(basePlaylistUnit, view.getAlarmHour(), view.getAlarmMinute());
            }
        });
    }

    @Override
    public void onCreateView() {
        super.onCreateView();

        executeBounded(mvpView -> {
            ClockFragmentContract.View view = mvpView;

            if (AlarmManager.getInstance().isAlarmEnabled()){
                // An alarm that is already enabled is set again from the saved hour and minute,
                // tying it to this presenter's playlist unit, before the view is filled in.
                AlarmManager.getInstance().setAlarm(basePlaylistUnit, AlarmManager.getInstance().getHour(), AlarmManager.getInstance().getMinute());
            }

            view.setMaxAlarmHourValue(MAX_ALARM_HOURS_VALUE);
            view.setMinAlarmHourValue(MIN_ALARM_HOURS_VALUE);

            view.setMaxAlarmMinuteValue(MAX_ALARM_MINUTES_VALUE);
            view.setMinAlarmMinuteValue(MIN_ALARM_MINUTES_VALUE);

            view.setAlarmEnabled(AlarmManager.getInstance().isAlarmEnabled());

            view.setAlarmHour(AlarmManager.getInstance().getHour());
            view.setAlarmMinute(AlarmManager.getInstance().getMinute());

            view.setMaxTimerValue(MAX_TIMER_VALUE);
            view.setMinTimerValue(MIN_TIMER_VALUE);
            // The picker shows the configured timer length in minutes. The countdown text shows
            // the remaining time while the timer runs, and the full configured length otherwise.
            view.setTimerValue(timeToTimer(TimerManager.getInstance().getTimerSet()));

            boolean timerEnabled = TimerManager.getInstance().isTimerEnabled();

            view.setTimerEnabled(timerEnabled);

            if (timerEnabled){
                view.setTimerTimeValue(TimerManager.getInstance().getTimerLeft());
            } else {
                view.setTimerTimeValue(TimerManager.getInstance().getTimerSet());
            }
        });

        // Listeners are added only after the initial state has been sent, so later events arrive
        // on a view that is already filled in.
        AlarmManager.getInstance().addListener(alarmManagerListener);
        TimerManager.getInstance().addListener(timerListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        AlarmManager.getInstance().removeListener(alarmManagerListener);
        TimerManager.getInstance().removeListener(timerListener);
    }

    @Override
    public void onEnableSwitchAlarmValueChanged(boolean isChecked) {
        executeBounded(mvpView -> {
            ClockFragmentContract.View view = mvpView;
            if (isChecked) {
                // Switching the alarm on uses the time currently shown in the pickers, not the
                // saved one.
                AlarmManager.getInstance().setAlarm(basePlaylistUnit, view.getAlarmHour(), view.getAlarmMinute());
            } else {
                AlarmManager.getInstance().clearAlarm();
            }
        });
    }

    @Override
    public void onEnableSwitchTimerValueChanged(boolean isChecked) {
        executeBounded(mvpView -> {
            ClockFragmentContract.View view = mvpView;

            if (isChecked){
                // The timer starts from the picker's minutes converted to milliseconds; for
                // example, 45 gives 2,700,000.
                TimerManager.getInstance().setTimer(timerToTime(view.getTimerValue()));
            } else {
                TimerManager.getInstance().clearTimer();
            }
        });
    }

    @Override
    public void onTimerValueChanged(int value) {
        executeBounded(mvpView -> applyTimerValue(this, value, mvpView));
    }

    /**
     * This is the body of onTimerValueChanged. A running timer is set again with the new length,
     * so 15 minutes becomes setTimer(900,000). A stopped timer only has its countdown text updated
     * to that length.
     */
    public static void applyTimerValue(ClockFragmentPresenter presenter, int value, ClockFragmentContract.View mvpView) {
        if (TimerManager.getInstance().isTimerEnabled()) {
            TimerManager.getInstance().setTimer(presenter.timerToTime(value));
        }
        mvpView.setTimerTimeValue(presenter.timerToTime(value));
    }
}
