/*
 * Gates entry behind a biometric prompt that is shown 300 ms after each resume and again whenever
 * the unlock button is tapped. The prompt's callback decides what happens: success sets RESULT_OK
 * and finishes, missing hardware or enrolment finishes without setting RESULT_OK, the negative
 * button hands over to LoginActivity, and other errors turn the button into a password fallback.
 * The handler and the prompt are kept in fields so onPause can drop a pending show, cancel a
 * prompt in flight and finish. On API 28 and up, the navigation bar colour is changed while the
 * prompt is up and reset when it is cancelled.
 */
package com.ixtetia.main.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.ixtetia.common.components.BiometricsManager
import com.ixtetia.main.R
import com.ixtetia.main.databinding.ActivityBiometricAuthBinding

class BiometricAuthActivity : AppCompatActivity() {

    private var biometricPrompt: BiometricPrompt? = null
    /**
     * A new instance is created on each resume and is used only to post the delayed prompt.
     */
    private var handler: Handler? = null

    lateinit var binding: ActivityBiometricAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBiometricAuthBinding.inflate(LayoutInflater.from(this), null, false)

        binding.buttonUnlock.setOnClickListener { showAuthenticationDialog() }

        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending runnable, so a prompt posted by onResume less than
        // 300 ms earlier never opens after the pause.
        handler?.removeCallbacksAndMessages(null)
        onAuthenticationDialogCanceled()
        // The activity does not outlive losing the foreground; the caller has to start it again.
        finish()
    }

    override fun onResume() {
        super.onResume()
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed({ showAuthenticationDialog() }, 300)
    }

    /**
     * Back presses are ignored, so the screen is left only through a prompt outcome or the
     * password path.
     */
    override fun onBackPressed() {}

    private fun onAuthenticationDialogCanceled() {
        biometricPrompt?.cancelAuthentication()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            window.decorView.systemUiVisibility = Int.MIN_VALUE
        }
    }

    private fun usePassword() {
        startActivity(LoginActivity.newIntent(this, true))
        finish()
    }

    /**
     * Each call replaces the stored prompt, so onAuthenticationDialogCanceled can cancel only the
     * latest one.
     */
    fun showAuthenticationDialog() {
        biometricPrompt = BiometricsManager().authenticate(this, callback)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarColor = ContextCompat.getColor(applicationContext, R.color.white)
            window.decorView.systemUiVisibility = Int.MIN_VALUE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    private val callback = object : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            when (errorCode) {
                BiometricPrompt.ERROR_NO_BIOMETRICS, BiometricPrompt.ERROR_HW_NOT_PRESENT -> finish()
                // Cancellations leave the screen unchanged, so the unlock button can reopen the
                // prompt.
                BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_USER_CANCELED -> {}
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    usePassword()
                }
                else -> {
                    // Any other code, such as ERROR_LOCKOUT, shows the error text and replaces the
                    // button's listener, so tapping it opens the password login instead of the
                    // prompt.
                    binding.textError.visibility = View.VISIBLE
                    binding.textError.text = errString
                    binding.buttonUnlock.text = "Use Password"
                    binding.buttonUnlock.setOnClickListener { usePassword() }
                }
            }

            // Runs after every error branch, including the ones that have already called finish.
            onAuthenticationDialogCanceled()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, BiometricAuthActivity::class.java)
        }
    }
}
