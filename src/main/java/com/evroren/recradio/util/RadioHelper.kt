/*
 * Two static RadioItem checks: one compares the title exactly with a fixed string, the other calls
 * two items the same station when their prefixes match, even if both are null.
 */
package com.evroren.recradio.util

import android.text.TextUtils
import com.evroren.recradio.content.RadioItem

class RadioHelper {

    companion object {

        private const val RADIO_RECORD_TITLE = "Radio Record"

        fun isRadioRecordItem(item: RadioItem): Boolean {
            return RADIO_RECORD_TITLE.equals(item.title)
        }

        fun sameStations(first: RadioItem, second: RadioItem): Boolean {
            return TextUtils.equals(first.prefix, second.prefix)
        }
    }
}
