package com.zalnevan.fragments.teamlisting

import androidx.lifecycle.v_2
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.Employee
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import pc.a_2
import rb.m_2

/**
 * Screen contract: the View renders TeamListingState, the Presenter turns user input into actions,
 * and the Model reduces actions into state and loads data.
 */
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
        val state: v_2<TeamListingState>
    }

    interface Model {
        /**
         * In TeamListingModel each action is folded into the current state by
         * TeamListingState.reducer.
         */
        fun dispatch(action: TeamListingState.Action)
        fun loadTeamListing(organizationId: String): m_2<NetworkStateHandler<List<Employee>>>
        fun loadEmployeePermissions(employeeId: String): m_2<NetworkStateHandler<Permissions>>
        val state: a_2<TeamListingState>
    }
}
