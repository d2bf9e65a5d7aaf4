/*
 * Runs the phone-confirmation screen: it loads the saved profile phone, checks the typed number,
 * saves it to the profile when it differs, then asks for a number to call and polls the profile
 * every five seconds until the phone is confirmed. All screen flags live in one RequestPhoneState,
 * which each step replaces with a copy. One-shot results go out through SingleLiveEvent fields.
 * Callers set the number with onDataChanged before calling onSendClcikedNew. Polling is held in
 * timerDisposable so it can be stopped once confirmation arrives or the model is cleared.
 */
package com.evroren.recradio.chat.phoneconfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.common.BaseViewModel
import com.evroren.recradio.common.SingleLiveEvent
import com.evroren.recradio.data.model.chat.ResultPhoneResponse
import com.evroren.recradio.data.model.profile.ProfileResponse
import com.evroren.recradio.data.model.updateprofile.UpdateProfileResponse
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot
import timber.log.Timber

class RequestPhoneViewModel : BaseViewModel() {

    /**
     * Kept apart from intoDefault so the polling alone can be stopped when confirmation arrives;
     * onCleared disposes it explicitly.
     */
    private var timerDisposable: Disposable? = null
    private val stateMutableLiveData = MutableLiveData<RequestPhoneState>()
    val customTopMessage = SingleLiveEvent<RequestPhoneError>()
    val customTopMessageThrowable = SingleLiveEvent<Throwable>()
    val saveDataLiveData = SingleLiveEvent<RequestPhoneSaveData>()
    val callPhoneLiveData = SingleLiveEvent<String>()
    val phoneFromProfileLiveData = SingleLiveEvent<String>()
    /**
     * Raw text as typed, formatting included; cleanedNumber holds only its digits.
     */
    private var phone: String? = null
    var phoneFromProfile: String? = null
    private var cleanedNumber: String? = null
    init {
        stateMutableLiveData.value = RequestPhoneState()

        getPhoneNumberProfile()
    }

    private fun disposeTimer() {
        timerDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    /**
     * doOnSubscribe runs on the subscribing thread, and setting .value there requires the main
     * thread, so callers must be on it.
     */
    private fun getPhoneNumberForCall() {
        RetrofitUserPhoneDataSource.getInstance()
            .getPhoneNumberForCall()
            .doOnSubscribe {
                stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                    isButtonActive = false,
                    isProgressBarActive = true,
                    isShowAnotherWay = false
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handlePhoneNumberForCall, ::handlePhoneNumberForCallError)
            .let { intoDefault(it) }
    }

    private fun handlePhoneNumberForCall(result: ResultPhoneResponse) {
        // Progress stays on after the call number arrives, because only the polling clears it once
        // the phone is confirmed or the polling fails.
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
            isButtonActive = false,
            isProgressBarActive = true,
            isShowAnotherWay = true
        )

        // With no callPhone nothing is emitted, but polling still starts.
        result.result.callPhone?.let {
            callPhoneLiveData.value = it
        }

        startTimerNew()
    }

    private fun handlePhoneNumberForCallError(throwable: Throwable?) {
        customTopMessageThrowable.value = throwable

        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
            isButtonActive = true,
            isProgressBarActive = false,
            isShowAnotherWay = false
        )
    }

    /**
     * Runs once from init, so phoneFromProfile is null until this answers and every send before
     * then takes the profile-update path.
     */
    private fun getPhoneNumberProfile() {
        RetrofitAuthDataSource.getInstance().profile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleProfileLoaded, ::handleProfileError)
            .let { intoDefault(it) }
    }

    private fun handleProfileLoaded(response: ProfileResponse) {
        val user = response.user

        user?.apply {
            SessionService.updateUser(user)
            val savedPhone = user.phone
            phoneFromProfile = savedPhone
            // An empty string is posted when the profile has no phone; nothing is posted when the
            // response has no user.
            phoneFromProfileLiveData.postValue(savedPhone ?: "")
        }
    }

    private fun handleProfileError(throwable: Throwable?) {
        customTopMessageThrowable.value = throwable
    }

    /**
     * Counts digits only: "+7 (912) 345-67-89" gives 11 digits and passes, "12-34" gives 4 and
     * fails.
     */
    private fun isPhoneValid(): Boolean {
        val clearPhoneNumber = phone!!.replace("[^0-9]".toRegex(), "")
        return clearPhoneNumber.length >= 7 && clearPhoneNumber.length <= 13
    }

    // Polls the profile until the phone number is confirmed.
    private fun startTimerNew() {
        // interval first fires after five seconds, then every five. flatMapSingle fetches the
        // profile on each tick, and any fetch error ends the whole stream and goes to
        // handleTimerError.
        timerDisposable = Observable.interval(PHONE_NUMBER_CHECK_DELAY, TimeUnit.SECONDS)
            .flatMapSingle { RetrofitAuthDataSource.getInstance().profile() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleTimerProfile, ::handleTimerError)
    }

    private fun handleTimerProfile(response: ProfileResponse) {
        val user = response.user
        user?.apply {
            SessionService.updateUser(user)
        }
        // A null isPhoneConfirmed counts as not confirmed, so polling goes on.
        val isConfirmed = user != null && user.isPhoneConfirmed == true
        if (isConfirmed) {
            disposeTimer()
            // Sends the phone as typed, not the cleaned digits.
            saveDataLiveData.value = RequestPhoneSaveData(true, phone.orEmpty())
            stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                isProgressBarActive = false,
                finishProcess = true
            )
        }
    }

    /**
     * The error has already ended the interval, so the button is re-enabled for a retry;
     * isShowAnotherWay keeps its last value.
     */
    private fun handleTimerError(throwable: Throwable?) {
        customTopMessageThrowable.value = throwable
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
            isButtonActive = true,
            isProgressBarActive = false
        )
    }

    private fun updatePhoneInProfile() {
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
            isButtonActive = false,
            isProgressBarActive = true,
            isShowAnotherWay = false
        )

        // Only the cleaned digits are passed; the other six arguments are null.
        RetrofitAuthDataSource.getInstance().updateProfile(null, null, null, null, null, null, cleanedNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { }
            .subscribe(::handleUpdatePhoneSuccess, ::handleUpdateProfileError)
            .let { intoDefault(it) }
    }

    private fun handleUpdatePhoneSuccess(response: UpdateProfileResponse) {
        response.updateProfileResult.user?.apply {
            SessionService.updateUser(this)
            // Inside apply, phone resolves to the returned user's phone, not this class's field,
            // so the next send compares against what the server stored.
            phoneFromProfile = phone
        }
        getPhoneNumberForCall()
    }

    private fun handleUpdateProfileError(throwable: Throwable) {
        customTopMessageThrowable.value = throwable

        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
            isButtonActive = true,
            isProgressBarActive = false,
            isShowAnotherWay = false
        )
    }

    /**
     * Lets outside code register subscriptions in the same container that intoDefault fills.
     */
    fun addDisposable(disposable: Disposable): Disposable {
        return intoDefault(disposable)
    }

    fun getStateLiveData(): LiveData<RequestPhoneState> = stateMutableLiveData

    override fun onCleared() {
        disposeTimer()
        super.onCleared()
    }

    fun onDataChanged(phoneNumber: String? = null) {
        // A null argument keeps the previous number, so the call only re-evaluates the button
        // state.
        val number = phoneNumber ?: phone
        Timber.d("phone: $number")
        phone = number
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(isButtonActive = !phone.isNullOrEmpty())
    }

    fun onSendClcikedNew() {
        // Read before validation: while a request runs, a bad number still shows the format error,
        // and a good one only refreshes cleanedNumber without starting another request.
        val inProgress = stateMutableLiveData.value?.isProgressBarActive ?: false
        if (!isPhoneValid()) {
            customTopMessage.value = RequestPhoneError("Проверьте формат введённого номера", true)
            return
        }
        cleanedNumber = phone?.replace("[^0-9]".toRegex(), "")
        if (!inProgress) {
            // Matches only if the profile stores exactly these digits; otherwise the profile is
            // updated first and the call number is requested after that succeeds.
            if (cleanedNumber != phoneFromProfile) {
                updatePhoneInProfile()
            } else {
                getPhoneNumberForCall()
            }
        }
    }

    companion object {
        private const val PHONE_NUMBER_CHECK_DELAY = 5L
        /**
         * Mask of 3, 3, 2 and 4 digits split by spaces, e.g. "123 456 78 9012", which is 12 digits
         * and inside the 7 to 13 range of isPhoneValid. The spaces are tagged as decoration so the
         * library treats them as formatting, not input.
         */
        internal val PHONE_NUMBER_SLOTS: Array<Slot> = arrayOf(
            PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.hardcodedSlot(' ').withTags(Slot.TAG_DECORATION),
            PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit(), PredefinedSlots.digit()
        )
    }

}
