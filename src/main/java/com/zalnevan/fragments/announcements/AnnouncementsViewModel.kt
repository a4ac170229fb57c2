/*
 * Holds the announcements screen state. loadAnnouncements subscribes to the repository stream on
 * the io scheduler, waits 350 ms, and passes each emitted list to the main scheduler, where it is
 * cached and run through the current show and sort filters. The result is published through
 * viewState as WithContent, WithNoContent or Error, and isLoading turns false on the first
 * emission or on an error. onFilterChanged edits the single FilterState object in place and
 * re-filters the cached list, while onAnnouncementsUpdated re-filters without fetching.
 * Subscriptions are held in one CompositeDisposable, which is cleared on each load and when the
 * view model is cleared.
 */
package com.zalnevan.fragments.announcements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.models.Announcement
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.dtos.IdentityDto
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class AnnouncementsViewModel @Inject constructor(
        private val repository: AnnouncementsRepository,
        private val baseSchedulerProvider: BaseSchedulerProvider) : ViewModel() {

    /**
     * Starts with a fresh FilterState rather than the shared FilterState.initial, so the in-place
     * filter edits leave the companion default untouched.
     */
    private val _viewState = MutableLiveData(ViewState(FilterState()))
    val viewState: LiveData<ViewState> = _viewState

    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val compositeDisposable = CompositeDisposable()

    private var announcements: List<Announcement> = emptyList()
    private var filteredAnnouncements: List<Announcement> = announcements
    /**
     * This is the same object as the filters inside viewState. ViewState.copy is shallow, so every
     * later view state keeps this reference and reflects the edits made by onFilterChanged.
     */
    private val filterState: FilterState = _viewState.value!!.filters


    /**
     * The first option of each entry is the default that FilterState uses.
     */
    enum class AnnouncementFilters(val items: List<IdentityDto>) {
        Show(listOf(IdentityDto("all", "All"), IdentityDto("unread", "Unread"))),
        Sort(listOf(IdentityDto("latest", "Latest"), IdentityDto("alphabetical", "Alphabetical")))
    }

    data class FilterState(
            var show: IdentityDto = AnnouncementFilters.Show.items.first(),
            var sort: IdentityDto = AnnouncementFilters.Sort.items.first()
    ) {
        companion object {
            val initial = FilterState()
        }
    }

    data class ViewState(
            val filters: FilterState = FilterState.initial,
            val announcementState: AnnouncementState = AnnouncementState.Initial
    ) {
        companion object {
            val initial = ViewState(FilterState.initial)
        }
    }

    sealed class AnnouncementState {
        object Initial : AnnouncementState()

        sealed class Ready : AnnouncementState() {
            data class WithContent(
                    val announcements: List<Announcement>
            ) : AnnouncementState()

            object WithNoContent : AnnouncementState()
        }

        data class Error(
                val message: String? = null,
                val networkError: NetworkError? = null
        ) : AnnouncementState()
    }

    /**
     * Under "unread" only announcements with no acknowledgement date stay, and any other show id
     * keeps them all. The list is then ordered by date, newest first, for "latest" and by title
     * for any other sort id.
     */
    private fun updateFilteredList() {
        // For example, with show "unread" and sort "latest", announcements dated 3, 1 and 2, where
        // the one dated 2 is acknowledged, become the list dated 3 then 1.
        filteredAnnouncements = announcements.filter {
            (filterState.show.id == "unread" && it.acknowledgement?.acknowledgementDateTime == null) ||
                    filterState.show.id != "unread"
        }.sortedWith(
            if (filterState.sort.id == "latest") compareByDescending<Announcement> { it.date }
            else compareBy<Announcement> { it.title }
        )
    }

    private fun updateViewStateAnnouncements() {
        updateFilteredList()
        val announcementState = if (filteredAnnouncements.isNotEmpty()) {
            AnnouncementState.Ready.WithContent(filteredAnnouncements)
        }
        else {
            AnnouncementState.Ready.WithNoContent
        }
        if (_viewState.value != null) {
            _viewState.value = _viewState.value?.copy(announcementState = announcementState)
        }
    }

    fun loadAnnouncements() {
        _isLoading.value = true
        if (_viewState.value != null) {
            _viewState.value = _viewState.value?.copy(announcementState = AnnouncementState.Initial)
        }
        // Drops any earlier subscription so that a stream from a previous load cannot overwrite
        // the new state.
        compositeDisposable.clear()

        repository
                .observeAnnouncements()
                .subscribeOn(baseSchedulerProvider.io())
                .delay(350, TimeUnit.MILLISECONDS)
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                        onNext = {
                            _isLoading.value = false
                            announcements = it
                            updateViewStateAnnouncements()
                        },
                        onError = {
                            _isLoading.value = false
                            announcements = emptyList()
                            if (_viewState.value != null) {
                                // Only the throwable's message is kept, and networkError stays
                                // null.
                                _viewState.value = _viewState.value?.copy(announcementState = AnnouncementState.Error(it.message))
                            }
                        }
                )
                .let { compositeDisposable.add(it) }
    }

    fun onAnnouncementsUpdated() {
        // Re-filters the cached list without calling the repository again.
        updateViewStateAnnouncements()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun onFilterChanged(filter: AnnouncementFilters, selectedOption: IdentityDto) {
        when (filter) {
            // The edit changes the shared FilterState in place, so observers only see it through
            // the view state update below.
            AnnouncementFilters.Show -> filterState.show = selectedOption
            AnnouncementFilters.Sort -> filterState.sort = selectedOption
        }

        updateViewStateAnnouncements()
    }
}
