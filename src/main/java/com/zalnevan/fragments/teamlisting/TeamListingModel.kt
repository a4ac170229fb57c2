/*
 * Holds the team listing state and runs its network loads. Each dispatched action goes through
 * TeamListingState.reducer with the current state, and the result is emitted, so subscribers see
 * each new state in order.
 */
package com.zalnevan.fragments.teamlisting

import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class TeamListingModel @Inject constructor(private val dataManager: DataManager, private val webService: WebService) :
    TeamListingContract.Model {
    override val state = BehaviorSubject.createDefault(TeamListingState.initialState)

    /**
     * The value is non-null because the subject is created with a default and nothing here sends
     * it an error or completion.
     */
    private val stateValue get() = state.value!!

    override fun dispatch(action: TeamListingState.Action) {
        state.onNext(TeamListingState.reducer(stateValue, action))
    }

    override fun loadTeamListing(organizationId: String) = webService
        .getTeamEmployees(organizationId)
        .parseResultFor(NetworkRequestAction.LOAD, "team employees")

    override fun loadEmployeePermissions(employeeId: String) =
        dataManager.refreshPermissions(employeeId)
}
