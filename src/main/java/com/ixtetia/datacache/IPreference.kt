/*
 * Declares the preference store the app reads and writes. Auth and identity values are nullable
 * properties. Flags, filters, sort orders, dashboard settings and financial-year dates are
 * non-null. Some values are read and written through per-organization or per-employee accessors
 * keyed by id.
 */
package com.ixtetia.datacache

import com.ixtetia.enums.ModuleRegion
import com.ixtetia.models.Organization
import com.ixtetia.models.User
import com.ixtetia.timesheets.TimesheetsFilter
import java.util.Date

/**
 * Abstraction of our preference storage.
 */
interface IPreference {

    var authToken: String?
    var authTokenCustom: String?
    var userId: String?
    var organizationId: String?
    var uniqueId: String?
    var reauthenticating: Boolean
    var reauthenticatingSync: Boolean
    var domain: String?
    var notificationAnnouncementId: String?
    var firebaseToken: String?
    var announcementsViewed: Set<String>?
    var oldestAnnouncementViewed: String?
    var announcementFilesDownloadedIds: String
    var biometricAuthEnabled: Boolean
    var isOfflineModeAllowed: Boolean
    var moduleRegion: ModuleRegion
    var appVersion: String?
    var timesheetsFilter: TimesheetsFilter
    var dailyDashboardFilterOptions: Set<String>?
    var timesheetApprovalsSortOrder: Int
    var leaveApprovalsSortOrder: Int
    var dashboardVariancePreset: String
    var dashboardWidgetOrder: String
    var financialYearEndDate: Date
    var financialYearStartDate: Date

    /**
     * Receives the user, the DataManager and the organization list, so an implementation can reach
     * values keyed by organization id, such as the quick-links order.
     */
    fun clearDataForLoggingOut(user: User, dataManager: DataManager, organizations: List<Organization>)
    fun getQuickLinksOrderForOrganization(orgId: String): String
    fun setQuickLinksOrderForOrganization(orgId: String, value: String)
    /**
     * The getter accepts a null employee id and may return null. The setter needs a non-null id
     * and takes no time argument, so the stored time is chosen by the implementation.
     */
    fun getEmployeeDataLastUpdatedTimeFor(employeeId: String?): Long?
    fun setEmployeeDataLastUpdatedTimeFor(employeeId: String)

}
