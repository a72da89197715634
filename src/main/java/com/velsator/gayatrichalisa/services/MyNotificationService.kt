/*
 * Posts one ongoing, low-importance notification each time the service is started and removes it
 * when the service is destroyed. onStartCommand makes sure the channel exists, builds a
 * notification whose tap reopens MainActivity through an immutable PendingIntent, and posts it
 * under a fixed id. onDestroy cancels that same id, so both methods must keep using
 * NOTIFICATION_ID. The service does no work of its own and cannot be bound.
 */
package com.velsator.gayatrichalisa.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.ui.main.MainActivity

/**
 * Shows an ongoing notification while the track plays in the background; tapping it brings
 * MainActivity back. The notification goes when the service is stopped.
 */
class MyNotificationService : Service() {

    companion object {
        /**
         * Used for both the channel and the builder; on Android O and later, a notification posted
         * to a channel id that was never created is not shown.
         */
        private const val CHANNEL_ID = "playing"
        /**
         * A fixed id means a repeated start replaces the notification instead of adding a second
         * one, and it lets onDestroy cancel it without keeping any state.
         */
        private const val NOTIFICATION_ID = 2
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel that already exists only updates it,
        // so doing this on every start does not fail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID, getString(R.string.notification_playing),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        val mainIntent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val contentIntent =
            PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.play)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.notification_playing))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        // If the process is killed, the system does not restart the service, so the notification
        // does not come back on its own.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
        super.onDestroy()
    }
}
