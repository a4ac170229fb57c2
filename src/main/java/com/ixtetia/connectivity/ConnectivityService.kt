package com.ixtetia.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import fc.i_2
import pc.a_2
import rb.g_2
import rb.m_2
import java.util.concurrent.Callable

class ConnectivityService(private val connectivityManager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {

    private val subject = a_2.p(checkStatus())

    var isOfflineModeActivated = false

    init {
        // registerDefaultNetworkCallback needs API 24; older versions use an empty request, which
        // matches any network.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) connectivityManager.registerDefaultNetworkCallback(this)
        else connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), this)
    }

    fun isConnected(): m_2<Boolean> = i_2(Callable { checkStatus() })

    /**
     * No active network reads as offline, and a connecting network counts as connected.
     */
    private fun checkStatus() = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

    fun observeConnectionState(): g_2<Boolean> = subject

    override fun onAvailable(network: Network) {
        subject.d(true)
    }

    override fun onLost(network: Network) {
         subject.d(false)
    }

}
