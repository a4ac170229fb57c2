/*
 * Runs the signed-in app against a local backend to check the dashboard, its work-schedule and My
 * Hours widgets, the quick links and their settings screen, and the daily digest. Before each test
 * a new BackendServer is started and every announcement is marked acknowledged; after each test
 * the server is stopped. Each test edits the server's store as needed, logs in through AppDriver,
 * then acts on views, menus and dialogs and waits for the result. Screens are found by walking
 * every fragment manager recursively, so nested child fragments count too. Assertions read either
 * the texts on screen or what the app wrote back to the store.
 */
package com.zalnevan.fragments.dashboard

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.github.mikephil.charting.charts.LineChart
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.quicklinks.ConfigureQuickLinksFragment
import com.ixtetia.testing.AppDriver
import com.ixtetia.widgets.ConfigureDashboardWidgetsFragment
import com.ixtetia.workschedule.bottomSheet.WorkScheduleSheetFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.dailydigest.DailyDigestFragment
import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterFragment
import com.zalnevan.fragments.pendingactions.ApprovalsFragment
import com.zalnevan.fragments.payslips.PayslipsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** J15-J21: the dashboard, its widgets, the quick links and their settings, the daily digest. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    /**
     * Set in setUp and stopped in tearDown; every login, store edit and store read in a test goes
     * through this instance.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Started before each test, so each test's store edits are made on a server the test
        // itself started.
        server = BackendServer.start(0)
        // The pop-up of unacknowledged announcements (J24) is tested in AnnouncementJobsTest.
        server.store().collection("announcements").forEach { it["acknowledgement"] = mapOf("acknowledgementDateTime" to "2026-01-01T00:00:00") }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Depth-first list of every fragment in fm, each followed by its own child fragments; an empty
     * manager gives an empty list, which ends the recursion.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The first fragment of type T anywhere in the activity's tree that is added, or null, so a
     * wait for null succeeds once that screen has been removed.
     */
    private inline fun <reified T : Fragment> MainActivity.fragment(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    /**
     * Sends an options-menu selection of [id] straight to the activity, wrapped in a RoboMenuItem,
     * so no menu has to be inflated or shown.
     */
    private fun MainActivity.menu(id: Int) {
        onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(id))
        AppDriver.waitUntil("menu") { true }
    }

    /**
     * Texts of the shown TextViews under the dashboard's view, in the order AppDriver.views gives
     * them. This throws if the dashboard is not added or has no view yet, so callers first wait
     * for that view.
     */
    private fun MainActivity.dashboardTexts(): List<String> =
        fragment<DashboardFragment>()!!.view!!.let { root -> AppDriver.views(root).filter { it is android.widget.TextView && it.isShown }
            .map { (it as android.widget.TextView).text.toString() } }

    /** J15: the dashboard shows the clock status of today and the widgets of the default order. */
    @Test
    fun dashboardShowsClockStatusAndWidgetsInOrder() {
        // ISO date of today, for example yyyy-MM-dd, so the event below falls a minute after
        // today's midnight whatever hour the test runs.
        val today = LocalDate.now().toString()
        // A ClockOn event for today, with no later event, is what the shift-duration layout is
        // waited for below; the break layout must stay gone.
        server.store().insert("timeClockEvents", "timeClockEventId", mutableMapOf<String, Any>("employeeId" to "emp-1", "eventType" to "ClockOn",
            "time" to "${today}T00:01:00", "organizationId" to "org-1"))
        val main = AppDriver.login(server)
        AppDriver.waitUntil("widgets") { AppDriver.shows(main, "Leave history") && AppDriver.shows(main, "Work schedule") }
        val texts = main.dashboardTexts()
        // indexOf gives -1 for a missing text, but the wait above has already made sure both
        // titles show.
        assertTrue(texts.indexOf("Leave history") < texts.indexOf("Work schedule"))
        // My Hours is not among the widgets shown by default.
        assertFalse(texts.contains("My Hours"))
        val dashboard = main.fragment<DashboardFragment>()!!.requireView()
        // The shift layout may appear only after the clock status loads, so it is waited for
        // rather than read at once.
        AppDriver.waitUntil("shift timer") { dashboard.findViewById<View>(R.id.layout_shift_duration).visibility == View.VISIBLE }
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.layout_break_duration).visibility)
    }

    /** J15: without the time clock and leave balance permissions, the dashboard still shows the work-schedule widget. */
    @Test
    fun dashboardShowsWorkScheduleWithoutClockOrLeavePermission() {
        // The seeded employee record; its permissions list is replaced with a copy that lacks the
        // two names.
        val employee = server.store().find("employees", "employeeId", "emp-1")
        // Kotlin's List minus removes the first equal element and leaves the list unchanged when
        // that element is absent.
        employee["permissions"] = (employee["permissions"] as List<*>) - "SubmitTimeClockEvents" - "ViewEmployeeLeaveBalances"
        val main = AppDriver.login(server)
        // Waits for the view as well as the text, because dashboardTexts throws while the
        // dashboard has no view.
        AppDriver.waitUntil("work schedule") { main.fragment<DashboardFragment>()?.view != null && main.dashboardTexts().contains("Work schedule") }
        // With ViewEmployeeLeaveBalances removed, the leave-history widget must not show.
        assertFalse(main.dashboardTexts().contains("Leave history"))
    }

    /** J16: a day of the work-schedule week (this Monday, a seeded work day) opens the day sheet with its shift. */
    @Test
    fun workScheduleDayOpensTheDaySheet() {
        val main = AppDriver.login(server)
        AppDriver.waitUntil("work schedule") { AppDriver.shows(main, "Work schedule") }
        // The Monday of the current Monday-to-Sunday week as a bare day number; for example, on a
        // Thursday the 12th this gives "9".
        val day = LocalDate.now().with(java.time.DayOfWeek.MONDAY).dayOfMonth.toString()
        // The search is kept to the dashboard's view, because the same day number can show
        // elsewhere on screen.
        AppDriver.clickText(main, day) { main.fragment<DashboardFragment>()!!.requireView() }
        AppDriver.waitUntil("day sheet") { main.fragment<WorkScheduleSheetFragment>()?.view != null }
        val sheet = main.fragment<WorkScheduleSheetFragment>()!!
        // The sheet's shift loads after the sheet opens, so the test waits for a shown text
        // containing the shift's role.
        AppDriver.waitUntil("the day's shift") { AppDriver.views(sheet.requireView()).any { it is android.widget.TextView && it.isShown && it.text.contains("Barista") } }
    }

    /** J16: the week strip's left arrow shows last week, and still does once the week before it has loaded. */
    @Test
    fun workScheduleLeftArrowShowsLastWeek() {
        val main = AppDriver.login(server)
        AppDriver.waitUntil("work schedule") { AppDriver.shows(main, "Work schedule") }
        // The work-schedule pager holds one page per week.
        val pager = main.fragment<DashboardFragment>()!!.requireView().findViewById<ViewPager>(R.id.work_schedule_view_pager)
        // computeScroll finishes any pending scroll step so scrollX is current. The page on screen
        // is then the child whose left edge equals scrollX, and null while no child lines up with
        // it.
        fun page(): View? = pager.run { computeScroll(); (0 until childCount).map(::getChildAt).firstOrNull { it.left == scrollX } }
        // A week label gives Monday and Sunday as day of month, full English month name and year,
        // joined by " - ".
        fun week(monday: LocalDate) = listOf(monday, monday.plusDays(6))
            .joinToString(" - ") { "${it.dayOfMonth} ${it.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)} ${it.year}" }
        val monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY)
        AppDriver.waitUntil("this week") { page()?.let { AppDriver.findText(it, week(monday)) } != null }
        // The left arrow belongs to the page on screen.
        page()!!.findViewById<View>(R.id.arrow_left).performClick()
        // More than five pages is the sign that an earlier week has been added. Once it is, the
        // page on screen must still be last week, so adding pages before it must not move the
        // view.
        AppDriver.waitUntil("the week before loaded") { pager.adapter!!.count > 5 }
        AppDriver.waitUntil("last week") { page()?.let { AppDriver.findText(it, week(monday.minusWeeks(1))) } != null }
    }

    /** J20 then J17: My Hours added to the dashboard widgets shows; its filter saves a fortnight from a picked date, whose hours it shows. */
    @Test
    fun configureWidgetsAddsMyHoursAndItsFilterSavesAPeriod() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Settings")
        AppDriver.clickText(main, "Configure Dashboard Widgets")
        AppDriver.waitUntil("widget list") { AppDriver.shows(main, "My Hours Widget") }
        // The toggle is a sibling of the label, so the label's parent is taken as the row.
        val row = AppDriver.findText(main.window.decorView, "My Hours Widget")!!.parent as View
        row.findViewById<View>(com.ixtetia.widgets.R.id.toggle).performClick()
        AppDriver.waitUntil("added") { true }
        // Saving uses the Configure screen's own menu id.
        main.menu(com.ixtetia.widgets.R.id.action_save)
        AppDriver.openFromDrawer(main, "Dashboard")
        AppDriver.waitUntil("My Hours widget") {
            // The widget counts as shown once its view is visible and its title begins "My Hours
            // (", which holds the period.
            main.fragment<DashboardFragment>()?.individualVarianceView?.isShown == true && main.dashboardTexts().any { it.startsWith("My Hours (") }
        }
        // The filter button inside the widget opens the filter sheet.
        main.fragment<DashboardFragment>()!!.individualVarianceView!!.findViewById<View>(R.id.individual_variance_filter).performClick()
        AppDriver.waitUntil("filter") { main.fragment<DashboardIndividualVarianceFilterFragment>()?.view != null }
        val filter = main.fragment<DashboardIndividualVarianceFilterFragment>()!!.requireView()
        AppDriver.clickText(main, "Range") { filter }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the menu's second item; the wait after it confirms that item is Fortnight.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        AppDriver.waitUntil("fortnight chosen") { AppDriver.findText(filter, "Fortnight") != null }
        AppDriver.clickText(main, "Date") { filter }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months start at zero, so 10 is the eleventh month, which the wait for
        // the shown date confirms.
        picker.updateDate(2025, 10, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.waitUntil("5 Nov chosen") { AppDriver.findText(filter, "5 Nov 2025") != null }
        filter.findViewById<View>(R.id.button_confirm).performClick()
        // A fortnight spans 14 days including the picked one, so it ends 13 days later: a start on
        // the 5th ends on the 18th.
        AppDriver.waitUntil("the period's title") { main.dashboardTexts().contains("My Hours (5 Nov 2025 - 18 Nov 2025)") }
        val chart = main.fragment<DashboardFragment>()!!.individualVarianceView!!.findViewById<LineChart>(R.id.chart_individual_variance)
        assertTrue(chart.legend.entries.any { it.label.startsWith("Actual (8 worked") })
        // The preset is kept on the device as the range name, a slash, then the ISO start date.
        assertEquals("Fortnight/2025-11-05", main.getSharedPreferences("com.ixtetia.prefs", Context.MODE_PRIVATE).getString("dashboard_variance_preset", null))
    }

    /** Opens Configure QuickLinks from Settings, removes Payslips and saves. */
    private fun removePayslipsInConfigureQuickLinks(main: MainActivity) {
        // Reaches Configure QuickLinks through Settings, as a user does.
        AppDriver.openFromDrawer(main, "Settings")
        AppDriver.clickText(main, "Configure QuickLinks")
        // Waits until the screen has a view that shows Payslips, since the list loads after the
        // screen opens.
        AppDriver.waitUntil("quick link list") { main.fragment<ConfigureQuickLinksFragment>()?.view?.let { AppDriver.findText(it, "Payslips") } != null }
        val row = AppDriver.findText(main.fragment<ConfigureQuickLinksFragment>()!!.requireView(), "Payslips")!!.parent as View
        // The toggle sits in the label's parent row, as on the widget screen.
        row.findViewById<View>(com.ixtetia.widgets.R.id.toggle).performClick()
        AppDriver.waitUntil("removed") { true }
        main.menu(com.ixtetia.quicklinks.R.id.action_save)
        // The save is taken as done once the Configure screen is no longer added.
        AppDriver.waitUntil("saved") { main.fragment<ConfigureQuickLinksFragment>() == null }
    }

    /** J18: a quick-link tile opens its screen. */
    @Test
    fun quickLinkTileOpensItsScreen() {
        val main = AppDriver.login(server)
        // Payslips is one of the default tiles on the dashboard.
        AppDriver.clickText(main, "Payslips")
        AppDriver.waitUntil("payslips") { main.fragment<PayslipsFragment>() != null }
    }

    /** J19: configure quick links: a removed link is saved to the server and leaves the tiles. */
    @Test
    fun configureQuickLinksSavesToTheServer() {
        val main = AppDriver.login(server)
        removePayslipsInConfigureQuickLinks(main)
        // single() below demands exactly one organization entry, so saving must not add entries
        // for other organizations.
        val saved = server.store().find("userSettings", "userId", "user-1")!!["mobileQuickLinks"] as List<*>
        assertEquals(listOf("My Info", "Timesheets", "Accrual Balances", "Team Listing", "Leave", "Unavailable Dates"),
            (saved.single() as Map<*, *>)["quickLinks"])
        // Labels of the shown TextViews in the quick-links container. Blank texts are filtered out
        // before comparing, and the tiles show short labels, for example "My Info" as "Info".
        val tiles = AppDriver.views(main.window.decorView.findViewById(com.ixtetia.R.id.quick_links_container))
            .filter { it is android.widget.TextView && it.isShown }.map { (it as android.widget.TextView).text.toString() }
        assertEquals(listOf("Info", "Timesheets", "Balances", "Listing", "Leave", "Unavailable"), tiles.filter(String::isNotBlank))
    }

    /** J19: a user of two organizations whose server keeps links only for the other one saves the current one's too. */
    @Test
    fun configureQuickLinksSavesTheCurrentOrganizationBesideAnother() {
        AppDriver.addSecondOrganization(server)
        // Server settings seeded with links only for org-2, which also still lists Payslips.
        server.store().find("userSettings", "userId", "user-1")!!["mobileQuickLinks"] =
            listOf(mapOf("organizationId" to "org-2", "quickLinks" to listOf("My Info", "Payslips")))
        val main = AppDriver.login(server)
        removePayslipsInConfigureQuickLinks(main)
        val saved = (server.store().find("userSettings", "userId", "user-1")!!["mobileQuickLinks"] as List<*>)
            .associate { (it as Map<*, *>)["organizationId"] to it["quickLinks"] }
        // org-2's entry must come back unchanged beside the new entry for org-1, the organization
        // in use.
        assertEquals(mapOf("org-2" to listOf("My Info", "Payslips"),
            "org-1" to listOf("My Info", "Timesheets", "Accrual Balances", "Team Listing", "Leave", "Unavailable Dates")), saved)
    }

    /** J21: the daily digest counts what needs attention; a row opens its screen. */
    @Test
    fun dailyDigestCountsAndOpensPendingActions() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Daily Digest")
        // Waits for the summary sentence, which appears only once the digest has loaded.
        AppDriver.waitUntil("digest") { AppDriver.texts(main).any { it.startsWith("There are") } }
        // Five is the count the digest gives from the seeded store.
        assertTrue(AppDriver.shows(main, "There are 5 items in your Daily Digest."))
        AppDriver.clickText(main, "View Leave Approvals")
        AppDriver.waitUntil("pending actions") { main.fragment<ApprovalsFragment>() != null }
    }
}
