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
import timber.log.Timber
import java.util.Date

/**
 * Holds filter state and the last successful result of each load in memory for this instance only.
 * Failed loads never overwrite a cached value.
 */
class ComplianceRepository(
    private val webService: WebService,
    private val eventLogger: EventLogger,
    private val dataManager: DataManager,
) {

    private var cachedCompliance: List<EmployeeQualificationCompliance> = emptyList()
    private var cachedQualificationTypes: List<DocumentType> = emptyList()
    private var cachedIndividualQualificationComplianceItem: Document? = null
    private var cachedPermissions: Permissions? = null
    private var cachedProjects: List<IdentityDto> = emptyList()
    private var cachedRoles: List<IdentityDto> = emptyList()
    private var cachedQualifications: List<IdentityDto> = emptyList()

    /**
     * Starting filters are no projects, roles or qualifications, an as-of date of today formatted
     * by toServerDate, and terminated employees excluded.
     */
    private val filterSubject: pc.a_2<Filters> = pc.a_2.p(
        Filters(
            emptyList(), emptyList(), emptyList(),
            toServerDate(Date()), false
        )
    )

    fun getCompliance(orgId: String): rb.m_2<NetworkStateHandler<List<EmployeeQualificationCompliance>>> {

        // If no current filter value is available, the caller gets a IxtetiaException instead of
        // a query.
        return filterSubject.q()
            ?.let {
                // An empty selection is sent as null rather than an empty id list, so an unset
                // filter and an empty one reach the server the same way.
                val queryDto = QualificationComplianceFilterDto(
                    it.projects.map { it.id }.takeIf { it.isNotEmpty() },
                    it.roles.map { it.id }.takeIf { it.isNotEmpty() },
                    it.qualifications.map { it.id }.takeIf { it.isNotEmpty() },
                    it.asOfDate,
                    it.includeTerminated
                )

                val compliance = with(NetworkExtensions) {
                    webService.postQualificationsComplianceQuery(orgId, queryDto)
                        .parseResultFor(NetworkRequestAction.LOAD, "compliance")
                        .flattenListDto()
                }
                // Only a Success replaces cachedCompliance and logs a generated report; any other
                // result keeps the previous list.
                fc.f_2(fc.e_2(compliance) { Timber.a(queryDto.toString()) }) { result ->
                    if (result is NetworkStateHandler.Success) {
                        cachedCompliance = result.data
                        eventLogger.complianceReportGenerated()
                    }
                }
            } ?: rb.m_2.d(IxtetiaException("Filters returned null"))
    }

    // Completes without emitting once the cached item has been refreshed.
    fun getIndividualCompliance(
        employeeQualificationId: String,
        employeeId: String
    ): rb.g_2<NetworkStateHandler<Document>> {

        return ec.d<NetworkStateHandler<Document>> { emitter ->
            nc.a_2.e(
                with(NetworkExtensions) {
                    webService.getIndividualQualification(employeeId, employeeQualificationId)
                        .j(oc.a_2.b)
                        .parseResultFor(NetworkRequestAction.LOAD, "compliance")
                }.f(tb.a_2.a()),
                { emitter.a() },
                {
                    // The error and result callbacks both call emitter.a(), so a failed load ends
                    // the stream just like a successful one. Callers must read the cache, which
                    // keeps its previous item on failure.
                    if (it is NetworkStateHandler.Success) {
                        cachedIndividualQualificationComplianceItem = it.data
                    }
                    emitter.a()
                })
        }
    }

    fun getProjects(orgId: String, forceRefresh: Boolean = false): rb.m_2<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            // An empty cache counts as not loaded, so an organisation with no projects is fetched
            // again on every call.
            val initialResult: rb.m_2<NetworkStateHandler<List<IdentityDto>>> = if (forceRefresh || cachedProjects.isEmpty()) {
                webService.getFiltersProjectOptions(orgId)
                    .parseResultFor(NetworkRequestAction.LOAD, "project options")
                    .flattenListDto()
            } else {
                fc.j_2<List<IdentityDto>, NetworkStateHandler<List<IdentityDto>>>(rb.m_2.e(cachedProjects)) {
                    NetworkStateHandler.Success(it)
                }
            }
            // The cache stores the list already sorted by name. Re-sorting it on the cached path
            // leaves the order unchanged.
            fc.f_2(initialResult.mapResult { it.sortedBy { it.name } }) {
                if (it is NetworkStateHandler.Success) {
                    cachedProjects = it.data
                }
            }
        }
    }

    fun getQualifications(orgId: String, forceRefresh: Boolean = false): rb.m_2<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            // An empty cache triggers a fetch here as well, just as forceRefresh does.
            val initialResult: rb.m_2<NetworkStateHandler<List<IdentityDto>>> = if (forceRefresh || cachedQualifications.isEmpty()) {
                webService.getFiltersQualificationOptions(orgId)
                    .parseResultFor(NetworkRequestAction.LOAD, "compliance options")
                    .flattenListDto()
            } else {
                fc.j_2<List<IdentityDto>, NetworkStateHandler<List<IdentityDto>>>(rb.m_2.e(cachedQualifications)) {
                    NetworkStateHandler.Success(it)
                }
            }
            fc.f_2(initialResult.mapResult { it.sortedBy { it.name } }) {
                if (it is NetworkStateHandler.Success) {
                    cachedQualifications = it.data
                }
            }
        }
    }

    fun getRoles(orgId: String, forceRefresh: Boolean = false): rb.m_2<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            // An empty cache triggers a fetch here as well, just as forceRefresh does.
            val initialResult: rb.m_2<NetworkStateHandler<List<IdentityDto>>> = if (forceRefresh || cachedRoles.isEmpty()) {
                webService.getFiltersRoleOptions(orgId)
                    .parseResultFor(NetworkRequestAction.LOAD, "role options")
                    .flattenListDto()
            } else {
                fc.j_2<List<IdentityDto>, NetworkStateHandler<List<IdentityDto>>>(rb.m_2.e(cachedRoles)) {
                    NetworkStateHandler.Success(it)
                }
            }

            fc.f_2(initialResult.mapResult { it.sortedBy { it.name } }) {
                if (it is NetworkStateHandler.Success) {
                    cachedRoles = it.data
                }
            }
        }
    }

    // Completes without emitting once the cached permissions have been refreshed.
    fun loadPermissions(employeeId: String): rb.g_2<NetworkStateHandler<Permissions>> =
        ec.d<NetworkStateHandler<Permissions>> { emitter ->
            nc.a_2.e(
                dataManager.refreshPermissions(employeeId)
                    .j(oc.a_2.b)
                    .f(tb.a_2.a()),
                { emitter.a() },
                {
                    // A failed refresh keeps the earlier permissions. Both callbacks end the
                    // stream the same way.
                    if (it is NetworkStateHandler.Success) {
                        setCachedPermissions(it.data)
                    }
                    emitter.a()
                })
        }

    // Completes without emitting once the cached qualification types have been refreshed.
    fun loadQualificationTypes(employeeId: String): rb.g_2<NetworkStateHandler<List<DocumentType>>> =
        ec.d<NetworkStateHandler<List<DocumentType>>> { emitter ->
            nc.a_2.e(
                with(NetworkExtensions) {
                    webService.getQualificationTypes(employeeId)
                        .j(oc.a_2.b)
                        .parseResultFor(NetworkRequestAction.LOAD, "compliance types")
                }.f(tb.a_2.a()),
                { emitter.a() },
                {
                    // A failed load keeps the earlier list. It stays empty if no load has
                    // succeeded yet.
                    if (it is NetworkStateHandler.Success) {
                        cachedQualificationTypes = it.data
                    }
                    emitter.a()
                })
        }

    fun observeFilters(): rb.g_2<Filters> = filterSubject

    /**
     * Expects the same string format that toServerDate produces for the initial value.
     */
    fun setDateFilter(asOfDate: String) {
        // Each setter copies the current filters and changes one field. If no current value is
        // available, the setter does nothing.
        filterSubject.q()
            ?.let { filterSubject.d(it.copy(asOfDate = asOfDate)) }
    }

    fun setIncludeTerminatedFilter(includeTerminated: Boolean) {
        filterSubject.q()
            ?.let { filterSubject.d(it.copy(includeTerminated = includeTerminated)) }
    }

    fun setProjectFilters(projects: List<IdentityDto>) {
        filterSubject.q()
            ?.let { filterSubject.d(it.copy(projects = projects))}
    }

    fun setQualificationFilters(qualifications: List<IdentityDto>) {
        filterSubject.q()
            ?.let { filterSubject.d(it.copy(qualifications = qualifications)) }
    }

    fun setRoleFilters(roles: List<IdentityDto>) {
        filterSubject.q()
            ?.let { filterSubject.d(it.copy(roles = roles)) }
    }

    fun getCachedCompliance() = cachedCompliance
    fun getCachedPermissions() = cachedPermissions
    /**
     * Passing null clears the cached permissions.
     */
    fun setCachedPermissions(cachedPermissions: Permissions?) {
        this.cachedPermissions = cachedPermissions
    }
    fun getCachedQualificationTypes() = cachedQualificationTypes
    fun getCachedIndividualQualificationComplianceItem() = cachedIndividualQualificationComplianceItem
}
