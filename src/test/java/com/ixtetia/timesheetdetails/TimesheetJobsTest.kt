package com.ixtetia.timesheetdetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** J29-J31, J43: my and team timesheets, timesheet details, draft timesheets in Pending Actions. */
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

    @Test
    fun myTimesheetsShowTheSelectedDaysTimesheet() {
        addTodaysTimesheet()
        val main = openTimesheets()
        AppDriver.waitUntil("today's timesheet") { AppDriver.shows(main, "Today's project") }
        assertTrue(AppDriver.shows(main, "TIMESHEETS"))
    }

    @Test
    fun teamTimesheetsAskForAnEmployeeThenShowTheirCalendar() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Timesheets")
        AppDriver.waitUntil("the prompt") { AppDriver.shows(main, "Select an employee to view their Timesheets") }
        AppDriver.clickText(main, "Blake Jordan")
        AppDriver.waitUntil("the calendar") { !AppDriver.shows(main, "Select an employee to view their Timesheets") }
        assertTrue(main.findViewById<View>(R.id.layout_calendar).isShown)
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

    private fun openDrafts(): MainActivity {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.waitUntil("the tabs") { main.findViewById<View>(R.id.navigation_drafts) != null }
        main.findViewById<View>(R.id.navigation_drafts).performClick()
        AppDriver.waitUntil("the draft row") { AppDriver.shows(main, "6.00 hours") }
        return main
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
}
