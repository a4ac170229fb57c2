/*
 * Declares the view, presenter and model roles of the team listing screen. The view draws a
 * TeamListingState and shows the boom menu or network errors. The presenter takes user input and
 * publishes state as LiveData. The model reduces actions into a BehaviorSubject of state and loads
 * employees and permissions as Singles wrapped in NetworkStateHandler.
 */
package com.zalnevan.fragments.teamlisting

import androidx.lifecycle.MutableLiveData
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.Employee
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

interface TeamListingContract {
    interface View : BaseView<Presenter> {
        fun render(state: TeamListingState)
        fun showBoomMenu(employeeId: String, permissions: Permissions)
        fun showNetworkError(networkError: NetworkError)
    }

    interface Presenter : BasePresenterRefactor {
        fun onToggleTerminatedClicked(isChecked: Boolean)
        fun onSearchQueryChanged(query: String)
        fun onEmployeeClicked(employeeId: String)
        val state: MutableLiveData<TeamListingState>
    }

    interface Model {
        fun dispatch(action: TeamListingState.Action)
        fun loadTeamListing(organizationId: String): Single<NetworkStateHandler<List<Employee>>>
        fun loadEmployeePermissions(employeeId: String): Single<NetworkStateHandler<Permissions>>
        val state: BehaviorSubject<TeamListingState>
    }
}
