/*
 * Checks three things. A launch of MainActivity schedules one daily RTC_WAKEUP alarm. A second
 * launch does not schedule it again after it was cancelled. The alarm's broadcast, delivered by
 * hand, posts exactly one notification whose tap opens SplashActivity.
 */
package com.velsator.gayatrichalisa.dailyRepeatingAlarmNotification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import com.velsator.gayatrichalisa.AppHost
import com.velsator.gayatrichalisa.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Test
    fun firstStartSetsOneDailyReminderThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        AppHost.launchMain()
        // Returns the soonest pending alarm without removing it; the !! fails the test when none
        // was set.
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)

        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(alarm.operation!!)
        AppHost.launchMain()
        // Null proves that the second launch scheduled nothing.
        assertNull(alarms.peekNextScheduledAlarm())

        // The host delivers the alarm's broadcast to the receiver that the manifest declares.
        val fired = shadowOf(alarm.operation).savedIntent
        // Throws NameNotFoundException unless the manifest declares this receiver, so this call
        // checks the declaration.
        app.packageManager.getReceiverInfo(fired.component!!, 0)
        (Class.forName(fired.component!!.className).newInstance() as BroadcastReceiver).onReceive(app, fired)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails unless exactly one notification was posted.
        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }
}
