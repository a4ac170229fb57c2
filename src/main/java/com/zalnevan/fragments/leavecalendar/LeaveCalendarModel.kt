/*
 * Fetches team leave for a date range through WebService and caches it by the first seven
 * characters of the start string. A later request with the same key is answered from the cache
 * without a network call. State lives in a BehaviorSubject seeded with LeaveCalendarState.initial,
 * and dispatch pushes the current state reduced by an action.
 */
package com.zalnevan.fragments.leavecalendar

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TeamLeave
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LeaveCalendarModel(val webService: WebService) : LeaveCalendarContract.Model {
    override val cachedLeaveCalendar: MutableMap<String, MutableSet<TeamLeave>> = mutableMapOf()

    override val leaveCalendarSubject: PublishSubject<Triple<String, String, String>> = PublishSubject.create()



    override val stateStore: BehaviorSubject<LeaveCalendarState> = BehaviorSubject.createDefault(LeaveCalendarState.initial)

    /**
     * Gets the current state value
     */
    private val stateValue get() = stateStore.value!!

    override fun dispatch(action: LeaveCalendarState.Action) {
        stateStore.onNext(stateValue.reduce(action))
    }


    override fun loadLeaveCalendar(
        orgId: String,
        start: String,
        end: String
    ): Single<NetworkStateHandler<Map<String, Set<TeamLeave>>>> {
        // take(7) returns the whole string when start is shorter than seven characters.
        val key = start.take(7)
        return if (cachedLeaveCalendar.containsKey(key)) {
            // A cache hit returns the whole cache map, not only this key's entry, matching what
            // the mapper returns after a fresh load.
            Single.just(NetworkStateHandler.Success(cachedLeaveCalendar))
        } else {
            val leaveCalendar = with(NetworkExtensions) {
                webService.getLeaveCalendar(
                    orgId, start, end
                ).parseResultFor(
                    NetworkRequestAction.LOAD,
                    "leave calendar"
                )
            }
            // The mapper adds successful results to the cache, while errors leave the cache
            // untouched so the same key is fetched again next time.
            leaveCalendar.map(LoadLeaveCalendarMapResult(start, this))
        }

    }
}
