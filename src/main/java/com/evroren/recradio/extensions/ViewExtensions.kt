/*
 * Switches a view between VISIBLE and GONE, writing visibility only when it changes.
 */
package com.evroren.recradio.extensions

import android.view.View

fun View.setVisibility(isVisible: Boolean) {
    val nextVisibility = if (isVisible) View.VISIBLE else View.GONE
    if (this.visibility != nextVisibility) {
        this.visibility = nextVisibility
    }
}
