package com.evroren.recradio.ad

import com.evroren.recradio.App
import java.util.concurrent.TimeUnit

class AdTimerOld 
{
    companion object
    {
        // First access initializes Holder, so the preference read happens then, not at app start.
        val instance: AdTimerOld by lazy { Holder.instance }
    }

    object Holder
    {
        val instance: AdTimerOld = AdTimerOld()

        init
        {
            // The stored interval is read but its value is not used.
            Preferences.prefs(App.context).getLong("first_midroll_interval_pref",
                                     TimeUnit.SECONDS.toMillis(5)
                    )
        }
    }
}
