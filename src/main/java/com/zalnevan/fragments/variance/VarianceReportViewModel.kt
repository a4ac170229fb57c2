/*
 * Turns the repository's streams into one view state for a variance report screen, plus one-shot
 * navigation events. onCreate hands the ids, preset date range and team filter to the repository.
 * onViewCreated subscribes to the reload stream, which switches the state to Loading, and to the
 * data stream, which switches it to Ready; then it starts the repository observing. stopObserving
 * drops those subscriptions and stops the repository. onSaveInstanceState writes the repository's
 * cached range and filter under the companion keys.
 */
package com.zalnevan.fragments.variance

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.enums.ViewType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.ixtetia.variance.TeamVarianceFilter
import com.zalnevan.fragments.common.dateRangeSelector.DateRange
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VarianceReportViewModel @Inject constructor(
    private val repository: VarianceReportRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    /**
     * Both ids stay null until onCreate, so clicks before then emit no event.
     */
    private var orgId: String? = null
    private var employeeId: String? = null

    /**
     * Set only by onCreate; other code can read it but not write it.
     */
    var viewType: ViewType = ViewType.Own
        private set

    private val compositeDisposable = CompositeDisposable()
    private val _viewState = MutableLiveData<ViewState>(ViewState.initial)
    val viewState: LiveData<ViewState> = _viewState

    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>> = _event

    /**
     * Stops observing before disposing. After dispose, any subscription added later is disposed at
     * once.
     */
    public override fun onCleared() { stopObserving(); compositeDisposable.dispose() }

    fun onCreate(
        orgId: String,
        employeeId: String,
        viewType: ViewType,
        presetDateRange: DateRange?,
        teamVarianceFilter: TeamVarianceFilter?
    ) {
        this.orgId = orgId
        this.employeeId = employeeId
        this.viewType = viewType
        repository.setData(orgId, employeeId, presetDateRange, teamVarianceFilter)
    }

    fun onItemClicked(item: VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel) {
        // Each elvis return leaves the method before Event is built, so a missing org id, employee
        // id or item date means no event at all.
        _event.value = Event(
            UiEvent.ShowTimesheet(
                orgId ?: return,
                employeeId ?: return,
                item.date ?: return
            )
        )
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Falls back to an empty DateRange so this key always holds a value, while the filter may
        // be written as null.
        outState.putParcelable(PRESET_DATE_RANGE, repository.cachedDateRange ?: DateRange())
        outState.putParcelable(TEAM_VARIANCE_FILTER, repository.cachedTeamVarianceFilter)
    }

    fun onViewCreated() {
        compositeDisposable += repository.reload
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onNext = {
                    if (_viewState.value != ViewState.Loading) {
                        _viewState.value = ViewState.Loading
                    }
                },
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler()
            )

        compositeDisposable += repository.data
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onNext = { (report, workAlerts) ->
                    when {
                        // The data item is destructured into report and alerts. A non-null report
                        // gives WithContent, with missing alerts replaced by an empty
                        // WorkRestrictionAlertsModel. A null report gives WithNoContent.
                        report != null -> _viewState.value = ViewState.Ready.WithContent(
                            report,
                            workAlerts ?: WorkRestrictionAlertsModel()
                        )

                        else -> _viewState.value = ViewState.Ready.WithNoContent
                    }
                },
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler()
            )

        // Both subscriptions and the limit are set before the repository starts. Calling
        // onViewCreated again without stopObserving adds a second pair of subscriptions.
        repository.setCustomDateRangeLimit(-1)
        repository.startObserving()
    }

    fun onWorkAlertClicked(item: VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel) {
        _event.value = Event(
            UiEvent.ShowWorkRestrictionAlerts(
                orgId ?: return,
                employeeId ?: return,
                item.date ?: return
            )
        )
    }

    fun stopObserving() {
        // Cleared, not disposed, so a later onViewCreated on this instance can subscribe again.
        compositeDisposable.clear()
        repository.stopObserving()
    }

    /**
     * Loading is also the initial state. Ready separates a loaded report from an empty result.
     */
    sealed class ViewState {
        object Loading : ViewState()
        sealed class Ready : ViewState() {
            object WithNoContent : Ready()
            data class WithContent(
                val report: VarianceSummaryReportModel.EmployeeVarianceModel,
                val workAlerts: WorkRestrictionAlertsModel
            ) : Ready()
        }

        companion object {
            val initial = Loading
        }
    }

    /**
     * Both events carry the same org id, employee id and date taken from the clicked item.
     */
    sealed class UiEvent {
        data class ShowTimesheet(
            val orgId: String,
            val employeeId: String,
            val date: String
        ) : UiEvent()

        data class ShowWorkRestrictionAlerts(
            val orgId: String,
            val employeeId: String,
            val date: String
        ) : UiEvent()
    }

    /**
     * Bundle keys under which onSaveInstanceState stores the date range and the filter.
     */
    companion object {
        const val PRESET_DATE_RANGE = "presetDateRange"
        const val TEAM_VARIANCE_FILTER = "teamVarianceFilter"
    }
}
