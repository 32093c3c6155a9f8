package com.evroren.recradio.chat.common

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evroren.recradio.data.model.snackbar.SnackBarData
import com.evroren.recradio.util.SnackbarHelper

/**
 * Base activity of the chat screens. Subclasses swap the content of containerId with
 * replaceFragment.
 */
open class BaseChatActivity : AppCompatActivity() {

    protected fun replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
        // commit() is asynchronous, so the fragment is not attached when this returns.
        supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
    }

    /**
     * An icon of 0 means none.
     */
    open fun showCustomMessage(data: SnackBarData, icon: Int = 0) {
        SnackbarHelper.customSnackBarWithIcon(this, data, icon)
    }
}
