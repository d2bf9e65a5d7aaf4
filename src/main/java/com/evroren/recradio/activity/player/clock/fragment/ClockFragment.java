/*
 * Builds a screen for one playlist unit with an alarm (hour and minute pickers plus a switch) and
 * a timer (one number picker plus a switch). The unit arrives through the arguments, wrapped with
 * Parceler. It is unwrapped in createPresenter and handed to the presenter. The presenter drives
 * ranges, values, switch states and the remaining-time label through the setters, while user edits
 * reach it through the picker and switch listeners. When the switches are set from code, the
 * shared listener is detached first, so the presenter is not told about changes it made itself.
 */
package com.evroren.recradio.activity.player.clock.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.util.DateUtils;
import com.evroren.recradio2.R;

import java.lang.reflect.Method;

import org.parceler.Parcels;

import timber.log.Timber;

public class ClockFragment extends BaseFragment<ClockFragmentPresenter>
        implements ClockFragmentContract.View {

    private static final String EXTRA_PLAYLIST_UNIT = "play_list_unit";

    @BindView(R.id.enable_switch_alarm)
    SwitchCompat enableSwitchAlarm;
    @BindView(R.id.enable_switch_timer)
    SwitchCompat enableSwitchTimer;
    @BindView(R.id.number_picker)
    NumberPicker numberPicker;
    @BindView(R.id.minutes_picker)
    NumberPicker minutesPicker;
    @BindView(R.id.hours_picker)
    NumberPicker hoursPicker;
    @BindView(R.id.playlist_unit_name)
    TextView playlistUnitName;
    @BindView(R.id.time)
    TextView time;

    /**
     * Set in createPresenter from the arguments; onCreateView reads it only when it is non-null,
     * to fill the name label.
     */
    BasePlaylistUnit basePlaylistUnit;

    /**
     * Zero-pads to at least two digits: 5 becomes "05" and 12 stays "12", while 123 keeps all
     * three digits.
     */
    public static String formatTimerValue(int value) {
        return String.format("%02d", value);
    }

    public static String formatAlarmValue(int value) {
        return String.format("%02d", value);
    }

    /**
     * One listener serves both switches and tells them apart by identity. Turning the alarm on
     * disables the hour and minute pickers, so the time cannot change while the alarm is set, and
     * turning it off enables them again.
     */
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.equals(enableSwitchAlarm)) {
                        hoursPicker.setEnabled(!isChecked);
                        minutesPicker.setEnabled(!isChecked);
                        presenter.onEnableSwitchAlarmValueChanged(isChecked);
                    } else if (buttonView.equals(enableSwitchTimer)) {
                        presenter.onEnableSwitchTimerValueChanged(isChecked);
                    }
                }
            };

    @NonNull
    public static ClockFragment newInstance(@NonNull BasePlaylistUnit basePlaylistUnit) {
        final ClockFragment clockFragment = new ClockFragment();
        final Bundle bundle = new Bundle();
        // Parcels.wrap makes the unit storable in a Bundle; createPresenter reverses this with
        // Parcels.unwrap.
        bundle.putParcelable(EXTRA_PLAYLIST_UNIT, Parcels.wrap(basePlaylistUnit));
        clockFragment.setArguments(bundle);
        return clockFragment;
    }

    @SuppressLint("DefaultLocale")
    private void setupAlarmTimePicker() {
        hoursPicker.setFormatter(input -> formatAlarmValue(input));
        // Changes to either alarm picker notify the presenter without passing values; the current
        // hour and minute can be read through getAlarmHour and getAlarmMinute.
        hoursPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            presenter.onAlarmTimeChanged();
        });
        minutesPicker.setFormatter(input -> formatAlarmValue(input));
        minutesPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            presenter.onAlarmTimeChanged();
        });
    }

    private void setupTimerNumberPicker() {
        numberPicker.setFormatter(input -> formatTimerValue(input));
        // Unlike the alarm pickers, the timer picker passes its new value straight to the
        // presenter.
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            presenter.onTimerValueChanged(newVal);
        });
    }

    @Override
    public ClockFragmentPresenter createPresenter() {
        // The field is filled here, before the presenter is built, so both the presenter and
        // onCreateView see the same unit.
        basePlaylistUnit = Parcels.unwrap(getArguments().getParcelable(EXTRA_PLAYLIST_UNIT));
        return new ClockFragmentPresenter(basePlaylistUnit);
    }

    @Override
    public int getAlarmHour() {
        return hoursPicker.getValue();
    }

    @Override
    public int getAlarmMinute() {
        return minutesPicker.getValue();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_clock;
    }

    @Override
    public int getTimerValue() {
        return numberPicker.getValue();
    }

    @Override
    public boolean isAlarmEnabled() {
        return enableSwitchAlarm.isChecked();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        // Listeners and formatters are attached only after super returns, once the pickers and
        // switches can be used.
        setupAlarmTimePicker();
        setupTimerNumberPicker();
        enableSwitchAlarm.setOnCheckedChangeListener(checkedChangeListener);
        enableSwitchTimer.setOnCheckedChangeListener(checkedChangeListener);
        if (basePlaylistUnit != null) {
            // A null title is shown as an empty label, not as the text "null".
            playlistUnitName.setText(
                    basePlaylistUnit.getTitle() != null ? basePlaylistUnit.getTitle() : "");
        }
        return root;
    }

    @Override
    public void setAlarmEnabled(boolean enabled) {
        // The listener is detached so setChecked does not report back to the presenter. Because
        // the listener is skipped, the pickers' enabled state is updated by hand below.
        enableSwitchAlarm.setOnCheckedChangeListener(null);
        enableSwitchAlarm.setChecked(enabled);
        enableSwitchAlarm.setOnCheckedChangeListener(checkedChangeListener);
        hoursPicker.setEnabled(!enabled);
        minutesPicker.setEnabled(!enabled);
    }

    @Override
    public void setAlarmHour(@IntRange int alarmHour) {
        hoursPicker.setValue(alarmHour);
    }

    @Override
    public void setAlarmMinute(@IntRange int alarmMinutes) {
        minutesPicker.setValue(alarmMinutes);
    }

    @Override
    public void setMaxAlarmHourValue(int value) {
        // NumberPicker keeps its value within min..max, so the presenter's range setters decide
        // which values setAlarmHour and setAlarmMinute can take.
        hoursPicker.setMaxValue(value);
    }

    @Override
    public void setMaxAlarmMinuteValue(int value) {
        minutesPicker.setMaxValue(value);
    }

    @Override
    public void setMaxTimerValue(int value) {
        numberPicker.setMaxValue(value);
    }

    @Override
    public void setMinAlarmHourValue(int value) {
        hoursPicker.setMinValue(value);
    }

    @Override
    public void setMinAlarmMinuteValue(int value) {
        minutesPicker.setMinValue(value);
    }

    @Override
    public void setMinTimerValue(int value) {
        numberPicker.setMinValue(value);
    }

    @Override
    public void setTimerEnabled(boolean enabled) {
        // Same detach-set-reattach pattern as setAlarmEnabled, with no pickers to toggle for the
        // timer.
        enableSwitchTimer.setOnCheckedChangeListener(null);
        enableSwitchTimer.setChecked(enabled);
        enableSwitchTimer.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setTimerTimeValue(long millis) {
        // The remaining time in milliseconds is turned into display text by DateUtils.formatTime.
        time.setText(DateUtils.formatTime(millis));
    }

    @Override
    public void setTimerValue(int value) {
        numberPicker.setValue(value);
        // Invokes NumberPicker's private changeValueByOne(true) via reflection
        try {
            Method method = numberPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(numberPicker, true);
        }catch (Throwable th) {
            Timber.e(th);
        }
    }
}
