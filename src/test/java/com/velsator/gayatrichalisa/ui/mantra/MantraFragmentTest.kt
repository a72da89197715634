/*
 * Drives MantraFragment inside the main activity that AppHost launches. Each language radio button
 * must put its own title string into txt_songname. The myScroll view must stay at the top until
 * the static MainActivity.isMusicRunning flag is set, and must then scroll as the clock advances.
 * The second test detaches the fragment first and checks that its old view never moves, so
 * scrolling has to end with the view it was started for.
 */
package com.velsator.gayatrichalisa.ui.mantra

import android.view.View
import android.widget.TextView
import com.velsator.gayatrichalisa.AppHost
import com.velsator.gayatrichalisa.AppHost.idle
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MantraFragmentTest {
    @Test
    fun radioButtonsSwitchTheTextWhichScrollsOnlyWhilePlaying() {
        val main = AppHost.launchMain().get()
        val root = main.supportFragmentManager.fragments.first { it is MantraFragment }.requireView()
        fun v(id: Int) = root.findViewById<View>(id)!!
        for ((rb, s) in listOf(R.id.rb_english to R.string.gayatri_chalisa_in_english,
                R.id.rb_gujarati to R.string.gayatri_chalisa_in_gujarati, R.id.rb_hindi to R.string.gayatri_chalisa_in_hindi)) {
            v(rb).performClick()
            assertEquals(main.getString(s), (v(R.id.txt_songname) as TextView).text.toString())
        }
        // Ten steps of 70 ms give any repeating scroll task time to run. With the flag still
        // false, the position must stay at 0.
        repeat(10) { idle(70) }
        assertEquals(0, v(R.id.myScroll).scrollY)
        MainActivity.isMusicRunning = true
        repeat(10) { idle(70) }
        assertTrue(v(R.id.myScroll).scrollY > 0)
    }

    @Test
    fun aDestroyedViewStopsScrolling() {
        val main = AppHost.launchMain().get()
        val page = main.supportFragmentManager.fragments.first { it is MantraFragment }
        val old = page.requireView()
        // Detaching destroys the fragment's view, but the old view object is kept so that its
        // scroll can still be read afterwards.
        main.supportFragmentManager.beginTransaction().detach(page).commitNow()
        MainActivity.isMusicRunning = true
        repeat(10) { idle(70) }
        assertEquals(0, old.findViewById<View>(R.id.myScroll)!!.scrollY)
    }
}
