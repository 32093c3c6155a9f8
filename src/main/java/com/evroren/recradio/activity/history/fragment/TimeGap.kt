/*
 * Six four-hour slices of the day, picked by hour / 4 and displayed by their text label.
 */
package com.evroren.recradio.activity.history.fragment

enum class TimeGap(val text: String) {
    T0004("00:00-04:00"),
    T0408("04:00-08:00"),
    T0812("08:00-12:00"),
    T1216("12:00-16:00"),
    T1620("16:00-20:00"),
    T2024("20:00-24:00");
    override fun toString(): String {
        return text
    }
}
