package com.evroren.recradio.activity.history.fragment

/**
 * A day of the history: order 0 is today, 1 yesterday, and so on back; text is what the filter
 * shows.
 */
data class Day(val order: Int, val text: String) {
    override fun toString(): String {
        return text
    }
}
