/*
 * Loads the current employee's shift offers into LiveData and lets the screen claim a batch of
 * offers, then reloads the list. Setting employeeId starts a load for a non-null id or empties the
 * list for null, and the init block does this once with the id from dataManager. Every request
 * runs on the io scheduler and delivers on main, and each subscription joins compositeDisposable
 * so onCleared can stop it. Request failures go to errors, and successful loads replace
 * shiftOffers.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.libraryextensions.parseResultFor
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.EmployeeShiftOfferDto
import com.ixtetia.models.dtos.RosterEntryShiftOfferDto
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RosterShiftOffersViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val webService: WebService
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _errors: MutableLiveData<NetworkError> = MutableLiveData()
    val errors: LiveData<NetworkError> = _errors

    private val _shiftOffers: MutableLiveData<List<EmployeeShiftOfferDto>> = MutableLiveData()
    val shiftOffers: LiveData<List<EmployeeShiftOfferDto>> = _shiftOffers

    /**
     * Assigning a value here is what triggers loading. Reading it back is only used to pick the id
     * for the reload after claims.
     */
    var employeeId: String? = null
        set(value) {
            field = value
            if (value != null) {
                getShiftOffers(value)
            } else {
                clearShiftOffers()
            }
        }


    private fun clearShiftOffers() {
        _shiftOffers.value = listOf()
    }

    /**
     * This init block must stay below the fields above. The setter it triggers writes _shiftOffers
     * and adds to compositeDisposable, and those fields are initialised in declaration order.
     */
    init {
        employeeId = dataManager.employeeId
    }

    /**
     * A null error is ignored, so a claim batch with no failures leaves errors untouched.
     */
    private fun updateError(error: NetworkStateHandler.Error?) {
        if (error != null) {
            Timber.e(error.error.message)
            _errors.value = error.error
        }
    }

    /**
     * Builds one claim request per offer, waits for all of them, reports at most one error and
     * then reloads the offers once.
     */
    fun onClaimClicked(offers: List<RosterEntryShiftOfferDto>) {
        Timber.d("Claim clicked - Claiming ${offers.size} offers")
        val claimSingles =
            offers.map {
                webService.claimShiftOffer(
                    orgId = dataManager.currentOrg.organizationId,
                    employeeId = dataManager.employeeId,
                    shiftOfferEntryId = it.rosterEntryId
                )
                    .parseResultFor(NetworkRequestAction.UPDATE, item = "Claim Shift Offer")
            }.toList()
        // With an empty list there is nothing to zip, so the list is just reloaded. requireNotNull
        // throws if employeeId is null here, and again in the zip callback.
        if (claimSingles.isEmpty()) {
            getShiftOffers(requireNotNull(employeeId))
            return
        }
        // The zip combiner receives every parsed result as an untyped array and keeps the
        // NetworkStateHandler entries. If three claims are sent and two fail, only the first
        // failing entry in that list reaches errors.
        val disposable = Single.zip(claimSingles) {
            it.toList().filterIsInstance<NetworkStateHandler<*>>()
        }.subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribe(
                { results ->
                    val error = results.filterIsInstance<NetworkStateHandler.Error>()
                        .firstOrNull()
                    updateError(error)
                    getShiftOffers(requireNotNull(employeeId))
                },
                defaultErrorHandler()
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Disposing here stops pending callbacks from writing LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Each call starts a new request without cancelling earlier ones, so the last response to
     * arrive wins.
     */
    private fun getShiftOffers(employeeId: String) {
        val disposable = webService.getEmployeeShiftOffers(
            dataManager.currentOrg.organizationId,
            employeeId
        )
            .parseResultFor(NetworkRequestAction.LOAD, item = "Shift Offers")
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribe(
                { state ->
                    when (state) {
                        is NetworkStateHandler.Success -> {
                            _shiftOffers.value = state.data
                        }
                        is NetworkStateHandler.Error -> {
                            // Unlike updateError, this path posts the error without logging it.
                            _errors.value = state.error
                        }
                    }
                },
                defaultErrorHandler()
            )
        compositeDisposable.add(disposable)
    }
}
