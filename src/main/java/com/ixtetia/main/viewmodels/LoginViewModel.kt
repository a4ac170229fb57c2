/*
 * Drives a three-step login screen that asks for a company domain, then an email, then a password,
 * with SSO and offline fallbacks. User callbacks store typed text in cached fields. onNextPressed
 * then picks a repository call from whichever input is visible. Results replace an immutable
 * ViewState held in LiveData and push one-shot UiEvents onto a replay subject. A token from any
 * path goes through login(), which decodes the user, saves the token and device registration, and
 * loads organisations and permissions before emitting LaunchOnlineMode or falling back to offline
 * mode. onCreate must run first: it stores the analytics instance, chooses the startup branch and
 * starts connectivity tracking.
 */
package com.ixtetia.main.viewmodels

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.components.AuthTokenDecoder
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.australianFYEndDate
import com.ixtetia.common.extensions.australianFYStartDate
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.database.DatabaseService
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.main.BR
import com.ixtetia.main.repositories.LoginRepository
import com.ixtetia.models.AuthOptions
import com.ixtetia.models.AuthOptionsFederated
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Domain
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Organization
import com.ixtetia.models.TokenAuthRequest
import com.ixtetia.models.User
import com.ixtetia.models.dtos.UserDeviceDto
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.ReplaySubject
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val preferences: IPreference,
    private val repository: LoginRepository,
    private val dataManager: DataManager,
    private val authTokenDecoder: AuthTokenDecoder,
    private val databaseService: DatabaseService,
    private val connectivityService: ConnectivityService,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    /**
     * The screen's state. Every update copies the current value, so each writer skips its update
     * if the value is null. Because it starts as ViewState.Initial, only the company input is
     * visible at first.
     */
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Initial)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Starts from the initial state and is kept apart from _viewState. Its fields change only
     * through BindingViewState.refresh.
     */
    private val bindingViewState = BindingViewState(ViewState.Initial)
    fun getBindingViewState() = bindingViewState

    /**
     * A ReplaySubject hands every event emitted since creation to each new subscriber. This
     * includes events emitted inside onCreate before the view subscribes.
     */
    private val _event: ReplaySubject<Event<UiEvent>> = ReplaySubject.create()
    val event: Observable<Event<UiEvent>> = _event

    /**
     * Set to false by the onCreate branches that launch something straight away. If it is still
     * true when onCreate ends, it is cleared and HideInitialSplashScreen is emitted once.
     */
    var startWithSplashScreen: Boolean = true
        private set

    /**
     * Holds the request chains. stopRunningInputChecks clears it on every text change, which
     * cancels requests that are still in flight.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept separate so that clearing request chains on each keystroke does not stop connectivity
     * observation. It is cleared only in onCleared.
     */
    private val networkConnectivityDisposable = CompositeDisposable()

    /**
     * Null until onCreate sets it, so logLoginEvent does nothing before then.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Decoded from cachedAuthToken by decodeUserFromAuthToken. launchOnlineMode and login both
     * return early while it is null.
     */
    private var cachedUser: User? = null
    private var cachedAuthToken: String? = null
    private var cachedDomain: String? = null
    private var cachedUserInputDomain: String? = null
    private var cachedUserInputEmail: String? = null
    private var cachedUserInputPassword: String? = null

    /**
     * Read from the "customData" intent extra in the normal startup branch and passed unchanged
     * into LaunchOnlineMode.
     */
    private var notificationData: String? = null
    private var wasLaunchedByBiometricPrompt = false
    /**
     * True only during an automatic login from stored preferences. It hides the password spinner
     * and lets canLoginOffline succeed. Both result paths of login reset it.
     */
    private var isLoggingInWithExistingCredentials = false
    /**
     * Stays false until the first connectivity emission, so an early failure shows "No Internet
     * Connection" instead of the server error text.
     */
    private var isConnectedToInternet = false

    private fun decodeUserFromAuthToken() {
        // If there is no token, cachedUser keeps its previous value instead of being cleared.
        cachedAuthToken?.let { cachedUser = authTokenDecoder.decode(it) }
    }

    private val canLogInWithExistingCredentials: Boolean
        get() {
            // Both the stored token and the stored domain must be non-blank. Either one missing
            // means the login form is shown.
            return preferences.authToken.isNeitherNullNorBlank && preferences.domain.isNeitherNullNorBlank
        }

    private val canLoginOffline: Boolean
        get() {
            // Offline fallback applies only to an automatic login, and only when offline mode is
            // allowed and employee data already exists in the local database.
            return isLoggingInWithExistingCredentials &&
                    dataManager.isOfflineModeAllowed() && databaseService.hasEmployeeData()
        }

    private val currentInput: InputOption
        get() {
            // The current step is worked out from which input is visible, checking email before
            // password. If neither is shown, or the state is null, it defaults to Company. For
            // example, after updateViewStateForNewInput(Password) only passwordState.showInput is
            // true, so the result is Password.
            return when {
                viewState.value?.emailState?.showInput == true -> InputOption.Email
                viewState.value?.passwordState?.showInput == true -> InputOption.Password
                else -> InputOption.Company
            }
        }

    private fun hasValidInput(currentInput: InputOption): Boolean {
        val text = when (currentInput) {
            InputOption.Company -> cachedUserInputDomain
            InputOption.Email -> cachedUserInputEmail
            InputOption.Password -> cachedUserInputPassword
        }

        // Null and whitespace-only text both fail. For example, "  " gives false, and
        // onNextPressed then shows the empty-field error.
        return text?.isNotBlank() ?: false
    }

    private fun isLaunchedByBiometricPrompt(launchIntent: Intent): Boolean {
        return launchIntent.getBooleanExtra("com.ixtetia.extra.biometric_prompt", false)
    }

    private fun launchOfflineMode() {
        _event.onNext(Event(UiEvent.LaunchOfflineMode))
    }

    private fun launchOnlineMode(organizations: List<Organization>) {
        // Without a decoded user nothing is logged or emitted. The analytics event is logged
        // before the launch event is sent.
        val user = cachedUser ?: return

        logLoginEvent()

        _event.onNext(
            Event(
                UiEvent.LaunchOnlineMode(
                    user = user,
                    organizations = organizations,
                    wasLaunchedByBiometrics = wasLaunchedByBiometricPrompt,
                    notificationData = notificationData,
                    intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        )
    }

    private fun launchSso() {
        // Builds a VIEW intent for the mobilelogin path under the current urlBase and pins it to
        // the Chrome package. urlBase was set from the domain step or from stored preferences.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${dataManager.urlBase}/mobilelogin"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        _event.onNext(Event(UiEvent.LaunchSsoIntent(intent)))
    }

    private fun loadAuthOptionsForDomain() {
        val input = cachedUserInputDomain.orEmpty()

        val domain = Domain(input)
        // An invalid domain returns silently. No request is made and no error is shown.
        if (!domain.isValid()) return

        // urlBase is set before the request is made and stays in place if the request fails.
        dataManager.urlBase = input

        compositeDisposable +=
            repository.getAuthOptions()
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe {
                    // Shows the company spinner while the auth-options request runs.
                    _viewState.value?.let { lastState ->
                        _viewState.value = lastState.copy(
                            companyState = lastState.companyState.copy(showLoading = true)
                        )
                    }
                }
                .doFinally {
                    // doFinally runs on success, on error and on disposal, so the company spinner
                    // is cleared however the request ends.
                    clearCompanyLoading(this)
                }
                .subscribeBy(
                    onSuccess = { result ->
                        when (result) {
                            is NetworkStateHandler.Success -> {
                                // Passes the input captured when the call started, so the saved
                                // domain is the one that was validated.
                                updateForNewAuthOptions(result.data, input)
                            }
                            is NetworkStateHandler.Error -> {
                                // The error goes to whichever input is visible when the result
                                // arrives. The text depends on the last known connectivity.
                                updateViewStateForError(
                                    currentInput = currentInput,
                                    error = if (isConnectedToInternet) "Error retrieving domain" else "No Internet Connection"
                                )
                            }
                        }
                    },
                    onError = defaultErrorHandler()
                )
    }

    private fun loadFederatedAuthOptionsForEmail() {
        // The email is trimmed before the lookup. A null email is sent as an empty string.
        val input = cachedUserInputEmail?.trim().orEmpty()

        compositeDisposable +=
            repository.getAuthOptionsFederated(input)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe {
                    // Shows the email spinner. clearEmailLoading removes it in doFinally.
                    _viewState.value?.let { lastState ->
                        _viewState.value = lastState.copy(
                            emailState = lastState.emailState.copy(showLoading = true)
                        )
                    }
                }
                .doFinally {
                    clearEmailLoading(this)
                }
                .subscribeBy(
                    onSuccess = { result ->
                        when (result) {
                            is NetworkStateHandler.Success -> {
                                // A federated user is sent to SSO. Everyone else moves on to the
                                // password step.
                                updateForNewAuthOptionsFederated(result.data)
                            }
                            is NetworkStateHandler.Error -> {
                                updateViewStateForError(
                                    currentInput = currentInput,
                                    error = if (isConnectedToInternet) "Error retrieving email" else "No Internet Connection"
                                )
                            }
                        }
                    },
                    onError = defaultErrorHandler()
                )
    }

    private fun logLoginEvent() {
        // Records the cached domain as the login "method". Nothing is logged before onCreate
        // supplies the analytics instance.
        firebaseAnalytics?.logEvent(
            "login",
            bundleOf("method" to cachedDomain)
        )
    }

    private fun login() {
        // Decodes the token again on every call, so cachedUser always matches the latest
        // cachedAuthToken. If decoding yields no user, login stops silently.
        decodeUserFromAuthToken()

        val user = cachedUser ?: return

        // The token and device registration are saved before organisations are loaded. They stay
        // saved even if the later calls fail.
        updateDevicePreferences()

        compositeDisposable +=
            repository.loadOrganizations(user.nameId)
                .flatMap { result ->
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            val organizations = result.data
                            if (organizations.isNotEmpty()) {
                                repository.loadPermissionsForOrganizations(organizations)
                            } else {
                                // The generic type is given explicitly so both branches of the
                                // when produce the same Single type.
                                Single.just<NetworkStateHandler<List<Organization>>>(
                                    NetworkStateHandler.Error(
                                        NetworkError(
                                            NetworkErrorTitle.ERROR,
                                            "This account is not associated with any organisations"
                                        )
                                    )
                                )
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            // Re-wraps the upstream error to change its generic type. The original
                            // NetworkError is kept.
                            Single.just<NetworkStateHandler<List<Organization>>>(
                                NetworkStateHandler.Error(result.error)
                            )
                        }
                    }
                }
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe {
                    // Only an interactive login shows the password spinner. This chain has no
                    // doFinally, so the spinner is cleared only on the error path.
                    if (!isLoggingInWithExistingCredentials) {
                        _viewState.value?.let { lastState ->
                            _viewState.value = lastState.copy(
                                passwordState = lastState.passwordState.copy(showLoading = true)
                            )
                        }
                    }
                }
                .subscribeBy(
                    onSuccess = { result ->
                        when (result) {
                            is NetworkStateHandler.Success -> {
                                // The flag is reset before launching, so later logins start out as
                                // interactive.
                                isLoggingInWithExistingCredentials = false

                                launchOnlineMode(result.data)
                            }
                            is NetworkStateHandler.Error -> {
                                val error = result.error

                                if (!isLoggingInWithExistingCredentials) {
                                    _viewState.value?.let { lastState ->
                                        _viewState.value = lastState.copy(
                                            passwordState = lastState.passwordState.copy(showLoading = false)
                                        )
                                    }
                                }

                                // Any failure except UNAUTHORISED can fall back offline. For
                                // example, an automatic login with offline mode allowed and stored
                                // employee data that times out emits LaunchOfflineMode, while
                                // UNAUTHORISED always shows the error.
                                if (canLoginOffline &&
                                    error.title != NetworkErrorTitle.UNAUTHORISED
                                ) {
                                    launchOfflineMode()
                                } else {
                                    _event.onNext(Event(UiEvent.ShowError(error)))
                                }

                                // The flag is reset only after canLoginOffline has been read,
                                // because that check depends on it.
                                isLoggingInWithExistingCredentials = false
                            }
                        }
                    },
                    onError = defaultErrorHandler()
                )
    }

    private fun loginViaAuthRequest(tokenAuthRequest: TokenAuthRequest) {
        // Exchanges either email and password or an SSO token for an auth token. On success it
        // continues into login().
        compositeDisposable +=
            repository.loadAuthToken(tokenAuthRequest)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe {
                    // Only the password flow shows a loading state; SSO logins have no visible input
                    if (tokenAuthRequest.ssoToken == null) {
                        _viewState.value?.let { lastState ->
                            _viewState.value = lastState.copy(
                                passwordState = lastState.passwordState.copy(showLoading = true)
                            )
                        }
                    }
                }
                .subscribeBy(
                    onSuccess = { result ->
                        when (result) {
                            is NetworkStateHandler.Success -> {
                                // Stores the token so that login() can decode the user from it.
                                cachedAuthToken = result.data

                                login()
                            }
                            is NetworkStateHandler.Error -> {
                                // Mirrors the doOnSubscribe check, so the spinner is cleared only
                                // when it was shown.
                                if (tokenAuthRequest.ssoToken == null) {
                                    _viewState.value?.let { lastState ->
                                        _viewState.value = lastState.copy(
                                            passwordState = lastState.passwordState.copy(showLoading = false)
                                        )
                                    }
                                }

                                // The credential message is also used for SSO failures. It is
                                // placed on whichever input is currently visible.
                                updateViewStateForError(
                                    currentInput = currentInput,
                                    error = if (isConnectedToInternet) "Invalid username/password" else "No Internet Connection"
                                )
                            }
                        }
                    },
                    onError = defaultErrorHandler()
                )
    }

    private fun loginViaEmailAndPassword() {
        // Uses the cached email from the earlier step and the password checked by onNextPressed.
        loginViaAuthRequest(TokenAuthRequest(cachedUserInputEmail, cachedUserInputPassword))
    }

    private fun loginViaExistingCredentials() {
        // Returns quietly if either value is empty. cachedAuthToken may already be set when the
        // domain check fails.
        cachedAuthToken = preferences.authToken.takeIf { !it.isNullOrEmpty()} ?: return
        cachedDomain = preferences.domain.takeIf { !it.isNullOrEmpty()} ?: return

        // cachedDomain was given a non-empty value on the line above, so the !! holds.
        updateUrlBase(domain = cachedDomain!!)

        login()
    }

    private fun loginViaSSO(ssoToken: String) {
        // Only the SSO token is set on the request. Its other fields are left to the
        // TokenAuthRequest defaults.
        loginViaAuthRequest(TokenAuthRequest(ssoToken = ssoToken))
    }

    private fun moveToNextInputState() {
        // Moves forward one step: Company goes to Email, and any other step goes to Password.
        val newInput = if (viewState.value?.companyState?.showInput == true) InputOption.Email else InputOption.Password

        updateViewStateForNewInput(newInput)

        val event = when (newInput) {
            InputOption.Company -> UiEvent.FocusDomain
            InputOption.Email -> UiEvent.FocusEmail
            InputOption.Password -> UiEvent.FocusPassword
        }
        // A focus event follows each step change so the view can move the cursor to the new field.
        _event.onNext(Event(event))
    }

    private fun moveToPreviousInputState() {
        // Moves back one step: Password goes to Email, and any other step goes to Company. On
        // Company, back stays on Company.
        val newInput = if (viewState.value?.passwordState?.showInput == true) InputOption.Email else InputOption.Company

        updateViewStateForNewInput(newInput)

        val event = when (newInput) {
            InputOption.Company -> UiEvent.FocusDomain
            InputOption.Email -> UiEvent.FocusEmail
            InputOption.Password -> UiEvent.FocusPassword
        }
        _event.onNext(Event(event))
    }

    private fun notifyForInvalidInput() {
        // Shows the empty-field message for the current step.
        updateViewStateForInvalidInput(currentInput)
    }

    private fun observeConnectivity() {
        // Each disconnect emission re-checks the offline conditions. Repeated false emissions can
        // therefore emit LaunchOfflineMode more than once.
        networkConnectivityDisposable +=
            connectivityService.observeConnectionState()
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onNext = { isConnected ->
                        isConnectedToInternet = isConnected

                        if (!isConnectedToInternet &&
                            dataManager.isOfflineModeAllowed() && databaseService.hasEmployeeData()
                        ) {
                            launchOfflineMode()
                        }
                    },
                    onError = defaultErrorHandler()
                )
    }

    private fun onIntentQueryParameter(uri: Uri) {
        // The token and error parameters are handled independently. A URI carrying both starts an
        // SSO login and also shows the message.
        uri.getQueryParameter("token")?.let { token ->
            loginViaSSO(token)
            startWithSplashScreen = false
        }

        uri.getQueryParameter("error")?.let { error ->
            _event.onNext(Event(UiEvent.ShowMessage(message = error)))
            startWithSplashScreen = false
        }
    }

    private fun runCurrentInputChecks() {
        // The current step decides which request runs: domain lookup, federated email lookup or
        // password login.
        when (currentInput) {
            InputOption.Company -> loadAuthOptionsForDomain()
            InputOption.Email -> loadFederatedAuthOptionsForEmail()
            InputOption.Password -> loginViaEmailAndPassword()
        }
    }

    private fun setupForReauthentication() {
        // Check domain stored & set cachedDomain
        preferences.reauthenticating = false

        val domain = preferences.domain
        // A missing domain is logged and thrown out of onCreate.
        if (domain == null) {
            val illegalStateException = IllegalStateException("Unknown domain when reauthenticating")
            Timber.e(illegalStateException)
            throw illegalStateException
        }

        cachedAuthToken = preferences.authToken
        // If there is no stored token, decoding is skipped, cachedUser stays null and the
        // uniqueName check below throws.
        decodeUserFromAuthToken()

        val email = cachedUser?.uniqueName
        if (email == null) {
            val illegalStateException = IllegalStateException("Unknown uniqueName when reauthenticating")
            Timber.e(illegalStateException)
            throw illegalStateException
        }

        // Prefills the domain and email inputs so that a later password login reuses them.
        cachedDomain = domain
        cachedUserInputDomain = domain
        cachedUserInputEmail = email

        _event.onNext(Event(UiEvent.Reauthenticate(domain = domain, email = email)))
    }

    private fun stopRunningInputChecks() {
        // Clears spinners and errors on all three inputs. It then disposes every in-flight
        // request; clear leaves the container usable for new ones.
        viewState.value?.let { lastState ->
            _viewState.value = lastState.copy(
                companyState = lastState.companyState.copy(showLoading = false, error = null),
                emailState = lastState.emailState.copy(showLoading = false, error = null),
                passwordState = lastState.passwordState.copy(showLoading = false, error = null)
            )
        }
        compositeDisposable.clear()
    }

    private fun updateCustomEmailLabel(newEmailLabel: String) {
        // Replaces only the email label, for example with a server-provided userNameLabel.
        // Visibility and errors are left unchanged.
        viewState.value?.let { lastState ->
            _viewState.value = lastState.copy(
                emailState = lastState.emailState.copy(emailLabel = newEmailLabel)
            )
        }
    }

    private fun updateDevicePreferences() {
        // Each early return skips only the later steps. For example, a missing firebase token
        // still saves the auth token to DataManager and preferences.
        val authToken = cachedAuthToken ?: return
        dataManager.authToken = authToken

        val user = cachedUser ?: return
        repository.user = user

        preferences.authToken = authToken

        // Device registration needs both a unique id and a firebase token.
        val uniqueId = preferences.uniqueId ?: return
        val firebaseToken = preferences.firebaseToken ?: return
        val dto = UserDeviceDto(
            userId = user.nameId,
            deviceUniqueIdentifier = uniqueId,
            notificationToken = firebaseToken
        )
        dataManager.registerFirebaseToken(dto)
    }

    private fun updateForNewAuthOptions(authOptions: AuthOptions, domain: String) {
        // Saves the validated domain in memory and in preferences, so
        // canLogInWithExistingCredentials can succeed on a later launch.
        cachedDomain = domain
        preferences.domain = domain

        updatePreferencesFromAuthOptions(preferences, authOptions)

        // A blank or missing label keeps the current email label.
        authOptions.userNameLabel
            ?.takeIf { it.isNotBlank() }
            ?.let { loginLabel ->
                updateCustomEmailLabel(newEmailLabel = loginLabel)
            }

        // Both flags must be true; null counts as false. For example, SSO enabled without
        // auto-redirect still moves to the email step.
        if (authOptions.ssoEnabled == true && authOptions.isAutoRedirectEnabled == true) {
            launchSso()
        } else {
            moveToNextInputState()
        }
    }

    private fun updateForNewAuthOptionsFederated(authOptionsFederated: AuthOptionsFederated) {
        if (authOptionsFederated.isFederatedUser == true) {
            launchSso()
        } else {
            moveToNextInputState()
        }
    }

    private fun updatePreferencesFromAuthOptions(preferences: IPreference, response: AuthOptions) {
        // Saves the region mapped from the server value.
        preferences.moduleRegion = ModuleRegion.getByValue(response.region)

        // Defaults come from the current date's financial year and are used unless the server
        // gives a usable date.
        var financialYearStartTime = Calendar.getInstance().australianFYStartDate().time
        var financialYearEndTime = Calendar.getInstance().australianFYEndDate().time

        // A when on a nullable Boolean sends both null and false to else. The server date is
        // parsed only when it is non-blank, and a parse result of null keeps the default.
        when (response.financialYearStartDate?.isNotBlank()) {
            true -> {
                val date = DateUtils.iso8601ToCalendar(response.financialYearStartDate)
                financialYearStartTime = date?.time ?: financialYearStartTime
            }
            else -> Unit
        }
        preferences.financialYearStartDate = financialYearStartTime

        // The end date follows the same rule, so each bound falls back to its default
        // independently.
        when (response.financialYearEndDate?.isNotBlank()) {
            true -> {
                val date = DateUtils.iso8601ToCalendar(response.financialYearEndDate)
                financialYearEndTime = date?.time ?: financialYearEndTime
            }
            else -> Unit
        }
        preferences.financialYearEndDate = financialYearEndTime
    }

    private fun updateUrlBase(domain: String) {
        dataManager.urlBase = domain
    }

    /**
     * Exactly one input gets the message and the other two are cleared. For example, Email gives
     * company null, email set to the message, and password null.
     */
    private fun updateViewStateForError(currentInput: InputOption, error: String) {
        viewState.value?.let { lastState ->
            _viewState.value = lastState.copy(
                companyState = lastState.companyState.copy(
                    error = if (currentInput == InputOption.Company) error else null
                ),
                emailState = lastState.emailState.copy(
                    error = if (currentInput == InputOption.Email) error else null
                ),
                passwordState = lastState.passwordState.copy(
                    error = if (currentInput == InputOption.Password) error else null
                )
            )
        }
    }

    private fun updateViewStateForInvalidInput(currentInput: InputOption) {
        val error = when (currentInput) {
            InputOption.Company -> "Company name cannot be empty"
            InputOption.Email -> "Email address cannot be empty"
            InputOption.Password -> "Password cannot be empty"
        }
        updateViewStateForError(currentInput, error)
    }

    /**
     * Shows only the chosen input. Back is shown on every step except Company, and Forgot only on
     * Password. All spinners and errors are reset.
     */
    private fun updateViewStateForNewInput(newInput: InputOption) {
        viewState.value?.let { lastState ->
            _viewState.value = lastState.copy(
                showBackButton = newInput != InputOption.Company,
                showForgotButton = newInput == InputOption.Password,
                companyState = lastState.companyState.copy(showInput = newInput == InputOption.Company, showLoading = false, error = null),
                emailState = lastState.emailState.copy(showInput = newInput == InputOption.Email, showLoading = false, error = null),
                passwordState = lastState.passwordState.copy(showInput = newInput == InputOption.Password, showLoading = false, error = null)
            )
        }
    }

    // Actions
    fun onBackPressed() {
        // On the company step this keeps Company visible and emits FocusDomain again.
        moveToPreviousInputState()
    }

    /**
     * Branch order matters. Reauthentication wins over everything. Stored offline events come next
     * and skip connectivity observing. Reauthentication only tracks connectivity for its error
     * text; only the last branch may go offline on disconnect and may auto-login.
     */
    fun onCreate(intent: Intent, firebaseAnalyticsInstance: FirebaseAnalytics) {
        // Must be set before any login path runs, or logLoginEvent logs nothing.
        this.firebaseAnalytics = firebaseAnalyticsInstance

        when {
            preferences.reauthenticating -> {
                setupForReauthentication()
                networkConnectivityDisposable +=
                    connectivityService.observeConnectionState()
                        .observeOn(baseSchedulerProvider.main())
                        .subscribeBy(
                            onNext = { isConnected -> isConnectedToInternet = isConnected },
                            onError = defaultErrorHandler()
                        )
            }
            // Stored events go straight to offline mode without a network check or connectivity
            // tracking.
            dataManager.isOfflineModeAllowed() && !databaseService.isEventsTableEmpty() -> {
                launchOfflineMode()
                startWithSplashScreen = false
            }
            else -> {
                observeConnectivity()
                // Only this branch reads notification data, so reauthentication and offline
                // launches never forward it.
                notificationData = intent.extras?.getString("customData")

                when {
                    // A biometric launch only records the flag and skips the automatic login. The
                    // splash then stays for the check at the end.
                    isLaunchedByBiometricPrompt(intent) -> wasLaunchedByBiometricPrompt = true
                    canLogInWithExistingCredentials -> {
                        isLoggingInWithExistingCredentials = true
                        loginViaExistingCredentials()
                        startWithSplashScreen = false
                    }
                }
            }
        }

        // The deep link is handled after every branch, so an SSO token or error in the URI is
        // acted on even after reauthentication setup or an offline launch.
        intent.data?.let { uri ->
            onIntentQueryParameter(uri)
        }

        if (startWithSplashScreen) {
            // Cleared first so that HideInitialSplashScreen is emitted at most once per onCreate.
            startWithSplashScreen = false
            _event.onNext(Event(UiEvent.HideInitialSplashScreen))
        }
    }

    fun onDomainTextChanged(newDomain: String) {
        // Every edit cancels in-flight checks and clears errors and spinners on all inputs.
        cachedUserInputDomain = newDomain

        stopRunningInputChecks()
    }

    fun onEmailTextChanged(newEmail: String) {
        cachedUserInputEmail = newEmail

        stopRunningInputChecks()
    }

    fun onForgotPressed() {
        // Does nothing until an email has been typed or prefilled.
        cachedUserInputEmail?.let { email ->
            _event.onNext(Event(UiEvent.LaunchForgotPasswordDialog(email = email)))
        }
    }

    fun onNextPressed() {
        val currentInput = currentInput
        // Blank input shows the field's error without making a request.
        if (hasValidInput(currentInput)) {
            runCurrentInputChecks()
        } else {
            notifyForInvalidInput()
        }
    }

    fun onPasswordTextChanged(newPassword: String) {
        cachedUserInputPassword = newPassword

        stopRunningInputChecks()
    }

    fun onSendForgotPassword() {
        // Uses the cached email and shows no spinner. The outcome arrives only as an event. A text
        // edit cancels the request through stopRunningInputChecks.
        val email = cachedUserInputEmail ?: return

        compositeDisposable +=
            repository.resetPassword(email)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onSuccess = { result ->
                        when (result) {
                            is NetworkStateHandler.Success -> {
                                _event.onNext(Event(UiEvent.ShowEmailSent))
                            }
                            is NetworkStateHandler.Error -> {
                                _event.onNext(Event(UiEvent.ShowError(networkError = result.error)))
                            }
                        }
                    },
                    onError = defaultErrorHandler()
                )
    }

    /**
     * Disposes both the request chains and the connectivity subscription.
     */
    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
        networkConnectivityDisposable.clear()
    }

    companion object {
        @JvmStatic
        fun clearCompanyLoading(viewModel: LoginViewModel) {
            // Reaches the instance's private _viewState to clear only the company spinner. It is
            // called from doFinally in the domain request.
            viewModel._viewState.value?.let { lastState ->
                viewModel._viewState.value = lastState.copy(
                    companyState = lastState.companyState.copy(showLoading = false)
                )
            }
        }

        @JvmStatic
        fun clearEmailLoading(viewModel: LoginViewModel) {
            // The email counterpart, called from doFinally in the federated email request.
            viewModel._viewState.value?.let { lastState ->
                viewModel._viewState.value = lastState.copy(
                    emailState = lastState.emailState.copy(showLoading = false)
                )
            }
        }
    }

    /**
     * Immutable snapshot of the screen. Every change goes through copy, so fields not named in a
     * copy keep their last value.
     */
    data class ViewState(
        val showBackButton: Boolean,
        val showForgotButton: Boolean,
        val companyState: InputState,
        val emailState: EmailState,
        val passwordState: InputState
    ) {
        /**
         * State for one input: whether it is visible, whether its spinner shows, and its error
         * message, where null means no error.
         */
        data class InputState(
            val showInput: Boolean,
            val showLoading: Boolean,
            val error: String?
        ) {
            companion object {
                val Initial = InputState(
                    showInput = false,
                    showLoading = false,
                    error = null
                )
            }
        }

        /**
         * Like InputState, plus a label that the server's userNameLabel can replace.
         */
        data class EmailState(
            val emailLabel: String,
            val showInput: Boolean,
            val showLoading: Boolean,
            val error: String?
        ) {
            companion object {
                val Initial = EmailState(
                    emailLabel = "Email Address",
                    showInput = false,
                    showLoading = false,
                    error = null
                )
            }
        }

        companion object {
            /**
             * Starting state: only the company input is visible, with no buttons, spinners or
             * errors.
             */
            val Initial = ViewState(
                showBackButton = false,
                showForgotButton = false,
                companyState = InputState.Initial.copy(showInput = true),
                emailState = EmailState.Initial,
                passwordState = InputState.Initial
            )
        }
    }

    /**
     * Observable copy of a ViewState for data binding. Each setter stores the value and notifies
     * its own BR id.
     */
    class BindingViewState(viewState: ViewState) : BaseObservable() {
        @get:Bindable
        var showBackButton: Boolean = viewState.showBackButton
            set(value) {
                field = value
                notifyPropertyChanged(BR.showBackButton)
            }

        @get:Bindable
        var showForgotButton: Boolean = viewState.showForgotButton
            set(value) {
                field = value
                notifyPropertyChanged(BR.showForgotButton)
            }

        @get:Bindable
        var companyState: ViewState.InputState = viewState.companyState
            set(value) {
                field = value
                notifyPropertyChanged(BR.companyState)
            }

        @get:Bindable
        var emailState: ViewState.EmailState = viewState.emailState
            set(value) {
                field = value
                notifyPropertyChanged(BR.emailState)
            }

        @get:Bindable
        var passwordState: ViewState.InputState = viewState.passwordState
            set(value) {
                field = value
                notifyPropertyChanged(BR.passwordState)
            }

        /**
         * The setters do not compare values, so every refresh sends all five change notifications
         * even when nothing changed.
         */
        fun refresh(viewState: ViewState) {
            showBackButton = viewState.showBackButton
            showForgotButton = viewState.showForgotButton
            companyState = viewState.companyState
            emailState = viewState.emailState
            passwordState = viewState.passwordState
        }
    }

    /**
     * One-shot commands for the view, sent through the replay subject.
     */
    sealed class UiEvent {
        data class LaunchOnlineMode(
            val user: User,
            val organizations: List<Organization>,
            val wasLaunchedByBiometrics: Boolean,
            val notificationData: String?,
            val intentFlags: Int
        ) : UiEvent()

        data class LaunchSsoIntent(val intent: Intent) : UiEvent()

        data class Reauthenticate(val domain: String, val email: String) : UiEvent()

        data class LaunchForgotPasswordDialog(val email: String) : UiEvent()

        data class ShowError(val networkError: NetworkError) : UiEvent()
        data class ShowMessage(val message: String) : UiEvent()

        object LaunchOfflineMode : UiEvent()

        object HideInitialSplashScreen : UiEvent()

        object ShowEmailSent : UiEvent()

        object FocusDomain : UiEvent()
        object FocusEmail : UiEvent()
        object FocusPassword : UiEvent()
    }

    /**
     * Listed in step order. moveToNextInputState and moveToPreviousInputState walk through it one
     * step at a time.
     */
    enum class InputOption {
        Company,
        Email,
        Password
    }
}
