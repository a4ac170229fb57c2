/*
 * Defines the three roles of the accrual balances screen. The view renders state and shows
 * balances, leave history or network errors. The presenter exposes state as LiveData and tracks
 * the chosen date. The model fetches data as RxJava Singles wrapped in NetworkStateHandler:
 * balances per employee and date string, and leave history per employee only.
 */
package com.zalnevan.fragments.accrualbalances

import androidx.lifecycle.LiveData
import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import java.util.Date
import io.reactivex.Single

interface AccrualBalancesContract {
    interface View: BaseView<Presenter> {
        fun isActive(): Boolean
        /**
         * Either argument may be null, so the view must cope with a missing balance or history.
         */
        fun showAccrualBalances(accrualBalances: EmployeeAccrualBalances?, leaveHistory: LeaveHistory?)
        fun showMessage(error: NetworkError)
        fun render(state: AccrualBalancesState)
    }

    interface Presenter: BasePresenter {
        val state: LiveData<AccrualBalancesState>
        fun onDateSelected(year: Int, month: Int, dayOfMonth: Int)
        val selectedDate: Date
    }

    interface Model {
        fun loadAccrualBalances(employeeId: String, date: String): Single<NetworkStateHandler<EmployeeAccrualBalances>>
        fun loadLeaveHistory(employeeId: String): Single<NetworkStateHandler<LeaveHistory>>
    }
}
