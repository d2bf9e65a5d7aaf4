package com.evroren.recradio.chat.api

import android.content.Context
import com.evroren.recradio.chat.database.AppDatabase
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.database.UnsentMessage
import com.evroren.recradio.chat.util.Preferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID

/**
 * Keeps the chat: the messages the server delivered (Message) and the ones written here that it
 * has not acknowledged yet (UnsentMessage). Every change is pushed to the observers of
 * getMessagesObservable. The database calls block, so callers run them off the main thread.
 */
class MessageRepository(private val context: Context, private val database: AppDatabase) {

    private val messageDao = database.messageDao()

    private val unsentMessageDao = database.unsentMessageDao()

    /**
     * Fires after every write; each observer then reads the whole chat again.
     */
    private val changes: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /**
     * Incoming messages not read yet, as the server last counted them.
     */
    @Volatile
    var unreadCount: Int = 0

    /**
     * Oldest first, in the order they were written.
     */
    val unsentMessages: List<UnsentMessage>
        get() = unsentMessageDao.getAll().sortedBy { it.created_at }

    fun incrementUnreadCount() {
        unreadCount++
    }

    /**
     * A new id for a message written here: an id kept for this install, then a running number,
     * e.g. "5f0c…_12". It names the message until the server acknowledges it, and the audio file
     * of a voice message.
     */
    @Synchronized
    fun getNextClientMessageId(context: Context): String {
        var clientId = Preferences.getClientId(context)
        if (clientId.isNullOrEmpty()) {
            clientId = UUID.randomUUID().toString()
            Preferences.setClientId(context, clientId)
        }
        val index = Preferences.getClientMessageIdIndex(context) + 1
        Preferences.setClientMessageIdIndex(context, index)
        return "${clientId}_$index"
    }

    /**
     * Emits the whole chat at once and again after each change, oldest first.
     */
    fun getMessagesObservable(): Observable<List<MessageEntity>> {
        return changes.startWith(Unit).concatMap {
            Observable.create<List<MessageEntity>> { emitter -> emitAllMessages(this, emitter) }
        }
    }

    fun notifyMessageSend(message: UnsentMessage) {
        unsentMessageDao.insertAll(message)
        onActionComplete(this)
    }

    /**
     * The server acknowledged the message with this client id, so it is no longer kept as unsent.
     */
    fun notifyMessageWasSent(clientId: String) {
        unsentMessageDao.deleteById(clientId)
        onActionComplete(this)
    }

    /**
     * An unsent message changed, e.g. its audio got the address the upload returned.
     */
    fun notifyUpdateMessage(message: UnsentMessage) {
        unsentMessageDao.update(message)
        onActionComplete(this)
    }

    fun notifyNewMessage(message: Message) {
        messageDao.insertAll(message)
        onActionComplete(this)
    }

    fun notifyNewMessages(messages: List<Message>) {
        messageDao.insertAll(*messages.toTypedArray())
        onActionComplete(this)
    }

    /**
     * Empties the chat database (on log out). The last message id goes with it, so the next
     * history request starts from the beginning.
     */
    fun removeChatBd(): Completable {
        return Completable.fromAction {
            database.clearAllTables()
            Preferences.setLastMessageId(context, 0)
            unreadCount = 0
        }.doOnComplete { onActionComplete(this) }
    }

    /**
     * Delivered messages and, after them, the unsent ones the server has not echoed back yet,
     * ordered by time (equal times keep that order).
     */
    private fun readAllMessages(): List<MessageEntity> {
        val messages = messageDao.getAll()
        val deliveredClientIds = messages.map { it.client_id }.filter { it.isNotEmpty() }.toSet()
        val unsent = unsentMessages.filter { it.client_id !in deliveredClientIds }
        return (messages + unsent).sorted()
    }

    companion object {
        @JvmStatic
        fun emitAllMessages(repository: MessageRepository, emitter: ObservableEmitter<in List<MessageEntity>>) {
            emitter.onNext(repository.readAllMessages())
            emitter.onComplete()
        }

        @JvmStatic
        fun onActionComplete(repository: MessageRepository) {
            repository.changes.onNext(Unit)
        }
    }
}
