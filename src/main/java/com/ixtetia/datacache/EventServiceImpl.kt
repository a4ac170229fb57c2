/*
 * Uploads locally stored time-clock events in tagged batches and refreshes cached employee data
 * from the web service. batchUploadEvents tags pending events with a new batch id and then calls
 * uploadEventImagesWithBatchId. That method keeps posting the batch's images and recording the
 * returned file ids against event ids until a round records no pairs. The events are then posted,
 * and the batch is deleted on success or reset on error. updateEmployeeData guards itself with the
 * database's updating flag. Failures travel mostly as NetworkStateHandler.Error values rather than
 * as stream errors.
 */
package com.ixtetia.datacache

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toServerDateTime
import com.ixtetia.database.DatabaseService
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.MultipartBody
import java.util.Date
import java.util.UUID

/**
 * Service implementation for interacting with the Events database.
 *
 */
class EventServiceImpl(
        val databaseService: DatabaseService,
        val webService: WebService,
        private val baseSchedulerProvider: BaseSchedulerProvider
) : EventService {

    /**
     * A new random id per call keeps this batch's rows apart from events tagged by any other call,
     * so the later query, delete and reset steps touch only them.
     */
    override fun batchUploadEvents(): Single<NetworkStateHandler<Unit>> {
        val batchId = UUID.randomUUID().toString()
        // fromCallable defers tagging until subscription, so nothing is tagged if the Single is
        // never subscribed; the tagging result is ignored and flatMap only orders the steps.
        return Single.fromCallable { databaseService.tagEventsWithBatchId(batchId) }
                .flatMap {
                    // Each stage passes an Error on unchanged, so the first failure skips the
                    // remaining network calls and reaches the final map, which then resets the
                    // batch.
                    uploadEventImagesWithBatchId(batchId)
                            .flatMap { result ->
                                when (result) {
                                    is NetworkStateHandler.Success ->
                                        Single.just(NetworkStateHandler.Success(databaseService.getEventsForBatchId(batchId)))
                                    is NetworkStateHandler.Error -> Single.just(result)
                                }
                            }
                            .flatMap { result ->
                                when (result) {
                                    is NetworkStateHandler.Success -> webService.postBatchTimeClockEvents(result.data).parseResultFor(
                                            NetworkRequestAction.UPLOAD, "batch events")
                                    is NetworkStateHandler.Error -> Single.just(result)
                                }
                            }
                            .map { result ->
                                when (result) {
                                    is NetworkStateHandler.Success -> {
                                        // Deleting only after the server accepted the batch means
                                        // a failed post leaves the events stored for a later
                                        // attempt.
                                        databaseService.deleteEventsForBatchId(batchId)
                                        NetworkStateHandler.Success(Unit)
                                    }
                                    is NetworkStateHandler.Error -> {
                                        // The error value is returned as the stream's result after
                                        // the reset rather than thrown.
                                        databaseService.resetSpecificEventBatchId(batchId)
                                        result
                                    }
                                }
                            }
                }
    }

    /**
     * Fire-and-forget: it does nothing unless no update is in progress and the events table is
     * empty, works on the io scheduler, delivers on main, and hands onSuccess to
     * storeEmployeeDataLocally.
     */
    override fun updateEmployeeData(employeeId: String, shouldLoadNames: Boolean, onSuccess: () -> Unit) {
        if (!databaseService.isUpdatingEmployeeData && databaseService.isEventsTableEmpty()) {
            // The flag is set before the request, and the shown code clears it on the error path,
            // on a stream failure and when no employee is returned.
            databaseService.setUpdatingEmployeeData(true)
            webService.getTimeClockEmployees(employeeId, Date().toServerDateTime(), true).parseResultFor(
                    NetworkRequestAction.LOAD, "employee info")
                    .doOnSuccess { result ->
                        if (result is NetworkStateHandler.Success) {
                            // Only the first employee in the response is stored; an empty list
                            // stores nothing and clears the updating flag on the next line.
                            val employee = result.data.firstOrNull()
                            employee?.let {
                                databaseService.storeEmployeeDataLocally(it, onSuccess)
                            }
                            if (employee == null) databaseService.setUpdatingEmployeeData(false)
                        }
                    }
                    .doOnSuccess { result ->
                        if (result is NetworkStateHandler.Error) {
                            val error = result.error
                            databaseService.setUpdatingEmployeeData(false)
                        }
                    }
                    .doOnError { databaseService.setUpdatingEmployeeData(false) }
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler(), { })
                    .let {
                        CompositeDisposable().add(it)
                    }
        }
    }

    /**
     * Each call fills a fresh pairs list as a side effect of postTimeClockAttachmentParts and
     * recurses while that list is non-empty. For example, a round whose response has 3 usable
     * attachments gives 3 pairs and recurses; the next query returns an empty list, so Success is
     * returned without a post, no pairs are added and the recursion stops.
     */
    override fun uploadEventImagesWithBatchId(batchId: String): Single<NetworkStateHandler<Unit>> {
        val eventIdFileIdPairs = ArrayList<Pair<String, String>>()
        return databaseService.getEventImagesWithBatchId(batchId)
                .flatMap { if (it.isNotEmpty()) postTimeClockAttachmentParts(it, eventIdFileIdPairs) else Single.just(NetworkStateHandler.Success(Unit)) }
                .flatMap {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            // This runs even when no pairs were recorded, in which case an empty
                            // list is passed.
                            databaseService.updateEventsForUploadedImages(eventIdFileIdPairs)
                            // Keep uploading while the previous round still sent images
                            if (eventIdFileIdPairs.isNotEmpty()) {
                                uploadEventImagesWithBatchId(batchId)
                            } else {
                                Single.just(NetworkStateHandler.Success(Unit))
                            }
                        }
                        is NetworkStateHandler.Error -> Single.just(it)
                    }
                }
    }

    private fun postTimeClockAttachmentParts(parts: List<MultipartBody.Part>, eventIdFileIdPairs: MutableList<Pair<String, String>>):
            Single<NetworkStateHandler<List<Attachment>>> {
        return webService.postTimeClockAttachments(parts).parseResultFor(NetworkRequestAction.SAVE, "image")
                .map {
                    if (it is NetworkStateHandler.Success)
                        // The data is cast to List<*> and filtered by type, so entries that are
                        // not Attachment are skipped. An attachment named "abc.jpeg" with fileId
                        // "f1" adds ("abc", "f1"), while one missing either value adds nothing.
                        for (attachment: Attachment in (it.data as List<*>).filterIsInstance<Attachment>()) {
                            val fileId = attachment.fileId
                            // The event id is the attachment filename without its ".jpeg" suffix.
                            val eventId = attachment.filename?.let { filename -> filename.removeSuffix(".jpeg") }
                            if (fileId != null && eventId != null) {
                                eventIdFileIdPairs.add(Pair(eventId, fileId))
                            }
                        }
                    // The response itself is passed on unchanged; the caller reads the results
                    // from the pairs list.
                    it
                }
    }

}
