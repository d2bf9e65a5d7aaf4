/*
 * Restores the saved alarm whenever this receiver gets a broadcast; the intent's action and extras
 * are not examined.
 */
package com.evroren.recradio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evroren.recradio.util.manager.alarm.AlarmManager;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManager.getInstance().restoreAlarmAfterBoot();
    }
}
