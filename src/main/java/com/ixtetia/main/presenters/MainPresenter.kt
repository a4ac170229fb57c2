package com.ixtetia.main.presenters

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.main.contracts.MainContract
import com.ixtetia.models.Organization
import com.ixtetia.models.User
import com.ixtetia.models.interfaces.MutableUserContext
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Sets up the session for the first organization on creation and refreshes data every time the
 * screen starts.
 */
class MainPresenter(
    val view: MainContract,
    organizations: List<Organization>,
    user: User,
    val dataManager: DataManager,
    private val connectivityService: ConnectivityService,
    private val mutableUserContext: MutableUserContext,
    private val prefs: IPreference
) {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Throws IndexOutOfBoundsException for an empty organizations list. Unlike
     * onOrganizationChanged, this does not write prefs.organizationId.
     */
    init {
        // The first organization is selected initially
        val currentOrg = organizations[0]
        dataManager.currentOrg = currentOrg
        dataManager.user = user
        dataManager.employeeId = currentOrg.employeeId
        mutableUserContext.userId = user.nameId
        mutableUserContext.employeeId = currentOrg.employeeId
        mutableUserContext.organizationId = currentOrg.organizationId
    }

    private fun observeConnectivity() {
        // Observed on the main thread because it touches the view; only a false state reaches it.
        compositeDisposable += connectivityService.observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onNext = {
                    when (it) {
                        false -> view.showOfflineDialog()
                        true -> Unit
                    }
                }
            )
    }

    fun onOrganizationChanged(organization: Organization) {
        // All five writes keep the preference, dataManager and mutableUserContext pointing at the
        // same organization.
        prefs.organizationId = organization.organizationId
        dataManager.currentOrg = organization
        dataManager.employeeId = organization.employeeId
        mutableUserContext.organizationId = organization.organizationId
        mutableUserContext.employeeId = organization.employeeId
    }

    fun onStart() {

        // Only the first emission is awaited and its value discarded; an empty stream reaches the
        // error handler as NoSuchElementException.
        compositeDisposable += dataManager.refreshLicensing()
            .firstOrError()
            .subscribeBy(onError = defaultErrorHandler(), onSuccess = {})

        compositeDisposable += dataManager.refreshSettings()
            .firstOrError()
            .subscribeBy(onError = defaultErrorHandler(), onSuccess = {})

        compositeDisposable += dataManager.refreshPendingAcknowledgementSummary()
            .firstOrError()
            .subscribeBy(onError = defaultErrorHandler(), onSuccess = {})

        observeConnectivity()
    }

    /**
     * clear(), not dispose(), so the container still accepts subscriptions when onStart runs
     * again.
     */
    fun onStop() = compositeDisposable.clear()
}
