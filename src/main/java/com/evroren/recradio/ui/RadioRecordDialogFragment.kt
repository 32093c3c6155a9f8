/*
 * Open DialogFragment subclass that adds no behavior of its own.
 */
package com.evroren.recradio.ui

import android.support.v4.app.DialogFragment

open class RadioRecordDialogFragment : DialogFragment()
