/*
 * Drives a leave calendar screen by turning view events into model actions and mirroring the
 * model's state into LiveData. Month changes push an orgId and date range into the model's
 * subject. onStart subscribes to that subject, waits for 300 ms without new requests, keeps only
 * the latest load and dispatches its result on the main thread. A successful load then starts a
 * chained load of the neighbouring months. onStop drops every subscription, so requests only load
 * between onStart and onStop.
 */
package com.zalnevan.fragments.leavecalendar

import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.enums.MessageType
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TeamLeave
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Every load request uses the orgId held here; state is written only from stateStore emissions.
 */
class LeaveCalendarPresenter(val view: LeaveCalendarContract.View, val model: LeaveCalendarContract.Model, val orgId: String, val employeeId: String) : LeaveCalendarContract.Presenter {
    override val state = MutableLiveData<LeaveCalendarState>().apply {
        value = LeaveCalendarState.initial
    }

    /**
     * The force-unwrap relies on state never holding null: it starts at LeaveCalendarState.initial
     * and is then set only from stateStore emissions.
     */
    private val stateValue: LeaveCalendarState
        get() = state.value!!

    override fun onMonthChanged(date: String) {
        model.dispatch(LeaveCalendarState.Action.MonthChanged(date))
        // Drops the last two characters, the day digits, so the end date can be rebuilt on the
        // same prefix.
        val monthStartDate = date.dropLast(2)
        // Appends the month's actual last day, so a 30-day month ends at the prefix followed by
        // 30; the request starts at date unchanged.
        val monthEndDate = "$monthStartDate${date.toCalendar()?.getActualMaximum(Calendar.DATE)}"

        //Load leave calendar
        model.leaveCalendarSubject.onNext(Triple(orgId, date, monthEndDate))
    }

    /**
     * This handler and the three below only forward an action; any resulting state change comes
     * back through stateStore.
     */
    override fun onDateSelected(date: String) {
        model.dispatch(LeaveCalendarState.Action.DateSelected(date))
    }

    override fun onDateUnselected(date: String) {
        model.dispatch(LeaveCalendarState.Action.DateUnselected(date))
    }

    override fun onExpandArrowClicked() {
        model.dispatch(LeaveCalendarState.Action.ExpandCalendar)
    }

    override fun onCollapseArrowClicked(startDay: String) {
        model.dispatch(LeaveCalendarState.Action.CollapseCalendar(startDay))
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        // distinctUntilChanged skips states equal to the previous one, so LiveData observers are
        // not notified again; errors go to RxJava's global handling.
        compositeDisposable.add(model.stateStore.distinctUntilChanged().subscribe({
            state.value = it
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))

        // switchMap disposes an in-flight load when a newer request passes the debounce, so only
        // the latest range's response reaches the subscriber.
        compositeDisposable.add(model.leaveCalendarSubject
                .debounce(300L, TimeUnit.MILLISECONDS)
                .switchMap { (requestOrgId, startDate, endDate) ->
                    val request = model.loadLeaveCalendar(requestOrgId, startDate, endDate)
                    // Reuses the single's own observable form where it offers one
                    if (request is FuseToObservable<*>) (request as FuseToObservable<NetworkStateHandler<Map<String, Set<TeamLeave>>>>).fuseToObservable() else SingleToObservable(request)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ networkResponse ->
                    when(networkResponse) {
                        is NetworkStateHandler.Success -> {
                            model.dispatch(LeaveCalendarState.Action.DataLoaded(networkResponse.data, true))

                            // Rebuilds the first of the shown month from state and steps back one
                            // month; if that month has 31 days, previousMonthEndDate is its prefix
                            // followed by 31.
                            val previousMonth = (stateValue.month + "-01").toCalendar()?.let {
                                it.add(Calendar.MONTH, -1)
                                it.toServerDate()
                            }
                            val previousMonthStartDate = previousMonth?.let { it.dropLast(2) }
                            val previousMonthEndDate = "$previousMonthStartDate${previousMonth.toCalendar()?.getActualMaximum(Calendar.DATE)}"

                            val nextMonth = (stateValue.month + "-01").toCalendar()?.let {
                                it.add(Calendar.MONTH, 1)
                                it.toServerDate()
                            }
                            val nextMonthStartDate = nextMonth?.let { it.dropLast(2) }
                            val nextMonthEndDate = "$nextMonthStartDate${nextMonth.toCalendar()?.getActualMaximum(Calendar.DATE)}"

                            // The neighbour loads run only when both months parse. The second
                            // starts only after the first succeeds through flatMap. The disposable
                            // stays held until onStop, outside the switchMap cancellation.
                            previousMonth?.let { startBefore ->
                                nextMonth?.let { startAfter ->
                                    compositeDisposable.add(
                                            model.loadLeaveCalendar(orgId, startBefore, previousMonthEndDate)
                                                    .subscribeOn(Schedulers.io()).flatMap {
                                                        model.loadLeaveCalendar(orgId, startAfter, nextMonthEndDate)
                                                    }
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                                    defaultErrorHandler(),
                                                    { networkResponse ->
                                                        when (networkResponse) {
                                                            is NetworkStateHandler.Error -> networkResponse.error
                                                            is NetworkStateHandler.Success -> {
                                                                // Neighbour-month data is dispatched with false,
                                                                // unlike the true used for the shown month.
                                                                model.dispatch(LeaveCalendarState.Action.DataLoaded(networkResponse.data, false))
                                                            }
                                                        }
                                                    }))

                                }
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            // The month keeps what is cached for it, and the loader stops.
                            model.dispatch(LeaveCalendarState.Action.DataLoaded(stateValue.leaveMap, true))
                            // A thrown error is handled separately below and shows the throwable's
                            // message instead.
                            view.showMessage("Could not load leave", MessageType.NEGATIVE)
                        }
                    }
                },
                        { throwable ->
                            view.showMessage(throwable.message ?: "Could load leave", MessageType.NEGATIVE)
                        }, Functions.EMPTY_ACTION))

        // Load leave calendar for the current month
        model.stateStore.value?.month?.let { currentMonth ->
            val monthStartDate = "${currentMonth.dropLast(2)}01"
            // The current month is requested from day 01 to its last day. It is pushed after the
            // subscriptions exist, so it passes through the debounce and switchMap chain.
            val monthEndDate = "${currentMonth.dropLast(2)}${currentMonth.toCalendar()?.getActualMaximum(Calendar.DATE)}"
            model.leaveCalendarSubject.onNext(Triple(orgId, monthStartDate, monthEndDate))
        }
    }

    /**
     * clear, unlike dispose, leaves the composite usable, so a later onStart can add new
     * subscriptions.
     */
    override fun onStop() {
        compositeDisposable.clear()
    }
}
