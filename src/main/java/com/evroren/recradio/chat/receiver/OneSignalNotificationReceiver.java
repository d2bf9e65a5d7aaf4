/*
 * Intercepts incoming OneSignal remote notifications. A notification whose type is "message" is
 * rebroadcast inside the app as an ordered broadcast carrying its title and body. Every present
 * notification is then passed back to the library through complete. A missing notification is
 * completed with null.
 */
package com.evroren.recradio.chat.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class OneSignalNotificationReceiver implements OneSignal.OSRemoteNotificationReceivedHandler {

    @NonNull
    private Intent createChatIntent(OSNotification notification) {
        Intent intent = new Intent();
        intent.setAction("one_signal_message_notification_action");
        // Limiting the intent to this app's package keeps the broadcast from reaching receivers in
        // other apps.
        intent.setPackage(App.getContext().getPackageName());
        intent.putExtra("extra_title", notification.getTitle());
        intent.putExtra("body_title", notification.getBody());
        return intent;
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent oSNotificationReceivedEvent) {
        OSNotification notification = oSNotificationReceivedEvent.getNotification();
        if (notification == null) {
            oSNotificationReceivedEvent.complete(null);
            return;
        }

        // TextUtils.equals treats a null type as simply not equal, so notifications without a type
        // are not rebroadcast.
        if (TextUtils.equals(OneSignalNotificationHelper.getType(notification), "message")) {
            App.getContext().sendOrderedBroadcast(createChatIntent(notification), null);
        }
        oSNotificationReceivedEvent.complete(notification);
    }
}
