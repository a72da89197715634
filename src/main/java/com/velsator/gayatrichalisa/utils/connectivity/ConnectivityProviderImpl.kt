/*
 * Adapts the system's default-network callback into NetworkState values for ConnectivityProvider
 * listeners. addListener and removeListener keep the listener set and the callback registration in
 * step. dispatchChange is the only path from the callback to the listeners, and every state goes
 * through it as a main-looper post.
 */
package com.velsator.gayatrichalisa.utils.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.velsator.gayatrichalisa.utils.connectivity.base.ConnectivityProvider
import com.velsator.gayatrichalisa.utils.connectivity.base.ConnectivityProvider.ConnectivityStateListener
import com.velsator.gayatrichalisa.utils.connectivity.base.ConnectivityProvider.NetworkState

/**
 * The default network callback is registered only while there are listeners. Changes arrive on
 * a system thread and are handed to the listeners on the main looper.
 */
class ConnectivityProviderImpl(private val connectivityManager: ConnectivityManager) :
    ConnectivityProvider {

    /**
     * A Set, so adding the same listener twice keeps one entry, and one removal drops it.
     */
    private val listeners = mutableSetOf<ConnectivityStateListener>()
    private val handler = Handler(Looper.getMainLooper())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            // Every capability change reports ConnectedState. hasInternet is false when the
            // network lacks NET_CAPABILITY_INTERNET, so a network can be up and still report no
            // internet.
            dispatchChange(
                NetworkState.ConnectedState(
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                )
            )
        }

        override fun onLost(network: Network) {
            dispatchChange(NetworkState.NotConnectedState)
        }
    }

    override fun addListener(listener: ConnectivityStateListener) {
        // The emptiness check runs before this listener is added, so only the first listener
        // registers the callback; registering the same callback twice would throw.
        if (listeners.isEmpty()) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
        listeners.add(listener)
    }

    override fun removeListener(listener: ConnectivityStateListener) {
        // remove returns false for a listener that was never added, so an extra removal cannot
        // unregister a callback that is not registered, which would throw.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    private fun dispatchChange(state: NetworkState) {
        // Copying to a list lets a listener remove itself during the loop without a
        // ConcurrentModificationException. The set is read when the post runs, so a state posted
        // just before the last removal reaches no one.
        handler.post { listeners.toList().forEach { it.onStateChange(state) } }
    }
}
