/*
 * Runs the login screen. It forwards button clicks, keyboard submits and text edits to
 * LoginViewModel, and carries out the one-shot UiEvents the view model sends back: focusing
 * fields, showing dialogs and snackbars, launching SSO, or opening MainActivity in online or
 * offline mode. State goes from viewModel.viewState into the binding's view state object, which
 * the layout is bound to. An optional splash fragment is shown at creation. It is dismissed at
 * once for messages and errors, or after its ending animation before navigation.
 */
package com.ixtetia.main.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentContainerView
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.doOnSubmit
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.datacache.DataManager
import com.ixtetia.main.databinding.ActivityLoginBinding
import com.ixtetia.main.viewmodels.LoginViewModel
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.ForegroundStateProvider
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.resultlauncher.ResultLauncher
import com.ixtetia.splashscreen.SplashScreenFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * JvmStatic entry points that forward to the given activity's view model; the view parameters
     * are ignored.
     */
    companion object {
        @JvmStatic
        fun handleBackPressed(activity: LoginActivity, view: View) = activity.viewModel.onBackPressed()

        @JvmStatic
        fun handleForgotPressed(activity: LoginActivity, view: View) = activity.viewModel.onForgotPressed()

        /**
         * A null editable becomes the text "null" through Kotlin's nullable toString.
         */
        @JvmStatic
        fun handleDomainTextChanged(activity: LoginActivity, editable: Editable?) =
            activity.viewModel.onDomainTextChanged(editable.toString())

        @JvmStatic
        fun handlePasswordTextChanged(activity: LoginActivity, editable: Editable?) =
            activity.viewModel.onPasswordTextChanged(editable.toString())

        /**
         * The boolean extra defaults to false and travels in the intent that onCreate later passes
         * to viewModel.onCreate.
         */
        fun newIntent(context: Context, isLaunchedByBiometricPrompt: Boolean = false): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra("com.ixtetia.extra.biometric_prompt", isLaunchedByBiometricPrompt)
            }
        }
    }

    /**
     * The login screen turns these base-class hooks off: it has no loader view, and the org
     * switcher and quick links do nothing.
     */
    override val loaderView: FragmentContainerView? get() = null
    override fun showOrgSwitcher() = Unit
    override fun updateQuickLinks() = Unit

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var connectivityService: ConnectivityService

    @Inject
    lateinit var foregroundStateProvider: ForegroundStateProvider

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Holds the event-stream subscription so that onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created with the activity, so the instance shown in onCreate is the same one
     * hideSplashScreen later dismisses or animates out.
     */
    private val splashScreen = SplashScreenFragment.newInstance()

    /**
     * Back navigation is left to the view model instead of the default finish.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (viewModel.startWithSplashScreen) {
            splashScreen.show(supportFragmentManager, SplashScreenFragment.TAG)
        }

        // Each emitted state is pushed into the binding view state, which the layout reads; the
        // observer is bound to this activity's lifecycle.
        viewModel.viewState.observe(this) {
            viewModel.getBindingViewState().refresh(it)
        }

        // Subscribed before viewModel.onCreate, so anything emitted during that call already has a
        // subscriber. Events that consume() reports as already used (null) are dropped. action
        // reads binding, which is only assigned further down in this method.
        val disposable = viewModel.event.subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                        defaultErrorHandler(),
                        defaultCompleteHandler()
                ) { event ->
                    event.consume()?.let {
                        action(it)
                    }
                }
        compositeDisposable.add(disposable)

        val analytics = FirebaseAnalytics.getInstance(this)
        // Gives the view model the launch intent, including the biometric-prompt extra, and an
        // analytics instance.
        viewModel.onCreate(intent, analytics)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        // Needed so LiveData referenced from the layout updates while this activity is active.
        binding.lifecycleOwner = this

        binding.onBackPressed = View.OnClickListener {
            viewModel.onBackPressed()
        }

        binding.onNextPressed = View.OnClickListener {
            viewModel.onNextPressed()
        }

        binding.onForgotPressed = View.OnClickListener {
            viewModel.onForgotPressed()
        }

        // Submitting from any of the three fields triggers the same "next" step as the button; the
        // view model decides what that step does.
        binding.editTextCompany.doOnSubmit {
            viewModel.onNextPressed()
        }

        binding.editTextEmail.doOnSubmit {
            viewModel.onNextPressed()
        }

        binding.editTextPassword.doOnSubmit {
            viewModel.onNextPressed()
        }

        // Every edit sends the full current text of the field, not just the change.
        binding.setAfterCompanyTextChanged {
            viewModel.onDomainTextChanged(it.toString())
        }

        binding.setAfterEmailTextChanged {
            viewModel.onEmailTextChanged(it.toString())
        }

        binding.setAfterPasswordTextChanged {
            viewModel.onPasswordTextChanged(it.toString())
        }

        // Set before setContentView so the first layout pass already has state to bind.
        binding.viewState = viewModel.getBindingViewState()
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes the event subscription, so no UiEvent reaches this activity after
        // destruction.
        compositeDisposable.clear()
    }

    /**
     * Carries out one UiEvent on the view.
     */
    private fun action(action: LoginViewModel.UiEvent) {
        when (action) {
            is LoginViewModel.UiEvent.FocusDomain -> binding.editTextCompany.requestFocus()

            is LoginViewModel.UiEvent.FocusEmail -> binding.editTextEmail.requestFocus()

            is LoginViewModel.UiEvent.FocusPassword -> binding.editTextPassword.requestFocus()

            is LoginViewModel.UiEvent.Reauthenticate -> setupReauthentication(action.domain, action.email)

            is LoginViewModel.UiEvent.ShowEmailSent -> showEmailSent()

            is LoginViewModel.UiEvent.ShowMessage -> {
                // The splash is removed without animation so it does not cover the snackbar or
                // error dialog.
                hideSplashScreen(true)
                showMessage(action.message)
            }

            is LoginViewModel.UiEvent.ShowError -> {
                hideSplashScreen(true)
                // The dialog offers offline use only when dataManager.canGoOffline is true.
                val builder = NetworkErrorDialog.Builder()
                        .setShowOffline(dataManager.canGoOffline)
                        .setNetworkError(action.networkError)
                builder.show(this)
            }
            is LoginViewModel.UiEvent.LaunchForgotPasswordDialog -> showForgotPassword(action.email)

            is LoginViewModel.UiEvent.LaunchOnlineMode -> navigateToOnlineActivity(action)

            is LoginViewModel.UiEvent.LaunchSsoIntent -> navigateToSso(action.intent)

            is LoginViewModel.UiEvent.LaunchOfflineMode -> navigateToOfflineActivity()

            is LoginViewModel.UiEvent.HideInitialSplashScreen -> hideSplashScreen(true)
        }
    }

    /**
     * Checks the fragment manager by tag rather than the splashScreen field, because the field
     * exists even when the fragment was never shown.
     */
    private fun isShowingSplashScreen(): Boolean {
        val fragmentByTag = supportFragmentManager.findFragmentByTag(SplashScreenFragment.TAG)
        return fragmentByTag is SplashScreenFragment
    }

    /**
     * With instantly = true the fragment is dismissed and any action is ignored. Otherwise the
     * action, or a no-op, runs when the ending animation completes.
     */
    private fun hideSplashScreen(instantly: Boolean, action: (() -> Unit)? = null) {
        if (instantly) {
            splashScreen.dismiss()
        } else {
            splashScreen.doWithEndingAnimation(action ?: {})
        }
    }

    /**
     * Unlike the online and SSO paths, this always goes through the animated hide without checking
     * whether the splash is showing.
     */
    private fun navigateToOfflineActivity() {
        hideSplashScreen(false) {
            // The offline flag is set before MainActivity starts.
            connectivityService.isOfflineModeActivated = true
            val intent = Intent(this, MainActivity::class.java).apply {
                // CLEAR_TOP and NEW_TASK plus finish() keep the login screen off the back stack.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            finish()
        }
    }

    private fun navigateToOnlineActivity(action: LoginViewModel.UiEvent.LaunchOnlineMode) {
        // Built once so the same navigation runs either right away or after the splash animation.
        val block = {
            connectivityService.isOfflineModeActivated = false
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                // Copied into an ArrayList because putParcelableArrayListExtra only accepts that
                // type.
                putParcelableArrayListExtra("com.ixtetia.extra.organizations", ArrayList(action.organizations))
                putExtra("com.ixtetia.extra.user", action.user)
                // Lets MainActivity skip the biometric prompt when this login was itself started
                // from it.
                putExtra("com.ixtetia.extra.bypass_biometric_prompt", action.wasLaunchedByBiometrics)
                putExtra("com.ixtetia.extra.notification_data", action.notificationData)
            }
            startActivity(intent)
            finish()
        }

        if (isShowingSplashScreen()) {
            hideSplashScreen(false) {
                block.invoke()
            }
        } else {
            block.invoke()
        }
    }

    private fun setupReauthentication(domain: String, email: String) {
        // TYPE_NULL stops keyboard editing of domain and email. setText still fills them, so only
        // the password stays editable.
        binding.editTextCompany.inputType = InputType.TYPE_NULL
        binding.editTextEmail.inputType = InputType.TYPE_NULL
        binding.editTextCompany.setText(domain)
        binding.editTextEmail.setText(email)
    }

    private fun navigateToSso(intent: Intent) {
        // The try only covers the immediate call. When the splash is showing, the block runs later
        // from the animation callback, outside this try.
        try {
            val block = {
                // Let any capable app handle the intent when the preferred package is not installed
                if (intent.resolveActivity(packageManager) == null) {
                    intent.setPackage(null)
                }

                val activityLauncher = ResultLauncher.ActivityLauncher(this)

                activityLauncher.launch(intent, object : ResultLauncher.ActivityLauncher.OnActivityResult {
                    override fun onNoActivitiesFound() {
                        // Shown when no installed app can handle the SSO intent, even after the
                        // package restriction is dropped.
                        Toast.makeText(this@LoginActivity, "Install an app to perform action", Toast.LENGTH_LONG).show()
                    }
                })
            }

            if (isShowingSplashScreen()) {
                hideSplashScreen(false) {
                    block.invoke()
                }
            } else {
                block.invoke()
            }
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message.
            showMessage(e.message ?: "Unable to launch activity")
        }
    }

    private fun showEmailSent() {
        AlertDialog.Builder(this)
                .setTitle("Email Sent")
                .setMessage("An email has been sent to the linked account. Please follow the instructions to update your password")
                .setPositiveButton("OK", null)
                .show()
    }

    /**
     * Only Continue calls the view model; Cancel just closes the dialog.
     */
    private fun showForgotPassword(email: String) {
        AlertDialog.Builder(this)
                .setTitle("Forgot Password?")
                .setMessage("Do you want to reset password for '$email'?")
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Continue") { _, _ ->
                    viewModel.onSendForgotPassword()
                }
                .show()
    }

    private fun showMessage(message: String) {
        // Anchored to the binding root, so it requires binding to be assigned.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Marks the app as in the foreground while this screen is resumed; onPause clears the flag
        // again.
        foregroundStateProvider.isInForeground.set(true)
    }

    override fun onPause() {
        super.onPause()
        foregroundStateProvider.isInForeground.set(false)
    }
}
