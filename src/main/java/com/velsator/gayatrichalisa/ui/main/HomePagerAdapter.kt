/*
 * Supplies the two home tabs to a view pager: position 0 is the music page and position 1 the
 * mantra page.
 */
package com.velsator.gayatrichalisa.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velsator.gayatrichalisa.ui.mantra.MantraFragment
import com.velsator.gayatrichalisa.ui.music.MusicFragment
import com.google.android.material.tabs.TabLayout

class HomePagerAdapter(val mContext: Context, private val tabLayout: TabLayout, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return MusicFragment.newInstance()
            1 -> return MantraFragment.newInstance()
        }
        // Any other position falls back to the music page.
        return MusicFragment.newInstance()
    }

    override fun getCount(): Int {
        return 2
    }

}
