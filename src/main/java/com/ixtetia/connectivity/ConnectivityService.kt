/*
 * Reports whether the device has a network connection, both as a one-off check and as a stream.
 * The stream starts from the active network state at construction and then receives true or false
 * from the system network callback that this class registers on itself.
 */
package com.ixtetia.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityService @Inject constructor(private val connectivityManager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {

    /**
     * Initialised before the init block registers the callback, so any subscriber gets a current
     * value first.
     */
    private val subject = BehaviorSubject.createDefault(checkStatus())

    var isOfflineModeActivated = false

    init {
        // API 24 and later follow the default network; older versions listen to any network
        // matching an empty request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) connectivityManager.registerDefaultNetworkCallback(this)
        else connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), this)
    }

    /**
     * The status is read when the Single is subscribed, not when this method is called.
     */
    fun isConnected(): Single<Boolean> = Single.fromCallable(Callable { checkStatus() })

    private fun checkStatus() = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false

    fun observeConnectionState(): Observable<Boolean> = subject

    override fun onAvailable(network: Network) {
        subject.onNext(true)
    }

    override fun onLost(network: Network) {
         subject.onNext(false)
    }

}
