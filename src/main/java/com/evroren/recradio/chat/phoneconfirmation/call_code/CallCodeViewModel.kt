/*
 * Drives the call-based phone confirmation screen. On creation it asks the server to place a call,
 * then checks the code the user enters. Both requests run on the IO scheduler and deliver on the
 * main thread. Results go to one persistent state LiveData and to single-shot events for messages,
 * saved data and code correctness. The companion also supplies a phone number input mask.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneError
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneSaveData
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneState
import com.evroren.recradio.common.BaseViewModel
import com.evroren.recradio.common.SingleLiveEvent
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

class CallCodeViewModel : BaseViewModel() {
    /**
     * When this is still null at a successful confirmation, the saved data carries an empty string
     * instead.
     */
    var phone: String? = null
    private var name: String? = null

    private var timerDisposable: Disposable? = null
    private var validity: Boolean = false

    private fun disposeTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Every update copies the current value, so this must be non-null before any request starts,
     * or the safe-call silently drops the change.
     */
    private val stateMutableLiveData = MutableLiveData<RequestPhoneState>()
    val stateLiveData: LiveData<RequestPhoneState>
        get() = stateMutableLiveData

    val customTopMessage: SingleLiveEvent<RequestPhoneError> = SingleLiveEvent()
    val customTopMessageThrowable: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val saveDataLiveData: SingleLiveEvent<RequestPhoneSaveData> = SingleLiveEvent()
    val isCorrectCodeStateLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    init {
        // Must come before the request, because doOnSubscribe runs as soon as subscribe is called
        // and copies this state to show the progress bar.
        stateMutableLiveData.value = RequestPhoneState()
        getCallFromServer()
    }

    companion object {
        private const val PHONE_NUMBER_CHECK_DELAY = 5L
        /**
         * 15 slots: 12 digits split by three decoration spaces into groups of 3, 3, 2 and 4, so
         * typing 123456789012 displays as 123 456 78 9012.
         */
        internal val PHONE_NUMBER_SLOTS = createPhoneNumberSlots()

        private fun createPhoneNumberSlots(): Array<Slot> {
            return arrayOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit()
            )
        }
    }

    fun addDisposable(disposable: Disposable): Disposable {
        return intoDefault(disposable)
    }

    /**
     * Only a failed response or an error clears the progress bar. A successful response leaves
     * progress shown and finishProcess false, as doOnSubscribe set it.
     */
    fun getCallFromServer() {
        val disposable = RetrofitUserPhoneDataSource.getInstance().getCallFromServer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { subscription ->
                val state = stateMutableLiveData.value
                stateMutableLiveData.value = state?.copy(isProgressBarActive = true, finishProcess = false)
            }
            .subscribe(
        { response ->
            if (!response.isSuccess()) {
                // Uses the server's status text when present, otherwise a fixed fallback message.
                customTopMessage.value = RequestPhoneError(
                    response.result?.response?.status_text ?: "Произошла ошибка", true
                )

                val state = stateMutableLiveData.value
                stateMutableLiveData.value = state?.copy(isProgressBarActive = false, finishProcess = true)
            }
        }, { error ->
            customTopMessageThrowable.value = error

            val state = stateMutableLiveData.value
            stateMutableLiveData.value = state?.copy(isProgressBarActive = false, finishProcess = true)
        })
        addDisposable(disposable)
    }

    override fun onCleared() {
        disposeTimer()
        super.onCleared()
    }

    /**
     * There are three outcomes. Success saves the phone as confirmed and reports a correct code. A
     * status text equal to the fixed incorrect-code text reports a wrong code with no top message.
     * Any other failure shows the server text or the fallback.
     */
    fun sendConfirmCode(code: String) {
        val disposable =
            RetrofitUserPhoneDataSource.getInstance().sendConfirmCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if (response.isSuccess()) {
                        saveDataLiveData.value = RequestPhoneSaveData(isConfirmed = true, phone = phone ?: "")
                        isCorrectCodeStateLiveData.postValue(true)
                    } else if (response.result?.response?.status_text == "Некорректный код") {
                        isCorrectCodeStateLiveData.postValue(false)
                    } else {
                        customTopMessage.value = RequestPhoneError(
                            response.result?.response?.status_text ?: "Произошла ошибка", true
                        )
                    }

                    // Every response branch ends with the progress bar hidden and finishProcess
                    // true.
                    val state = stateMutableLiveData.value
                    stateMutableLiveData.value = state?.copy(isProgressBarActive = false, finishProcess = true)
                }, {error ->
                    customTopMessageThrowable.value = error

                    val state = stateMutableLiveData.value
                    // On a stream error finishProcess stays false, unlike the response branches,
                    // and the code is also reported as incorrect.
                    stateMutableLiveData.value = state?.copy(isProgressBarActive = false, finishProcess = false)
                    isCorrectCodeStateLiveData.postValue(false)
                })
        addDisposable(disposable)
    }
}
