/*
 * Defines the documents screen's contract. The View renders a DocumentsState and opens a
 * document's detail. The Presenter turns user events into calls and publishes state through
 * LiveData. The Model takes Action values through dispatch and holds state in a BehaviorSubject.
 * Its loaders return single-shot network results per employee, with separate document and
 * compliance calls that match the two modes.
 */
package com.zalnevan.fragments.documents

import androidx.lifecycle.MutableLiveData
import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID

interface DocumentsContract {

    /**
     * allDisplayName labels the shared all-items folder, so for QUALIFICATION that folder reads
     * "All Compliance Records".
     */
    enum class Mode(val value: String, val allDisplayName: String) {
        DOCUMENT("Document", "All Documents"),
        QUALIFICATION("Compliance", "All Compliance Records")
    }

    interface View: BaseViewRefactor {
        fun render(state: DocumentsState)
        fun navigateToDocumentDetail(
            document: Document,
            documentTypes: List<DocumentType>,
            mode: Mode,
            permissions: Permissions,
            employeeId: String
        )
    }

    interface Presenter: BasePresenterRefactor {
        val state: MutableLiveData<DocumentsState>
        fun onAddDocumentClicked()
        fun onDocumentFolderClicked(documentType: DocumentType)
        fun onDocumentClicked(document: Document)
        fun onShowCurrentClicked()
        fun onShowAllClicked()
        fun onSearchQueryChanged(query: String)
        fun onBackPressed()
        fun onFilterPressed()
    }

    companion object {
        /**
         * Starts at DOCUMENT because the initial folder name already matches that mode's label, so
         * the first DOCUMENT call needs no copy.
         */
        private var cachedMode: Mode = Mode.DOCUMENT
        /**
         * The random id is made once per process and carried over by every copy, so the folder
         * keeps the same id across modes.
         */
        private var cachedAllDocumentsType: DocumentType = DocumentType(
            UUID.randomUUID().toString(), "All Documents", "", false, null, null
        )

        // One shared "all" folder; only its name is updated when the mode changes.
        fun getAllDocumentsType(mode: Mode): DocumentType {
            // Switching from DOCUMENT to QUALIFICATION replaces the cached object with a copy
            // named "All Compliance Records". Asking again with the same mode returns that same
            // instance.
            if (cachedMode != mode) {
                cachedAllDocumentsType = cachedAllDocumentsType.copy(name = mode.allDisplayName)
                cachedMode = mode
            }

            return cachedAllDocumentsType
        }
    }

    sealed class Action {
        object LoadDocuments: Action()

        /**
         * Load outcomes form one sealed branch, so a handler can match both success and network
         * failure exhaustively.
         */
        sealed class DataLoaded: Action() {
            data class Success(
                val documents: List<Document>,
                val documentTypes: List<DocumentType>
            ): DataLoaded()

            data class Error(val error: NetworkError): DataLoaded()
        }

        data class PermissionsLoaded(val canEdit: Boolean): Action()

        data class SetMode(val mode: Mode): Action()

        object ShowCurrentDocuments: Action()
        object ShowAllDocuments: Action()

        data class SearchQueryChanged(val value: String): Action()

        data class DocumentFolderSelected(val documentType: DocumentType?): Action()

        object OnBackPressed: Action()
    }

    interface Model {
        /**
         * A BehaviorSubject replays the latest state to each new subscriber.
         */
        val state: BehaviorSubject<DocumentsState>

        fun dispatch(action: Action)

        fun loadDocuments(employeeId: String): Single<NetworkStateHandler<List<Document>>>

        fun loadDocumentTypes(employeeId: String): Single<NetworkStateHandler<List<DocumentType>>>

        fun loadPermissions(employeeId: String): Single<NetworkStateHandler<Permissions>>

        fun loadQualificationTypes(employeeId: String): Single<NetworkStateHandler<List<DocumentType>>>

        fun loadQualifications(employeeId: String): Single<NetworkStateHandler<List<Document>>>
    }
}
