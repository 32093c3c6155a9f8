/*
 * Hosts the phone confirmation flow: it reads a phone number and an origin tag from the intent
 * extras, shows RequestPhoneFragment in the container and can swap in CallCodeFragment. When a
 * fragment reports success, the origin tag decides the exit: either start ChatActivity and step
 * back, or set the success-confirm pop-up preference and step back to the profile editor.
 */
package com.evroren.recradio.chat.phoneconfirmation

import android.content.Intent
import android.os.Bundle
import com.evroren.recradio.R
import com.evroren.recradio.chat.ChatActivity
import com.evroren.recradio.chat.common.BaseChatActivity
import com.evroren.recradio.chat.phoneconfirmation.call_code.CallCodeFragment
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.evroren.recradio.util.SnackbarHelper

class RequestPhoneActivity : BaseChatActivity() {

    var phone: String? = null
    /**
     * Only "fromChat" and "fromEditProfile" are handled; any other value makes both open methods
     * do nothing.
     */
    var fromScreen: String = "fromChat"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.chat_activity_request_phone)
        intent.extras?.let {
            phone = it.getString("phone")
            // The default also applies when extras exist but have no "fromScreen" key.
            fromScreen = it.getString("fromScreen", "fromChat")
        }
        // A missing phone extra is passed on as an empty string.
        replaceFragment(RequestPhoneFragment.newInstance(phone ?: ""), R.id.container)
    }

    fun openCallCodeFragment(phone: String) {
        this.phone = phone
        replaceFragment(CallCodeFragment.newInstance(phone), R.id.container)
    }

    fun openChatOrProfileFromCallFragment() {
        if (fromScreen == "fromChat") {
            startActivity(Intent(this, ChatActivity::class.java))
            onBackPressed()
        } else if (fromScreen == "fromEditProfile") {
            Preferences.setNeedShowPopUpSuccessConfirmPhone(this, true)
            // Steps back twice here, where the request-screen path below steps back once.
            onBackPressed()
            onBackPressed()
        }
    }

    fun openChatOrProfileFromRequestFragment() {
        if (fromScreen == "fromChat") {
            startActivity(Intent(this, ChatActivity::class.java))
            onBackPressed()
        } else if (fromScreen == "fromEditProfile"){
            Preferences.setNeedShowPopUpSuccessConfirmPhone(this, true)
            onBackPressed()
        }
    }

    override fun showCustomMessage(data: SnackBarData, icon: Int) {
        SnackbarHelper.customSnackBarWithIcon(this, data, icon)
    }
}
