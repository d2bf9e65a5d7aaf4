/*
 * Binds the fragment_clock layout, whose root is a ConstraintLayout, to typed fields for its
 * switches, text views, a divider, a linear layout and three number pickers. inflate builds the
 * tree and calls bind, and bind can also be used on a root that was already inflated. bind looks
 * up all eleven children in a fixed order and constructs the binding only once every one is found;
 * otherwise it throws, naming the first missing ID. The fields are final and are set once, at bind
 * time.
 */
package com.evroren.recradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.recradio2.R;

public final class FragmentClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout alarmLayout;

  /**
   * Typed only as View, so bind accepts any view class under this ID and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat enableSwitchAlarm;

  @NonNull
  public final SwitchCompat enableSwitchTimer;

  @NonNull
  public final TextView headerAlarmTitle;

  @NonNull
  public final TextView headerTimerText;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView playlistUnitName;

  @NonNull
  public final TextView time;

  private FragmentClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout alarmLayout, @NonNull View divider,
      @NonNull SwitchCompat enableSwitchAlarm, @NonNull SwitchCompat enableSwitchTimer,
      @NonNull TextView headerAlarmTitle, @NonNull TextView headerTimerText,
      @NonNull NumberPicker hoursPicker, @NonNull NumberPicker minutesPicker,
      @NonNull NumberPicker numberPicker, @NonNull TextView playlistUnitName,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.divider = divider;
    this.enableSwitchAlarm = enableSwitchAlarm;
    this.enableSwitchTimer = enableSwitchTimer;
    this.headerAlarmTitle = headerAlarmTitle;
    this.headerTimerText = headerTimerText;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.numberPicker = numberPicker;
    this.playlistUnitName = playlistUnitName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and the explicit addView
    // handles attachToParent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early skips the constructor and falls through to the exception.
    // Because id is reassigned before every lookup, it always names the view that was absent.
    missingId: {
      // The lookup is decided by the snake_case ID constant, not by the camelCase field name.
      id = R.id.alarm_layout;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enable_switch_alarm;
      // The generic lookup casts to the variable's type. If the view under enable_switch_alarm is
      // not a SwitchCompat, this line throws ClassCastException rather than taking the missing-ID
      // branch.
      SwitchCompat enableSwitchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitchAlarm == null) {
        break missingId;
      }

      id = R.id.enable_switch_timer;
      SwitchCompat enableSwitchTimer = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitchTimer == null) {
        break missingId;
      }

      id = R.id.header_alarm_title;
      TextView headerAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerAlarmTitle == null) {
        break missingId;
      }

      id = R.id.header_timer_text;
      TextView headerTimerText = ViewBindings.findChildViewById(rootView, id);
      if (headerTimerText == null) {
        break missingId;
      }

      id = R.id.hours_picker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.playlist_unit_name;
      TextView playlistUnitName = ViewBindings.findChildViewById(rootView, id);
      if (playlistUnitName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups succeed. A root that is not a
      // ConstraintLayout therefore passes every check and then throws ClassCastException.
      return new FragmentClockBinding((ConstraintLayout) rootView, alarmLayout, divider,
          enableSwitchAlarm, enableSwitchTimer, headerAlarmTitle, headerTimerText, hoursPicker,
          minutesPicker, numberPicker, playlistUnitName, time);
    }
    // Example: if time is the only view missing, id equals R.id.time here and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
