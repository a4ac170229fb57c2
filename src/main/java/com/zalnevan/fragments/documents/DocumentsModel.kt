/*
 * Loads documents, qualifications and their type trees from the web service, and keeps the state
 * of a folder-style browsing screen in a BehaviorSubject. Callers push actions through dispatch,
 * which runs the pure reducer on the current state and emits the result. The reducer first applies
 * the action's own change. Unless a network error is stored, it then recomputes which folders and
 * documents the selected folder shows, and it always recomputes the title. The load methods
 * request on the io scheduler and deliver on main, and the document loaders also mark each item as
 * expired or obtained in the future.
 */
package com.zalnevan.fragments.documents

import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import javax.inject.Inject

class DocumentsModel @Inject constructor(private val webService: WebService,
                     private val baseSchedulerProvider: BaseSchedulerProvider,
                     private val dataManager: DataManager): DocumentsContract.Model {

    /**
     * Starts with DocumentsState.initial, so it holds a value from the start and new subscribers
     * receive the latest state straight away.
     */
    override val state: BehaviorSubject<DocumentsState> = BehaviorSubject.createDefault(DocumentsState.initial)

    /**
     * The non-null assertion relies on the subject having been created with a default value.
     */
    private val stateValue: DocumentsState get() = state.value!!

    /**
     * Each call folds the action into the latest emitted state, so actions take effect in the
     * order dispatch is called.
     */
    override fun dispatch(action: DocumentsContract.Action) {
        state.onNext(reducer(stateValue, action))
    }

    /**
     * The request is subscribed on io and converted by parseResultFor into a NetworkStateHandler
     * labelled as a load of document types, then observed on main.
     */
    override fun loadDocumentTypes(employeeId: String): Single<NetworkStateHandler<List<DocumentType>>> {
        return webService.getDocumentTypes(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .parseResultFor(NetworkRequestAction.LOAD, "document types")
            .observeOn(baseSchedulerProvider.main())
    }

    /**
     * Same pipeline as loadDocumentTypes, but successful document lists also get their date flags
     * set before switching to main; Error results pass through unchanged.
     */
    override fun loadDocuments(employeeId: String): Single<NetworkStateHandler<List<Document>>> {
        return webService.getDocuments(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .parseResultFor(NetworkRequestAction.LOAD, "documents").map { result: NetworkStateHandler<List<Document>> ->
                when(result) {
                    is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.map {
                        // Each flag is compared against the time at mapping, and a null date gives
                        // false. For example, an expiry of yesterday gives isExpired true, and a
                        // dateObtained of tomorrow gives obtainedInFuture true.
                        it.copy(
                                isExpired = it.expiryDate?.toCalendar()?.before(Calendar.getInstance()) ?: false,
                                obtainedInFuture = it.dateObtained?.toCalendar()?.after(Calendar.getInstance()) ?: false
                        )
                    })
                    is NetworkStateHandler.Error -> result
                }
            }
            .observeOn(baseSchedulerProvider.main())
    }

    /**
     * Returns DataManager's Single as is, with no schedulers applied here.
     */
    override fun loadPermissions(employeeId: String): Single<NetworkStateHandler<Permissions>> {
        return dataManager.refreshPermissions(employeeId)
    }

    override fun loadQualificationTypes(employeeId: String): Single<NetworkStateHandler<List<DocumentType>>> {
        return webService.getQualificationTypes(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .parseResultFor(NetworkRequestAction.LOAD, "qualification types")
            .observeOn(baseSchedulerProvider.main())
    }

    /**
     * Qualifications get the same expired and future flags as documents in loadDocuments.
     */
    override fun loadQualifications(employeeId: String): Single<NetworkStateHandler<List<Document>>> {
        return webService.getQualifications(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .parseResultFor(NetworkRequestAction.LOAD, "qualifications").map { result: NetworkStateHandler<List<Document>> ->
                when(result) {
                    is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.map {
                        it.copy(
                                isExpired = it.expiryDate?.toCalendar()?.before(Calendar.getInstance()) ?: false,
                                obtainedInFuture = it.dateObtained?.toCalendar()?.after(Calendar.getInstance()) ?: false
                        )
                    })
                    is NetworkStateHandler.Error -> result
                }
            }
            .observeOn(baseSchedulerProvider.main())
    }

    companion object {
        /**
         * Derives the documents shown for the selected type, plus the child folders shown beside
         * them with their item counts. It also decides whether the empty state is visible.
         */
        private fun updateFilteredData(state: DocumentsState, hasPermission: Boolean): DocumentsState {

            val filteredDocuments = visibleDocumentsOfType(state = state, documentType = state.selectedDocumentType)

            // With edit permission every type is a candidate. Otherwise only types holding visible
            // documents and their ancestors are candidates.
            val typesToFilter = if(hasPermission) state.documentTypes else filterForVisibleDocumentTypes(state)
            // A non-blank search shows no folders. The all-documents type shows no folders either.
            // A selected folder shows its direct children, and with no selection only root types
            // (null parent) are shown.
            val filteredDocumentTypes = typesToFilter.filter {
                if(state.searchQuery.isBlank()) {
                    if(state.selectedDocumentType?.documentTypeId == DocumentsContract.getAllDocumentsType(state.mode).documentTypeId) {
                        return@filter false
                    } else if(state.selectedDocumentType != null) {
                        return@filter it.parentDocumentTypeId == state.selectedDocumentType?.documentTypeId
                    } else {
                        return@filter it.parentDocumentTypeId == null
                    }
                } else {
                    return@filter false
                }
            }.let {
                // The count is set on the instance returned by copy(), so the entries kept in
                // state.documentTypes are not the ones modified.
                it.map { it.copy().apply {
                    // Child folders plus visible documents inside this folder
                    val realSubdirectoryCount = typesToFilter.count {
                        it.parentDocumentTypeId == documentTypeId
                    }
                    val documentsInSubdir = visibleDocumentsOfType(state, this)
                    // A folder with 2 child types in typesToFilter and 3 visible documents gets a
                    // count of 5. Without edit permission, child types with no visible documents
                    // under them are not in typesToFilter and are not counted.
                    subdirectoryCount = documentsInSubdir.size + realSubdirectoryCount
                } }
            }

            // The empty state appears only when a folder is selected and it shows neither
            // documents nor folders; at the root it stays hidden.
            return state.copy(
                    filteredDocumentTypes = filteredDocumentTypes,
                    filteredDocuments = filteredDocuments,
                    isEmptyStateVisible = state.selectedDocumentType != null && filteredDocuments.isEmpty() && filteredDocumentTypes.isEmpty()
            )
        }

        private fun updateTitle(state: DocumentsState): DocumentsState {
            // The all-documents branch compares the whole DocumentType for equality, not just its
            // id.
            val title = when(state.selectedDocumentType) {
                null -> when(state.mode) {
                    DocumentsContract.Mode.DOCUMENT -> "Document Types"
                    DocumentsContract.Mode.QUALIFICATION -> "Compliance Types"
                }
                DocumentsContract.getAllDocumentsType(state.mode) -> DocumentsContract.getAllDocumentsType(state.mode).name
                else -> state.selectedDocumentType?.name
            }

            // A selected type with a null name yields an empty title.
            return state.copy(title = title ?: "")
        }

        /**
         * A pure function: it returns a new state built with copy and never emits, so dispatch is
         * the only place the subject changes.
         */
        fun reducer(state: DocumentsState, action: DocumentsContract.Action): DocumentsState {

            val newState = when (action) {
                is DocumentsContract.Action.LoadDocuments -> state.copy(isLoading = true, isEmptyStateVisible = false)
                is DocumentsContract.Action.DataLoaded -> when (action) {
                    is DocumentsContract.Action.DataLoaded.Success -> state.copy(
                            isLoading = false,
                            isEmptyStateVisible = false,
                            networkError = null,
                            documents = action.documents,
                            documentTypes = action.documentTypes
                    )
                    is DocumentsContract.Action.DataLoaded.Error -> state.copy(
                            isLoading = false,
                            isEmptyStateVisible = true,
                            networkError = action.error
                    )
                }
                is DocumentsContract.Action.DocumentFolderSelected -> state.copy(
                        selectedDocumentType = action.documentType
                )
                is DocumentsContract.Action.OnBackPressed -> {

                    // Moves up one level. With no parent id, or a parent id missing from
                    // documentTypes, the selection becomes null, which is the root.
                    var parent: DocumentType? = null

                    val parentId = state.selectedDocumentType?.parentDocumentTypeId
                    if(parentId != null) {
                        parent = state.documentTypes.firstOrNull { it.documentTypeId == parentId }
                    }

                    state.copy(
                            selectedDocumentType = parent
                    )
                }
                is DocumentsContract.Action.SetMode -> state.copy(
                        mode = action.mode
                )
                is DocumentsContract.Action.SearchQueryChanged -> state.copy(
                        searchQuery = action.value
                )
                is DocumentsContract.Action.PermissionsLoaded -> state.copy(
                        hasPermissionToEdit = action.canEdit
                )
                is DocumentsContract.Action.ShowAllDocuments -> state.copy(
                        showAllDocuments = true
                )
                is DocumentsContract.Action.ShowCurrentDocuments -> state.copy(
                        showAllDocuments = false
                )
            }

            // Filtering is skipped while networkError is set, but the title is still recomputed.
            // A successful load resets networkError.
            return newState.let { if(it.networkError == null) updateFilteredData(it, it.hasPermissionToEdit) else it }
                .let(::updateTitle)
        }

        /**
         * With a search query, documents of any type match by a case-insensitive documentTypeName
         * substring, and documentType is ignored. Without one, the all-documents type matches
         * everything, and any other type, including null, matches by equal documentTypeId.
         */
        private fun visibleDocumentsOfType(state: DocumentsState, documentType: DocumentType?): List<Document> {
            return state.documents
            .filter {
                if(state.searchQuery.isNotBlank()) {
                    return@filter it.documentTypeName?.contains(state.searchQuery, ignoreCase = true) == true
                } else {
                    if(documentType?.documentTypeId == DocumentsContract.getAllDocumentsType(state.mode).documentTypeId) {
                        return@filter true
                    } else {
                        return@filter it.documentTypeId == documentType?.documentTypeId
                    }
                }
            }.filter { document ->
                if(state.showAllDocuments) true else (document.isExpired == false && document.obtainedInFuture == false)
            }
        }

        // Types holding visible documents, followed by their ancestor types
        private fun filterForVisibleDocumentTypes(state: DocumentsState): List<DocumentType> {
            // Keeps only the types that hold at least one visible document; distinct drops
            // repeated entries.
            val types = state.documentTypes.filterNot {
                visibleDocumentsOfType(state, it).isEmpty()
            }.distinct().toMutableList()

            // Every level of ancestors is added once, including those with no visible documents
            // of their own.
            var parentDirectoryIds = types.mapNotNull { it.parentDocumentTypeId }.distinct()

            // Each round adds the parents not yet in types, then continues upward from those. With
            // C holding documents, B its parent and A the grandparent, the first round adds B, the
            // second adds A, and the third finds no ids left and stops.
            while(parentDirectoryIds.isNotEmpty()) {
                // Excluding types already collected means a round that finds nothing new ends the
                // loop.
                val parents = state.documentTypes.filter { parentDirectoryIds.contains(it.documentTypeId) && !types.contains(it) }
                types.addAll(parents)
                parentDirectoryIds = parents.mapNotNull { it.parentDocumentTypeId }.distinct()
            }

            return types.toList()
        }
    }

}
