package com.galnolio.playtq.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarUtils {

    /**
     * The current time as chat messages record it, e.g. "2020-03-14 09:26:53".
     */
    val chatDateFormat: String
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
}
