/*
 * Turns a batch of messages into chat rows, inserting a DATE row before each message whose
 * formatted day differs from the previous one. The last day seen is kept in the converter between
 * calls, so a later batch that continues the same day gets no new separator; a fresh instance
 * starts over.
 */
package com.evroren.recradio.chat.item

import android.text.TextUtils
import com.evroren.recradio.chat.database.MessageEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageToChatItemConverter {

    private var date: ChatDate? = null

    private val dateFormat =
        SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    data class ChatDate(val time: Long, val formatDate: String)

    private fun createDateFromMessage(messageEntity: MessageEntity): ChatDate {
        val date = messageEntity.getCreatedAtMilliseconds()
        val formatDate = dateFormat.format(Date(messageEntity.getCreatedAtMilliseconds()))
        return ChatDate(date, formatDate)
    }

    fun convertMessagesToChatItem(messages: List<MessageEntity>): List<ChatItem> {

        val chatItemList = ArrayList<ChatItem>()

        if (messages.isEmpty()) return chatItemList

        // Only on the first call: the header comes from the first message, and the loop then sees
        // the same day for it and adds nothing.
        if (date == null) {
            val messageDate = createDateFromMessage(messages[0])
            date = messageDate
            chatItemList.add(ChatItem.createDateItem(messageDate.time))
        }

        for (message in messages) {
            val item = ChatItem.createMessageItem(message)

            val createDateFromMessage = createDateFromMessage(message)

            // Days are compared as "dd MMMM yyyy" strings in the default locale; messages on days
            // A, A, B give DATE, m1, m2, DATE, m3.
            if (!TextUtils.equals(date!!.formatDate, createDateFromMessage.formatDate)) {
                chatItemList.add(ChatItem.createDateItem(createDateFromMessage.time))
                date = createDateFromMessage
            }
            chatItemList.add(item)
        }
        return chatItemList
    }

}
