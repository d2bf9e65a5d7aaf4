/*
 * Static helpers that each wrap one Android framework call: notification channels under fixed IDs,
 * channel light and lock-screen settings, audio-focus builders, a StrictMode check, canvas
 * clipping, and receiver registration with an explicit export flag. A create method and its
 * matching getter share one ID string, so the getter finds a channel only after the created one
 * has been registered with the NotificationManager.
 */
package com.devbrackets.android.playlistcore.components.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import androidx.fragment.app.FragmentActivity;

import com.evroren.recradio.App;
import com.evroren.recradio.chat.receiver.MessageReceiver;
import com.evroren.recradio.service.BluetoothConnectionStateReceiver;

public abstract class NotificationCompatHelper {

    /**
     * High importance; the ID must stay equal to the one in getGmsAvailabilityChannel or that
     * lookup returns null.
     */
    public static NotificationChannel createGmsAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Low importance, so media notifications post without sound; no getter in this class looks
     * this ID up.
     */
    public static NotificationChannel createMediaNotificationChannel(CharSequence name) {
        return new NotificationChannel("PlaylistCoreMediaNotificationChannel", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Returns null when no channel with this ID has been registered yet.
     */
    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Channel settings like this one only take effect if applied before the channel is registered.
     */
    public static void setChannelLightColorGreen(NotificationChannel channel) {
        channel.setLightColor(Color.GREEN);
    }

    /**
     * Private hides the notification's content on a secure lock screen, while the public variant
     * below shows it in full.
     */
    public static void setLockscreenVisibilityPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void setLockscreenVisibilityPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * Asks for focus of unspecified duration; the builder comes back unbuilt so callers can add
     * attributes and a listener before build().
     */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * With this flag the system does not duck the audio itself; the listener gets a can-duck focus
     * loss and the player must pause.
     */
    public static AudioFocusRequest.Builder enableWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void clipOutCanvasRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * Exported lets broadcasts from other apps reach the receiver; the three registrations below
     * pass not-exported instead.
     */
    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void registerActivityReceiver(FragmentActivity activity, BroadcastReceiver receiver,
                                                IntentFilter intentFilter) {
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAppMessageReceiver(App app, MessageReceiver receiver, IntentFilter intentFilter) {
        app.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAppBluetoothReceiver(App app, BluetoothConnectionStateReceiver receiver, IntentFilter intentFilter) {
        app.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
