/*
 * Wraps either a stored message or a day separator as one chat list row, with its Type fixed at
 * construction. Rows are built only through the companion factories, which pick the type from the
 * message. The message getters read the lateinit message, so they are valid only for non-DATE
 * rows, while getTime and the date field serve both kinds.
 */
package com.evroren.recradio.chat.item

import com.evroren.recradio.App
import com.evroren.recradio.chat.api.AudioHelper
import com.evroren.recradio.chat.database.MessageEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatItem private constructor(val type: Type) {

    lateinit var message: MessageEntity
    var date: Long = 0
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    /**
     * Filled at construction only for OUT_AUDIO rows, with the bytes of the audio file looked up
     * by the message's client_id; null for every other type.
     */
    var byteArray: ByteArray? = null
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    var play = false


    private constructor(date: Long) : this(Type.DATE) {
        this.date = date
    }

    private constructor(message: MessageEntity, type: Type) : this(type) {
        this.message = message
        if (type == Type.OUT_AUDIO) {
            this.byteArray = AudioHelper.fileToBytes(
                AudioHelper.getAudioFile(
                    App.context,
                    message.client_id
                )
            )
        }
    }

    fun getAudio(): String? {
        return message.audio
    }

    fun getAuthorName(): String {
        return message.author.name
    }


    fun getClientId(): String {
        return message.client_id
    }

    fun getFormatDate(): String {
        return dateFormat.format(Date(getTime()))
    }

    fun getFormatTime(): String {
        return timeFormat.format(getTime())
    }

    fun getId(): Long {
        return message.id
    }

    fun getPhotoUrl(): String {
        return message.author.photo
    }

    fun getText(): String {
        return message.text
    }

    /**
     * DATE rows carry their own timestamp because they have no message, and reading message on
     * them would throw UninitializedPropertyAccessException.
     */
    fun getTime(): Long {
        return if (type == Type.DATE) {
            date
        } else {
            message.getCreatedAtMilliseconds()
        }
    }

    /**
     * An outgoing message whose id is still 0 counts as unsent; incoming messages never do.
     */
    fun isUnsentMessage(): Boolean {
        return !message.isIncome() && message.id == 0L
    }


    enum class Type {
        INCOME, OUT_TEXT, OUT_AUDIO, DATE
    }


    companion object {

        fun createDateItem(date: Long): ChatItem {
            return ChatItem(date)
        }

        fun createMessageItem(message: MessageEntity): ChatItem {
            // from_admin is checked first, so an admin audio message still becomes INCOME; only
            // non-admin messages are split by isAudio into OUT_AUDIO or OUT_TEXT.
            return when {
                message.from_admin -> {
                    ChatItem(message, Type.INCOME)
                }
                message.isAudio() -> {
                    ChatItem(message, Type.OUT_AUDIO)
                }
                else -> {
                    ChatItem(message, Type.OUT_TEXT)
                }
            }
        }
    }
}
