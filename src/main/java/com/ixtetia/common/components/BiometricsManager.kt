/*
 * Shows a fingerprint prompt through androidx BiometricPrompt and lets callers check first whether
 * the device can use one: API 23 or later, fingerprint hardware present and at least one
 * fingerprint enrolled. Prompt callbacks are run on the main thread through a Handler-backed
 * executor.
 */
package com.ixtetia.common.components

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.Executor

class BiometricsManager {

    /**
     * Starts authentication at once and returns the prompt so the caller can cancel it; device
     * credentials are disallowed, so the builder needs the negative button text.
     */
    fun authenticate(activity: FragmentActivity, callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Fingerprint Authentication")
            .setNegativeButtonText("Use Password")
            .setDescription("Please authenticate to verify your identity")
            .setDeviceCredentialAllowed(false)
            .build()

        val biometricPrompt = BiometricPrompt(activity, executor, callback)
        biometricPrompt.authenticate(promptInfo)

        return biometricPrompt
    }

    companion object {
        fun canAuthenticate(context: Context): Boolean {
            // The checks short-circuit in order, so the FingerprintManagerCompat queries run only
            // on API 23 and later.
            return isSdkVersionSupported() && isHardwareSupported(context) && isFingerprintAvailable(context)
        }

        private fun isSdkVersionSupported(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        }

        private fun isHardwareSupported(context: Context): Boolean {
            return FingerprintManagerCompat.from(context).isHardwareDetected
        }

        private fun isFingerprintAvailable(context: Context): Boolean {
            return FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
        }
    }

    private val executor = MainThreadExecutor()

    inner class MainThreadExecutor : Executor {

        private val handler = Handler(Looper.getMainLooper())

        // Posting to the main looper runs each prompt callback on the UI thread, whatever thread
        // hands it over.
        override fun execute(runnable: Runnable) {
            handler.post(runnable)
        }
    }
}
