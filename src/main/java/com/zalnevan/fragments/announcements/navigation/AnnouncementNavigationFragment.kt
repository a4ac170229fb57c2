/*
 * Shows one announcement in a full-screen dialog that steps between a details page, a responses
 * page and a signature page inside one container, where an attachments list can take the place of
 * the details page. The announcement comes in through the arguments bundle and is handed to the
 * view model in onCreate. The back, next and OK buttons and key releases are all forwarded to the
 * view model, which answers with a view state that render applies in a fixed order, and with
 * one-shot events that action handles once each. Child pages are swapped with replace commits, and
 * the container's tag remembers which page was last loaded.
 */
package com.zalnevan.fragments.announcements.navigation

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.ixtetia.common.R
import com.ixtetia.common.extensions.enterFromLeft
import com.ixtetia.common.extensions.enterFromRight
import com.ixtetia.common.extensions.exitToLeft
import com.ixtetia.common.extensions.exitToRight
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.Announcement
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsFragment
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.AnnouncementPage
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.UiEvent
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.ViewState
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.ViewState.AnnouncementState
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.ViewState.AnnouncementState.TransitionState
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.ViewState.DownloadState
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.ViewState.ErrorState
import com.zalnevan.fragments.announcements.responses.AnnouncementResponsesFragment
import com.zalnevan.fragments.announcements.signing.AnnouncementSigningFragment
import com.zalnevan.fragments.attachments.AttachmentsFragment
import com.zalnevan.fragments.databinding.FragmentAnnouncementNavigationBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects dataManager into this class before onCreate runs, so the field can be read in any
 * callback after that.
 */
@AndroidEntryPoint
class AnnouncementNavigationFragment : Hilt_AnnouncementNavigationFragment() {

    /**
     * Read only when building the network error dialog, to decide whether it offers an offline
     * option.
     */
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Scoped to this fragment, so the view model and its state survive configuration changes while
     * the binding and view do not.
     */
    private val viewModel: AnnouncementNavigationViewModel by viewModels()

    /**
     * Set in onCreateView; the click listeners, render and the load helpers all touch it, so none
     * of them may run before the view exists.
     */
    private lateinit var binding: FragmentAnnouncementNavigationBaseBinding

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved state is checked first and the arguments second, so a recreated fragment still
        // finds the announcement; a null result from both ends the dialog.
        val announcement = savedInstanceState?.getParcelable<Announcement>(ANNOUNCEMENT)
            ?: arguments?.getParcelable<Announcement>(ANNOUNCEMENT)
        if (announcement == null) {
            // With no announcement the view model is never set up, so the dialog closes at once
            // instead of rendering empty state.
            dismiss()
            return
        }
        viewModel.setupForAnnouncement(announcement)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value is copied from the arguments, not from the incoming saved state, so this key
        // only ever holds the announcement this fragment was created with.
        outState.putParcelable(ANNOUNCEMENT, arguments?.getParcelable(ANNOUNCEMENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonBack.setOnClickListener { viewModel.onBackPressed() }
        binding.buttonNext.setOnClickListener { viewModel.onNextPressed() }
        binding.buttonOk.setOnClickListener { viewModel.onOkPressed() }
        // Both observers are tied to the view's lifecycle, so updates stop when the view is
        // destroyed and the latest state is replayed when a new view is created.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        // consume() yields the event only the first time, so an event already handled is not run
        // again when the observer re-attaches after a view rebuild.
        viewModel.eventState.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { action(it) }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Create View
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAnnouncementNavigationBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is set in onResume because the dialog exists by then.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                // On key-up, the view model's Boolean return decides whether the key counts as
                // handled.
                viewModel.onKeyPressed(keyCode)
            } else {
                // Key-down events are never claimed, so the dialog's default handling still sees
                // them.
                false
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Action
    ///////////////////////////////////////////////////////////////////////////

    private fun action(event: UiEvent) {
        when {
            event == UiEvent.Dismiss -> {
                // The isAdded check keeps a late Dismiss event from calling dismiss on a fragment
                // already removed from its manager.
                if (isAdded) dismiss()
            }
            event is UiEvent.ShowError -> {
                // Errors and messages are shown only while the fragment is visible and are
                // otherwise dropped, since the event has already been consumed.
                if (isVisible) {
                    NetworkErrorDialog.Builder()
                        .setShowOffline(dataManager.canGoOffline)
                        .setNetworkError(event.networkError)
                        .show(requireContext())
                }
            }
            event is UiEvent.ShowMessage -> {
                if (isVisible) showMessage(event.message, MessageType.POSITIVE)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Render
    ///////////////////////////////////////////////////////////////////////////

    private fun render(viewState: ViewState) {
        // The announcement page is rendered first and is given the download flag, because on the
        // details page that flag decides whether the details fragment is reloaded or left behind
        // the attachments list.
        updateAnnouncementState(viewState.announcementState, viewState.downloadState.show)
        updateLoading(viewState.showLoading)
        updateOk(viewState.showOk)
        updateNext(viewState.showNext)
        updateErrorState(viewState.errorState)
        updateDownloadState(viewState.downloadState)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Download State
    ///////////////////////////////////////////////////////////////////////////

    private fun updateDownloadState(downloadState: DownloadState) {
        val isSaved = childFragmentManager.isStateSaved
        val show = downloadState.show && downloadState.attachments.isNotEmpty()
        val attachments = downloadState.attachments
        // Returning while the child manager's state is saved avoids a commit that would throw
        // after onSaveInstanceState.
        if (!isAdded || isSaved) {
            return
        }
        // The last attachments fragment in the child manager, if any, tells whether the list is
        // already on screen.
        val currentFragment = childFragmentManager.fragments.filterIsInstance(AttachmentsFragment::class.java).lastOrNull()
        // The list is added only when show is set, the attachment list is non-empty and no
        // attachments fragment exists, so repeated renders with the same state do not stack
        // copies.
        if (show && currentFragment == null) {
            replaceFragment(AttachmentsFragment.newInstance(attachments, false))
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Error State
    ///////////////////////////////////////////////////////////////////////////

    private fun updateErrorState(errorState: ErrorState) {
        // A null message means nothing to show.
        val errorMessage = errorState.message ?: return
        if (isVisible) {
            showMessage(errorMessage, MessageType.NEGATIVE)
            // The view model is told only after the message is shown, so an error that arrives
            // while the fragment is hidden stays in the state until a later render can show it.
            viewModel.onErrorMessageShown()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Loading
    ///////////////////////////////////////////////////////////////////////////

    private fun updateLoading(showLoading: Boolean) {
        binding.progressBar.isVisible = showLoading
    }

    ///////////////////////////////////////////////////////////////////////////
    // OK
    ///////////////////////////////////////////////////////////////////////////

    private fun updateOk(showOk: Boolean) {
        binding.buttonOk.isVisible = showOk
    }

    ///////////////////////////////////////////////////////////////////////////
    // Next
    ///////////////////////////////////////////////////////////////////////////

    private fun updateNext(showNext: Boolean) {
        binding.buttonNext.isVisible = showNext
    }

    ///////////////////////////////////////////////////////////////////////////
    // Announcement State
    ///////////////////////////////////////////////////////////////////////////

    private fun updateAnnouncementState(announcementState: AnnouncementState, shouldShowDownloads: Boolean) {
        val announcement = announcementState.announcement ?: return
        // The tag holds the page loaded by the previous render, so this is true when the page has
        // not changed; after the view is rebuilt the tag is empty and the first render loads the
        // page.
        val isInitialPage = binding.container.tag == announcementState.currentPage
        val currentPage = announcementState.currentPage
        binding.container.tag = announcementState.currentPage
        // For example, tag Details and page Details with downloads shown skips the reload and
        // leaves the attachments list in place; the same page with downloads hidden reloads
        // details; tag Details and page Responses loads responses once, and later renders on
        // Responses do nothing.
        if (currentPage == AnnouncementPage.Details && (!isInitialPage || !shouldShowDownloads)) {
            loadDetailsFragment(announcement, announcementState.transitionState)
        } else if (!isInitialPage && currentPage == AnnouncementPage.Responses) {
            loadResponsesFragment(announcement, announcementState.transitionState)
        } else if (!isInitialPage && currentPage == AnnouncementPage.Signature) {
            loadSignatureFragment(announcement, announcementState.transitionState)
        }
        // The title is set on every render, even when no page fragment changes.
        binding.announcementTitle.text = when (announcementState.currentPage) {
            AnnouncementPage.Details -> "Announcement"
            AnnouncementPage.Responses -> "Response"
            AnnouncementPage.Signature -> "Signature"
        }
    }

    private fun loadDetailsFragment(announcement: Announcement, transitionState: TransitionState) {
        if (!isAdded) return
        // The callback sends attachment requests from the details page back to the view model.
        val newFragment = AnnouncementDetailsFragment.newInstance(announcement, true) {
            viewModel.onViewAttachments()
        }
        // Transitions are set before the replace so the outgoing page found in
        // updateFragmentAnimations is still the one on screen.
        updateFragmentAnimations(newFragment, transitionState)
        replaceFragment(newFragment)
    }

    private fun loadResponsesFragment(announcement: Announcement, transitionState: TransitionState) {
        if (!isAdded) return
        val newFragment = AnnouncementResponsesFragment.newInstance(announcement, true)
        updateFragmentAnimations(newFragment, transitionState)
        // This commit goes straight to the child manager rather than through replaceFragment.
        childFragmentManager.commit {
            replace(binding.container.id, newFragment)
        }
    }

    private fun loadSignatureFragment(announcement: Announcement, transitionState: TransitionState) {
        if (!isVisible) return
        // The signature page starts from any signature data already on the announcement's
        // acknowledgement, or null when there is none.
        val signatureData = announcement.acknowledgement?.signatureData
        val newFragment = AnnouncementSigningFragment.newInstance(signatureData = signatureData)
        updateFragmentAnimations(newFragment, transitionState)
        childFragmentManager.commit {
            replace(binding.container.id, newFragment)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helpers
    ///////////////////////////////////////////////////////////////////////////

    private fun replaceFragment(fragment: Fragment) {
        // The same guard as in updateDownloadState: no commit once the fragment is detached or its
        // child state is saved.
        if (!isAdded || childFragmentManager.isStateSaved) {
            return
        }
        childFragmentManager.commit {
            replace(binding.container.id, fragment)
        }
    }

    private fun updateFragmentAnimations(newFragment: Fragment, transitionState: TransitionState) {
        // The incoming page only animates in, so its exit transition is cleared here.
        newFragment.exitTransition = null
        when (transitionState.enterTransition) {
            TransitionState.Transition.EnterFromLeft -> newFragment.enterFromLeft()
            TransitionState.Transition.EnterFromRight -> newFragment.enterFromRight()
            else -> newFragment.enterTransition = null
        }
        if (isAdded) {
            // The last child fragment is taken as the page being replaced; with no child yet, only
            // the new page's transitions are set.
            val oldFragment = childFragmentManager.fragments.lastOrNull()
            if (oldFragment != null) {
                // The outgoing page only animates out, so its enter transition is cleared.
                oldFragment.enterTransition = null
                when (transitionState.exitTransition) {
                    TransitionState.Transition.ExitToLeft -> oldFragment.exitToLeft()
                    TransitionState.Transition.ExitToRight -> oldFragment.exitToRight()
                    else -> oldFragment.exitTransition = null
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fragment Interface
    ///////////////////////////////////////////////////////////////////////////

    override fun getTheme(): Int {
        // Every instance of this dialog uses the full-screen dialog style.
        return R.style.Theme_Dialog_Fullscreen
    }

    ///////////////////////////////////////////////////////////////////////////
    // Companion
    ///////////////////////////////////////////////////////////////////////////

    companion object {

        /**
         * One key serves both the arguments bundle and the saved instance state.
         */
        private const val ANNOUNCEMENT = "announcement"

        // Bridges for NavigationClickListener: the back and next buttons.
        @JvmStatic
        fun handleBackClick(fragment: AnnouncementNavigationFragment, view: View) = fragment.viewModel.onBackPressed()

        /**
         * Does the same as the next button's listener in onViewCreated; the view argument is not
         * read.
         */
        @JvmStatic
        fun handleNextClick(fragment: AnnouncementNavigationFragment, view: View) = fragment.viewModel.onNextPressed()

        /** The OK button's click lambda, for ViewClickDispatcher (18). */
        @JvmStatic
        fun handleOkClick(fragment: AnnouncementNavigationFragment, view: View) = fragment.viewModel.onOkPressed()

        /** The dialog key listener set in onResume, for selection.DialogKeyListener. */
        @JvmStatic
        fun onDialogKey(fragment: AnnouncementNavigationFragment, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
            if (event.action == KeyEvent.ACTION_UP) {
                // Matches the listener set in onResume: key-up events go to the view model and its
                // answer is returned.
                fragment.viewModel.onKeyPressed(keyCode)
            } else {
                // Key-down events are reported as not handled.
                false
            }

        /**
         * The simple class name, so callers can find this dialog in a fragment manager by tag.
         */
        val TAG = AnnouncementNavigationFragment::class.java.simpleName

        /**
         * The announcement is passed through the arguments bundle, which onCreate and
         * onSaveInstanceState both read back under the same key.
         */
        fun newInstance(announcement: Announcement): AnnouncementNavigationFragment {
            return AnnouncementNavigationFragment().apply {
                arguments = bundleOf(ANNOUNCEMENT to announcement)
            }
        }
    }
}
