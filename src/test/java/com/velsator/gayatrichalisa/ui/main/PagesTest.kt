/*
 * Checks under Robolectric that OneFragment and TwoFragment, each made through newInstance,
 * inflate a ConstraintLayout root once they are added to a set-up FragmentActivity.
 */
package com.velsator.gayatrichalisa.ui.main

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Test
    fun oneAndTwoInflateTheirLayouts() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        for (f in listOf<Fragment>(OneFragment.newInstance(), TwoFragment.newInstance())) {
            // commitNow runs the transaction synchronously, so the fragment's view exists for the
            // next line. Both fragments go into the same content container one after the other.
            fm.beginTransaction().add(android.R.id.content, f).commitNow()
            assertTrue(f.view is ConstraintLayout)
        }
    }
}
