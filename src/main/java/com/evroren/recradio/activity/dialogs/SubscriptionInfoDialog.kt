/*
 * Shows a user's premium period and date on a bottom sheet and turns its three buttons into calls
 * of callbacks that the host sets before showing it. The user and the callbacks live only in
 * fields, filled by the constructor and the setters, and are read when the view is built or
 * clicked.
 */
package com.evroren.recradio.activity.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evroren.recradio.R
import com.evroren.recradio.data.model.user.User
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The premium subscription of the user: its period and date, with the agreement, a new
 * subscription and the cancellation. Each action closes the sheet first.
 */
class SubscriptionInfoDialog() : BottomSheetDialogFragment() {

    private var user: User? = null
    private var onAgreement: (() -> Unit)? = null
    private var goToAddSubscription: (() -> Unit)? = null
    private var onCancelSubscription: (() -> Unit)? = null

    /**
     * The empty primary constructor lets the fragment framework recreate the dialog; this one also
     * stores the user.
     */
    constructor(user: User) : this() {
        this.user = user
    }

    fun setOnAgreement(onAgreement: () -> Unit) {
        this.onAgreement = onAgreement
    }

    fun setGoToAddSubscription(goToAddSubscription: () -> Unit) {
        this.goToAddSubscription = goToAddSubscription
    }

    fun setOnCancelSubscription(onCancelSubscription: () -> Unit) {
        this.onCancelSubscription = onCancelSubscription
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.subscription_info_dialog, container, false)
        // With no user or no premium info, both texts are set to null, which leaves the views
        // empty.
        val premiumInfo = user?.premiumInfo
        view.findViewById<TextView>(R.id.nameSubscriptionTv).text = premiumInfo?.period
        view.findViewById<TextView>(R.id.subscriptionInfoTv).text = premiumInfo?.dateTime
        // An action whose callback was never set still closes the sheet and does nothing else.
        view.findViewById<View>(R.id.agreementTv).setOnClickListener { dismiss(); onAgreement?.invoke() }
        view.findViewById<View>(R.id.addSubscriptionBtn).setOnClickListener { dismiss(); goToAddSubscription?.invoke() }
        view.findViewById<View>(R.id.cancelSubscription).setOnClickListener { dismiss(); onCancelSubscription?.invoke() }
        return view
    }
}
