/*
 * Screen where the user enters a phone number and asks for it to be confirmed. Text edits, the
 * Done key and button presses go to RequestPhoneViewModel. Its LiveData streams drive the button
 * and progress state, top messages, writing the phone and confirmed flag to Preferences, and
 * opening the dialer. On confirmation it hands control back to RequestPhoneActivity. Rx
 * subscriptions live only from onViewCreated to onDestroyView.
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
import androidx.lifecycle.ViewModelProvider
import com.evroren.recradio.R
import com.evroren.recradio.chat.common.RadioRecordFragment
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.common.ThrowableToStringConverter
import com.evroren.recradio.databinding.ChatFragmentRequestPhoneNewBinding
import com.evroren.recradio.extensions.hideKeyboard
import com.evroren.recradio.extensions.setVisibility
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import ru.tinkoff.decoro.MaskImpl
import timber.log.Timber

class RequestPhoneFragment : RadioRecordFragment() {

    private lateinit var requestPhoneViewModel: RequestPhoneViewModel
    /**
     * Inflated once per fragment instance, so a recreated view reuses the same binding and views.
     */
    private val binding by lazy {
        ChatFragmentRequestPhoneNewBinding.inflate(layoutInflater)
    }

    private val phoneMask = MaskImpl.a(RequestPhoneViewModel.PHONE_NUMBER_SLOTS)
    /**
     * The view's own subscriptions: released with the view, so a view made again does not add to
     * them.
     */
    private val viewDisposables = CompositeDisposable()

    companion object {
        private const val EXTRA_PHONE = "phone"
        // Milliseconds to wait before opening the dialer.
        private const val DELAY_BEFORE_CALL = 1000L

        // Stores the phone in the arguments under the "phone" key.
        fun newInstance(phone: String): RequestPhoneFragment {
            val phoneFragment = RequestPhoneFragment()
            phoneFragment.arguments = Bundle().apply {
                putString(EXTRA_PHONE, phone)
            }
            return phoneFragment
        }

        fun newInstance(): RequestPhoneFragment {
            return RequestPhoneFragment()
        }
    }

    private fun initBtns() {
        binding.anotherWayBtn.setOnClickListener {
            openCallCodeScreen()
        }
        binding.headerBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.chatPhoneCallButton.setOnClickListener {
            hideKeyboard()
            requestPhoneViewModel.onSendClicked()
        }
        // The label forwards its taps to the button, so both run the same send path.
        binding.chatPhoneCallButtonText.setOnClickListener {
            binding.chatPhoneCallButton.performClick()
        }
    }

    private fun observeState() {
        // The `as?` cast means a different host activity is simply not navigated.
        requestPhoneViewModel.getStateLiveData().observe(viewLifecycleOwner, Observer {
            binding.chatPhoneCallButton.isEnabled = it.isButtonEnabled
            setProgress(it.isProgressBarActive, it.isPhoneSend)
            if (it.isPhoneConfirmed) {
                (activity as? RequestPhoneActivity)?.openChatOrProfileFromRequestFragment()
            }
        })

        requestPhoneViewModel.getCustomTopMessage().observe(viewLifecycleOwner, Observer {
            // Error messages get the close icon; other messages are shown with no icon.
            showCustomMessage(it.message, if (it.isError) R.drawable.ic_snack_close else null)
        })

        requestPhoneViewModel.getCustomTopMessageThrowable().observe(viewLifecycleOwner, Observer {
            showCustomMessage(
                ThrowableToStringConverter.convertThrowableToString(requireContext(), it),
                R.drawable.ic_snack_close
            )
        })

        requestPhoneViewModel.getSaveDataLiveData().observe(viewLifecycleOwner, Observer {
            // Only non-null fields are written, so a partial update leaves the other stored value
            // unchanged.
            it.phone?.let { phone -> Preferences.setPhone(requireContext(), phone) }
            it.isConfirmed?.let { isConfirmed ->
                Preferences.setPhoneConfirmed(requireContext(), isConfirmed)
            }
        })

        requestPhoneViewModel.getCallPhoneLiveData().observe(viewLifecycleOwner, Observer {
            // The placeholder text is updated only for a non-blank number. The dialer is opened
            // after DELAY_BEFORE_CALL in either case, and a failure to start it, such as having no
            // dialer app, is only logged.
            if (!it.isBlank())
                binding.phoneToCallTextView.text = resources.getString(R.string.chat_phone_call_placeholder, it)
            Handler().postDelayed({
                try {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
                } catch (e: Exception) {
                    Timber.e(e, "callPhoneLiveData")
                }
            }, DELAY_BEFORE_CALL)
        })

        requestPhoneViewModel.getPhoneFromProfileLiveData().observe(viewLifecycleOwner, Observer {
            // Adds a leading plus, so "123" is shown as "+123".
            binding.phone.setText("+$it")
        })
    }

    private fun openCallCodeScreen() {
        (activity as? RequestPhoneActivity)?.let {
            // A null profile phone is passed on as "".
            val phone = requestPhoneViewModel.getPhoneFromProfile()
            it.openCallCodeFragment(phone ?: "")
        }
    }

    /**
     * While progress is on, this disables the input and both tap targets and shows the progress
     * view and chatPhoneCallWrong together. anotherWayBtn is hidden on every state update.
     */
    private fun setProgress(progress: Boolean, isShowAnotherWay: Boolean) {
        binding.phone.isEnabled = !progress
        binding.chatPhoneCallButton.isClickable = !progress
        binding.chatPhoneCallButton.isFocusable = !progress
        binding.chatPhoneCallButtonText.isClickable = !progress
        binding.chatPhoneCallButtonText.isFocusable = !progress
        binding.chatPhoneCallButtonProgress.setVisibility(progress)
        binding.chatPhoneCallWrong.setVisibility(progress)
        binding.anotherWayBtn.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the ViewModel outlives view recreation and configuration
        // changes.
        requestPhoneViewModel = ViewModelProvider(this).get(RequestPhoneViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the same lazily inflated root every time.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        phoneMask.c()
        viewDisposables.add(
            binding.phone.textChanges()
                .subscribe {
                    // textChanges emits the current text on subscribe, so the ViewModel gets the
                    // field's contents once right away and again after each edit.
                    requestPhoneViewModel.onDataChanged(binding.phone.text.toString())
                }
        )

        // Sends the phone when the keyboard's Done action is pressed
        viewDisposables.add(
            binding.phone.editorActionEvents { it.actionId() == EditorInfo.IME_ACTION_DONE }
                .subscribe {
                    hideKeyboard()
                    requestPhoneViewModel.onSendClicked()
                }
        )

        initBtns()
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the composite usable for the next view. A disposed
        // CompositeDisposable would dispose new subscriptions as soon as they are added.
        viewDisposables.clear()
        super.onDestroyView()
    }
}
