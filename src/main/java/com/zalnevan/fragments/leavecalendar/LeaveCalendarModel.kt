package com.zalnevan.fragments.leavecalendar

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TeamLeave
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import fc.j_2
import pc.a_2
import pc.b_2
import rb.m_2
import vf.p_2
import wc.k_2

class LeaveCalendarModel(val webService: WebService) : LeaveCalendarContract.Model {
    override val cachedLeaveCalendar: MutableMap<String, MutableSet<TeamLeave>> = mutableMapOf()

    override val leaveCalendarSubject: b_2<k_2<String, String, String>> = b_2()



    /**
     * Seeded with the initial state. stateValue asserts non-null and relies on this seed.
     */
    override val stateStore: a_2<LeaveCalendarState> = a_2.p(LeaveCalendarState.initial)

    /**
     * Gets the current state value
     */
    private val stateValue get() = stateStore.q()!!

    override fun dispatch(action: LeaveCalendarState.Action) {
        stateStore.d(stateValue.reduce(action))
    }


    override fun loadLeaveCalendar(
        orgId: String,
        start: String,
        end: String
    ): m_2<NetworkStateHandler<Map<String, Set<TeamLeave>>>> {
        // Must match the key built in LoadLeaveCalendarMapResult, or cached loads are never found.
        val key = p_2.c2(7, start)
        return if (cachedLeaveCalendar.containsKey(key)) {
            // A hit makes no request and returns the whole cache, not just this key's set.
            m_2.e(NetworkStateHandler.Success(cachedLeaveCalendar))
        } else {
            val leaveCalendar = with(NetworkExtensions) {
                webService.getLeaveCalendar(
                    orgId, start, end
                ).parseResultFor(
                    NetworkRequestAction.LOAD,
                    "leave calendar"
                )
            }
            // The mapping step writes the response into cachedLeaveCalendar.
            j_2(leaveCalendar, LoadLeaveCalendarMapResult(start, this))
        }

    }
}
