/*
 * A NumberPicker formatter that turns each picker value into its display string, with the kind
 * field choosing which of three static formatting methods is used.
 */
package com.evroren.recradio.activity.player.clock.fragment;

import android.widget.NumberPicker;

import com.evroren.recradio.util.StringUtils;

public final class CallbackAction implements NumberPicker.Formatter {
    public final int kind;

    public CallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(int value) {
        switch (this.kind) {
            case 0:
                return StringUtils.getMinutesString(value);
            case 1:
                return ClockFragment.formatTimerValue(value);
            // Any kind other than 0 or 1 uses the alarm formatter, so kind 2 and kind 7 give the
            // same text.
            default:
                return ClockFragment.formatAlarmValue(value);
        }
    }
}
