/*
 * Keeps one socket.io chat connection alive and turns its events into calls on MessageRepository
 * and on the registered ChatSocketListeners. Outgoing text and audio messages are first recorded
 * in the repository as unsent and then emitted, but every emit is dropped while connected is
 * false. On connect, and after each pushed message or send acknowledgement, the first unsent
 * message is sent again, so queued messages go out one per server reply. Audio is uploaded through
 * AudioApi first, and the returned id is sent in the message's audio field. A hook on each
 * transport adds device headers to the handshake requests.
 */
package com.evroren.recradio.chat.api.record

import android.content.Context
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.evroren.recradio.chat.api.AudioHelper
import com.evroren.recradio.chat.api.MessageRepository
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.database.UnsentMessage
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.util.UuidHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit

class ChatSocket(val context: Context, private val messageRepository: MessageRepository){
    val TAG = "chat_api"
    // The system property recradio.chat, when set, replaces the address (e.g. a local chat server).
    private val SOCKET_URL = System.getProperty("recradio.chat", "wss://devchat-api.chat.example")


    private val GET_MESSAGES_EVENT = "get_messages"
    private val SEND_MESSAGE_EVENT = "post_message"
    private val MESSAGE_NOTIFICATION_EVENT = "message_notification"
    private val MESSAGE_WAS_SEND_NOTIFICATION_EVENT = "message_was_send_notification"
    private val MESSAGE_READ_NOTIFICATION_EVENT = "messages_read_notification"

    private val BANNED_EVENT = "banned"

    private val CONNECT_EVENT = "connect"
    private val DISCONNECT_EVENT = "disconnect"
    private val CONNECT_ERROR_EVENT = "connect_error"
    private val CONNECT_TIMEOUT_EVENT = "connect_timeout"
    private val ERROR_EVENT = "error"
    private val TRANSPORT_EVENT = "transport"
    private val REQUEST_HEADERS_EVENT = "requestHeaders"
    private val CLOSE_EVENT = "close"

    private val audioApi: AudioApi = AudioApi(context)

    val gson = GsonBuilder().create()
    private var socket: Socket

    /**
     * Set only by the connect and disconnect handlers; while false, both emit overloads silently
     * discard the event instead of queuing it.
     */
    var connected = false

    /**
     * Every incoming event fans out by iterating this list, so a listener must be added before
     * connect() to see the first callbacks.
     */
    val listeners = ArrayList<ChatSocketListener>()

    /**
     * Client ids of audio messages whose upload is running; synchronized because it is changed
     * both by the sending call and by the upload callbacks.
     */
    private val uploading = Collections.synchronizedSet(HashSet<String>())

    init {
        // Created once; later connect() calls reuse this same socket and only re-register
        // handlers.
        socket = IO.socket(SOCKET_URL)
    }

    fun connect() {
        socket.apply {
            // A second connect() registers the handlers anew, not a second time.
            off()
            // off() clears only the socket's own handlers, so the transport handler on the manager
            // is removed separately before it is added again below.
            io().off(TRANSPORT_EVENT, onTransport)
            on(GET_MESSAGES_EVENT, onGetMessage)
            on(SEND_MESSAGE_EVENT, onSendMessage)
            on(MESSAGE_NOTIFICATION_EVENT, onMessageNotification)
            on(MESSAGE_WAS_SEND_NOTIFICATION_EVENT, onMessageWasSendNotification)
            on(MESSAGE_READ_NOTIFICATION_EVENT, onMessageReadNotification)
            on(BANNED_EVENT, onBanned)
            on(CONNECT_EVENT, onConnect)
            on(DISCONNECT_EVENT, onDisconnet)
            on(CONNECT_ERROR_EVENT, onConnectError)
            // A timeout is handled the same way as a connect error and only logged.
            on(CONNECT_TIMEOUT_EVENT, onConnectError)
            on(ERROR_EVENT, onError)
            // The transport event is emitted by the socket's manager, not by the socket itself
            io().on(TRANSPORT_EVENT, onTransport)
            connect()
        }
    }

    /**
     * The message is stored with empty text and empty audio until the upload returns an id.
     */
    fun sendAudioMessage(clientMessageId: String, file: File) {
        Timber.d("send audio message $clientMessageId")
        val timestamp = Calendar.getInstance().timeInMillis
        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
        val time = TimeUnit.MILLISECONDS.toSeconds(timestamp)
        val message = UnsentMessage(clientMessageId, "", "", time)
        // The repository is told on the io scheduler, while the upload below starts right away
        // without waiting for it.
        Observable.create<Any?> { emitter ->
            messageRepository.notifyMessageSend(message)
        }.subscribeOn(Schedulers.io()).subscribe()
        uploadAudioAndSendMessage(file, clientMessageId, time)
    }

    fun messageRead() {
        emit(MESSAGE_READ_NOTIFICATION_EVENT)
    }

    /**
     * The server is asked for messages after the stored last id; if not connected the request is
     * dropped.
     */
    fun getMessages() {
        val json = JSONObject().apply {
            put("last_message_id", Preferences.getLastMessageId(context))
        }
        emit(GET_MESSAGES_EVENT, json)
    }

    fun closeSocket() {
        socket.disconnect()
        socket.disconnect()
    }

    fun sendMessage(text: String) {
        val timestamp = Calendar.getInstance().timeInMillis
        val time = TimeUnit.MILLISECONDS.toSeconds(timestamp)
        sendMessage(UnsentMessage(messageRepository.getNextClientMessageId(context), text, "", time))
    }

    /**
     * The emit runs in the same io task right after the repository records the message, so the
     * unsent record exists before the server's acknowledgement can arrive.
     */
    private fun sendMessage(message: UnsentMessage) {
        val json = createMessageJson(message)
        Observable.create<Any?> { emitter ->
            messageRepository.notifyMessageSend(message)
            emit(SEND_MESSAGE_EVENT, json)
        }.subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Resends only the head of the unsent queue; the acknowledgement for it triggers this again
     * for the next one.
     */
    private fun repeatMessageSendIfNeed() {
        val firstUnsentMessage = messageRepository.unsentMessages.firstOrNull()
        firstUnsentMessage?.let {
            val file = AudioHelper.getAudioFile(context, firstUnsentMessage.client_id)
            if (it.isAudio()) {
                // A non-empty audio field means the upload already finished, so only the message
                // itself is sent again.
                if (!TextUtils.isEmpty(it.audio)) {
                    val obj = createMessageJson(it)
                    emit(SEND_MESSAGE_EVENT, obj)
                    return
                }
                // Not uploaded yet: upload the local file if there is one, otherwise report the
                // message as sent, since there is nothing left to upload.
                file?.let { file ->
                    uploadAudioAndSendMessage(file, it.client_id, it.created_at)
                } ?: run {
                    messageRepository.notifyMessageWasSent(it.client_id)
                }
            } else {
                val json = createMessageJson(it)
                emit(SEND_MESSAGE_EVENT, json)
            }
        }
    }

    private fun uploadAudioAndSendMessage(file: File, clientId: String, date: Long) {
        // One upload at a time per message: a resend while it runs starts no second one.
        if (!uploading.add(clientId)) return
        audioApi.uploadFile(file, { id ->
            uploading.remove(clientId)
            // Rebuilt with empty text and the uploaded id as audio, the shape the resend path
            // above treats as already uploaded.
            val cacheMessage = UnsentMessage(clientId, "", id, date)
            messageRepository.notifyUpdateMessage(cacheMessage)
            val json = createMessageJson(cacheMessage)
            Observable.create<Any?> { emitter ->
                emit(SEND_MESSAGE_EVENT, json)
            }.subscribeOn(Schedulers.io()).subscribe()
        }) { info ->
            uploading.remove(clientId)
            Timber.d("audio upload failed $info")
            listeners.forEach { it.onError(info.orEmpty()) }
        }
    }

    /**
     * client_id is sent so the server's acknowledgement can name which pending message it
     * confirms.
     */
    private fun createMessageJson(entity: MessageEntity): JSONObject {
        return JSONObject().apply {
            put("text", entity.text)
            put("audio", entity.audio)
            put("client_id", entity.client_id)
        }
    }

    private fun emit(eventKey: String) {
        if (connected) socket.emit(eventKey)
    }

    private fun emit(eventKey: String, json: Any) {
        if (connected) socket.emit(eventKey, json)
    }

    private val onGetMessage = Emitter.Listener { args ->
        Timber.d("get message")
        // Expects an object with a messages array and unread_count; getJSONArray and getInt throw
        // if either is missing.
        val json = args[0] as JSONObject
        val array = json.getJSONArray("messages")
        val unreadCount = json.getInt("unread_count")
        messageRepository.unreadCount = unreadCount

        val messages = ArrayList<Message>()
        // Starts from the stored value so it never decreases: stored 40 with prev_ids 38 and 45
        // gives 45.
        var maxId: Long = Preferences.getLastMessageId(context)
        for (i in 0 until array.length()) {
            val messageJson = array.getJSONObject(i)
            val message: Message = gson.fromJson(messageJson.toString(), Message::class.java)
            val prevId = message.prev_id
            if (maxId < prevId) {
                maxId = prevId
            }
            messages.add(message)
        }
        Timber.d("Messages: $messages")
        Preferences.setLastMessageId(context, maxId)
        messageRepository.notifyNewMessages(messages)
        listeners.forEach { it.onGetMessages(messages) }
    }

    private val onSendMessage = Emitter.Listener { }

    private val onGetUser = Emitter.Listener { args ->
        Timber.d("Socket onGetUser $args")
    }

    /**
     * A single pushed message; incoming ones raise the unread count before the repository and
     * listeners are told.
     */
    private fun onMessageNotificationConfirmed(args: Any) {
        val json = args as JSONObject
        val message: Message = gson.fromJson(json.toString(), Message::class.java)
        if(message.isIncome()) messageRepository.incrementUnreadCount()
        messageRepository.notifyNewMessage(message)
        listeners.forEach { it.onGetMessages(listOf(message)) }
        val lastMessageId = Preferences.getLastMessageId(context)
        // A prev_id beyond the stored last id means messages were missed, e.g. stored 10 and
        // prev_id 12, so the whole range is fetched.
        if(lastMessageId < message.prev_id) getMessages()
    }

    private val onMessageNotification = Emitter.Listener { args ->
        onMessageNotificationConfirmed(args[0])
        repeatMessageSendIfNeed()
    }

    private val onMessageWasSendNotification = Emitter.Listener { args ->
        val json = args[0] as JSONObject
        // The error is optional, and the message is reported as sent whether or not one came back.
        json.optString("error").takeIf { !TextUtils.isEmpty(it) }?.let {
            listeners.forEach { listener -> listener.onError(it) }
        }
        messageRepository.notifyMessageWasSent(json.optString("client_id"))
        repeatMessageSendIfNeed()
    }

    private val onMessageReadNotification = Emitter.Listener {
        messageRepository.unreadCount = 0
    }

    private val onBanned = Emitter.Listener {
        listeners.forEach { it.onBanned() }
    }

    private val onConnect = Emitter.Listener {
        // Set before the resend below, since emit would otherwise drop it.
        connected = true
        listeners.forEach { it.onConnected() }
        repeatMessageSendIfNeed()
        listeners.forEach { it.onStatusChecked(true) }
    }

    private val onDisconnet = Emitter.Listener {
        Timber.d("disconnect")
        connected = false
    }

    private val onConnectError = Emitter.Listener {
        Timber.d("connect error")
    }

    private val onError = Emitter.Listener { args ->
        var error: Throwable? = null
        // A payload that is not a Throwable fails the cast, is logged, and listeners then receive
        // null.
        try {
            error = args[0] as Throwable
            Timber.d("error $error")
        } catch (t: Throwable) {
            Timber.e(t)
        }
        listeners.forEach { it.onConnectionError(error) }
    }

    /**
     * Each new transport gets its own header hook, so reconnects also carry the device headers.
     */
    private val onTransport = Emitter.Listener { args ->
        (args[0] as Transport).apply {
            this.on(REQUEST_HEADERS_EVENT, onRequestHeaders)
            this.on(CLOSE_EVENT, onRequestClose)
        }
    }

    private val onRequestHeaders = Emitter.Listener { headersObject ->
        val uuid = UuidHelper.deviceUuid

        // Without a session the handshake goes out without these headers; the header map is
        // replaced in place with one value per key.
        SessionService.getSession()?.let { session ->
            var headers = headersObject[0] as TreeMap<String, List<String?>>
            headers["X-Device-Code"] = listOf(session.deviceCode)
            headers["X-Device-Id"] = listOf(uuid)
        }
    }

    private val onRequestClose = Emitter.Listener { args ->
        Timber.d("Request close")
    }



    /**
     * Callbacks are invoked from the socket's event handlers, not on any particular thread chosen
     * here.
     */
    interface ChatSocketListener {
        fun onConnected()
        fun onGetMessages(messageList: List<Message>)
        fun onStatusChecked(status: Boolean)
        fun onError(errorMessage: String)
        fun onConnectionError(t: Throwable?)
        fun onBanned()
    }
}
