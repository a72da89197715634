/*
 * Shared test setup that plays the device's part. It gives the media shadows a fixed track length,
 * switches the reported network, moves main-looper time frame by frame, and finds and clicks
 * dialog views. launchMain resets MainActivity's static playback flags, registers the audio,
 * pauses the choreographer and idles so the first frame builds the pages. Tests then advance time
 * only through idle, so work the app posts runs in clock order.
 */
package com.velsator.gayatrichalisa

import android.app.Dialog
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.velsator.gayatrichalisa.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The host's (device's) part for tests and the start command. */
object AppHost {
    /**
     * 754000 ms is 12 min 34 s, which the app shows as 00:12:34.
     */
    const val TRACK_MS = 754_000

    /** Stands in for the device's audio decoder, which Robolectric lacks. */
    fun registerAudio() {
        val app = RuntimeEnvironment.getApplication()
        // Every media source reports this duration, with a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(TRACK_MS, 0) }
        // Keyed by the raw resource's android.resource URI, so the duration is found only when it
        // is read from exactly that URI.
        ShadowMediaMetadataRetriever.addMetadata(
            "android.resource://${app.packageName}/${R.raw.gayatri_chalisa}",
            MediaMetadataRetriever.METADATA_KEY_DURATION, TRACK_MS.toString()
        )
    }

    /** MainActivity as the splash opens it, with the music page's icons slid in. */
    fun launchMain(): ActivityController<MainActivity> {
        // These flags are static and outlive an activity, so they are cleared before each launch
        // to start from a stopped player.
        MainActivity.isPlaying = false
        MainActivity.isMusicRunning = false
        registerAudio()
        ShadowChoreographer.setPaused(true) // frames follow the clock, as on a device
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(20) // the first frame creates the pages
        // Three more seconds let delayed start-up work, such as the icon slide-in, finish before a
        // test looks at the screen.
        idle(3000)
        return controller
    }

    /**
     * idleFor advances the clock and runs everything due on the main looper up to then, including
     * frames, because the choreographer is paused and follows the clock.
     */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun setOnline(online: Boolean) {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            if (online) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED
            ) else null
        )
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun click(dialog: Dialog, id: Int) {
        // The !! fails the test with a NullPointerException when the dialog lacks a view with that
        // id.
        dialog.findViewById<View>(id)!!.performClick()
        idle(20) // what a click posts waits for the next frame
    }
}
