/*
 * Runs a hold-to-record voice button. A MoveViewTouchListener on micView reports start, horizontal
 * drag, out-of-bound and finish events. This class turns those events into expand and collapse
 * changes on actionView and statusView, and into RecordVoiceListener callbacks. The flags active
 * and cancel are shared by those callbacks and setTime. Once cancel is set, by dragging past the
 * bound or by going over timeLimit, onFinish skips the normal finish report until reset clears the
 * flag.
 */
package com.evroren.recradio.chat

import android.content.Context
import android.graphics.Color
import android.os.Vibrator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.evroren.recradio.chat.util.MoveViewTouchListener
import com.evroren.recradio2.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

/**
 * Элемент для записи "моего" голосового сообщения.
 * Обеспечивает работу перемещения кнопки записи голосового сообщения в зависимости от
 * направления свайпа во время записи, вызов необходимых листеров, анимирует все изменения
 */
class RecordVoiceView(
    val context: Context,
    private val statusView: View,
    private val actionView: View,
    private val micView: ImageView,
    private val timeLimit: Long
) {
    /**
     * This field and timeTextView are bound from statusView inside init, so every callback that
     * touches them depends on that bind.
     */
    @BindView(R.id.cancel_view)
    lateinit var cancelView: View

    @BindView(R.id.time_text_view)
    lateinit var timeTextView: TextView

    var onClickListener: View.OnClickListener? = null

    var touchListener: MoveViewTouchListener

    // Состояние активности записи
    private var active: Boolean = false

    // Состояние на отмену записи голосового сообщения
    private var cancel: Boolean = false

    var recordListener: RecordVoiceListener? = null

    /**
     * Elapsed milliseconds are formatted as a UTC Date so no zone offset is added. For example,
     * 75000 ms shows as 01:15, and minutes wrap after 59.
     */
    private val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    init {
        touchListener = MoveViewTouchListener(actionView)
        ButterKnife.bind(this, statusView)
        // Vertical movement is turned off, so the button can only slide along the X axis.
        touchListener.setEnableY(false)
        touchListener.setAlertBound(0.3f)

        touchListener.setListener(object : MoveViewTouchListener.ActionVoiceViewListener {
            /**
             * Вызывается при конце записи аудио сообщения
             */
            override fun onFinish() {
                // After a cancel, collapse and the cancel callback have already run, so only reset
                // happens here. reset always clears cancel for the next recording.
                active = false
                if (!cancel) {
                    collapse()
                    recordListener?.onRecordFinish()
                }
                reset()
            }

            override fun onOutBound() {
                // This flag makes the onFinish that follows skip collapse and onRecordFinish.
                cancel = true
                recordListener?.onRecordCancel()
                collapse()
            }

            /**
             * Вызвается при старте записи аудио сообщения
             */
            override fun onStart() {
                active = true
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(50)
                expand()
                recordListener?.onRecordStart()
            }

            /**
             * Позиция вью, перемещающегося в сторону отмены
             * @param alpha прозрачность
             * @param translateOffset смещение по оси х от первоначальной позиции
             */
            override fun onTranslateOffsetChanged(alpha: Float, translateOffset: Float) {
                // Negative offsets are clamped to zero, so cancelView only moves left. An offset
                // of 40 gives a translationX of -40, and an offset of -10 gives 0.
                val transX = max(translateOffset, 0f)
                cancelView.translationX = -transX
                cancelView.alpha = alpha
            }
        })
        micView.setOnTouchListener(touchListener)
    }

    /**
     * Сжатие
     */
    private fun collapse() {
        statusView.visibility = View.GONE
        // Cancelling the scale animation matters because fillAfter would otherwise keep actionView
        // at three times its size.
        if (actionView.animation != null) {
            actionView.animation.cancel()
        }
        actionView.bringToFront()
        micView.bringToFront()

        // This puts back the collapsed accent microphone icon.
        micView.setImageDrawable(
            VectorDrawableCompat.create(
                context.resources,
                getActionViewResourceId(false, false),
                context.theme
            )
        )
        actionView.setBackgroundColor(Color.TRANSPARENT)
        actionView.translationX = 0f
        actionView.translationY = 0f
    }

    /**
     * Разворачивание кнопки записи с анимацией увеличения
     */
    private fun expand() {
        statusView.visibility = View.VISIBLE
        actionView.bringToFront()
        micView.bringToFront()
        timeTextView.bringToFront()

        actionView.setBackgroundDrawable(
            ContextCompat.getDrawable(context, getBackgroundResourceId(false))
        )

        micView.setImageDrawable(
            VectorDrawableCompat.create(
                context.resources,
                getActionViewResourceId(true, false),
                context.theme
            )
        )

        // actionView grows from 1x to 3x around its centre over 250 ms. Because of fillAfter it
        // stays enlarged until collapse cancels the animation.
        val scaleAnimation: Animation = ScaleAnimation(
            1f, 3f,
            1f, 3f,
            actionView.measuredWidth / 2f,
            actionView.measuredHeight / 2f
        )
        scaleAnimation.duration = 250
        scaleAnimation.interpolator = LinearInterpolator()
        scaleAnimation.fillAfter = true
        scaleAnimation.isFillEnabled = true

        actionView.startAnimation(scaleAnimation)
        touchListener.setScaleFactor(2f)
    }

    private fun getActionViewResourceId(expanded: Boolean, pressed: Boolean): Int {
        return if (!expanded) R.drawable.chat_ic_mic_accent_24dp else R.drawable.chat_ic_mic_white_24dp
    }

    private fun getBackgroundResourceId(expanded: Boolean): Int {
        return (if (!expanded) R.drawable.chat_bg_record_voice_112dp else R.drawable.chat_bg_record_voice_112dp)
    }

    /**
     * Переинициализация вью
     */
    private fun reset() {
        cancel = false
        cancelView.clearAnimation()
        cancelView.translationX = 0f
        cancelView.alpha = 1f

        // The touch listener is reset along with this view, so the next gesture starts from a
        // clean state.
        touchListener.reset()

        // This shows 00:00. With a non-negative timeLimit, 0 never exceeds the limit, so the call
        // does not trigger collapse.
        setTime(0)
    }

    /**
     * Only the gesture callbacks are removed here, and micView still sends touches to
     * touchListener. setEnable(false) is the call that detaches touches entirely.
     */
    fun diasableTouchListener(){
        touchListener.setListener(null)
    }

    /**
     * The width becomes the largest horizontal drag distance allowed for the touch listener.
     */
    fun setAvailableWidth(width: Float) {
        touchListener.setMaxTranslationX(width)
    }

    fun setEnable(enable: Boolean) {
        if (enable) {
            micView.setOnTouchListener(touchListener)
        } else {
            micView.setOnTouchListener(null)
        }
    }

    fun setTime(time: Long) {
        timeTextView.text = timeFormat.format(Date(time))
        // The check is strictly greater than the limit, so with timeLimit 60000 a time of 60000
        // passes and 60001 ends the recording. Setting cancel stops the later gesture onFinish
        // from reporting the finish a second time.
        if (timeLimit < time) {
            collapse()
            cancel = true
            recordListener?.onRecordFinish()
        }
    }


    /**
     * These callbacks go out in the order start, then either cancel or finish.
     */
    interface RecordVoiceListener {
        fun onRecordStart()
        fun onRecordCancel()
        fun onRecordFinish()
    }
}
