/*
 * Persists the app's settings and session state in one private SharedPreferences file, mapping
 * each property to a single key with a fallback for when that key is absent. Values tied to an
 * organization are stored under the base key with the organization id appended, and per-employee
 * timestamps under the base key plus an underscore and the employee id. Most writes use apply,
 * which updates memory at once and saves in the background, while the logout path commits the auth
 * keys synchronously. Dashboard widget order reads organizationId at call time, so where it is
 * stored follows whichever organization is current.
 */
package com.ixtetia.datacache

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixtetia.common.extensions.australianFYEndDate
import com.ixtetia.common.extensions.australianFYStartDate
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Organization
import com.ixtetia.models.User
import com.ixtetia.timesheets.TimesheetsFilter
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class Preferences @Inject constructor(
    @ApplicationContext context: Context,
    private val eventLogger: EventLogger
) : IPreference {

    /**
     * Opened once per instance with the application context; every property below reads and writes
     * through this handle.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Key names are the on-disk identity of each value, so renaming one leaves data already saved
     * under the old name unread.
     */
    companion object {
        private const val FILE = "com.ixtetia.prefs"

        private const val PREF_APP_VERSION = "app_version"
        private const val PREF_AUTH_TOKEN = "auth_token"
        private const val PREF_AUTH_TOKEN_CUSTOM = "auth_token_custom"
        private const val PREF_BIOMETRIC_AUTH_ENABLED = "biometric_auth_enabled"
        private const val PREF_DAILY_DASHBOARD_FILTER_OPTIONS = "dailyDashboardFilterOptions"
        private const val PREF_DASHBOARD_VARIANCE_PRESET = "dashboard_variance_preset"
        private const val PREF_DASHBOARD_WIDGET_ORDER = "dashboard_widget_order"
        private const val PREF_DOMAIN = "domain"
        private const val PREF_EMPLOYEE_DATA_LAST_UPDATED_TIME = "employee_data_last_updated_time"
        private const val PREF_FINANCIAL_YEAR_END_DATE = "financial_year_end_date"
        private const val PREF_FINANCIAL_YEAR_START_DATE = "financial_year_start_date"
        private const val PREF_FIREBASE_TOKEN = "firebase_token"
        private const val PREF_LEAVE_APPROVALS_SORT_ORDER = "leave_approvals_sort_order"
        private const val PREF_MODULE_REGION = "module_region"
        private const val PREF_NOTIFICATION_ANNOUNCEMENT_ID = "notification_announcement_id"
        private const val PREF_ORGANIZATION_ID = "organization_id"
        private const val PREF_QUICK_LINKS_WIDGET_ORDER = "quick_links_widget_order"
        private const val PREF_TIMESHEET_APPROVALS_SORT_ORDER = "timesheet_approvals_sort_order"
        private const val PREF_TIMESHEETS_FILTER_SHOW_SCHEDULED = "timesheets_filter_show_scheduled"
        private const val PREF_TIMESHEETS_FILTER_SHOW_TERMINATED = "timesheets_filter_show_terminated"
        private const val PREF_UNIQUE_ID = "unique_id"
        private const val PREF_USER_ID = "user_id"
        private const val PREF_ANNOUNCEMENT_VIEWED = "announcementViewed"
        private const val PREF_ANNOUNCEMENT_OLDEST_VIEWED = "announcementOldestViewed"
        private const val PREF_ANNOUNCEMENT_FILES_DOWNLOADED_IDS = "announcementFilesDownloadedIds"
        private const val PREF_REAUTHENTICATING = "reauthenticating"
        private const val PREF_REAUTHENTICATING_SYNC = "reauthenticating_sync"
        private const val PREF_IS_OFFLINE_MODE_ALLOWED = "is_offline_mode_allowed"
    }

    /**
     * Committed synchronously so the credentials are off disk before logout continues; removing
     * the biometric key here bypasses the biometricAuthEnabled setter, so no biometrics-disabled
     * event is logged.
     */
    @SuppressLint("ApplySharedPref")
    private fun clearAuthPreferences() {
        sharedPreferences.edit(commit = true) {
            remove(PREF_AUTH_TOKEN)
            remove(PREF_AUTH_TOKEN_CUSTOM)
            remove(PREF_DOMAIN)
            remove(PREF_BIOMETRIC_AUTH_ENABLED)
        }
    }

    /**
     * Writing null through putString removes the key, so the organization falls back to the global
     * or built-in quick-links order on its next read.
     */
    private fun clearQuickLinksWidgetsFor(orgId: String?) =
        sharedPreferences.edit().putString("$PREF_QUICK_LINKS_WIDGET_ORDER$orgId", null).apply()

    // Per-organization order, falling back to the global order
    private fun getDashboardWidgetsFor(orgId: String?): String {
        // The hardcoded default applies only when no global order has been saved; the elvis covers
        // the nullable return type of getString.
        val default = sharedPreferences.getString(PREF_DASHBOARD_WIDGET_ORDER, "1,2") ?: "1,2"
        // Example: with orgId "42" the key read is "dashboard_widget_order42", and if that is
        // absent the global value is used; a null orgId skips the per-org lookup entirely.
        return orgId?.let { sharedPreferences.getString("$PREF_DASHBOARD_WIDGET_ORDER$it", null) ?: default } ?: default
    }

    private fun getQuickLinksWidgetsFor(orgId: String?): String {
        // Same two-level lookup as the dashboard order, ending at a built-in list when neither an
        // organization nor a global order has been stored.
        val default = sharedPreferences.getString(PREF_QUICK_LINKS_WIDGET_ORDER, "12,25,14,1,20,8,26") ?: "12,25,14,1,20,8,26"
        return orgId?.let { sharedPreferences.getString("$PREF_QUICK_LINKS_WIDGET_ORDER$it", null) ?: default } ?: default
    }

    /**
     * Called only during logout, after which the getter returns null for that employee until a new
     * time is stamped.
     */
    private fun removeEmployeeDataLastUpdateTimeFor(employeeId: String?) =
        sharedPreferences.edit().remove("${PREF_EMPLOYEE_DATA_LAST_UPDATED_TIME}_$employeeId").apply()

    /**
     * apply returns Unit rather than null, so the elvis branch runs only when orgId is null, and
     * the value then becomes the global order that every organization without its own entry falls
     * back to.
     */
    private fun setDashboardWidgetsFor(orgId: String?, value: String) {
        orgId?.let { sharedPreferences.edit().putString("$PREF_DASHBOARD_WIDGET_ORDER$it", value).apply() }
            ?: sharedPreferences.edit().putString(PREF_DASHBOARD_WIDGET_ORDER, value).apply()
    }

    /**
     * Only reached with a non-null orgId from setQuickLinksOrderForOrganization, so through this
     * class the global quick-links key is never written.
     */
    private fun setQuickLinksWidgetsFor(orgId: String?, value: String) {
        orgId?.let { sharedPreferences.edit().putString("$PREF_QUICK_LINKS_WIDGET_ORDER$orgId", value).apply() }
            ?: sharedPreferences.edit().putString(PREF_QUICK_LINKS_WIDGET_ORDER, value).apply()
    }

    /**
     * Clears the quick-links order and employee refresh time for every given organization, then
     * the auth keys, then asks the data manager to unregister the stored push token for the user.
     * Keys not touched here, such as organizationId, the dashboard orders and firebaseToken
     * itself, survive logout.
     */
    override fun clearDataForLoggingOut(user: User, dataManager: DataManager, organizations: List<Organization>) {
        for (organization in organizations) {
            clearQuickLinksWidgetsFor(organization.organizationId)
            removeEmployeeDataLastUpdateTimeFor(organization.employeeId)
        }
        clearAuthPreferences()

        // Nothing is sent when no token was ever saved; the token stays stored after
        // unregistering.
        firebaseToken?.let { token -> dataManager.unregisterFirebaseToken(user.nameId, token) }
    }

    override var announcementFilesDownloadedIds: String
        get() = sharedPreferences.getString(PREF_ANNOUNCEMENT_FILES_DOWNLOADED_IDS, null) ?: ""
        set(announcementIds) = sharedPreferences.edit { putString(PREF_ANNOUNCEMENT_FILES_DOWNLOADED_IDS, announcementIds) }

    /**
     * Defaults to an empty set when nothing is stored; Android's docs say a set returned by
     * getStringSet must not be modified, so callers should assign a new set instead.
     */
    override var announcementsViewed: Set<String>?
        get() = sharedPreferences.getStringSet(PREF_ANNOUNCEMENT_VIEWED, emptySet())
        set(announcementsViewed) = sharedPreferences.edit().putStringSet(PREF_ANNOUNCEMENT_VIEWED, announcementsViewed).apply()

    override var appVersion: String?
        get() = sharedPreferences.getString(PREF_APP_VERSION, null)
        set(appVersion) = sharedPreferences.edit { putString(PREF_APP_VERSION, appVersion) }

    override var authToken: String?
        get() = sharedPreferences.getString(PREF_AUTH_TOKEN, null)
        set(authToken) = sharedPreferences.edit { putString(PREF_AUTH_TOKEN, authToken) }

    override var authTokenCustom: String?
        get() = sharedPreferences.getString(PREF_AUTH_TOKEN_CUSTOM, null)
        set(authTokenCustom) = sharedPreferences.edit { putString(PREF_AUTH_TOKEN_CUSTOM, authTokenCustom) }

    override var biometricAuthEnabled: Boolean
        get() = sharedPreferences.getBoolean(PREF_BIOMETRIC_AUTH_ENABLED, false)
        set(enabled) {
            sharedPreferences.edit { putBoolean(PREF_BIOMETRIC_AUTH_ENABLED, enabled) }
            // Logs on every assignment, including when the value is unchanged.
            if (enabled) {
                eventLogger.biometricsEnabled()
            } else {
                eventLogger.biometricsDisabled()
            }
        }

    /**
     * Null when never saved, unlike announcementsViewed, which defaults to an empty set.
     */
    override var dailyDashboardFilterOptions: Set<String>?
        get() = sharedPreferences
            .getStringSet(PREF_DAILY_DASHBOARD_FILTER_OPTIONS, null)
        set(dailyDashboardFilterOptions) = sharedPreferences
            .edit().putStringSet(PREF_DAILY_DASHBOARD_FILTER_OPTIONS, dailyDashboardFilterOptions).apply()

    /**
     * The default is rebuilt from today's date on each read, so until a preset is saved the
     * returned value changes when the date does.
     */
    override var dashboardVariancePreset: String
        get() = sharedPreferences.getString(PREF_DASHBOARD_VARIANCE_PRESET, "Week/${Date().toServerDate()}")
            ?: "Week/${Date().toServerDate()}"
        set(dashboardVariancePreset) = sharedPreferences
            .edit().putString(PREF_DASHBOARD_VARIANCE_PRESET, dashboardVariancePreset).apply()

    /**
     * Stored under the current organization, so after switching, organizationId has to be set
     * first or the order lands under the previous org.
     */
    override var dashboardWidgetOrder: String
        get() = getDashboardWidgetsFor(organizationId)
        set(dashboardWidgetOrder) = setDashboardWidgetsFor(organizationId, dashboardWidgetOrder)

    override var domain: String?
        get() = sharedPreferences.getString(PREF_DOMAIN, null)
        set(domain) = sharedPreferences.edit { putString(PREF_DOMAIN, domain) }

    // -1 marks a missing value
    override fun getEmployeeDataLastUpdatedTimeFor(employeeId: String?): Long? = employeeId?.let { id ->
        sharedPreferences.getLong("${PREF_EMPLOYEE_DATA_LAST_UPDATED_TIME}_$id", -1).takeIf { it != -1L }
    }

    /**
     * Stamps the current time in epoch milliseconds under the underscore-separated employee key,
     * the same key the getter and logout cleanup use.
     */
    override fun setEmployeeDataLastUpdatedTimeFor(employeeId: String) = sharedPreferences
        .edit().putLong("${PREF_EMPLOYEE_DATA_LAST_UPDATED_TIME}_$employeeId", Date().time).apply()

    /**
     * Stored as epoch milliseconds; until a date is saved, each read computes the default afresh
     * from the current calendar through australianFYEndDate.
     */
    override var financialYearEndDate: Date
        get() = Date(
            sharedPreferences.getLong(PREF_FINANCIAL_YEAR_END_DATE, Calendar.getInstance().australianFYEndDate().timeInMillis)
        )
        set(financialYearEndDate) = sharedPreferences
            .edit().putLong(PREF_FINANCIAL_YEAR_END_DATE, financialYearEndDate.time).apply()

    /**
     * Same scheme as the end date, with australianFYStartDate supplying the unsaved default.
     */
    override var financialYearStartDate: Date
        get() = Date(
            sharedPreferences.getLong(PREF_FINANCIAL_YEAR_START_DATE, Calendar.getInstance().australianFYStartDate().timeInMillis)
        )
        set(financialYearStartDate) = sharedPreferences
            .edit().putLong(PREF_FINANCIAL_YEAR_START_DATE, financialYearStartDate.time).apply()

    /**
     * Read by clearDataForLoggingOut to unregister the device, but not removed there.
     */
    override var firebaseToken: String?
        get() = sharedPreferences.getString(PREF_FIREBASE_TOKEN, null)
        set(firebaseToken) = sharedPreferences.edit().putString(PREF_FIREBASE_TOKEN, firebaseToken).apply()

    /**
     * Defaults to 4 when unset; timesheetApprovalsSortOrder shares this default but keeps its own
     * key.
     */
    override var leaveApprovalsSortOrder: Int
        get() = sharedPreferences
            .getInt(PREF_LEAVE_APPROVALS_SORT_ORDER, 4)
        set(leaveApprovalsSortOrder) = sharedPreferences
            .edit().putInt(PREF_LEAVE_APPROVALS_SORT_ORDER, leaveApprovalsSortOrder).apply()

    /**
     * Defaults to "au". The setter stores only the first of a region's values, so getByValue
     * must map that string back to the same region.
     */
    override var moduleRegion: ModuleRegion
        get() = ModuleRegion.getByValue(sharedPreferences
            .getString(PREF_MODULE_REGION, "au"))
        set(moduleRegion) =
            sharedPreferences.edit().putString(PREF_MODULE_REGION, moduleRegion.values.first()).apply()

    override var notificationAnnouncementId: String?
        get() = sharedPreferences
            .getString(PREF_NOTIFICATION_ANNOUNCEMENT_ID, null)
        set(announcementId) = sharedPreferences
            .edit().putString(PREF_NOTIFICATION_ANNOUNCEMENT_ID, announcementId).apply()

    override var oldestAnnouncementViewed: String?
        get() = sharedPreferences
            .getString(PREF_ANNOUNCEMENT_OLDEST_VIEWED, null)
        set(oldestAnnouncementViewed) = sharedPreferences
            .edit().putString(PREF_ANNOUNCEMENT_OLDEST_VIEWED, oldestAnnouncementViewed).apply()

    override var organizationId: String?
        get() = sharedPreferences.getString(PREF_ORGANIZATION_ID, null)
        set(organizationId) =
            sharedPreferences.edit().putString(PREF_ORGANIZATION_ID, organizationId).apply()

    /**
     * Unlike dashboardWidgetOrder, the quick-links order takes the organization as an argument
     * rather than reading organizationId.
     */
    override fun getQuickLinksOrderForOrganization(orgId: String): String = getQuickLinksWidgetsFor(orgId)

    override fun setQuickLinksOrderForOrganization(orgId: String, quickLinksOrder: String) =
        setQuickLinksWidgetsFor(orgId, quickLinksOrder)

    /**
     * Both reauthentication flags persist across restarts and default to false, so a flag left
     * true stays true until it is set back.
     */
    override var reauthenticating: Boolean
        get() = sharedPreferences.getBoolean(PREF_REAUTHENTICATING, false)
        set(isReauthenticating) =
            sharedPreferences.edit().putBoolean(PREF_REAUTHENTICATING, isReauthenticating).apply()

    override var reauthenticatingSync: Boolean
        get() = sharedPreferences.getBoolean(PREF_REAUTHENTICATING_SYNC, false)
        set(isReauthenticatingSync) =
            sharedPreferences.edit().putBoolean(PREF_REAUTHENTICATING_SYNC, isReauthenticatingSync).apply()

    override var timesheetApprovalsSortOrder: Int
        get() = sharedPreferences
            .getInt(PREF_TIMESHEET_APPROVALS_SORT_ORDER, 4)
        set(timesheetApprovalsSortOrder) = sharedPreferences
            .edit().putInt(PREF_TIMESHEET_APPROVALS_SORT_ORDER, timesheetApprovalsSortOrder).apply()

    /**
     * Both flags are written in one editor, so they are saved together; each defaults to false
     * when unset.
     */
    override var timesheetsFilter: TimesheetsFilter
        get() = TimesheetsFilter(
            sharedPreferences.getBoolean(PREF_TIMESHEETS_FILTER_SHOW_SCHEDULED, false),
            sharedPreferences.getBoolean(PREF_TIMESHEETS_FILTER_SHOW_TERMINATED, false)
        )
        set(timesheetsFilter) {
            sharedPreferences.edit {
                putBoolean(PREF_TIMESHEETS_FILTER_SHOW_SCHEDULED, timesheetsFilter.showScheduled)
                putBoolean(PREF_TIMESHEETS_FILTER_SHOW_TERMINATED, timesheetsFilter.showTerminated)
            }
        }

    override var uniqueId: String?
        get() = sharedPreferences.getString(PREF_UNIQUE_ID, null)
        set(uniqueId) =
            sharedPreferences.edit().putString(PREF_UNIQUE_ID, uniqueId).apply()

    override var userId: String?
        get() = sharedPreferences.getString(PREF_USER_ID, null)
        set(userId) =
            sharedPreferences.edit().putString(PREF_USER_ID, userId).apply()

    /**
     * Defaults to false, and logout does not reset it.
     */
    override var isOfflineModeAllowed: Boolean
        get() = sharedPreferences.getBoolean(PREF_IS_OFFLINE_MODE_ALLOWED, false)
        set(isAllowed) =
            sharedPreferences.edit().putBoolean(PREF_IS_OFFLINE_MODE_ALLOWED, isAllowed).apply()
}
