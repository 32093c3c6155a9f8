/*
 * Runs the code step of the e-mail log-in as a full dialog. It reads the saved e-mail once, sends
 * the typed code with it to RetrofitAuthDataSource, and on success hands the response to the
 * parent fragment and closes. Every request runs on the io scheduler, reports on the main thread,
 * and is held in one CompositeDisposable that is cleared with the view.
 */
package com.evroren.recradio.activity.login.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evroren.recradio.R
import com.evroren.recradio.data.model.auth.AuthResponse
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.util.SharedPrefsHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The second step of the e-mail log-in: the code sent to the saved e-mail. A confirmed code goes
 * to the parent fragment, which is the Listener; the code can be sent again, and back leaves the
 * e-mail to be changed.
 */
class AuthCodeScreen : DialogFragment() {

    private val disposables = CompositeDisposable()

    override fun getTheme(): Int = R.style.AppTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.screen_auth_code, container, false)
        // Read once; confirm and resend both use this value.
        val email = SharedPrefsHelper.getAuthEmail()
        view.findViewById<TextView>(R.id.sentToTv).text = getString(R.string.auth_code_sent_to, email)
        val code = view.findViewById<EditText>(R.id.codeEditTextGroup)
        val status = view.findViewById<TextView>(R.id.statusCodeTv)
        view.findViewById<View>(R.id.confirm_btn).setOnClickListener {
            // Clears the previous error so it does not stay next to a new attempt.
            status.text = null
            // Leading and trailing spaces are dropped, so " 1234 " is sent as "1234".
            disposables.add(RetrofitAuthDataSource.getInstance().authMailCode(email, code.text.toString().trim())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onConfirmed(it) }, {
                        Timber.e(it)
                        status.setText(R.string.error_confirm_code)
                    }))
        }
        view.findViewById<View>(R.id.resendTv).setOnClickListener {
            // A failed resend is only logged, and the status text stays as it was.
            disposables.add(RetrofitAuthDataSource.getInstance().authMail(email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ status.setText(R.string.auth_code_resend) }, { Timber.e(it) }))
        }
        view.findViewById<View>(R.id.changeEmailTv).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.back).setOnClickListener { dismiss() }
        return view
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so a rebuilt view can add new
        // requests.
        disposables.clear()
        super.onDestroyView()
    }

    private fun onConfirmed(authResponse: AuthResponse) {
        (parentFragment as? Listener)?.onAuthCodeConfirmed(authResponse)
        dismiss()
    }

    interface Listener {
        fun onAuthCodeConfirmed(authResponse: AuthResponse)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AuthCodeScreen = AuthCodeScreen()
    }
}
