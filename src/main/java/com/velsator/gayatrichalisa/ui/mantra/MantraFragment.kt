/*
 * Shows the text in txtSongname inside a scroll view, switches it between Hindi, English and
 * Gujarati strings from a radio group, and scrolls it slowly while MainActivity reports music
 * running. onCreateView inflates the binding before bindViews starts the main-looper loop and
 * wires the buttons, and onDestroyView drops the loop's pending callbacks.
 */
package com.velsator.gayatrichalisa.ui.mantra

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velsator.gayatrichalisa.R
import com.velsator.gayatrichalisa.databinding.FragmentMantraBinding
import com.velsator.gayatrichalisa.ui.main.MainActivity

class MantraFragment : Fragment() {
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentMantraBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMantraBinding.inflate(inflater, container,false)
        bindViews()
        return binding.root
    }

    /**
     * Posts the scroll loop on the main thread, while cur counts loop ticks across the text lines.
     */
    var handler: Handler? = null
    var scrollAmount = 0
    var cur = 0

    private fun bindViews() {
        binding.myScroll.isSmoothScrollingEnabled = true
        cur = 0
        handler = Handler(Looper.getMainLooper())
        // Auto-scrolls the lyrics by one pixel every 70 ms while enabled
        val runnable: Runnable = object : Runnable {
            override fun run() {
                cur++
                if (cur > binding.txtSongname.lineCount - 1) {
                    // cur wraps after the last line: with 3 lines it runs 1, 2, 0, 1, and with no
                    // lines it stays 0.
                    cur = 0
                }
                // Scrolls only while MainActivity.isMusicRunning; the loop keeps rescheduling
                // either way.
                if (MainActivity.isMusicRunning) {
                    binding.myScroll.smoothScrollBy(0, 1)
                }
                // Reposting the same runnable keeps a single loop running until its callbacks are
                // removed.
                handler!!.postDelayed(this, 70)
            }
        }
        handler!!.postDelayed(runnable, 70)
        // A checked id that matches none of the three buttons falls back to the Hindi text.
        binding.rbGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.rbHindi.id) {
                binding.txtSongname.setText(R.string.gayatri_chalisa_in_hindi)
            } else if (checkedId == binding.rbEnglish.id) {
                binding.txtSongname.setText(R.string.gayatri_chalisa_in_english)
            } else if (checkedId == binding.rbGujarati.id) {
                binding.txtSongname.setText(R.string.gayatri_chalisa_in_gujarati)
            } else {
                binding.txtSongname.setText(R.string.gayatri_chalisa_in_hindi)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops this view's scroll loop; the next view starts its own.
        handler?.removeCallbacksAndMessages(null)
    }

    companion object {

        @JvmStatic
        fun newInstance(): MantraFragment{
            return MantraFragment()
        }
    }
}
