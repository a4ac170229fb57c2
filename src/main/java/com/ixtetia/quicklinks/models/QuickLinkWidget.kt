package com.ixtetia.quicklinks.models

import androidx.annotation.DrawableRes
import com.ixtetia.quicklinks.R
import com.ixtetia.widgets.NO_ICON

/**
 * A quick link tile. [id] is what the local order stores (negative ids are never stored or
 * offered), [longName] is what the server stores. [value] is the tile's badge (the pending
 * count) or, for OrgSwitcher, the organization image URL, shown in place of a drawable.
 * QuickLinksHelper changes the names of Superannuation and the value of OrgSwitcher for the
 * current organization.
 */
enum class QuickLinkWidget(
    val id: Int,
    var longName: String,
    var shortName: String,
    @DrawableRes val drawable: Int,
    val isTeam: Boolean = false,
    var value: String? = null,
) {
    About(-2, "About", "About", R.drawable.ic_info_black_24dp),
    AccrualBalances(1, "Accrual Balances", "Balances", R.drawable.ic_insert_chart_black_24dp),
    AnnualStatements(2, "Annual Statements", "Statements", R.drawable.ic_receipt_black_24dp),
    BankAccounts(3, "Bank Accounts", "Bank", R.drawable.ic_credit_card_black_24dp),
    ComplianceRecords(4, "Compliance Records", "Compliance", R.drawable.ic_clipboard_check_black_24dp),
    DailyDashboard(5, "Daily Dashboard", "Daily", R.drawable.ic_today_black_24dp, isTeam = true),
    Dashboard(-1, "Dashboard", "Dashboard", R.drawable.ic_dashboard_black_24dp),
    Documents(6, "Documents", "Documents", R.drawable.ic_description_black_24dp),
    EmergencyContacts(7, "Emergency Contacts", "Emergency", R.drawable.ic_local_hospital_black_24dp),
    Leave(8, "Leave", "Leave", R.drawable.ic_airplanemode_active_black_24dp),
    LeaveCalendar(9, "Leave Calendar", "Calendar", R.drawable.ic_date_range_black_24dp, isTeam = true),
    MyAvailability(10, "My Availability", "Availability", R.drawable.ic_calendar_check_black_24dp),
    MyHours(11, "My Hours", "Hours", R.drawable.ic_chart_area_spline_24dp),
    MyInfo(12, "My Info", "Info", R.drawable.ic_person_black_24dp),
    MyWorkAlerts(13, "My Work Alerts", "Work Alerts", R.drawable.ic_hourglass_half_solid),
    OrgSwitcher(16, "Organization Switcher", "Switch Org", NO_ICON),
    Payslips(14, "Payslips", "Payslips", R.drawable.ic_attach_money_black_24dp),
    PendingActions(15, "Pending Actions", "Pending", R.drawable.ic_check_black_24dp),
    Superannuation(17, "Superannuation", "Super", R.drawable.ic_piggy_bank_black_24dp),
    TeamCompliance(18, "Team Compliance", "Compliance", R.drawable.ic_clipboard_check_black_24dp, isTeam = true),
    TeamLeave(19, "Team Leave", "Leave", R.drawable.ic_airplanemode_active_black_24dp, isTeam = true),
    TeamListing(20, "Team Listing", "Listing", R.drawable.ic_list_black_24dp, isTeam = true),
    TeamTimesheets(21, "Team Timesheets", "Timesheets", R.drawable.ic_description_black_24dp, isTeam = true),
    TeamVariance(22, "Team Variance", "Variance", R.drawable.ic_chart_area_spline_24dp, isTeam = true),
    TeamWorkAlerts(23, "Team Work Alerts", "Work Alerts", R.drawable.ic_hourglass_half_solid, isTeam = true),
    TimeClock(24, "TimeClock", "TimeClock", R.drawable.ic_timeclock_white_24dp),
    Timesheets(25, "Timesheets", "Timesheets", R.drawable.ic_description_black_24dp),
    UnavailableDates(26, "Unavailable Dates", "Unavailable", R.drawable.ic_calendar_remove_black_24dp),
}
