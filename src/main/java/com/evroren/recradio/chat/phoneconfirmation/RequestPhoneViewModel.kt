/*
 * Drives a phone-confirmation screen: on creation it loads the user profile to learn the stored
 * phone, then the user types a number, which is checked and, if it differs from the stored one,
 * saved to the profile before a number to call is requested. Once that request succeeds, a timer
 * reloads the profile every few seconds until the user is marked phone-confirmed, then emits save
 * data and stops polling. The UI reads one RequestPhoneState LiveData, always updated through copy
 * so untouched fields persist, plus single-shot events for messages, the number to call and the
 * profile phone. All subscriptions go to intoDefault except the polling timer, which is disposed
 * here on confirmation and in onCleared.
 */
package com.evroren.recradio.chat.phoneconfirmation

import com.evroren.recradio.common.BaseViewModel
import com.evroren.recradio.common.SingleLiveEvent
import com.evroren.recradio.data.source.implementation.other.session.SessionService
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitAuthDataSource
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import ru.tinkoff.decoro.slots.Slot
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.tinkoff.decoro.slots.PredefinedSlots
import timber.log.Timber

class RequestPhoneViewModel : BaseViewModel() {
    companion object {
        /**
         * Used by startTimer both as the initial delay and as the period, so the first profile
         * check happens this many seconds after the call number arrives.
         */
        private const val PHONE_NUMBER_CHECK_DELAY = 5L

        /**
         * Mask of 12 digit slots grouped 3-3-2-4 with a hardcoded space between groups, so a full
         * entry looks like "123 456 78 9012".
         */
        internal val PHONE_NUMBER_SLOTS: Array<Slot> = listOf(
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').apply {
                    o(14779)
                },
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').apply {
                    o(14779)
                },
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.hardcodedSlot(' ').apply {
                    o(14779)
                },
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit(),
                PredefinedSlots.digit()
        ).toTypedArray()
    }

    /**
     * Assigned only in startTimer, so disposeTimer must check isInitialized before touching it.
     */
    private lateinit var timerDisposable: Disposable
    /**
     * Stored phone as known from the server; onSendClicked compares the digits-only entry with it
     * to decide whether the profile must be updated first.
     */
    private var phoneFromProfile: String? = null
    /**
     * Raw text as last passed to onDataChanged, which may still contain the mask's spaces.
     */
    private var phone: String? = null
    /**
     * Digits-only form of phone, computed in onSendClicked and sent by updatePhoneInProfile.
     */
    private var cleanedNumber: String? = null

    private val stateMutableLiveData = MutableLiveData<RequestPhoneState>()
    private val customTopMessage = SingleLiveEvent<RequestPhoneError>()
    private val customTopMessageThrowable = SingleLiveEvent<Throwable>()
    private val saveDataLiveData = SingleLiveEvent<RequestPhoneSaveData>()
    private val callPhoneLiveData = SingleLiveEvent<String>()
    private val phoneFromProfileLiveData = SingleLiveEvent<String>()

    init {
        // Must run before the profile load, because every later update calls copy on the current
        // value and a null value would turn those updates into no-ops.
        stateMutableLiveData.value = RequestPhoneState()
        getPhoneNumberProfile()
    }

    private fun disposeTimer() {
        if (::timerDisposable.isInitialized && !timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }

    /**
     * doOnSubscribe disables the button and shows progress before any result arrives. On success
     * progress stays on and isPhoneSend becomes true, because confirmation is then awaited by
     * polling. On failure the button is enabled again.
     */
    private fun getPhoneNumberForCall() {
        RetrofitUserPhoneDataSource.getInstance()
                .getPhoneNumberForCall()
                .doOnSubscribe {
                    stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                            isButtonEnabled = false,
                            isProgressBarActive = true,
                            isPhoneSend = false
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                            isButtonEnabled = false,
                            isProgressBarActive = true,
                            isPhoneSend = true
                    )
                    // A null callPhone emits no event, but polling still starts.
                    it.result.callPhone?.let { phoneCall ->
                        callPhoneLiveData.value = phoneCall
                    }
                    startTimer()
                }, {
                    customTopMessageThrowable.value = it
                    stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                            isButtonEnabled = true,
                            isProgressBarActive = false,
                            isPhoneSend = false
                    )
                })
                .let { intoDefault(it) }
    }

    /**
     * If the response has no user nothing changes; a null phone is posted as "" so observers
     * always receive a String.
     */
    private fun getPhoneNumberProfile() {
        RetrofitAuthDataSource.getInstance().profile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.user?.let { user ->
                        SessionService.updateUser(user)
                        val profilePhone = user.phone
                        phoneFromProfile = profilePhone
                        phoneFromProfileLiveData.postValue(profilePhone ?: "")
                    }
                }, {
                    customTopMessageThrowable.value = it
                }).let { intoDefault(it) }
    }

    /**
     * Strips every non-digit, e.g. "+7 (912) 345-67-89" leaves 11 digits, inside the inclusive
     * 7..13 range, so it passes.
     */
    private fun isPhoneValid(): Boolean {
        val matcher = Pattern.compile("[^0-9]").matcher(phone)
        val cleared = matcher.replaceAll("")
        return cleared.length in 7..13
    }

    // Periodically reloads the profile to detect when the phone number gets confirmed
    private fun startTimer() {
        // Each tick fetches the profile once. An error ends the interval stream, so polling stops,
        // the button is enabled again and the user must press send again.
        timerDisposable = Observable.interval(PHONE_NUMBER_CHECK_DELAY, TimeUnit.SECONDS)
                .flatMapSingle { RetrofitAuthDataSource.getInstance().profile() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.user?.let { user ->
                        SessionService.updateUser(user)
                    }
                    if (response.user?.isPhoneConfirmed == true) {
                        // Emits the raw phone, not cleanedNumber. isButtonEnabled is not touched
                        // here, so it stays false after confirmation.
                        saveDataLiveData.value = RequestPhoneSaveData(true, phone
                                ?: "")
                        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                                isProgressBarActive = false,
                                isPhoneConfirmed = true
                        )
                        disposeTimer()
                    }
                }, {
                    customTopMessageThrowable.value = it
                    stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                            isButtonEnabled = true,
                            isProgressBarActive = false,
                            isPhoneSend = false
                    )
                }
                )
    }


    /**
     * Sends cleanedNumber as the only non-null argument. On success phoneFromProfile is refreshed
     * before chaining into getPhoneNumberForCall, so a later send of the same number skips this
     * update.
     */
    private fun updatePhoneInProfile() {
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                isButtonEnabled = false,
                isProgressBarActive = true,
                isPhoneSend = false
        )
        RetrofitAuthDataSource.getInstance().updateProfile(null, null, null, null, null, null, cleanedNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { }
                .subscribe({ updateResponse ->
                    updateResponse.updateProfileResult.user?.let { user ->
                        SessionService.updateUser(user)
                        phoneFromProfile = user.phone
                    }
                    getPhoneNumberForCall()
                }, {
                    customTopMessageThrowable.value = it
                    stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                        isButtonEnabled = true,
                        isProgressBarActive = false,
                        isPhoneSend = false
                        )
                }).let { intoDefault(it) }
    }

    /**
     * A null argument keeps the previous phone, so onDataChanged() only refreshes the button. The
     * button is enabled for any non-empty text; format is checked only on send.
     */
    fun onDataChanged(tempPhone: String? = null) {
        this.phone = tempPhone ?: phone
        Timber.d("phone: " + phone)
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(
                isButtonEnabled = !phone.isNullOrEmpty()
        )
    }

    fun onSendClicked() {
        // Read before validation; while a request is running, a valid tap only recomputes
        // cleanedNumber and starts nothing.
        val isProgressBarActive = stateMutableLiveData.value?.isProgressBarActive ?: false
        if (!isPhoneValid()) {
            customTopMessage.value =
                    RequestPhoneError(
                            "Проверьте формат введённого номера",
                            true
                    )
            return
        } else {
            cleanedNumber = Pattern.compile("[^0-9]")
                    .matcher(phone).replaceAll("")
            if (!isProgressBarActive) {
                // E.g. stored "79123456789" and entry "7 912 345 67 89" clean to the same digits,
                // so the profile update is skipped.
                if (cleanedNumber == phoneFromProfile) {
                    getPhoneNumberForCall()
                } else {
                    updatePhoneInProfile()
                }
            }
        }
    }

    override fun onCleared() {
        // The timer was never passed to intoDefault, so it is disposed here.
        disposeTimer()
        super.onCleared()
    }

    /**
     * Whichever comes last wins: this value or the one written when the init profile load returns.
     */
    fun setPhoneFromProfile(phoneFromProfile: String?) {
        this.phoneFromProfile = phoneFromProfile
    }

    fun getStateLiveData(): LiveData<RequestPhoneState> = stateMutableLiveData

    fun getCustomTopMessage() = customTopMessage

    fun getCustomTopMessageThrowable() = customTopMessageThrowable

    fun getSaveDataLiveData() = saveDataLiveData

    /**
     * Returns the current field rather than a LiveData, so it is null until the profile loads or a
     * setter runs.
     */
    fun getPhoneFromProfile() = phoneFromProfile

    fun getCallPhoneLiveData() = callPhoneLiveData

    fun getPhoneFromProfileLiveData() = phoneFromProfileLiveData
}
