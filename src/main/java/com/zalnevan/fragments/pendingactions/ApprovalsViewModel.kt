/*
 * Holds the visibility of the approval navigation items and any load error for a pending-approvals
 * screen, and exposes them as LiveData. onStart refreshes permissions on the io scheduler and
 * delivers the result on the main scheduler. It marks the state as loading when it subscribes. A
 * success sets the item flags through updateFromPermissions, while a failure records an
 * ErrorState. Each change copies the current ViewState, so fields that a step does not touch keep
 * their earlier values. Subscriptions go into compositeDisposable until onCleared disposes them.
 */
package com.zalnevan.fragments.pendingactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.Permission
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.networking.WebService

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ApprovalsViewModel @Inject constructor(
        private val baseSchedulerProvider: BaseSchedulerProvider,
        private val dataManager: DataManager,
        private val webService: WebService
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as loading with every item hidden, so the value is never null and the `?.let` updates
     * below always run.
     */
    private val _viewState = MutableLiveData(ViewState.initial)
    val viewState: LiveData<ViewState> = _viewState

    data class ViewState(
            val loading: Boolean,
            val showTimesheetNavigationItem: Boolean,
            val showLeaveNavigationItem: Boolean,
            val showRosterNavigationItem: Boolean,
            val showDraftNavigationItem: Boolean,
            val errorState: ErrorState
    ) {

        sealed class ErrorState {
            /**
             * A thrown exception fills only message, and a NetworkStateHandler.Error fills only
             * networkError, so one of the two is always null.
             */
            data class Error(val message: String? = null, val networkError: NetworkError? = null) : ErrorState()
            object NoError : ErrorState()
        }

        companion object {
            /**
             * A getter, so each access builds a new ViewState instance.
             */
            val initial: ViewState get() = ViewState(
                    loading = true,
                    showTimesheetNavigationItem = false,
                    showLeaveNavigationItem = false,
                    showRosterNavigationItem = false,
                    showDraftNavigationItem = false,
                    errorState = ViewState.ErrorState.NoError
            )
        }
    }

    /**
     * Timesheet and leave items share the ViewApprovals permission, so they always show or hide
     * together. A success also clears any error left by an earlier onStart and ends loading.
     */
    private fun updateFromPermissions(permissions: Permissions) {
        _viewState.value?.let { currentViewState ->
            _viewState.value = currentViewState.copy(
                    loading = false,
                    showTimesheetNavigationItem = permissions.hasPermission(Permission.ViewApprovals),
                    showLeaveNavigationItem = permissions.hasPermission(Permission.ViewApprovals),
                    showRosterNavigationItem = permissions.hasPermission(Permission.ViewPendingRosters),
                    showDraftNavigationItem = permissions.hasPermission(Permission.ViewDraftTimesheets),
                    errorState = ViewState.ErrorState.NoError
            )
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added by onStart, so callbacks that arrive later no longer
        // write to _viewState.
        compositeDisposable.clear()
    }

    /**
     * Each call adds a further subscription without disposing earlier ones, so overlapping calls
     * may all write state, and the last to finish decides the result.
     */
    fun onStart() {
        // onTerminateDetach drops the chain's references once it terminates or is disposed.
        val refreshPermissionsSingle = dataManager.refreshPermissions()
                .onTerminateDetach()
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
        // Switch to the loading state as soon as the request is subscribed
        val loadingSingle = refreshPermissionsSingle.doOnSubscribe { _ ->
            _viewState.value?.let { currentViewState ->
                _viewState.value = currentViewState.copy(
                        loading = true
                )
            }
        }
        // The first lambda handles errors: an exception becomes Error(message), with no
        // networkError.
        val disposable = loadingSingle.subscribeBy({
            _viewState.value?.let { currentViewState ->
                _viewState.value = currentViewState.copy(
                        loading = false,
                        errorState = ViewState.ErrorState.Error(it.message)
                )
            }
        }, { networkStateHandler ->
            when (networkStateHandler) {
                is NetworkStateHandler.Success -> updateFromPermissions(networkStateHandler.data)
                is NetworkStateHandler.Error -> {
                    // Only loading and errorState change here, so the item flags keep their
                    // previous values. For example, a roster item shown by an earlier success
                    // stays visible.
                    _viewState.value?.let { currentViewState ->
                        _viewState.value = currentViewState.copy(
                                loading = false,
                                errorState = ViewState.ErrorState.Error(
                                        networkError = networkStateHandler.error
                                )
                        )
                    }
                }
            }
        })
        compositeDisposable.add(disposable)
    }
}
