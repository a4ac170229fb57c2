/*
 * Wraps the announcement calls of WebService as RxJava Singles that emit NetworkStateHandler
 * results, and queues attachment downloads with the Android DownloadManager. Loading and
 * acknowledging both pass the raw call through parseResultFor. They then keep an Error as it is
 * and rewrite a Success: loaded lists become copies, and acknowledgements become an empty
 * Success(Any()). Acknowledging reads preferences.moduleRegion on each call to pick the request,
 * and the NEW_ZEALAND path sends an optional signature as a multipart file. Downloads build one
 * DownloadManager request per attachment through FileInfo, whose URL and auth header come from
 * dataManager.
 */
package com.zalnevan.fragments.utils

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.models.Announcement
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AcknowledgementDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class AnnouncementService @Inject constructor(private val webService: WebService,
                          private val preferences: IPreference,
    private val dataManager: DataManager) {

    /**
     * Success data is replaced by a shallow copy of each announcement, so callers get new
     * instances; an Error passes through untouched.
     */
    fun getAnnouncements(orgId: String, fetchUnread: Boolean): Single<NetworkStateHandler<List<Announcement>>> =
            with(NetworkExtensions) {
                // with makes NetworkExtensions the receiver, which brings its parseResultFor
                // extension into scope for the Single returned by the web call.
                webService.getAnnouncements(orgId, fetchUnread)
                        .parseResultFor(NetworkRequestAction.LOAD, "announcements")
                        .map { handler ->
                            when (handler) {
                                is NetworkStateHandler.Success -> NetworkStateHandler.Success(handler.data.mapAnnouncement)
                                is NetworkStateHandler.Error -> handler
                            }
                        }
            }

    /**
     * The region is read at call time, so a change to preferences.moduleRegion affects the next
     * acknowledgement without rebuilding the service.
     */
    fun postAcknowledgeAnnouncement(
            announcementId: String,
            response: AcknowledgementDto
    ): Single<NetworkStateHandler<Any>> = when (preferences.moduleRegion) {
        ModuleRegion.NEW_ZEALAND -> postAcknowledgeAnnouncementForNewZealand(announcementId, response)
        else ->
            with(NetworkExtensions) {
                // Every region except NEW_ZEALAND sends the whole AcknowledgementDto with the id.
                webService.postAcknowledgeAnnouncement(announcementId, response)
                    .parseResultFor(NetworkRequestAction.ACKNOWLEDGE, "announcement")
                    .map { handler ->
                        when (handler) {
                            is NetworkStateHandler.Success -> NetworkStateHandler.Success(Any())
                            is NetworkStateHandler.Error -> handler
                        }
                    }
            }
    }

    /**
     * Only the signature fields of the dto are used here; the rest of it is not sent.
     */
    private fun postAcknowledgeAnnouncementForNewZealand(
            announcementId: String,
            response: AcknowledgementDto
    ): Single<NetworkStateHandler<Any>> = with(NetworkExtensions) {
        val request = when {
            response.signatureData.isNeitherNullNorBlank -> webService.postAcknowledgeAnnouncementWithSignature(
                    announcementId,
                    MultipartBody.Part.createFormData(
                            "file",
                            response.signatureName ?: "file",
                            (response.signatureData ?: "")
                                    .toRequestBody("image/*".toMediaTypeOrNull())
                    )
            )
            else ->
                webService.postAcknowledgeAnnouncement(announcementId)
        }
        request
                .parseResultFor(NetworkRequestAction.ACKNOWLEDGE, "announcement")
                .map { handler ->
                    when (handler) {
                        is NetworkStateHandler.Success -> NetworkStateHandler.Success(Any())
                        is NetworkStateHandler.Error -> handler
                    }
                }
    }

    /**
     * The Single succeeds as soon as every request is handed to DownloadManager, not when the
     * downloads finish. An exception thrown while enqueuing reaches subscribers as an error
     * through Single.create.
     */
    fun downloadAnnouncementAttachments(
            downloadManager: DownloadManager,
            announcement: Announcement
    ): Single<NetworkStateHandler<Any>> =
            Single.create<NetworkStateHandler<Any>> { emitter ->
                announcement.enqueueAnnouncementAttachments(
                        this,
                        downloadManager,
                        emitter
                )
            }

    /**
     * FileInfo gets its dataManager from the service passed in here.
     */
    private fun Announcement.enqueueAnnouncementAttachments(
            announcementService: AnnouncementService,
            downloadManager: DownloadManager,
            emitter: SingleEmitter<NetworkStateHandler<Any>>
    ) {
        // A null attachment list and null entries are skipped. A missing fileId or filename
        // becomes an empty string, so the URL then ends in /api/attachments/.
        attachments?.forEach { attachment ->
            if (attachment != null) {
                val fileInfo = FileInfo(
                        attachment.fileId ?: "",
                        attachment.filename ?: "",
                        announcementService.dataManager
                )
                // When FileInfo cannot build a request, the attachment is skipped without any
                // error.
                fileInfo.request?.let {
                    downloadManager.enqueue(it)
                }
            }
        }
        // Success is emitted even if no attachment was queued, for example when attachments is
        // null.
        emitter.apply {
            onSuccess(NetworkStateHandler.Success(Any()))
        }
    }

    private val List<Announcement>.mapAnnouncement get() = map { it.copy() }
    /**
     * Describes one attachment to download; each read of request builds a new
     * DownloadManager.Request from the current urlBase and authToken.
     */
    class FileInfo(val fileId: String, val fileName: String, private val dataManager: DataManager) {

        val request: DownloadManager.Request?
            get() {
                val url = "${dataManager.urlBase}/api/attachments/$fileId"
                return try {
                    if (url.isNotBlank()) {
                        val uri = Uri.parse(url)
                        val request = DownloadManager.Request(uri)
                        // The download is authenticated by sending the current auth token in the
                        // X-Auth-Token header.
                        request.addRequestHeader("X-Auth-Token", dataManager.authToken)
                        request.setTitle(fileName)
                        request.setDescription("Downloading attachment..")
                        request.allowScanningByMediaScanner()
                        request.setNotificationVisibility(
                                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        request.setVisibleInDownloadsUi(true)
                        // The file is saved under the public Downloads directory, using fileName
                        // as given.
                        request.setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName
                        )
                        request
                    } else {
                        null
                    }
                } catch (e: IllegalStateException) {
                    null
                }
            }
    }

}
