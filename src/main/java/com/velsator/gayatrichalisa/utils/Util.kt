/*
 * Stateless helpers: a network check, a one-button message dialog, a bold or normal switch for tab
 * labels, and a pair of conversions between a playback position in milliseconds and a 0–100
 * progress value.
 */
package com.velsator.gayatrichalisa.utils

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.velsator.gayatrichalisa.R

object Util {

    fun isNetConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the safe call yields null, and null == true is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun showDialogMessage(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun changeTabsFont(context: Context, tabLayout: TabLayout, isBold: Boolean) {
        val style = if (isBold) Typeface.BOLD else Typeface.NORMAL
        // Each TextView child of a tab view is restyled from its own current typeface, so its font
        // family is kept and only the style changes.
        for (i in 0 until tabLayout.tabCount) {
            // A tab that has no view yet is skipped instead of failing.
            val tabView = tabLayout.getTabAt(i)?.view ?: continue
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is TextView) {
                    child.typeface = Typeface.create(child.typeface, style)
                }
            }
        }
    }

    // For example, 377000 of 754000 ms gives 50.
    fun getProgressPercentage(currentDuration: Long, totalDuration: Long): Int {
        // The multiplication happens in Long and the division truncates, so 999 of 754000 ms gives
        // 0. A totalDuration of 0 throws ArithmeticException.
        return (currentDuration * 100 / totalDuration).toInt()
    }

    // For example, 50 of 754000 ms gives 377000.
    fun progressToTimer(progress: Int, totalDuration: Int): Int {
        // The value is widened to Long before multiplying: 754000 * 100 still fits an Int, but
        // durations above about 21474836 ms would overflow.
        return (totalDuration.toLong() * progress / 100).toInt()
    }
}
