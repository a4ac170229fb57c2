/*
 * Contract between the leave calendar view, presenter and model. The view only renders a
 * LeaveCalendarState. The presenter exposes that state as LiveData and receives date selection,
 * month change and expand or collapse events. The model holds a cache of team leave keyed by date
 * prefix, a PublishSubject of request triples, and a BehaviorSubject state store that dispatch
 * advances.
 */
package com.zalnevan.fragments.leavecalendar

import androidx.lifecycle.MutableLiveData
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TeamLeave
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface LeaveCalendarContract {
    interface View : BaseViewRefactor {
        fun render(state: LeaveCalendarState)
    }

    interface Presenter : BasePresenterRefactor {
        val state: MutableLiveData<LeaveCalendarState>

        fun onDateSelected(date: String): kotlin.Unit

        fun onDateUnselected(date: String): kotlin.Unit

        fun onMonthChanged(date: String): kotlin.Unit

        fun onCollapseArrowClicked(startDay: String): kotlin.Unit

        fun onExpandArrowClicked(): kotlin.Unit
    }

    interface Model {
        /**
         * Keyed by the first seven characters of a request's start string, with each value
         * collecting the leave loaded for that key.
         */
        val cachedLeaveCalendar: kotlin.collections.MutableMap<kotlin.String, kotlin.collections.MutableSet<TeamLeave>>

        val leaveCalendarSubject: PublishSubject<Triple<String, String, String>>

        val stateStore: BehaviorSubject<LeaveCalendarState>

        fun loadLeaveCalendar(orgId: String, start: String, end: String): Single<NetworkStateHandler<kotlin.collections.Map<kotlin.String, kotlin.collections.Set<TeamLeave>>>>


        fun dispatch(action: LeaveCalendarState.Action): kotlin.Unit
    }
}
