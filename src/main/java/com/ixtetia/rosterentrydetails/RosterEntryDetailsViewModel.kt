/*
 * Turns one roster entry and its optional shift offer into a flat, display-ready ViewState, and
 * runs the flow for claiming an offered shift. setRosterEntry stores both values and calls
 * updateState. updateState re-reads the feature flags and the employee id from the repository,
 * then rebuilds every field through the formatting helpers, which fall back to empty strings or
 * lists when no entry is set. claimShiftOffering checks the flag, the entry, the offer and the
 * Opened state before it emits PromptForShiftClaim. Acceptance then comes in through
 * onShiftClaimPromptAccepted, which calls the repository on the io scheduler and passes a
 * successful result back through setRosterEntry.
 */
package com.ixtetia.rosterentrydetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.FeatureFlag
import com.ixtetia.enums.ShiftOfferState
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.CustomField
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.models.dtos.RosterEntryShiftOfferDto
import com.ixtetia.models.dtos.RosterEntryV3Dto
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RosterEntryDetailsViewModel @Inject constructor(
    private val repository: RosterEntryDetailsRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    /**
     * One-shot messages for the screen, sent through a LiveData. LiveData keeps the last value, so
     * an observer that attaches later receives the most recent event again.
     */
    sealed class Event {
        data class Error(val networkError: NetworkError) : Event()

        data class PromptForShiftClaim(val rosterEntry: RosterEntryV3Dto) : Event()
    }

    /**
     * Every text field is already formatted for display, and missing data shows up as "" or an
     * empty list. shiftState comes from the offer, while canClaimShift is judged from the entry's
     * own shiftOfferState.
     */
    data class ViewState(
        val rosterName: String,
        val date: String,
        val timePeriod: String,
        val breaks: List<String>,
        val project: String,
        val role: String,
        val location: String,
        val department: String,
        val position: String,
        val shiftType: String,
        val notes: String,
        val customFields: List<CustomField>,
        val history: List<Pair<String, String>>,
        val canClaimShift: Boolean,
        val shiftState: ShiftOfferState?,
        val showShiftState: Boolean,
        val isCurrentEmployee: Boolean
    )

    /**
     * Both values are written only by setRosterEntry and stay null until its first call, so the
     * state emitted during init is entirely empty.
     */
    private var rosterEntry: RosterEntryV3Dto? = null
    private var shiftOffer: RosterEntryShiftOfferDto? = null

    /**
     * Refreshed from the repository on every updateState. The claim methods read whatever value
     * the last refresh left here.
     */
    private var hasShiftOfferFlag = false

    private val _events = MutableLiveData<Event>()
    val events: LiveData<Event> = _events

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val compositeDisposable = CompositeDisposable()

    /**
     * Emits an empty state at once so observers have a value, and loads the feature flag, before
     * any entry arrives.
     */
    init {
        updateState()
    }

    /**
     * The format depends on the entry's timePeriodMode, compared as an enum name string. In
     * StartEndTimes mode each break becomes "start - end", and a missing time becomes "", so a
     * break with no start begins with " - ". In any other mode the duration is shown with "h": 1.5
     * becomes "1.5h" and null becomes "0.0h".
     */
    private fun getBreaksFromRosterEntry(): List<String> {
        return rosterEntry?.let {
            it.breaks.map { breakEntry ->
                when (it.timePeriodMode) {
                    TimePeriodMode.StartEndTimes.name -> {
                        val start = breakEntry.startTimeOfDay?.let {
                            it.convertToFormat(
                                DateRegex.ServerTimeRegex,
                                DateFormat.DisplayTimeFormat
                            )
                        } ?: ""
                        val end = breakEntry.endTimeOfDay?.let {
                            it.convertToFormat(
                                DateRegex.ServerTimeRegex,
                                DateFormat.DisplayTimeFormat
                            )
                        } ?: ""
                        "$start - $end"
                    }
                    else -> {
                        "${
                            breakEntry.durationHours ?: 0.0
                        }h"
                    }
                }
            }
        } ?: emptyList()
    }

    /**
     * All three conditions must hold. The state checked is the entry's shiftOfferState, not the
     * offer's.
     */
    private fun getCanClaimShiftOffer(): Boolean {
        return if (hasShiftOfferFlag && rosterEntry?.shiftOfferState == ShiftOfferState.Opened
            && shiftOffer != null) true else false
    }

    private fun getDateFromRosterEntry(): String {
        // A missing date gives "".
        return rosterEntry?.date?.let { it.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat) } ?: ""
    }

    /**
     * Each history log becomes a pair of the event type name and its time in the fixed pattern
     * "yyyy-MM-dd HH:mm". A log without a time gets "" as its second value.
     */
    private fun getHistoryFromRosterEntry(): List<Pair<String, String>> {
        return rosterEntry?.let {
            it.history.map { log ->
                val event = log.eventType.name
                val time = log.eventTime?.let {
                    it.convertToFormat(
                        DateRegex.ServerDateTimeRegex,
                        DateFormat.Custom,
                        "yyyy-MM-dd HH:mm"
                    )
                } ?: ""
                Pair(event, time)
            }
        } ?: emptyList()
    }

    /**
     * Follows the same mode rule as the break formatting, but uses the entry's own start, end and
     * duration.
     */
    private fun getTimePeriodFromRosterEntry(): String {
        return rosterEntry?.let {
            when (it.timePeriodMode) {
                TimePeriodMode.StartEndTimes.name -> {
                    val start = it.startTimeOfDay?.let {
                        it.convertToFormat(
                            DateRegex.ServerTimeRegex,
                            DateFormat.DisplayTimeFormat
                        )
                    } ?: ""
                    val end = it.endTimeOfDay?.let {
                        it.convertToFormat(
                            DateRegex.ServerTimeRegex,
                            DateFormat.DisplayTimeFormat
                        )
                    } ?: ""
                    "$start - $end"
                }
                else -> {
                    "${
                        it.durationHours ?: 0.0
                    }h"
                }
            }
        } ?: ""
    }

    private fun updateState() {
        // The flag is re-read before anything else so that canClaim and showShiftState reflect the
        // current flag set.
        hasShiftOfferFlag = repository.getFeatureFlags().any { it.name == FeatureFlag.EnableShiftOffering.name }
        // A local snapshot, so every field below reads the same entry.
        val rosterEntry = rosterEntry

        val rosterName = rosterEntry?.roster?.name ?: ""
        val date = getDateFromRosterEntry()
        val timePeriod = getTimePeriodFromRosterEntry()
        val breaks = getBreaksFromRosterEntry()
        val project = rosterEntry?.project?.name ?: ""
        val role = rosterEntry?.role?.name ?: ""
        val location = rosterEntry?.location?.name ?: ""
        val department = rosterEntry?.department?.name ?: ""
        val position = rosterEntry?.position?.name ?: ""
        val shiftType = rosterEntry?.shiftType?.name ?: ""
        val notes = rosterEntry?.notes ?: ""
        val customFields = rosterEntry?.customFieldsDto ?: emptyList()
        val history = getHistoryFromRosterEntry()
        val canClaim = getCanClaimShiftOffer()
        val shiftState = shiftOffer?.shiftOfferState
        val showShiftState = hasShiftOfferFlag
        // With no entry the left side is null, so the result depends on what getEmployeeId
        // returns.
        val isCurrentEmployee = rosterEntry?.employee?.id == repository.getEmployeeId()

        _viewState.value = ViewState(
            rosterName,
            date,
            timePeriod,
            breaks,
            project,
            role,
            location,
            department,
            position,
            shiftType,
            notes,
            customFields,
            history,
            canClaim,
            shiftState,
            showShiftState,
            isCurrentEmployee
        )
    }

    /**
     * Each rejected branch logs and then calls updateState through apply on the log call, so the
     * view is refreshed with the latest flag. Only the fully valid path sends the prompt event,
     * and it skips the refresh.
     */
    fun claimShiftOffering() {
        if (hasShiftOfferFlag)
            rosterEntry?.let { rosterEntry ->
                if (shiftOffer != null) {
                    if (rosterEntry.shiftOfferState == ShiftOfferState.Opened) {
                        Timber.i("RosterEntryDetailsViewModel: requesting prompt for shift claim for rosterEntryId: ${rosterEntry.rosterEntryId}")
                        _events.value = Event.PromptForShiftClaim(rosterEntry)
                    } else Timber.d("RosterEntryDetailsViewModel: shiftOfferState is not Opened, currently :${rosterEntry.shiftOfferState} for rosterEntryId: ${rosterEntry.rosterEntryId}")
                        .apply { updateState() }
                } else { Timber.d("RosterEntryDetailsViewModel: shiftOffer is null").apply { updateState() } }
            } ?: Timber.d("RosterEntryDetailsViewModel: rosterEntry is null").apply { updateState() }
        else Timber.d("RosterEntryDetailsViewModel: ShiftOffering feature flag is not enabled").apply { updateState() }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any claim request still running, so its callback cannot post to this
        // ViewModel after it is cleared.
        compositeDisposable.dispose()
        repository.onClear()
    }

    /**
     * Checks only the entry's Opened state again. The flag and the offer were checked in
     * claimShiftOffering before the prompt was shown. Results are observed on the main scheduler
     * because they write to LiveData.
     */
    fun onShiftClaimPromptAccepted() {
        Timber.i("RosterEntryDetailsViewModel: shift claim prompt accepted")
        rosterEntry?.let { rosterEntry ->
            if (rosterEntry.shiftOfferState == ShiftOfferState.Opened) {
                compositeDisposable.add(
                    repository.claimShift(rosterEntry.rosterEntryId)
                        .subscribeOn(baseSchedulerProvider.io())
                        .observeOn(baseSchedulerProvider.main())
                        .subscribeBy(
                            defaultErrorHandler(),
                            {
                                // The repository result is either Success, which carries the new
                                // offer, or Error, which carries a NetworkError.
                                when (it) {
                                    is NetworkStateHandler.Success -> {
                                        val shiftOffer = it.data
                                        // The claimed entry now belongs to the current employee
                                        Timber.i("RosterEntryDetailsViewModel: shift claimed successfully").apply {
                                            // The entry is copied with its employee replaced by
                                            // the current employee's id and a blank name, so
                                            // isCurrentEmployee becomes true. The returned offer
                                            // replaces the stored one, and setRosterEntry re-emits
                                            // the view state.
                                            setRosterEntry(rosterEntry.copy(employee = IdentityDto(repository.getEmployeeId(), "")), shiftOffer)
                                        }
                                    }
                                    is NetworkStateHandler.Error -> {
                                        val networkError = it.error
                                        // The error is posted as an event for the screen and then
                                        // logged through apply. The view state is left as it was.
                                        _events.value = Event.Error(networkError).apply {
                                            Timber.e("RosterEntryDetailsViewModel: error claiming shift: $networkError")
                                        }
                                    }
                                }
                            }
                        )
                )
            } else Timber.d("RosterEntryDetailsViewModel: shiftOfferState is not Opened, currently :${rosterEntry.shiftOfferState} for rosterEntryId: ${rosterEntry.rosterEntryId}")
                .apply { updateState() }
        } ?: Timber.d("RosterEntryDetailsViewModel: rosterEntry is null").apply { updateState() }
    }

    /**
     * Only logs. The stored entry, the offer and the view state are unchanged.
     */
    fun onShiftClaimPromptCancelled() {
        Timber.i("RosterEntryDetailsViewModel: shift claim prompt cancelled")
    }

    /**
     * The only way to set the entry. Both values are replaced together, and a null offer makes
     * getCanClaimShiftOffer false and stops claimShiftOffering before the prompt.
     */
    fun setRosterEntry(rosterEntry: RosterEntryV3Dto, shiftOffer: RosterEntryShiftOfferDto?) {
        this.rosterEntry = rosterEntry
        this.shiftOffer = shiftOffer
        updateState()
    }
}
