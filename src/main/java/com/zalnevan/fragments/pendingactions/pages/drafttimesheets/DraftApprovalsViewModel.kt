/*
 * Holds the state for the draft timesheet list, where users search their drafts, select some and
 * submit them. loadDrafts fetches drafts through the repository and assigns them to the drafts
 * property. The property's setter sorts them and starts a new filter pass, and that pass publishes
 * grouped items to viewState. Selection changes update submitState. submitDrafts sends the
 * selection, then either prunes the local list or reloads it, lowers the pending count and emits a
 * one-off message. Every Rx subscription goes into one CompositeDisposable, which is cleared with
 * the ViewModel.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.Timesheet
import com.zalnevan.fragments.R
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DraftApprovalsViewModel @Inject constructor(
    private val repository: DraftApprovalsRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    sealed class UiEvent {
        data class Message(val message: String) : UiEvent()
    }

    /**
     * Immutable snapshot published through viewState; each update is a copy of the current value,
     * so fields not named in a copy call keep their previous values.
     */
    data class ViewState(
        val loading: Boolean,
        val items: Map<String, List<Timesheet>>,
        val selectedDrafts: List<Timesheet>,
        val errorState: ErrorState
    ) {
        companion object {
            val Initial = ViewState(
                loading = true,
                items = emptyMap(),
                selectedDrafts = emptyList(),
                errorState = ErrorState.Initial
            )
        }
    }

    /**
     * When increment is true, incrementAmount is a change to apply to the loaded summary; a
     * successful count load sets increment back to false.
     */
    data class PendingCountState(
        val increment: Boolean,
        val incrementAmount: Int,
        val acknowledgementSummary: PendingAcknowledgementSummary?,
        val errorState: ErrorState
    ) {
        companion object {
            val Initial = PendingCountState(
                increment = false,
                incrementAmount = 0,
                acknowledgementSummary = null,
                errorState = ErrorState.Initial
            )
        }
    }

    data class SubmitState(
        val show: Boolean,
        @ColorRes val color: Int,
        val enabled: Boolean,
        val displayText: String
    ) {
        companion object {
            val Initial = SubmitState(
                show = false,
                color = R.color.black,
                enabled = false,
                displayText = "Submit"
            )
        }
    }

    /**
     * A failure carries either a fixed text message or a NetworkError from a
     * NetworkStateHandler.Error, and NoError marks success.
     */
    sealed class ErrorState {
        companion object {
            val Initial: ErrorState = NoError
        }

        data class Error(val message: String? = null, val error: NetworkError? = null) : ErrorState()
        object NoError : ErrorState()
    }

    /**
     * These are remembered across calls so that loadDrafts() with no arguments, as used after a
     * partial submit, reloads the same organisation and employee.
     */
    private var employeeId: String? = null
    private var orgId: String? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept separately so that a new filter pass can remove and dispose the previous one, and a
     * slower, older result cannot overwrite a newer one.
     */
    private var lastFilterDisposable: Disposable? = null

    private val _viewState = MutableLiveData<ViewState>(ViewState.Initial)
    val viewState: LiveData<ViewState> = _viewState

    private val _submitState = MutableLiveData<SubmitState>(SubmitState.Initial)
    val submitState: LiveData<SubmitState> = _submitState

    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>> = _event

    private val _pendingCountState = MutableLiveData<PendingCountState>(PendingCountState.Initial)
    val pendingCountState: LiveData<PendingCountState> = _pendingCountState

    private var queryText = ""
    /**
     * Holds the timesheets the user has checked; duplicates are prevented by contains checks
     * before each add.
     */
    private val selectedDrafts = mutableListOf<Timesheet>()

    /**
     * Every assignment re-sorts newest first and refilters with an empty query, so any search text
     * the user typed is reset whenever the list is replaced.
     */
    private var drafts = listOf<Timesheet>()
        set(value) {
            field = value.sortedByDescending { it.date?.parseDateUsingRegex(DateRegex.ServerDateRegex) }
            updateQueryFilters("")
        }

    private fun isFiltered() = true

    /**
     * Keeps a draft when its date in display format or its project name contains the query,
     * ignoring case; a null date or name counts as no match, and an empty query matches every
     * draft.
     */
    private fun filterDrafts() = if (!isFiltered()) {
        drafts
    } else {
        drafts.filter {
            it.date?.convertToFormat(
                DateRegex.ServerDateRegex,
                DateFormat.DisplayDateFormat
            )?.contains(
                queryText, ignoreCase = true
            ) ?: false || it.projectName?.contains(
                queryText,
                ignoreCase = true
            ) ?: false
        }
    }

    /**
     * While isFiltered returns true, every item goes into one group keyed "Drafts". The
     * date-grouping branch would instead key each timesheet by its display date and leave out
     * timesheets without a date.
     */
    private fun mapItems(items: List<Timesheet>) = mutableMapOf<String, MutableList<Timesheet>>().also {
        if (isFiltered()) {
            if (it["Drafts"] == null) {
                it["Drafts"] = items.toMutableList()
            }
        } else {
            items.forEach { timesheet ->
                val date =
                    timesheet.date?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
                date?.let { formattedDate ->
                    val group = it.getOrPut(formattedDate) { mutableListOf() }
                    group.add(timesheet)
                }
            }
        }
    }

    /**
     * A negative amount is passed after submissions, so that observers can lower the displayed
     * pending count without reloading it.
     */
    private fun incrementPendingCount(increment: Int) {
        _pendingCountState.value = _pendingCountState.value?.copy(
            increment = true,
            incrementAmount = increment
        )
    }

    /**
     * Null arguments keep the stored ids, and the method returns without a request until both ids
     * are known.
     */
    fun loadDrafts(orgId: String? = null, employeeId: String? = null) {
        if (orgId != null) {
            this.orgId = orgId
        }
        if (employeeId != null) {
            this.employeeId = employeeId
        }
        val currentOrgId = this.orgId
        val currentEmployeeId = this.employeeId
        if (currentEmployeeId == null || currentOrgId == null) {
            return
        }
        val disposable = repository.loadDraftTimesheet(currentOrgId, currentEmployeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                // doOnSubscribe runs on the calling thread, and postValue defers the loading flag
                // to the main thread; the flag is cleared only when the filter pass triggered by
                // the drafts setter finishes.
                _viewState.value?.let { _viewState.postValue(it.copy(loading = true)) }
            }
            .subscribeBy(
                onError = {
                    drafts = listOf()
                    _viewState.value = _viewState.value?.copy(
                        errorState = ErrorState.Error(message = "Could not load draft timesheets")
                    )
                },
                onSuccess = { timesheets ->
                    when (timesheets) {
                        is NetworkStateHandler.Error -> {
                            // Clearing drafts here also runs a filter pass, which publishes an
                            // empty list and sets loading back to false.
                            drafts = listOf()
                            _viewState.value = _viewState.value?.copy(
                                errorState = ErrorState.Error(
                                    error = timesheets.error
                                )
                            )
                        }
                        is NetworkStateHandler.Success -> {
                            drafts = timesheets.data
                            _viewState.value = _viewState.value?.copy(
                                errorState = ErrorState.NoError
                            )
                        }
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Mint when the whole selection can be approved directly, otherwise orange.
     */
    private val submitColor: Int
        get() {
            return if (selectionEnablesSubmit) {
                R.color.ixtetiaMintPrimary
            } else R.color.ixtetiaOrangePrimary
        }

    /**
     * False for an empty selection; a single draft that cannot be approved directly disables
     * submitting for the whole selection.
     */
    private val selectionEnablesSubmit: Boolean
        get() {
            return selectedDrafts.isNotEmpty() && selectedDrafts.all { it.getCanApproveDirectly() }
        }

    private val showSubmit: Boolean
        get() = selectedDrafts.isNotEmpty()

    /**
     * For example, two selected drafts that can both be approved give "Submit Selected (2)", and
     * if either cannot, the text is "Invalid Selection".
     */
    private val submitText: String
        get() {
            return if (selectedDrafts.isEmpty()) {
                ""
            } else if (selectedDrafts.any { !it.getCanApproveDirectly() }) {
                "Invalid Selection"
            } else {
                "Submit Selected (${selectedDrafts.size})"
            }
        }

    /**
     * Submits each draft and receives one result per draft, so that successes and failures can be
     * counted separately.
     */
    private fun submitDrafts(drafts: List<Timesheet>) {
        val disposable = repository.submitDrafts(drafts)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onError = {
                    _viewState.value = _viewState.value?.copy(
                        errorState = ErrorState.Error(message = if (drafts.size > 1) "Could not submit draft timesheets" else "Could not submit draft timesheet")
                    )
                },
                onSuccess = { timesheets: List<NetworkStateHandler<Timesheet>> ->
                    val failed = timesheets.filterIsInstance<NetworkStateHandler.Error>()
                    val success = timesheets.filterIsInstance<NetworkStateHandler.Success<*>>()

                    if (failed.isNotEmpty()) {
                        // Only the first failure is shown, even when several drafts failed.
                        val firstError = failed.first()
                        _viewState.value = _viewState.value?.copy(
                            errorState = ErrorState.Error(error = firstError.error)
                        )
                    }
                    if (success.isNotEmpty()) {
                        // When called from onSubmitTimesheets, drafts is a copy of selectedDrafts
                        // taken at submit time.
                        if (success.size == drafts.size) {
                            // When every draft succeeded, the submitted items are removed from the
                            // local list instead of reloading. Assigning the result goes through
                            // the setter, which re-sorts the list and refilters it.
                            val newDrafts = this.drafts.toMutableList()
                            newDrafts.removeAll(drafts)
                            this.drafts = newDrafts
                        } else {
                            // On partial success the server list is reloaded, because the code
                            // cannot tell which of the local drafts went through.
                            loadDrafts()
                        }
                        // For example, three successful submissions lower the pending count by
                        // three.
                        incrementPendingCount(-success.size)
                        selectedDrafts.clear()
                        _event.value = Event(
                            UiEvent.Message(
                                if (success.size > 1)
                                    "Timesheets Submitted" else "Timesheet Submitted"
                            )
                        )
                        // Set synchronously because this callback already runs on the main
                        // scheduler, and the cleared selection must hide the submit button at
                        // once.
                        updateSubmitState(postUpdate = true)
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * enabled can only narrow what the selection allows. postUpdate chooses between setting the
     * value directly and posting it from a background thread.
     */
    private fun updateSubmitState(enabled: Boolean = true, postUpdate: Boolean = false) {
        if (postUpdate) {
            _submitState.value = _submitState.value?.copy(
                show = showSubmit,
                color = submitColor,
                enabled = selectionEnablesSubmit && enabled,
                displayText = submitText
            )
        } else {
            if (_submitState.value != null) {
                _submitState.postValue(
                    _submitState.value?.copy(
                        show = showSubmit,
                        color = submitColor,
                        enabled = selectionEnablesSubmit && enabled,
                        displayText = submitText
                    )
                )
            }
        }
    }

    /**
     * Success stores the new summary. Failure keeps the old summary and only sets errorState,
     * using the exception message when there is one.
     */
    fun loadPendingApprovalCount(orgId: String) {
        val disposable =
            repository.loadPendingApprovalCount(orgId).subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main()).subscribeBy(
                    onError = {
                        _pendingCountState.value = _pendingCountState.value?.copy(
                            errorState = ErrorState.Error(
                                message = it.message
                                    ?: "Could not load pending approval counts"
                            )
                        )
                    },
                    onSuccess = {
                        when (it) {
                            is NetworkStateHandler.Error -> {
                                _pendingCountState.value = _pendingCountState.value?.copy(
                                    errorState = ErrorState.Error(error = it.error)
                                )
                            }
                            is NetworkStateHandler.Success -> {
                                _pendingCountState.value = _pendingCountState.value?.copy(
                                    increment = false,
                                    acknowledgementSummary = it.data
                                )
                            }
                        }
                    }
                )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * Checking a group adds only members not yet selected, and unchecking removes every member of
     * the group from the selection.
     */
    fun onGroupChecked(group: List<Timesheet>, checked: Boolean) {
        if (!checked) {
            selectedDrafts.removeAll(group)
        } else {
            group.forEach { timesheet ->
                if (!selectedDrafts.contains(timesheet)) {
                    selectedDrafts.add(timesheet)
                }
            }
        }
        updateSubmitState()
    }

    fun onItemChecked(timesheet: Timesheet, isChecked: Boolean) {
        if (!isChecked) {
            selectedDrafts.remove(timesheet)
        } else {
            if (!selectedDrafts.contains(timesheet)) {
                selectedDrafts.add(timesheet)
            }
        }
        updateSubmitState()
    }

    /**
     * Submits a single timesheet without changing the current selection, although a successful
     * submit still clears the selection afterwards.
     */
    fun onItemSubmit(timesheet: Timesheet) {
        submitDrafts(listOf(timesheet))
    }

    fun onSubmitTimesheets() {
        // Passes a copy of the selection so later checks do not change the submitted items.
        submitDrafts(selectedDrafts.toList())
    }

    /**
     * A null query is treated as empty, which shows all drafts.
     */
    fun updateQueryFilters(newText: String?) {
        queryText = newText ?: ""
        // CompositeDisposable.remove also disposes the previous filter pass.
        lastFilterDisposable?.let { compositeDisposable.remove(it) }
        val queryFilteredDisposable =
            Single.create<Map<String, MutableList<Timesheet>>> {
                // Filtering and grouping run on the io scheduler and read drafts and queryText
                // from that thread.
                it.onSuccess(mapItems(filterDrafts()))
            }.subscribeOn(baseSchedulerProvider.io()).observeOn(baseSchedulerProvider.main())
                .doOnSubscribe {
                    _viewState.value = _viewState.value?.copy(loading = true)
                }.subscribeBy(onError = {
                    _viewState.value = _viewState.value?.copy(
                        loading = false,
                        errorState = ErrorState.Error(message = "Could not filter draft timesheets")
                    )
                }, onSuccess = {
                    _viewState.value = _viewState.value?.copy(
                        loading = false,
                        items = it,
                        selectedDrafts = selectedDrafts
                    )
                })
        // Kept so the next call can cancel this pass.
        lastFilterDisposable = queryFilteredDisposable
        compositeDisposable.add(queryFilteredDisposable)
    }
}
