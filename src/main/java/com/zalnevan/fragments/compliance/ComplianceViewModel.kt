/*
 * Drives a compliance report screen. Filter changes come from a repository stream, and the
 * Generate Report action fetches compliance for the current organization and turns it into sorted
 * employee rows. Tapping a row shows a detail report that splits that employee's qualifications
 * into missing and present ones. Tapping a qualification fetches its details and emits an event to
 * open it. Screen state lives in `viewState` and one-off actions go out through `event`. Row and
 * qualification taps read `cachedCompliance`, `cachedPermissions` and the other repository caches,
 * so they only work after the calls that fill those caches.
 */
package com.zalnevan.fragments.compliance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.Permission
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.EmployeeQualificationCompliance
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.QualificationRequirement
import com.zalnevan.fragments.compliance.ComplianceViewModel.Status.*

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Date
import javax.inject.Inject

/**
 * Hilt supplies the constructor dependencies. Subscriptions opened here are tied to the
 * ViewModel's lifetime through `compositeDisposable`.
 */
@HiltViewModel
class ComplianceViewModel @Inject constructor(
        private val schedulerProvider: BaseSchedulerProvider,
        private val repository: ComplianceRepository,
        private val dataManager: DataManager
) : ViewModel() {
    /**
     * Every update copies the current state and replaces one part, so filters and report change
     * independently. Both depend on `_viewState` being set in `init` before anything else runs.
     */
    data class ViewState(
        val filters: Filters,
        val report: Report
    ) {
        companion object {
            /**
             * A companion `val` is evaluated once, so `asOfDate` is the date when `ViewState` was
             * first used, not when each screen opens. The filter lists start empty, terminated
             * employees are excluded, and no report is shown.
             */
            val initial = ViewState(
                    Filters(
                            projects = emptyList(),
                            roles = emptyList(),
                            qualifications = emptyList(),
                            asOfDate = Date().toServerDate(),
                            includeTerminated = false
                    ),
                    Report.OnBoard
            )
        }

        /**
         * `OnBoard` is the state before any report is generated and after any filter change.
         * `Loading` covers both the report fetch and the permission fetch. `Overview` is the
         * employee list, and `Detail` is one employee's qualifications.
         */
        sealed class Report {
            object Loading : Report()
            object OnBoard : Report()
            data class Overview(val items: List<EmployeeItemModel>) : Report()
            data class Detail(
                val employeeItem: EmployeeItemModel,
                val qualifications: List<QualificationItemModel>,
                val missingQualifications: List<QualificationItemModel>
            ) : Report()
        }
    }

    /**
     * Each row stands for one employee in the overview list; its `status` is the worst status
     * among that employee's requirements.
     */
    data class EmployeeItemModel(
            val employeeId: String,
            val employeeName: String,
            val profilePictureUri: String?,
            val status: Status,
            val isTerminated: Boolean
    ) {
        /**
         * Produces the label text shown for the row's overall status.
         */
        val statusDescription: String
            get() = when (status) {
                CURRENT -> "Compliant"
                EXPIRES_SOON -> "Expiring Soon"
                EXPIRED -> "Expired"
                MISSING -> "Required"
                NO_REQUIREMENTS -> "No Requirements"
            }
    }

    data class QualificationItemModel(
            val id: String,
            val title: String,
            val requirementDescription: String,
            val expiryDate: String?,
            val status: ComplianceViewModel.Status
    ) {
        /**
         * A current qualification reads "Expires" when an expiry date is present and "No Expiry"
         * when `expiryDate` is null. The date itself is held separately.
         */
        val statusDescription: String
            get() = when (status) {
                CURRENT -> expiryDate?.let { "Expires" } ?: "No Expiry"
                EXPIRES_SOON -> "Expires Soon"
                EXPIRED -> "Expired"
                MISSING -> "Required"
                NO_REQUIREMENTS -> "No Requirements"
            }
    }

    /**
     * Cleared in `onCleared` so pending requests stop delivering into a discarded ViewModel.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState
    /**
     * Wrapping each `UiEvent` in `Event` is what lets observers treat it as one-shot, as opposed
     * to the persistent `viewState`.
     */
    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>> = _event

    init {
        _viewState.value = ViewState.initial
        // The lambda destructures the filter value by component order: projects, roles,
        // qualifications, date, includeTerminated. Every emission resets the report to `OnBoard`,
        // so a report built under old filters is never shown next to new ones.
        compositeDisposable.add(repository.observeFilters()
                .observeOn(schedulerProvider.main())
                .subscribe { (project, role, qualification, date, includeTerminated) ->
                    viewState.value?.let {
                        _viewState.value = it.copy(
                                filters = it.filters.copy(
                                        projects = project,
                                        roles = role,
                                        qualifications = qualification,
                                        asOfDate = date,
                                        includeTerminated = includeTerminated
                                ),
                                report = ViewState.Report.OnBoard
                        )
                    }
                })
    }

    /**
     * Entries whose employee has a null id or a null name are dropped. The rest are sorted by
     * name. For example, employees named "Bo", null and "Al" yield rows for "Al" then "Bo".
     */
    private fun complianceToItemModels(compliance: List<EmployeeQualificationCompliance>): List<EmployeeItemModel> {
        return compliance
                .mapNotNull { employeeCompliance ->
                    if (employeeCompliance.employee?.id != null && employeeCompliance.employee!!.name != null) {
                        return@mapNotNull EmployeeItemModel(
                                employeeId = employeeCompliance.employee?.id ?: "",
                                employeeName = employeeCompliance.employee?.name ?: "",
                                profilePictureUri = employeeCompliance.employee?.profileImageUri,
                                status = employeeCompliance.mapEmployeeStatus(),
                                isTerminated = employeeCompliance.employee?.isTerminated == true
                        )
                    } else {
                        return@mapNotNull null
                    }
                }
                .sortedBy { it.employeeName }
    }

    private fun emitEvent(event: UiEvent) {
        _event.value = Event(event)
    }

    /**
     * An employee's status is chosen by priority: MISSING beats EXPIRED, which beats EXPIRES_SOON;
     * anything else is CURRENT. For example, requirement statuses ["Expired", "NeverCompliant"]
     * give MISSING. A null or empty requirement list gives NO_REQUIREMENTS.
     */
    private fun EmployeeQualificationCompliance.mapEmployeeStatus(): Status {
        if (this.qualificationRequirements.isNullOrEmpty()) {
            return NO_REQUIREMENTS
        }
        return when {
            this.qualificationRequirements!!.any { it.status == "NeverCompliant" } -> MISSING
            this.qualificationRequirements!!.any { it.status == "Expired" } -> EXPIRED
            this.qualificationRequirements!!.any { it.status == "ExpiringSoon" } -> EXPIRES_SOON
            else -> CURRENT
        }
    }

    /**
     * This per-requirement mapping never returns NO_REQUIREMENTS, and any unrecognised status
     * string counts as CURRENT.
     */
    private fun QualificationRequirement.mapQualificationStatus(): Status {
        return when (status) {
            "ExpiringSoon" -> EXPIRES_SOON
            "NeverCompliant" -> MISSING
            "Expired" -> EXPIRED
            else -> CURRENT
        }
    }

    /**
     * Requirements without a qualification name are dropped. The description embeds `<b>` tags for
     * the role and project names. For example, role "Driver" with project "North" gives "Required
     * for <b>Driver</b> role on Project: <b>North</b>". With neither name, the text stays
     * "Required for".
     */
    private fun requirementsToItemModels(requirements: List<QualificationRequirement>) = requirements
            .mapNotNull { requirement ->
                if (requirement.qualification?.name != null) {
                    var description = "Required for"
                    requirement.role?.name?.let {
                        description += " <b>$it</b> role"
                    }
                    // " on" is added only when both names exist, so a project-only requirement
                    // reads "Required for Project: <b>North</b>".
                    if (requirement.role?.name != null && requirement.project?.name != null) {
                        description += " on"
                    }
                    requirement.project?.name?.let {
                        description += " Project: <b>$it</b>"
                    }
                    return@mapNotNull QualificationItemModel(
                            id = requirement.qualification?.id ?: "",
                            title = requirement.qualification?.name ?: "",
                            requirementDescription = description,
                            expiryDate = requirement.expiryDate,
                            status = requirement.mapQualificationStatus()
                    )
                } else {
                    return@mapNotNull null
                }
            }

    /**
     * Goes back to the overview by rebuilding it from the cached compliance list, without a new
     * network request.
     */
    fun onBackClicked() {
        val models = complianceToItemModels(repository.cachedCompliance).sortedBy { it.employeeName }
        viewState.value?.let {
            _viewState.value = it.copy(
                    report = ViewState.Report.Overview(
                            items = models
                    )
            )
        }
    }

    /**
     * `clear` disposes every subscription added to the composite.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Emits the date picker event only when an as-of date is set, passing that date so the picker
     * can start there.
     */
    fun onDateFilterClicked() {
        viewState.value?.let {
            it.filters.asOfDate?.let {
                emitEvent(UiEvent.DateSelection(it))
            }
        }
    }

    /**
     * Only updates the repository. The new date reaches the screen through the filter stream
     * subscribed in `init`.
     */
    fun onDateSelected(date: String) {
        repository.setDateFilter(date)
    }

    /**
     * Does nothing if no cached compliance entry matches the row's employee id, or if that entry
     * has null requirements.
     */
    fun onEmployeeItemClicked(employeeItem: EmployeeItemModel) {
        repository.cachedCompliance
                .find { it.employee?.id == employeeItem.employeeId }
                ?.let { employeeCompliance ->
                    employeeCompliance.qualificationRequirements?.let { requirements ->
                        val items = requirementsToItemModels(requirements).sortedWith(Comparator { lhs, rhs ->
                            return@Comparator when {
                                // `compareValues` orders false before true, so each "status != X"
                                // test moves X to the front. The resulting order is EXPIRED, then
                                // EXPIRES_SOON, then CURRENT, then the rest. For example,
                                // [CURRENT, EXPIRED, EXPIRES_SOON] sorts to [EXPIRED,
                                // EXPIRES_SOON, CURRENT].
                                compareValues(lhs.status != EXPIRED, rhs.status != EXPIRED) != 0 -> compareValues(lhs.status != EXPIRED, rhs.status != EXPIRED)
                                compareValues(lhs.status != EXPIRES_SOON, rhs.status != EXPIRES_SOON) != 0 -> compareValues(lhs.status != EXPIRES_SOON, rhs.status != EXPIRES_SOON)
                                else -> compareValues(lhs.status != CURRENT, rhs.status != CURRENT)
                            }
                        })

                        // Shows the loading state while permissions are fetched.
                        viewState.value?.let {
                            _viewState.value = it.copy(
                                    report = ViewState.Report.Loading
                            )
                        }

                        // The detail report is shown only once permissions load. If they fail, an
                        // error event is emitted and the report stays in `Loading`. The split
                        // filters keep the sorted order, with MISSING items going to their own
                        // list.
                        repository.loadPermissions(employeeItem.employeeId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = {
                                            emitEvent(UiEvent.Error("Could not load permissions"))
                                        },
                                        onComplete = {
                                            viewState.value?.let {
                                                _viewState.value = it.copy(
                                                        report = ViewState.Report.Detail(
                                                                employeeItem = employeeItem,
                                                                qualifications = items.filter { it.status != MISSING },
                                                                missingQualifications = items.filter { it.status == MISSING }
                                                        )
                                                )
                                            }
                                        }
                                )
                                .addTo(compositeDisposable)
                    }
                }
    }

    /**
     * Fetches compliance for the current organization. `postValue` sets `Loading` and can be
     * called from any thread. `map` converts only a `Success` result into employee rows; an
     * `Error` result passes through unchanged, cast to the new type.
     */
    fun onGenerateReportClicked() {
        repository.getCompliance(dataManager.currentOrg.organizationId)
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { _viewState.postValue(viewState.value?.copy(report = ViewState.Report.Loading)) }
                .map<NetworkStateHandler<List<EmployeeItemModel>>> { result ->
                    when (result) {
                        is NetworkStateHandler.Success -> NetworkStateHandler.Success(complianceToItemModels(result.data))
                        is NetworkStateHandler.Error -> result as NetworkStateHandler<List<EmployeeItemModel>>
                    }
                }
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                        onError = {
                            emitEvent(UiEvent.Error(it.message ?: "Application Error"))
                        },
                        onSuccess = { item ->
                            when (item) {
                                is NetworkStateHandler.Success -> viewState.value?.let { viewState ->
                                    _viewState.value = viewState.copy(
                                            report = ViewState.Report.Overview(item.data)
                                    )
                                }
                                is NetworkStateHandler.Error -> emitEvent(
                                        UiEvent.Error(networkError = item.error)
                                )
                            }
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Only asks the screen to open project selection; the chosen values come back through the
     * repository's filter stream.
     */
    fun onProjectFilterClicked() {
        emitEvent(UiEvent.ProjectSelection)
    }

    /**
     * Needs `cachedPermissions`; if they are absent, an error event is emitted. Without
     * `ViewEmployeeQualifications`, or if the employee or qualification id is not found in the
     * cache, nothing happens.
     */
    fun onQualificationComplianceItemClicked(employeeId: String, id: String) {
        val permissions = repository.cachedPermissions
        if (permissions == null) {
            emitEvent(UiEvent.Error("Could not load permissions"))
            return
        } else if (permissions.hasPermission(Permission.ViewEmployeeQualifications)) {
            val compliance = repository.cachedCompliance
                    .find { employeeCompliance -> employeeCompliance.employee?.id == employeeId }
            (compliance?.qualificationRequirements)?.let { requirements ->
                val requirement = requirements.find { it.qualification?.id == id }
                if (requirement != null) {
                    val detailsRequest = mutableListOf<Observable<*>>()
                    var qualification: Document? = null
                    // If the employee has no qualification record yet and may edit qualifications,
                    // a new `Document` is prefilled with the qualification type so it can be
                    // created. Otherwise the existing record is fetched, provided it has an id.
                    if (requirement.employeeQualificationId == null &&
                            permissions.hasPermission(Permission.EditEmployeeQualifications)) {
                        qualification = Document(
                                documentTypeId = requirement.qualification?.id,
                                documentTypeName = requirement.qualification?.name
                        )
                    } else {
                        requirement.employeeQualificationId?.let {
                            detailsRequest.add(repository.getIndividualCompliance(it, employeeId))
                        }
                    }
                    // Qualification types are always requested, so `detailsRequest` is never empty
                    // when it is zipped.
                    detailsRequest.add(repository.loadQualificationTypes(employeeId))
                    // Waits for every request to finish; the results are read from the repository cache
                    Observable.zip(detailsRequest) { _ -> }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                    onError = {
                                        emitEvent(UiEvent.Error(it.message
                                                ?: "Compliance details could not be loaded"))
                                    },
                                    onComplete = {
                                        if (qualification == null && requirement.employeeQualificationId != null) {
                                            // The fetched record is read from the repository cache
                                            // after all requests finish. If there is no record id
                                            // and no edit permission, `qualification` stays null
                                            // and no event is emitted.
                                            qualification = repository.cachedIndividualQualificationComplianceItem
                                        }
                                        qualification?.let {
                                            // Hands the screen the document, the available types
                                            // and the permissions, so it can open the
                                            // qualification details.
                                            emitEvent(
                                                    UiEvent.Qualification.Details(
                                                            employeeId = employeeId,
                                                            document = it,
                                                            documentTypes = repository.cachedQualificationTypes,
                                                            permissions = permissions
                                                    )
                                            )
                                        }
                                    }
                            )
                            .addTo(compositeDisposable)

                }
            }
        }
    }

    /**
     * Only asks the screen to open qualification selection.
     */
    fun onQualificationFilterClicked() {
        emitEvent(UiEvent.QualificationSelection)
    }

    /**
     * Only asks the screen to open role selection.
     */
    fun onRoleFilterClicked() {
        emitEvent(UiEvent.RoleSelection)
    }

    /**
     * Receives the current switch value and stores its negation, so each call toggles the filter.
     */
    fun onTerminatedFilterSelected(currentValue: Boolean) {
        repository.setIncludeTerminatedFilter(!currentValue)
    }

    /**
     * Events are one-shot actions for the screen: open a picker, show an error, or open
     * qualification details.
     */
    sealed class UiEvent {
        data class DateSelection(val currentSelectedDate: String) : UiEvent()
        /**
         * Carries either a plain message or a `NetworkError`. Network errors from the report call
         * use `networkError`, and other failures use `message`.
         */
        data class Error(
                val message: String? = null,
                val networkError: NetworkError? = null
        ) : UiEvent()

        object ProjectSelection : UiEvent()
        sealed class Qualification : UiEvent() {
            object Loading : Qualification()
            data class Details(
                    val employeeId: String,
                    val document: Document,
                    val documentTypes: List<DocumentType>,
                    val permissions: Permissions
            ) : Qualification()
        }

        object QualificationSelection : UiEvent()
        object RoleSelection : UiEvent()

    }

    /**
     * Shared by employee rows and qualification rows. NO_REQUIREMENTS only arises for employees
     * with no requirements.
     */
    enum class Status {
        CURRENT,
        EXPIRES_SOON,
        EXPIRED,
        MISSING,
        NO_REQUIREMENTS
    }
}
