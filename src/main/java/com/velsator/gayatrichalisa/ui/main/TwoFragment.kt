/*
 * A plain fragment that only shows the fragment_two layout, taking no arguments and keeping no
 * state.
 */
package com.velsator.gayatrichalisa.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velsator.gayatrichalisa.R

class TwoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_two, container, false)
    }

    companion object {

        /**
         * JvmStatic lets Java code call TwoFragment.newInstance() directly rather than through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): TwoFragment{
            return TwoFragment()
        }
    }
}
