/*
 * Drives the leave screens under Robolectric against a BackendServer started for each test, then
 * checks both what the screens show and what the server's store holds. Each test logs in through
 * AppDriver, opens a screen from the drawer, looks up its fragment with fragment<T>, and acts
 * through text clicks, popup menus, date pickers and MaterialDialogs. On-screen text is read with
 * shows and waitShows, and stored records with record and leaveOf. Expected dates are built from
 * LocalDate.now() and formatted by display so that they match the screens. Tests that change seed
 * data do so before AppDriver.login, so the app loads the changed data.
 */
package com.zalnevan.fragments.leave

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.accrualbalances.AccrualBalancesFragment
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.zalnevan.fragments.leavecalendar.LeaveCalendarFragment
import com.zalnevan.fragments.leavehistory.LeaveHistoryView
import com.zalnevan.fragments.pendingactions.ApprovalsFragment
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsFragment
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsPast
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsPending
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Locale

/**
 * J33 my leave, J34 team leave, J35 leave application (apply / edit / withdraw / approve-reject),
 * J36 team leave calendar, J37 accrual balances, J40 leave approvals; against the backend stand-in's seed
 * (emp-1 Alex, the user; emp-2 Blake and emp-3 Casey report to Alex).
 */
@RunWith(RobolectricTestRunner::class)
class LeaveJobsTest {
    /**
     * Set in setUp before each test and stopped in tearDown, so each test starts a new server; the
     * tests that count seed records (for example, two applications for emp-1) depend on this.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        // The finally block stops the server even when closing the driver throws, so a failed
        // close does not leave a server running into the next test.
        try {
            AppDriver.close()
        } finally {
            server.stop()
        }
    }

    // ---- helpers ----

    private fun allFragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Searches the whole fragment tree, children after their parent, for the last resumed fragment
     * of type T that has a view. When a list and the screen opened from it share a type, or an
     * earlier instance is still on the back stack, the one picked is the latest live one.
     */
    private inline fun <reified T : Fragment> fragment(main: MainActivity): T {
        var found: T? = null
        // The block stores its match in found as a side effect; the string only labels what is
        // being awaited.
        AppDriver.waitUntil(T::class.java.simpleName) {
            found = allFragments(main.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed && it.view != null }
            found != null
        }
        // The !! relies on waitUntil returning only after the block has returned true, which means
        // found is set.
        return found!!
    }

    /**
     * A substring match over every text under root. A date range such as "d MMM yyyy - d MMM yyyy"
     * therefore also matches inside a longer label.
     */
    private fun shows(root: View, text: String) = AppDriver.texts(root).any { it.contains(text) }

    /**
     * The root is a lambda so it is read again on each check; a fragment's view can be replaced
     * while the test waits.
     */
    private fun waitShows(main: MainActivity, text: String, root: () -> View = { main.window.decorView }) =
        AppDriver.waitUntil("\"$text\"") { shows(root(), text) }

    /**
     * Runs every task already queued on the main looper without moving the clock forward, so the
     * work posted by a click (a popup, a dialog, a save) takes place.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks [title] in the popup menu the last click opened. */
    private fun pickFromMenu(title: String) {
        // Idles first so that the popup opened by the previous click exists before the latest one
        // is fetched.
        idle()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        // The title must match exactly; first throws NoSuchElementException when no item has it.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        // Calls the menu's click listener directly instead of clicking a shown popup row, which
        // has the same effect as a user's choice.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
    }

    /** Sets [date] in the date picker the last click opened and confirms it. */
    private fun pickDate(date: LocalDate) {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero while LocalDate counts from one, so monthValue
        // 3 becomes 2.
        dialog.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        // The positive button delivers the set date to the listener of the screen that opened the
        // picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Idles so that the dialog shown by the last click is the latest one; the cast throws if the
     * latest dialog is of another kind.
     */
    private fun latestMaterialDialog(): MaterialDialog {
        idle()
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * Formats a date in the default locale's "d MMM yyyy" form and strips any period, for locales
     * that abbreviate month names with one. java.sql.Date.valueOf turns the LocalDate into a Date
     * at local midnight, so the day does not shift.
     */
    private fun display(date: LocalDate) = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        .format(java.sql.Date.valueOf(date)).replace(".", "")

    /**
     * Returns one record whose field equals value, or null; the callers apply !! when the record
     * must exist.
     */
    private fun record(collection: String, field: String, value: Any?) = server.store().find(collection, field, value)

    /**
     * Every leave application of one employee, counted by the tests before and after a submit.
     */
    private fun leaveOf(employeeId: String) = server.store().where("leaveApplications", "employeeId", employeeId)

    /**
     * The fragment can be resumed before its form is filled, so this also waits for the "Leave
     * Type" label; otherwise later clicks on the form's fields could find nothing.
     */
    private fun openApplication(main: MainActivity): LeaveApplicationFragment {
        val application = fragment<LeaveApplicationFragment>(main)
        AppDriver.waitUntil("the application's form") { shows(application.requireView(), "Leave Type") }
        return application
    }

    // ---- J33 ----

    @Test
    fun myLeaveListsUpcomingAndPastLeaveAndOpensAnApplication() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Leave")
        val leave = fragment<LeaveFragment>(main)
        waitShows(main, "Upcoming Leave Requests") { leave.requireView() }
        // Seed lv-emp1-1 is pending from today+26 to +30 and so counts as upcoming; lv-emp1-2 was
        // approved for today-9 to -8 and so counts as history.
        val today = LocalDate.now()
        // lv-emp1-1: pending, today+26..+30; lv-emp1-2: approved, today-9..-8
        assertTrue(shows(leave.requireView(), display(today.plusDays(26)) + " - " + display(today.plusDays(30))))
        assertTrue(shows(leave.requireView(), "Leave History"))
        assertTrue(shows(leave.requireView(), "Personal/Carer's Leave"))
        assertTrue(shows(leave.requireView(), display(today.minusDays(9)) + " - " + display(today.minusDays(8))))

        // Opening the annual-leave row loads that saved application, which is why Withdraw and
        // Update appear instead of Submit.
        AppDriver.clickText(main, "Annual Leave") { leave.requireView() }
        val application = openApplication(main)
        waitShows(main, "Summer break") { application.requireView() }
        assertTrue(shows(application.requireView(), "Withdraw"))
        assertTrue(shows(application.requireView(), "Update"))
    }

    @Test
    fun myLeaveListsFutureApprovedAsUpcomingPastRejectedAsHistoryAndDropsWithdrawn() {
        val today = LocalDate.now()
        // Inserts a complete application for emp-1 with a given id, status and date range; start
        // and end are stored with a T00:00:00 time part like the seed records.
        fun add(id: String, status: String, start: LocalDate, end: LocalDate) = server.store().insert("leaveApplications", null,
            mutableMapOf<String, Any?>("leaveApplicationId" to id, "employeeId" to "emp-1", "organizationId" to "org-1",
                "startDate" to "${start}T00:00:00", "endDate" to "${end}T00:00:00", "leaveTypeId" to "lt-lsl",
                "leaveReasonId" to "lr-lsl", "status" to status, "attachments" to listOf<Any>(), "partDays" to listOf<Any>()))
        // The three inserts cover three cases: future and approved (expected under upcoming), past
        // and rejected (expected under history), future and withdrawn (expected nowhere).
        add("lv-approved", "Approved", today.plusDays(5), today.plusDays(6))
        add("lv-rejected", "Rejected", today.minusDays(20), today.minusDays(20))
        add("lv-withdrawn", "Withdrawn", today.plusDays(60), today.plusDays(61))
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Leave")
        val leave = fragment<LeaveFragment>(main)
        waitShows(main, display(today.plusDays(5)) + " - " + display(today.plusDays(6))) { leave.requireView() }
        // Texts of the shown TextViews in view-tree order, so comparing indexes compares positions
        // on the screen.
        val rows = AppDriver.views(leave.requireView()).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }
        val history = rows.indexOf("Leave History")
        // The range check asserts both that the row was found (index 0 or more) and that it sits
        // above the heading. If the heading is missing, history is -1 and the range is empty, so
        // the check fails.
        assertTrue(rows.indexOf(display(today.plusDays(5)) + " - " + display(today.plusDays(6))) in 0 until history)
        // An exact match on one date: the rejected leave is a single day, so its row shows one
        // date and no range.
        assertTrue(rows.indexOf(display(today.minusDays(20))) > history)
        assertFalse(rows.any { it.contains(display(today.plusDays(60))) })
    }

    // ---- J34 ----

    @Test
    fun teamLeaveShowsThePickedMembersLeaveAndLetsTheManagerApply() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Leave")
        val leave = fragment<LeaveFragment>(main)
        // Tapping the search view opens the team member picker whose names the next tap selects.
        AppDriver.tap(leave.requireView().findViewById(com.zalnevan.fragments.R.id.search_view))
        AppDriver.tapText(main, "Blake Jordan") { leave.requireView() }
        val today = LocalDate.now()
        waitShows(main, display(today.plusDays(12)) + " - " + display(today.plusDays(14))) { leave.requireView() }
        assertTrue(shows(leave.requireView(), "Annual Leave"))

        // the manager applies on Blake's behalf (a tap: nothing of the picker lies over the button): the new application is Blake's
        AppDriver.tapText(main, "Apply") { leave.requireView() }
        val application = openApplication(main)
        AppDriver.clickText(main, "Leave Type") { application.requireView() }
        pickFromMenu("Long Service Leave")   // one reason: picked by itself
        AppDriver.clickText(main, "Start Date") { application.requireView() }
        pickDate(today.plusDays(50))
        AppDriver.clickText(main, "Submit") { application.requireView() }
        // emp-2 starts with one seed application, lv-emp2-1, so a count of two means the submit
        // stored a new one.
        AppDriver.waitUntil("Blake's new application") { leaveOf("emp-2").size == 2 }
        val created = leaveOf("emp-2").first { it["leaveApplicationId"] != "lv-emp2-1" }
        assertEquals("lt-lsl", created["leaveTypeId"])
        assertEquals("lr-lsl", created["leaveReasonId"])
        assertEquals("Pending", created["status"])
    }

    // ---- J35 ----

    @Test
    fun applyingForLeaveStoresAPendingApplication() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Leave")
        val leave = fragment<LeaveFragment>(main)
        // Apply opens an empty form, unlike tapping a row, which opens a saved application.
        AppDriver.clickText(main, "Apply") { leave.requireView() }
        val application = openApplication(main)
        AppDriver.clickText(main, "Leave Type") { application.requireView() }
        pickFromMenu("Annual Leave")
        AppDriver.clickText(main, "Leave Reason") { application.requireView() }
        pickFromMenu("Family event")
        val start = LocalDate.now().plusDays(40)
        AppDriver.clickText(main, "Start Date") { application.requireView() }
        pickDate(start)
        AppDriver.clickText(main, "End Date") { application.requireView() }
        pickDate(start.plusDays(2))
        AppDriver.clickText(main, "Submit") { application.requireView() }

        AppDriver.waitUntil("the new application") { leaveOf("emp-1").size == 3 }
        val created = leaveOf("emp-1").first { it["leaveApplicationId"] !in listOf("lv-emp1-1", "lv-emp1-2") }
        assertEquals("lt-annual", created["leaveTypeId"])
        assertEquals("lr-family", created["leaveReasonId"])
        // Stored dates carry a time part, so only the first ten characters, the yyyy-MM-dd date,
        // are compared.
        assertEquals(start.toString(), created["startDate"].toString().take(10))
        assertEquals(start.plusDays(2).toString(), created["endDate"].toString().take(10))
        assertEquals("Pending", created["status"])
        // back on the list, the new request is upcoming
        val list = fragment<LeaveFragment>(main)
        waitShows(main, display(start) + " - " + display(start.plusDays(2))) { list.requireView() }
    }

    /**
     * The order of checks is tested: an empty form is refused for its leave type first, and only a
     * filled form is refused for the missing attachment.
     */
    @Test
    fun submitChecksTypeThenReasonAttachment() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Leave")
        AppDriver.clickText(main, "Apply") { fragment<LeaveFragment>(main).requireView() }
        val application = openApplication(main)
        AppDriver.clickText(main, "Submit") { application.requireView() }
        waitShows(main, "Please select a leave type")
        // The message times out while the user reads it. (A Snackbar queued behind a showing one is held only weakly,
        // and the test host's garbage collector may take it before it shows.)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))

        // Illness needs an attachment
        AppDriver.clickText(main, "Leave Type") { application.requireView() }
        pickFromMenu("Personal/Carer's Leave")
        AppDriver.clickText(main, "Leave Reason") { application.requireView() }
        pickFromMenu("Illness")
        AppDriver.clickText(main, "Start Date") { application.requireView() }
        pickDate(LocalDate.now().plusDays(3))
        AppDriver.clickText(main, "Submit") { application.requireView() }
        waitShows(main, "Attachment required for selected leave type")
        // Still two records for emp-1, so neither refused submit stored anything.
        assertEquals(2, leaveOf("emp-1").size)
    }

    /**
     * Edits the seeded pending application lv-emp1-1 and then withdraws it; both changes are
     * confirmed in the store, not on screen.
     */
    @Test
    fun anApplicationIsUpdatedThenWithdrawn() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Leave")
        AppDriver.clickText(main, "Annual Leave") { fragment<LeaveFragment>(main).requireView() }
        val application = openApplication(main)
        waitShows(main, "Update") { application.requireView() }
        val newEnd = LocalDate.now().plusDays(33)
        AppDriver.clickText(main, "End Date") { application.requireView() }
        pickDate(newEnd)
        AppDriver.clickText(main, "Update") { application.requireView() }
        // The stored end date keeps a time part, so startsWith compares it with the ISO date
        // alone.
        AppDriver.waitUntil("the new end date") { record("leaveApplications", "leaveApplicationId", "lv-emp1-1")!!["endDate"].toString().startsWith(newEnd.toString()) }

        // after the update the screen shows the saved application; the edit button brings back Withdraw
        AppDriver.waitUntil("the edit button") { application.requireView().findViewById<View>(com.zalnevan.fragments.R.id.fab).isShown }
        // The edit button is clicked directly after the wait above has confirmed that it is shown.
        application.requireView().findViewById<View>(com.zalnevan.fragments.R.id.fab).performClick()
        AppDriver.clickText(main, "Withdraw") { application.requireView() }
        // Withdraw asks for confirmation first; the positive button confirms it.
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick()
        AppDriver.waitUntil("the withdrawal") { record("leaveApplications", "leaveApplicationId", "lv-emp1-1")!!["status"] == "Withdrawn" }
    }

    // ---- J36 ----

    @Test
    fun leaveCalendarShowsTeamLeaveAndOpensIt() {
        // Blake's pending leave, moved into this month (the calendar opens on the current month)
        val blake = record("leaveApplications", "leaveApplicationId", "lv-emp2-1")!!
        // The first of the current month through the third keeps the leave inside the month the
        // calendar opens on.
        val start = LocalDate.now().withDayOfMonth(1)
        // The seed record is changed in place before login, so the calendar loads the moved dates.
        blake["startDate"] = "${start}T00:00:00"
        blake["endDate"] = "${start.plusDays(2)}T00:00:00"
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Leave Calendar")
        val calendar = fragment<LeaveCalendarFragment>(main)
        waitShows(main, display(start) + " - " + display(start.plusDays(2))) { calendar.requireView() }
        AppDriver.clickText(main, "Blake Jordan") { calendar.requireView() }
        val application = openApplication(main)
        waitShows(main, "Family trip") { application.requireView() }
        assertTrue(shows(application.requireView(), "Annual Leave"))
    }

    // ---- J37 ----

    @Test
    fun accrualBalancesAreProjectedToTheChosenDate() {
        // From the seed, 80 h plus 2.923 h a week over 15 days gives 80 + 2.923 / 7 × 15 ≈ 86.264,
        // which shows as 86.26.
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", "Accrual Balances")
        val balances = fragment<AccrualBalancesFragment>(main)
        // seed: 80 h at today-15, 2.923 h a week
        waitShows(main, "86.26") { balances.requireView() }
        assertTrue(shows(balances.requireView(), "Long Service Leave"))

        // Today+20 is 35 days after the seed date, so the expected balance is 80 + 2.923 / 7 × 35
        // ≈ 94.615 before rounding to two places.
        val later = LocalDate.now().plusDays(20)
        // The date control shows today's date as its text; clicking that text opens the picker.
        AppDriver.clickText(main, display(LocalDate.now())) { balances.requireView() }
        pickDate(later)
        // Rounds to two places and formats with Locale.ROOT, which gives a dot as the decimal
        // separator.
        waitShows(main, String.format(Locale.ROOT, "%.2f", Math.round((80 + 2.923 / 7 * 35) * 100) / 100.0)) { balances.requireView() }
        assertTrue(shows(balances.requireView(), display(later)))
    }

    @Test
    fun accrualBalancesReopenedGroupShowsItsLeaveHistory() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", "Accrual Balances")
        val balances = fragment<AccrualBalancesFragment>(main)
        waitShows(main, "Long Service Leave") { balances.requireView() }
        // The cast requires the fragment's root view to be the RecyclerView itself.
        val list = balances.requireView() as RecyclerView
        // open Annual, then Long Service; close both, and open Annual again: its history chart shows under it
        listOf("Annual Leave", "Long Service Leave", "Annual Leave", "Long Service Leave", "Annual Leave").forEach { name ->
            AppDriver.scrollTo(main, name)
            AppDriver.clickText(main, name) { list }
            // Each click waits until the item animations end, so the next click lands on rows that
            // have stopped moving. The five clicks open Annual, open Long Service, close Annual,
            // close Long Service, and open Annual again.
            AppDriver.waitUntil("the rows to settle") { !list.isAnimating }
        }
        // After that sequence only the Annual group is open, so exactly one history chart should
        // be shown.
        assertEquals(1, AppDriver.views(list).count { it is LeaveHistoryView && it.isShown })
    }

    // ---- J40 ----

    private fun openLeaveApprovals(main: MainActivity): LeaveApprovalsFragment {
        AppDriver.openFromDrawer(main, "Pending Actions")
        val approvals = fragment<ApprovalsFragment>(main)
        // the Leave tab of the bottom navigation (its label shows only once selected)
        fun tab() = approvals.requireView().findViewById<View>(com.zalnevan.fragments.R.id.navigation_leave)
        // The safe call also covers the case where the tab view is not yet inflated and
        // findViewById returns null.
        AppDriver.waitUntil("the Leave tab") { tab()?.isShown == true }
        tab().performClick()
        idle()
        // The return type fixes T as LeaveApprovalsFragment for the fragment lookup.
        return fragment(main)
    }

    private fun openPendingLeaveApproval(main: MainActivity): LeaveApplicationFragment {
        val page = openLeaveApprovals(main)
        // emp-2's pending request runs from today+12 to +14 and is listed as "3 days"; clicking it
        // opens the application that the approver answers.
        AppDriver.clickText(main, "3 days") { page.requireView() }
        return openApplication(main)
    }

    /** The Pending or Past page of the leave approvals [list]. */
    private fun page(list: LeaveApprovalsFragment, type: Class<out Fragment>) =
        list.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    @Test
    fun aLeaveApprovalIsApprovedFromItsApplication() {
        // Casey is unavailable over Blake's leave: the approver sees it
        server.store().insert("availability", null, mutableMapOf<String, Any?>("employeeId" to "emp-3",
            "dayAvailabilities" to mapOf<String, Any>(), "dateAvailabilities" to listOf(mapOf(
                "employeeDateAvailabilityId" to "da-3", "availabilitySourceType" to "Availability", "availabilityType" to "Unavailable",
                "commencementDate" to LocalDate.now().plusDays(13).toString() + "T00:00:00",
                "ceaseDate" to LocalDate.now().plusDays(13).toString() + "T00:00:00", "periods" to listOf<Any>()))))
        val main = AppDriver.login(server)
        val application = openPendingLeaveApproval(main)
        waitShows(main, "Family trip") { application.requireView() }
        waitShows(main, "Casey Lee") { application.requireView() }
        AppDriver.clickText(main, "Approve") { application.requireView() }
        // Approval record la-1 answers lv-emp2-1; approving it also sets the application's status,
        // which is checked next.
        AppDriver.waitUntil("the approval") { record("leaveApprovals", "leaveApprovalId", "la-1")!!["status"] == "Approved" }
        assertEquals("Approved", record("leaveApplications", "leaveApplicationId", "lv-emp2-1")!!["status"])
        // back on the list, the answered request has left Pending and shows under Past
        var list: LeaveApprovalsFragment? = null
        AppDriver.waitUntil("the list") {
            // Unlike fragment<T>, this lookup accepts any instance whose view is shown.
            list = allFragments(main.supportFragmentManager).filterIsInstance<LeaveApprovalsFragment>().lastOrNull { it.view?.isShown == true }
            list != null
        }
        // A local page that reads list at each call and hides the class's page helper; the list is
        // known only once the wait above finds it.
        fun page(type: Class<out Fragment>) = list!!.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        AppDriver.clickText(main, "Past") { list!!.requireView() }
        waitShows(main, "Blake Jordan") { page(LeaveApprovalsPast::class.java) }
        // "3 days" was the pending row's label, so its absence means the answered request left
        // Pending.
        assertFalse(shows(page(LeaveApprovalsPending::class.java), "3 days"))
    }

    @Test
    fun aLeaveApprovalIsRejectedWithItsReason() {
        val main = AppDriver.login(server)
        val application = openPendingLeaveApproval(main)
        AppDriver.clickText(main, "Reject") { application.requireView() }
        val dialog = latestMaterialDialog()
        // The reject dialog has a text field for the reason; the !! expects it to be there.
        dialog.inputEditText!!.setText("Short staffed that week")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        AppDriver.waitUntil("the rejection") { record("leaveApprovals", "leaveApprovalId", "la-1")!!["status"] == "Rejected" }
        // The typed reason is stored on the approval record unchanged.
        assertEquals("Short staffed that week", record("leaveApprovals", "leaveApprovalId", "la-1")!!["rejectionReason"])
        assertEquals("Rejected", record("leaveApplications", "leaveApplicationId", "lv-emp2-1")!!["status"])
    }

    /** J40: the Past page lists answered requests only: Casey's approved one, not Blake's pending one. */
    @Test
    fun pastLeaveApprovalsLeaveOutPendingRequests() {
        val main = AppDriver.login(server)
        val list = openLeaveApprovals(main)
        AppDriver.clickText(main, "Past") { list.requireView() }
        waitShows(main, "Casey Lee") { page(list, LeaveApprovalsPast::class.java) }
        // emp-2's request is still pending in the seed, so it must not appear on Past.
        assertFalse(shows(page(list, LeaveApprovalsPast::class.java), "Blake Jordan"))
    }

    /** J40: the search ignores case: "Blake" keeps Blake's pending request, and takes Casey's answered one off Past. */
    @Test
    fun leaveApprovalsSearchIgnoresCase() {
        val main = AppDriver.login(server)
        val list = openLeaveApprovals(main)
        waitShows(main, "Casey Lee") { page(list, LeaveApprovalsPast::class.java) }
        // Passing false only sets the query without submitting it, so the filter has to react to
        // the text change itself.
        list.requireView().findViewById<SearchView>(com.zalnevan.fragments.R.id.search_view).setQuery("Blake", false)
        // Waits for the filter to take emp-3's answered request off Past before checking that the
        // pending page still shows emp-2's request.
        AppDriver.waitUntil("the search") { !shows(page(list, LeaveApprovalsPast::class.java), "Casey Lee") }
        assertTrue(shows(page(list, LeaveApprovalsPending::class.java), "3 days"))
    }
}
