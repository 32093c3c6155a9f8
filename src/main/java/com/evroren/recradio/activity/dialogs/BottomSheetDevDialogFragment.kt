/*
 * Shows the signed-in user's id and e-mail on a bottom sheet and, on a tap of the telegramTv row,
 * closes the sheet and passes that same text to IntentHelper.copy. The user must be given through
 * setUser before the view is built, because onCreateView reads it only once.
 */
package com.evroren.recradio.activity.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evroren.recradio.R
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.util.IntentHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Contact with the developers: the user's account data, which the user copies into a message.
 */
class BottomSheetDevDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read only in onCreateView; a null user gives an empty text.
     */
    private var user: User? = null

    fun setUser(user: User?) {
        this.user = user
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_dev, container, false)
        // The id and e-mail are joined with one space; a missing one is skipped, so a user with
        // only an id shows just the id.
        val info = listOfNotNull(user?.userId, user?.email).joinToString(" ")
        view.findViewById<TextView>(R.id.emailTv).text = info
        view.findViewById<View>(R.id.telegramTv).setOnClickListener {
            dismiss()
            IntentHelper.copy(requireActivity(), info)
        }
        return view
    }
}
