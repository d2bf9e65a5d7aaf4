/*
 * Fills the clock fragment's seven view fields with views found by id under the given layout root,
 * and clears them again on unbind. The constructor looks up each field as a required view cast to
 * its widget type, so the layout must hold every id with a matching class. unbind works only once:
 * it drops the fragment reference first and throws if called again.
 */
package com.evroren.recradio.activity.player.clock.fragment;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.recradio2.R;

public class ClockFragment_ViewBinding implements Unbinder {
    private ClockFragment target;

    @UiThread
    public ClockFragment_ViewBinding(ClockFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the exception raised when the id is missing or the view
        // has a different type.
        target.enableSwitchAlarm = Utils.findRequiredViewAsType(source, R.id.enable_switch_alarm, "field 'enableSwitchAlarm'", SwitchCompat.class);
        target.playlistUnitName = Utils.castView(Utils.findRequiredView(source, R.id.playlist_unit_name, "field 'playlistUnitName'"), R.id.playlist_unit_name, "field 'playlistUnitName'", TextView.class);
        target.hoursPicker = Utils.castView(Utils.findRequiredView(source, R.id.hours_picker, "field 'hoursPicker'"), R.id.hours_picker, "field 'hoursPicker'", NumberPicker.class);
        target.minutesPicker = Utils.castView(Utils.findRequiredView(source, R.id.minutes_picker, "field 'minutesPicker'"), R.id.minutes_picker, "field 'minutesPicker'", NumberPicker.class);
        target.numberPicker = Utils.castView(Utils.findRequiredView(source, R.id.number_picker, "field 'numberPicker'"), R.id.number_picker, "field 'numberPicker'", NumberPicker.class);
        target.enableSwitchTimer = Utils.castView(Utils.findRequiredView(source, R.id.enable_switch_timer, "field 'enableSwitchTimer'"), R.id.enable_switch_timer, "field 'enableSwitchTimer'", SwitchCompat.class);
        target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockFragment target = this.target;
        // A second unbind finds target already null and fails here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment holding no views after unbinding.
        target.enableSwitchAlarm = null;
        target.playlistUnitName = null;
        target.hoursPicker = null;
        target.minutesPicker = null;
        target.numberPicker = null;
        target.enableSwitchTimer = null;
        target.time = null;
    }
}
