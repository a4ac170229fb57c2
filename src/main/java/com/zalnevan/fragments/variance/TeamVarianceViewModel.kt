/*
 * Drives a team variance screen by keeping the org id, filter and date range in the repository,
 * listening to its reload and report-loaded streams, and publishing the latest report through
 * LiveData after filtering it by a search query and sorting it by employee name. onCreate must run
 * before onViewCreated, because loadData uses the org id that onCreate stores. Each new report or
 * changed query rebuilds the shown report on the io scheduler. Loading turns true on a reload
 * signal and false when a rebuilt report arrives. stopObserving clears the subscriptions so that a
 * later onViewCreated can subscribe again.
 */
package com.zalnevan.fragments.variance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.variance.TeamVarianceFilter
import com.zalnevan.fragments.common.dateRangeSelector.DateRange
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@HiltViewModel
class TeamVarianceViewModel @Inject constructor(
    private val repository: TeamVarianceRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts as Initial rather than null because updateForNewReport only copies a report into a
     * non-null state.
     */
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.Initial)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Starts true so the screen shows loading until the first rebuilt report arrives.
     */
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _event: MutableLiveData<Event<UiEvent>> = MutableLiveData()
    val event: LiveData<Event<UiEvent>> = _event

    // Cache state
    private var cachedOrgId: String? = null
    /**
     * Null until the first onQueryText call; updateReport treats null the same as a blank query.
     */
    private var cachedQuery: String? = null
    private var cachedReport: VarianceSummaryReportModel? = null
    /**
     * Handle of the latest rebuild. CompositeDisposable.remove also disposes it, so an earlier,
     * slower rebuild cannot publish after a newer one.
     */
    private var updateDisposable: Disposable? = null

    val varianceFilter: TeamVarianceFilter
        get() = repository.cachedFilter

    val dateRange: DateRange?
        get() = repository.cachedDateRange

    fun onCreate(orgId: String, presetFilter: TeamVarianceFilter?, cachedDateRange: DateRange?) {
        cachedOrgId = orgId
        // With no preset, this resets the filter to Initial and overwrites any filter already in
        // the repository.
        repository.cachedFilter = presetFilter ?: TeamVarianceFilter.Initial

        repository.cachedDateRange = cachedDateRange
    }

    override fun onCleared() {
        stopObserving()
        compositeDisposable.dispose()
    }

    fun onViewCreated() {
        compositeDisposable.add(
            repository.onReloadingReport
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onComplete = defaultCompleteHandler(),
                    onNext = { _isLoading.value = true }
                )
        )

        compositeDisposable.add(
            repository.onReportLoaded
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onComplete = defaultCompleteHandler(),
                    onNext = { newReport ->
                        cachedReport = newReport
                        updateForNewReport()
                    }
                )
        )

        repository.startObserving()
        repository.setCustomDateRangeLimit(31)
        // Passes the org id stored by onCreate; it is null if onCreate was never called.
        repository.loadData(cachedOrgId)
    }

    fun onItemTouched(item: VarianceSummaryReportModel.EmployeeVarianceModel) {
        _event.value = Event(UiEvent.ShowEmployeeVariance(item))
    }

    fun onFilterClicked() {
        repository.reloadFilter()
    }

    /**
     * Only a changed query triggers a rebuild, so typing "an" twice rebuilds only once.
     */
    fun onQueryText(query: String) {
        if (cachedQuery != query) {
            cachedQuery = query
            updateForNewReport()
        }
    }

    private fun updateForNewReport() {
        // Before the first report arrives there is nothing to filter; the query is kept and
        // applied once a report loads.
        if (cachedReport == null) return

        updateDisposable?.let { compositeDisposable.remove(it) }
        compositeDisposable.add(
            updateReport()
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onSuccess = { report ->
                        _isLoading.value = false
                        if (_viewState.value != null) {
                            _viewState.value = _viewState.value?.copy(report = report)
                        }
                    }
                )
                .also { updateDisposable = it }
        )
    }

    /**
     * Copies the fields into locals once, so the filter and sort use the same snapshot. Example:
     * the names "Bea", "adam" and "Anna" with a blank query sort to Anna, Bea, adam, because
     * compareValues on strings is case-sensitive. The query "an" keeps only Anna. Employees with
     * no name sort first as "" and are dropped by any non-blank query.
     */
    private fun updateReport(): Single<VarianceSummaryReportModel> = Single.create { emitter ->
        val cachedQuery = cachedQuery
        val cachedReport = cachedReport
        var items = cachedReport?.items ?: emptyList()
        val report = cachedReport?.let {
            if (!cachedQuery.isNullOrBlank()) {
                items = items.filter { item -> item.employee?.name?.contains(cachedQuery, ignoreCase = true) == true }
            }

            it.copy(items = items.sortedWith { lhs, rhs ->
                compareValues(lhs.employee?.name ?: "", rhs.employee?.name ?: "")
            })
        }

        if (report != null) {
            emitter.onSuccess(report)
        } else {
            // Reached only when no report is cached. tryOnError skips the error if the subscriber
            // is already disposed instead of passing it to the global handler.
            emitter.tryOnError(IllegalStateException("No Report"))
        }
    }

    /**
     * Also stops the repository, so onViewCreated must run again before new reports are received.
     */
    fun stopObserving() {
        // Cleared, not disposed, so a later onViewCreated can subscribe again.
        compositeDisposable.clear()
        repository.stopObserving()
    }

    /**
     * The report stays null until the first rebuild succeeds.
     */
    data class ViewState(val report: VarianceSummaryReportModel? = null) {
        companion object {
            val Initial = ViewState()
        }
    }

    sealed class UiEvent {
        data class ShowEmployeeVariance(val report: VarianceSummaryReportModel.EmployeeVarianceModel) : UiEvent()
    }
}
