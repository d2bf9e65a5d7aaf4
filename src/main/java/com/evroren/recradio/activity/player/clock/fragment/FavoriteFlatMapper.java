/*
 * A NumberPicker value-change listener that forwards picker changes to the fragment's presenter,
 * with kind choosing which presenter call is made.
 */
package com.evroren.recradio.activity.player.clock.fragment;

import android.widget.NumberPicker;

public final class FavoriteFlatMapper implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final ClockFragment fragment;

    public FavoriteFlatMapper(ClockFragment clockFragment, int kind) {
        this.kind = kind;
        this.fragment = clockFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the new value on as timer minutes. Every other kind ignores both
                // values, and the presenter reads hour and minute from the view itself.
                this.fragment.presenter.onTimerValueChanged(newVal);
                return;
            case 1:
                this.fragment.presenter.onAlarmTimeChanged();
                return;
            default:
                this.fragment.presenter.onAlarmTimeChanged();
                return;
        }
    }
}
