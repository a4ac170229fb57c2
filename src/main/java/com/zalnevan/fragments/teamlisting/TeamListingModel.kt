package com.zalnevan.fragments.teamlisting

import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import pc.a_2

class TeamListingModel(private val dataManager: DataManager, private val webService: WebService) :
    TeamListingContract.Model {
    /**
     * Seeded with initialState, so stateValue has a value from construction.
     */
    override val state = a_2.p(TeamListingState.initialState)

    /**
     * The !! throws if state holds no value.
     */
    private val stateValue get() = state.q()!!

    override fun dispatch(action: TeamListingState.Action) {
        // Reads the current value, reduces it, then publishes. The new state depends on the value
        // at read time.
        state.d(TeamListingState.reducer(stateValue, action))
    }

    override fun loadTeamListing(organizationId: String) = webService
        .getTeamEmployees(organizationId)
        .parseResultFor(NetworkRequestAction.LOAD, "team employees")

    override fun loadEmployeePermissions(employeeId: String) =
        dataManager.refreshPermissions(employeeId)
}
