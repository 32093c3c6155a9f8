/*
 * Shows the signed-in user's profile area, or a login form for guests, inside a list fragment
 * whose recycler gets a vertical layout. Taps go to the presenter from createPresenter. The
 * presenter answers through the View contract methods here, which open child fragments, bottom
 * sheets, dialogs and agreement pages. updateUser is the main entry for state: it stores the user,
 * switches between guest and signed-in views, then calls setPremium and premium to set up the
 * subscription area. Views are read through getters, so every method that touches them needs a
 * live view.
 */
package com.evroren.recradio.activity.main.fragment.record

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evroren.recradio.R
import com.evroren.recradio.activity.dialogs.BottomSheetDevDialogFragment
import com.evroren.recradio.activity.main.BottomNavigationConverter
import com.evroren.recradio.activity.dialogs.SubscriptionInfoDialog
import com.evroren.recradio.activity.login.code.AuthCodeScreen
import com.evroren.recradio.activity.main.fragment.cloudpayment.CloudPaymentFragment
import com.evroren.recradio.activity.main.fragment.edit_profile.EditProfileFragment
import com.evroren.recradio.activity.main.fragment.favorites.FavoritesFragment
import com.evroren.recradio.activity.main.fragment.podcast.PodcastFragment
import com.evroren.recradio.activity.main.fragment.podcasts.PodcastSheetDialog
import com.evroren.recradio.activity.main.fragment.radios.page.RadiosStationSheetDialog
import com.evroren.recradio.activity.main.fragment.recently.RecentlyListenedFragment
import com.evroren.recradio.activity.main.fragment.records.RecordsFragment
import com.evroren.recradio.activity.main.fragment.subscriptions.PodcastsSubscriptionsFragment
import com.evroren.recradio.activity.player.fragment.track.TracksMenuSheetDialog
import com.evroren.recradio.common.BaseFragNavActivity
import com.evroren.recradio.common.list.BaseListFragment
import com.evroren.recradio.data.IFavoritablePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.auth.AuthResponse
import com.evroren.recradio.data.model.podcasts.Podcast
import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.extensions.loadImageWithDefault
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.DialogHelper
import com.evroren.recradio.util.IntentHelper
import com.evroren.recradio.util.PermissionsHelper
import com.evroren.recradio.util.SharedPrefsHelper
import com.evroren.recradio.util.StringUtils
import com.evroren.recradio.util.links.HyperLinksHelper
import com.evroren.recradio.util.links.TextViewLinkHandler
import com.evroren.recradio.validator.EmailValidator
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.onesignal.y

import de.hdodenhof.circleimageview.CircleImageView

import store.auth.AuthFascade

import timber.log.Timber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.view.RxView

/**
 * Also acts as AuthCodeScreen.Listener, so the code dialog opened by openAuthCodeScreen can report
 * a confirmed code back to this fragment, which passes it to the presenter.
 */
class MyRecordFragment : BaseListFragment<MyRecordFragmentPresenter?>(),
    MyRecordFragmentContract.View,
    AuthCodeScreen.Listener {
    override fun getLayout(): Int =
        R.layout.fragment_my_record_new

    /**
     * Each view is looked up in the current view on every access: the tab host makes a new view
     * when the tab comes back. requireView() throws when there is no view.
     */
    val settingsBtn: ImageView get() = requireView().findViewById(R.id.settingsBtn)
    val avatarImage: CircleImageView get() = requireView().findViewById(R.id.avatar_image)
    val premiumLayoutStatus: View get() = requireView().findViewById(R.id.premium_layout_status)
    val myRecordGoToPremium: View get() = requireView().findViewById(R.id.my_record_go_to_premium)
    val nameTv: TextView get() = requireView().findViewById(R.id.nameTv)
    val communicationWithDevBtn: AppCompatButton get() = requireView().findViewById(R.id.communicationWithDevBtn)
    val loginModalLayout: ConstraintLayout get() = requireView().findViewById(R.id.loginModalLayout)
    val loginBtn: AppCompatButton get() = requireView().findViewById(R.id.login)
    val email: EditText get() = requireView().findViewById(R.id.email)
    val agreementTv: TextView get() = requireView().findViewById(R.id.agreementTv)
    val agreementCheckBox: CheckBox get() = requireView().findViewById(R.id.agreementCheckBox)
    val regVkBtn: ImageView get() = requireView().findViewById(R.id.regVkBtn)
    val regFbBtn: ImageView get() = requireView().findViewById(R.id.regFbBtn)
    val imageStatusPremium: ImageView get() = requireView().findViewById(R.id.image_status_premium)

    /**
     * Last user passed to updateUser, or null for a guest; the developer contact sheet reads it at
     * tap time, so it always gets the most recent value.
     */
    private var user: User? = null
    public override fun createPresenter(): MyRecordFragmentPresenter {
        return MyRecordFragmentPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because the views only exist from this point; each forwards
        // through presenter?, so a tap does nothing while there is no presenter.
        settingsBtn.setOnClickListener { v: View? -> presenter?.onProfileClick() }
        settingsBtn.setOnLongClickListener { v: View? ->
            Toast.makeText(
                requireContext(), "App Version: 4.2.90",
                Toast.LENGTH_SHORT
            ).show()
            true
        }
        // A new sheet is built on every tap, so the user it receives is whatever updateUser stored
        // last, not the value at registration.
        communicationWithDevBtn.setOnClickListener {
            val bottomSheetDevDialog = BottomSheetDevDialogFragment()
            bottomSheetDevDialog.setUser(user)
            bottomSheetDevDialog.show(childFragmentManager, "BottomSheetDevDialogFragment")
        }
        loginBtn.setOnClickListener { v: View? -> presenter?.onLoginClicked() }
        regVkBtn.setOnClickListener { v: View? -> presenter?.onVkClick() }
        regFbBtn.setOnClickListener { v: View? -> presenter?.onFacebookClick() }
        enableHyperLinksAgreement()
        // The Facebook button's visibility is read from shared preferences once per view creation;
        // a later change to that flag shows only after the view is rebuilt.
        setFbBtnVisibility()

        //RecyclerView
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        // recyclerView belongs to the base list fragment; it needs a layout manager before it can
        // lay out any items.
        recyclerView.layoutManager = linearLayoutManager

        // Every tenth tap on the avatar copies the OneSignal id to the clipboard
        RxView.clicks(avatarImage)
            .observeOn(AndroidSchedulers.mainThread())
            .scan(0) { acc: Int, o: Any? -> acc + 1 }
            .filter { counter: Int -> counter > 0 && counter % 10 == 0 }
            .subscribe({ integer: Int? ->
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.text_onesignal_secret_feature),
                    Toast.LENGTH_LONG
                ).show()
                // scan emits its seed 0 before any click, which is why the filter also needs
                // counter > 0; with that, only clicks 10, 20, 30 and so on reach this point.
                IntentHelper.copy(requireActivity(), y.m()?.id)
            }, { e: Throwable? ->
                Timber.v("avatarImage: error: %s", e)
            })
    }



    /**
     * Play toggles: if PlayHelper reports this track as playing, it pauses; otherwise it plays the
     * track and passes the whole list along with it. Favorite is forwarded only for tracks that
     * implement IFavoritablePlaylistUnit, and other tracks ignore the tap. Delete always goes to
     * the presenter.
     */
    override fun openTrackBottomSheet(track: BaseTrackPlaylistUnit, tracks: List<BaseTrackPlaylistUnit?>) {
        val tracksMenuSheetDialog = TracksMenuSheetDialog()
        tracksMenuSheetDialog.setTrack(track)
        tracksMenuSheetDialog.setOnPlayClicked {
            if (PlayHelper.getInstance().isPlaying(track)) {
                PlayHelper.getInstance().pause()
            } else {
                PlayHelper.getInstance().play(track, tracks)
            }
        }
        tracksMenuSheetDialog.setOnFavoriteClicked {
            if (track is IFavoritablePlaylistUnit) {
                presenter?.onFavoriteClick(track)
            }
        }
        tracksMenuSheetDialog.setOnDeleteClicked { presenter?.onDeleteClick(track) }
        tracksMenuSheetDialog.show(childFragmentManager, "TrackPlayerMenuSheetDialog")
    }

    /**
     * Underlines are removed first, then link clicks are matched by exact url text: "terms_of_use"
     * and "privacy_policy" reach the presenter, and any other link in the agreement text does
     * nothing.
     */
    private fun enableHyperLinksAgreement() {
        HyperLinksHelper.removeLinksUnderline(agreementTv)
        HyperLinksHelper.enableHyperLinks(agreementTv, object : TextViewLinkHandler() {
            public override fun onLinkClick(url: String?) {
                if (url == "terms_of_use") {
                    presenter?.onClickAgreement()
                } else if (url == "privacy_policy") {
                    presenter?.onClickPrivacyPolicy()
                }
            }
        })
    }

    private fun setFbBtnVisibility() {
        regFbBtn.visibility =
            if (SharedPrefsHelper.isFBAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Facebook sign-in is given the activity, while VK sign-in below takes none; both return the
     * Single without subscribing, so nothing runs until the caller subscribes.
     */
    override fun authWithFb(authFascade: AuthFascade): Single<AuthResponse> {
        return authFascade.authWithFb(requireActivity())
    }

    override fun authWithVk(authFascade: AuthFascade): Single<AuthResponse> {
        return authFascade.authWithVk()
    }

    override fun requestWriteExternalStoragePermission() {
        PermissionsHelper.requestWriteExternalStorage(this)
    }

    override fun showWriteExternalStorageSnackbar() {
        activity?.let { PermissionsHelper.showWriteExternalStorageSnackbar(it) }
    }

    override fun openFavoritesFragment(position: Int) {
        pushFragment(FavoritesFragment.newInstance(position))
    }

    override fun openPodcastBottomSheet(podcast: Podcast) {
        val podcastSheetDialog = PodcastSheetDialog()
        podcastSheetDialog.setPodcast(podcast)
        podcastSheetDialog.setOnFavoriteClicked {
            presenter?.onFavoriteClick(it)
        }
        podcastSheetDialog.show(childFragmentManager, "PodcastSheetDialog")
    }

    override fun openPodcastFragment(podcast: Podcast) {
        pushFragment(PodcastFragment.newInstance(podcast))
    }

    override fun openRecentlyListenedFragment() {
        pushFragment(RecentlyListenedFragment.newInstance())
    }

    override fun openRecordsFragment() {
        pushFragment(RecordsFragment.newInstance())
    }

    override fun openAgreement() {
        IntentHelper.openAgreement(requireActivity())
    }

    override fun openPrivacyPolicy() {
        IntentHelper.openPrivacyPolicy(requireActivity())
    }

    override fun openProfileFragment() {
        pushFragment(EditProfileFragment.newInstance(false))
    }

    override fun openPodcastsFragment(position: Int) {
        pushFragment(PodcastsSubscriptionsFragment.newInstance())
    }

    override fun openStationBottomSheet(station: Station) {
        val stationSheetDialog: RadiosStationSheetDialog = RadiosStationSheetDialog()
        stationSheetDialog.setStation(station)
        // The station sheet gets a one-element list holding only this station, and sorting is
        // hidden because a single item has nothing to sort.
        stationSheetDialog.setStations(mutableListOf(station))
        stationSheetDialog.setShowSortOption(false)
        stationSheetDialog.setOnFavoriteClicked {
            presenter?.onFavoriteClick(it)
        }
        stationSheetDialog.show(childFragmentManager, "RadiosStationSheetDialog")
    }

    override fun openLoginActivity() {
        activity?.let { IntentHelper.openLoginActivity(it) }
    }

    override fun recreateActivity() {
        requireActivity().recreate()
    }

    override fun openAuthCodeScreen() {
        // The tag check stops a second code dialog from opening while one is still attached, for
        // example when this method is called twice in a row.
        if (childFragmentManager.findFragmentByTag("AuthCodeScreen") != null) return
        AuthCodeScreen.newInstance()
            .show(childFragmentManager, "AuthCodeScreen")
    }

    /**
     * Goes through the host activity's navigation, not this fragment's pushFragment. It throws if
     * the activity is null (!!) or is not a BaseFragNavActivity (cast).
     */
    override fun openPaymentWebView(user: User?) {
        (activity as BaseFragNavActivity<*>?)!!.pushFragment(CloudPaymentFragment.newInstance())
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // PermissionsHelper reads the result and calls the listener, which turns grant or denial
        // into presenter calls; super is still called afterwards.
        PermissionsHelper.resultWriteExternalStorage(
            requestCode, permissions, grantResults,
            object : PermissionsHelper.Listener {
                public override fun denied() {
                    presenter?.onWriteExternalStorageDenied()
                }

                public override fun granted() {
                    presenter?.onWriteExternalStorageGranted()
                }
            })
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun validateLogin() {
        var agreementErrors: MutableList<String?>? = null
        if (!agreementCheckBox.isChecked) {
            agreementErrors = mutableListOf<String?>(getString(R.string.agreement_not_accepted))
        }
        val validator = object : Validator.ValidationListener {
            override fun onValidationFailed(errors: MutableList<ValidationError>?) {
                presenter?.validationFail(errors, agreementErrors)
            }

            override fun onValidationSucceeded() {
                if (agreementErrors != null) {
                    presenter?.validationFail(null, agreementErrors)
                    return
                }
                presenter?.onContinueWithEmail(email.text.toString().trim { it <= ' ' })
            }
        }
        EmailValidator(
            email,
            validator
        ).validate()
    }


    /**
     * Premium users get no click action on the go-to-premium view; everyone else gets the shared
     * listener, which asks the presenter to start the premium flow.
     */
    private fun setPremium(isPremium: Boolean) {
        if (isPremium) {
            myRecordGoToPremium.setOnClickListener(null)
        } else {
            val outValue = TypedValue()
            val theme = activity?.theme
            theme?.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            myRecordGoToPremium.setOnClickListener(goToPremiumClickListener)
        }
    }

    /**
     * Created with the fragment, before any view exists, so setPremium can attach the same
     * instance every time instead of building a new lambda on each update.
     */
    private val goToPremiumClickListener = View.OnClickListener { presenter?.onGoToPremiumClick() }

    /**
     * requireActivity() throws first when the fragment is detached, before any view changes. The
     * premium branch needs isPremium, a user and premiumInfo all present; failing any of these
     * takes the non-premium branch.
     */
    fun premium(isPremium: Boolean, userInfo: User?) {
        requireActivity()
        Timber.v("userInfo: [premium->%s] %s", isPremium, userInfo)
        if (isPremium && userInfo != null && userInfo.premiumInfo != null) {
            premiumLayoutStatus.visibility = View.VISIBLE
            myRecordGoToPremium.visibility = View.GONE
            // The period is compared ignoring case, so "MONTH" or "month" gets the month colour
            // and icon; any other text, or null, falls to the year styling.
            if (userInfo.premiumInfo!!.period != null && userInfo.premiumInfo!!.period!!.equals(
                    "Month",
                    ignoreCase = true
                )
            ) {
                avatarImage.borderColor = resources.getColor(R.color.subscription_month_color)
                avatarImage.borderWidth = 4
                imageStatusPremium.setImageResource(R.drawable.ic_premium_month)
            } else {
                avatarImage.borderColor = resources.getColor(R.color.subscription_year_color)
                avatarImage.borderWidth = 4
                imageStatusPremium.setImageResource(R.drawable.ic_premium_year)
            }
            // For a premium user with a null dateTime, this method throws IllegalArgumentException
            // after the visibility and border changes above have already been applied.
            if (userInfo.premiumInfo!!.dateTime != null) {
                // Each tap builds a fresh dialog from the userInfo captured in this call; a later
                // call to premium replaces the listener with one holding the newer user.
                premiumLayoutStatus.setOnClickListener {
                    val subscriptionInfoDialog = SubscriptionInfoDialog(userInfo)
                    subscriptionInfoDialog.show(childFragmentManager, "SubscriptionInfoDialog")
                    subscriptionInfoDialog.setOnAgreement {
                        IntentHelper.openAgreement(requireActivity())
                    }
                    subscriptionInfoDialog.setGoToAddSubscription {
                        (activity as BaseFragNavActivity<*>?)!!.pushFragment(CloudPaymentFragment.newInstance())
                    }
                    subscriptionInfoDialog.setOnCancelSubscription {
                        // Cancelling first shows a confirmation with the formatted dateTime;
                        // presenter.cancelSubscription runs only from that dialog's confirm
                        // callback.
                        DialogHelper.showPremiumDialog(
                            activity,
                            StringUtils.convertDateTime(userInfo.premiumInfo!!.dateTime!!),
                            requireActivity().resources.getString(R.string.text_btn_change_status_premium)
                        ) { presenter?.cancelSubscription() }
                    }
                }
            } else {
                throw IllegalArgumentException("Required value was null.")
            }
        } else {
            // With a non-premium user, the go-to-premium view and the profile views show. With no
            // user, they hide and the login form shows. The status click is cleared, so a
            // subscription dialog from an earlier premium state cannot open.
            premiumLayoutStatus.visibility = View.GONE
            myRecordGoToPremium.visibility = if (userInfo != null) View.VISIBLE else View.GONE
            avatarImage.visibility = if (userInfo != null) View.VISIBLE else View.GONE
            nameTv.visibility = if (userInfo != null) View.VISIBLE else View.GONE
            settingsBtn.visibility = if (userInfo != null) View.VISIBLE else View.GONE
            loginModalLayout.visibility = if (userInfo == null) View.VISIBLE else View.GONE
            premiumLayoutStatus.setOnClickListener(null)
        }
    }

    /**
     * Runs the visibility switch, the avatar load, setPremium and then premium; premium sets the
     * same visibilities again in its non-premium branch, so the two must agree.
     */
    override fun updateUser(user: User?, session: Session?) {
        this.user = user
        if (user != null) {
            avatarImage.visibility = View.VISIBLE
            nameTv.visibility = View.VISIBLE
            settingsBtn.visibility = View.VISIBLE
            loginModalLayout.visibility = View.GONE
            loadImageWithDefault(avatarImage, user.avatar)
            setPremium(user.isPremium)
            premium(user.isPremium, user)
            // The name shows whichever parts exist, so "Ann" with a null lastname becomes "Ann".
            // If both are null the text is emptied and hidden; a later user with a name makes it
            // visible again at the top of this branch.
            if (user.firstname != null && user.lastname != null) {
                nameTv.text = user.firstname + " " + user.lastname
            } else if (user.firstname != null) {
                nameTv.text = user.firstname
            } else if (user.lastname != null) {
                nameTv.text = user.lastname
            } else {
                nameTv.text = ""
                nameTv.visibility = View.GONE
            }
        } else {
            avatarImage.visibility = View.GONE
            nameTv.visibility = View.GONE
            settingsBtn.visibility = View.GONE
            loginModalLayout.visibility = View.VISIBLE
            // The guest branch clears any typed email, so the login form starts empty each time it
            // is shown for a missing user.
            email.text.clear()
            setPremium(false)
            premium(false, user)
        }
    }

    override fun onAuthCodeConfirmed(authResponse: AuthResponse) {
        presenter?.onAuthCodeConfirmed(authResponse)
    }

    override fun showCancelError() {
        Toast.makeText(
            requireContext(),
            R.string.subscription_info_dialog_error,
            Toast.LENGTH_LONG
        ).show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyRecordFragment {
            return MyRecordFragment()
        }
    }

    /**
     * Every activity result is passed to the presenter after the base handling, with no filtering
     * by request code here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Marks the My Record bottom navigation item checked each time this screen resumes.
        // A missing activity, view or menu skips the step through the null-safe chain.
        activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.menu?.getItem(BottomNavigationConverter.TAB_MY_RECORD)?.let { menuItem ->
            menuItem.isChecked = true
        }
    }
}
