/*
 * Holds the state of the announcement details screen and drives the attachment downloads.
 * setAnnouncement caches the announcement and fills in title, subtitle and body. When the
 * announcement has viewable attachments, it asks DownloadService for their current downloads and
 * maps them to a DownloadState, resuming observation when some are still queued or running.
 * onDownloadAllAttachments streams progress until every attachment completes or one fails, then
 * hands back to that refresh. All state lives in one MutableLiveData of immutable ViewState
 * copies, and the fragment calls onErrorShown and onAttachmentsShown to clear one-shot flags.
 */
package com.zalnevan.fragments.announcements.details

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import spans.append

import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Announcement
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.zalnevan.fragments.ColorResolver
import com.zalnevan.fragments.R
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel.ViewState.DownloadState
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel.ViewState.ErrorState
import com.zalnevan.fragments.attachments.DownloadData
import com.zalnevan.fragments.utils.DownloadService
import com.zalnevan.fragments.utils.PreferencesHelper

import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2rx.RxFetch

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

import timber.log.Timber

@HiltViewModel
internal class AnnouncementDetailsViewModel @Inject constructor(
	private val downloadService: DownloadService,
	private val baseSchedulerProvider: BaseSchedulerProvider,
	private val preferencesHelper: PreferencesHelper,
	private val rxFetch: RxFetch,
	private val colorResolver: ColorResolver
) : ViewModel() {

	/**
	 * Immutable snapshot of the screen. Every change copies the current value, so fields that are
	 * not being changed keep their last values.
	 */
	data class ViewState(
		val title: String = "",
		val subtitle: Spanned? = null,
		val webViewData: WebViewData,
		val errorState: ErrorState,
		val attachmentsState: AttachmentsState
	) {

		data class WebViewData(
			val data: String? = null,
			val mimeType: String = "text/html",
			val encoding: String? = null
		)

		data class ErrorState(
			val errorMessage: String? = null,
			val error: NetworkError? = null
		)

		data class AttachmentsState(
			val downloadState: DownloadState = DownloadState.NotReady,
			val viewAttachments: Boolean = false,
			val attachments: List<Attachment> = emptyList()
		)

		sealed class DownloadState {
			object NotReady : DownloadState()
			object Download : DownloadState()
			object Downloading : DownloadState()
			object Downloaded : DownloadState()
		}

		companion object {
			/**
			 * Because this is a getter, each read builds a fresh default state: empty title, no
			 * subtitle, no body, no error, and NotReady with no attachments.
			 */
			val initial
				get() = ViewState(
					webViewData = WebViewData(),
					errorState = ErrorState(),
					attachmentsState = AttachmentsState()
				)
		}
	}

	private var cachedDownloads = emptyList<DownloadData>()
	private var cachedAnnouncement: Announcement? = null

	private val compositeDisposable = CompositeDisposable()
	/**
	 * Kept apart from compositeDisposable so that finishing a download run clears only the
	 * download subscriptions; onCleared clears both.
	 */
	private val downloadAllDisposable = CompositeDisposable()

	private val _viewState = MutableLiveData(ViewState.initial)
	val viewState: LiveData<ViewState>
		get() = _viewState

	override fun onCleared() {
		super.onCleared()
		compositeDisposable.clear()
		downloadAllDisposable.clear()
	}

	fun onDownloadAllAttachments() {
		// Each call adds a new subscription, and the clear at the end of a run disposes every
		// subscription in the set, including those from earlier calls. If setAnnouncement has not
		// been called first, the list passed in is empty.
		val downloadAllDisposable = downloadService
			.downloadAllAttachments(cachedAnnouncement?.viewableAttachments.orEmpty())
			.subscribeOn(baseSchedulerProvider.io())
			.delaySubscription(100, TimeUnit.MILLISECONDS)
			.observeOn(baseSchedulerProvider.main())
			.doOnSubscribe {
				// Fires as soon as the chain is subscribed, before the 100 ms delay, so the button
				// shows Downloading at once. If the stream errors, its message goes into
				// errorState for the fragment to show, and the state falls back to Download with
				// the attachments list refilled.
				_viewState.value?.let { state ->
					_viewState.value = state.copy(attachmentsState = state.attachmentsState.copy(downloadState = DownloadState.Downloading))
				}
			}
			.subscribeBy(
				onError = {
					_viewState.value?.let { currentState ->
						_viewState.value = currentState.copy(
							errorState = currentState.errorState.copy(
								errorMessage = it.message
							),
							attachmentsState = currentState.attachmentsState.copy(
								downloadState = DownloadState.Download,
								attachments = cachedAnnouncement?.viewableAttachments.orEmpty()
							)
						)
					}
				},
				onComplete = {},
			) { downloadState ->
				val allDownloadsComplete = downloadState.downloads.size == cachedAnnouncement?.viewableAttachments.orEmpty().size &&
					downloadState.downloads.all { it.download?.status == Status.COMPLETED }
				// For example, a run ends when 3 viewable attachments have 3 downloads that are
				// all COMPLETED, or as soon as any single download reports FAILED. With 2 of 3
				// completed, the stream stays open. On a failure, every known download id is
				// deleted from rxFetch before updateAllAttachmentsState rebuilds the state.
				val allDownloadsFailed = downloadState.downloads.any { it.download?.status == Status.FAILED }

				if (allDownloadsComplete || allDownloadsFailed) {
					// Store the downloads
					storeDownloads(downloadState.downloads)

					if (allDownloadsFailed) {
						// A download failed: delete every download from rxFetch
						rxFetch.delete(downloadState.downloads.mapNotNull { download -> download.download?.id })
					}

					// Update attachments state again
					updateAllAttachmentsState()

					// Dispose this subscription
					this@AnnouncementDetailsViewModel.downloadAllDisposable.clear()
				}
			}

		this.downloadAllDisposable.add(downloadAllDisposable)
	}

	/**
	 * The fragment calls this before it shows an error, so both error fields are reset together.
	 */
	fun onErrorShown() {
		_viewState.value?.let {
			_viewState.value = it.copy(errorState = ErrorState())
		}
	}

	/**
	 * Also refreshes the attachments list, so the fragment sees the current viewable attachments
	 * when it reacts to viewAttachments.
	 */
	fun onViewAttachments() {
		_viewState.value?.let {
			_viewState.value = it.copy(
				attachmentsState = it.attachmentsState.copy(
					viewAttachments = true,
					attachments = cachedAnnouncement?.viewableAttachments.orEmpty()
				)
			)
		}
	}

	/**
	 * Resets viewAttachments, so the attachments are opened once per tap.
	 */
	fun onAttachmentsShown() {
		_viewState.value?.let {
			_viewState.value = it.copy(attachmentsState = it.attachmentsState.copy(viewAttachments = false))
		}
	}

	/**
	 * With no viewable attachments, the attachments state keeps its previous value, which is
	 * NotReady for a new view model, and the fragment hides the button. updateViewState runs after
	 * the attachments refresh has been subscribed.
	 */
	fun setAnnouncement(announcement: Announcement?) {
		cachedAnnouncement = announcement
		if (!announcement?.viewableAttachments.isNullOrEmpty()) {
			updateAllAttachmentsState()
		}

		updateViewState()
	}

	/**
	 * Does nothing while no announcement is cached. Otherwise it replaces title, subtitle and body
	 * and clears any pending error, leaving the attachments state untouched; a null title becomes
	 * an empty string.
	 */
	private fun updateViewState() {
		cachedAnnouncement?.let { announcement ->
			_viewState.value?.let {
				_viewState.value = it.copy(
					title = announcement.title.orEmpty(),
					subtitle = announcement.getSubtitleFromAnnouncement(),
					webViewData = ViewState.WebViewData(
						data = announcement.body
					),
					errorState = ErrorState()
				)
			}
		}
	}

	/**
	 * checkFiles is false, so file existence is checked here instead. The stored downloaded flag
	 * for the announcement is removed first and added back only when the result is Downloaded, so
	 * an error or an incomplete set leaves it unset.
	 */
	private fun updateAllAttachmentsState() {
		val cachedAnnouncement = cachedAnnouncement ?: return
		downloadService
			.getDownloadsForAttachments(cachedAnnouncement.viewableAttachments, checkFiles = false)
			.subscribeOn(baseSchedulerProvider.io())
			.observeOn(baseSchedulerProvider.main())
			.doOnSubscribe {
				_viewState.value?.let { state ->
					_viewState.value = state.copy(
						attachmentsState = state.attachmentsState.copy(
							downloadState = DownloadState.Downloading,
							attachments = cachedAnnouncement.viewableAttachments
						)
					)
				}
			}
			.subscribeBy(
				onSuccess = { downloads ->
					// Assume we're not downloaded by default
					preferencesHelper.removeAnnouncementFilesDownloadedId(cachedAnnouncement.announcementId)
					val newDownloadState = if (downloads.all { it.status == Status.COMPLETED }) {
						// Check the downloads actually exist
						if (downloads.all { File(it.file).exists() }) {
							// Asset has been downloaded
							preferencesHelper.addAnnouncementFilesDownloadedId(cachedAnnouncement.announcementId)
							// An empty downloads list passes both all() checks and also lands here
							// as Downloaded.
							DownloadState.Downloaded
						} else {
							// Assume we haven't downloaded
							DownloadState.Download
						}
					} else {
						// If we have any downloads and they all are in the queued/download state, the UI should show "Downloading"
						val downloadingState = downloads
							.filter { it.status != Status.COMPLETED }
							.all { arrayOf(Status.QUEUED, Status.DOWNLOADING).contains(it.status) }
						// Only unfinished downloads are checked. [COMPLETED, QUEUED] gives true
						// and resumes observing through onDownloadAllAttachments, while
						// [COMPLETED, PAUSED] gives false and shows Download. That run calls back
						// into updateAllAttachmentsState when it ends, so the two methods can call
						// each other repeatedly while downloads stay queued or running.
						if (downloadingState) {
							// Observe downloads
							onDownloadAllAttachments()
							DownloadState.Downloading
						} else {
							// Assume we haven't downloaded
							DownloadState.Download
						}
					}

					_viewState.value?.let {
						_viewState.value = it.copy(attachmentsState = it.attachmentsState.copy(downloadState = newDownloadState))
					}
				},
				onError = { throwable ->
					Timber.e(throwable)
					_viewState.value?.let {
						_viewState.value = it.copy(attachmentsState = it.attachmentsState.copy(downloadState = DownloadState.Download))
					}
					preferencesHelper.removeAnnouncementFilesDownloadedId(cachedAnnouncement.announcementId)
				}
			)
			.addTo(compositeDisposable)
	}

	private fun storeDownloads(downloads: List<DownloadData>) {
		cachedDownloads = downloads
	}

	private fun Announcement.getSubtitleFromAnnouncement(): Spanned? {
		// Returns null when there is no acknowledgement date, or when parsing or formatting yields
		// nothing; the fragment then hides the subtitle.
		if (acknowledgement?.acknowledgementDateTime.isNullOrEmpty()) return null

		val ackMessage = acknowledgement?.acknowledgementDateTime
			?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex, fromTimeZone = TimeZone.getTimeZone("UTC"))
			?.let { acknowledgementDate ->
				// UTC calendar for the parsed date (not used further)
				Calendar.getInstance().apply {
					timeZone = TimeZone.getTimeZone("UTC")
					time = acknowledgementDate
				}
				// The date is parsed as UTC and shown as the display date and the display time
				// joined by one space.
				acknowledgementDate.toStringWithFormat(DateFormat.DisplayDateFormat) + " " +
					acknowledgementDate.toStringWithFormat(DateFormat.DisplayTimeFormat)
			}

		return if (!ackMessage.isNullOrEmpty()) {
			buildMessage(
				requireNotNull(ackMessage),
				colorResolver.resolve(R.color.textColorSecondaryInverse)
			)
		} else null
	}

	private fun buildMessage(message: String, color: Int?): Spanned {
		val ssb = SpannableStringBuilder("Acknowledged: ")
		// 14 is the length of "Acknowledged: ", so the bold span covers the whole label, including
		// the colon and the space.
		ssb.setSpan(StyleSpan(Typeface.BOLD), 0, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		// A blank message leaves only the bold label. Otherwise the message is appended in italics
		// and colored only when the resolver returned a color.
		if (message.isNeitherNullNorBlank) {
			if (color == null) {
				ssb.append(message, StyleSpan(Typeface.ITALIC))
			} else {
				ssb.append(message, StyleSpan(Typeface.ITALIC), ForegroundColorSpan(color))
			}
		}
		return ssb
	}
}

/**
 * Every attachment list in the view model is read through this getter, so null entries are dropped
 * before they reach the download service or the view state.
 */
internal val Announcement.viewableAttachments: List<Attachment>
	get() {
		val attachments = this.attachments
		// A null attachments list falls back to an empty list instead of failing.
		return (attachments ?: emptyList()).filterNotNull()
	}
