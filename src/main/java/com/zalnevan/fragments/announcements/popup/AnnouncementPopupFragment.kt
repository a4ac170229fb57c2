/*
 * Runs a non-cancellable full-screen dialog that walks the user through an announcement's pages
 * (details, responses, signature) and swaps child fragments in one container as
 * AnnouncementPopupViewModel's state changes. Button clicks and key-up events go to the view
 * model; its viewState LiveData comes back through render, which updates each control and loads
 * the page fragment, while eventState delivers dismiss, error and message events. The container
 * view's tag remembers which page is showing, so a repeated render of the same page doesn't reload
 * it, and the timer view's tag holds the running lockout CountDownTimer. Signatures drawn on the
 * signing page are throttled, written to a cache JPEG and handed to the view model as a file.
 */
package com.zalnevan.fragments.announcements.popup

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixtetia.common.R
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.enterFromLeft
import com.ixtetia.common.extensions.enterFromRight
import com.ixtetia.common.extensions.exitToLeft
import com.ixtetia.common.extensions.exitToRight
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.Announcement
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsFragment
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.AnnouncementPage
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.UiEvent
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.ViewState
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.ViewState.AnnouncementState
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.ViewState.AnnouncementState.TransitionState
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.ViewState.AnnouncementState.TransitionState.Transition
import com.zalnevan.fragments.announcements.responses.AnnouncementResponsesFragment
import com.zalnevan.fragments.announcements.signing.AnnouncementSigningFragment
import com.zalnevan.fragments.attachments.AttachmentsFragment
import com.zalnevan.fragments.databinding.FragmentAnnouncementPopUpBaseFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class AnnouncementPopupFragment : Hilt_AnnouncementPopupFragment() {

    companion object {
        val TAG = "AnnouncementPopupFragment"

        // Bridges for the click listener classes of this package.
        @JvmStatic
        fun handleSkipClick(fragment: AnnouncementPopupFragment, view: View) = fragment.viewModel.onSkipPressed()

        @JvmStatic
        fun handleNextClick(fragment: AnnouncementPopupFragment, view: View) = fragment.viewModel.onNextPressed()

        @JvmStatic
        fun handleOkClick(fragment: AnnouncementPopupFragment, view: View) = fragment.viewModel.onOkPressed()

        @JvmStatic
        fun handleBackClick(fragment: AnnouncementPopupFragment, view: View) = fragment.viewModel.onBackPressed()

        @JvmStatic
        fun handleSignClick(fragment: AnnouncementPopupFragment, view: View) = fragment.viewModel.onSignPressed()

        @JvmStatic
        fun handleDeleteClick(fragment: AnnouncementPopupFragment, view: View) = fragment.onDeletePressed()

        /** The dialog key listener set in onResume, for selection.DialogKeyListener. */
        @JvmStatic
        fun onDialogKey(fragment: AnnouncementPopupFragment, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
            if (event.action == KeyEvent.ACTION_UP) {
                // Only key-up is forwarded, so one press reaches the view model once rather than
                // for both down and up; returning false for other actions lets the dialog handle
                // them as usual.
                fragment.viewModel.onKeyPressed(keyCode)
            } else {
                false
            }

        /**
         * With isCancelable false, back presses and outside touches don't close the dialog; back
         * still reaches the key listener set in onResume, and so the view model, which can end the
         * popup through UiEvent.Dismiss.
         */
        fun newInstance(): AnnouncementPopupFragment {
            return AnnouncementPopupFragment().apply {
                isCancelable = false
            }
        }
    }

    /**
     * Set in onCreateView; every update method reads it, so they run only from the
     * viewLifecycleOwner observers, after the view exists.
     */
    private lateinit var binding: FragmentAnnouncementPopUpBaseFragmentBinding

    private val viewModel: AnnouncementPopupViewModel by viewModels()

    /**
     * Holds one subscription per signing page built by loadSignatureFragment; it is cleared only
     * in onDestroy, so subscriptions outlive the signing fragment and the view that created them.
     */
    private val compositeDisposable = CompositeDisposable()

    @Inject
    lateinit var dataManager: DataManager

    override fun getTheme(): Int {
        return R.style.Theme_Dialog_Fullscreen
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnnouncementPopUpBaseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The view model is notified on every dismissal, including the one started by UiEvent.Dismiss
     * in action.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Installed again on each resume, replacing the previous listener; the view model's
        // Boolean result decides whether the dialog consumes the key.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                viewModel.onKeyPressed(keyCode)
            } else {
                false
            }
        }
    }

    /**
     * Cancels the countdown kept in the timer view's tag so its callbacks stop writing to a view
     * being torn down and stop calling onLockoutPeriodOver.
     */
    override fun onDestroyView() {
        (binding.buttonTimer.tag as? CountDownTimer)?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // clear disposes every signature subscription while leaving the container usable.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonSkip.setOnClickListener {
            viewModel.onSkipPressed()
        }
        binding.buttonBack.setOnClickListener {
            viewModel.onBackPressed()
        }
        binding.buttonNext.setOnClickListener {
            viewModel.onNextPressed()
        }
        binding.buttonSign.setOnClickListener {
            viewModel.onSignPressed()
        }
        binding.buttonOk.setOnClickListener {
            viewModel.onOkPressed()
        }
        binding.buttonDelete.setOnClickListener {
            onDeletePressed()
        }
        // LiveData hands the latest state to a new observer, so a recreated view rebuilds its
        // whole UI from that state.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }

        viewModel.eventState.observe(viewLifecycleOwner) {
            // An event is handled only when consume yields a value, so a replayed event that has
            // already been consumed is skipped.
            it.consume()?.let {
                action(it)
            }
        }
    }

    /**
     * dismiss runs only while the fragment is added; error and message events are dropped, not
     * queued, while the fragment isn't visible.
     */
    private fun action(event: UiEvent) {
        if (event == UiEvent.Dismiss) {
            if (isAdded) {
                dismiss()
            }
        } else if (event is UiEvent.ShowError) {
            if (isVisible) {
                // The offline option is offered only when the data manager reports that the app
                // can go offline.
                val builder = NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(event.networkError)
                builder.show(requireContext())
            }
        } else if (event is UiEvent.ShowMessage) {
            if (isVisible) {
                showMessage(event.message, MessageType.POSITIVE)
            }
        }
    }

    /**
     * The attachments callback goes back to the view model instead of opening anything here; the
     * attachments page appears only when a later state's downloadState asks for it.
     */
    private fun loadDetailsFragment(
        announcement: Announcement, transitionState: TransitionState?
    ) {
        if (isAdded) {
            val newFragment = AnnouncementDetailsFragment.newInstance(announcement) {
                viewModel.onViewAttachments()
            }
            transitionState?.let {
                updateFragmentAnimations(newFragment, it)
            }
            // Goes through replaceFragment, which also skips the commit once the child manager's
            // state is saved; the responses and signature loaders commit directly.
            replaceFragment(newFragment)
        }
    }

    private fun loadResponsesFragment(
        announcement: Announcement, transitionState: TransitionState?
    ) {
        if (isAdded) {
            val newFragment = AnnouncementResponsesFragment.newInstance(announcement, false)
            transitionState?.let {
                updateFragmentAnimations(newFragment, it)
            }

            childFragmentManager.beginTransaction()
                .replace(binding.container.id, newFragment)
                .commit()
        }
    }

    /**
     * Each call builds a new listener with its own subject and subscription, all added to the
     * fragment-wide disposable.
     */
    private fun loadSignatureFragment(
        transitionState: TransitionState?
    ) {
        if (isAdded) {
            val newFragment =
                AnnouncementSigningFragment.newInstance(object : AnnouncementSigningFragment.OnSignedListener {
                    private val signatureSubject = PublishSubject.create<Bitmap>()

                    init {
                        // Throttle incoming signatures and store the accepted one as a temporary JPEG
                        signatureSubject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .throttleFirst(250, TimeUnit.MILLISECONDS)
                            .subscribeBy(defaultErrorHandler(), defaultCompleteHandler()) {
                                // Runs on the main thread after observeOn and is skipped once the
                                // fragment has no context. The file name is fixed, so each
                                // accepted signature overwrites the previous file.
                                context?.let { context ->
                                    val file = File(context.cacheDir, "signature_tmp.jpg")
                                    val stream = BufferedOutputStream(
                                        FileOutputStream(
                                            file
                                        )
                                    )
                                    // JPEG at quality 50; the stream is closed before the view
                                    // model gets the file, so the bytes are written out first.
                                    it.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        50,
                                        stream
                                    )
                                    stream.close()
                                    viewModel.onSigned(file)
                                }
                            }.addTo(compositeDisposable)
                    }

                    override fun onClear() {
                        viewModel.onSignatureClear()
                    }

                    override fun onStartSigning() {
                        viewModel.onSigningSignature()
                    }

                    override fun onSigned(signature: Bitmap) {
                        // Example of the 250 ms throttle: signatures at 0, 100 and 300 ms pass the
                        // first and third; the one at 100 ms falls inside the first window and is
                        // dropped.
                        signatureSubject.onNext(signature)
                    }
                })
            transitionState?.let {
                updateFragmentAnimations(newFragment, it)
            }
            childFragmentManager.beginTransaction()
                .replace(binding.container.id, newFragment)
                .commit()
        }
    }

    /**
     * Clears the pad only when a signing fragment is among the child fragments; on other pages the
     * press does nothing.
     */
    private fun onDeletePressed() {
        if (isVisible) {
            val fragment = childFragmentManager.fragments.filterIsInstance(AnnouncementSigningFragment::class.java).firstOrNull()
            fragment?.let {
                it.clearSignaturePad()
            }
        }
    }

    /**
     * Every field is applied on each emission, page first and attachments last, so an attachments
     * fragment loaded by updateDownloadState replaces the page just loaded rather than the other
     * way round.
     */
    private fun render(viewState: ViewState) {
        updateAnnouncementState(viewState.announcementState, viewState.downloadState.show)
        updateLoading(viewState.showLoading)
        updateSkip(viewState.skipState)
        updateOk(viewState.showOk)
        updateTimer(viewState.timerState)
        updateNext(viewState.showNext)
        updateSign(viewState.showSign)
        updateBack(viewState.showBack)
        updateDelete(viewState.showDelete)
        updateErrorState(viewState.errorState)
        updateDownloadState(viewState.downloadState)
    }

    private fun replaceFragment(fragment: Fragment) {
        // Skipping once state is saved avoids the IllegalStateException that commit throws after
        // onSaveInstanceState; the replacement is then simply lost.
        if (isAdded && !childFragmentManager.isStateSaved)
        childFragmentManager.beginTransaction().replace(binding.container.id, fragment).commit()
    }
    private fun setLockoutPeriod(textView: TextView, seconds: Int) {
        textView.text = seconds.toString()
        (textView.tag as? CountDownTimer)?.cancel()
        // Each call restarts the countdown from the given value; updateTimer calls it only while
        // no timer is running. The previous timer is kept in the view's tag and cancelled first, so
        // only one timer ever updates this view and calls onLockoutPeriodOver.
        textView.tag = object : CountDownTimer((seconds * 1000).toLong(), 1000L) {
            // Counts separately from millisUntilFinished: with seconds = 3 the ticks write 3, 2, 1
            // and the text keeps its last value until onFinish.
            var second = seconds
            override fun onFinish() {
                // The tag is cleared first, so a render that still shows the lockout starts a new
                // timer.
                if (textView.tag === this) textView.tag = null
                viewModel.onLockoutPeriodOver()
            }
            override fun onTick(millisUntilFinished: Long) {
                textView.text = second.toString()
                second--
            }
        }.apply {
            start()
        }
    }
    /**
     * The container's tag holds the page last loaded. Example: tag Details and state Responses
     * gives statesMatch false, so responses load with the state's transition; a later render still
     * on Responses loads nothing.
     */
    private fun updateAnnouncementState(
        announcementState: AnnouncementState, shouldShowDownloads: Boolean
    ) {
        // With no announcement nothing changes, not even the tag or the title.
        if (announcementState.announcement == null) return
        val statesMatch = binding.container.tag == announcementState.currentPage
        val pageToLoad = announcementState.currentPage
        binding.container.tag = announcementState.currentPage

        // Load the appropriate fragment if necessary
        val animations = if (statesMatch) null else announcementState.transitionState
        when {
            // Details is the exception: it reloads on every render, without animation once the tag
            // matches, unless downloads are shown, so an open attachments page isn't replaced by
            // the details page.
            pageToLoad == AnnouncementPage.Details && (!statesMatch || !shouldShowDownloads) -> {
                loadDetailsFragment(
                    announcement = announcementState.announcement!!,
                    transitionState = animations
                )
            }
            !statesMatch && pageToLoad == AnnouncementPage.Responses -> {
                loadResponsesFragment(
                    announcement = announcementState.announcement!!,
                    transitionState = animations
                )
            }
            !statesMatch && pageToLoad == AnnouncementPage.Signature -> {
                loadSignatureFragment(
                    transitionState = animations
                )
            }
        }

        // Update the title
        binding.announcementTitle.text = when(announcementState.currentPage) {
            // The when has no else, so it covers every AnnouncementPage value; a new page value
            // needs a title here.
            AnnouncementPage.Details -> "Announcement"
            AnnouncementPage.Responses -> "Response"
            AnnouncementPage.Signature -> "Signature"
        }
    }
    private fun updateBack(showBack: Boolean) {
        binding.buttonBack.visibility = if (showBack) View.VISIBLE else View.GONE
    }
    private fun updateDelete(showDelete: Boolean) {
        binding.buttonDelete.visibility = if (showDelete) View.VISIBLE else View.GONE
    }
    /**
     * Opens the attachments page once: an existing AttachmentsFragment among the children prevents
     * a second one, and an empty list shows nothing even when show is set. Nothing here removes
     * the fragment when show turns false.
     */
    private fun updateDownloadState(
        downloadState: ViewState.DownloadState
    ) {
        val fragmentManagerSaved = childFragmentManager.isStateSaved
        val showAttachments = downloadState.show && downloadState.attachments.isNotEmpty()
        val attachments = downloadState.attachments

        if (isAdded && !fragmentManagerSaved) {
            val fragment =
                childFragmentManager.fragments.filterIsInstance(AttachmentsFragment::class.java)
                    .firstOrNull()
            if (showAttachments && fragment == null) {
                replaceFragment(AttachmentsFragment.newInstance(attachments, false))
            }
        }
    }
    /**
     * Without a message nothing happens, even when showUIErrorIndicators is set.
     * onErrorMessageShown is called only after the message is displayed, so a message that arrives
     * while the fragment is hidden stays in the state for a later render.
     */
    private fun updateErrorState(errorState: ViewState.ErrorState) {
        val message = errorState.message ?: return
        if (isVisible) {
            showMessage(message, MessageType.NEGATIVE).also {
                viewModel.onErrorMessageShown()
            }
        }
        if (errorState.showUIErrorIndicators && isAdded) {
            val responsesFragment =
                childFragmentManager.fragments.filterIsInstance(AnnouncementResponsesFragment::class.java)
                    .firstOrNull() ?: return
            // The indicators apply only when a responses fragment is a child; otherwise the method
            // returns without doing anything.
            responsesFragment.showUiErrorIndicators()
        }
    }
    /**
     * The new fragment only enters and the outgoing one only exits. Each unused slot is set to
     * null so a transition left from an earlier page change doesn't replay. Example:
     * EnterFromRight with ExitToLeft slides the new page in from the right while the first child
     * fragment leaves to the left.
     */
    private fun updateFragmentAnimations(
        newFragment: Fragment, transitionState: TransitionState
    ) {
        newFragment.exitTransition = null
        when (transitionState.enterTransition) {
            Transition.EnterFromLeft -> newFragment.enterFromLeft()
            Transition.EnterFromRight -> newFragment.enterFromRight()
            else -> newFragment.enterTransition = null
        }
        if (isAdded) {
            val oldFragment = childFragmentManager.fragments.firstOrNull()
            if (oldFragment != null) {
                oldFragment.enterTransition = null
                when (transitionState.exitTransition) {
                    Transition.ExitToLeft -> oldFragment.exitToLeft()
                    Transition.ExitToRight -> oldFragment.exitToRight()
                    else -> oldFragment.exitTransition = null
                }
            }
        }
    }
    private fun updateLoading(showLoading: Boolean) {
        binding.progressBar.visibility = if (showLoading) View.VISIBLE else View.GONE
    }
    private fun updateNext(showNext: Boolean) {
        binding.buttonNext.visibility = if (showNext) View.VISIBLE else View.GONE
    }
    private fun updateOk(showOk: Boolean) {
        binding.buttonOk.visibility = if (showOk) View.VISIBLE else View.GONE
    }
    private fun updateSign(showSign: Boolean) {
        binding.buttonSign.visibility = if (showSign) View.VISIBLE else View.GONE
    }
    /**
     * The text is set only while the button is shown; a hidden button keeps its last text.
     */
    private fun updateSkip(skipState: ViewState.SkipState) {
        val skipButton = binding.buttonSkip
        if (skipState.showSkip) {
            binding.buttonSkip.text = skipState.displayText
            skipButton.visibility = View.VISIBLE
        } else {
            skipButton.visibility = View.GONE
        }
    }
    /**
     * A null tag means no countdown is running, so repeated renders with showTimer true don't
     * restart it, and secondsLeft is read only when a new timer starts. Hiding the view doesn't
     * cancel a running timer.
     */
    private fun updateTimer(timerState: ViewState.TimerState) {
        val timerTextView = binding.buttonTimer
        if (timerState.showTimer) {
            if (timerTextView.tag == null) setLockoutPeriod(binding.buttonTimer, timerState.secondsLeft)
            timerTextView.visibility = View.VISIBLE
        } else {
            timerTextView.visibility = View.GONE
        }
    }
}
