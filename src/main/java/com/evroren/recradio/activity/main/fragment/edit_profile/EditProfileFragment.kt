/*
 * Wires the profile form to EditProfileFragmentPresenter. Each click only calls a presenter
 * method, and the presenter answers through the View methods below, such as setLoggedIn,
 * updateUser, setEdit and updateQualityUI, which set texts, visibility and enabled state. Saving
 * goes through validateUpdateProfile, which checks the e-mail and hands the trimmed fields back to
 * the presenter. The view properties look their views up anew on each read, so they work only
 * while the fragment has a view, and requireView throws otherwise. setEdit reads the visibility
 * that setLoggedIn sets, so setLoggedIn has to come first.
 */
package com.evroren.recradio.activity.main.fragment.edit_profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.evroren.recradio.R
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneActivity
import com.evroren.recradio.chat.util.Preferences
import com.evroren.recradio.common.BaseFragment
import com.evroren.recradio.data.model.auth.AuthTypeEnum
import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.validator.EmailValidator
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import io.reactivex.Single
import store.auth.AuthFascade

/**
 * The profile of the signed-in user, opened from the My Record settings button: name, last name,
 * e-mail and phone, which "edit" unlocks and "save" sends to the server; the confirmation of the
 * phone (RequestPhoneActivity); the push-promo switch; the stream quality; the VK and Facebook
 * links; the log-out.
 */
class EditProfileFragment : BaseFragment<EditProfileFragmentPresenter>(), EditProfileFragmentContract.View {

    private val name: EditText get() = requireView().findViewById(R.id.name)
    private val lastName: EditText get() = requireView().findViewById(R.id.last_name)
    private val email: EditText get() = requireView().findViewById(R.id.email)
    private val phone: EditText get() = requireView().findViewById(R.id.phone)
    private val confirmPhone: View get() = requireView().findViewById(R.id.confirmPhoneNumberTv)
    private val promoSwitch: SwitchCompat get() = requireView().findViewById(R.id.promo_switch)
    private val edit: View get() = requireView().findViewById(R.id.edit)
    private val save: View get() = requireView().findViewById(R.id.save)
    private val cancel: View get() = requireView().findViewById(R.id.cancel)
    private val qualityLow: View get() = requireView().findViewById(R.id.quality_low)
    private val qualityMedium: View get() = requireView().findViewById(R.id.quality_medium)
    private val qualityHigh: View get() = requireView().findViewById(R.id.quality_high)
    private val connectVk: View get() = requireView().findViewById(R.id.connect_vk)
    private val connectedVk: View get() = requireView().findViewById(R.id.connected_vk)
    private val connectFb: View get() = requireView().findViewById(R.id.connect_fb)
    private val connectedFb: View get() = requireView().findViewById(R.id.connected_fb)

    override fun getLayout(): Int = R.layout.fragment_profile

    override fun createPresenter(): EditProfileFragmentPresenter = EditProfileFragmentPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.header_back).setOnClickListener { presenter.onHeaderBackClicked() }
        view.findViewById<View>(R.id.login_register).setOnClickListener { presenter.onLoginRegisterClick() }
        view.findViewById<View>(R.id.log_out).setOnClickListener { presenter.onLogOutClick() }
        edit.setOnClickListener { presenter.onEditClick() }
        save.setOnClickListener { presenter.onSaveClick() }
        cancel.setOnClickListener { presenter.onCancelClick() }
        // The typed number goes along as the phone extra, even before it is saved.
        confirmPhone.setOnClickListener {
            startActivity(Intent(requireContext(), RequestPhoneActivity::class.java)
                    .putExtra("phone", phone.text.toString())
                    .putExtra("fromScreen", "fromEditProfile"))
        }
        // A click listener, not a checked-change one, so only user taps reach the presenter, and
        // updateUser setting isChecked does not.
        promoSwitch.setOnClickListener { presenter.onPushPromoChanged(promoSwitch.isChecked) }
        qualityLow.setOnClickListener { presenter.onQualityLowClick() }
        qualityMedium.setOnClickListener { presenter.onQualityMediumClick() }
        qualityHigh.setOnClickListener { presenter.onQualityHighClick() }
        connectVk.setOnClickListener { presenter.onConnectVkClick() }
        connectedVk.setOnClickListener { presenter.onConnectedVkClick() }
        connectFb.setOnClickListener { presenter.onConnectFbClick() }
        connectedFb.setOnClickListener { presenter.onConnectedFbClick() }
    }

    /**
     * RequestPhoneActivity, opened from here, leaves word when it confirmed the number.
     */
    override fun onResume() {
        super.onResume()
        if (Preferences.isNeedShowPopUpSuccessConfirmPhone(requireContext())) {
            // The flag is cleared before the dialog opens, so the message shows only once even if
            // the screen resumes again.
            Preferences.setNeedShowPopUpSuccessConfirmPhone(requireContext(), false)
            showDialog(getString(R.string.profile), getString(R.string.chat_phone_verification_success))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, goes to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    /**
     * The log-in is the My Record tab's, under this screen.
     */
    override fun openLoginActivity() {
        activityOnBackPressed()
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        // Exactly one of the form and the log-in prompt is visible.
        requireView().findViewById<View>(R.id.profile_edit_container).visibility = if (loggedIn) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.login_container).visibility = if (loggedIn) View.GONE else View.VISIBLE
    }

    override fun updateUser(user: User, edit: Boolean) {
        name.setText(user.firstname)
        lastName.setText(user.lastname)
        email.setText(user.email)
        phone.setText(user.phone)
        // The confirm link shows for a non-empty phone whose confirmation is false or null; an
        // empty phone or a confirmed one hides it.
        confirmPhone.visibility = if (!user.phone.isNullOrEmpty() && user.isPhoneConfirmed() != true) View.VISIBLE else View.GONE
        promoSwitch.isChecked = user.isPushPromo
        // Each network has two views, a connect one and a connected one, and exactly one of them
        // is visible.
        connectVk.visibility = if (user.isConnectedToVk) View.GONE else View.VISIBLE
        connectedVk.visibility = if (user.isConnectedToVk) View.VISIBLE else View.GONE
        connectFb.visibility = if (user.isConnectedToFb) View.GONE else View.VISIBLE
        connectedFb.visibility = if (user.isConnectedToFb) View.VISIBLE else View.GONE
        // The quality buttons are refreshed together with the rest, from the presenter's state.
        updateQualityUI()
    }

    /**
     * This layout has no collapsing bar.
     */
    override fun setCollapsed(collapsed: Boolean) {
    }

    /**
     * Signed out, the form and its buttons are hidden.
     */
    override fun setEdit(edit: Boolean) {
        val shown = requireView().findViewById<View>(R.id.profile_edit_container).visibility == View.VISIBLE
        // The four fields can be typed into only in edit mode.
        listOf(name, lastName, email, phone).forEach { it.isEnabled = edit }
        // The parameter edit hides the edit view property here, hence this.edit. With the form
        // shown, editing shows save and cancel, and not editing shows edit.
        this.edit.visibility = if (shown && !edit) View.VISIBLE else View.GONE
        save.visibility = if (shown && edit) View.VISIBLE else View.GONE
        cancel.visibility = if (shown && edit) View.VISIBLE else View.GONE
    }

    override fun showProgressBar(showProgressBar: Boolean) {
        requireView().findViewById<View>(R.id.progress_bar).visibility = if (showProgressBar) View.VISIBLE else View.GONE
    }

    /**
     * The phone goes to the server as its digits, as the profile keeps it.
     */
    override fun validateUpdateProfile() {
        EmailValidator(email, object : Validator.ValidationListener {
            override fun onValidationSucceeded() {
                // For example, a typed "(12) 34-56" is sent as "123456", and a phone with no
                // digits goes as null; the other three fields are trimmed.
                presenter.validationSuccess(name.text.toString().trim(), lastName.text.toString().trim(),
                        email.text.toString().trim(), phone.text.filter { it.isDigit() }.toString().ifEmpty { null })
            }

            override fun onValidationFailed(errors: MutableList<ValidationError>?) {
                presenter.validationFail(errors, null)
            }
        }).validate()
    }

    /**
     * VK is connected without the activity; any other type goes to the Facebook flow, which gets
     * the activity.
     */
    override fun connect(authType: AuthTypeEnum, authFascade: AuthFascade): Single<GeneralResponse> =
            if (authType == AuthTypeEnum.VK) authFascade.connectVk() else authFascade.connectFb(requireActivity())

    override fun updateQualityUI() {
        // Enabled and selected come from separate presenter checks, so a button can show as
        // selected while disabled.
        qualityLow.isEnabled = presenter.isQualityLowEnabled()
        qualityLow.isSelected = presenter.isQualityLowSelected()
        qualityMedium.isEnabled = presenter.isQualityMediumEnabled()
        qualityMedium.isSelected = presenter.isQualityMediumSelected()
        qualityHigh.isEnabled = presenter.isQualityHighEnabled()
        qualityHigh.isSelected = presenter.isQualityHighSelected()
    }

    /**
     * The premium status, its cancel and the avatar have no buttons on this screen: premium is
     * My Record's.
     */
    override fun openCancelSubscription() {
    }

    override fun openPremiumActivity() {
    }

    override fun openAvatarLoader() {
    }

    companion object {
        /**
         * editing is the caller's; the form opens locked, as the presenter starts every session
         * it receives outside edit mode.
         */
        @JvmStatic
        fun newInstance(editing: Boolean): EditProfileFragment = EditProfileFragment()
    }
}
