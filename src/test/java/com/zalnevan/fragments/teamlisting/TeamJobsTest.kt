package com.zalnevan.fragments.teamlisting

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import backend.BackendServer
import com.ixtetia.filter.FilterFragment
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
import com.zalnevan.fragments.timesheets.TimesheetsFragment
import com.zalnevan.fragments.variance.TeamVarianceFragment
import com.zalnevan.fragments.variance.VarianceReportFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** J56 team listing, J57 daily dashboard, J58 team compliance (licensed), J59 team variance, J60 My Hours, J61 work alerts (licensed). */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() { server = BackendServer.start(0) }

    @After
    fun tearDown() = server.stop()

    @Test
    fun teamListingShowsAndSearchesTheTeam() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Listing")
        AppDriver.waitUntil("the team") { AppDriver.shows(main, "Blake Jordan") && AppDriver.shows(main, "Casey Lee") }
        assertFalse("only reports are listed", AppDriver.texts(main).contains("Alex Sample"))

        val search = AppDriver.views(main.window.decorView).filterIsInstance<SearchView>().first { it.isShown }
        search.setQuery("case", false)
        AppDriver.waitUntil("the search applied") { !AppDriver.shows(main, "Blake Jordan") }
        assertTrue(AppDriver.shows(main, "Casey Lee"))
    }

    @Test
    fun teamListingOfOnlyFormerMembersShowsTheEmptyState() {
        // both reports left last year; former members are hidden until the toggle shows them
        listOf("emp-2", "emp-3").forEach { server.store().find("employeeDetails", "employeeId", it)!!["terminationDate"] = "${LocalDate.now().minusYears(1)}T00:00:00" }
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Listing")
        AppDriver.waitUntil("the empty state") { AppDriver.shows(main, "No employees found") }
    }

    /** J56: the server refuses the team listing: its message shows and the loading overlay goes. */
    @Test
    fun teamListingTheServerRefusesShowsTheErrorAndStopsLoading() {
        server.route("GET", "/api/organisation/org-1/employees/team-employees") { BackendServer.Reply(403, mapOf("message" to "Team listing is not available")) }
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Listing")
        AppDriver.waitUntil("the error") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppDriver.texts(it.window!!.decorView).contains("Team listing is not available") } == true }
        assertFalse("the loading overlay is gone", main.findViewById<View>(R.id.fragment_loader).isShown)
    }

    @Test
    fun dailyDashboardShowsEachMembersDay() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Daily Dashboard")
        AppDriver.waitUntil("today's team") { AppDriver.shows(main, "Blake Jordan") && AppDriver.shows(main, "Casey Lee") }
        assertTrue(AppDriver.shows(main, "No scheduled entries"))
        // the date bar is one row: previous arrow, the date between, next arrow, all on one centre line
        val (prev, date, next) = listOf(R.id.button_prev_day, R.id.button_date, R.id.button_next_day).map { id ->
            main.findViewById<View>(id).let { v -> IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        }
        assertTrue("$prev $date $next", prev.right <= date.left && date.right <= next.left)
        assertTrue("$prev $date $next", listOf(date, next).all { Math.abs(it.centerY() - prev.centerY()) <= 3 })

        // the day arrows move the shown day; each day's team shows once it has loaded
        repeat(2) {
            AppDriver.tap(main.findViewById(R.id.button_prev_day))
            AppDriver.waitUntil("the day's team") { AppDriver.shows(main, "Blake Jordan") }
        }
        fun showsDaysBack(days: Int) = main.findViewById<android.widget.Button>(R.id.button_date).text.startsWith(
            java.text.SimpleDateFormat("d MMM yyyy", java.util.Locale.getDefault())
                .format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -days) }.time))
        assertTrue(showsDaysBack(2))
        // that day Blake has a rostered shift and a pending timesheet, both 08:00-16:00: a scheduled and an actual row
        AppDriver.waitUntil("Blake's shift and timesheet") { AppDriver.texts(main).count { it == "8:00 am - 4:00 pm (8.00 hrs)" } == 2 }
        val texts = AppDriver.texts(main)
        assertTrue(texts.indexOf("8:00 am - 4:00 pm (8.00 hrs)") in texts.indexOf("Blake Jordan")..texts.indexOf("Casey Lee"))
        // the filters slide out from under the rows; unticking Actual entries leaves the scheduled row only
        AppDriver.openFilters(main, main.findViewById<View>(R.id.linearLayout2).parent as View)
        AppDriver.tapText(main, "Actual entries")
        AppDriver.waitUntil("actual entries hidden") { AppDriver.texts(main).count { it == "8:00 am - 4:00 pm (8.00 hrs)" } == 1 }
        // the next arrow steps forward a day again
        AppDriver.tap(main.findViewById(R.id.button_next_day))
        assertTrue(showsDaysBack(1))
    }

    @Test
    fun dailyDashboardFiltersReopenedWhileSlidingShutEndOpen() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Daily Dashboard")
        AppDriver.waitUntil("today's team") { AppDriver.shows(main, "Blake Jordan") }
        val foreground = main.findViewById<View>(R.id.linearLayout2).parent as View
        AppDriver.openFilters(main, foreground)
        val open = foreground.translationY
        // the filter button closes them, and a second tap while they still slide shut opens them again (frames come only as the clock goes on)
        ShadowChoreographer.setPaused(true)
        try {
            AppDriver.tap(main.findViewById(R.id.action_filter))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            AppDriver.tap(main.findViewById(R.id.action_filter))
            repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        assertEquals(open, foreground.translationY)
    }

    @Test
    fun teamVarianceLeadsToTheMembersReport() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Variance")
        AppDriver.waitUntil("the team's variance") { AppDriver.shows(main, "Blake Jordan") && AppDriver.shows(main, "Casey Lee") }
        // the period selector: two weeks back (clear of the seeded days, whatever the weekday) each member's scheduled,
        // worked and variance hours: Casey worked 3 hours without a roster
        val start = shownPeriod(main).first
        addTimesheet("emp-3", start.minusDays(14), 3.0)
        assertTrue(AppDriver.texts(main).containsAll(listOf("Week", "Fortnight", "Month", "Custom")))
        repeat(2) { main.findViewById<View>(R.id.btn_left).performClick() }
        AppDriver.waitUntil("the week two weeks back") { shownPeriod(main) == start.minusDays(14) to start.minusDays(8) && rowOf(main, "Casey Lee") == listOf("0", "3", "+3") }

        AppDriver.clickText(main, "Blake Jordan")
        AppDriver.waitUntil("Blake's report") { main.supportFragmentManager.findFragmentByTag(VarianceReportFragment.TAG)?.isResumed == true }
        AppDriver.waitUntil("the days") { AppDriver.shows(main, "Scheduled") }
        assertTrue(AppDriver.texts(main).contains("Blake Jordan"))

        // Back to the team, whose search still narrows the rows
        main.onBackPressed()
        AppDriver.waitUntil("the team again") { main.supportFragmentManager.findFragmentByTag(TeamVarianceFragment.TAG)?.isResumed == true && AppDriver.shows(main, "Blake Jordan") }
        AppDriver.views(main.window.decorView).filterIsInstance<SearchView>().first { it.isShown }.setQuery("case", false)
        AppDriver.waitUntil("the search applied") { !AppDriver.shows(main, "Blake Jordan") }
        assertTrue(AppDriver.shows(main, "Casey Lee"))
    }

    @Test
    fun teamVarianceFiltersAgainAfterAMembersReport() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Variance")
        AppDriver.waitUntil("the team's variance") { AppDriver.shows(main, "Casey Lee") }
        // two weeks back Casey worked 3 hours without a roster
        val start = shownPeriod(main).first
        addTimesheet("emp-3", start.minusDays(14), 3.0)
        repeat(2) { main.findViewById<View>(R.id.btn_left).performClick() }
        AppDriver.waitUntil("the week two weeks back") { rowOf(main, "Casey Lee") == listOf("0", "3", "+3") }

        // Blake's report and Back; then the filters, without positive variance, leave Casey out
        AppDriver.clickText(main, "Blake Jordan")
        AppDriver.waitUntil("Blake's report") { main.supportFragmentManager.findFragmentByTag(VarianceReportFragment.TAG)?.isResumed == true }
        main.onBackPressed()
        AppDriver.waitUntil("the team again") { main.supportFragmentManager.findFragmentByTag(TeamVarianceFragment.TAG)?.isResumed == true && AppDriver.shows(main, "Casey Lee") }
        AppDriver.tap(main.findViewById(R.id.action_filter))
        val filters = { main.supportFragmentManager.findFragmentByTag(FilterFragment.TAG)!!.requireView() }
        AppDriver.clickText(main, "Include Positive (+) Variance Hours", filters)
        AppDriver.clickText(main, "Apply", filters)
        AppDriver.waitUntil("Casey left out") { !AppDriver.shows(main, "Casey Lee") }
        assertTrue(AppDriver.shows(main, "Blake Jordan"))
    }

    @Test
    fun teamVarianceRefusesACustomRangePastItsLimit() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Variance")
        AppDriver.waitUntil("the team's variance") { AppDriver.shows(main, "Casey Lee") }
        val first = shownPeriod(main).first.withDayOfMonth(1).minusMonths(1)

        // from the 1st of the month before; the finish calendar ends 31 days later, so its 28th cannot be picked
        AppDriver.clickText(main, "Custom")
        AppDriver.views(dateDialog().window!!.decorView).first { it.contentDescription == "Previous month" }.performClick()
        tapDay(1)
        pressOk()
        tapDay(28)
        pressOk()
        AppDriver.waitUntil("the custom range") { shownPeriod(main) == first to first.plusDays(31) }
        assertFalse(main.findViewById<View>(R.id.btn_left).isShown)
    }

    @Test
    fun myHoursShowsScheduledAndWorkedHours() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Hours")
        AppDriver.waitUntil("the report") { AppDriver.shows(main, "Scheduled") && AppDriver.shows(main, "Variance") }
        // the totals head the report, under the period: scheduled, worked, variance
        fun totals() = AppDriver.texts(main).subList(5, 8).map { it.toDoubleOrNull() }
        val totals = totals().map { it!! }
        assertEquals(totals[1] - totals[0], totals[2], 0.001)

        // today's row, scrolled to (later weekdays lie below the screen), leads to that day's timesheets; Back, and up to the totals again
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEE d MMMM", Locale.US))
        AppDriver.scrollTo(main, today)
        AppDriver.clickText(main, today)
        AppDriver.waitUntil("the timesheets") { main.supportFragmentManager.findFragmentByTag(TimesheetsFragment.TAG)?.isResumed == true }
        main.onBackPressed()
        AppDriver.waitUntil("the report again") { main.supportFragmentManager.findFragmentByTag(VarianceReportFragment.TAG)?.isResumed == true && AppDriver.shows(main, "Variance") }
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).scrollToPosition(0)

        // two weeks back (clear of the seeded timesheets): the work schedule's five days of 7.5 hours, and a Monday of 10 hours
        val start = shownPeriod(main).first
        addTimesheet("emp-1", start.minusDays(14), 10.0)
        repeat(2) { main.findViewById<View>(R.id.btn_left).performClick() }
        AppDriver.waitUntil("the week two weeks back") { shownPeriod(main) == start.minusDays(14) to start.minusDays(8) && totals() == listOf(37.5, 40.0, 2.5) }
        val monday = AppDriver.texts(main).let { it.subList(it.indexOf(start.minusDays(14).format(DateTimeFormatter.ofPattern("EEE d MMMM", Locale.US))), it.size) }
        assertEquals(listOf("7.50", "10", "+2.50"), monday.subList(1, 4))
    }

    @Test
    fun licensedTeamScreensStayBehindTheLicenceCheck() {
        val main = AppDriver.login(server)
        val drawer = AppDriver.views(main.window.decorView).filterIsInstance<DrawerLayout>().first()
        drawer.openDrawer(GravityCompat.START, false)
        AppDriver.clickText(main, "My Teams") { drawer.getChildAt(1) }
        val items = AppDriver.texts(main)
        assertTrue(items.containsAll(listOf("Team Listing", "Daily Dashboard", "Team Variance", "My Hours")))
        // compliance (J58) and work alerts (J61) need licensed modules; /api/licensing answers them off
        assertFalse(items.contains("Team Compliance"))
        assertFalse(items.contains("Team Work Alerts"))
        assertFalse(items.contains("My Work Alerts"))
    }

    /** J57: a day that fails to load, then a day with no one on it: the empty screen does not keep the error. */
    @Test
    fun dailyDashboardDayWithNoOneAfterAFailedDayShowsNoError() {
        // yesterday Blake has a timesheet whose times are not times, so that day does not load
        server.store().insert("timesheets", null, mutableMapOf<String, Any?>("employeeId" to "emp-2", "date" to "${LocalDate.now().minusDays(1)}T00:00:00",
            "useTime" to true, "startTimeOfDay" to "later", "endTimeOfDay" to "later", "status" to "Approved"))
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Daily Dashboard")
        AppDriver.waitUntil("today's team") { AppDriver.shows(main, "Blake Jordan") }
        val emptyText = main.supportFragmentManager.fragments.first { it is com.zalnevan.fragments.dailydashboard.DailyDashboardFragment }
            .requireView().findViewById<android.widget.TextView>(R.id.empty_state_text)
        AppDriver.tap(main.findViewById(R.id.button_prev_day))
        AppDriver.waitUntil("the error") { emptyText.isShown && emptyText.text.toString() == "An error occurred" }

        // both members leave the team, then the day before is picked
        listOf("emp-2", "emp-3").forEach { server.store().find("employees", "employeeId", it)!!["managerEmployeeId"] = null }
        AppDriver.tap(main.findViewById(R.id.button_prev_day))
        // the load hides the empty screen at once; it shows again when the day's empty list arrives
        AppDriver.waitUntil("the empty day") { emptyText.isShown }
        assertFalse(emptyText.text.toString() == "An error occurred")
    }

    /** The period that the date range selector shows. */
    private fun shownPeriod(main: MainActivity): Pair<LocalDate, LocalDate> {
        val dates = AppDriver.texts(main).first { it.contains(" - ") }.split(" - ")
        return dates.map { LocalDate.parse(it, DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US)) }.let { it[0] to it[1] }
    }

    /** A member's scheduled, worked and variance hours in Team Variance. */
    private fun rowOf(main: MainActivity, name: String) = AppDriver.texts(main).let { it.subList(it.indexOf(name) + 1, it.indexOf(name) + 4) }

    private fun addTimesheet(employeeId: String, date: LocalDate, hours: Double) = server.store().insert("timesheets", null, mutableMapOf<String, Any?>(
        "employeeId" to employeeId, "date" to "${date}T00:00:00", "useTime" to false, "durationHours" to hours, "status" to "Approved"))

    private fun dateDialog() = ShadowDialog.getLatestDialog() as DatePickerDialog

    /** Taps a day on the open date dialog's calendar, where a finger does, once the frames of its paging have gone by. */
    private fun tapDay(day: Int) {
        val root = dateDialog().window!!.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); root.draw(canvas) }
        val month = AppDriver.views(root).first { it.javaClass.simpleName == "SimpleMonthView" && it.getGlobalVisibleRect(Rect()) }
        val bounds = Rect()
        month.javaClass.getMethod("getBoundsForDay", Int::class.java, Rect::class.java).apply { isAccessible = true }.invoke(month, day, bounds)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        }
    }

    private fun pressOk() {
        dateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
