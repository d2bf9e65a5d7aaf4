/*
 * Runs the phone-confirmation step in which the user types the last four digits of an incoming
 * call's number, and links that screen to CallCodeViewModel. The phone reaches the fragment as an
 * argument set by newInstance and is handed to the view model in onCreateView. Each entered code
 * goes to sendConfirmCode, and the view model's LiveData streams drive the progress bar, snackbar
 * messages, the stored phone preferences and the correct or incorrect input display. Messages and
 * navigation go through the hosting RequestPhoneActivity. A correct code opens chat or profile
 * after a short delay.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneError
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneSaveData
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneState
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.common.ThrowableToStringConverter
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.evroren.recradio.databinding.FragmentCallCodeBinding
import com.evroren.recradio2.R

class CallCodeFragment : Fragment() {

    /**
     * Inflated on first access and then kept, so every later use of binding refers to the same
     * view tree.
     */
    private val binding: FragmentCallCodeBinding by lazy {
        FragmentCallCodeBinding.inflate(layoutInflater)
    }

    lateinit var callCodeViewModel: CallCodeViewModel

    private lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callCodeViewModel =
            ViewModelProviders.of(this).get(CallCodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needs the argument written by newInstance; if it is missing, the !! throws. phone must
        // be set here, before onViewCreated, because setOrangeColorTv reads this lateinit field.
        phone = requireArguments().getString(EXTRA_PHONE)!!
        callCodeViewModel.phone = phone
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOrangeColorTv()
        binding.smsCodeEditTextGroup.setOnCodeEntered {
            callCodeViewModel.sendConfirmCode(it)
        }
        binding.smsCodeEditTextGroup.setOnSetDefaultState {
            setDefaultInputState()
        }
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even while the fragment itself still exists.
        callCodeViewModel.stateLiveData.observe(viewLifecycleOwner, {
            updateProgressBar(it)
        })
        callCodeViewModel.customTopMessage.observe(viewLifecycleOwner, {
            showRequestError(it)
        })
        callCodeViewModel.customTopMessageThrowable.observe(viewLifecycleOwner, {
            showThrowableMessage(it)
        })

        callCodeViewModel.saveDataLiveData.observe(viewLifecycleOwner, {
            savePhoneData(it)
        })
        callCodeViewModel.isCorrectCodeStateLiveData.observe(viewLifecycleOwner, {
            handleCodeValidity(it)
        })
        // Starts with the status text hidden and the code field in its neutral state.
        setDefaultInputState()
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setOrangeColorTv() {
        val builder = SpannableStringBuilder()
        // The phone is shown after a literal "+", so it is expected without one.
        builder.append("Сейчас вам поступит входящий вызов на номер +$phone. Введите ")
        // Only this middle phrase gets the orange span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the text
        // appended afterwards from taking on the color.
        builder.append("последние четыре цифры",
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.orange_call_code_color
                )
            ),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" номера входящего звонка:")
        binding.titleConirmCallTv.text = builder
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    fun updateProgressBar(state: RequestPhoneState) = with(binding) {
        if (state.isProgressBarActive) {
            callProgressBar.visibility = View.VISIBLE
        } else {
            callProgressBar.visibility = View.GONE
        }
    }

    fun showRequestError(error: RequestPhoneError) {
        // Only error messages get the close icon. Other messages pass null, which sends them
        // through the activity's overload that takes no image.
        showCustomMessage(error.message, if (error.isError) R.drawable.ic_snack_close else null)
    }

    fun showThrowableMessage(throwable: Throwable) {
        showCustomMessage(
            ThrowableToStringConverter.convertThrowableToString(
                requireContext(),
                throwable
            ),
            R.drawable.ic_snack_close
        )
    }

    /**
     * The host must be a RequestPhoneActivity, or the cast throws ClassCastException. Both
     * branches use the SERVICE_INFO snackbar id and differ only in whether an image is passed.
     */
    fun showCustomMessage(message: String, @DrawableRes image: Int? = null) {
        if (image != null) {
            (requireActivity() as RequestPhoneActivity).showCustomMessage(
                SnackBarData(
                    EnuqieIdSnackBar.SERVICE_INFO.id,
                    message
                ), image
            )
        } else {
            (requireActivity() as RequestPhoneActivity).showCustomMessage(
                SnackBarData(
                    EnuqieIdSnackBar.SERVICE_INFO.id,
                    message
                )
            )
        }
    }

    private fun openChatOrProfile() {
        // The safe cast means nothing happens if the fragment is detached or the host is some
        // other activity.
        if (activity != null) {
            (activity as? RequestPhoneActivity)?.openChatOrProfileFromCallFragment()
        }
    }

    fun setCorrectInput() {
        binding.apply {
            smsCodeEditTextGroup.setCorrectInput()
            statusCodeTv.visibility = View.GONE
        }
        // The correct-input state stays on screen for 500 ms before navigation. By then the
        // fragment may be detached, which is why openChatOrProfile checks activity.
        Handler(Looper.getMainLooper()).postDelayed({
            openChatOrProfile()
        }, 500)
    }

    fun setIncorrectInput() {
        binding.apply {
            smsCodeEditTextGroup.setIncorrectInput()
            statusCodeTv.visibility = View.VISIBLE
        }
    }

    fun setDefaultInputState() {
        binding.apply {
            // Hides the status text and resets the code group. The code group also calls this back
            // through setOnSetDefaultState.
            statusCodeTv.visibility = View.GONE
            smsCodeEditTextGroup.setDefaultInputState()
        }
    }

    /**
     * true leads on to navigation through setCorrectInput; false shows the status text and the
     * incorrect style, and stays on this screen.
     */
    fun handleCodeValidity(isCorrectCode: Boolean) {
        if (isCorrectCode) {
            setCorrectInput()
        } else {
            setIncorrectInput()
        }
    }

    /**
     * Each field is optional; a null field leaves its stored preference unchanged. For example,
     * only isConfirmed set updates just the confirmed flag.
     */
    fun savePhoneData(data: RequestPhoneSaveData) {
        data.phone?.apply {
            Preferences.setPhone(requireContext(), this)
        }
        data.isConfirmed?.apply {
            Preferences.setPhoneConfirmed(requireContext(), this)
        }
    }

    companion object {
        private const val EXTRA_PHONE = "phone"

        /**
         * Stores the phone under EXTRA_PHONE, which onCreateView requires to be present.
         */
        fun newInstance(phone: String): CallCodeFragment {
            val fragment = CallCodeFragment()
            val args = Bundle()
            args.putString(EXTRA_PHONE, phone)
            fragment.arguments = args
            return fragment
        }
    }
}
