/*
 * Backs the document detail screen: a BehaviorSubject holds the current DocumentDetailState, and
 * dispatch runs each action through the pure reducer to publish the next one. The network methods
 * don't touch that state. Each one picks a qualification or document endpoint by mode and turns
 * the reply, via parseResultFor, into a Single of NetworkStateHandler. Attachments are sent as
 * multipart parts named "file".
 */
package com.zalnevan.fragments.documentdetail

import android.content.ContentResolver
import android.net.Uri

import com.ixtetia.datacache.DataManager
import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField
import com.ixtetia.models.Document
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.documents.DocumentsContract

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class DocumentDetailModel @Inject constructor(private val dataManager: DataManager,
                                  private val webService: WebService) : DocumentDetailContract.Model {


  /**
   * Starts at DocumentDetailState.initial, so dispatch always has a state to reduce, and each new
   * subscriber gets the latest state at once.
   */
  override val state: BehaviorSubject<DocumentDetailState> =
    BehaviorSubject.createDefault(DocumentDetailState.initial)


  override fun dispatch(action: DocumentDetailContract.Action) {
    // The reducer builds a new state from the current one, so actions take effect in the order
    // they are dispatched. The !! throws if the subject holds no value.
    state.onNext(reducer(state = state.value!!, action = action))
  }

  /**
   * The two branches differ only in the entity type string; both pass null first and use the
   * current organization's id from dataManager.
   */
  override fun loadCustomFields(mode: DocumentsContract.Mode): Single<NetworkStateHandler<List<CustomField>>> = when (mode) {
    DocumentsContract.Mode.QUALIFICATION -> {
      webService.loadCustomFields(null, "EmployeeQualification", dataManager.currentOrg.organizationId).parseResultFor(NetworkRequestAction.LOAD, "custom fields")
    }
    DocumentsContract.Mode.DOCUMENT -> {
      webService.loadCustomFields(null, "EmployeeDocument", dataManager.currentOrg.organizationId).parseResultFor(NetworkRequestAction.LOAD, "custom fields")
    }
  }

  companion object {

    /**
     * Pure function: it reads only its arguments and returns a copy, so it can be tested without
     * the model. A CustomField action finds the field by equality and replaces its value. For
     * example, fields [A(value="x"), B] with customField A(value="x") and value "y" give
     * [A(value="y"), B]. A later action that still carries A(value="x") then matches nothing,
     * because the stored field has changed.
     */
    fun reducer(state: DocumentDetailState, action: DocumentDetailContract.Action): DocumentDetailState = when (action) {
      is DocumentDetailContract.Action.DocumentLoaded -> {
        // Null attachment or custom field lists become empty lists, and null entries are dropped;
        // the edit, FAB and delete flags keep their current values.
        state.copy(documentType = action.document.documentTypeName,
          notes = action.document.comments,
          dateObtained = action.document.dateObtained,
          dateExpired = action.document.expiryDate,
          attachments = action.document.attachments?.filterNotNull() ?: emptyList(),
          customFields = action.document.customFields?.filterNotNull() ?: emptyList())
      }
      is DocumentDetailContract.Action.ReadMode -> state.copy(isInEditMode = false)
      is DocumentDetailContract.Action.EditMode -> state.copy(isInEditMode = true)
      is DocumentDetailContract.Action.DocumentType -> state.copy(documentType = action.type)
      is DocumentDetailContract.Action.DateObtained -> state.copy(dateObtained = action.date)
      is DocumentDetailContract.Action.DateExpired -> state.copy(dateExpired = action.date)
      is DocumentDetailContract.Action.Notes -> state.copy(notes = action.notes)
      is DocumentDetailContract.Action.Attachments -> state.copy(attachments = action.attachments)
      is DocumentDetailContract.Action.CustomField -> state.copy(customFields = state.customFields.map { if (it == action.customField) it.copy(value = action.value) else it })
      is DocumentDetailContract.Action.CanEdit -> state.copy(isFabVisible = action.value)
      is DocumentDetailContract.Action.CanDelete -> state.copy(isDeleteButtonVisible = action.value)
    }
  }

  /**
   * A document that already has an id is updated through a put call; one without an id is created
   * through a post call.
   */
  override fun submitDocument(document: Document,
                              employeeId: String,
                              mode: DocumentsContract.Mode): Single<NetworkStateHandler<Document>> = when (mode) {
    DocumentsContract.Mode.QUALIFICATION -> {
      if (document.documentId != null) {
        webService.putQualification(employeeId, document.documentId!!, document).parseResultFor(NetworkRequestAction.UPDATE, "qualification")
      } else {
        webService.postQualification(employeeId, document).parseResultFor(NetworkRequestAction.UPDATE, "qualification")
      }
    }
    DocumentsContract.Mode.DOCUMENT -> {
      if (document.documentId != null) {
        webService.putDocument(employeeId, document.documentId!!, document).parseResultFor(NetworkRequestAction.UPDATE, "document")
      } else {
        webService.postDocument(employeeId, document).parseResultFor(NetworkRequestAction.UPDATE, "document")
      }
    }
  }

  /**
   * Sends parts the caller has already built, whereas uploadAttachments builds its parts from
   * files.
   */
  override fun uploadAttachmentUris(parts: List<MultipartBody.Part>, mode: DocumentsContract.Mode) = when (mode) {
    DocumentsContract.Mode.QUALIFICATION -> webService.postQualificationsAttachments(parts).parseResultFor(NetworkRequestAction.UPLOAD, "attachment")
    DocumentsContract.Mode.DOCUMENT -> webService.postDocumentsAttachments(parts).parseResultFor(NetworkRequestAction.UPLOAD, "attachment")
  }


  /**
   * Each file becomes a part named "file", with the file's own name and a wildcard media type;
   * OkHttp reads the file's bytes only when the request body is written.
   */
  private fun fileToMultipart(files: List<File>) = files.map { file: File ->
    MultipartBody.Part.createFormData("file",
      file.name,
      file.asRequestBody("*/*".toMediaType()))
  }

  /**
   * Each map value is used as the part's file name. Each stream is read fully into memory before
   * its part is built, so large content costs its whole size in memory. A null stream yields no
   * part, and parts keep the map's iteration order.
   */
  private fun uriToMultipart(contentResolver: ContentResolver, uris: Map<Uri, String>): List<MultipartBody.Part> {
    val mediaType = "*/*".toMediaType()
    val parts = ArrayList<MultipartBody.Part>()
    for (entry in uris) {
      // a uri that cannot be opened or read is skipped
      runCatching {
        contentResolver.openInputStream(entry.key)?.use { inputStream ->
          parts.add(MultipartBody.Part.createFormData("file", entry.value, inputStream.readBytes().toRequestBody(mediaType)))
        }
      }
    }
    return parts
  }

  override fun uploadAttachments(files: List<File>, mode: DocumentsContract.Mode):
      Single<NetworkStateHandler<List<Attachment>>> = when (mode) {
    DocumentsContract.Mode.QUALIFICATION -> {
      webService.postQualificationsAttachments(fileToMultipart(files)).parseResultFor(NetworkRequestAction.UPLOAD, "attachment")
    }
    DocumentsContract.Mode.DOCUMENT -> {
      webService.postDocumentsAttachments(fileToMultipart(files)).parseResultFor(NetworkRequestAction.UPLOAD, "attachment")
    }
  }


  /**
   * On success the response body is replaced with Unit, and errors pass through unchanged.
   */
  override fun deleteDocument(employeeId: String, documentId: String, mode: DocumentsContract.Mode): Single<NetworkStateHandler<Unit>> = when (mode) {
    // The web call yields a ResponseBody, while this method promises Unit, so Success is rebuilt
    // around Unit.
    DocumentsContract.Mode.QUALIFICATION -> webService.deleteQualification(employeeId, documentId).parseResultFor(NetworkRequestAction.DELETE, "qualification").map { result: NetworkStateHandler<ResponseBody> ->
        when (result) {
          is NetworkStateHandler.Success -> NetworkStateHandler.Success(Unit)
          is NetworkStateHandler.Error -> result
        }
      }
    DocumentsContract.Mode.DOCUMENT -> webService.deleteDocument(employeeId, documentId).parseResultFor(NetworkRequestAction.DELETE, "document").map { result: NetworkStateHandler<ResponseBody> ->
        when (result) {
          is NetworkStateHandler.Success -> NetworkStateHandler.Success(Unit)
          is NetworkStateHandler.Error -> result
        }
      }
  }
}
