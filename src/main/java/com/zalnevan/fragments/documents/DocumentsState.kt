/*
 * Immutable snapshot of the documents screen: the loading and empty-state flags, the full and
 * filtered lists of documents and document types, the selected type, edit permission, search
 * query, title, mode and any network error.
 */
package com.zalnevan.fragments.documents

import com.ixtetia.models.NetworkError
import com.zalnevan.fragments.documents.DocumentsContract.Mode
import com.zalnevan.fragments.documents.DocumentsContract.Mode.DOCUMENT

data class DocumentsState(
    val isLoading: Boolean,
    val isEmptyStateVisible: Boolean,
    val showAllDocuments: Boolean,
    val documents: List<com.ixtetia.models.Document>,
    val documentTypes: List<com.ixtetia.models.DocumentType>,
    val filteredDocumentTypes: List<com.ixtetia.models.DocumentType>,
    val filteredDocuments: List<com.ixtetia.models.Document>,
    val selectedDocumentType: com.ixtetia.models.DocumentType?,
    val hasPermissionToEdit: Boolean,
    val searchQuery: String,
    val title: String,
    val mode: Mode,
    val networkError: NetworkError?,
) {
    companion object {
        /**
         * Starts out loading, with every list empty, no type selected, no edit permission, an
         * empty query and title, DOCUMENT mode and no error.
         */
        val initial = DocumentsState(
            true,
            false,
            false,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,

            hasPermissionToEdit = false,
            searchQuery = "",
            title = "",
            mode = DOCUMENT,
            networkError = null,)
    }
}
