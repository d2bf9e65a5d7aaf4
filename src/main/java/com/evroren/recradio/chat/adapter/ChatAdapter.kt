/*
 * Shows a chat as a RecyclerView list of date rows, incoming messages, and outgoing text and audio
 * messages. getItemViewType maps each item's type to an int, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder passes the item to that holder's bind. Audio
 * rows share the injected AudioPlayerManager: they look up a player by the item's client id,
 * toggle play and pause through it, and subscribe to its events to keep the icon, progress and
 * duration current. The subscription is disposed on every rebind and when RecyclerView recycles
 * the row, so a row follows only the item it currently shows.
 */
package com.evroren.recradio.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.devbrackets.android.recyclerext.adapter.ListAdapter
import com.evroren.recradio.chat.api.AudioPlayer
import com.evroren.recradio.chat.api.AudioPlayerManager
import com.evroren.recradio.chat.item.ChatItem
import com.evroren.recradio.extensions.loadImage
import com.evroren.recradio.view.PlayerVisualizerView
import com.evroren.recradio2.R

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ChatAdapter(val playerManager: AudioPlayerManager) : ListAdapter<RecyclerView.ViewHolder, ChatItem>() {

    /**
     * View type ids: each must be distinct and must match a branch in onCreateViewHolder.
     */
    private val UNKNOWN_VIEW_TYPE = -1
    private var DATE_VIEW_TYPE = 0
    private val INCOME_VIEW_TYPE = 1
    private val OUT_TEXT_VIEW_TYPE = 2
    private val OUT_AUDIO_VIEW_TYPE = 3

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A position whose item is null maps to UNKNOWN_VIEW_TYPE, which onCreateViewHolder serves
        // with an audio holder.
        return when (item?.type) {
            null -> return UNKNOWN_VIEW_TYPE
            ChatItem.Type.DATE -> DATE_VIEW_TYPE
            ChatItem.Type.INCOME -> INCOME_VIEW_TYPE
            ChatItem.Type.OUT_TEXT -> OUT_TEXT_VIEW_TYPE
            ChatItem.Type.OUT_AUDIO -> OUT_AUDIO_VIEW_TYPE
            else -> UNKNOWN_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When the item is null, the holder keeps whatever it displayed before.
        val item = getItem(position) ?: return
        when (holder) {
            is DateViewHolder -> holder.bind(item)
            is IncomeMessageViewHolder -> holder.bind(item)
            is OutTextMessageViewHolder -> holder.bind(item)
            is OutAudioMessageViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DATE_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.chat_recycler_chat_date_item, parent, false)
                DateViewHolder(view)
            }
            INCOME_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.chat_recycler_chat_income_message, parent, false)
                IncomeMessageViewHolder(view)
            }
            OUT_TEXT_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.chat_recycler_chat_out_text_message, parent, false)
                OutTextMessageViewHolder(view)
            }
            OUT_AUDIO_VIEW_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.chat_recycler_chat_out_audio_message, parent, false)
                OutAudioMessageViewHolder(view)
            }
            else -> {
                // Unknown view types, including -1 for null items, get the outgoing audio layout
                // and holder.
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.chat_recycler_chat_out_audio_message, parent, false)
                OutAudioMessageViewHolder(view)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Hooks recycling so an audio row drops its player subscription before RecyclerView reuses
        // it for another item.
        super.onViewRecycled(holder)
        if (holder is OutAudioMessageViewHolder) {
            holder.onRecycled()
        }
    }

    /**
     * Declared inner, unlike the other holders, so it can reach the adapter's playerManager.
     */
    inner class OutAudioMessageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * UTC makes a millisecond duration format as elapsed time with no zone offset, so 83000 ms
         * becomes "01:23".
         */
        private val durationFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        /**
         * Subscription to the current player's events; it is replaced on every bind and disposed
         * on recycle.
         */
        private var disposable: Disposable? = null

        init {
            // Runs the generated binding, which fills the lateinit views below; they must not be
            // read before this.
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.play)
        lateinit var playImageView: ImageView
        @BindView(R.id.track)
        lateinit var trackView: PlayerVisualizerView
        @BindView(R.id.progress)
        lateinit var progressView: View
        @BindView(R.id.time)
        lateinit var timeTextView: TextView
        @BindView(R.id.duration)
        lateinit var durationTextView: TextView

        private fun dispose() {
            if ((disposable != null) && !disposable!!.isDisposed) {
                disposable?.dispose()
            }
        }

        fun bind(item: ChatItem) {
            timeTextView.text = item.getFormatTime()
            // The progress view shows only while the message is still unsent.
            progressView.visibility = if (item.isUnsentMessage()) View.VISIBLE else View.GONE
            // The player is looked up again on each click rather than captured at bind time, so
            // the click acts on whatever player the manager holds for this client id at that
            // moment. With no player, a file-not-found toast is shown.
            playImageView.setOnClickListener {
                val player = playerManager.getPlayerById(item.getClientId())
                if (player != null) {
                    if (player.isPlay) {
                        playerManager.requestPause(item.getClientId())
                    } else {
                        playerManager.requestPlay(item.getClientId())
                    }
                } else {
                    Toast.makeText(view.context, R.string.error_file_not_found, Toast.LENGTH_SHORT).show()
                }
            }
            trackView.updateVisualizer(item.byteArray)
            // Resetting progress keeps a reused row from showing the previous item's position;
            // bindPlayer below overwrites it when a player exists.
            trackView.updatePlayerPercent(0f)
            val player = playerManager.getPlayerById(item.getClientId())
            playerManager.saveData(item.getAudio(), item.getClientId())
            bindPlayer(player)
            // Must come before the new subscription, or events from the previous item's player
            // would keep redrawing this row.
            dispose()
            if (player != null) {
                // Each event fetches the player by id again rather than using the captured one, so
                // the row reflects whatever the manager now holds for this id and shows 00:00 if
                // it holds none.
                disposable = player.eventObservable.subscribe { event ->
                    bindPlayer(playerManager.getPlayerById(item.getClientId()))
                    // On completion, the track is set back to the start after bindPlayer has drawn
                    // the final position.
                    if (event == AudioPlayer.PlayerEvent.COMPLETE) {
                        trackView.updatePlayerPercent(0f)
                    }
                }
            }
        }

        fun onRecycled() {
            dispose()
        }

        private fun bindPlayer(player: AudioPlayer?) {
            if (player != null) {
                val drawableRes = if (player.isPlay)
                    R.drawable.chat_ic_pause_circle_outline_white_72dp
                else
                    R.drawable.chat_ic_play_circle_outline_white_72dp
                playImageView.setImageDrawable(ContextCompat.getDrawable(view.context, drawableRes))
                // Progress is position over duration as a fraction: 15000 ms of 60000 ms gives
                // 0.25.
                val duration = player.duration.toFloat()
                val currentPosition = player.currentPosition.toFloat()
                val percent = currentPosition / duration
                trackView.updatePlayerPercent(percent)
                durationTextView.text = durationFormat.format(player.duration)
            } else
                durationTextView.text = durationFormat.format(0)
        }
    }

    class IncomeMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.icon)
        lateinit var iconSquareImageView: ImageView
        @BindView(R.id.author)
        lateinit var authorTextView: TextView
        @BindView(R.id.message)
        lateinit var messageTextView: TextView

        fun bind(item: ChatItem) {
            iconSquareImageView.loadImage(item.getPhotoUrl())
            // The text is encoded to UTF-8 bytes and decoded back with the same charset, so
            // well-formed text comes through unchanged.
            authorTextView.text = String(item.getAuthorName().toByteArray(), charset("utf-8"))
            messageTextView.text = String(item.getText().toByteArray(), charset("utf-8"))
        }
    }

    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.date)
        lateinit var dateTextView: TextView

        fun bind(item: ChatItem) {
            dateTextView.text = item.getFormatDate()
        }
    }

    class OutTextMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.time)
        lateinit var timeTextView: TextView
        @BindView(R.id.message)
        lateinit var messageTextView: TextView
        @BindView(R.id.progress)
        lateinit var progressView: View

        fun bind(item: ChatItem) {
            timeTextView.text = item.getFormatTime()
            messageTextView.text = item.getText()
            progressView.visibility = if (item.isUnsentMessage()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns the list held by the base ListAdapter, typed as nullable.
     */
    fun getItems(): List<ChatItem>? =
            items
}
