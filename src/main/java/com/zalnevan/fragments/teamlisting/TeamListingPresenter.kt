package com.zalnevan.fragments.teamlisting

import androidx.lifecycle.MutableLiveData
import com.ixtetia.bankaccount.Function1Consumer
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.zalnevan.fragments.pendingactions.pages.timesheets.ActionDispatcher
import ec.g_2
import fc.e_2
import timber.log.Timber
import ub.a_2
import ub.b_2

/**
 * Binds itself to the view when constructed and copies each new model state into the state
 * LiveData for the view to observe.
 */
internal class TeamListingPresenter(
    private val view: TeamListingContract.View,
    private val model: TeamListingContract.Model,
    private val organizationId: String,
    private val baseSchedulerProvider: BaseSchedulerProvider
): TeamListingContract.Presenter {

    /**
     * Holds whatever model.state last emitted. The model's reducer produces these states, and this
     * presenter only copies them here.
     */
    override val state = MutableLiveData<TeamListingState>()

    private val compositeDisposable = a_2()

    init {
        // Registering in init lets the view call back into the presenter as soon as it is
        // constructed.
        view.setPresenter(this)
    }

    /**
     * Success shows the menu with the employee's permissions. An error result shows its own error.
     * A thrown failure shows a blank NetworkError and is logged.
     */
    override fun onEmployeeClicked(employeeId: String) {
        compositeDisposable.b(
            model.loadEmployeePermissions(employeeId)
                .h(Function1Consumer({ handler: NetworkStateHandler<Permissions> ->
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
                    Timber.c.d(e) }, 4)
                )
        )
    }

    override fun onSearchQueryChanged(query: String) {
        model.dispatch(TeamListingState.Action.SearchQueryChanged(query))
    }

    override fun onStart() {
        compositeDisposable.b(
            g_2(model.state
                .n(baseSchedulerProvider.io())
                .j(baseSchedulerProvider.main())).l(
                Function1Consumer({ newState: TeamListingState -> state.j(newState) }, 26) ,
                xb.a_2.e,
                xb.a_2.c
            )
        )
        // LoadData is dispatched from the callback passed with the request, so isLoading is set
        // before DataLoaded arrives. Error results only reach the view and leave the model state
        // unchanged.
        compositeDisposable.b(
            nc.a_2.e(e_2(model.loadTeamListing(organizationId)
                .j(baseSchedulerProvider.io())
                .f(baseSchedulerProvider.main()),
                ActionDispatcher({ _: b_2 -> model.dispatch(TeamListingState.Action.LoadData) }, 3)
            ),
            defaultErrorHandler(),
            { handler ->
                when (handler) {
                    is NetworkStateHandler.Success -> model.dispatch(TeamListingState.Action.DataLoaded(handler.data))
                    is NetworkStateHandler.Error -> view.showNetworkError(handler.error)
                }
            })
        )
    }

    override fun onStop() {
        compositeDisposable.d()
    }

    override fun onToggleTerminatedClicked(isChecked: Boolean) {
        // Both branches make the reducer rebuild filteredData from the full data and the current
        // search query.
        if (isChecked) {
            model.dispatch(TeamListingState.Action.ShowTerminated)
        } else {
            model.dispatch(TeamListingState.Action.HideTerminated)
        }
    }

    companion object {
        val TAG = "TeamListingPresenter"
    }
}
