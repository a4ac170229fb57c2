package com.zalnevan.fragments.dashboardIndividualVariance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.models.Event
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Date
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * View Model for the individual variance filter screen.
 *
 *
 * Responsible for updating and saving user settings to persistent storage.
 *
 * @constructor Create new [DashboardIndividualVarianceFilterViewModel] with a [DashboardIndividualVarianceFilterRepository].
 */
@HiltViewModel
class DashboardIndividualVarianceFilterViewModel @Inject constructor(private val repository: DashboardIndividualVarianceFilterRepository) : ViewModel() {

    /**
     * [MutableLiveData] that posts [UiEvent]s along with relevant data depending on the type of events.
     */
    private val _event = MutableLiveData<Event<UiEvent>>()

    /**
     * Immutable [LiveData] published for the UI to observe.
     */
    val event: LiveData<Event<UiEvent>>
        get() = _event

    /**
     * [MutableLiveData] that posts the Filter settings as [DashboardIndividualVarianceFilterRepository.Filter].
     */
    private val _filter = MutableLiveData<DashboardIndividualVarianceFilterRepository.Filter>()

    /**
     * Immutable [LiveData] published for the UI to observe.
     */
    val filter: LiveData<DashboardIndividualVarianceFilterRepository.Filter>
        get() = _filter

    /**
     * Method to start loading the filter.
     */
    private fun loadFilter() {
        // StartLoading goes out before the background read, and StopLoading only after the filter
        // has been handed to the UI thread.
        _event.value = Event(UiEvent.StartLoading)
        doAsync {
            // The preference read runs off the main thread, and its result reaches the LiveData
            // only inside uiThread.
            val filter = repository.filter
            uiThread {
                _filter.value = filter
                _event.value = Event(UiEvent.StopLoading)
            }
        }
    }

    /**
     * Method called from the UI when it starts, to get the filter loaded up.
     */
    fun onCreate() {
        loadFilter()
    }

    /**
     * Method called when date is clicked in the UI.
     * Emits a [UiEvent.DateSelection] with the date of the current filter.
     */
    fun onDateClicked() {
        val filter: DashboardIndividualVarianceFilterRepository.Filter? = filter.value
        // Before any filter has loaded, the date picker opens at today's server date.
        val date = filter?.run { date } ?: Date().toServerDate()
        val uiEventToPropagate = UiEvent.DateSelection(date)
        _event.value = Event(uiEventToPropagate)
    }

    /**
     * Method called when a date is selected in the UI.
     * Sets the [DashboardIndividualVarianceFilterRepository.Filter.date] and updates the [_filter].
     */
    fun onDateSelected(newDate: String) {
        // The Filter is changed in place, and nothing changes while no filter is loaded. A date
        // that toCalendar cannot read becomes today's date.
        _filter.value?.run { this.date = newDate.toCalendar()?.toServerDate() ?: Date().toServerDate() }
        // The same instance is posted again so that observers see the in-place change.
        _filter.value = _filter.value
    }

    /**
     * Method called when range is clicked in the UI.
     */
    fun onRangeClicked() {
        _event.value = Event(UiEvent.RangeSelection)
    }

    /**
     * Method called when a range is selected in the UI.
     * Sets [DashboardIndividualVarianceFilterRepository.Filter.range] and updates the [_filter].
     */
    fun onRangeSelected(newRange: String) {
        // This works the same way as onDateSelected: nothing changes until a filter has loaded.
        _filter.value?.run { this.range = newRange }
        _filter.value = _filter.value
    }

    /**
     * Method called when save button is clicked in the UI.
     * Persists the [filter] in storage and issues the UI update by calling [_event].
     */
    fun saveClicked() {
        // SaveComplete is sent even when no filter was loaded and nothing was saved.
        filter.value?.let(repository::saveFilter)
        _event.value = Event(UiEvent.SaveComplete)
    }

    /**
     * Sealed class to map all the types of emissions possible from this VM.
     */
    sealed class UiEvent {
        /**
         * Filter Loaded [UiEvent]
         *
         * @property filter the [DashboardIndividualVarianceFilterRepository.Filter].
         */
        data class FilterLoaded(val filter: DashboardIndividualVarianceFilterRepository.Filter) : UiEvent()

        /**
         * Date Selection [UiEvent].
         *
         * @property currentSelectedDate [String] containing the current date from Filter.
         */
        data class DateSelection(val currentSelectedDate: String) : UiEvent()

        /**
         * These two events bracket loadFilter and carry no data.
         */
        object StartLoading : UiEvent()
        object StopLoading : UiEvent()

        /**
         * Save complete [UiEvent].
         */
        object SaveComplete : UiEvent()

        /**
         * Range Selection [UiEvent].
         */
        object RangeSelection : UiEvent()
    }
}
