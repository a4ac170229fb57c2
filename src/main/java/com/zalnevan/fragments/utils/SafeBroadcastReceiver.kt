package com.zalnevan.fragments.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A BroadcastReceiver that safely handles registering and unregistering itself by
 * checking if it is already registered or not before doing so.
 *
 * Any derivation of this class can be registered and unregistered as many times as the
 * previous one was successfully unregistered from the context before
 */
abstract class SafeBroadcastReceiver(private val context: Context) : BroadcastReceiver() {

    /**
     * Guards registration with this context. It is read and changed only inside synchronized
     * blocks on itself.
     */
    private val isRegistered = AtomicBoolean(false)

    /**
     * Register this receiver to listen to events triggered on the given [intentFilter]. If the
     * receiver is not unregistered (successfully) prior to calling this method, the receiver will
     * be unregistered automatically.
     *
     * @param intentFilter  The [IntentFilter] for the intents to listen to
     */
    fun register(intentFilter: IntentFilter = IntentFilter()) {
        // The check-then-register must be atomic across threads. The nested unregister takes the
        // same monitor again, which Java monitors allow.
        synchronized(isRegistered) {
            try {
                if (isRegistered.get()) {
                    unregister()
                }

                isRegistered.set(true)
                // From Android 14 a receiver for app broadcasts must say whether it is exported;
                // exported, as before, so the system's download-complete broadcasts still arrive.
                ContextCompat.registerReceiver(context, this, intentFilter, ContextCompat.RECEIVER_EXPORTED)
            } catch (argEx: IllegalArgumentException) {
                // An IllegalArgumentException from the context is logged through Timber and not
                // thrown to the caller.
                Timber.e(argEx)
            }
        }
    }

    /**
     * Unregister this receiver. If the receiver was successfully unregistered, subsequent calls
     * to this method will be no-ops (because the receiver is not registered).
     *
     * @see Context.unregisterReceiver
     */
    fun unregister() {
        synchronized(isRegistered) {
            try {
                // The flag is cleared before unregistering, so even if unregisterReceiver throws,
                // later calls stay no-ops.
                if (isRegistered.getAndSet(false)) {
                    context.unregisterReceiver(this)
                }
            } catch (argEx: IllegalArgumentException) {
                Timber.e(argEx)
            }
        }
    }
}
