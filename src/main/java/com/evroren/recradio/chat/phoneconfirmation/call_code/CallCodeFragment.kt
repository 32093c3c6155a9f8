/*
 * Runs the call-based phone check screen, where the user receives an incoming call and types
 * digits from the caller's number. Codes from the input group go to CallCodeViewModel. The view
 * model's LiveData streams drive the progress bar, the snackbar messages, the stored phone
 * preferences and the correct or incorrect input styling. On a correct code the host
 * RequestPhoneActivity opens chat or profile after 500 ms. The phone must arrive through
 * newInstance arguments, because onCreateView reads it before onViewCreated uses it in the title.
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
import com.evroren.recradio.R
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneError
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneSaveData
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneState
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.common.ThrowableToStringConverter
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.evroren.recradio.databinding.FragmentCallCodeBinding

class CallCodeFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so a later onCreateView
     * returns this same view hierarchy rather than a fresh one.
     */
    private val binding by lazy { inflateBinding() }
    private lateinit var callCodeViewModel: CallCodeViewModel
    /**
     * Assigned in onCreateView, so setOrangeColorTv can only run after that point.
     */
    private lateinit var phone: String

    private fun inflateBinding(): FragmentCallCodeBinding {
        return FragmentCallCodeBinding.inflate(layoutInflater)
    }

    private fun showThrowableMessage(th: Throwable) {
        val errorMessage =
            ThrowableToStringConverter.convertThrowableToString(requireContext(), th)
        showCustomMessage(errorMessage, R.drawable.ic_snack_close)
    }

    /**
     * Because of the as? cast, a host of another type or a detached fragment turns this into a
     * no-op.
     */
    private fun openChatOrProfile() {
        (activity as? RequestPhoneActivity)?.openChatOrProfileFromCallFragment()
    }

    private fun sendConfirmCode(code: String) {
        callCodeViewModel.sendConfirmCode(code)
    }

    private fun updateProgressBar(state: RequestPhoneState) {
        if (state.isProgressBarActive) {
            binding.callProgressBar.visibility = View.VISIBLE
        } else {
            binding.callProgressBar.visibility = View.GONE
        }
    }

    private fun showErrorMessage(state: RequestPhoneError) {
        // Only error messages get the close icon; with null, showCustomMessage takes its overload
        // without an icon.
        showCustomMessage(state.message, if (state.isError) R.drawable.ic_snack_close else null)
    }

    private fun resetInputState() {
        setDefaultInputState()
    }

    private fun applyCodeResult(isCorrect: Boolean) {
        if (isCorrect) {
            setCorrectInput()
        } else {
            setIncorrectInput()
        }
    }

    /**
     * Writes only the non-null fields, so a result carrying just isConfirmed leaves the stored
     * phone unchanged.
     */
    private fun savePhoneData(result: RequestPhoneSaveData) {
        result.phone?.let {
            Preferences.setPhone(requireContext(), it)
        }

        result.isConfirmed?.let {
            Preferences.setPhoneConfirmed(requireContext(), it)
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    companion object {
        private const val EXTRA_PHONE = "phone"

        /**
         * Only this factory supplies EXTRA_PHONE; a fragment built any other way fails the !! in
         * onCreateView.
         */
        fun newInstance(phone: String): CallCodeFragment {
            val fragment = CallCodeFragment()
            val args = Bundle()
            args.putString(EXTRA_PHONE, phone)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its LiveData outlive view
        // recreation.
        callCodeViewModel = ViewModelProviders.of(this).get(CallCodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws NullPointerException when the argument is absent.
        phone = requireArguments().getString(EXTRA_PHONE)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOrangeColorTv()

        binding.smsCodeEditTextGroup.setOnCodeEntered { code ->
            sendConfirmCode(code)
        }
        binding.smsCodeEditTextGroup.setOnSetDefaultState {
            resetInputState()
        }

        // The observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        callCodeViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            updateProgressBar(state)
        }
        callCodeViewModel.customTopMessage.observe(viewLifecycleOwner) { state ->
            showErrorMessage(state)
        }
        callCodeViewModel.customTopMessageThrowable.observe(viewLifecycleOwner) { error ->
            showThrowableMessage(error)
        }
        callCodeViewModel.saveDataLiveData.observe(viewLifecycleOwner) { data ->
            savePhoneData(data)
        }
        callCodeViewModel.isCorrectCodeStateLiveData.observe(viewLifecycleOwner) { isCorrect ->
            applyCodeResult(isCorrect)
        }

        // Starts with the status text hidden and the code group in its default look.
        setDefaultInputState()

        binding.back.setOnClickListener(::onBackClicked)
    }

    fun setCorrectInput() {
        binding.smsCodeEditTextGroup.setCorrectInput()
        binding.statusCodeTv.visibility = View.GONE
        // The 500 ms delay on the main looper leaves the correct-input styling visible before
        // navigation.
        Handler(Looper.getMainLooper()).postDelayed({
                                                        openChatOrProfile()
                                                    }, 500)
    }

    fun setDefaultInputState() {
        binding.statusCodeTv.visibility = View.GONE
        binding.smsCodeEditTextGroup.setDefaultInputState()
    }

    fun setIncorrectInput() {
        binding.smsCodeEditTextGroup.setIncorrectInput()
        binding.statusCodeTv.visibility = View.VISIBLE
    }

    fun showCustomMessage(text: String, @DrawableRes imageId: Int? = null) {
        // With an icon id it uses the two-argument activity call and returns early. Otherwise it
        // sends the same SERVICE_INFO snackbar without an icon. The hard cast throws
        // ClassCastException under any other host activity.
        imageId?.let {
            (requireActivity() as RequestPhoneActivity).showCustomMessage(
                SnackBarData(EnuqieIdSnackBar.SERVICE_INFO.id, text),
                it
            )
            return
        }
        (requireActivity() as RequestPhoneActivity).showCustomMessage(
            SnackBarData(
                EnuqieIdSnackBar.SERVICE_INFO.id,
                text
            )
        )

    }

    private fun setOrangeColorTv() {
        val text = SpannableStringBuilder()
        // The title is built in three appends, with the phone shown after a "+" prefix.
        text.append("Сейчас вам поступит входящий вызов на номер +${phone}. Введите ")

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at the span's end from inheriting the
        // orange colour, so only this middle phrase is highlighted.
        text.append(
            "последние четыре цифры",
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.orange_call_code_color,
                )
            ),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Appended after the span, so this tail keeps the default text colour.
        text.append(" номера входящего звонка:")

        binding.titleConirmCallTv.text = text
    }
}
