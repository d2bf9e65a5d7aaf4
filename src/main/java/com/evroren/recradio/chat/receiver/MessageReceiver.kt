/*
 * Turns each received broadcast into a high-priority chat notification. It registers the message
 * channel, builds a pending intent that opens ChatActivity, and posts a notification whose title
 * and text come from the intent's extras. Every post uses the companion's current messageId, so
 * while that value is unchanged a new message replaces the one already shown rather than adding
 * another.
 */
package com.evroren.recradio.chat.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.evroren.recradio.chat.ChatActivity
import com.evroren.recradio2.R

class MessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = NotificationManagerCompat.from(context)
        // Android 8 and later drop a notification whose channel does not exist.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder("message_channel_id", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(context.getString(R.string.chat_notification_channel))
                .build()
        )

        val resultIntent = Intent(context, ChatActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every receive reuse the same
        // PendingIntent, refreshing it instead of creating a new one per message.
        val resultPendingIntent = PendingIntent.getActivity(
            context,
            0,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The title comes from "extra_title" and the text from "body_title"; a missing extra
        // yields null for that field. The notification is marked as summary of group "msg" and is
        // dismissed when tapped.
        val builderNotification = NotificationCompat.Builder(context, "message_channel_id")
            .setSmallIcon(R.drawable.ic_radio_record_notification)
            .setContentTitle(intent.getStringExtra("extra_title"))
            .setStyle(NotificationCompat.BigTextStyle())
            .setContentText(intent.getStringExtra("body_title"))
            .setGroup("msg")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)
            .setDefaults(
                NotificationCompat.DEFAULT_SOUND or
                        NotificationCompat.DEFAULT_VIBRATE or
                        NotificationCompat.DEFAULT_LIGHTS
            )

        notificationManager.notify(messageId, builderNotification.build())
    }

    companion object {
        /**
         * This is the id shared by all posts in onReceive; changing it makes later messages appear
         * as a separate notification.
         */
        var messageId: Int = 100
    }
}
