/*
 * Wraps WebService and DataManager for roster entry details. Building it starts a feature-flag
 * refresh whose subscription it keeps; onClear should be called when the owner is done with it.
 * Shift-offer claims are sent under the current organisation and employee.
 */
package com.ixtetia.rosterentrydetails

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class RosterEntryDetailsRepository @Inject constructor(
        private val webService: WebService,
        private val dataManager: DataManager
) {

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(dataManager.refreshFeatureFlags().subscribeBy(onError = defaultErrorHandler()) { })
    }

    /**
     * When no flags are cached yet, this returns an empty list rather than null.
     */
    fun getFeatureFlags() = dataManager.liveFeatureFlags.value?.items.orEmpty()

    fun claimShift(rosterEntryId: String) =
            webService.claimShiftOffer(dataManager.currentOrg.organizationId, getEmployeeId(), rosterEntryId)
                    .parseResultFor(NetworkRequestAction.UPDATE, "shift offer")

    fun getEmployeeId() = dataManager.employeeId

    fun onClear() {
        compositeDisposable.clear()
    }
}
