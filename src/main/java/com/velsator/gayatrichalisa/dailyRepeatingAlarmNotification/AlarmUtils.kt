/*
 * Wraps AlarmManager scheduling of the broadcast that AlarmReceiver handles.
 */
package com.velsator.gayatrichalisa.dailyRepeatingAlarmNotification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar

class AlarmUtils(private val context: Context) {

    // Fires AlarmReceiver at the calendar's time, then once a day.
    fun initRepeatingAlarm(calendar: Calendar) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP reads timeInMillis as wall-clock time and wakes the device. A time already
        // past fires at once, and calling again with the same PendingIntent replaces the earlier
        // alarm.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }
}
