/*
 * A plain fragment that only inflates the fragment_one layout and takes no arguments or state.
 */
package com.velsator.gayatrichalisa.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velsator.gayatrichalisa.R

class OneFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_one, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(): OneFragment{
            return OneFragment()
        }
    }
}
