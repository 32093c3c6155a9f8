/*
 * Builds the clock sheet: a sleep-timer switch with a picker, and an alarm switch with hour and
 * minute pickers. The switch states start from TimerManager and AlarmManagerRR. Each toggle sets
 * or clears the matching manager at once. The unit given to newInstance decides whether the alarm
 * can be used.
 */
package com.evroren.recradio.activity.player.clock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.NumberPicker
import com.evroren.recradio.R
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.util.manager.TimerManager
import com.evroren.recradio.util.manager.alarm.AlarmManagerRR
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The clock of the players: a sleep timer that stops playback after the chosen minutes, and an
 * alarm that starts the station at the chosen time of day.
 */
class ClockSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance and not kept in the arguments. A sheet recreated by the system
     * therefore has no unit and its alarm switch is disabled.
     */
    private var unit: BasePlaylistUnit? = null

    override fun getTheme(): Int = R.style.BottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_player_clock_sheet, container, false)
        val timerSwitch = view.findViewById<CompoundButton>(R.id.enable_switch_timer)
        val timerPicker = view.findViewById<NumberPicker>(R.id.number_picker)
        val alarmSwitch = view.findViewById<CompoundButton>(R.id.enable_switch_alarm)
        val hoursPicker = view.findViewById<NumberPicker>(R.id.hours_picker)
        val minutesPicker = view.findViewById<NumberPicker>(R.id.minutes_picker)

        timerPicker.minValue = 1
        timerPicker.maxValue = TIMER_STEPS
        // Picker values 1 to 8 are shown as multiples of 15 minutes: value 1 shows "15" and value
        // 8 shows "120".
        timerPicker.displayedValues = Array(TIMER_STEPS) { ((it + 1) * TIMER_STEP_MINUTES).toString() }
        hoursPicker.minValue = 0
        hoursPicker.maxValue = 23
        minutesPicker.minValue = 0
        minutesPicker.maxValue = 59

        // The switches are checked before their listeners are attached, so showing the saved state
        // neither sets nor clears anything.
        timerSwitch.isChecked = TimerManager.getInstance().isTimerEnabled
        alarmSwitch.isChecked = AlarmManagerRR.getInstance().isAlarmEnabled
        timerSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // The picker value at the moment the switch turns on sets the timer in
                // milliseconds. Value 3, for example, is 45 minutes, which is 2,700,000 ms. Moving
                // the picker afterwards does not change a running timer.
                TimerManager.getInstance().setTimer(timerPicker.value * TIMER_STEP_MINUTES * 60_000L)
            } else {
                TimerManager.getInstance().clearTimer()
            }
        }
        // The alarm plays a station, so the tracks player offers the timer only.
        val alarmStation = unit as? Station
        alarmSwitch.isEnabled = alarmStation != null
        alarmSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked && alarmStation != null) {
                AlarmManagerRR.getInstance().setAlarm(alarmStation, hoursPicker.value, minutesPicker.value)
            } else {
                AlarmManagerRR.getInstance().clearAlarm()
            }
        }
        return view
    }

    companion object {
        private const val TIMER_STEP_MINUTES = 15
        private const val TIMER_STEPS = 8

        @JvmStatic
        fun newInstance(station: Station): ClockSheetDialog {
            return ClockSheetDialog().apply { unit = station }
        }

        @JvmStatic
        fun newInstance(track: BaseTrackPlaylistUnit): ClockSheetDialog {
            return ClockSheetDialog().apply { unit = track }
        }
    }
}
