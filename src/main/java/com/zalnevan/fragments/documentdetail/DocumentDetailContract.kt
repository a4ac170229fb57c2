/*
 * Defines the view, presenter and model contracts for the document detail screen, plus the actions
 * that change its state. The View renders a whole DocumentDetailState and opens pickers and the
 * image dialog. The Presenter exposes state as LiveData and receives each user event. The Model
 * holds state in a BehaviorSubject, changes it through dispatch(Action), and runs network calls
 * that return a Single of NetworkStateHandler, each scoped by a DocumentsContract.Mode.
 */
package com.zalnevan.fragments.documentdetail

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.zalnevan.fragments.documents.DocumentsContract
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import okhttp3.MultipartBody

interface DocumentDetailContract {

    interface View : BaseViewRefactor {
        /**
         * Receives the complete state on each call, not a diff.
         */
        fun render(state: DocumentDetailState)
        fun showNetworkError(networkError: NetworkError)
        fun showDocumentTypePicker(documentTypes: List<DocumentType>)
        fun showDateObtainedPicker()
        fun showDateExpiredPicker()
        fun removeFragment()
        fun showImageDialog(fileId: String, fileName: String)
    }

    interface Presenter : BasePresenterRefactor {
        /**
         * Mutable LiveData, so the presenter can post new states that the View observes.
         */
        val state: MutableLiveData<DocumentDetailState>
        fun onEditClicked()
        fun onDocumentTypeClicked()
        fun onDocumentTypeSelected(documentType: DocumentType)
        fun onDateObtainedClicked()
        fun onDateObtainedSelected(year: Int, month: Int, dayOfMonth: Int)
        fun onDateExpiredClicked()
        fun onDateExpiredSelected(year: Int, month: Int, dayOfMonth: Int)
        fun onNotesTextChanged(notes: String)
        /**
         * ContentResolver is the Android API for opening content Uris, such as those given to
         * onAttachmentUriSelected.
         */
        fun onSaveClicked(contentResolver: ContentResolver)
        fun discardChanges()
        fun onDeleteDocumentClicked()
        fun onAttachmentClicked(context: Context, attachment: Attachment)
        fun onAttachmentUriSelected(uri: Uri, fileName: String)
        fun onAttachmentRemoved(filename: String?)
        /**
         * The type of value depends on the custom field, hence Any?.
         */
        fun onCustomFieldValueChanged(customField: CustomField, value: Any?)
    }

    interface Model {
        /**
         * A BehaviorSubject replays its latest state to each new subscriber.
         */
        val state: BehaviorSubject<DocumentDetailState>
        fun dispatch(action: Action)
        fun loadCustomFields(mode: DocumentsContract.Mode): Single<NetworkStateHandler<List<CustomField>>>
        fun submitDocument(document: Document, employeeId: String, mode: DocumentsContract.Mode): Single<NetworkStateHandler<Document>>
        /**
         * One upload path takes multipart parts that are already built. The next one takes Files.
         */
        fun uploadAttachmentUris(attachments: List<MultipartBody.Part>, mode: DocumentsContract.Mode): Single<NetworkStateHandler<List<Attachment>>>
        fun uploadAttachments(attachments: List<File>, mode: DocumentsContract.Mode): Single<NetworkStateHandler<List<Attachment>>>
        /**
         * Deletion needs the employee id as well as the document id.
         */
        fun deleteDocument(employeeId: String, documentId: String, mode: DocumentsContract.Mode): Single<NetworkStateHandler<Unit>>
    }

    /**
     * Two objects switch between edit and read mode. Each data class carries one field's new
     * value.
     */
    sealed class Action {
        object EditMode : Action()
        object ReadMode : Action()
        data class DocumentLoaded(val document: Document) : Action()
        /**
         * Inside Action, DocumentType and CustomField name these nested classes. That is why the
         * CustomField action spells out the model type in full.
         */
        data class DocumentType(val type: String) : Action()
        data class DateObtained(val date: String) : Action()
        data class DateExpired(val date: String) : Action()
        data class Notes(val notes: String) : Action()
        data class Attachments(val attachments: List<Attachment>) : Action()
        data class CustomField(val customField: com.ixtetia.models.CustomField, val value: Any?) : Action()
        data class CanDelete(val value: Boolean) : Action()
        data class CanEdit(val value: Boolean) : Action()
    }
}
