package com.zalnevan.fragments.teamlisting

import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import backend.BackendServer
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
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
    fun dailyDashboardShowsEachMembersDay() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Daily Dashboard")
        AppDriver.waitUntil("today's team") { AppDriver.shows(main, "Blake Jordan") && AppDriver.shows(main, "Casey Lee") }
        assertTrue(AppDriver.shows(main, "No scheduled entries"))

        // the day arrows move the shown day
        repeat(2) { main.findViewById<android.view.View>(R.id.button_prev_day).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        val twoDaysBack = java.text.SimpleDateFormat("d MMM yyyy", java.util.Locale.getDefault())
            .format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -2) }.time)
        assertTrue(main.findViewById<android.widget.Button>(R.id.button_date).text.startsWith(twoDaysBack))
        // that day Blake has a rostered shift and a pending timesheet, both 08:00-16:00: a scheduled and an actual row
        AppDriver.waitUntil("Blake's shift and timesheet") { AppDriver.texts(main).count { it == "8:00 am - 4:00 pm (8.00 hrs)" } == 2 }
        val texts = AppDriver.texts(main)
        assertTrue(texts.indexOf("8:00 am - 4:00 pm (8.00 hrs)") in texts.indexOf("Blake Jordan")..texts.indexOf("Casey Lee"))
    }

    @Test
    fun teamVarianceLeadsToTheMembersReport() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Teams", "Team Variance")
        AppDriver.waitUntil("the team's variance") { AppDriver.shows(main, "Blake Jordan") && AppDriver.shows(main, "Casey Lee") }
        val texts = AppDriver.texts(main)
        // scheduled, worked and variance hours of each member over the period
        assertEquals(listOf("Casey Lee", "8", "6", "-2"), texts.subList(texts.indexOf("Casey Lee"), texts.indexOf("Casey Lee") + 4))

        AppDriver.clickText(main, "Blake Jordan")
        AppDriver.waitUntil("Blake's report") { main.supportFragmentManager.findFragmentByTag(VarianceReportFragment.TAG)?.isResumed == true }
        AppDriver.waitUntil("the days") { AppDriver.shows(main, "Scheduled") }
        assertTrue(AppDriver.texts(main).contains("Blake Jordan"))
    }

    @Test
    fun myHoursShowsScheduledAndWorkedHours() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Hours")
        AppDriver.waitUntil("the report") { AppDriver.shows(main, "Scheduled") && AppDriver.shows(main, "Variance") }
        val texts = AppDriver.texts(main)
        // the totals head the report: scheduled, worked, variance
        val totals = texts.subList(0, 3).map { it.toDouble() }
        assertEquals(totals[1] - totals[0], totals[2], 0.001)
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
}
