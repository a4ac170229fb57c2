/*
 * Drives the accrual balances screen by publishing an AccrualBalancesState through LiveData,
 * replaced only via the reducer or copy. On start it fetches leave history first, and only when
 * that succeeds does it select today, which requests balances for that date. Each later date pick
 * requests balances again and reuses the cached history. Both requests run on the io scheduler,
 * deliver on main, and share one CompositeDisposable cleared in onStop.
 */
package com.zalnevan.fragments.accrualbalances

import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.Date

class AccrualBalancesPresenter(
    private val view: AccrualBalancesContract.View,
    private val model: AccrualBalancesContract.Model,
    private val employeeId: String,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : AccrualBalancesContract.Presenter {

    companion object {
        val TAG = AccrualBalancesPresenter::class.java.simpleName

        /**
         * Each action copies the current state, so Loading keeps the old data and date, and
         * DateSelected leaves the loading flag and data untouched.
         */
        fun reducer(currentState: AccrualBalancesState, action: Action): AccrualBalancesState {
            return when (action) {
                is Action.DateSelected -> currentState.copy(date = action.date)

                is Action.Loading -> currentState.copy(isLoading = true)

                is Action.DataLoaded -> currentState.copy(isLoading = false, data = action.data)

                is Action.NoData -> currentState.copy(isLoading = false, data = null)
            }
        }

        sealed class Action {
            object Loading : Action()
            class DateSelected(val date: String) : Action()
            class DataLoaded(val data: Pair<EmployeeAccrualBalances, LeaveHistory?>) : Action()
            object NoData : Action()
        }
    }

    /**
     * Set by the leave history request and attached to every later balances result; null until
     * that request succeeds.
     */
    private var leaveHistory: LeaveHistory? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts as loading with today's display date, so a spinner shows before any request. It is
     * never null, which the !! reads below rely on.
     */
    override val state: MutableLiveData<AccrualBalancesState> = MutableLiveData<AccrualBalancesState>().apply {
        value = AccrualBalancesState(
            isLoading = true,
            date = Date().toStringWithFormat(DateFormat.DisplayDateFormat)
        )
    }

    /**
     * Holds the date last passed to onDateSelected, initially the current moment.
     */
    private var date = Date()

    override val selectedDate: Date
        get() = date

    init {
        view.setPresenter(this)
    }

    override fun onViewCreated() {

    }

    override fun onStart() {
        loadLeaveHistory()
    }

    override fun onStop() {
        // clear disposes pending requests but keeps the container usable, so the next onStart can
        // add new subscriptions.
        compositeDisposable.clear()
    }

    private fun loadAccrualBalances(date: String) {
        state.value = reducer(state.value!!, Action.Loading)
        val d = model.loadAccrualBalances(employeeId, date)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(defaultErrorHandler()) { handler ->
                when (handler) {
                    is NetworkStateHandler.Success<EmployeeAccrualBalances> -> {
                        val data = handler.data

                        // A result arriving while the view is inactive is dropped, which leaves
                        // isLoading true in the state.
                        if (view.isActive()) {
                            // An empty balance list becomes NoData, which also removes any
                            // previously shown pair.
                            if (data.balances.isNotEmpty()) {
                                state.value = reducer(
                                    state.value!!,
                                    Action.DataLoaded(Pair(data, leaveHistory))
                                )
                            } else {
                                state.value = reducer(state.value!!, Action.NoData)
                            }
                        }
                    }

                    is NetworkStateHandler.Error -> {
                        // Unlike the balances path, this branch is not gated on view.isActive.
                        val error: NetworkError = handler.error
                        // An error resets isLoading and keeps any data already shown.
                        state.value = state.value!!.copy(isLoading = false)
                        view.showMessage(error)
                    }
                }
            }

        compositeDisposable.add(d)
    }

    private fun loadLeaveHistory() {
        val d = model.loadLeaveHistory(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(defaultErrorHandler()) { handler ->
                when (handler) {
                    is NetworkStateHandler.Success<LeaveHistory> -> {
                        // Balances are requested only from here on start, so the first automatic
                        // balances result already has history to attach.
                        leaveHistory = handler.data
                        val instance = Calendar.getInstance()

                        onDateSelected(
                            instance[Calendar.YEAR],
                            instance[Calendar.MONTH],
                            instance[Calendar.DATE]
                        )
                    }

                    is NetworkStateHandler.Error -> {
                        val error: NetworkError = handler.error
                        // On failure no balances request follows, so the screen shows only the
                        // message and the initial date.
                        state.value = state.value!!.copy(isLoading = false)
                        view.showMessage(error)
                    }
                }
            }

        compositeDisposable.add(d)
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        val instance = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is January; hours and minutes keep the
        // current time from getInstance.
        instance.set(year, month, day)
        val time = instance.time
        date = time

        // Display form of the date without dots
        val dateString =
            date.toStringWithFormat(DateFormat.DisplayDateFormat)
                .replace(".", "")
        // Loading is dispatched inside this call before DateSelected, so the state briefly shows
        // loading with the previous date string.
        loadAccrualBalances(date.toStringWithFormat(DateFormat.ServerDateFormat))
        state.value = reducer(state.value!!, Action.DateSelected(dateString))
    }

}
