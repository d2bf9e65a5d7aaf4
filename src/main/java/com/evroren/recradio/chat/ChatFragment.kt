/*
 * A chat screen that shows messages from the repository in a bottom-anchored list and sends text
 * or recorded voice messages through the shared chat socket. Profile loading decides between
 * connecting and loading messages or showing the banned state, and socket callbacks are moved onto
 * the UI thread before they touch views. One action button sends text when the field has content
 * and otherwise drives voice recording, which needs the microphone permission. The live radio is
 * paused while a chat audio clip plays or a recording runs, and is resumed once both have stopped.
 */
package com.evroren.recradio.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import butterknife.BindView
import butterknife.OnClick
import com.evroren.recradio.App
import com.evroren.recradio.chat.adapter.ChatAdapter
import com.evroren.recradio.chat.api.AudioPlayer
import com.evroren.recradio.chat.api.AudioPlayerManager
import com.evroren.recradio.chat.api.MessageRepository
import com.evroren.recradio.chat.api.Recorder
import com.evroren.recradio.chat.api.record.ChatSocket
import com.evroren.recradio.chat.common.RadioRecordFragment
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.item.ChatItem
import com.evroren.recradio.chat.item.ChatItemDiffCallback
import com.evroren.recradio.chat.item.MessageToChatItemConverter
import com.evroren.recradio.chat.util.PaddingItemDecorator
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.common.ProfileHelper
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio2.R
import io.appmetrica.analytics.AppMetrica
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Receives socket events as a ChatSocket listener and recording gestures as the RecordVoiceView
 * listener, and keeps viewState in step with the action icon and the recorder's enabled state.
 */
class ChatFragment : RadioRecordFragment(), ChatSocket.ChatSocketListener, RecordVoiceView.RecordVoiceListener {

    /**
     * Sent with the microphone request; onRequestPermissionsResult does not check it and simply
     * redraws the action view.
     */
    private val AUDIO_PERMISSION_REQUEST_CODE = 10

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.message_edit_text)
    lateinit var messageEditText: EditText

    @BindView(R.id.action_image_view)
    lateinit var actionImageView: ImageView

    @BindView(R.id.tv_banned)
    lateinit var bannedTv: TextView

    @BindView(R.id.action_view)
    lateinit var actionView: View

    @BindView(R.id.status_view_record_voice)
    lateinit var recordVoiceStatusView: View

    private lateinit var messageRepository: MessageRepository

    private lateinit var audioPlayerManager: AudioPlayerManager

    private lateinit var chatSocket: ChatSocket

    private lateinit var recordVoiceView: RecordVoiceView

    private lateinit var adapter: ChatAdapter

    /**
     * Drives the action icon and whether voice recording is enabled; the text watcher switches it
     * between MESSAGE and VOICE_INACTIVE.
     */
    private var viewState = ViewState.VOICE_INACTIVE

    /**
     * Holds the message-list subscription made in connectAndLoadMessages; it is kept apart from
     * compositeDisposable and disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    val compositeDisposable = CompositeDisposable()

    /**
     * Drives the recording clock; it is disposed on finish and on cancel so no ticks arrive after
     * the recorder stops.
     */
    private var timerDisposable: Disposable? = null

    private var eventDisposable: Disposable? = null

    /**
     * Replaced by a new Recorder at each recording start; playRadioIfNeed treats null the same as
     * a recorder that is not running.
     */
    private var recorder: Recorder? = null

    /**
     * Registered with priority 1 while the fragment is resumed; for an ordered broadcast, aborting
     * stops receivers with lower priority from getting the notification while the chat is on
     * screen.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            abortBroadcast()
        }
    }

    /**
     * Together with clickInterval, this throttles the action button: after a click at 1000 ms, a
     * click at 2500 ms (1500 ms later) is ignored, and one at 4000 ms is handled.
     */
    private var lastClickTime = 0L

    private val clickInterval = 3000L

    /**
     * Registers as a socket listener before any view exists; the listener is removed again in
     * onDestroyView. audioPlayerManager is assigned only when an activity is attached, and
     * onCreateView relies on that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        messageRepository = App.messageRepository
        chatSocket = App.chatSocket
        chatSocket.listeners.add(this)
        activity?.let { audioPlayerManager = AudioPlayerManager(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.chat_fragment_chat, container, false)
        butter(view)

        adapter = ChatAdapter(audioPlayerManager)
        // Starts with an empty list so that the first diff in notifyMessageSetChanged has a list
        // to compare against.
        adapter.set(ArrayList())
        adapter.setNotifyOnChange(false)

        recyclerView.visibility = View.VISIBLE
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(requireActivity())
        // Anchors the content to the bottom so the newest messages show first and the list fills
        // upward.
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(PaddingItemDecorator(requireActivity()))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only real vertical scrolling hides the keyboard; layout passes that report dy of
                // 0 leave it open.
                if (dy != 0) {
                    val imm = activity!!
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(messageEditText.windowToken, 0)
                }
            }
        })
        messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // An empty field turns the button into the microphone, and any text turns it into
            // send, which also disables recording through invalidateView.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    viewState = ViewState.VOICE_INACTIVE
                    invalidateView();
                } else {
                    viewState = ViewState.MESSAGE
                    invalidateView();
                }
            }
        })
        recordVoiceView = RecordVoiceView(
            requireActivity(),
            recordVoiceStatusView, actionView, actionImageView, 20500L
        )
        recordVoiceView.recordListener = this
        viewState = ViewState.VOICE_INACTIVE
        invalidateView()

        // Messages load only after the profile is fetched, so the ban flag in the session is
        // current; a failed fetch is ignored and leaves the list empty.
        ProfileHelper.getProfileWithoutLogInApp(
            compositeDisposable,
            this::connectAndLoadMessages,
            { })

        // Any chat-player event except PAUSE or COMPLETE pauses the radio; PAUSE or COMPLETE
        // resumes it only if every player is paused and no recording is running.
        eventDisposable = audioPlayerManager
            .getPlayerPoolEventObservable()
            .subscribe { event: AudioPlayer.PlayerEvent ->
                if (event != AudioPlayer.PlayerEvent.PAUSE && event != AudioPlayer.PlayerEvent.COMPLETE) {
                    stopRadioIfNeed()
                } else {
                    playRadioIfNeed()
                }
            }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission is asked for automatically only once, because requestPermission stores
        // the asked flag before it makes the request.
        if (permissionDenied() && !Preferences.getAudioPermissionAsked(requireActivity())) {
            requestPermission()
        }
        // Posted so that it runs after layout, when the root view has a measured width to hand to
        // the record view.
        view.post { prepareRecordView(view) }
        if (isChatBanned()) showCustomMessage(getString(R.string.chat_banned_2_txt), R.drawable.ic_snack_close)
    }

    override fun onResume() {
        super.onResume()
        // Marks messages as read each time the screen returns to the foreground, if the socket is
        // connected.
        notifyReadMessage()
        registerBroadcastReceiver()
    }

    override fun onPause() {
        super.onPause()
        audioPlayerManager.pause()
        // Must stay paired with registration in onResume, because unregistering a receiver that is
        // not registered throws.
        unregisterBoradcastReceiver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayerManager.destroy()
        chatSocket.listeners.remove(this)
        disposable?.dispose()
        compositeDisposable.dispose()
        eventDisposable?.dispose()
    }

    override fun onGetMessages(messages: List<Message>) {
        notifyReadMessage()
    }

    /**
     * Refreshes the profile with no-op callbacks so the session picks up the ban, then switches
     * the screen to the banned layout at once.
     */
    override fun onBanned() {
        ProfileHelper.getProfileWithoutLogInApp(compositeDisposable,
            { }, { })
        showBannedViews()
    }

    override fun onStatusChecked(connected: Boolean) {
        // Socket callbacks are handled on the UI thread; a confirmed connection triggers a request
        // for the message history.
        requireActivity().runOnUiThread(fun() {
            if (connected) chatSocket.getMessages()
        })

    }

    override fun onError(error: String) {
        requireActivity().runOnUiThread(fun() { showErrorToast(error) })

    }

    override fun onConnected() {}

    override fun onConnectionError(e: Throwable?) {
        requireActivity().runOnUiThread(fun() { showConnectionError() })
    }

    @OnClick(R.id.back_button)
    fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    @OnClick(R.id.action_image_view)
    fun onActionClicked(){
        val currentClickTime: Long = System.currentTimeMillis()
        if (currentClickTime - lastClickTime < clickInterval) {
            return
        }
        lastClickTime = currentClickTime
        if (isChatBanned()){
            val message = getString(R.string.chat_banned_2_txt)
            showCustomMessage(message, R.drawable.ic_snack_close)
        } else if (viewState == ViewState.MESSAGE){
            chatSocket.sendMessage(messageEditText.text.toString())
            messageEditText.setText("")
        } else {
            if (permissionDenied()) {
                requestPermission()
            }
            setViewState(viewState)
        }
    }

    fun isChatBanned(): Boolean {
        // A missing session or user counts as not banned.
        return (SessionService.getSession()?.user?.isChatBan ?: false)
    }

    override fun onRecordStart() {
        // Chat playback is paused before the permission check, so it stops even when recording
        // cannot start.
        audioPlayerManager.pause()
        if (permissionDenied()) {
            requestPermission()
            return
        }
        startRecord()
        // Each tick is 50 ms, so tick 20 shows 1000 ms; the count starts at 0 after the first 50
        // ms, and both the record view and the recorder get the same elapsed time.
        timerDisposable = Observable
            .interval(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { ticks: Long ->
                recordVoiceView.setTime(ticks * 50)
                recorder?.setTime(ticks * 50)
            }
    }

    override fun onRecordFinish() {
        timerDisposable?.dispose()
        stopRecord()
        // The recorder's file name doubles as the client message id, which startRecord took from
        // the repository; nothing is sent unless both the file and the name exist.
        val recorderAudioFile = recorder?.audioFile
        val clientMessageId = recorder?.fileName
        if (recorderAudioFile != null && clientMessageId != null) {
            chatSocket.sendAudioMessage(clientMessageId, recorderAudioFile)
        }
    }

    override fun onRecordCancel() {
        stopRecord()
        timerDisposable?.dispose()
    }

    /**
     * Converts database rows to chat items and diffs them against the items in the adapter before
     * clear and addAll replace them. The diff result is then dispatched so the list gets
     * item-level updates, and the view scrolls to the last item.
     */
    private fun notifyMessageSetChanged(dbMessages: List<MessageEntity>) {
        dbMessages.let {
            val items: List<ChatItem> = MessageToChatItemConverter().convertMessagesToChatItem(it.toMutableList())
            val difference = DiffUtil.calculateDiff(ChatItemDiffCallback(adapter.getItems() ?: ArrayList(), items))
            adapter.clear()
            adapter.addAll(items)
            difference.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }

    }

    private fun permissionDenied(): Boolean {
        // Before API 23, permissions are granted at install time, so recording is never treated as
        // denied there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
        }
        return false
    }

    private fun requestPermission() {
        Preferences.setAudioPermissionAsked(requireActivity(), true)
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), AUDIO_PERMISSION_REQUEST_CODE)
    }

    private fun startRecord() {
        val requireActivity = requireActivity()
        val nextClientMessageId = messageRepository.getNextClientMessageId(requireActivity)
        // Each recording gets its own Recorder tied to the next client message id, so the finished
        // file maps to one outgoing message.
        recorder = Recorder(requireActivity, nextClientMessageId, 1500)
        recorder!!.startRecord()
        // The radio is paused only after recording has started; stopRecord resumes it through
        // playRadioIfNeed once the recorder is no longer running.
        stopRadioIfNeed()
    }

    private fun stopRecord() {
        recorder?.stopRecord()
        playRadioIfNeed()
    }

    private fun setViewState(viewState: ViewState) {
        this.viewState = viewState
        invalidateView()
    }

    private fun getActionViewResourceId(viewState: ViewState): Int {
        return when (viewState) {
            ViewState.MESSAGE -> R.drawable.chat_ic_send_accent_24dp
            ViewState.VOICE_INACTIVE -> R.drawable.chat_ic_mic_accent_24dp
            ViewState.VOICE_ACTIVE -> R.drawable.chat_ic_mic_white_24dp
        }
    }

    /**
     * Sends a read receipt only when the socket is connected and the repository reports unread
     * messages, so no call is made when the count is 0.
     */
    private fun notifyReadMessage() {
        val connected = chatSocket.connected
        if (connected && messageRepository.unreadCount != 0) {
            chatSocket.messageRead()
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("one_signal_message_notification_action")
        intentFilter.priority = 1
        // From API 33 the receiver is registered as not exported, which limits it to broadcasts
        // sent from within the app.
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity().registerReceiver(messageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(messageReceiver, intentFilter)
        }
    }

    private fun unregisterBoradcastReceiver() {
        requireActivity().unregisterReceiver(messageReceiver)
    }

    private fun showErrorToast(error: String) {
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(messageEditText.windowToken, 0)
    }

    private fun showConnectionError() {
        Toast.makeText(activity, R.string.error_connection, Toast.LENGTH_LONG).show()
    }

    /**
     * Disables recording, and any tap on the record view now shows the ban message; the list is
     * made invisible rather than gone, so it keeps its place in the layout.
     */
    private fun showBannedViews() {
        recordVoiceView.setEnable(false)
        recordVoiceView.onClickListener = View.OnClickListener { showCustomMessage(getString(R.string.chat_banned_2_txt), R.drawable.ic_snack_close) }
        bannedTv.setVisibility(View.VISIBLE)
        recyclerView.setVisibility(View.INVISIBLE)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Redraws whatever the result, so granting the permission enables the record view, and a
        // denial keeps it disabled.
        invalidateView()
    }

    private fun prepareRecordView(view: View?) {
        // Keeps the action icon above the record view's overlays.
        actionImageView.bringToFront()
        recordVoiceView.setAvailableWidth(view!!.width.toFloat())
        recordVoiceView.setTime(0)
    }

    private fun playRadioIfNeed() {
        // Resumes the radio only when no chat clip is playing and no recording is running, so
        // stopping one of them does not restart the radio while the other is still active.
        if (audioPlayerManager.allPaused() && (recorder == null || recorder?.isRun() == false)) {
            PlayHelper.getInstance().resume()
        }
    }

    private fun stopRadioIfNeed() {
        if (PlayHelper.getInstance().isPlaying()) PlayHelper.getInstance().pause()
    }

    /**
     * Sets the icon for the current state; recording is enabled only outside MESSAGE mode and only
     * while the microphone permission is granted.
     */
    private fun invalidateView() {
        actionImageView.setImageDrawable(
            VectorDrawableCompat.create(resources, getActionViewResourceId(viewState), requireActivity().theme)
        )
        if (viewState === ViewState.MESSAGE) {
            recordVoiceView.setEnable(false)
        } else {
            recordVoiceView.setEnable(!permissionDenied())
        }
    }

    /**
     * Reached through the profile callback. Connects only if the socket is not already connected,
     * then observes stored messages, with database work on the IO scheduler and list updates on
     * the main thread. The banned label is hidden unless the user is banned.
     */
    private fun connectAndLoadMessages(user: User) {
        if (!isChatBanned()){
            if (!chatSocket.connected) chatSocket.connect()
            messageRepository
                .getMessagesObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { notifyMessageSetChanged(it) }
                .let { disposable = it }

            bannedTv.setVisibility(View.GONE)
        } else showBannedViews()


    }

    /**
     * MESSAGE shows the send icon, and the two voice states show the accent or white microphone.
     */
    enum class ViewState {
        MESSAGE, VOICE_INACTIVE, VOICE_ACTIVE
    }

    companion object {

        /**
         * Reports an analytics event each time a fragment is created and attaches an empty
         * arguments bundle.
         */
        fun newInstance(): ChatFragment {
            AppMetrica.reportEvent("Вход в чат")
            val fragment = ChatFragment()
            val arguments = Bundle()
            fragment.arguments = arguments
            return fragment
        }
    }
}
