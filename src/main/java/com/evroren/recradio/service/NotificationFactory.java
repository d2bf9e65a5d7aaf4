package com.evroren.recradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.evroren.recradio.App;
import com.evroren.recradio2.R;

/**
 * Channels and builders for the app's own (non-media) notifications, used by NotificationHelper.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public final class NotificationFactory {

    private NotificationFactory() {
    }

    /**
     * The "default" channel; NotificationHelper sets its colour and visibility and creates it.
     */
    @NonNull
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel(NotificationHelper.PRIMARY_CHANNEL,
                App.getContext().getString(R.string.notification_channel_default),
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    @NonNull
    public static Notification.Builder createDefaultChannelBuilder(@NonNull Context context) {
        return new Notification.Builder(context, NotificationHelper.PRIMARY_CHANNEL);
    }

    /**
     * The "second" channel is created here when missing, so a notification built on it is shown.
     */
    @NonNull
    public static Notification.Builder createSecondChannelBuilder(@NonNull Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && manager.getNotificationChannel(NotificationHelper.SECONDARY_CHANNEL) == null) {
            NotificationChannel channel = new NotificationChannel(NotificationHelper.SECONDARY_CHANNEL,
                    context.getString(R.string.notification_channel_second),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
        return new Notification.Builder(context, NotificationHelper.SECONDARY_CHANNEL);
    }
}
