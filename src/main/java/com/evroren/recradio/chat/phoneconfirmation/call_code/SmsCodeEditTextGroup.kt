/*
 * A text watcher and the checked flag tie the two callbacks to the text: the flag is set when the
 * length reaches four and cleared on the next change. The listeners live in fields set by the two
 * setters, and nothing is called while they are unset. The background setters only paint and leave
 * the flag alone.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of the four-digit call code. A full code is handed to onCodeEntered; editing after a
 * checked code returns the input to its default state. The background tells the states apart.
 */
class SmsCodeEditTextGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private var onCodeEntered: ((String) -> Unit)? = null
    private var onSetDefaultState: (() -> Unit)? = null
    private var checked = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing 1234 sets checked and sends "1234"; deleting back to 123 clears it and calls
            // onSetDefaultState; typing 5 then sends "1235". A single change that swaps in another
            // full code runs both calls, in that order.
            override fun afterTextChanged(s: Editable?) {
                if (checked) {
                    checked = false
                    onSetDefaultState?.invoke()
                }
                if (s?.length == CODE_LENGTH) {
                    checked = true
                    onCodeEntered?.invoke(s.toString())
                }
            }
        })
    }

    fun setOnCodeEntered(listener: (String) -> Unit) {
        onCodeEntered = listener
    }

    fun setOnSetDefaultState(listener: () -> Unit) {
        onSetDefaultState = listener
    }

    fun setDefaultInputState() {
        setBackgroundColor(Color.LTGRAY)
    }

    fun setCorrectInput() {
        setBackgroundColor(Color.rgb(0x66, 0xBB, 0x6A))
    }

    fun setIncorrectInput() {
        setBackgroundColor(Color.rgb(0xEF, 0x53, 0x50))
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
