/*
 * Builds and posts notifications through the system NotificationManager. On Android O and later,
 * the constructor registers the default channel from NotificationFactory after two
 * NotificationCompatHelper calls adjust it. The builder methods require API O and set only the
 * title, text, a platform icon and auto-cancel, and callers then pass the builder to notify().
 */
package com.evroren.recradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class NotificationHelper extends ContextWrapper {
    public static final String PRIMARY_CHANNEL = "default";
    public static final String SECONDARY_CHANNEL = "second";

    /**
     * Fetched lazily by getManager() and cached; null until first use.
     */
    private NotificationManager manager;

    public NotificationHelper(Context context) {
        super(context);
        // Notification channels exist only from API 26, so on older releases no channel is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultChannel = NotificationFactory.createDefaultChannel();
            com.devbrackets.android.playlistcore.components.notification.NotificationCompatHelper.setChannelLightColorGreen(defaultChannel);
            com.devbrackets.android.playlistcore.components.notification.NotificationCompatHelper.setLockscreenVisibilityPrivate(defaultChannel);
            getManager().createNotificationChannel(defaultChannel);
        }
    }

    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private int getSmallIcon() {
        return android.R.drawable.stat_notify_chat;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification1(String title, String body) {
        // Auto-cancel removes the notification once the user taps it.
        return NotificationFactory.createDefaultChannelBuilder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true);
    }

    /**
     * Uses the second channel, which NotificationFactory creates on first use; only the default
     * channel is created in the constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotification2(String title, String body) {
        return NotificationFactory.createSecondChannelBuilder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true);
    }

    /**
     * Builds a fresh Notification on each call; posting again with the same id replaces the
     * notification already shown.
     */
    public void notify(int id, Notification.Builder notification) {
        getManager().notify(id, notification.build());
    }
}
