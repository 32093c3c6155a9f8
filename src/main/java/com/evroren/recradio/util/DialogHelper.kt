/*
 * Builds the dialog that confirms the cancelling of premium, with the paid-until date formatted
 * into its message.
 */
package com.evroren.recradio.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.evroren.recradio.R

object DialogHelper {

    /**
     * Asks to confirm the cancelling of the premium subscription that is paid until date.
     */
    @JvmStatic
    fun showPremiumDialog(activity: Activity?, date: String, buttonText: String, onConfirm: () -> Unit) {
        // A null activity shows nothing, and onConfirm is never run.
        if (activity == null) return
        // Cancel has no handler, so it only dismisses; onConfirm runs only from the positive
        // button.
        AlertDialog.Builder(activity)
                .setTitle(R.string.text_premium_request_title)
                .setMessage(activity.getString(R.string.text_premium_request_sub_title, date))
                .setPositiveButton(buttonText) { _, _ -> onConfirm() }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }
}
