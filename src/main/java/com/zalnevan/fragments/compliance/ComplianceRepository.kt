/*
 * Caches qualification compliance data for an organization, along with the project, role and
 * qualification option lists used to filter it. Filter state lives in a BehaviorSubject: each
 * setter copies the latest Filters and pushes the copy, and getCompliance reads the latest value
 * to build its query. The option getters serve their cached list unless it is empty or a refresh
 * is forced, sort it by name and store it back on success. The individual item, the permissions
 * and the qualification types load through companion functions that write the result into this
 * repository's fields and then only complete the stream, so callers read the field afterward.
 */
package com.zalnevan.fragments.compliance

import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.IxtetiaException
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.EmployeeQualificationCompliance
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.models.dtos.QualificationComplianceFilterDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every consumer from the same component shares these caches and the one
 * filter subject.
 */
@Singleton
class ComplianceRepository @Inject constructor(
    private val webService: WebService,
    private val eventLogger: EventLogger,
    private val dataManager: DataManager,
) {

    /**
     * Replaced only when a query ends in Success, so a failed query leaves the previous report in
     * place.
     */
    var cachedCompliance: List<EmployeeQualificationCompliance> = emptyList()
        private set
    var cachedQualificationTypes: List<DocumentType> = emptyList()
        private set
    /**
     * Written only by subscribeIndividualCompliance on Success, so it stays null until the first
     * successful load.
     */
    var cachedIndividualQualificationComplianceItem: Document? = null
        private set
    /**
     * Assigning null clears the cached permissions.
     */
    var cachedPermissions: Permissions? = null
    /**
     * An empty list means not loaded, so an organization whose options really are empty is fetched
     * again on every call. These lists are not keyed by orgId, so a different organization needs
     * forceRefresh true to replace them.
     */
    private var cachedProjects: List<IdentityDto> = emptyList()
    private var cachedRoles: List<IdentityDto> = emptyList()
    private var cachedQualifications: List<IdentityDto> = emptyList()

    /**
     * The seed value means value is non-null from construction on. Date().toServerDate() runs
     * once, so the default as-of date is the day this singleton was created, not the day of the
     * query.
     */
    private val filterSubject: BehaviorSubject<Filters> = BehaviorSubject.createDefault(
        Filters(
            emptyList(), emptyList(), emptyList(),
            Date().toServerDate(), false
        )
    )

    fun getCompliance(orgId: String): Single<NetworkStateHandler<List<EmployeeQualificationCompliance>>> {

        // If no current filter value is available, the caller gets a IxtetiaException instead of
        // a query.
        return filterSubject.value
            ?.let {
                // The filter is read when getCompliance is called, not at subscription, so setter
                // calls after that do not change an already built Single. takeIf turns an empty
                // selection into null: with no projects chosen, the DTO gets null instead of an
                // empty list.
                val queryDto = QualificationComplianceFilterDto(
                    it.projects.map { it.id }.takeIf { it.isNotEmpty() },
                    it.roles.map { it.id }.takeIf { it.isNotEmpty() },
                    it.qualifications.map { it.id }.takeIf { it.isNotEmpty() },
                    it.asOfDate,
                    it.includeTerminated
                )

                // with(NetworkExtensions) brings parseResultFor and flattenListDto into scope as
                // extension functions.
                val compliance = with(NetworkExtensions) {
                    webService.postQualificationsComplianceQuery(orgId, queryDto)
                        .parseResultFor(NetworkRequestAction.LOAD, "compliance")
                        .flattenListDto()
                }
                // doOnSubscribe logs the DTO each time the Single is subscribed. Only a Success
                // result updates cachedCompliance and records the report event.
                compliance.doOnSubscribe { Timber.d(queryDto.toString()) }.doOnSuccess { result ->
                    if (result is NetworkStateHandler.Success) {
                        cachedCompliance = result.data
                        eventLogger.complianceReportGenerated()
                    }
                }
            } ?: Single.error(IxtetiaException("Filters returned null"))
    }

    // Completes without emitting once the cached item has been refreshed.
    fun getIndividualCompliance(
        employeeQualificationId: String,
        employeeId: String
    ): Observable<NetworkStateHandler<Document>> {

        // Observable.create defers the request until subscription, so each subscriber starts its
        // own load.
        return Observable.create<NetworkStateHandler<Document>> { emitter ->
            subscribeIndividualCompliance(this, employeeQualificationId, employeeId, emitter)
        }
    }

    /**
     * For example, the first call with an empty cache goes to the network. A second call without
     * forceRefresh wraps cachedProjects in Success and makes no request.
     */
    fun getProjects(orgId: String, forceRefresh: Boolean = false): Single<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            val initialResult: Single<NetworkStateHandler<List<IdentityDto>>> = if (forceRefresh || cachedProjects.isEmpty()) {
                webService.getFiltersProjectOptions(orgId)
                    .parseResultFor(NetworkRequestAction.LOAD, "project options")
                    .flattenListDto()
            } else {
                // The explicit type argument lets this branch have the same NetworkStateHandler
                // type as the network branch, so both fit initialResult.
                Single.just(cachedProjects).map<NetworkStateHandler<List<IdentityDto>>> {
                    NetworkStateHandler.Success(it)
                }
            }
            // Sorting applies to both branches, so the cached list is sorted again; only a Success
            // result is written back to the cache.
            initialResult.mapResult { it.sortedBy { it.name } }.doOnSuccess {
                if (it is NetworkStateHandler.Success) {
                    cachedProjects = it.data
                }
            }
        }
    }

    /**
     * Same cache-or-fetch flow as getProjects, backed by cachedQualifications.
     */
    fun getQualifications(orgId: String, forceRefresh: Boolean = false): Single<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            val initialResult: Single<NetworkStateHandler<List<IdentityDto>>> = if (forceRefresh || cachedQualifications.isEmpty()) {
                webService.getFiltersQualificationOptions(orgId)
                    .parseResultFor(NetworkRequestAction.LOAD, "compliance options")
                    .flattenListDto()
            } else {
                Single.just(cachedQualifications).map<NetworkStateHandler<List<IdentityDto>>> {
                    NetworkStateHandler.Success(it)
                }
            }
            initialResult.mapResult { it.sortedBy { it.name } }.doOnSuccess {
                if (it is NetworkStateHandler.Success) {
                    cachedQualifications = it.data
                }
            }
        }
    }

    /**
     * Same cache-or-fetch flow as getProjects, backed by cachedRoles.
     */
    fun getRoles(orgId: String, forceRefresh: Boolean = false): Single<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            val initialResult: Single<NetworkStateHandler<List<IdentityDto>>> = if (forceRefresh || cachedRoles.isEmpty()) {
                webService.getFiltersRoleOptions(orgId)
                    .parseResultFor(NetworkRequestAction.LOAD, "role options")
                    .flattenListDto()
            } else {
                Single.just(cachedRoles).map<NetworkStateHandler<List<IdentityDto>>> {
                    NetworkStateHandler.Success(it)
                }
            }

            initialResult.mapResult { it.sortedBy { it.name } }.doOnSuccess {
                if (it is NetworkStateHandler.Success) {
                    cachedRoles = it.data
                }
            }
        }
    }

    // Completes without emitting once the cached permissions have been refreshed.
    fun loadPermissions(employeeId: String): Observable<NetworkStateHandler<Permissions>> =
        Observable.create<NetworkStateHandler<Permissions>> { emitter ->
            subscribePermissions(this, employeeId, emitter)
        }

    // Completes without emitting once the cached qualification types have been refreshed.
    fun loadQualificationTypes(employeeId: String): Observable<NetworkStateHandler<List<DocumentType>>> =
        Observable.create<NetworkStateHandler<List<DocumentType>>> { emitter ->
            subscribeQualificationTypes(this, employeeId, emitter)
        }

    /**
     * Exposed as Observable, so callers can only read it, and new subscribers get the current
     * Filters at once.
     */
    fun observeFilters(): Observable<Filters> = filterSubject

    /**
     * copy changes only asOfDate and keeps the other filters. Observers see the new value, but
     * nothing here runs getCompliance again.
     */
    fun setDateFilter(asOfDate: String) {
        filterSubject.value
            ?.let { filterSubject.onNext(it.copy(asOfDate = asOfDate)) }
    }

    fun setIncludeTerminatedFilter(includeTerminated: Boolean) {
        filterSubject.value
            ?.let { filterSubject.onNext(it.copy(includeTerminated = includeTerminated)) }
    }

    fun setProjectFilters(projects: List<IdentityDto>) {
        filterSubject.value
            ?.let { filterSubject.onNext(it.copy(projects = projects))}
    }

    fun setQualificationFilters(qualifications: List<IdentityDto>) {
        filterSubject.value
            ?.let { filterSubject.onNext(it.copy(qualifications = qualifications)) }
    }

    fun setRoleFilters(roles: List<IdentityDto>) {
        filterSubject.value
            ?.let { filterSubject.onNext(it.copy(roles = roles)) }
    }

    companion object {
        /**
         * The body of getIndividualCompliance's stream, also for TimeClockDispatchCallback.
         */
        @JvmStatic
        fun subscribeIndividualCompliance(
            repository: ComplianceRepository,
            employeeQualificationId: String,
            employeeId: String,
            emitter: ObservableEmitter<*>
        ) {
            // The request runs on the io scheduler. Callbacks, and with them the cache writes, run
            // on the Android main thread.
            with(NetworkExtensions) {
                repository.webService.getIndividualQualification(employeeId, employeeQualificationId)
                    .subscribeOn(Schedulers.io())
                    .parseResultFor(NetworkRequestAction.LOAD, "compliance")
            }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { emitter.onComplete() },
                {
                    // The error and result callbacks both complete the emitter, so a failed load
                    // ends the stream just like a successful one. Callers must read the cache,
                    // which keeps its previous item on failure.
                    if (it is NetworkStateHandler.Success) {
                        repository.cachedIndividualQualificationComplianceItem = it.data
                    }
                    emitter.onComplete()
                })
        }

        /**
         * The body of loadPermissions' stream, also for ComplianceRepositoryCallback.
         */
        @JvmStatic
        fun subscribePermissions(repository: ComplianceRepository, employeeId: String, emitter: ObservableEmitter<*>) {
            // Same completion-only pattern, but the refresh comes from DataManager, not the web
            // service. Whatever the outcome, the stream ends without emitting.
            repository.dataManager.refreshPermissions(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { emitter.onComplete() },
                {
                    // On failure or a non-Success state, cachedPermissions keeps its earlier
                    // value, which may still be null if it was never loaded or was cleared.
                    if (it is NetworkStateHandler.Success) {
                        repository.cachedPermissions = it.data
                    }
                    emitter.onComplete()
                })
        }

        /**
         * The body of loadQualificationTypes' stream, also for ComplianceRepositoryCallback.
         */
        @JvmStatic
        fun subscribeQualificationTypes(repository: ComplianceRepository, employeeId: String, emitter: ObservableEmitter<*>) {
            // Follows the flow of subscribeIndividualCompliance, loading qualification types for
            // the employee instead.
            with(NetworkExtensions) {
                repository.webService.getQualificationTypes(employeeId)
                    .subscribeOn(Schedulers.io())
                    .parseResultFor(NetworkRequestAction.LOAD, "compliance types")
            }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                { emitter.onComplete() },
                {
                    if (it is NetworkStateHandler.Success) {
                        // Only a Success result replaces the list, so a failed load leaves the
                        // last types or the empty default.
                        repository.cachedQualificationTypes = it.data
                    }
                    emitter.onComplete()
                })
        }
    }
}
