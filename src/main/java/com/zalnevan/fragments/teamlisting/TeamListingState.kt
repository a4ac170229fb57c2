/*
 * Holds the team listing's screen state and a pure reducer that builds each next state from an
 * action. data keeps every loaded employee grouped by first letter. filteredData is recomputed
 * from data whenever the load, the query or the terminated toggle changes, and applies the stored
 * searchQuery and showTerminated. isEmptyStateVisible is true when no group in filteredData has an
 * employee left.
 */
package com.zalnevan.fragments.teamlisting

import com.ixtetia.models.Employee

data class TeamListingState(
    val isLoading: Boolean,
    val isEmptyStateVisible: Boolean,
    val data: Map<Char, List<Employee>>,
    val filteredData: Map<Char, List<Employee>>,
    val searchQuery: String,
    val showTerminated: Boolean
) {

    companion object {
        /**
         * A getter, so each read builds a new state. It starts loading, lists nothing and hides
         * terminated employees.
         */
        val initialState: TeamListingState
            get() = TeamListingState(
                isLoading = true,
                isEmptyStateVisible = false,
                data = mapOf(),
                filteredData = mapOf(),
                searchQuery = "",
                showTerminated = false
            )

        fun reducer(state: TeamListingState, action: TeamListingState.Action): TeamListingState {
            return when (action) {
                is TeamListingState.Action.LoadData -> {
                    state.copy(isLoading = true, isEmptyStateVisible = false)
                }

                is TeamListingState.Action.LoadFailed -> {
                    // Leaves isEmptyStateVisible as LoadData set it, which is false.
                    state.copy(isLoading = false)
                }

                is TeamListingState.Action.DataLoaded -> {
                    // Employees grouped by the first letter of their first name
                    val pseudoHeaderMap = action.data
                        .groupBy { it.firstName.firstOrNull() ?: ' ' }

                    // An empty first name is grouped under ' '. Terminated employees are filtered
                    // first, then names are matched case-insensitively; an empty query matches
                    // every name. Example: A=[Adam, Anna terminated], B=[Ben] with query "a" gives
                    // A=[Adam] and B=[]. Emptied groups stay as keys, so isEmptyStateVisible is
                    // false here.
                    val map = (if (!state.showTerminated) {
                        pseudoHeaderMap.mapValues {
                            it.value.filterNot { e -> e.isTerminated() }
                        }
                    } else { pseudoHeaderMap }).mapValues {
                        it.value.filter { e -> e.name.contains(state.searchQuery, true) }
                    }

                    // data keeps every group unfiltered, so later toggles and queries can bring
                    // employees back.
                    state.copy(
                        isLoading = false,
                        isEmptyStateVisible = map.values.flatten().isEmpty(),
                        data = pseudoHeaderMap,
                        filteredData = map
                    )
                }

                is TeamListingState.Action.SearchQueryChanged -> {
                    // Works from data, not filteredData, so a shorter query widens the list again.
                    val map = state.data.mapValues { entry ->
                            entry.value.filter {
                                it.name.contains(action.value, true)
                            }.let {
                                if (!state.showTerminated) {
                                    it.filterNot { employee ->
                                        employee.isTerminated()
                                    }
                                } else { it }
                            }
                        }

                    state.copy(
                        isEmptyStateVisible = map.values.flatten().isEmpty(),
                        filteredData = map,
                        searchQuery = action.value
                    )
                }

                is TeamListingState.Action.ShowTerminated -> {
                    // An empty query would match every name, so data is used as is.
                    val map = (if (state.searchQuery != "") {
                            state.data.mapValues { entry ->
                                entry.value.filter { employee ->
                                    employee.name.contains(state.searchQuery, true)
                                }
                            }
                    } else { state.data })

                    state.copy(
                        isEmptyStateVisible = map.values.flatten().isEmpty(),
                        filteredData = map,
                        showTerminated = true
                    )
                }

                is TeamListingState.Action.HideTerminated -> {
                    // Drops terminated employees from each group, then reapplies any stored query.
                    // Groups left empty stay with an empty list.
                    val map = state.data.mapValues { entry ->
                        entry.value.filterNot { employee ->
                            employee.isTerminated()
                        }.let {
                            if (state.searchQuery != "") {
                                it.filter { e -> e.name.contains(state.searchQuery, true) }
                            } else { it }
                        }
                    }

                    state.copy(
                        isEmptyStateVisible = map.values.flatten().isEmpty(),
                        filteredData = map,
                        showTerminated = false
                    )
                }
            }
        }
    }

    /**
     * reducer's when is an expression over this sealed class, so a new subclass needs its own
     * branch there.
     */
    sealed class Action {
        object LoadData : Action()
        object LoadFailed : Action()
        data class DataLoaded(val data: List<Employee>) : Action()
        data class SearchQueryChanged(val value: String) : Action()
        object ShowTerminated : Action()
        object HideTerminated : Action()
    }
}
