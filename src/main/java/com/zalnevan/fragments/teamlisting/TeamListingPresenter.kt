/*
 * Drives the team listing screen: it forwards user events as actions to the model, mirrors the
 * model's state stream into the LiveData the view observes, and asks the view to show a
 * permissions menu or a network error. onStart opens two subscriptions, one on model.state and one
 * loading the organization's listing, both run on the io scheduler and delivered on the main one.
 * onStop clears them, so each later onStart subscribes again and reloads the listing. All
 * subscriptions share one CompositeDisposable.
 */
package com.zalnevan.fragments.teamlisting

import androidx.lifecycle.MutableLiveData
import com.ixtetia.bankaccount.Function1Consumer
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.zalnevan.fragments.pendingactions.pages.timesheets.ActionDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

internal class TeamListingPresenter(
    private val view: TeamListingContract.View,
    private val model: TeamListingContract.Model,
    private val organizationId: String,
    private val baseSchedulerProvider: BaseSchedulerProvider
): TeamListingContract.Presenter {

    /**
     * Set only by the model.state subscription in onStart. After onStop it keeps its last value.
     */
    override val state = MutableLiveData<TeamListingState>()

    private val compositeDisposable = CompositeDisposable()

    init {
        // Registers with the view during construction, so the view can call the presenter as soon
        // as it exists.
        view.setPresenter(this)
    }

    override fun onEmployeeClicked(employeeId: String) {
        // Added to the shared container, so onStop cancels a permissions request still in flight.
        // A success opens the menu for that employee. An error result and a thrown error both show
        // a network error; a thrown one shows an empty NetworkError and is logged.
        compositeDisposable.add(
            model.loadEmployeePermissions(employeeId)
                .subscribe(Function1Consumer({ handler: NetworkStateHandler<Permissions> ->
                    when (handler) {
                        is NetworkStateHandler.Success -> {
                            view.showBoomMenu(employeeId, handler.data)
                        }
                        is NetworkStateHandler.Error -> {
                            view.showNetworkError(handler.error)
                        }
                    }
                }, 27),
                ActionDispatcher({ e: Throwable ->
                    view.showNetworkError(NetworkError())
                    Timber.e(e) }, 4)
                )
        )
    }

    override fun onSearchQueryChanged(query: String) {
        model.dispatch(TeamListingState.Action.SearchQueryChanged(query))
    }

    override fun onStart() {
        // TeamListingState is a data class, so distinctUntilChanged compares states by value and
        // skips re-setting the LiveData when an action leaves every field equal.
        compositeDisposable.add(
            model.state
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .distinctUntilChanged()
                .subscribe(Function1Consumer({ newState: TeamListingState -> state.value = newState }, 26))
        )
        // LoadData is dispatched from the callback passed with the request, so isLoading is set
        // before DataLoaded arrives. An error result ends loading with LoadFailed, which keeps the
        // listed employees, and shows the error.
        compositeDisposable.add(
            model.loadTeamListing(organizationId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe(ActionDispatcher({ _: Disposable -> model.dispatch(TeamListingState.Action.LoadData) }, 3))
                .subscribeBy(defaultErrorHandler()) { handler ->
                when (handler) {
                    is NetworkStateHandler.Success -> model.dispatch(TeamListingState.Action.DataLoaded(handler.data))
                    is NetworkStateHandler.Error -> {
                        model.dispatch(TeamListingState.Action.LoadFailed)
                        view.showNetworkError(handler.error)
                    }
                }
            }
        )
    }

    override fun onStop() {
        // clear disposes the subscriptions but keeps the container usable, unlike dispose, so the
        // next onStart can add to it again.
        compositeDisposable.clear()
    }

    override fun onToggleTerminatedClicked(isChecked: Boolean) {
        // Either action recomputes filteredData from the full data with the current search query.
        if (isChecked) {
            model.dispatch(TeamListingState.Action.ShowTerminated)
        } else {
            model.dispatch(TeamListingState.Action.HideTerminated)
        }
    }

    companion object {
        val TAG = "TeamListingPresenter"

        /**
         * The state observer's step, for Function1Consumer (index 26).
         */
        @JvmStatic
        fun acceptListingResult(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }

        /**
         * The permissions result's step, for Function1Consumer (index 27).
         */
        @JvmStatic
        fun acceptDetailSelection(function: (Any?) -> Unit, value: Any?) {
            function(value)
        }
    }
}
