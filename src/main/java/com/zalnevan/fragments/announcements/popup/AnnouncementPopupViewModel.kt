/*
 * Drives the announcement popup: at creation it loads the first unacknowledged announcement from
 * the repository and leads the user through up to three pages, Details, Responses and Signature,
 * before it submits an acknowledgement. Most public handlers read the current ViewState, choose
 * the next page or an error, and publish a new copy through viewState, while dismiss, message and
 * error notices go out once each through eventState. updateForAnnouncement recomputes the page,
 * transition, buttons, timer, skip text and attachment panel in one pass from the Announcement
 * helpers and repository lookups. A drawn signature is cached as Base64 and attached to the
 * acknowledgement, whose request runs on the io scheduler. After a successful acknowledgement or a
 * skip, the next pending announcement is shown, or the popup is dismissed when none remains.
 */
package com.zalnevan.fragments.announcements.popup

import android.view.KeyEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.getBase64
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.Announcement
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AcknowledgementDto
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.ViewState.AnnouncementState.TransitionState
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.ViewState.AnnouncementState.TransitionState.Transition
import com.zalnevan.fragments.utils.AnnouncementHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class AnnouncementPopupViewModel @Inject constructor(
    private val schedulerProvider: BaseSchedulerProvider,
    private val announcementPopupRepository: AnnouncementPopupRepository,
    private val announcementHandler: AnnouncementHandler
) : ViewModel() {

    /**
     * The pages in forward order; createTransitionState uses this order to pick the slide
     * direction.
     */
    enum class AnnouncementPage { Details, Responses, Signature }

    /**
     * Starts from ViewState.initial, whose showLoading is true, so the loading indicator stays on
     * until the first announcement is applied. The LiveData is created with a value, so the
     * `_viewState.value?.let` guards below skip an update only if the value was later set to null.
     */
    private val _viewState = MutableLiveData(ViewState.initial)
    val viewState: LiveData<ViewState> = _viewState
    /**
     * Has no initial value, so observers receive nothing until the first dismiss, message or error
     * is posted.
     */
    private val _eventState = MutableLiveData<Event<UiEvent>>()
    val eventState: LiveData<Event<UiEvent>> = _eventState

    /**
     * Collects each acknowledgement subscription so onCleared can dispose all of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Runs after _viewState, _eventState and compositeDisposable are initialised above, which it
     * needs because it writes to them. The signingSignature and cachedSignatureData initialisers
     * further down run after this block, so any value given to them here would be reset. With no
     * unacknowledged announcement the popup is dismissed at once and the state stays at its
     * initial loading value.
     */
    init {
        announcementPopupRepository.getUnacknowledgedAnnouncement()
            ?.updateForAnnouncement()
            ?: dismiss()
    }

    /**
     * Submits the acknowledgement and, on success, moves on to the next pending announcement. When
     * a signature is required, the cached pair is first copied onto the announcement's own
     * acknowledgement object so that it travels with the request. If acknowledgement is null it
     * stays null, and if no signature was cached both fields become null.
     */
    private fun acknowledgeAnnouncement(announcement: Announcement) {
        if (announcement.requireAcknowledgement) {
            announcement.acknowledgement = announcement.acknowledgement?.copy(
                signatureName = cachedSignatureData?.first,
                signatureData = cachedSignatureData?.second
            )
        }
        // Work runs on the io scheduler and results arrive on main, where LiveData.value may be
        // set. doOnSubscribe turns loading on when the request starts, and doFinally turns it off
        // after success, error or disposal. A thrown error becomes an errorState message, with
        // "Something went wrong!" when it has none. A NetworkStateHandler.Error result becomes a
        // ShowError event, and any other result is ignored.
        announcementPopupRepository.acknowledgeAnnouncement(announcement)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe {
                _viewState.value?.let { state -> _viewState.value = state.copy(showLoading = true) }
            }
            .doFinally {
                _viewState.value?.let { state -> _viewState.value = state.copy(showLoading = false) }
            }
            .subscribeBy(
                onError = { error ->
                    _viewState.value?.let { state ->
                        _viewState.value = state.copy(
                            errorState = state.errorState.copy(
                                message = error.message ?: "Something went wrong!",
                                showUIErrorIndicators = false
                            )
                        )
                    }
                },
                onSuccess = { result: NetworkStateHandler<AcknowledgementDto> ->
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            _eventState.value = Event(UiEvent.ShowMessage(message = "Acknowledged!"))
                            // The cache entry is removed and the signature fields are reset before
                            // loadNextAnnouncement. The next lookup therefore runs without the
                            // acknowledged announcement cached, and the next Signature page starts
                            // with no previous drawing.
                            announcementPopupRepository.removeAnnouncementFromCache(announcementId = announcement.announcementId)
                            announcementPopupRepository.onAnnouncementAcknowledged(data = result.data)
                            signingSignature = false
                            cachedSignatureData = null
                            loadNextAnnouncement()
                        }
                        is NetworkStateHandler.Error -> _eventState.value = Event(UiEvent.ShowError(result.error))
                        else -> Unit
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    // Moving forward slides pages in from the right; moving back slides them in from the left.
    private fun createTransitionState(
        oldPage: AnnouncementPage,
        newPage: AnnouncementPage
    ): TransitionState {
        // Worked cases: Details to Responses gives EnterFromRight and ExitToLeft, and Signature to
        // Responses gives EnterFromLeft and ExitToRight. Any page to itself gives null for both,
        // so the page is redrawn without animation; Signature to Signature after onSignatureClear
        // is an example. The when over the enum is exhaustive, so both vals are assigned on every
        // path.
        val enterTransition: Transition?
        val exitTransition: Transition?

        when (newPage) {
            AnnouncementPage.Details -> {
                when (oldPage) {
                    AnnouncementPage.Responses, AnnouncementPage.Signature -> {
                        enterTransition = Transition.EnterFromLeft
                        exitTransition = Transition.ExitToRight
                    }
                    else -> {
                        enterTransition = null
                        exitTransition = null
                    }
                }
            }
            AnnouncementPage.Responses -> {
                when (oldPage) {
                    AnnouncementPage.Details -> {
                        enterTransition = Transition.EnterFromRight
                        exitTransition = Transition.ExitToLeft
                    }
                    AnnouncementPage.Signature -> {
                        enterTransition = Transition.EnterFromLeft
                        exitTransition = Transition.ExitToRight
                    }
                    else -> {
                        enterTransition = null
                        exitTransition = null
                    }
                }
            }
            AnnouncementPage.Signature -> {
                when (oldPage) {
                    AnnouncementPage.Details, AnnouncementPage.Responses -> {
                        enterTransition = Transition.EnterFromRight
                        exitTransition = Transition.ExitToLeft
                    }
                    else -> {
                        enterTransition = null
                        exitTransition = null
                    }
                }
            }
        }

        return TransitionState(
            enterTransition = enterTransition,
            exitTransition = exitTransition
        )
    }

    /**
     * Emits only the Dismiss event; announcementHandler is informed separately through onDismiss.
     */
    private fun dismiss() {
        _eventState.value = Event(UiEvent.Dismiss)
    }

    /**
     * Uses the same lookup as init, after a successful acknowledgement and after a skip.
     */
    private fun loadNextAnnouncement() {
        announcementPopupRepository.getUnacknowledgedAnnouncement()
            ?.updateForAnnouncement()
            ?: dismiss()
    }

    /**
     * Moves to Signature only when the announcement has no attachments or its files were already
     * downloaded. Otherwise it shows "Files require downloading" without marking fields, and the
     * page stays. A null or empty attachment list passes the first check without asking the
     * repository.
     */
    private fun onSignPressedForAcknowledgement(announcement: Announcement) {
        when {
            announcement.attachments.isNullOrEmpty() -> updateExistingAnnouncement(AnnouncementPage.Signature)
            announcementPopupRepository.wasAnnouncementFilesDownloaded(announcement.announcementId) -> updateExistingAnnouncement(AnnouncementPage.Signature)
            else -> _viewState.value?.let { state ->
                _viewState.value = state.copy(
                    errorState = state.errorState.copy(
                        message = "Files require downloading",
                        showUIErrorIndicators = false
                    )
                )
            }
        }
    }

    /**
     * Re-renders the announcement already in view state on the given page; does nothing when no
     * announcement is loaded.
     */
    private fun updateExistingAnnouncement(
        announcementPage: AnnouncementPage
    ) {
        _viewState.value?.announcementState?.announcement
            ?.updateForAnnouncement(announcementPage = announcementPage)
    }

    /**
     * Rebuilds the whole view state for this announcement on the given page. The announcement is
     * stored as viewed before the first-viewed lookup runs, and the current time is the fallback
     * when that lookup returns null. The old currentPage becomes previousPage and, with the new
     * page, picks the transition. The skip text reads "Skip" when another announcement is waiting
     * and "Dismiss" otherwise. Timer, Ok, Next and Sign visibility come from the Announcement's
     * own helpers, fed with the first-viewed date.
     */
    private fun Announcement.updateForAnnouncement(
        announcementPage: AnnouncementPage = AnnouncementPage.Details,
        showAttachments: Boolean? = null
    ) {
        announcementPopupRepository.storeAnnouncementAsViewedIfNotAlreadyStored(announcementId = this@updateForAnnouncement.announcementId)
        val hasAnotherAnnouncementToAcknowledge = announcementPopupRepository.hasAnotherAnnouncementToAcknowledge()
        val firstViewed = announcementPopupRepository.whenWasAnnouncementFirstViewed(announcementId = this@updateForAnnouncement.announcementId) ?: Date()
        _viewState.value?.let { state ->
            _viewState.value = state.copy(
                announcementState = state.announcementState.copy(
                    announcement = this@updateForAnnouncement,
                    currentPage = announcementPage,
                    transitionState = createTransitionState(
                        oldPage = state.announcementState.currentPage,
                        newPage = announcementPage
                    ),
                    previousPage = state.announcementState.currentPage
                ),
                skipState = state.skipState.copy(
                    showSkip = this@updateForAnnouncement.canShowSkip,
                    displayText = when (hasAnotherAnnouncementToAcknowledge) {
                        true -> "Skip"
                        else -> "Dismiss"
                    }
                ),
                timerState = state.timerState.copy(
                    showTimer = this@updateForAnnouncement.canShowTimer(
                        announcementPage = announcementPage,
                        announcementFirstViewed = firstViewed
                    ),
                    secondsLeft = this@updateForAnnouncement.remainingPeriodOnTimer(
                        announcementFirstViewed = firstViewed
                    )
                ),
                showLoading = false,
                showOk = this@updateForAnnouncement.canShowOk(
                    hasAnotherAnnouncementToAcknowledge = hasAnotherAnnouncementToAcknowledge,
                    announcementPage = announcementPage
                ),
                showNext = this@updateForAnnouncement.canShowNext(
                    hasAnotherAnnouncementToAcknowledge = hasAnotherAnnouncementToAcknowledge,
                    announcementPage = announcementPage,
                    announcementFirstViewed = firstViewed
                ),
                showSign = this@updateForAnnouncement.canShowSign(
                    announcementPage = announcementPage,
                    announcementFirstViewed = firstViewed
                ),
                showBack = announcementPage != AnnouncementPage.Details,
                showDelete = announcementPage == AnnouncementPage.Signature,
                downloadState = state.downloadState.copy(
                    show = when (announcementPage) {
                        // The attachment panel can be open only on Details. There a null
                        // showAttachments keeps its current visibility, and any other page closes
                        // it. For example, onLockoutPeriodOver passes no flag, so an open panel
                        // stays open, while Back on Details in onKeyPressed passes false and
                        // closes it.
                        AnnouncementPage.Details -> showAttachments ?: state.downloadState.show
                        else -> false
                    }
                )
            )
        }
    }

    /**
     * Steps back one page. Signature returns to Responses for Response-type announcements and to
     * Details otherwise, and Responses or Details go to Details. Leaving Signature drops the
     * cached signature. Unlike onKeyPressed it passes no showAttachments, so on Details the
     * attachment panel keeps its state.
     */
    fun onBackPressed() {
        when (val announcement = _viewState.value?.announcementState?.announcement) {
            is Announcement -> {
                val currentPage = _viewState.value?.announcementState?.currentPage
                if (currentPage == AnnouncementPage.Signature) {
                    cachedSignatureData = null
                }
                announcement.updateForAnnouncement(
                    announcementPage = when (currentPage) {
                        AnnouncementPage.Signature -> when (announcement.acknowledgementType) {
                            AnnouncementAcknowledgementType.Response -> AnnouncementPage.Responses
                            else -> AnnouncementPage.Details
                        }
                        else -> AnnouncementPage.Details
                    }
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops in-flight acknowledgement callbacks from writing to the LiveData after
        // the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    /**
     * Forwards the dialog's dismissal to announcementHandler; unlike dismiss, it emits no event.
     */
    fun onDismiss() {
        announcementHandler.onDialogDismiss()
    }

    /**
     * Clears only the message, so later state copies carry none; showUIErrorIndicators keeps its
     * value.
     */
    fun onErrorMessageShown() {
        _viewState.value?.let { state ->
            _viewState.value = state.copy(
                errorState = state.errorState.copy(message = null)
            )
        }
    }

    /**
     * Returns true only for Back, which it handles on every page, even when nothing changes; every
     * other key returns false. On Details with the attachment panel open, Back closes the panel,
     * and with the panel closed it does nothing. Responses goes to Details. Signature drops the
     * cached signature and goes to Responses or Details as in onBackPressed. Each move closes the
     * attachment panel.
     */
    fun onKeyPressed(keyCode: Int): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // These defaults only satisfy typing: with no view state the announcement below is
                // null as well, and nothing changes.
                val currentPage = _viewState.value?.announcementState?.currentPage
                    ?: AnnouncementPage.Details

                val downloadState = _viewState.value?.downloadState ?: ViewState.DownloadState.initial

                when (val announcement = _viewState.value?.announcementState?.announcement) {
                    is Announcement -> when (currentPage) {
                        AnnouncementPage.Details -> when (downloadState.show) {
                            true -> announcement.updateForAnnouncement(
                                announcementPage = AnnouncementPage.Details,
                                showAttachments = false
                            )
                            false -> Unit
                        }
                        AnnouncementPage.Responses -> announcement.updateForAnnouncement(
                            announcementPage = AnnouncementPage.Details,
                            showAttachments = false
                        )
                        AnnouncementPage.Signature -> {
                            cachedSignatureData = null
                            announcement.updateForAnnouncement(
                                announcementPage = when (announcement.acknowledgementType) {
                                    AnnouncementAcknowledgementType.Response -> AnnouncementPage.Responses
                                    else -> AnnouncementPage.Details
                                },
                                showAttachments = false
                            )
                        }
                    }
                    else -> Unit
                }

                return true
            }
        }

        return false
    }

    /**
     * Re-renders on Details so that timer and button visibility, which depend on the first-viewed
     * date, are computed again. It returns to Details from whatever page was showing.
     */
    fun onLockoutPeriodOver() {
        _viewState.value?.announcementState?.announcement?.updateForAnnouncement(
            announcementPage = AnnouncementPage.Details
        )
    }

    /**
     * Advances one page for announcements that need acknowledgement: Details goes to Responses
     * after the file check, and Responses goes to Signature once every question is answered. On
     * Signature it submits. An announcement that needs no acknowledgement is acknowledged at once
     * from any page. Missing answers set showUIErrorIndicators to true, while the file error does
     * not. The final else exists because the page read through ?. is nullable.
     */
    fun onNextPressed() {
        when (val announcement = _viewState.value?.announcementState?.announcement) {
            is Announcement -> when (announcement.requireAcknowledgement) {
                true -> when (_viewState.value?.announcementState?.currentPage) {
                    AnnouncementPage.Details -> {
                        when {
                            announcement.attachments.isNullOrEmpty() -> updateExistingAnnouncement(AnnouncementPage.Responses)
                            announcementPopupRepository.wasAnnouncementFilesDownloaded(announcement.announcementId) -> updateExistingAnnouncement(AnnouncementPage.Responses)
                            else -> _viewState.value?.let { state ->
                                _viewState.value = state.copy(
                                    errorState = state.errorState.copy(
                                        message = "Files require downloading",
                                        showUIErrorIndicators = false
                                    )
                                )
                            }
                        }
                    }
                    AnnouncementPage.Responses -> {
                        when (announcement.allQuestionsAnswered) {
                            true -> updateExistingAnnouncement(AnnouncementPage.Signature)
                            else -> _viewState.value?.let { state ->
                                _viewState.value = state.copy(
                                    errorState = state.errorState.copy(
                                        message = "Response required for all questions",
                                        showUIErrorIndicators = true
                                    )
                                )
                            }
                        }
                    }
                    AnnouncementPage.Signature -> {
                        _viewState.value?.let { state -> _viewState.value = state.copy(showLoading = true) }
                        acknowledgeAnnouncement(announcement)
                    }
                    else -> _viewState.value?.let { state ->
                        _viewState.value = state.copy(
                            errorState = state.errorState.copy(
                                message = "Unknown page Id",
                                showUIErrorIndicators = false
                            )
                        )
                    }
                }
                else -> acknowledgeAnnouncement(announcement)
            }
        }
    }

    /**
     * Acknowledges the displayed announcement regardless of page or requireAcknowledgement; with
     * no announcement loaded it dismisses instead.
     */
    fun onOkPressed() = _viewState.value?.announcementState?.announcement?.let { acknowledgeAnnouncement(it) }
        ?: dismiss()

    /**
     * Routes the Sign button by acknowledgementType. Acknowledge checks the attachments before
     * Signature, and Response checks that every question is answered. Any other type falls back to
     * deprecatedRequireAcknowledgement and shows "Unknown acknowledgement type" when that is
     * false.
     */
    fun onSignPressed() {
        when (val announcement = _viewState.value?.announcementState?.announcement) {
            is Announcement -> when (announcement.acknowledgementType) {
                AnnouncementAcknowledgementType.Acknowledge -> onSignPressedForAcknowledgement(announcement)
                AnnouncementAcknowledgementType.Response -> {
                    when (announcement.allQuestionsAnswered) {
                        true -> updateExistingAnnouncement(AnnouncementPage.Signature)
                        else -> _viewState.value?.let { state ->
                            _viewState.value = state.copy(
                                errorState = state.errorState.copy(
                                    message = "Response required for all questions",
                                    showUIErrorIndicators = true
                                )
                            )
                        }
                    }
                }
                else -> when (announcement.deprecatedRequireAcknowledgement) {
                    true -> onSignPressedForAcknowledgement(announcement)
                    else -> _viewState.value?.let { state ->
                        _viewState.value = state.copy(
                            errorState = state.errorState.copy(
                                message = "Unknown acknowledgement type",
                                showUIErrorIndicators = false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Both signature fields are reset, so the next onSigningSignature call rebuilds the state
     * again and no earlier drawing is sent. Re-rendering Signature on Signature plays no
     * transition.
     */
    fun onSignatureClear() {
        when (val announcement = _viewState.value?.announcementState?.announcement) {
            is Announcement -> {
                signingSignature = false
                cachedSignatureData = null
                announcement.updateForAnnouncement(announcementPage = AnnouncementPage.Signature)
            }
        }
    }

    @Throws(IOException::class)
    fun onSigned(savedSignatureFile: File) {
        // If reading the file throws, the assignment is skipped and the previous cached value
        // stays. The first element is sent as signatureName and the second as signatureData.
        cachedSignatureData = Pair("", savedSignatureFile.getBase64())
    }

    /**
     * While signingSignature is set, repeated calls do no work, so the state is rebuilt once per
     * signing session rather than on every call.
     */
    fun onSigningSignature() {
        when (signingSignature) {
            true -> Unit
            else -> {
                when (val announcement = _viewState.value?.announcementState?.announcement) {
                    is Announcement -> {
                        signingSignature = true
                        announcement.updateForAnnouncement(
                            announcementPage = AnnouncementPage.Signature
                        )
                    }
                }
            }
        }
    }

    /**
     * Marks the cached announcement as skipped through the repository and moves on. When another
     * announcement follows, updateForAnnouncement sets showLoading back to false; with none left
     * only Dismiss is emitted.
     */
    fun onSkipPressed() {
        _viewState.value?.let { state -> _viewState.value = state.copy(showLoading = true) }
        announcementPopupRepository.skipCachedAnnouncement()
        _eventState.value = Event(UiEvent.ShowMessage(message = "Announcement dismissed!"))
        loadNextAnnouncement()
    }

    /**
     * Opens the attachment panel without changing the page. A null attachment list becomes empty
     * and null entries are dropped, so [a, null, b] becomes [a, b].
     */
    fun onViewAttachments() {
        when (val announcement = _viewState.value?.announcementState?.announcement) {
            is Announcement -> {
                _viewState.value?.let { state ->
                    _viewState.value = state.copy(
                        downloadState = state.downloadState.copy(
                            show = true,
                            attachments = (announcement.attachments ?: emptyList()).filterNotNull()
                        )
                    )
                }
            }
        }
    }

    /**
     * This is true from the first stroke until the signature is cleared or acknowledged.
     */
    private var signingSignature: Boolean = false

    /**
     * This is null until onSigned runs. It is reset when leaving the Signature page, clearing
     * the signature or once the announcement is acknowledged.
     */
    private var cachedSignatureData: Pair<String, String>? = null

    /**
     * Snapshot of everything the popup renders; handlers publish a changed copy instead of
     * mutating it. The defaults describe the loading screen: loading on and every button hidden.
     */
    data class ViewState(
        val announcementState: AnnouncementState = AnnouncementState.initial,
        val skipState: SkipState = SkipState.initial,
        val timerState: TimerState = TimerState.initial,
        val errorState: ErrorState = ErrorState.initial,
        val showLoading: Boolean = true,
        val showOk: Boolean = false,
        val showNext: Boolean = false,
        val showSign: Boolean = false,
        val showBack: Boolean = false,
        val showDelete: Boolean = false,
        val downloadState: DownloadState = DownloadState.initial
    ) {
        data class AnnouncementState(
            val announcement: Announcement? = null,
            val currentPage: AnnouncementPage = AnnouncementPage.Details,
            val transitionState: TransitionState = TransitionState.initial,
            val previousPage: AnnouncementPage? = null
        ) {
            /**
             * initial is a getter, so each access builds a new default instance.
             */
            companion object {
                val initial get() = AnnouncementState()
            }

            /**
             * When both values are null, the page is swapped without animation.
             */
            data class TransitionState(
                val enterTransition: Transition? = null,
                val exitTransition: Transition? = null
            ) {
                enum class Transition {
                    EnterFromLeft, EnterFromRight, ExitToLeft, ExitToRight
                }

                companion object {
                    val initial get() = TransitionState()
                }
            }
        }

        /**
         * show controls the attachment panel. attachments is filled by onViewAttachments and
         * carried along by later copies.
         */
        data class DownloadState(
            val show: Boolean = false,
            val attachments: List<Attachment> = emptyList()
        ) {
            companion object {
                val initial get() = DownloadState()
            }
        }

        /**
         * message is cleared by onErrorMessageShown. showUIErrorIndicators is set to true only for
         * unanswered questions.
         */
        data class ErrorState(
            val message: String? = null,
            val showUIErrorIndicators: Boolean = false
        ) {
            companion object {
                val initial get() = ErrorState()
            }
        }

        /**
         * updateForAnnouncement replaces the "Skip" default with "Dismiss" when no other
         * announcement is waiting.
         */
        data class SkipState(
            val showSkip: Boolean = false,
            val displayText: String = "Skip"
        ) {
            companion object {
                val initial get() = SkipState()
            }
        }

        /**
         * secondsLeft comes from remainingPeriodOnTimer, measured from the first-viewed date.
         */
        data class TimerState(
            val showTimer: Boolean = false,
            val secondsLeft: Int = 0
        ) {
            companion object {
                val initial get() = TimerState()
            }
        }

        companion object {
            val initial get() = ViewState()
        }
    }

    companion object {
        /** The doFinally action of acknowledgeAnnouncement, for BankAccountRunnable (3). */
        @JvmStatic
        fun clearLoadingState(viewModel: AnnouncementPopupViewModel) {
            // A companion object can read the private _viewState of the instance passed in, which
            // lets this static function reset the flag; with a null value nothing changes.
            viewModel._viewState.value?.let { state -> viewModel._viewState.value = state.copy(showLoading = false) }
        }
    }

    /**
     * Notices for the view: Dismiss asks it to close, ShowMessage carries text for the user, and
     * ShowError carries the NetworkError from an acknowledgement result.
     */
    sealed class UiEvent {
        object Dismiss : UiEvent()
        data class ShowMessage(val message: String) : UiEvent()
        data class ShowError(val networkError: NetworkError) : UiEvent()
    }
}
