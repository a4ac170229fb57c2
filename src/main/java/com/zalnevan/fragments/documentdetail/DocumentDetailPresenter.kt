/*
 * Runs the detail screen for one employee document or qualification. Each edit handler dispatches
 * an action to the model and also updates the presenter's own `document`, which is the copy that
 * gets submitted. `onStart` forwards the model's state stream into `state` and loads the custom
 * fields, then keeps a `serverDocument` snapshot that `discardChanges` restores from. Saving first
 * uploads any picked attachment uris, then submits the document. Network subscriptions go into
 * `compositeDisposable` and the state forwarding into `stateDisposable`, and `onStop` clears both.
 */
package com.zalnevan.fragments.documentdetail

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.FileType
import com.ixtetia.enums.MessageType
import com.ixtetia.enums.Permission
import com.ixtetia.libraryextensions.toMultiPart
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.CustomField
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.zalnevan.fragments.documents.DocumentsContract
import com.zalnevan.fragments.utils.DownloadHelper

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Calendar
import java.util.Locale

/**
 * `document` is a var that each edit replaces or mutates. `mode` selects the edit permission, the
 * analytics event and the wording of the user messages.
 */
class DocumentDetailPresenter(
        private val view: DocumentDetailContract.View,
        private val model: DocumentDetailContract.Model,
        private val mode: DocumentsContract.Mode,
        private var document: Document,
        private val documentTypes: List<DocumentType>,
        private val permissions: Permissions,
        private val employeeId: String,
        private val baseSchedulerProvider: BaseSchedulerProvider,
        private val eventLogger: EventLogger,
        private val dataManager: DataManager,
        private val downloadHelper: DownloadHelper
) : DocumentDetailContract.Presenter {

    /**
     * Fed only from `model.state` through the subscription made in `onStart`.
     */
    override val state = MutableLiveData<DocumentDetailState>()
    /**
     * A var because `discardChanges` disposes it and replaces it: a disposed `CompositeDisposable`
     * disposes anything added to it afterwards.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from `compositeDisposable`, so cancelling network work in `discardChanges` leaves
     * the state forwarding running.
     */
    private var stateDisposable = CompositeDisposable()

    /**
     * Stays null until custom fields load in `onStart`. Until then `discardChanges` does nothing.
     */
    private var serverDocument: Document? = null
    /**
     * Local files picked but not yet uploaded, each paired with its display name. They are shown
     * as `Attachment(null, name)` and matched by name when one is removed.
     */
    private var attachmentUris = mutableListOf<Pair<Uri, String>>()

    /**
     * Leaves the screen for a document with no id. Otherwise it drops pending uris, cancels
     * in-flight saves and deletes so their results cannot overwrite the restore, and reloads the
     * snapshot in read mode.
     */
    override fun discardChanges() {
        val serverDocument = serverDocument ?: return
        // Tests `isNullOrEmpty`, so an empty id also counts as new.
        if (document.documentId.isNullOrEmpty()) view.removeFragment()
        else {
            attachmentUris.clear()
            compositeDisposable.dispose()
            compositeDisposable = CompositeDisposable()
            document = serverDocument.clone()
            model.dispatch(DocumentDetailContract.Action.DocumentLoaded(document.clone()))
            model.dispatch(DocumentDetailContract.Action.ReadMode)
        }
    }

    /**
     * The extension is the text after the last dot, lowercased. For example, "Scan.PNG" gives
     * "png" and "report.v2.pdf" gives "pdf". A null filename gives a null extension and falls to
     * the download branch.
     */
    override fun onAttachmentClicked(context: Context, attachment: Attachment) {
        val extension = attachment.filename
                ?.split(".")?.lastOrNull()
                ?.lowercase(Locale.getDefault())
        // The image title is the text before the first dot, so "my.photo.jpg" shows as "my". Other
        // files download from `urlBase/api/attachments/<fileId>`. In both branches an attachment
        // without a `fileId` is ignored.
        when (extension) {
            "jpg", "jpeg", "png", "gif", "webp" -> {
                // Images without a server file id are not shown
                attachment.fileId?.let { fileId ->
                    view.showImageDialog(fileId, requireNotNull(attachment.filename).split(".")[0])
                }
            }
            else -> attachment.fileId?.let { fileId ->
                downloadHelper.downloadFile(
                        context,
                        "${dataManager.urlBase}/api/attachments/$fileId",
                        attachment.filename,
                        null
                )
            }
        }
    }

    /**
     * Removes the first attachment and the first pending uri whose name equals `filename`. If a
     * saved attachment and a pending file share that name, both are removed. A null `filename`
     * matches entries whose name is null.
     */
    override fun onAttachmentRemoved(filename: String?) {
        val attachments = document.attachments
                ?.filterNotNull()
                ?.toMutableList()
                ?: mutableListOf()
        attachments.firstOrNull { it.filename == filename }?.let { attachments.remove(it) }
        attachmentUris.firstOrNull { it.second == filename }?.let { attachmentUris.remove(it) }
        document = document.copy(attachments = attachments)
        // Saved attachments are listed only when `documentId` is non-null, followed by the pending
        // uris with a null file id. A new document therefore shows only its pending files.
        val displayedAttachments = mutableListOf<Attachment>().apply {
            if (document.documentId != null) document.attachments?.filterNotNull()?.let { addAll(it) }
            attachmentUris.forEach { uri -> add(Attachment(null, uri.second)) }
        }
        model.dispatch(DocumentDetailContract.Action.Attachments(displayedAttachments))
    }

    /**
     * Duplicates are not filtered, so picking the same file twice adds it twice. The displayed
     * list is rebuilt the same way as in `onAttachmentRemoved`.
     */
    override fun onAttachmentUriSelected(uri: Uri, fileName: String) {
        attachmentUris.add(uri to fileName)
        val attachments = mutableListOf<Attachment>().apply {
            if (document.documentId != null) document.attachments?.filterNotNull()?.let { addAll(it) }
            attachmentUris.forEach { uri -> add(Attachment(null, uri.second)) }
        }
        model.dispatch(DocumentDetailContract.Action.Attachments(attachments))
    }

    /**
     * The matching field (found by `==`) is mutated in place instead of copying `document`.
     */
    override fun onCustomFieldValueChanged(customField: CustomField, value: Any?) {
        model.dispatch(DocumentDetailContract.Action.CustomField(customField, value))
        document.customFields?.firstOrNull { it == customField }?.let {
            it.value = value
        }
    }

    override fun onDateExpiredClicked() {
        view.showDateExpiredPicker()
    }

    /**
     * `Calendar.set` takes a zero-based month, so month 0 is January. The time of day stays at the
     * current time. Only the server-formatted string reaches the model and the document.
     */
    override fun onDateExpiredSelected(year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
                .apply { set(year, month, dayOfMonth) }
                .time
                .toStringWithFormat(DateFormat.ServerDateFormat)
        model.dispatch(DocumentDetailContract.Action.DateExpired(date))
        document = document.copy(expiryDate = date)
    }

    override fun onDateObtainedClicked() {
        view.showDateObtainedPicker()
    }

    /**
     * Same conversion as `onDateExpiredSelected`, stored as `dateObtained`.
     */
    override fun onDateObtainedSelected(year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
                .apply { set(year, month, dayOfMonth) }
                .time
                .toStringWithFormat(DateFormat.ServerDateFormat)
        model.dispatch(DocumentDetailContract.Action.DateObtained(date))
        document = document.copy(dateObtained = date)
    }

    /**
     * Unsaved documents cannot be deleted. On success a negative-style message is shown and the
     * screen closes.
     */
    override fun onDeleteDocumentClicked() {
        document.documentId ?: return
        // The forced unwrap follows the null check above, which reads the same property.
        val d = model.deleteDocument(employeeId, document.documentId!!, mode)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            view.showMessage("${mode.value} deleted", MessageType.NEGATIVE)
                            view.removeFragment()
                        }
                        is NetworkStateHandler.Error -> view.showNetworkError(it.error)
                    }
                }
        compositeDisposable.add(d)
    }

    override fun onDocumentTypeClicked() {
        view.showDocumentTypePicker(documentTypes)
    }

    /**
     * The model receives an empty string for a nameless type, while the document keeps the null
     * name.
     */
    override fun onDocumentTypeSelected(documentType: DocumentType) {
        model.dispatch(DocumentDetailContract.Action.DocumentType(documentType.name.orEmpty()))
        document = document.copy(
                documentTypeId = documentType.documentTypeId,
                documentTypeName = documentType.name,
                documentTypeDescription = documentType.description
        )
    }

    /**
     * Only the model's mode changes; `document` is untouched.
     */
    override fun onEditClicked() {
        model.dispatch(DocumentDetailContract.Action.EditMode)
    }

    override fun onNotesTextChanged(notes: String) {
        model.dispatch(DocumentDetailContract.Action.Notes(notes))
        document = document.copy(comments = notes)
    }

    /**
     * Saving is refused until a type is chosen.
     */
    override fun onSaveClicked(contentResolver: ContentResolver) {
        if (document.documentTypeId.isNullOrEmpty()) {
            view.showMessage("Please select a ${mode.value.lowercase(Locale.getDefault())} type")
            return
        }
        // Read before any async work, so the result handler branches on whether the document was
        // new when save was clicked.
        val isNewDocument = document.documentId.isNullOrEmpty()
        if (attachmentUris.isNotEmpty()) {
            // A snapshot of exactly what is being uploaded. Only these entries are removed later,
            // so files picked during the upload stay pending.
            val uploadedUris = attachmentUris.toList()
            // Upload the new attachments first, then submit the document with them
            val d = model.uploadAttachmentUris(
                    attachmentUris.toMultiPart(contentResolver, FileType.ALL),
                    mode
            )
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .flatMap { result ->
                        when (result) {
                            is NetworkStateHandler.Success -> {
                                // Uploaded uris are removed from the pending list and the uploaded
                                // attachments are merged into the document before submitting. If the
                                // submit then fails, a retry only submits and does not upload again.
                                attachmentUris.removeAll(uploadedUris)
                                // Uploaded results are appended after the attachments already
                                // saved on the document.
                                val attachments = (document.attachments ?: emptyList()).toMutableList()
                                attachments.addAll(result.data)
                                document = document.copy(attachments = attachments)
                                // The submit runs on io. The `observeOn` after `flatMap` brings
                                // its result back to main.
                                model.submitDocument(document, employeeId, mode)
                                        .subscribeOn(baseSchedulerProvider.io())
                            }
                            is NetworkStateHandler.Error ->
                                Single.just<NetworkStateHandler<Document>>(NetworkStateHandler.Error(result.error))
                        }
                    }
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) {
                        when (it) {
                            is NetworkStateHandler.Success -> {
                                // This local shadows the field. `this.document` below refers to
                                // the presenter's copy.
                                val document = it.data
                                view.showMessage("${mode.value} saved", MessageType.POSITIVE)
                                // A new document closes the screen and logs a submitted event. An
                                // existing one returns to read mode, becomes deletable, and adopts
                                // the server's returned document as both the working copy and the
                                // discard snapshot.
                                if (isNewDocument) {
                                    view.removeFragment()
                                    when (mode) {
                                        DocumentsContract.Mode.QUALIFICATION -> eventLogger.qualificationSubmitted()
                                        DocumentsContract.Mode.DOCUMENT -> eventLogger.documentSubmitted()
                                    }
                                } else {
                                    // `CanDelete(true)` is dispatched here without the permission
                                    // check made in `onStart`.
                                    model.dispatch(DocumentDetailContract.Action.ReadMode)
                                    model.dispatch(DocumentDetailContract.Action.CanDelete(true))
                                    // Taking the server's copy means later edits and discards
                                    // start from what was actually saved.
                                    this.document = document
                                    serverDocument = this.document.clone()
                                    when (mode) {
                                        DocumentsContract.Mode.QUALIFICATION -> eventLogger.qualificationUpdated()
                                        DocumentsContract.Mode.DOCUMENT -> eventLogger.documentUpdated()
                                    }
                                }
                            }
                            is NetworkStateHandler.Error -> view.showNetworkError(it.error)
                        }
                    }
            compositeDisposable.add(d)
        } else {
            // With nothing pending to upload, the document is submitted directly, and the outcome
            // is handled as in the upload branch.
            val d = model.submitDocument(document, employeeId, mode)
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) {
                        when (it) {
                            is NetworkStateHandler.Success -> {
                                val document = it.data
                                view.showMessage("${mode.value} saved", MessageType.POSITIVE)
                                if (isNewDocument) {
                                    view.removeFragment()
                                    when (mode) {
                                        DocumentsContract.Mode.QUALIFICATION -> eventLogger.qualificationSubmitted()
                                        DocumentsContract.Mode.DOCUMENT -> eventLogger.documentSubmitted()
                                    }
                                } else {
                                    model.dispatch(DocumentDetailContract.Action.ReadMode)
                                    model.dispatch(DocumentDetailContract.Action.CanDelete(true))
                                    this.document = document
                                    serverDocument = this.document.clone()
                                    when (mode) {
                                        DocumentsContract.Mode.QUALIFICATION -> eventLogger.qualificationUpdated()
                                        DocumentsContract.Mode.DOCUMENT -> eventLogger.documentUpdated()
                                    }
                                }
                            }
                            is NetworkStateHandler.Error -> view.showNetworkError(it.error)
                        }
                    }
            compositeDisposable.add(d)
        }
    }

    /**
     * Each call adds a new state subscription. `onStop` clears it, so a start/stop cycle does not
     * stack forwarders.
     */
    override fun onStart() {
        stateDisposable.add(
                model.state.hide()
                        .subscribe({ state.value = it }, defaultErrorHandler())
        )
        // Custom fields are reloaded on each start. Permissions, edit mode and the snapshot are
        // set only after they arrive.
        val d = model.loadCustomFields(mode)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { networkResult ->
                    when (networkResult) {
                        is NetworkStateHandler.Success -> {
                            val customFields = networkResult.data
                            // Edit permission depends on `mode`.
                            val hasEditPermission = when (mode) {
                                DocumentsContract.Mode.DOCUMENT -> permissions.hasPermission(Permission.EditEmployeeDocuments)
                                DocumentsContract.Mode.QUALIFICATION -> permissions.hasPermission(Permission.EditEmployeeQualifications)
                            }
                            model.dispatch(DocumentDetailContract.Action.CanEdit(hasEditPermission))
                            // Delete is offered only for a saved document and only with edit
                            // permission.
                            model.dispatch(DocumentDetailContract.Action.CanDelete(!document.documentId.isNullOrEmpty() && hasEditPermission))
                            // Carry the document's current values over to the freshly loaded fields
                            document.customFields?.filterNotNull()?.forEach { customField ->
                                customFields.find { it.name == customField.name }?.let {
                                    // Values are matched by field name. Loaded fields with no
                                    // match keep their loaded value, and document fields missing
                                    // from the loaded list are dropped when `customFields` is
                                    // replaced.
                                    it.value = customField.value
                                }
                            }
                            document = document.copy(customFields = customFields)
                            model.dispatch(DocumentDetailContract.Action.DocumentLoaded(document))
                            // A document with a null id opens directly in edit mode.
                            if (document.documentId == null) model.dispatch(DocumentDetailContract.Action.EditMode)
                            // The snapshot is taken after the merge, so discarding returns to the
                            // merged state.
                            serverDocument = document.clone()
                        }
                        is NetworkStateHandler.Error -> view.showNetworkError(networkResult.error)
                    }
                }
        compositeDisposable.add(d)
    }

    override fun onStop() {
        // `clear` disposes the subscriptions but keeps the containers usable for the next
        // `onStart`, unlike `dispose`.
        compositeDisposable.clear()
        stateDisposable.clear()
    }
}
