package com.evroren.recradio.ui

import android.support.v4.app.Fragment
import android.view.View

import butterknife.ButterKnife
import butterknife.Unbinder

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

}
