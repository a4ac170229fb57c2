package com.zalnevan.fragments.common.dateRangeSelector

import androidx.databinding.j_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2

import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event

import nc.f

import ub.a_2

import java.util.Calendar

class DateRangeViewModel(
    private val dateRangeService: DateRangeService,
    baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    private val compositeDisposable = a_2()

    sealed class UiEvent {
        data class SelectCustomDateRange(val startDate: Calendar, val endDate: Calendar, val limit: Int) : UiEvent()
    }

    private val _event = v_2<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>> = _event

    /**
     * Starts from the service's cached range so a new view model shows the last selection, or a
     * fresh DateRange when none was ever set.
     */
    val dateRange = j_2<DateRange>(dateRangeService.cachedDateRange ?: DateRange())

    init {
        compositeDisposable.b(
            dateRangeService.dateRangeObservable
                .n(baseSchedulerProvider.io())
                .j(baseSchedulerProvider.main())
                .f(defaultErrorHandler(), defaultCompleteHandler()) {
                    // Reference comparison: only the exact instance already held is skipped, so an
                    // equal but separate range still triggers notifyChange.
                    if (it !== dateRange.s) {
                        dateRange.s = it
                        dateRange.notifyChange()
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.d()
    }

    fun moveBackward() {
        // Changes the held range in place before handing it to the service; does nothing while
        // dateRange.s is null.
        dateRange.s?.let {
            it.moveBackward()
            dateRangeService.setDateRange(it)
        }
    }

    fun moveForward() {
        dateRange.s?.let {
            it.moveForward()
            dateRangeService.setDateRange(it)
        }
    }

    fun setFortnight() {
        // Presets build a fresh DateRange instead of reusing the held one.
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Fortnight) })
    }

    fun setWeek() {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Week) })
    }

    fun setMonth() {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Month) })
    }

    fun setCustom() {
        // Either end falls back to the current time when no range is held.
        val startDate = dateRange.s?.startDate ?: Calendar.getInstance()
        val endDate = dateRange.s?.endDate ?: Calendar.getInstance()
        _event.j(Event(UiEvent.SelectCustomDateRange(startDate, endDate, dateRangeService.customLimit)))
    }

    fun onCustomDateRangeSelected(startDate: Calendar, endDate: Calendar) {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Custom, startDate, endDate) })
    }
}
