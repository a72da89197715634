/*
 * Runs each time the alarm broadcast arrives. It makes sure the notification channel exists, wraps
 * an activity intent in an immutable PendingIntent and posts one notification under a fixed ID.
 */
package com.velsator.gayatrichalisa.dailyRepeatingAlarmNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.ui.splash.SplashActivity

/**
 * Posts the daily reminder; tapping it opens the app from the splash screen.
 */
class AlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Channels persist once created, so changing this ID creates a second channel and leaves
         * the old one in the system settings.
         */
        private const val CHANNEL_ID = "daily_reminder"
        /**
         * Because the ID is fixed, a reminder still on screen from the day before is replaced by
         * notify rather than joined by a second one.
         */
        private const val NOTIFICATION_ID = 1
    }

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. On older versions NotificationCompat ignores the
        // channel ID passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.notification_reminder),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // A mutability flag is required from API 31. Request code 0 with the same intent yields
        // the same PendingIntent on every broadcast.
        val contentIntent = PendingIntent.getActivity(
            context, 0, Intent(context, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.play)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_reminder))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
