/*
 * Declares the listener contract and the two network states, and createProvider builds the single
 * implementation from the context's ConnectivityManager. NotConnectedState is one shared object,
 * while ConnectedState carries hasInternet, so listeners must handle a connected network that
 * still lacks internet.
 */
package com.velsator.gayatrichalisa.utils.connectivity.base

import android.content.Context
import android.net.ConnectivityManager
import com.velsator.gayatrichalisa.utils.connectivity.ConnectivityProviderImpl

interface ConnectivityProvider {

    interface ConnectivityStateListener {
        fun onStateChange(state: NetworkState)
    }

    fun addListener(listener: ConnectivityStateListener)

    fun removeListener(listener: ConnectivityStateListener)

    sealed class NetworkState {
        data class ConnectedState(val hasInternet: Boolean) : NetworkState()
        object NotConnectedState : NetworkState()
    }

    companion object {
        fun createProvider(context: Context): ConnectivityProvider {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return ConnectivityProviderImpl(connectivityManager)
        }
    }
}
