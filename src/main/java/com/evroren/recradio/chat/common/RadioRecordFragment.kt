package com.evroren.recradio.chat.common

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import android.view.View

import butterknife.ButterKnife
import butterknife.Unbinder
import com.evroren.recradio.data.model.snackbar.EnuqieIdSnackBar
import com.evroren.recradio.data.model.snackbar.SnackBarData

open class RadioRecordFragment : Fragment() {

    var unbinder: Unbinder? = null

    /**
     * Views are unbound here because the fragment can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    protected fun butter(view: View) {
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view)
    }

    /**
     * Shows the text at the top of the hosting chat activity, with the icon when one is given.
     */
    fun showCustomMessage(text: String, @DrawableRes icon: Int? = null) {
        val data = SnackBarData(EnuqieIdSnackBar.SERVICE_INFO.id, text)
        (activity as? BaseChatActivity)?.showCustomMessage(data, icon ?: 0)
    }

}
