package com.ixtetia.timesheetdetails

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.zalnevan.fragments.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** J29-J32, J43: my and team timesheets, timesheet details, draft timesheets in Pending Actions. */
@RunWith(RobolectricTestRunner::class)
class TimesheetJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() { server = BackendServer.start(0) }

    @After
    fun tearDown() = server.stop()

    private fun timesheet(id: String) = server.store().find("timesheets", "timesheetId", id)

    /** A pending timesheet of today (a copy of the seeded ts-1), so the calendar's selected day shows it. */
    private fun addTodaysTimesheet(): String {
        val copy = LinkedHashMap(timesheet("ts-1")!!)
        copy["timesheetId"] = "ts-today"
        copy["date"] = LocalDate.now().toString() + "T00:00:00"
        copy["projectName"] = "Today's project"
        server.store().collection("timesheets").add(copy)
        return "ts-today"
    }

    private fun openTimesheets(): MainActivity {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Timesheets")
        return main
    }

    /** Taps the calendar's previous arrow (a real touch) and waits for the calendar to go back. */
    private fun tapPrevious(main: MainActivity) {
        val calendar = main.findViewById<MaterialCalendarView>(R.id.calendar_view)
        val shown = calendar.currentDate
        AppDriver.tap(AppDriver.views(calendar).first { it.contentDescription == "Go to previous" })
        AppDriver.waitUntil("the calendar to go back") { calendar.currentDate.isBefore(shown) }
    }

    @Test
    fun myTimesheetsShowTheSelectedDaysTimesheet() {
        addTodaysTimesheet()
        val main = openTimesheets()
        AppDriver.waitUntil("today's timesheet") { AppDriver.shows(main, "Today's project") }
        assertTrue(AppDriver.shows(main, "TIMESHEETS"))
        tapPrevious(main)
    }

    @Test
    fun teamTimesheetsAskForAnEmployeeThenShowTheirCalendar() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Timesheets")
        AppDriver.waitUntil("the prompt") { AppDriver.shows(main, "Select an employee to view their Timesheets") }
        AppDriver.tap(main.findViewById(R.id.search_view))
        AppDriver.tapText(main, "Blake Jordan")
        AppDriver.waitUntil("the calendar") { !AppDriver.shows(main, "Select an employee to view their Timesheets") }
        assertTrue(main.findViewById<View>(R.id.layout_calendar).isShown)
        tapPrevious(main)
    }

    /** J29: a day with an approved leave (from yesterday), then a draft one: the draft's icon is black, not the approved mint. */
    @Test
    fun eachLeaveOfTheDayShowsItsOwnStatusColour() {
        val seeded = server.store().find("leaveApplications", "leaveApplicationId", "lv-emp1-1")!!
        fun addLeave(id: String, start: LocalDate, status: String) = server.store().collection("leaveApplications").add(LinkedHashMap(seeded).apply {
            this["leaveApplicationId"] = id; this["status"] = status
            this["startDate"] = "${start}T00:00:00"; this["endDate"] = "${LocalDate.now()}T00:00:00"
        })
        addLeave("lv-approved", LocalDate.now().minusDays(1), "Approved")
        addLeave("lv-draft", LocalDate.now(), "Draft")
        val main = openTimesheets()
        val today = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date())
        AppDriver.scrollTo(main, today)
        val row = AppDriver.findText(main.window.decorView, today)!!.parent.parent as View
        assertEquals(PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), row.findViewById<ImageView>(R.id.icon).colorFilter)
    }

    /** J30: back from a form opened over the calendar, Show Terminated in the filters lists a terminated team member. */
    @Test
    fun teamTimesheetsFiltersApplyAfterComingBackFromAForm() {
        server.store().find("employeeDetails", "employeeId", "emp-3")!!["terminationDate"] = "2020-06-30T00:00:00"
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Timesheets")
        AppDriver.tap(main.findViewById(R.id.search_view))
        AppDriver.tapText(main, "Blake Jordan")
        AppDriver.waitUntil("the add button") { main.findViewById<View>(R.id.fab_add_timesheet)?.isShown == true }
        main.findViewById<View>(R.id.fab_add_timesheet).performClick()
        AppDriver.waitUntil("the form") { details(main)?.view != null }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the calendar") { details(main) == null && main.findViewById<View>(R.id.layout_calendar)?.isShown == true }
        AppDriver.tap(main.findViewById(R.id.action_filter))
        AppDriver.clickText(main, "Show Terminated") { ShadowDialog.getLatestDialog().window!!.decorView }
        AppDriver.clickText(main, "Apply") { ShadowDialog.getLatestDialog().window!!.decorView }
        AppDriver.tap(main.findViewById(R.id.search_view))
        AppDriver.waitUntil("the terminated member") { AppDriver.shows(main, "Casey Lee") }
    }

    @Test
    fun timesheetDetailsDeleteRemovesTheTimesheet() {
        val id = addTodaysTimesheet()
        val main = openTimesheets()
        AppDriver.clickText(main, "Today's project")
        AppDriver.waitUntil("the details") { main.supportFragmentManager.fragments.any { it is TimesheetDetailsFragment } }
        // Opened from the calendar the details start in edit mode, with Update and Delete
        AppDriver.clickText(main, "Delete")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        assertEquals("Delete Timesheet?", dialog.titleView.text.toString())
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick()
        AppDriver.waitUntil("the delete") { timesheet(id) == null }
    }

    private fun details(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<TimesheetDetailsFragment>().firstOrNull()

    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(AppDriver::texts) ?: emptyList()

    /**
     * J31: a new timesheet from the calendar's button. Submitted without times, the server's refusal shows and Submit can
     * be pressed again; with 6:15-14:45 it is stored once, "Timesheet submitted" shows and the form closes.
     */
    @Test
    fun newTimesheetIsSubmittedOnceAndTheFormCloses() {
        val main = openTimesheets()
        AppDriver.waitUntil("the add button") { main.findViewById<View>(R.id.fab_add_timesheet)?.isShown == true }
        main.findViewById<View>(R.id.fab_add_timesheet).performClick()
        // The project's costing rows load after the form opens and push the time row down, out of the list's sight
        AppDriver.waitUntil("the project's rows") { details(main)?.view?.let { AppDriver.findText(it, "Role") } != null }
        AppDriver.scrollTo(main, "? - ?")
        val before = server.store().collection("timesheets").size

        AppDriver.clickText(main, "Submit")
        AppDriver.waitUntil("the refusal") { "Start and end times are required." in dialogTexts() }
        assertTrue(AppDriver.findText(main.window.decorView, "Submit")!!.isEnabled)
        assertEquals(before, server.store().collection("timesheets").size)
        AppDriver.clickText(main, "Ok") { ShadowDialog.getLatestDialog().window!!.decorView }

        AppDriver.clickText(main, "? - ?")
        val picker = ShadowDialog.getLatestDialog()
        fun pick(hour: Int, minute: Int, button: String) {
            AppDriver.views(picker.window!!.decorView).filterIsInstance<TimePicker>().first { it.isShown }.apply { this.hour = hour; this.minute = minute }
            AppDriver.clickText(main, button) { picker.window!!.decorView }
        }
        pick(6, 15, "NEXT")
        pick(14, 45, "OK")
        AppDriver.clickText(main, "Submit")
        AppDriver.waitUntil("the message and the form closed") { AppDriver.shows(main, "Timesheet submitted") && details(main) == null }
        val stored = server.store().collection("timesheets").drop(before).single()
        assertEquals(listOf("Pending", "06:15:00", "14:45:00"), listOf(stored["status"], stored["startTimeOfDay"], stored["endTimeOfDay"]))
    }

    /** J31: an approved timesheet opened from the calendar: Edit, then Withdraw (confirmed); the server stores it withdrawn. */
    @Test
    fun approvedTimesheetIsWithdrawnFromTheDetails() {
        val id = addTodaysTimesheet()
        timesheet(id)!!["status"] = "Approved"
        val main = openTimesheets()
        AppDriver.clickText(main, "Today's project")
        AppDriver.waitUntil("the edit button") { main.findViewById<View>(R.id.fabEdit)?.isShown == true }
        main.findViewById<View>(R.id.fabEdit).performClick()
        AppDriver.clickText(main, "Withdraw")
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Withdraw Timesheet?", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        AppDriver.waitUntil("the message and the details closed") { AppDriver.shows(main, "Timesheet withdrawn") && details(main) == null }
        assertEquals("Withdrawn", timesheet(id)!!["status"])
    }

    /** J31: Pending Actions, a team member's timesheet row, then Approve in its details: the approval and the timesheet are stored approved. */
    @Test
    fun teamTimesheetIsApprovedFromTheDetails() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.clickText(main, "7.50 hours")
        AppDriver.waitUntil("the details") { details(main)?.view != null }
        // Unpaused, each frame the closing and the page's reloads ask for moves the clock on within one idle, so the
        // 2.75 s message could time out between two looks; paused, the clock moves only with the waits' 20 ms steps
        ShadowChoreographer.setPaused(true)
        AppDriver.clickText(main, "Approve")
        AppDriver.waitUntil("the message and the details closed") { AppDriver.shows(main, "Timesheet Approved") && details(main) == null }
        assertEquals("Approved", server.store().find("timesheetApprovals", "timesheetApprovalId", "tsa-1")!!["status"])
        assertEquals("Approved", timesheet("ts-emp2-1")!!["status"])
    }

    /** J31: on a device whose locale writes a decimal comma, a shift duration typed in the details is kept and updated. */
    @Test
    fun shiftDurationIsUpdatedInADecimalCommaLocale() {
        val id = addTodaysTimesheet()
        timesheet(id)!!["useTime"] = false
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            val main = openTimesheets()
            AppDriver.clickText(main, "Today's project")
            AppDriver.waitUntil("the details") { details(main)?.view != null }
            AppDriver.scrollTo(main, "Shift Duration")
            AppDriver.clickText(main, "7,50")
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.inputEditText!!.setText("6.5")
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            AppDriver.clickText(main, "Update")
            AppDriver.waitUntil("the stored duration") { (timesheet(id)!!["durationHours"] as Number).toDouble() == 6.5 }
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun timeBasedCustomFieldEntryIsSavedWithTheTimesheet() {
        val id = addTodaysTimesheet()
        val main = openOnCallEntries()
        AppDriver.clickText(main, "Add Entry")
        AppDriver.waitUntil("the entry") { main.findViewById<View>(R.id.sw_value)?.isShown == true }
        main.findViewById<View>(R.id.sw_value).performClick()
        main.findViewById<View>(R.id.tv_duration).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
        dialog.inputEditText!!.setText("2.5")
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick()
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.action_save)
        AppDriver.waitUntil("the details") { main.supportFragmentManager.fragments.none { it is com.ixtetia.customfields.CustomFieldEntriesFragment } }
        AppDriver.clickText(main, "Update")
        AppDriver.waitUntil("the stored entry") { timesheet(id)!!["customFields"] != null }
        @Suppress("UNCHECKED_CAST")
        val field = (timesheet(id)!!["customFields"] as List<Map<String, Any?>>).first { it["name"] == "OnCall" }
        val entry = (field["value"] as List<Map<String, Any?>>).single()
        assertEquals(true, entry["value"])
        assertEquals(2.5, (entry["durationHours"] as Number).toDouble(), 0.001)
    }

    private fun openDrafts(): MainActivity {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.waitUntil("the tabs") { main.findViewById<View>(R.id.navigation_drafts) != null }
        main.findViewById<View>(R.id.navigation_drafts).performClick()
        AppDriver.waitUntil("the draft row") { AppDriver.shows(main, "6.00 hours") }
        return main
    }

    /** J31: a work order task opened to edit keeps its name, one from the work order's list as well as a typed one. */
    @Test
    fun workOrderTaskOpenedToEditKeepsItsName() {
        val id = addTodaysTimesheet()
        timesheet(id)!!["projectWorkOrderId"] = "wo-1"
        timesheet(id)!!["workOrderTasks"] = listOf("Install benches", "Sweep up").map {
            linkedMapOf<String, Any?>("taskName" to it, "startTimeOfDay" to "09:00:00", "endTimeOfDay" to "10:00:00")
        }
        val main = openTimesheets()
        AppDriver.clickText(main, "Today's project")
        AppDriver.waitUntil("the details") { details(main)?.view != null }
        listOf("Install benches", "Sweep up").forEach { name ->
            AppDriver.scrollTo(main, name)
            AppDriver.clickText(main, name)
            val dialog = ShadowDialog.getLatestDialog()
            AppDriver.waitUntil("the task dialog") { dialog.isShowing }
            assertEquals(name, dialog.findViewById<android.widget.EditText>(R.id.edit_text_work_order_tasks).text.toString())
            dialog.findViewById<View>(R.id.btn_negative).performClick()
        }
    }

    /** J31: the time picker of a new timesheet, open when the screen is recreated (a rotation), closes rather than drop the times picked. */
    @Test
    fun timePickerOpenWhenTheScreenIsRecreatedCloses() {
        val main = openTimesheets()
        AppDriver.waitUntil("the add button") { main.findViewById<View>(R.id.fab_add_timesheet)?.isShown == true }
        main.findViewById<View>(R.id.fab_add_timesheet).performClick()
        AppDriver.waitUntil("the project's rows") { details(main)?.view?.let { AppDriver.findText(it, "Role") } != null }
        AppDriver.scrollTo(main, "? - ?")
        AppDriver.clickText(main, "? - ?")
        assertTrue(main.supportFragmentManager.findFragmentByTag(com.ixtetia.dialogs.TimeRangePicker.TAG) != null)
        val restored = AppDriver.recreate()
        AppDriver.waitUntil("the restored picker to close") {
            restored.supportFragmentManager.findFragmentByTag(com.ixtetia.dialogs.TimeRangePicker.TAG) == null
        }
    }

    /** J43: after the app goes to the background and comes back, a search typed in the drafts tab still filters them. */
    @Test
    fun draftSearchFiltersAfterTheAppComesBack() {
        val main = openDrafts()
        AppDriver.leaveAndReturn()
        AppDriver.views(main.window.decorView).filterIsInstance<androidx.appcompat.widget.SearchView>().first { it.isShown }.setQuery("No such project", false)
        AppDriver.waitUntil("the filtered list") { !AppDriver.shows(main, "6.00 hours") && AppDriver.shows(main, "No Pending Actions found") }
    }

    @Test
    fun draftTimesheetIsSubmittedFromTheDraftsTab() {
        val main = openDrafts()
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_timesheet_approvals)
        AppDriver.views(list).first { it.id == R.id.button_submit }.performClick()
        AppDriver.waitUntil("the submit") { timesheet("ts-2")!!["status"] == "Pending" }
        AppDriver.waitUntil("the empty list") { AppDriver.shows(main, "No Pending Actions found") }
    }

    @Test
    fun refusedDraftSubmitLeavesTheDraft() {
        timesheet("ts-2")!!["status"] = "Draft"
        val main = openDrafts()
        // The server refuses changes to an approved timesheet
        timesheet("ts-2")!!["status"] = "Approved"
        val list = main.findViewById<RecyclerView>(R.id.recycler_view_timesheet_approvals)
        AppDriver.views(list).first { it.id == R.id.button_submit }.performClick()
        val end = System.currentTimeMillis() + 2000
        AppDriver.waitUntil("the answer") { System.currentTimeMillis() > end }
        assertEquals("Approved", timesheet("ts-2")!!["status"])
        assertTrue(AppDriver.shows(main, "6.00 hours"))
        assertFalse(AppDriver.shows(main, "No Pending Actions found"))
    }

    private fun pageTexts(main: MainActivity) = details(main)!!.childFragmentManager.fragments.map { page -> page.view?.let(AppDriver::texts) }

    /** J31: a team member's timesheet left for another screen, the device rotated there, then back: both pages show it again. */
    @Test
    fun timesheetDetailsPagesShowTheTimesheetAfterARotationElsewhere() {
        var main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.clickText(main, "7.50 hours")
        AppDriver.waitUntil("the details") { details(main)?.view?.let { AppDriver.findText(it, "Shift Time") } != null }
        val assetPage = pageTexts(main)[1]
        AppDriver.openFromDrawer(main, "Timesheets")
        AppDriver.waitUntil("the calendar") { details(main)?.view == null && main.findViewById<View>(R.id.layout_calendar)?.isShown == true }
        main = AppDriver.recreate()
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the details") { details(main)?.view != null }
        AppDriver.scrollTo(main, "Shift Time")
        assertEquals(assetPage, pageTexts(main)[1])
    }

    /** Adds a time-based checkbox field counted in hours (the seed has none), then opens its entries from today's timesheet. */
    private fun openOnCallEntries(): MainActivity {
        server.store().collection("customFields").add(linkedMapOf<String, Any?>("customFieldId" to "cf-3",
            "organizationId" to "org-1", "entityType" to "Timesheet", "projectIds" to null, "dataType" to "Boolean",
            "name" to "OnCall", "displayName" to "On call", "description" to "On call periods", "enabled" to true,
            "options" to listOf<String>(), "isMandatory" to false, "order" to 3, "value" to null,
            "timePeriodMode" to "Duration", "preventMultipleEntries" to false, "inheritTimesheetPeriod" to false,
            "timeBased" to true))
        val main = openTimesheets()
        AppDriver.clickText(main, "Today's project")
        AppDriver.waitUntil("the details") { main.supportFragmentManager.fragments.any { it is TimesheetDetailsFragment } }
        AppDriver.scrollTo(main, "On call")
        AppDriver.clickText(main, "On call")
        AppDriver.waitUntil("the entries") { main.supportFragmentManager.fragments.any { it is com.ixtetia.customfields.CustomFieldEntriesFragment } }
        return main
    }

    /** J32: the device rotated on a time-based field's entries: restored without the details' save they close, not keep what is entered. */
    @Test
    fun restoredCustomFieldEntriesCloseRatherThanDropWhatIsEntered() {
        addTodaysTimesheet()
        openOnCallEntries()
        val main = AppDriver.recreate()
        AppDriver.waitUntil("the entries closed") { main.supportFragmentManager.fragments.none { it is com.ixtetia.customfields.CustomFieldEntriesFragment } }
    }
}
