/*
 * Drives the call-code step of phone confirmation: creating the model requests the call, and the
 * screen later passes the typed code to sendConfirmCode. Both requests toggle the progress flag
 * inside the single RequestPhoneState. Their results come out as one-shot events: server error
 * texts, thrown errors, a confirmed save request and whether the code was right.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneError
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneSaveData
import com.evroren.recradio.chat.phoneconfirmation.RequestPhoneState
import com.evroren.recradio.common.BaseViewModel
import com.evroren.recradio.common.SingleLiveEvent
import com.evroren.recradio.data.model.chat.CallResultResponse
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitUserPhoneDataSource
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Asks the server to call the user's number at once, then checks the code the user reads from the
 * incoming number.
 */
class CallCodeViewModel : BaseViewModel() {

    private val stateMutableLiveData = MutableLiveData<RequestPhoneState>()
    val stateLiveData: LiveData<RequestPhoneState> = stateMutableLiveData
    val customTopMessage = SingleLiveEvent<RequestPhoneError>()
    val customTopMessageThrowable = SingleLiveEvent<Throwable>()
    val saveDataLiveData = SingleLiveEvent<RequestPhoneSaveData>()
    val isCorrectCodeStateLiveData = SingleLiveEvent<Boolean>()

    /**
     * The state must hold a value before requestCall, because setProgress copies the current state
     * and does nothing while it is null.
     */
    init {
        stateMutableLiveData.value = RequestPhoneState()
        requestCall()
    }

    private fun setProgress(progress: Boolean) {
        stateMutableLiveData.value = stateMutableLiveData.value?.copy(isProgressBarActive = progress)
    }

    private fun showError(response: CallResultResponse) {
        // The top-level message wins over the nested status text; when both are null or empty, no
        // error is shown.
        val text = response.message ?: response.result?.response?.status_text
        if (!text.isNullOrEmpty()) {
            customTopMessage.value = RequestPhoneError(text, true)
        }
    }

    private fun requestCall() {
        // Progress turns on when the request is subscribed and off on either outcome; the result
        // moves to the main thread before any LiveData is set.
        RetrofitUserPhoneDataSource.getInstance()
                .getCallFromServer()
                .doOnSubscribe { setProgress(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    setProgress(false)
                    if (!response.isSuccess) {
                        showError(response)
                    }
                }, {
                    setProgress(false)
                    customTopMessageThrowable.value = it
                })
                .let { intoDefault(it) }
    }

    /**
     * A right code sets saveDataLiveData and then isCorrectCodeStateLiveData to true; a wrong code
     * sets only the latter, to false; a thrown error sets neither and goes to
     * customTopMessageThrowable.
     */
    fun sendConfirmCode(code: String) {
        RetrofitUserPhoneDataSource.getInstance()
                .sendConfirmCode(code)
                .doOnSubscribe { setProgress(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    setProgress(false)
                    if (response.isSuccess) {
                        saveDataLiveData.value = RequestPhoneSaveData(isConfirmed = true)
                    }
                    isCorrectCodeStateLiveData.value = response.isSuccess
                }, {
                    setProgress(false)
                    customTopMessageThrowable.value = it
                })
                .let { intoDefault(it) }
    }
}
