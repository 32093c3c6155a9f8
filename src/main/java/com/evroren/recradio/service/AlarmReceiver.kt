package com.evroren.recradio.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.manager.alarm.AlarmManagerRR

/**
 * Rings the alarm: plays its station, which is then no longer set.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val station = AlarmManagerRR.getInstance().alarmStation ?: return
        AlarmManagerRR.getInstance().clearAlarm()
        PlayHelper.getInstance().play(station, listOf(station), true)
    }
}
