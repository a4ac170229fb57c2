/*
 * Loads an employee's payslips from the repository on the io scheduler and handles the result on
 * the main scheduler. It splits them into current and past financial-year groups keyed by month,
 * and publishes them as LiveData view state. One-off actions, such as opening a payslip attachment
 * or switching to a period tab, go out through a PublishSubject of events. A mutable set of
 * selected payslip ids is shared by the view state, which reports each period's selected ids as
 * expanded, and by the initial-scroll getters, which locate the first selected payslip. On success
 * the grouping must run before the view state and the scroll event, because both read the grouped
 * maps.
 */
package com.zalnevan.fragments.payslips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.datacache.IPreference
import com.ixtetia.modelextensions.month
import com.ixtetia.modelextensions.isInCurrentFinancialYear
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeePayslip
import com.ixtetia.models.FinancialYearRange
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@HiltViewModel
class PayslipsViewModel @Inject constructor(
    private val repository: PayslipsRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val preferences: IPreference
) : ViewModel() {

    /**
     * Starts as Loading; later writes below only happen while the current value is non-null.
     */
    private val _viewState = MutableLiveData<ViewState>(ViewState.Loading)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * A PublishSubject does not replay, so a subscriber only receives events emitted after it
     * subscribes.
     */
    private val _events = PublishSubject.create<Event>()
    val events: Observable<Event> = _events

    private val _selectedPayslips = mutableSetOf<String>()
    /**
     * A read-only view of the same set, so it reflects later additions and removals.
     */
    val selectedPayslips: Set<String> = _selectedPayslips

    private val compositeDisposable = CompositeDisposable()

    /**
     * Both maps are filled by updatePayslips and stay empty until a successful load.
     */
    private var sortedPastPayslips = mapOf<String, List<EmployeePayslip>>()
    private var sortedCurrentPayslips = mapOf<String, List<EmployeePayslip>>()

    var scrollToInitialPosition = false

    /**
     * Returns the 1-based index of the first month group holding a selected payslip, which is the
     * number of month headers up to and including it, or 0 if none. With groups [Mar:[a,b],
     * Feb:[c]] and c selected, this gives 2.
     */
    private fun getHeaderCountForSelectedPayslipPosition(period: PayslipTabFragment.PayslipPeriod): Int {
        val payslipList = (when (period) {
            PayslipTabFragment.PayslipPeriod.Current -> sortedCurrentPayslips
            PayslipTabFragment.PayslipPeriod.Past -> sortedPastPayslips
        }).values
        payslipList.forEachIndexed { index, it ->
            if (it.any { payslip -> payslip.paySlipId in selectedPayslips }) {
                return index + 1
            }
        }
        return 0
    }

    /**
     * Returns the 1-based position of the first selected payslip in the flattened groups, or 0 if
     * none. In the same example c is third, so initialScrollPosition is 2 + 3 = 5.
     */
    private fun getPositionForSelectedPayslipPosition(period: PayslipTabFragment.PayslipPeriod): Int {
        val payslipList = (when (period) {
            PayslipTabFragment.PayslipPeriod.Current -> sortedCurrentPayslips
            PayslipTabFragment.PayslipPeriod.Past -> sortedPastPayslips
        }).values.flatten()
        payslipList.forEachIndexed { index, it ->
            if (it.paySlipId in selectedPayslips) {
                return index + 1
            }
        }
        return 0
    }

    private fun updateForInitialScroll() {
        // Emits only when a caller has set this flag and a selected payslip is found in either
        // period.
        if (scrollToInitialPosition) {
            initialScrollPeriod?.let { _events.onNext(Event.MoveToPeriod(it)) }
        }
    }

    private fun updatePayslips(data: List<EmployeePayslip>) {
        // Orders payslips newest payment date first; payslips with equal dates end up in reverse
        // input order.
        val payslipList = data.sortedBy { it.paymentDate }.reversed()
        val financialYearRange = FinancialYearRange(
            startDate = preferences.financialYearStartDate,
            endDate = preferences.financialYearEndDate
        )
        val currentPayslips = mutableListOf<EmployeePayslip>()
        val pastPayslips = mutableListOf<EmployeePayslip>()
        payslipList.forEach {
            if (it.isInCurrentFinancialYear(financialYearRange.toString())) {
                currentPayslips.add(it)
            } else {
                pastPayslips.add(it)
            }
        }
        // groupBy keeps the order in which keys are first seen, so months appear newest first and
        // each month's list stays newest first.
        sortedCurrentPayslips = currentPayslips
            .groupBy { it.month }

        sortedPastPayslips = pastPayslips
            .groupBy { it.month }
    }

    private fun updateViewState() {
        // Payslips with a null id are dropped here, so a period holding only such payslips is
        // reported as Empty.
        val currentPayslipsIds : List<String> = sortedCurrentPayslips.values.flatten().mapNotNull { it.paySlipId }
        val currentPayslipState : ViewState.PayslipData.PayslipState = if(currentPayslipsIds.isEmpty()) {
           ViewState.PayslipData.PayslipState.Empty
        } else {
           // Expanded holds only the selected ids that belong to this period.
           ViewState.PayslipData.PayslipState.Data(sortedCurrentPayslips, selectedPayslips.filter { it in currentPayslipsIds }.toMutableList())
        }
        val pastPayslipIds : List<String> = sortedPastPayslips.values.flatten().mapNotNull { it.paySlipId }
        val pastPayslipState : ViewState.PayslipData.PayslipState = if(pastPayslipIds.isEmpty()) {
            ViewState.PayslipData.PayslipState.Empty
        } else {
            ViewState.PayslipData.PayslipState.Data(sortedPastPayslips, selectedPayslips.filter { it in pastPayslipIds }.toMutableList())
        }
        _viewState.value?.let {
            _viewState.value = ViewState.PayslipData(currentPayslipState, pastPayslipState)
        }
    }

    /**
     * Current is checked first, so it wins when selected ids exist in both periods; null means
     * nothing selected is loaded.
     */
    val initialScrollPeriod: PayslipTabFragment.PayslipPeriod?
        get() {
            val currentPayslipsIds : List<String> = sortedCurrentPayslips.values.flatten().mapNotNull { it.paySlipId }
            if (currentPayslipsIds.any { it in selectedPayslips }) {
                return PayslipTabFragment.PayslipPeriod.Current
            }
            val pastPayslipsIds : List<String> = sortedPastPayslips.values.flatten().mapNotNull { it.paySlipId }
            if (pastPayslipsIds.any { it in selectedPayslips }) {
                return PayslipTabFragment.PayslipPeriod.Past
            }
            return null
        }

    val initialScrollPosition: Int?
        get() {
            val period = initialScrollPeriod ?: return null
            return getHeaderCountForSelectedPayslipPosition(period) + getPositionForSelectedPayslipPosition(period)
        }

    fun loadPayslips(employeeId: String) {
        // Each call adds another subscription, and all of them are disposed in onCleared.
        compositeDisposable += repository.loadPayslips(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onError = {
                    _viewState.value?.let { _ ->
                        _viewState.value = ViewState.Error(networkError = NetworkError(
                            title = NetworkErrorTitle.ERROR,
                            message = it.message ?: "Could not load Employee Data"
                        ))
                    }
                },
                onSuccess = {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            // Grouping must come first, since updateViewState and
                            // updateForInitialScroll read the grouped maps.
                            updatePayslips(it.data)
                            updateViewState()
                            updateForInitialScroll()
                        }
                        is NetworkStateHandler.Error -> {
                            // A repository-reported error carries its own NetworkError, whereas a
                            // stream failure builds one from the throwable's message.
                            val error = it.error
                            _viewState.value?.let {
                                _viewState.value = ViewState.Error(networkError = error)
                            }
                        }
                    }
                }
            )
    }
    /**
     * Clearing the flag stops later loads from emitting MoveToPeriod again.
     */
    fun onInitialScrollActioned() {
        scrollToInitialPosition = false
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun onPayslipViewClicked(payslipId: String?, payRunNumber: String?) {
        // Without an id no event is emitted; the file name falls back to the id, for example
        // "Payslip_42.pdf" when payRunNumber is 42.
        payslipId ?: return
        _events.onNext(
            Event.FindOrDownloadAttachment(
                payslipId,
                "Payslip_${payRunNumber ?: payslipId}.pdf"
            )
        )
    }

    fun updatePayslipSelected(payslipId: String, selected: Boolean) {
        // Set semantics make adding a duplicate or removing an absent id a no-op; the view state
        // is not refreshed here.
        if (selected) {
            _selectedPayslips.add(payslipId)
        } else {
            _selectedPayslips.remove(payslipId)
        }
    }

    fun updateSelectedPayslips(payslips: List<String>) {
        // Replaces the whole selection, and duplicate ids in the list collapse to one.
        with(_selectedPayslips) {
            clear()
            addAll(payslips)
        }
    }

    sealed class ViewState {

        data class PayslipData(val currentPayslipState: PayslipState, val pastPayslipState: PayslipState) : ViewState() {
            sealed class PayslipState {
                data class Data(val payslips: Map<String, List<EmployeePayslip>>, val expanded: MutableList<String>) : PayslipState()
                object Empty : PayslipState()
            }
        }

        object Loading : ViewState()

        data class Error(val networkError: NetworkError) : ViewState()
    }

    sealed class Event {
        data class FindOrDownloadAttachment(val fileId: String, val fileName: String) : Event()
        data class MoveToPeriod(val payslipPeriod: PayslipTabFragment.PayslipPeriod) : Event()
    }
}
