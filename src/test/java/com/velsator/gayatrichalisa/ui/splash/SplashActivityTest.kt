/*
 * Launches SplashActivity under Robolectric and checks how it hands off to MainActivity over time.
 * Online, the timer reads the loading string at 4 s, and nothing starts until 5.5 s, when the text
 * is blank, MainActivity has started and the splash is finishing. Offline, MainActivity follows
 * after about 3 s. Leaving during the countdown must freeze the title image and start nothing.
 * Every test moves the looper clock through AppHost.idle.
 */
package com.velsator.gayatrichalisa.ui.splash

import com.velsator.gayatrichalisa.AppHost
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import android.widget.ImageView
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    // A paused choreographer keeps the endless rotation from running the clock ahead.
    private fun launch() = controller().get()
    /**
     * Pausing the choreographer happens before setup, so it already holds when the activity's
     * first frame would run.
     */
    private fun controller(): ActivityController<SplashActivity> {
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    @Test
    fun onlineCountsDownThenOpensMainThroughTheAdFlow() {
        val splash = launch()
        AppHost.idle(4000)
        assertEquals(splash.getString(R.string.loading), splash.findViewById<TextView>(R.id.timer)!!.text)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        AppHost.idle(1500)
        assertEquals("", splash.findViewById<TextView>(R.id.timer)!!.text)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingDuringTheCountdownStopsTheTitleAndOpensNothing() {
        val c = controller()
        AppHost.idle(2000)
        // Pausing, stopping and destroying at 2 s comes before either hand-off time, so any queued
        // step that still fires would show up as a changed title or a started activity.
        c.pause().stop().destroy()
        fun title() = shadowOf(c.get().findViewById<ImageView>(R.id.imgText)!!.drawable).createdFromResId
        val shown = title()
        AppHost.idle(4000)
        assertEquals(shown, title())
        assertNull(shadowOf(c.get()).nextStartedActivity)
    }

    @Test
    fun offlineOpensMainAfterThreeSecondsAndFinishes() {
        AppHost.setOnline(false)
        val splash = launch()
        // Checking at 2.9 s and then at 3.1 s brackets the three-second offline delay.
        AppHost.idle(2900)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        AppHost.idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
