/*
 * Lets the user enter a phone number and send it for confirmation through RequestPhoneViewModel.
 * Text edits and the keyboard Done action reach the view model through RxBinding streams, and the
 * view model holds their disposables. The button and the Done action both call onSendClcikedNew.
 * The view model answers through LiveData observed with the view lifecycle: state sets the button,
 * progress and finishing, message streams show snackbars, save data goes to Preferences, a call
 * number opens the dialer after a delay, and a profile phone fills the field. Observers are
 * registered in onViewCreated, which runs after onCreate has fetched the view model.
 */
package com.evroren.recradio.chat.phoneconfirmation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evroren.recradio.chat.common.RadioRecordFragment
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.common.ThrowableToStringConverter
import com.evroren.recradio.databinding.ChatFragmentRequestPhoneNewBinding
import com.evroren.recradio.extensions.hideKeyboard
import com.evroren.recradio.extensions.setVisibility
import com.evroren.recradio2.R
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import ru.tinkoff.decoro.MaskImpl
import timber.log.Timber

class RequestPhoneFragment : RadioRecordFragment() {

    companion object {
        private const val EXTRA_PHONE = "phone"
        /**
         * Milliseconds startCallAfterDelay waits before opening the dialer.
         */
        private const val DELAY_BEFORE_CALL = 1000L

        fun newInstance(): RequestPhoneFragment {
            return RequestPhoneFragment()
        }

        fun newInstance(phone: String): RequestPhoneFragment {
            val fragment = RequestPhoneFragment()
            val args = Bundle()
            args.putString(EXTRA_PHONE, phone)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val binding by lazy {
        inflateBinding()
    }
    /**
     * The mask is built from the view model's slot layout and is cleared each time the view is
     * created.
     */
    private val phoneMask = MaskImpl.createTerminated(RequestPhoneViewModel.PHONE_NUMBER_SLOTS)

    private lateinit var requestPhoneViewModel: RequestPhoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance is kept across configuration changes.
        requestPhoneViewModel = ViewModelProviders.of(this)[RequestPhoneViewModel::class.java]
    }

    private fun inflateBinding(): ChatFragmentRequestPhoneNewBinding =
        ChatFragmentRequestPhoneNewBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = binding.root
        butter(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        phoneMask.clear()
        subscribeToPhoneNumberChanged()
        onDoneActionSubscribe()
        initBtns()
    }

    private fun initBtns() {
        binding.anotherWayBtn.setOnClickListener { clickAnotherWay() }
        binding.headerBack.setOnClickListener { clickHeaderBack() }
        binding.chatPhoneCallButton.setOnClickListener { sendFromButton() }
        // Tapping the label forwards to the button through performClick, so both end in
        // sendFromButton. setProgress disables both together.
        binding.chatPhoneCallButtonText.setOnClickListener { clickCallButton() }
    }

    fun clickCallButton() {
        binding.chatPhoneCallButton.performClick()
    }

    fun clickAnotherWay() {
        openProfileFragment()
    }

    fun clickHeaderBack() {
        requireActivity().onBackPressed()
    }

    private fun subscribeToPhoneNumberChanged() {
        val disposable = RxTextView.textChanges(binding.phone)
            .subscribe(::onPhoneTextChanged)
        // The subscription's lifetime is handed to the view model rather than tied to the view.
        requestPhoneViewModel.addDisposable(disposable)
    }

    private fun onDoneActionSubscribe() {
        // The predicate lets only IME_ACTION_DONE events through. sendFromEditor ignores the event
        // itself.
        val disposable = RxTextView.editorActionEvents(binding.phone, ::isDoneAction)
            .subscribe(::sendFromEditor)
        requestPhoneViewModel.addDisposable(disposable)
    }

    fun sendFromButton() {
        hideKeyboard()
        requestPhoneViewModel.onSendClcikedNew()
    }

    fun sendFromEditor(event: TextViewEditorActionEvent) {
        hideKeyboard()
        requestPhoneViewModel.onSendClcikedNew()
    }

    private fun observeState() {
        requestPhoneViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer { handlePhoneSent(it) })
        requestPhoneViewModel.customTopMessage.observe(viewLifecycleOwner, Observer { showErrorMessage(it) })
        requestPhoneViewModel.customTopMessageThrowable.observe(viewLifecycleOwner, Observer { showThrowableMessage(it) })
        requestPhoneViewModel.saveDataLiveData.observe(viewLifecycleOwner, Observer { saveRequestData(it) })
        requestPhoneViewModel.callPhoneLiveData.observe(viewLifecycleOwner, Observer { startCallAfterDelay(it) })
        requestPhoneViewModel.phoneFromProfileLiveData.observe(viewLifecycleOwner, Observer { showPhone(it) })
    }

    fun handlePhoneSent(it: RequestPhoneState) {
        handleState(it)
    }

    private fun handleState(state: RequestPhoneState) {
        with(state) {
            binding.chatPhoneCallButton.isEnabled = isButtonActive
            setProgress(isProgressBarActive, isShowAnotherWay)
            // Only a RequestPhoneActivity host is told to move on. With any other host,
            // finishProcess has no effect.
            if (finishProcess) activity?.let { (it as? RequestPhoneActivity)?.openChatOrProfileFromRequestFragment() }
        }
    }

    private fun openProfileFragment() {
        (activity as? RequestPhoneActivity)?.let {
            // Passes an empty string when the view model has no profile phone.
            it.openCallCodeFragment(requestPhoneViewModel.phoneFromProfile ?: "")
        }
    }

    private fun setProgress(progressActive: Boolean, isShowAnotherWay: Boolean) {
        with(binding) {
            phone.isEnabled = !progressActive
            chatPhoneCallButton.isClickable = !progressActive
            chatPhoneCallButton.isFocusable = !progressActive
            chatPhoneCallButtonText.isClickable = !progressActive
            chatPhoneCallButtonText.isFocusable = !progressActive

            chatPhoneCallButtonProgress.setVisibility(progressActive)
            // The wrong-number view shares the progress visibility, so it shows only while
            // progress is active.
            chatPhoneCallWrong.setVisibility(progressActive)
            anotherWayBtn.setVisibility(isShowAnotherWay)
        }
    }

    fun showErrorMessage(it: RequestPhoneError) {
        // Non-error messages are shown without the close icon.
        showCustomMessage(it.message, if (it.isError) R.drawable.ic_snack_close else null)
    }

    fun showThrowableMessage(it: Throwable) {
        showCustomMessage(ThrowableToStringConverter.convertThrowableToString(requireContext(), it), R.drawable.ic_snack_close)
    }

    fun saveRequestData(it: RequestPhoneSaveData) {
        // Each field is written only when it is non-null, so a partial save leaves the other
        // preference as it was.
        it.phone?.let { phone -> Preferences.setPhone(requireContext(), phone) }
        it.isConfirmed?.let { isConfirmed ->
            Preferences.setPhoneConfirmed(requireContext(), isConfirmed)
        }
    }

    fun startCallAfterDelay(it: String) {
        // A blank number leaves the placeholder text unchanged, but the dial is still scheduled.
        if (it.isNotBlank()) binding.phoneToCallTextView.setText(resources.getString(R.string.chat_phone_call_placeholder, it))
        // Handler() uses the current thread's looper, and LiveData delivers on the main thread.
        // For example, "79991234567" opens the dialer with "tel:79991234567" after 1000 ms.
        Handler().postDelayed({ dialPhone(it) }, DELAY_BEFORE_CALL)
    }

    private fun dialPhone(it: String) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
        } catch (e: Exception) {
            // If starting the dialer fails, for example because no activity handles ACTION_DIAL,
            // the error is only logged.
            Timber.e(e, "callPhoneLiveData")
        }
    }

    fun showPhone(it: String) {
        // The value arrives without a leading plus. Setting the text triggers onPhoneTextChanged,
        // so the view model receives "+" followed by the digits.
        binding.phone.setText("+$it")
    }

    fun onPhoneTextChanged(sequence: CharSequence) {
        // Reads the field's current text instead of the emitted sequence. textChanges also emits
        // the initial text when subscribed, so the view model is updated once at start.
        requestPhoneViewModel.onDataChanged(binding.phone.text.toString())
    }

    private fun isDoneAction(it: TextViewEditorActionEvent) = it.actionId() == EditorInfo.IME_ACTION_DONE
}
