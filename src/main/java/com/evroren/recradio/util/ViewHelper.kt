/*
 * Static TextView helpers for a marquee animation: starting it only when none is attached,
 * clearing it, and replacing text only when the text has changed.
 */
package com.evroren.recradio.util

import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.evroren.recradio.R

class ViewHelper {

    companion object {

        fun cancelAnimation(textView: TextView) {
            textView.clearAnimation()
        }

        fun startMarqueeAnimation(textView: TextView) {
            // Only starts when no animation is attached, so calling again does not restart the
            // scroll from the beginning.
            if (textView.animation == null) {
                val animation = AnimationUtils.loadAnimation(textView.context, R.anim.marquee)
                textView.startAnimation(animation)
            }
        }

        fun setMarqueeText(textView: TextView, text: String?) {
            // Compares the text by content and skips equal text, so the view does not reset and
            // lay out again for the same string.
            if (!TextUtils.equals(textView.text, text)) {
                textView.text = text
            }
        }
    }
}
