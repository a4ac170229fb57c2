/*
 * Shows one announcement: its title, an optional acknowledged subtitle, an HTML body in a web
 * view, and controls for viewing and downloading its attachments. newInstance stores the
 * announcement and the attachments callback in fields, and onCreate hands the announcement to the
 * view model. Clicks go to the view model, which publishes a ViewState. The observer in
 * onViewCreated draws each emission and tells the view model when an error or an attachments
 * request has been handled.
 */
package com.zalnevan.fragments.announcements.details

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import br.com.simplepass.loadingbutton.presentation.State
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.Announcement
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentAnnouncementDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AnnouncementDetailsFragment : Hilt_AnnouncementDetailsFragment() {
	private lateinit var binding : FragmentAnnouncementDetailsBinding

	private val viewModel: AnnouncementDetailsViewModel by viewModels()

	/**
	 * Kept nullable so that the animation helpers do nothing before onViewCreated assigns it.
	 */
	private var downloadButton: CircularProgressButton? = null
	private var onShowAttachments : (() -> Unit)? = null

	/**
	 * Set only by newInstance. These fields are not written to a Bundle, so an instance the system
	 * creates without newInstance keeps them at their defaults, and onCreate then skips
	 * setAnnouncement.
	 */
	private var cachedAnnouncement : Announcement? = null
	private var showAcknowledged = false

	@Inject
	lateinit var  dataManager :  DataManager


	private fun startAnimation() {
		downloadButton?.startAnimation()
	}

	/**
	 * revertAnimation is called only while the button is morphing or showing progress; in any
	 * other state, such as done, the call is skipped.
	 */
	private fun stopAnimation() {
		val loadingStates = listOf(State.MORPHING, State.PROGRESS)
		if (downloadButton?.state in loadingStates) {
			downloadButton?.revertAnimation()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (cachedAnnouncement != null) {
			viewModel.setAnnouncement(cachedAnnouncement)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentAnnouncementDetailsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		downloadButton = binding.btnDownloadAllAttachments.apply { stopAnimation() }

		binding.btnViewAttachments.setOnClickListener {
			viewModel.onViewAttachments()
		}

		binding.btnDownloadAllAttachments.setOnClickListener {
			viewModel.onDownloadAllAttachments()
		}

		val viewState = viewModel.viewState
		// Every emission redraws the whole screen from the full state, so the same values can be
		// applied many times and each step has to be harmless to repeat.
		viewState.observe(viewLifecycleOwner) { it ->

			binding.textPrimary.setText(it.title)
			if (!it.subtitle.isNullOrBlank()) {
				binding.textSecondary.setText(it.subtitle)
			}
			binding.textSecondary.setVisibility(if (it.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE)

			// The body is loaded only when present, with a null base URL; mimeType defaults to
			// text/html and a null encoding is passed through as is.
			it.webViewData.let { webViewData ->
				webViewData.data?.let { data ->
					binding.webView.loadDataWithBaseURL(null,data,webViewData.mimeType,webViewData.encoding,null)
				}
			}

			// Errors are handled only while the fragment is visible; otherwise they stay in the
			// state until a later emission finds it visible. onErrorShown clears the error state
			// before the message or dialog appears, so the next emission does not show the same
			// error again.
			it.errorState.also { errorState ->

				if(this.isVisible) {

					errorState.errorMessage?.let { msg ->
						viewModel.onErrorShown()
						showMessage(msg, MessageType.NEGATIVE)
					}
					errorState.error?.let { err ->
						viewModel.onErrorShown()
						NetworkErrorDialog.Builder()
							.setShowOffline(dataManager.canGoOffline)
							.setNetworkError(err)
							.show(requireContext())
					}

				}
			}

			// The button is made visible first, and only NotReady hides it again; NotReady remains
			// when the announcement has no viewable attachments.
			it.attachmentsState.also { attachmentsState ->
				downloadButton?.setVisibility(View.VISIBLE)

				when(attachmentsState.downloadState) {
					AnnouncementDetailsViewModel.ViewState.DownloadState.NotReady -> {
						downloadButton?.setVisibility(View.GONE)
					}

					AnnouncementDetailsViewModel.ViewState.DownloadState.Download -> {
						stopAnimation()
					}

					AnnouncementDetailsViewModel.ViewState.DownloadState.Downloading -> {
						startAnimation()
					}

					// Needs both a context and the button, so while detached the finished look is
					// not drawn for this emission.
					AnnouncementDetailsViewModel.ViewState.DownloadState.Downloaded -> {
						context?.let { ctx -> downloadButton?.let { button ->
							val loadingPrimaryColor = ContextCompat.getColor(ctx, R.color.ixtetiaMintPrimary)
							val bmp = BitmapFactory.decodeResource(resources, R.drawable.ic_login_loading_check)
							// show the check icon and move the button's state machine to its finished state
							button.doneLoadingAnimation(loadingPrimaryColor, bmp)
						}
						}
					}
				}

				// The attachment section stays hidden until the state carries a non-empty list,
				// which onViewAttachments or the attachments refresh supplies.
				binding.layoutAttachment.setVisibility(if (attachmentsState.attachments.isEmpty()) View.GONE else View.VISIBLE)
				// Runs once per tap: viewAttachments is reset before the callback, so later emissions
				// do not open the attachments again. Nothing happens if no callback was given.
				if (attachmentsState.viewAttachments) { viewModel.onAttachmentsShown(); onShowAttachments?.invoke() }


			}
		}
	}




	companion object {

		/** The view-attachments button's click lambda, for ViewClickDispatcher (17). */
		@JvmStatic
		fun handleViewAttachmentsClick(fragment: AnnouncementDetailsFragment, view: View) = fragment.viewModel.onViewAttachments()

		/**
		 * showAcknowledged defaults to false; onShowAttachments has no default, so every caller
		 * passes it, possibly as null.
		 */
		fun newInstance(
			announcement: Announcement,
			showAcknowledged: Boolean = false,
			onShowAttachments: (() -> Unit)?,
		) : AnnouncementDetailsFragment {

			return AnnouncementDetailsFragment().apply {
				this.cachedAnnouncement = announcement
				this.onShowAttachments = onShowAttachments
				this.showAcknowledged = showAcknowledged
			}
		}


	}

}
