/*
 * Builds the navigation drawer's menu entries, deciding from the user's permissions and the
 * drawer's flags which entries exist. Most entries are nullable properties fixed once at
 * construction, and each is null when its condition fails. The team and personal-detail entries
 * are gathered lazily into two optional groups, and each group is null when none of its children
 * survived. Every click goes back to DrawerDelegate: normal entries pass their identifier, logout
 * has its own callback, and organization entries pass the organization id. The permissions are
 * read only while the object is built, so a change in permissions needs a new factory.
 */
package com.ixtetia.navigationdrawer.delegates

import com.ixtetia.enums.Permission
import com.ixtetia.models.Permissions
import com.ixtetia.navigationdrawer.R
import com.ixtetia.navigationdrawer.implementation.MenuItem
import com.ixtetia.navigationdrawer.implementation.MenuItemGroup
import com.ixtetia.navigationdrawer.implementation.MenuLogoutItem
import com.ixtetia.navigationdrawer.implementation.MenuOrgItem
import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IDrawer

/**
 * The permissions parameter is not stored as a property, so only the property initializers can see
 * it. The drawer and delegate are kept, because click lambdas, lazy groups and organizationItems
 * read them later.
 */
class DrawerItemFactory(
    permissions: Permissions,
    private val drawer: IDrawer,
    private val drawerDelegate: DrawerDelegate
) {

    companion object {
        /**
         * Identifiers passed to onDrawerItemClicked and given to each MenuItem or MenuItemGroup.
         * The values 0 to 31 are all distinct, but they are not declared in numeric order: myTeams
         * (6) and myDetails (14) come first. Logout has no identifier here.
         */
        interface DrawerItemIdentifier {
            companion object {
                const val myTeams = 6L
                const val myDetails = 14L
                const val dashboard = 0L
                const val timeClock = 1L
                const val dailyDigest = 2L
                const val announcements = 3L
                const val pendingActions = 4L
                const val dailyDashboard = 5L
                const val teamListing = 7L
                const val teamTimesheets = 8L
                const val teamLeave = 9L
                const val leaveCalendar = 10L
                const val teamCompliance = 11L
                const val teamVariance = 12L
                const val teamWorkAlerts = 13L
                const val employeeInfo = 15L
                const val bankAccounts = 16L
                const val superannuation = 17L
                const val payslips = 18L
                const val annualStatements = 19L
                const val emergencyContacts = 20L
                const val accrualBalances = 21L
                const val myAvailability = 22L
                const val unavailableDates = 23L
                const val complianceRecords = 24L
                const val documents = 25L
                const val timesheets = 26L
                const val leave = 27L
                const val myHours = 28L
                const val myWorkAlerts = 29L
                const val contactSupport = 30L
                const val settings = 31L
            }
        }
    }

    /**
     * Unlike the other entries, this one is a getter with no condition. Each access builds a new
     * MenuItem, and the entry is always present.
     */
    val dashboard: MenuItem
        get() = MenuItem(
            DrawerItemIdentifier.dashboard,
            "Dashboard",
            drawableId = R.drawable.ic_dashboard_black_24dp,
            onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.dashboard) }
        )

    /**
     * Present only with SubmitTimeClockEvents, and decided once at construction.
     */
    val timeClock: MenuItem? =
        if (permissions.hasPermission(Permission.SubmitTimeClockEvents))
            MenuItem(
                DrawerItemIdentifier.timeClock,
                "TimeClock",
                drawableId = R.drawable.ic_timeclock_white_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.timeClock) }
            )
        else null

    /**
     * Three conditions must all hold: the drawer is not the New Zealand module, an employee id
     * exists, and at least one of the three listed permissions is granted.
     */
    val dailyDigest: MenuItem? =
        if (!drawer.isNewZealandModule && drawer.hasEmployeeId && (permissions.hasPermission(Permission.ViewApprovals) || permissions.hasPermission(Permission.ViewEmployeeQualifications) || permissions.hasPermission(Permission.ViewTeamCompliance)))
            MenuItem(
                DrawerItemIdentifier.dailyDigest,
                "Daily Digest",
                drawableId = R.drawable.ic_rss_feed_black_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.dailyDigest) }
            )
        else null

    /**
     * Needs no permission, only an employee id.
     */
    val announcements: MenuItem? =
        if (drawer.hasEmployeeId)
            MenuItem(
                DrawerItemIdentifier.announcements,
                "Announcements",
                drawableId = R.drawable.ic_notifications_white_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.announcements) }
            )
        else null

    /**
     * Any one of the three permissions is enough.
     */
    val pendingActions: MenuItem? =
        if (permissions.hasPermission(Permission.ViewApprovals) ||
            permissions.hasPermission(Permission.ViewPendingRosters) ||
            permissions.hasPermission(Permission.ViewDraftTimesheets)
        ) MenuItem(
            DrawerItemIdentifier.pendingActions,
            "Pending Actions",
            drawableId = R.drawable.ic_check_black_24dp,
            onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.pendingActions) }
        )
        else null

    /**
     * Team entries and detail entries carry badgeCount = 1. Top-level entries leave the badge at
     * its default. This entry uses the same condition as teamListing, so the two appear together.
     */
    private val dailyDashboard: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeam) ||
            permissions.hasPermission(Permission.ViewEmployees)
        ) MenuItem(
            DrawerItemIdentifier.dailyDashboard,
            "Daily Dashboard",
            drawableId = R.drawable.ic_today_black_24dp,
            badgeCount = 1,
            onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.dailyDashboard) }
        )
        else null

    /**
     * Gated on the same ViewTeam or ViewEmployees check as dailyDashboard.
     */
    private val teamListing: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeam) ||
            permissions.hasPermission(Permission.ViewEmployees)
        ) MenuItem(
            DrawerItemIdentifier.teamListing,
            "Team Listing",
            drawableId = R.drawable.ic_list_black_24dp,
            badgeCount = 1,
            onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.teamListing) }
        )
        else null

    /**
     * Shares ViewTeamCalendar with leaveCalendar, so the two appear or vanish as a pair.
     */
    private val teamTimesheets: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeamCalendar))
            MenuItem(
                DrawerItemIdentifier.teamTimesheets,
                "Team Timesheets",
                drawableId = R.drawable.ic_description_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.teamTimesheets) }
            )
        else null

    /**
     * Gated by SubmitTeamLeave, a submit permission rather than a view one.
     */
    private val teamLeave: MenuItem? =
        if (permissions.hasPermission(Permission.SubmitTeamLeave))
            MenuItem(
                DrawerItemIdentifier.teamLeave,
                "Team Leave",
                drawableId = R.drawable.ic_airplanemode_active_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.teamLeave) }
            )
        else null

    private val leaveCalendar: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeamCalendar))
            MenuItem(
                DrawerItemIdentifier.leaveCalendar,
                "Leave Calendar",
                drawableId = R.drawable.ic_date_range_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.leaveCalendar) }
            )
        else null

    /**
     * Needs both the permission and the drawer's qualifications-compliance flag.
     */
    private val teamCompliance: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeamCompliance) && drawer.hasQualificationsCompliance)
            MenuItem(
                DrawerItemIdentifier.teamCompliance,
                "Team Compliance",
                drawableId = R.drawable.ic_clipboard_check_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.teamCompliance) }
            )
        else null

    /**
     * Its permission is also one of the two conditions for teamWorkAlerts.
     */
    private val teamVariance: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeamVariance))
            MenuItem(
                DrawerItemIdentifier.teamVariance,
                "Team Variance",
                drawableId = R.drawable.ic_chart_area_spline_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.teamVariance) }
            )
        else null

    /**
     * Needs ViewTeamVariance and the drawer's work-restrictions flag, so it is a subset of
     * teamVariance.
     */
    private val teamWorkAlerts: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTeamVariance) && drawer.hasWorkRestrictions)
            MenuItem(
                DrawerItemIdentifier.teamWorkAlerts,
                "Team Work Alerts",
                drawableId = R.drawable.ic_hourglass_half_solid,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.teamWorkAlerts) }
            )
        else null

    /**
     * Being lazy, this list is first read after construction, when every item property above has
     * been assigned. A plain initializer would work only as long as it stayed below those
     * properties. listOfNotNull drops missing entries and keeps this order. For example, with only
     * ViewTeamCalendar the list is [teamTimesheets, leaveCalendar].
     */
    private val teamItems: List<MenuItem> by lazy {
        listOfNotNull(
            dailyDashboard,
            teamListing,
            teamTimesheets,
            teamLeave,
            leaveCalendar,
            teamCompliance,
            teamVariance,
            teamWorkAlerts
        )
    }

    /**
     * Null when no team entry survived, so callers can skip the whole group. Otherwise it gets a
     * copy of teamItems. Decided on first access and never recomputed.
     */
    val myTeams: MenuItemGroup? by lazy {
        if (teamItems.isNotEmpty())
            MenuItemGroup(
                DrawerItemIdentifier.myTeams,
                "My Teams",
                R.drawable.ic_group_black_24dp,
                items = teamItems.toList()
            )
        else null
    }

    /**
     * Declared here but listed near the end of myDetailsItems, just before documents. The list
     * order, not the declaration order, sets the display order.
     */
    private val complianceRecords: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeQualifications))
            MenuItem(
                DrawerItemIdentifier.complianceRecords,
                "Compliance Records",
                drawableId = R.drawable.ic_clipboard_check_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.complianceRecords) }
            )
        else null

    /**
     * Uses the same icon as teamTimesheets and timesheets.
     */
    private val documents: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeDocuments))
            MenuItem(
                DrawerItemIdentifier.documents,
                "Documents",
                drawableId = R.drawable.ic_description_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.documents) }
            )
        else null

    /**
     * The first child of the My Details group, shown under the title "My Info".
     */
    private val employeeInfo: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployee))
            MenuItem(
                DrawerItemIdentifier.employeeInfo,
                "My Info",
                drawableId = R.drawable.ic_person_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.employeeInfo) }
            )
        else null

    /**
     * Gated by ViewEmployeeBanking alone.
     */
    private val bankAccounts: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeBanking))
            MenuItem(
                DrawerItemIdentifier.bankAccounts,
                "Bank Accounts",
                drawableId = R.drawable.ic_credit_card_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.bankAccounts) }
            )
        else null

    private val superannuation: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeSuper))
            /**
             * The title comes from the drawer at construction instead of a fixed string. A later
             * change to superannuationTitle does not reach this entry.
             */
            MenuItem(
                DrawerItemIdentifier.superannuation,
                drawer.superannuationTitle,
                drawableId = R.drawable.ic_piggy_bank_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.superannuation) }
            )
        else null

    private val payslips: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeePaySlips))
            /**
             * Its permission also gates annualStatement.
             */
            MenuItem(
                DrawerItemIdentifier.payslips,
                "Payslips",
                drawableId = R.drawable.ic_attach_money_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.payslips) }
            )
        else null

    /**
     * Payslip permission plus a non-New Zealand module. Without the payslip permission it is
     * always absent, whatever the module.
     */
    private val annualStatement: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeePaySlips) &&
            !drawer.isNewZealandModule
        )
            MenuItem(
                DrawerItemIdentifier.annualStatements,
                "Annual Statements",
                drawableId = R.drawable.ic_receipt_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.annualStatements) }
            )
        else null

    /**
     * Gated by ViewEmployeeEmergencyContacts alone.
     */
    private val emergencyContacts: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeEmergencyContacts))
            MenuItem(
                DrawerItemIdentifier.emergencyContacts,
                "Emergency Contacts",
                drawableId = R.drawable.ic_local_hospital_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.emergencyContacts) }
            )
        else null

    /**
     * Gated by ViewEmployeeLeaveBalances alone.
     */
    private val accrualBalances: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeLeaveBalances))
            MenuItem(
                DrawerItemIdentifier.accrualBalances,
                "Accrual Balances",
                drawableId = R.drawable.ic_insert_chart_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.accrualBalances) }
            )
        else null

    /**
     * Shares ViewEmployeeAvailability with unavailableDates, so both show or both are hidden.
     */
    private val myAvailability: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeAvailability))
            MenuItem(
                DrawerItemIdentifier.myAvailability,
                "My Availability",
                drawableId = R.drawable.ic_calendar_check_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.myAvailability) }
            )
        else null

    /**
     * Same condition as myAvailability, with a different identifier and icon.
     */
    private val unavailableDates: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeAvailability))
            MenuItem(
                DrawerItemIdentifier.unavailableDates,
                "Unavailable Dates",
                drawableId = R.drawable.ic_calendar_remove_black_24dp,
                badgeCount = 1,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.unavailableDates) }
            )
        else null

    /**
     * Lazy for the same reason as teamItems. Null entries are dropped and the listed order is
     * kept. For example, with only ViewEmployeePaySlips outside the New Zealand module, the list
     * is [payslips, annualStatement].
     */
    private val myDetailsItems: List<MenuItem> by lazy {
        listOfNotNull(
            employeeInfo,
            bankAccounts,
            superannuation,
            payslips,
            annualStatement,
            emergencyContacts,
            accrualBalances,
            myAvailability,
            unavailableDates,
            complianceRecords,
            documents
        )
    }

    /**
     * Unlike myTeams, this group also needs an employee id. Children granted by permission still
     * produce no group when hasEmployeeId is false. The flag is read on first access, not at
     * construction.
     */
    val myDetails: MenuItemGroup? by lazy {
        if (myDetailsItems.isNotEmpty() && drawer.hasEmployeeId)
            MenuItemGroup(
                DrawerItemIdentifier.myDetails,
                "My Details",
                R.drawable.ic_person_black_24dp,
                items = myDetailsItems.toList()
            )
        else null
    }

    /**
     * Same condition as leave, so the two appear together.
     */
    val timesheets: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeCalendar) && drawer.hasEmployeeId)
            MenuItem(
                DrawerItemIdentifier.timesheets,
                "Timesheets",
                drawableId = R.drawable.ic_description_black_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.timesheets) }
            )
        else null

    /**
     * Built only when the employee-calendar permission is granted and the drawer has an employee
     * id.
     */
    val leave: MenuItem? =
        if (permissions.hasPermission(Permission.ViewEmployeeCalendar) && drawer.hasEmployeeId)
            MenuItem(
                DrawerItemIdentifier.leave,
                "Leave",
                drawableId = R.drawable.ic_airplanemode_active_black_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.leave) }
            )
        else null

    /**
     * Needs the variance-report permission and an employee id.
     */
    val myHours: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTimeAttendanceVarianceReport) &&
            drawer.hasEmployeeId
        )
            MenuItem(
                DrawerItemIdentifier.myHours,
                "My Hours",
                drawableId = R.drawable.ic_chart_area_spline_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.myHours) }
            )
        else null

    /**
     * Shares the variance-report permission with myHours but checks the work-restrictions flag
     * instead of an employee id. One can appear without the other.
     */
    val myWorkAlerts: MenuItem? =
        if (permissions.hasPermission(Permission.ViewTimeAttendanceVarianceReport) &&
            drawer.hasWorkRestrictions
        )
            MenuItem(
                DrawerItemIdentifier.myWorkAlerts,
                "My Work Alerts",
                drawableId = R.drawable.ic_hourglass_half_solid,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.myWorkAlerts) }
            )
        else null

    /**
     * Shown only when the drawer reports a support email.
     */
    val contactSupport: MenuItem? =
        if (drawer.hasSupportEmail)
            MenuItem(
                DrawerItemIdentifier.contactSupport,
                "Contact Support",
                drawableId = R.drawable.ic_comment_black_24dp,
                onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.contactSupport) }
            )
        else null

    /**
     * Declared nullable, but the initializer always yields an item.
     */
    val settings: MenuItem? =
        MenuItem(
            DrawerItemIdentifier.settings,
            "Settings",
            drawableId = R.drawable.ic_settings_black_24dp,
            onClickListener = { drawerDelegate.onDrawerItemClicked(DrawerItemIdentifier.settings) }
        )

    /**
     * Always present. The click goes to onLogoutClicked instead of onDrawerItemClicked, so it
     * needs no identifier.
     */
    val logout: MenuLogoutItem =
        MenuLogoutItem(
            name = "Log Out",
            drawableId = R.drawable.ic_power_settings_new_black_24dp,
            onLogoutClickListener = { drawerDelegate.onLogoutClicked() })

    /**
     * Recomputed on every call from the drawer's current organizations, so it reflects changes
     * that the fixed properties do not. The current organization is removed by id before indexing,
     * so fallback names count only the remaining ones. For example, with [A (current), B (no
     * name), C], B becomes "Organization 1". If only the current organization exists, the list is
     * empty. The click passes the organization id to onOrganizationChanged.
     */
    fun organizationItems(): List<IBaseItem> = drawer
        .organizations
        .filter { org -> org.organizationId != drawer.currentOrg.organizationId }
        .mapIndexed { index, organization ->
            MenuOrgItem(
                name = organization.organizationName ?: "Organization ${index + 1}",
                identifier = organization.organizationId,
                imageUrl = drawer.uriForOrg(organization),
                onClickListener = { drawerDelegate.onOrganizationChanged(organization.organizationId) }
            )
        }

}
