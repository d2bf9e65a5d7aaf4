/*
 * Common contract of Message and UnsentMessage; natural order is by created_at, oldest first.
 */
package com.evroren.recradio.chat.database

import android.text.TextUtils
import java.util.concurrent.TimeUnit

interface MessageEntity : Comparable<MessageEntity> {
    var id: Long
    var prev_id: Long
    var created_at: Long
    var text: String
    var audio: String?
    var from_admin: Boolean
    var author: Author
    var client_id: String

    override fun compareTo(other: MessageEntity): Int {
        return created_at.compareTo(other.created_at)
    }

    fun isAudio(): Boolean {
        // True when audio is set or text is empty, so a message with neither also counts as audio.
        return !TextUtils.isEmpty(audio) || TextUtils.isEmpty(text)
    }

    fun isIncome(): Boolean = author.name.isNotEmpty()

    // created_at is stored in seconds
    fun getCreatedAtMilliseconds(): Long {
        // For example, 90 becomes 90000.
        return TimeUnit.SECONDS.toMillis(created_at)
    }
}
