/*
 * Drives a documents or qualifications list screen, depending on the mode it is given. User
 * actions are turned into Action objects dispatched to the model, and each distinct model state is
 * copied into a LiveData the view reads. On start it loads permissions, then the mode's items and
 * types in parallel, and merges the two results into one Action. It also bridges the
 * FilterService's single-select group to the show-all or show-current switch. All subscriptions
 * share one CompositeDisposable that onStop clears, so onStart must run again before new data or
 * filter changes reach the screen.
 */
package com.zalnevan.fragments.documents

import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.enums.MessageType
import com.ixtetia.enums.Permission
import com.ixtetia.filter.FilterService
import com.ixtetia.filter.groups.FilterGroupBase
import com.ixtetia.filter.groups.FilterGroupSingleSelect
import com.ixtetia.filter.models.FilterItemCheck
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.zalnevan.fragments.documents.DocumentsContract.Action
import com.zalnevan.fragments.documents.DocumentsContract.Companion.getAllDocumentsType
import com.zalnevan.fragments.documents.DocumentsContract.Mode.DOCUMENT
import com.zalnevan.fragments.documents.DocumentsContract.Mode.QUALIFICATION
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class DocumentsPresenter(
    private val view: DocumentsContract.View,
    private val model: DocumentsContract.Model,
    private val mode: DocumentsContract.Mode,
    private val employeeId: String,
    private val filterService: FilterService,
    private val baseSchedulerProvider: BaseSchedulerProvider,
) : DocumentsContract.Presenter {

    /**
     * Written only by the model.state subscription in onStart, so it stays null until the model's
     * first emission; getDocumentTypes, createFilters and the filter check all read it and fall
     * back on defaults when it is null.
     */
    override val state = MutableLiveData<DocumentsState>()
    /**
     * Set only when the permissions load succeeds; until then both navigation methods return early
     * without opening the detail screen.
     */
    private var permissions: Permissions? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onBackPressed() {
        model.dispatch(Action.OnBackPressed)
    }

    override fun onAddDocumentClicked() {
        // The list is empty when no state has arrived yet or the state holds no types, so the
        // message also appears if the user taps add before loading finishes.
        when (getDocumentTypes().isEmpty()) {
            true -> view.showMessage("No ${mode.value} Types Available", MessageType.NEGATIVE)
            false -> {
                // Document type should be pre selected if All Documents type is not selected.
                val documentType = state.value?.selectedDocumentType.takeIf {
                    // For a null selection the predicate compares null with the all-documents id,
                    // so the result is null either way, and the new Document then gets null type
                    // fields.
                    it?.documentTypeId != getAllDocumentsType(mode).documentTypeId
                }

                // The elvis return in the permissions argument exits the whole method, so nothing
                // is shown when permissions have not loaded.
                view.navigateToDocumentDetail(
                    document = Document(
                        documentTypeId = documentType?.documentTypeId,
                        documentTypeName = documentType?.name,
                        documentTypeDescription = documentType?.description,
                    ),
                    documentTypes = getDocumentTypes(),
                    mode = mode,
                    permissions = permissions ?: return,
                    employeeId = employeeId,
                )
            }
        }
    }

    override fun onDocumentClicked(document: Document) {
        view.navigateToDocumentDetail(
            document = document,
            documentTypes = getDocumentTypes(),
            mode = mode,
            permissions = permissions ?: return,
            employeeId = employeeId,
        )
    }

    override fun onDocumentFolderClicked(documentType: DocumentType) {
        model.dispatch(Action.DocumentFolderSelected(documentType))
    }

    override fun onFilterPressed() {
        // Replaces the filter service's groups with a single group built from the current
        // showAllDocuments flag, so the filter screen opens on the choice now in effect.
        filterService.setFilters(
            newFilters = listOf(createFilters()),
        )
    }

    override fun onSearchQueryChanged(query: String) {
        model.dispatch(Action.SearchQueryChanged(query))
    }

    override fun onShowAllClicked() {
        model.dispatch(Action.ShowAllDocuments)
    }

    override fun onShowCurrentClicked() {
        model.dispatch(Action.ShowCurrentDocuments)
    }

    override fun onStart() {
        observeFilter()

        model.dispatch(Action.SetMode(mode))

        // distinctUntilChanged drops a state equal to the previous one, and observeOn moves the
        // LiveData write to the main scheduler.
        model.state.subscribeOn(baseSchedulerProvider.io())
            .distinctUntilChanged()
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler(),
                onNext = { state.value = it },
            )
            .addTo(compositeDisposable)

        // The type loads start only after permissions return, and they start even when permissions
        // fail. In that case an Error is dispatched first and the load results follow.
        model.loadPermissions(employeeId = employeeId)
            .flatMap { result ->
                updateStateForPermissionResult(result)

                when (mode) {
                    DOCUMENT -> {
                        Single.zip(
                            model.loadDocuments(employeeId),
                            model.loadDocumentTypes(employeeId),
                            combineResponses(this),
                        )
                    }

                    QUALIFICATION -> {
                        Single.zip(
                            model.loadQualifications(employeeId),
                            model.loadQualificationTypes(employeeId),
                            combineResponses(this),
                        )
                    }
                }
            }
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = {
                    when (it) {
                        is NetworkStateHandler.Success -> model.dispatch(
                            Action.DataLoaded.Success(
                                documents = it.data.first,
                                documentTypes = it.data.second,
                            ),
                        )

                        is NetworkStateHandler.Error -> {
                            // Before the error is dispatched, the subdirectoryCount of the object
                            // returned for this mode's all-documents type is set to zero.
                            getAllDocumentsType(mode).subdirectoryCount = 0
                            model.dispatch(
                                Action.DataLoaded.Error(it.error)
                            )
                        }
                    }
                },
            )
            .addTo(compositeDisposable)
    }

    override fun onStop() {
        // clear disposes every subscription but leaves the container usable, so a later onStart
        // can add new ones.
        compositeDisposable.clear()
    }

    private fun getDocumentTypes(): List<DocumentType> {
        return state.value?.documentTypes ?: emptyList()
    }

    private fun observeFilter() {
        // Each applied filter set becomes a Boolean. Values equal to the current showAllDocuments
        // are dropped, so re-applying the same choice dispatches nothing. true maps to
        // ShowAllDocuments and false to ShowCurrentDocuments.
        filterService.applyObservable
            .subscribeOn(baseSchedulerProvider.io())
            .map { filterGroups: List<FilterGroupBase> ->
                convertFilterToBoolean(filterGroups)
            }
            .observeOn(baseSchedulerProvider.main())
            .filter { newShowAllDocuments ->
                state.value?.showAllDocuments != newShowAllDocuments
            }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler(),
                onNext = {
                    when (it) {
                        true -> onShowAllClicked()
                        false -> onShowCurrentClicked()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    private fun convertFilterToBoolean(filterGroups: List<FilterGroupBase>): Boolean {
        // Only the first single-select group and its first selected item are checked. For example,
        // "All" selected gives true, while "Current" selected, no such group or no selection gives
        // null or another name and so false.
        return "All" == filterGroups
            .firstOrNull { it is FilterGroupSingleSelect }
            ?.filters?.firstOrNull { it.isSelected }
            ?.filterName
    }

    private fun updateStateForPermissionResult(result: NetworkStateHandler<Permissions>) {
        when (result) {
            is NetworkStateHandler.Error -> model.dispatch(Action.DataLoaded.Error(result.error))
            is NetworkStateHandler.Success -> {
                // The when over the mode enum is exhaustive, so adding a mode forces a choice of
                // permission here.
                val hasEditPermission = when (mode) {
                    DOCUMENT -> result.data.hasPermission(Permission.EditEmployeeDocuments)
                    QUALIFICATION -> result.data.hasPermission(Permission.EditEmployeeQualifications)
                }
                permissions = result.data
                model.dispatch(Action.PermissionsLoaded(hasEditPermission))
            }
        }
    }

    private fun createFilters(): FilterGroupBase {
        // A missing state counts as not show-all, so "Current" is checked by default.
        val isShowAll = state.value?.showAllDocuments == true

        val filters = listOf(
            FilterItemCheck("All", isShowAll),
            FilterItemCheck("Current", !isShowAll)
        )
        // The third argument is a copy of the Current item with isSelected forced true. Because it
        // is a copy, the Current item in the list keeps the flag computed above.
        return FilterGroupSingleSelect("Filter", filters, filters[1].copy().apply { isSelected = true })

    }

    companion object {
        // Fails with the first error, otherwise pairs the documents with the types, led by the all-documents type
        @JvmStatic
        fun combineResponses(
            presenter: DocumentsPresenter,
        ): BiFunction<NetworkStateHandler<List<Document>>, NetworkStateHandler<List<DocumentType>>, NetworkStateHandler<Pair<List<Document>, List<DocumentType>>>> =
            BiFunction { documentsResponse, documentTypeResponse ->
                when {
                    // The documents error is checked first, so when both loads fail only the
                    // documents error is reported.
                    documentsResponse is NetworkStateHandler.Error -> NetworkStateHandler.Error(documentsResponse.error)
                    documentTypeResponse is NetworkStateHandler.Error -> NetworkStateHandler.Error(documentTypeResponse.error)
                    else -> {
                        // A success that yields null from getOrNull is treated as an empty list
                        // instead of an error.
                        val documents = documentsResponse.getOrNull() ?: emptyList()
                        // The all-documents type for the presenter's mode goes in at index 0. For
                        // example, types [A, B] become [All, A, B], and an empty type list becomes
                        // [All].
                        val documentTypes = (documentTypeResponse.getOrNull() ?: emptyList())
                            .toMutableList()
                            .apply { add(0, getAllDocumentsType(presenter.mode)) }
                            .toList()

                        NetworkStateHandler.Success(documents to documentTypes)
                    }
                }
            }
    }
}
