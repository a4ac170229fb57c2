/*
 * Backs a date-range selector in which every user action builds or shifts a DateRange and hands it
 * to the shared DateRangeService. The view model's own dateRange field changes only when the
 * service's stream emits back on the main scheduler. Presets create fresh ranges and the arrows
 * shift the held one. Custom selection is a round trip: setCustom raises a one-shot UI event with
 * the current bounds and limit, and the picker's answer returns through onCustomDateRangeSelected.
 */
package com.zalnevan.fragments.common.dateRangeSelector

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DateRangeViewModel @Inject constructor(
    private val dateRangeService: DateRangeService,
    baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    sealed class UiEvent {
        data class SelectCustomDateRange(val startDate: Calendar, val endDate: Calendar, val limit: Int) : UiEvent()
    }

    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>> = _event

    /**
     * Starts from the service's cached range, so a new screen shows a range already chosen
     * elsewhere; a new DateRange() is used only when nothing was set yet.
     */
    val dateRange = ObservableField<DateRange>(dateRangeService.cachedDateRange ?: DateRange())

    init {
        compositeDisposable.add(
            dateRangeService.dateRangeObservable
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler(), defaultCompleteHandler()) {
                    // Reference comparison: only the exact instance already held is skipped, so an
                    // equal but separate range still triggers notifyChange (set notifies).
                    if (it !== dateRange.get()) {
                        dateRange.set(it)
                    }
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the service subscription, so the singleton service stops delivering ranges to
        // this cleared view model.
        compositeDisposable.clear()
    }

    fun moveBackward() {
        // Changes the held range in place before handing it to the service; does nothing while
        // dateRange holds null.
        dateRange.get()?.let {
            it.moveBackward()
            // The service stores and emits a copy, which is a different instance from the held
            // one, so the subscriber replaces the held range with that copy and notifies bindings.
            dateRangeService.setDateRange(it)
        }
    }

    fun moveForward() {
        dateRange.get()?.let {
            it.moveForward()
            dateRangeService.setDateRange(it)
        }
    }

    fun setFortnight() {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Fortnight) })
    }

    fun setWeek() {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Week) })
    }

    fun setMonth() {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Month) })
    }

    fun setCustom() {
        // Either bound falls back to the current time when no range is held; customLimit is passed
        // to the picker unchanged.
        val startDate = dateRange.get()?.startDate ?: Calendar.getInstance()
        val endDate = dateRange.get()?.endDate ?: Calendar.getInstance()
        _event.value = Event(UiEvent.SelectCustomDateRange(startDate, endDate, dateRangeService.customLimit))
    }

    fun onCustomDateRangeSelected(startDate: Calendar, endDate: Calendar) {
        dateRangeService.setDateRange(DateRange().apply { updateRange(DateRange.Range.Custom, startDate, endDate) })
    }
}
