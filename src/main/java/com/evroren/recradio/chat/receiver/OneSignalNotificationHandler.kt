package com.evroren.recradio.chat.receiver

import android.content.Intent
import com.evroren.recradio.App
import com.evroren.recradio.chat.ChatActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

/**
 * Opening a chat-message push opens the chat, as the notification MessageReceiver posts does;
 * other pushes just open the app as OneSignal does by default.
 */
class OneSignalNotificationHandler : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        if (OneSignalNotificationHelper.getType(result.notification) == "message") {
            val intent = Intent(App.context, ChatActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.context.startActivity(intent)
        }
    }
}
