/*
 * Checks Util's conversions between a playback position and a progress value from 0 to 100, its
 * reading of the active network, and how ConnectivityProvider delivers network changes. Adding a
 * listener must register exactly one callback on the ConnectivityManager. The test drives that
 * callback by hand and records the states the listener receives. Removing the last listener must
 * unregister the callback again.
 */
package com.velsator.gayatrichalisa.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.velsator.gayatrichalisa.AppHost
import com.velsator.gayatrichalisa.utils.connectivity.base.ConnectivityProvider
import com.velsator.gayatrichalisa.utils.connectivity.base.ConnectivityProvider.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UtilTest {

    @Test
    fun convertsBetweenProgressPercentAndMilliseconds() {
        // Progress is the position as a whole percentage of the duration, so 377,000 of 754,000 ms
        // gives 50.
        assertEquals(0, Util.getProgressPercentage(0, 754_000))
        assertEquals(50, Util.getProgressPercentage(377_000, 754_000))
        assertEquals(100, Util.getProgressPercentage(754_000, 754_000))
        assertEquals(377_000, Util.progressToTimer(50, 754_000))
        assertEquals(754_000, Util.progressToTimer(100, 754_000))
        // A 10-hour duration at 100 must give exactly 36,000,000, so the conversion cannot lose
        // precision at that size.
        assertEquals(36_000_000, Util.progressToTimer(100, 36_000_000))
    }

    @Test
    fun isNetConnectedFollowsTheActiveNetwork() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(Util.isNetConnected(context))
        // AppHost.setOnline(false) changes what the shadowed ConnectivityManager reports, and Util
        // has to follow it on the next call.
        AppHost.setOnline(false)
        assertFalse(Util.isNetConnected(context))
    }

    @Test
    fun connectivityProviderTellsItsListenersWhileTheyListen() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val states = mutableListOf<NetworkState>()
        val listener = object : ConnectivityProvider.ConnectivityStateListener {
            override fun onStateChange(state: NetworkState) {
                states.add(state)
            }
        }
        val provider = ConnectivityProvider.createProvider(context)
        provider.addListener(listener)
        // single() fails unless adding the listener registered exactly one callback.
        val callback = shadowOf(manager).networkCallbacks.single()
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // A capability set with INTERNET must give ConnectedState(true), and a lost network must
        // give NotConnectedState, in that order.
        callback.onCapabilitiesChanged(manager.activeNetwork!!, capabilities)
        callback.onLost(manager.activeNetwork!!)
        // Running the main looper's queued work first means that states delivered through a post
        // are counted as well.
        AppHost.idle(0)
        assertEquals(listOf(NetworkState.ConnectedState(true), NetworkState.NotConnectedState), states)
        // Removing the only listener must also unregister the network callback.
        provider.removeListener(listener)
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }
}
