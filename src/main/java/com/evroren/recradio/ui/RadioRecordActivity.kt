/*
 * Base activity with two helpers. butter() binds views with ButterKnife and keeps the Unbinder,
 * which onDestroy releases. replaceFragment swaps the fragment in a container through a committed
 * transaction.
 */
package com.evroren.recradio.ui

import android.support.annotation.IdRes
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import butterknife.ButterKnife
import butterknife.Unbinder

open class RadioRecordActivity : AppCompatActivity() {

    var unbinder: Unbinder? = null

    override fun onDestroy() {
        super.onDestroy()
        unbinder?.unbind()
    }

    protected fun butter() {
        unbinder = ButterKnife.bind(this)
    }

    protected fun replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
        supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
    }

}
