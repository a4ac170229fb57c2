/*
 * Sets up the selected organization and user for the main screen and keeps DataManager and
 * MutableUserContext in step when the organization changes. Construction copies the first
 * organization's ids into both holders. onStart fires three refreshes and subscribes to
 * connectivity, and onStop clears all of those subscriptions, so the two calls are meant to pair
 * up on each start and stop.
 */
package com.ixtetia.main.presenters

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.main.contracts.MainContract
import com.ixtetia.models.Organization
import com.ixtetia.models.User
import com.ixtetia.models.interfaces.MutableUserContext
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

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

    init {
        // The first organization is selected initially
        val currentOrg = organizations[0]
        dataManager.currentOrg = currentOrg
        dataManager.user = user
        dataManager.employeeId = currentOrg.employeeId
        mutableUserContext.userId = user.nameId
        mutableUserContext.employeeId = currentOrg.employeeId
        mutableUserContext.setOrganizationId(currentOrg.organizationId)
    }

    private fun observeConnectivity() {
        // Results are moved to the main thread because they drive the view's dialog.
        compositeDisposable += connectivityService.observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onNext = {
                    when (it) {
                        // Only a lost connection reaches the view; a restored connection (true)
                        // makes no call here.
                        false -> view.showOfflineDialog()
                        true -> Unit
                    }
                }
            )
    }

    fun onOrganizationChanged(organization: Organization) {
        // Only this path writes prefs.organizationId, so the stored id changes on explicit
        // switches and not when the presenter is built.
        prefs.organizationId = organization.organizationId
        dataManager.currentOrg = organization
        dataManager.employeeId = organization.employeeId
        mutableUserContext.setOrganizationId(organization.organizationId)
        mutableUserContext.employeeId = organization.employeeId
    }

    fun onStart() {

        // Each result is awaited and its value discarded.
        compositeDisposable += dataManager.refreshLicensing()
            .subscribeBy(onError = defaultErrorHandler(), onSuccess = {})

        compositeDisposable += dataManager.refreshSettings()
            .subscribeBy(onError = defaultErrorHandler(), onSuccess = {})

        compositeDisposable += dataManager.refreshPendingAcknowledgementSummary()
            .subscribeBy(onError = defaultErrorHandler(), onSuccess = {})

        observeConnectivity()
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a later
     * onStart can add new ones.
     */
    fun onStop() = compositeDisposable.clear()
}
