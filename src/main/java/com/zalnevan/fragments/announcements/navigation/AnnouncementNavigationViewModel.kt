/*
 * Drives a three-page announcement screen (Details, Responses, Signature), keeping everything the
 * view draws in one immutable ViewState published through LiveData and sending one-off signals
 * through eventState. setupForAnnouncement must run first: until then the announcement is null, so
 * next, back and attachment calls return without changing anything. Navigation calls pick a target
 * page from the current page and the acknowledgement type, then updateForAnnouncement rebuilds the
 * state with transitions from createTransitionState. onOkPressed sends the acknowledgement through
 * the repository, mirrors progress into showLoading and, on success, updates the cached pending
 * count and emits Dismiss; onCleared disposes the subscription.
 */
package com.zalnevan.fragments.announcements.navigation

import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.Announcement
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import kotlin.math.max

/**
 * Hilt-injected. The repository performs the acknowledgement request and its clean-up, dataManager
 * holds the pending-acknowledgement summary, and schedulerProvider supplies the io and main
 * schedulers.
 */
@Suppress("RedundantModalityModifier")
@HiltViewModel
class AnnouncementNavigationViewModel @Inject constructor(
    private val repository: AnnouncementNavigationRepository,
    private val dataManager: DataManager,
    private val schedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    /**
     * Starts from ViewState.initial, whose showLoading is true, so loading is shown until
     * setupForAnnouncement replaces the state. Every writer below copies the current value, so any
     * field not named in a copy keeps its previous value.
     */
    private val _viewState = MutableLiveData(ViewState.initial)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Carries one-off signals (message, error, dismiss) wrapped in Event, kept apart from the
     * persistent ViewState.
     */
    private val _eventState = MutableLiveData<Event<UiEvent>>()
    val eventState: LiveData<Event<UiEvent>> = _eventState

    /**
     * Holds the acknowledgement subscription so that onCleared can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shows the announcement on the Details page and leaves the attachment-list flag as it was.
     */
    fun setupForAnnouncement(announcement: Announcement) {
        updateForAnnouncement(announcement)
    }

    /**
     * Central state writer. The transition runs from the page now shown to announcementPage, and
     * previousPage records the old page. Loading is cleared, and Ok and Next visibility is
     * recomputed for the new page. Attachments can be visible only on Details: a null
     * showAttachments keeps the current flag there, and every other page forces it to false.
     */
    private fun updateForAnnouncement(
        announcement: Announcement,
        announcementPage: AnnouncementPage = AnnouncementPage.Details,
        showAttachments: Boolean? = null
    ) {
        if (_viewState.value != null) {
            _viewState.value = _viewState.value?.let {
                val transitionState = createTransitionState(
                    it.announcementState.currentPage,
                    announcementPage
                )
                it.copy(
                    announcementState = it.announcementState.copy(
                        announcement = announcement,
                        currentPage = announcementPage,
                        transitionState = transitionState,
                        previousPage = it.announcementState.currentPage
                    ),
                    showLoading = false,
                    showOk = announcement.canShowOk(),
                    showNext = announcement.canShowNext(announcementPage),
                    downloadState = it.downloadState.copy(
                        show = when (announcementPage) {
                            // Example: Back on Details with the list open passes false and closes
                            // it, while setupForAnnouncement passes null and leaves it unchanged.
                            AnnouncementPage.Details -> showAttachments ?: it.downloadState.show
                            else -> false
                        }
                    )
                )
            }
        }
    }

    /**
     * Forward order depends on the acknowledgement type. For Response, Details goes to Responses,
     * Responses goes to Signature, and Signature goes to Responses. Acknowledge goes to Signature
     * from any page. Other types do nothing.
     */
    fun onNextPressed() {
        // Both values are needed; without an announcement the press is ignored.
        val announcement = _viewState.value?.announcementState?.announcement ?: return
        val currentPage = _viewState.value?.announcementState?.currentPage ?: return
        when (announcement.acknowledgementType) {
            AnnouncementAcknowledgementType.Response -> {
                updateExistingAnnouncement(
                    when (currentPage) {
                        AnnouncementPage.Responses -> AnnouncementPage.Signature
                        else -> AnnouncementPage.Responses
                    }
                )
            }
            AnnouncementAcknowledgementType.Acknowledge -> {
                updateExistingAnnouncement(AnnouncementPage.Signature)
            }
            else -> {
            }
        }
    }

    /**
     * Handles only KEYCODE_BACK and returns true to mark it consumed; every other key returns
     * false so the caller can handle it. Back moves one page toward Details. Signature goes to
     * Responses for Response announcements and to Details otherwise; Responses goes to Details. On
     * Details, Back closes an open attachment list first and dismisses only when no list is shown.
     */
    fun onKeyPressed(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val currentPage = _viewState.value?.announcementState?.currentPage
                    ?: AnnouncementPage.Details
                val downloadState = _viewState.value?.downloadState
                    ?: ViewState.DownloadState.initial
                // With no announcement the key is still consumed, but nothing changes.
                val announcement = _viewState.value?.announcementState?.announcement
                    ?: return true
                val newPage = when (currentPage) {
                    AnnouncementPage.Details -> {
                        // Back first closes the attachments list, then dismisses
                        when (downloadState.show) {
                            true -> AnnouncementPage.Details
                            false -> null
                        }
                    }
                    AnnouncementPage.Responses -> AnnouncementPage.Details
                    AnnouncementPage.Signature -> {
                        when (announcement.acknowledgementType) {
                            AnnouncementAcknowledgementType.Response ->
                                AnnouncementPage.Responses
                            else -> AnnouncementPage.Details
                        }
                    }
                }
                // A null page means there is no earlier page, so the screen is dismissed instead.
                // Every page change here passes showAttachments false.
                if (newPage != null) {
                    updateForAnnouncement(announcement, newPage, showAttachments = false)
                } else {
                    dismiss()
                }
                true
            }
            else -> false
        }
    }

    /**
     * With an announcement loaded, Ok submits the acknowledgement, and dismissal happens only
     * after a successful result; with none loaded, Ok just dismisses.
     */
    fun onOkPressed() {
        val announcement = _viewState.value?.announcementState?.announcement
        if (announcement != null) {
            acknowledgeAnnouncement(announcement)
        } else {
            dismiss()
        }
    }

    /**
     * Steps back like the Back key, with three differences. It does nothing when no announcement
     * is loaded. Details, or a null page, dismisses at once even if the attachment list is open.
     * The attachment flag falls to updateForAnnouncement's default.
     */
    fun onBackPressed() {
        val announcement = _viewState.value?.announcementState?.announcement ?: return
        val currentPage = _viewState.value?.announcementState?.currentPage
        val newPage = when (currentPage) {
            AnnouncementPage.Responses -> AnnouncementPage.Details
            AnnouncementPage.Signature -> {
                when (announcement.acknowledgementType) {
                    AnnouncementAcknowledgementType.Response ->
                        AnnouncementPage.Responses
                    else -> AnnouncementPage.Details
                }
            }
            else -> null
        }
        if (newPage != null) {
            updateForAnnouncement(announcement, newPage)
        } else {
            dismiss()
        }
    }

    /**
     * Opens the attachment list on whatever page is current and copies the announcement's
     * attachments into downloadState. A null list becomes empty and null entries are dropped, so
     * the state always holds a non-null List<Attachment>.
     */
    fun onViewAttachments() {
        val announcement = _viewState.value?.announcementState?.announcement ?: return
        if (_viewState.value != null) {
            _viewState.value = _viewState.value?.let {
                it.copy(
                    downloadState = it.downloadState.copy(
                        show = true,
                        attachments = announcement.attachments.orEmpty().filterNotNull()
                    )
                )
            }
        }
    }

    /**
     * Resets only the error message to null and leaves the rest of the state untouched.
     */
    fun onErrorMessageShown() {
        if (_viewState.value != null) {
            _viewState.value = _viewState.value?.let {
                it.copy(
                    errorState = it.errorState.copy(
                        message = null
                    )
                )
            }
        }
    }

    /**
     * The public override widens onCleared from protected. Disposing stops a pending
     * acknowledgement from writing state after the ViewModel is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * The request runs on the io scheduler and its results arrive on main, which matters because
     * LiveData.value may only be set on the main thread. doOnSubscribe turns loading on, and
     * doAfterTerminate turns it off after either outcome.
     */
    private fun acknowledgeAnnouncement(announcement: Announcement) {
        val single = repository.acknowledgeAnnouncement(announcement)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
        val disposable = single
            .doOnSubscribe {
                if (_viewState.value != null) {
                    _viewState.value = _viewState.value?.copy(showLoading = true)
                }
            }
            .doAfterTerminate {
                if (_viewState.value != null) {
                    _viewState.value = _viewState.value?.copy(showLoading = false)
                }
            }
            .subscribeBy(
            {
                // A thrown error goes into errorState, with a fallback text when the throwable has
                // no message. A NetworkStateHandler.Error result instead goes out as a ShowError
                // event.
                if (_viewState.value != null) {
                    _viewState.value = _viewState.value?.let { state ->
                        state.copy(
                            errorState = state.errorState.copy(
                                message = it.message ?: "Something went wrong!"
                            )
                        )
                    }
                }
            },
            {
                // A successful emission can still carry an Error, so the result type is checked;
                // any other NetworkStateHandler subtype is ignored.
                when (it) {
                    is NetworkStateHandler.Success -> {
                        _eventState.value = Event(UiEvent.ShowMessage("Acknowledged!"))
                        // Decrements the pending announcement count, clamped at zero: 3 becomes 2,
                        // and 0 stays 0 instead of becoming -1.
                        dataManager.updatePendingAcknowledgementSummary { summary ->
                            summary.copy(
                                pendingAnnouncements = max(
                                    0,
                                    summary.pendingAnnouncements - 1
                                )
                            )
                        }
                        // Clean-up after success is keyed by announcementId, and the response data
                        // is passed along with it. dismiss comes last, so these updates are issued
                        // before the close request.
                        repository.removeAnnouncementPreferences(announcement.announcementId)
                        repository.onAnnouncementAcknowledged(announcement.announcementId, it.data)
                        dismiss()
                    }
                    is NetworkStateHandler.Error -> {
                        _eventState.value = Event(UiEvent.ShowError(it.error))
                    }
                    else -> {
                    }
                }
            }
        )
        // Registering the subscription here ties its lifetime to the ViewModel.
        compositeDisposable.add(disposable)
    }

    /**
     * Moves to a page while keeping the announcement already shown; it does nothing when no
     * announcement is loaded.
     */
    private fun updateExistingAnnouncement(announcementPage: AnnouncementPage) {
        val announcement = _viewState.value?.announcementState?.announcement ?: return
        updateForAnnouncement(announcement, announcementPage)
    }

    /**
     * Page order in the flow: createTransitionState treats moving toward Signature as forward and
     * moving toward Details as backward.
     */
    enum class AnnouncementPage {
        Details, Responses, Signature
    }

    companion object {
        /** The doAfterTerminate action of acknowledgeAnnouncement, for DispatchingRunnable (2). */
        @JvmStatic
        fun clearLoadingState(viewModel: AnnouncementNavigationViewModel) {
            // Sets showLoading to false on the given instance through its private LiveData, the
            // same write that doAfterTerminate performs in acknowledgeAnnouncement.
            if (viewModel._viewState.value != null) {
                viewModel._viewState.value = viewModel._viewState.value?.copy(showLoading = false)
            }
        }
    }

    /**
     * ShowError carries the NetworkError from an Error result, ShowMessage carries plain text, and
     * Dismiss asks for the screen to close.
     */
    sealed class UiEvent {
        data class ShowError(val networkError: NetworkError) : UiEvent()

        data class ShowMessage(val message: String) : UiEvent()

        object Dismiss : UiEvent()
    }

    /**
     * Represents the data needed for the views
     */
    data class ViewState(
        val announcementState: AnnouncementState = AnnouncementState.initial,
        val errorState: ErrorState = ErrorState.initial,
        val showLoading: Boolean = true,
        val showOk: Boolean = false,
        val showNext: Boolean = false,
        val downloadState: DownloadState = DownloadState.initial
    ) {

        /**
         * message is null when no error is pending.
         */
        data class ErrorState(val message: String? = null) {
            companion object {
                val initial: ErrorState
                    get() = ErrorState()
            }
        }

        /**
         * show controls whether the attachment list is visible; only onViewAttachments fills
         * attachments.
         */
        data class DownloadState(
            val show: Boolean = false,
            val attachments: List<Attachment> = emptyList()
        ) {
            companion object {
                val initial: DownloadState
                    get() = DownloadState()
            }
        }

        /**
         * previousPage stays null until the first updateForAnnouncement call, and afterwards holds
         * the page shown before the latest update.
         */
        data class AnnouncementState(
            val announcement: Announcement? = null,
            val currentPage: AnnouncementPage = AnnouncementPage.Details,
            val transitionState: TransitionState = TransitionState.initial,
            val previousPage: AnnouncementPage? = null
        ) {

            data class TransitionState(
                val enterTransition: Transition? = null,
                val exitTransition: Transition? = null
            ) {
                /**
                 * Left and right directions for the entering and exiting page.
                 */
                enum class Transition {
                    EnterFromLeft, EnterFromRight, ExitToLeft, ExitToRight
                }

                companion object {
                    val initial: TransitionState
                        get() = TransitionState()
                }
            }

            companion object {
                val initial: AnnouncementState
                    get() = AnnouncementState()
            }
        }

        /**
         * Each initial getter builds a fresh default instance on every access.
         */
        companion object {
            val initial: ViewState
                get() = ViewState()
        }
    }

    /**
     * Emits the close request without resetting any view state.
     */
    private fun dismiss() {
        _eventState.value = Event(UiEvent.Dismiss)
    }

    /**
     * Moving forward (toward Signature) enters from the right and exits to the left, and moving
     * backward does the opposite. Example: Details to Responses gives EnterFromRight and
     * ExitToLeft, and Signature to Responses gives EnterFromLeft and ExitToRight. When old and new
     * pages match, both values fall to the else branches and are null.
     */
    private fun createTransitionState(
        oldPage: AnnouncementPage,
        newPage: AnnouncementPage
    ): ViewState.AnnouncementState.TransitionState {
        val enterTransition = when (newPage) {
            AnnouncementPage.Details -> when (oldPage) {
                AnnouncementPage.Responses ->
                    ViewState.AnnouncementState.TransitionState.Transition.EnterFromLeft
                AnnouncementPage.Signature ->
                    ViewState.AnnouncementState.TransitionState.Transition.EnterFromLeft
                else ->
                    null
            }
            AnnouncementPage.Responses -> when (oldPage) {
                AnnouncementPage.Details ->
                    ViewState.AnnouncementState.TransitionState.Transition.EnterFromRight
                AnnouncementPage.Signature ->
                    ViewState.AnnouncementState.TransitionState.Transition.EnterFromLeft
                else ->
                    null
            }
            AnnouncementPage.Signature -> when (oldPage) {
                AnnouncementPage.Details ->
                    ViewState.AnnouncementState.TransitionState.Transition.EnterFromRight
                AnnouncementPage.Responses ->
                    ViewState.AnnouncementState.TransitionState.Transition.EnterFromRight
                else ->
                    null
            }
        }
        val exitTransition = when (newPage) {
            AnnouncementPage.Details -> when (oldPage) {
                AnnouncementPage.Responses ->
                    ViewState.AnnouncementState.TransitionState.Transition.ExitToRight
                AnnouncementPage.Signature ->
                    ViewState.AnnouncementState.TransitionState.Transition.ExitToRight
                else ->
                    null
            }
            AnnouncementPage.Responses -> when (oldPage) {
                AnnouncementPage.Details ->
                    ViewState.AnnouncementState.TransitionState.Transition.ExitToLeft
                AnnouncementPage.Signature ->
                    ViewState.AnnouncementState.TransitionState.Transition.ExitToRight
                else ->
                    null
            }
            AnnouncementPage.Signature -> when (oldPage) {
                AnnouncementPage.Details ->
                    ViewState.AnnouncementState.TransitionState.Transition.ExitToLeft
                AnnouncementPage.Responses ->
                    ViewState.AnnouncementState.TransitionState.Transition.ExitToLeft
                else ->
                    null
            }
        }
        // The enter transition is passed first and the exit transition second, matching the
        // constructor's parameter order.
        return ViewState.AnnouncementState.TransitionState(enterTransition, exitTransition)
    }
}
