/*
 * Decides which quick-link widgets a user may see, turns comma-separated id strings into widget
 * lists, and keeps each organization's quick-link order in step between server settings and local
 * storage through QuickLinksInterface. Every permission check reads from a
 * QuickLinkPermissionBundle, which holds the permissions, employee id, licensing flags, region and
 * organization list. The region-and-organization overload of updateQuickLinks writes into the
 * shared QuickLinkWidget.OrgSwitcher and QuickLinkWidget.Superannuation instances, so anything
 * that later reads those widgets sees the new values. The Settings overload saves or normalizes
 * the stored id strings first and then rebuilds each organization's list from them.
 */
package com.ixtetia.quicklinks.helpers

import com.ixtetia.common.extensions.containsMoreThanOne
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.Permission
import com.ixtetia.enums.Permission.*
import com.ixtetia.models.Organization
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.quicklinks.models.OrganizationQuickLinks
import com.ixtetia.quicklinks.models.QuickLinkWidget
import com.ixtetia.quicklinks.models.Settings
import javax.inject.Inject

class QuickLinksHelper @Inject constructor(private val quickLinksInterface: QuickLinksInterface) {

    /**
     * Any widget without its own branch falls through to else and is allowed. Several widgets
     * combine conditions: for example, AnnualStatements needs the payslip permission and a region
     * other than New Zealand, while Leave, MyHours and Timesheets also need a non-blank employee
     * id.
     */
    private fun hasPermissionToUseWidget(
        permissionBundle: QuickLinkPermissionBundle,
        quickLinkWidget: QuickLinkWidget,
    ): Boolean =
        when (quickLinkWidget) {
            QuickLinkWidget.AccrualBalances -> permissionBundle.hasPermission(ViewEmployeeLeaveBalances)
            QuickLinkWidget.AnnualStatements -> permissionBundle.hasPermission(ViewEmployeePaySlips) &&
                permissionBundle.isNotNewZealandRegion()
            QuickLinkWidget.BankAccounts ->
                permissionBundle.hasPermission(ViewEmployeeBanking)
            QuickLinkWidget.ComplianceRecords ->
                permissionBundle.hasPermission(ViewEmployeeQualifications)
            QuickLinkWidget.DailyDashboard -> permissionBundle.hasPermission(ViewTeam) ||
                permissionBundle.hasPermission(ViewEmployees)
            QuickLinkWidget.Documents -> permissionBundle.hasPermission(ViewEmployeeDocuments)
            QuickLinkWidget.EmergencyContacts -> permissionBundle.hasPermission(ViewEmployeeEmergencyContacts)
            QuickLinkWidget.Leave ->
                permissionBundle.hasPermission(ViewEmployeeCalendar) &&
                permissionBundle.hasEmployeeId()
            QuickLinkWidget.LeaveCalendar ->
                permissionBundle.hasPermission(ViewTeamCalendar)
            QuickLinkWidget.MyAvailability ->
                permissionBundle.hasPermission(ViewEmployeeAvailability)
            QuickLinkWidget.MyHours ->
                permissionBundle.hasPermission(ViewTimeAttendanceVarianceReport) &&
                    permissionBundle.hasEmployeeId()
            QuickLinkWidget.MyInfo -> permissionBundle.hasPermission(ViewEmployee)
            QuickLinkWidget.MyWorkAlerts -> permissionBundle.hasPermission(ViewTimeAttendanceVarianceReport) &&
                permissionBundle.hasWorkRestrictionLicense()
            QuickLinkWidget.Payslips ->
                permissionBundle.hasPermission(ViewEmployeePaySlips)
            QuickLinkWidget.PendingActions -> permissionBundle.hasPermission(ViewApprovals) ||
                permissionBundle.hasPermission(ViewPendingRosters) ||
                permissionBundle.hasPermission(ViewDraftTimesheets)
            QuickLinkWidget.Superannuation ->
                permissionBundle.hasPermission(ViewEmployeeSuper)
            QuickLinkWidget.TeamCompliance -> permissionBundle.hasPermission(ViewTeamCompliance) &&
                permissionBundle.hasQualificationLicense()
            QuickLinkWidget.TeamLeave -> permissionBundle.hasPermission(SubmitTeamLeave)
            QuickLinkWidget.TeamListing -> permissionBundle.hasPermission(ViewTeam) ||
                permissionBundle.hasPermission(ViewEmployees)
            QuickLinkWidget.TeamTimesheets -> permissionBundle.hasPermission(ViewTeamCalendar)
            QuickLinkWidget.TeamVariance -> permissionBundle.hasPermission(ViewTeamVariance)
            QuickLinkWidget.TeamWorkAlerts -> permissionBundle.hasPermission(ViewTeamVariance) &&
                permissionBundle.hasWorkRestrictionLicense()
            QuickLinkWidget.TimeClock -> permissionBundle.hasPermission(SubmitTimeClockEvents)
            QuickLinkWidget.Timesheets -> permissionBundle.hasPermission(ViewEmployeeCalendar) &&
                permissionBundle.hasEmployeeId()
            QuickLinkWidget.UnavailableDates ->
                permissionBundle.hasPermission(ViewEmployeeAvailability)
            // Depends only on the bundle's organization list, not on any permission.
            QuickLinkWidget.OrgSwitcher -> permissionBundle.organizations.containsMoreThanOne

            else -> true
        }

    /**
     * Stores the active organization's image URL as the value of [QuickLinkWidget.OrgSwitcher].
     */
    private fun updateOrgSwitcher(activeOrganization: Organization, globalBaseUrl: String) {
        with(QuickLinkWidget.OrgSwitcher) {
            // A null image URI is replaced by the default image path, which is appended to
            // globalBaseUrl just as a real URI would be.
            this.value = globalBaseUrl + (activeOrganization.organizationImageUri ?: "/img/default-org-image.png")
        }
    }

    /**
     * Neither when expression has an else branch, so this code only compiles while every
     * ModuleRegion value has a name here.
     */
    private fun updateSuperannuation(region: ModuleRegion) {
        with(QuickLinkWidget.Superannuation) {
            this.longName = when (region) {
                ModuleRegion.NEW_ZEALAND -> "KiwiSaver"
                ModuleRegion.AUSTRALIA -> "Superannuation"
                ModuleRegion.SINGAPORE -> "CPF"
            }
            this.shortName = when (region) {
                ModuleRegion.NEW_ZEALAND -> "KiwiSaver"
                ModuleRegion.AUSTRALIA -> "Super"
                ModuleRegion.SINGAPORE -> "CPF"
            }
        }
    }

    /**
     * Keeps the widgets in the order they were passed and drops those that fail
     * hasPermissionToUseWidget; passing no widgets gives an empty list.
     */
    fun filterQuickLinksWithPermissionBundle(
        bundle: QuickLinkPermissionBundle,
        vararg quickLinkWidgets: QuickLinkWidget,
    ): List<QuickLinkWidget> {
        val result = mutableListOf<QuickLinkWidget>()

        quickLinkWidgets.forEach {
            if (hasPermissionToUseWidget(bundle, it)) result.add(it)
        }

        return result
    }

    fun getQuickLinksFromIds(widgets: String): List<QuickLinkWidget> {
        val quickLinksList = mutableListOf<QuickLinkWidget>()

        // An empty or whitespace-only string gives an empty list instead of reaching toInt below.
        if (widgets.isBlank()) return quickLinksList

        // Checked in this order; the first widget with a matching id is used
        val quickLinkWidgets = listOf(
            QuickLinkWidget.AccrualBalances,
            QuickLinkWidget.AnnualStatements,
            QuickLinkWidget.BankAccounts,
            QuickLinkWidget.ComplianceRecords,
            QuickLinkWidget.DailyDashboard,
            QuickLinkWidget.Documents,
            QuickLinkWidget.EmergencyContacts,
            QuickLinkWidget.Leave,
            QuickLinkWidget.LeaveCalendar,
            QuickLinkWidget.MyAvailability,
            QuickLinkWidget.MyHours,
            QuickLinkWidget.MyInfo,
            QuickLinkWidget.MyWorkAlerts,
            QuickLinkWidget.Payslips,
            QuickLinkWidget.PendingActions,
            QuickLinkWidget.OrgSwitcher,
            QuickLinkWidget.Superannuation,
            QuickLinkWidget.TeamCompliance,
            QuickLinkWidget.TeamLeave,
            QuickLinkWidget.TeamListing,
            QuickLinkWidget.TeamTimesheets,
            QuickLinkWidget.TeamVariance,
            QuickLinkWidget.TeamWorkAlerts,
            QuickLinkWidget.TimeClock,
            QuickLinkWidget.Timesheets,
            QuickLinkWidget.UnavailableDates,
        )

        // Output order follows the string. Duplicate ids are kept, and unknown ids are skipped, so
        // "5,99,5" gives the widget with id 5 twice if no widget has id 99. A token that is not an
        // integer, including the empty token in "3,,5", makes toInt throw NumberFormatException.
        widgets.split(",").map { it.toInt() }.forEach { idValue ->
            quickLinkWidgets.firstOrNull { it.id == idValue }?.let { quickWidget -> quickLinksList.add(quickWidget) }
        }

        return quickLinksList
    }

    /**
     * Call this before reading the OrgSwitcher or Superannuation widgets, because it changes their
     * shared value and names in place.
     */
    fun updateQuickLinks(moduleRegion: ModuleRegion, organization: Organization, urlBase: String) {
        updateSuperannuation(moduleRegion)
        updateOrgSwitcher(organization, urlBase)
    }

    /**
     * When onlyEmpty is false, every organization's list is rebuilt from local storage and the
     * server lists are ignored.
     */
    fun updateQuickLinks(settings: Settings, onlyEmpty: Boolean): Settings {

        val orgsWithLocalSettings = mutableListOf<String>()

        // With onlyEmpty, non-empty server quick links are saved locally; all others are reloaded from local storage
        settings.organizationBasedQuickLinks.forEach {
            // For example, with onlyEmpty set, an organization whose server list holds widgets 3
            // and 7 gets "3,7" saved locally and keeps its server list, while one with an empty
            // server list is marked for reloading.
            if (!onlyEmpty || it.quickLinks.isEmpty()) orgsWithLocalSettings.add(it.organizationId) else {
                quickLinksInterface.setQuickLinksOrderForOrganization(
                    it.organizationId,
                    it.quickLinks.map { it.id }.joinToString(",")
                )
            }
        }

        // This second pass runs only after every server order has been saved, so it reads local
        // storage for the marked organizations alone.
        val organizationQuickLinks = settings.organizationBasedQuickLinks.map {
            if (orgsWithLocalSettings.contains(it.organizationId)) {
                val quickLinksList =
                    getQuickLinksFromIds(quickLinksInterface.getQuickLinksOrderForOrganization(it.organizationId))
                // Saving the parsed list back rewrites the stored string without unknown ids, so a
                // stored "5,99" becomes "5" when no widget has id 99.
                quickLinksInterface.setQuickLinksOrderForOrganization(
                    it.organizationId,
                    quickLinksList.map { it.id }.joinToString(",")
                )
                // The rebuilt entry takes only the organization id and the list read from local
                // storage.
                OrganizationQuickLinks(
                    organizationId = it.organizationId,
                    quickLinks = quickLinksList,
                )
            } else {
                // Organizations that were not marked keep their server entry unchanged.
                it
            }
        }

        // Only organizationBasedQuickLinks is replaced; every other Settings field is carried over
        // by copy.
        return settings.copy(organizationBasedQuickLinks = organizationQuickLinks)
    }

    /**
     * Gathers all the inputs that hasPermissionToUseWidget needs, so each widget rule is a short
     * chain of these helper calls.
     */
    data class QuickLinkPermissionBundle(
        val permissions: Permissions,
        val employeeId: String?,
        val licensingSettingsDto: LicensingSettingsDto,
        val region: ModuleRegion,
        val organizations: List<Organization>,
    ) {
        fun hasEmployeeId() = employeeId.isNeitherNullNorBlank
        fun hasPermission(permission: Permission) = permissions.hasPermission(permission)
        /**
         * Both license checks return the licensing flags directly, without looking at any
         * permission.
         */
        fun hasQualificationLicense() = licensingSettingsDto.qualificationsCompliance
        fun hasWorkRestrictionLicense() = licensingSettingsDto.workRestrictions
        /**
         * Used only by the AnnualStatements rule, which hides that widget in New Zealand.
         */
        fun isNotNewZealandRegion() = region != ModuleRegion.NEW_ZEALAND
    }
}
