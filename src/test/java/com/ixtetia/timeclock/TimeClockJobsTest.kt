package com.ixtetia.timeclock

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import backend.Store
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixtetia.common.components.RadialMenu
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.workschedule.views.WorkScheduleFragment
import com.ixtetia.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDateTime
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The time clock (J25-J28), reached from the drawer as a user does, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TimeClockJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.87; longitude = 151.21; accuracy = 5f; time = System.currentTimeMillis() })
    }

    @After
    fun tearDown() = server.stop()

    private fun openTimeClock(): Pair<MainActivity, TimeClockFragment> {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "TimeClock")
        var f: TimeClockFragment? = null
        AppDriver.waitUntil("TimeClockFragment") { f = main.supportFragmentManager.fragments.filterIsInstance<TimeClockFragment>().firstOrNull(); f?.view != null }
        return main to f!!
    }

    /** Requires a photo with each event, then opens the time clock at its Clocked Off status. */
    private fun openTimeClockWithPhotos(): Pair<MainActivity, TimeClockFragment> {
        server.store().collection("timeClockEmployees").first { it["employeeId"] == "emp-1" }["enforcePicturesForPersonalApp"] = true
        return openTimeClock().also { (main, _) -> AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") } }
    }

    private fun camera(f: TimeClockFragment) =
        f.childFragmentManager.findFragmentByTag(CameraBottomSheetFragment.getTAG()) as CameraBottomSheetFragment?

    private fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { AppDriver.waitUntil("idle") { true }; Thread.sleep(30) }
    }

    private fun radial(fragment: TimeClockFragment) = AppDriver.views(fragment.requireView()).filterIsInstance<RadialMenu>().first { it.isShown }

    /** Opens the radial menu (its button) and clicks the item that shows [item]; returns the items the menu offered. */
    private fun menu(main: MainActivity, fragment: TimeClockFragment, item: String, radial: RadialMenu = radial(fragment)): List<String> {
        AppDriver.views(radial).filterIsInstance<FloatingActionButton>().first().performClick()
        AppDriver.waitUntil("\"$item\"") { AppDriver.findText(radial, item) != null }
        val offered = AppDriver.texts(radial)
        AppDriver.clickText(main, item) { radial }
        return offered
    }

    private fun events() = server.store().collection("timeClockEvents")

    /** J25: from the drawer, Clock On and Start Break change the status shown and are stored by the server. */
    @Test
    fun clockOnAndBreakFromTheDrawer() {
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        assertTrue(AppDriver.shows(main, "Alex Sample"))

        menu(main, f, "Clock On")
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        assertTrue(AppDriver.shows(main, "Shift Started"))
        assertEquals(listOf("ClockOn"), events().map { it["eventType"] })
        assertEquals("emp-1", events()[0]["employeeId"])
        assertEquals("proj-1", (events()[0]["costing"] as Map<*, *>)["projectId"])

        menu(main, f, "Start Break")
        AppDriver.waitUntil("On Break") { AppDriver.shows(main, "On Break") }
        assertTrue(AppDriver.shows(main, "Break Started"))
        assertEquals(listOf("ClockOn", "StartBreak"), events().map { it["eventType"] })
    }

    /** J25: the menu offers only the events the status allows: no break or clock-off before Clock On, Finish Break only on a break. */
    @Test
    fun theMenuOffersTheEventsInOrder() {
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        assertEquals(listOf("Clock On", "Change Duties"), menu(main, f, "Clock On"))
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        assertEquals(listOf("Clock Off", "Start Break", "Change Duties"), menu(main, f, "Start Break"))
        AppDriver.waitUntil("On Break") { AppDriver.shows(main, "On Break") }
        assertEquals(listOf("Finish Break", "Clock Off", "Change Duties"), menu(main, f, "Finish Break"))
        AppDriver.waitUntil("Working again") { AppDriver.shows(main, "Working") }
        assertEquals(listOf("ClockOn", "StartBreak", "EndBreak"), events().map { it["eventType"] })
    }

    /**
     * J25: the end menu's "Forgot to Start Break" asks for the time; the event is stored flagged for review, and the
     * status follows it like any other event.
     */
    @Test
    fun forgottenBreakIsFlaggedAndTheStatusFollowsIt() {
        server.store().insert("timeClockEvents", null, mutableMapOf<String, Any?>("employeeId" to "emp-1", "organizationId" to "org-1",
            "eventType" to "ClockOn", "time" to LocalDateTime.now().minusMinutes(30).withNano(0).toString(), "timeClockEventId" to 1))
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }

        val forgot = AppDriver.views(f.requireView()).filterIsInstance<RadialMenu>().first { it.isShown && AppDriver.findText(it, "Forgot?") != null }
        menu(main, f, "Forgot to Start Break", forgot)
        AppDriver.clickText(main, "OK") { ShadowDialog.getLatestDialog().window!!.decorView }
        AppDriver.waitUntil("Break Started") { AppDriver.shows(main, "Break Started") }
        settle()
        assertTrue(AppDriver.shows(main, "On Break"))
        assertFalse(AppDriver.shows(main, "Working"))
        val event = events().last()
        assertEquals("StartBreak", event["eventType"])
        assertEquals(true, event["interventionRequired"])
        assertTrue(event["employeeSpecifiedTime"] != null)
    }

    /**
     * J25: with the location permission refused and location off, the screen names the first problem and the menu is
     * off; Allow asks the system, and once granted the screen names the next, Location Disabled, whose Settings opens
     * the location settings. Back from there with location on, the error is gone and the menu on again.
     */
    @Test
    fun locationProblemsAreShownUntilSolved() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val settingsApp = ActivityInfo().apply { packageName = "com.android.settings"; name = "com.android.settings.LocationSettings"; applicationInfo = ApplicationInfo().apply { packageName = "com.android.settings" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ResolveInfo().apply { activityInfo = settingsApp; isDefault = true })
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the permission error") { AppDriver.shows(main, "Precise Location Required") }
        assertFalse(radial(f).isEnabled)

        AppDriver.clickText(main, "Allow")
        AppDriver.waitUntil("the system's request") { shadowOf(main).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true }
        val asked = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        AppDriver.waitUntil("Location Disabled") { AppDriver.shows(main, "Location Disabled") }
        assertFalse(AppDriver.shows(main, "Precise Location Required"))

        AppDriver.clickText(main, "Settings")
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action)
        // The user turns location on there and comes back: the activity stops and starts again. (The fused location
        // provider, which would clear the error in place with a first fix, needs Play services, absent here.)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main) }
        AppDriver.waitUntil("the error gone") { !AppDriver.shows(main, "Location Disabled") && AppDriver.shows(main, "Clocked Off") }
        assertTrue(radial(f).isEnabled)
        AppDriver.views(radial(f)).filterIsInstance<FloatingActionButton>().first().performClick()
        AppDriver.waitUntil("the menu") { AppDriver.findText(radial(f), "Clock On") != null }
        assertTrue("Clock On can be tapped again", AppDriver.findText(radial(f), "Clock On")!!.isEnabled)
    }

    /** J25: an event the server refuses (clocked on elsewhere meanwhile) is not reported as done; the screen shows the server's state. */
    @Test
    fun refusedEventShowsTheServerState() {
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        server.store().insert("timeClockEvents", null, mutableMapOf<String, Any?>("employeeId" to "emp-1", "organizationId" to "org-1",
            "eventType" to "ClockOn", "time" to LocalDateTime.now().minusMinutes(30).withNano(0).toString(), "timeClockEventId" to 99))

        menu(main, f, "Clock On")
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        settle(500)
        assertFalse(AppDriver.shows(main, "Shift Started"))
        assertEquals(1, events().size)
    }

    /** J25: after a shift with a change of duties, the status shows the whole shift's length, from Clock On to Clock Off. */
    @Test
    fun shiftLengthCountsFromClockOnPastAChangeOfDuties() {
        for ((id, type, minutesAgo) in listOf(Triple(1, "ClockOn", 4L), Triple(2, "ChangeDuty", 3L), Triple(3, "ClockOff", 1L))) {
            server.store().insert("timeClockEvents", null, mutableMapOf<String, Any?>("employeeId" to "emp-1", "organizationId" to "org-1",
                "eventType" to type, "time" to LocalDateTime.now().minusMinutes(minutesAgo).withNano(0).toString(), "timeClockEventId" to id))
        }
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        assertEquals("3m", f.requireView().findViewById<TextView>(R.id.text_shift_duration).text.toString())
    }

    /** J26: with custom fields and assets to fill in, Clock Off opens the shift information first and sends nothing yet. */
    @Test
    fun clockOffAsksForShiftInformationFirst() {
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        menu(main, f, "Clock On")
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }

        menu(main, f, "Clock Off")
        AppDriver.waitUntil("the shift information") { AppDriver.shows(main, "Confirm & Clock Off") }
        assertTrue(main.supportFragmentManager.fragments.any { it is TimeClockShiftInformationFragment })
        for (text in listOf("Shift Information", "Plant & Equipment", "Travel allowance", "Work area")) assertTrue(text, AppDriver.shows(main, text))
        assertEquals(listOf("ClockOn"), events().map { it["eventType"] })
    }

    /** J26: Confirm & Clock Off, then today's scheduled shift: the server stores the clock-off (with the custom fields) and a draft timesheet. */
    @Test
    fun clockOffThroughShiftInformationAndSchedule() {
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        menu(main, f, "Clock On")
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        menu(main, f, "Clock Off")
        AppDriver.clickText(main, "Confirm & Clock Off")

        AppDriver.waitUntil("the work schedule") { main.supportFragmentManager.fragments.any { it is WorkScheduleFragment && it.view != null } }
        main.findViewById<View>(R.id.btn_shift1).performClick()
        AppDriver.waitUntil("idle") { true }
        AppDriver.clickText(main, "Confirm")
        settle(1000)
        AppDriver.waitUntil("the clock-off") { events().any { it["eventType"] == "ClockOff" } }
        val off = events().first { it["eventType"] == "ClockOff" }
        assertEquals(listOf("TravelAllowance", "WorkArea"), (off["customFields"] as List<*>).map { (it as Map<*, *>)["name"] })
        val draft = server.store().collection("timesheets").last()
        assertEquals("Draft", draft["status"])
        assertEquals("proj-1", draft["projectId"])
        AppDriver.waitUntil("Clocked Off") { AppDriver.shows(main, "Clocked Off") }
    }

    /** J26: back in the app after it went to the background, the search of Change Duties still filters the list. */
    @Test
    fun changeDutiesSearchFiltersAfterReturningToTheApp() {
        val (main, f) = openTimeClock()
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        menu(main, f, "Change Duties")
        AppDriver.clickText(main, "Select duty")
        AppDriver.waitUntil("the duties") { main.supportFragmentManager.fragments.any { it is ChangeDutiesFragment && it.view != null } }
        fun duties() = main.supportFragmentManager.fragments.last { it is ChangeDutiesFragment }.requireView()
        AppDriver.clickText(main, "Head Office", ::duties)
        AppDriver.waitUntil("the work orders") { AppDriver.findText(duties(), "WO-1002 Maintenance") != null }

        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnRestart(main); callActivityOnStart(main) }
        AppDriver.views(duties()).filterIsInstance<SearchView>().first().setQuery("Maint", false)
        AppDriver.waitUntil("the filtered list") { AppDriver.findText(duties(), "WO-1001 Fit-out") == null }
        assertTrue(AppDriver.findText(duties(), "WO-1002 Maintenance") != null)
    }

    /**
     * Logs in online once (emp-1 may use the offline time clock, so its data is kept locally), stops the server, starts the
     * app again (stored token + domain: the login fails and LaunchOfflineMode opens MainActivity offline), and clocks on
     * there. Returns the offline screen and the port the server had.
     */
    private fun clockOnOffline(): Triple<MainActivity, TimeClockFragment, Int> {
        AppDriver.login(server)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.ixtetia.prefs", Context.MODE_PRIVATE)
        AppDriver.waitUntil("the employee data kept for offline use") { prefs.getLong("employee_data_last_updated_time_emp-1", -1) > 0 }
        val port = server.port()
        server.stop()

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val started = AppDriver.startedFrom(login, "the start after the splash")
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        var f: TimeClockFragment? = null
        AppDriver.waitUntil("the offline time clock") { f = main.supportFragmentManager.fragments.filterIsInstance<TimeClockFragment>().firstOrNull(); f?.view != null }
        AppDriver.waitUntil("the status") { AppDriver.shows(main, "Clocked Off") }
        assertTrue(f!!.requireView().findViewById<View>(R.id.textview_offline_activated).isShown)

        menu(main, f!!, "Clock On")
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        settle(1000)
        assertTrue(events().isEmpty())
        assertEquals(listOf("ClockOn" to null), queued().map { it["eventType"] to it["batchId"] })
        return Triple(main, f!!, port)
    }

    /** Brings the server back on [port], with [store]. */
    private fun restart(port: Int, store: Store): BackendServer = BackendServer(store).also { it.listen(port) }

    /** The events kept in the app's local Event table, read from its database file. */
    private fun queued(): List<Map<String, String?>> =
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("Personal_TimeClock.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT eventType, employeeId, batchId FROM Event", null).use { c ->
                (0 until c.count).map { c.moveToNext(); c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } }
            }
        }

    /** J28 (and J06's offline launch): with the server unreachable the app opens offline and keeps Clock On locally; once the server is back, Sync sends it. */
    @Test
    fun offlineClockOnIsSyncedLater() {
        val (main, f, port) = clockOnOffline()
        server = restart(port, server.store())

        f.requireView().findViewById<View>(R.id.textview_offline_activated).performClick()
        AppDriver.waitUntil("the synced event") { events().isNotEmpty() }
        assertEquals(listOf("ClockOn"), events().map { it["eventType"] })
        assertEquals("emp-1", events()[0]["employeeId"])
        AppDriver.waitUntil("the login screen after the sync") { shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(queued().isEmpty())
    }

    /** J28: a sync the server refuses (the stored sign-in no longer valid) asks to log in again and keeps the event queued. */
    @Test
    fun refusedSyncAsksToLogInAgainAndKeepsTheEvent() {
        val (main, f, port) = clockOnOffline()
        server.store().collection("instance")[0]["tokenSecret"] = "rotated" // the server no longer accepts the stored sign-in
        server = restart(port, server.store())

        f.requireView().findViewById<View>(R.id.textview_offline_activated).performClick()
        AppDriver.waitUntil("Session Expired") { ShadowDialog.getLatestDialog()?.window?.decorView?.let(AppDriver::texts)?.contains("Session Expired") == true }
        assertTrue(events().isEmpty())
        assertEquals(listOf("ClockOn" to null), queued().map { it["eventType"] to it["batchId"] })

        AppDriver.clickText(main, "Log In") { ShadowDialog.getLatestDialog().window!!.decorView }
        AppDriver.waitUntil("the login screen") { shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com.ixtetia.prefs", Context.MODE_PRIVATE).getBoolean("reauthenticating", false))
    }

    /**
     * J27: when the employee must take a photo, Clock On opens the camera sheet before any event is sent; cancel closes
     * it and sends nothing, capture closes it and the Clock On reaches the server with the photo.
     */
    @Test
    fun photoIsTakenBeforeTheEvent() {
        val (main, f) = openTimeClockWithPhotos()
        fun press(id: Int) = AppDriver.views(camera(f)!!.dialog!!.window!!.decorView).first { it.id == id && it.isShown }.performClick()

        menu(main, f, "Clock On")
        AppDriver.waitUntil("the camera") { camera(f)?.dialog?.isShowing == true }
        press(R.id.menu_cancel_picture)
        AppDriver.waitUntil("the camera closed") { camera(f) == null }
        settle(500)
        assertTrue(events().isEmpty())
        assertTrue(AppDriver.shows(main, "Clocked Off"))

        menu(main, f, "Clock On")
        AppDriver.waitUntil("the camera") { camera(f)?.dialog?.isShowing == true }
        press(R.id.menu_take_picture)
        AppDriver.waitUntil("the camera closed") { camera(f) == null }
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        assertEquals(listOf("ClockOn"), events().map { it["eventType"] })
        val photo = server.store().find("attachments", "fileId", events()[0]["fileId"])!!
        assertEquals("timeClock", photo["kind"])
    }

    /** J27: the camera sheet closed with back opens again at the next Clock On, and the photo then goes with the event. */
    @Test
    fun cameraClosedWithBackOpensAgain() {
        val (main, f) = openTimeClockWithPhotos()

        menu(main, f, "Clock On")
        AppDriver.waitUntil("the camera") { camera(f)?.dialog?.isShowing == true }
        camera(f)!!.dialog!!.onBackPressed()
        AppDriver.waitUntil("the camera closed") { camera(f) == null }
        assertTrue(events().isEmpty())

        menu(main, f, "Clock On")
        AppDriver.waitUntil("the camera again") { camera(f)?.dialog?.isShowing == true }
        AppDriver.views(camera(f)!!.dialog!!.window!!.decorView).first { it.id == R.id.menu_take_picture && it.isShown }.performClick()
        AppDriver.waitUntil("Working") { AppDriver.shows(main, "Working") }
        assertEquals(listOf("ClockOn"), events().map { it["eventType"] })
    }

    /** J27: the camera sheet swiped down closes and releases the camera, as its Cancel button does. */
    @Test
    fun cameraSwipedAwayIsReleased() {
        val (main, f) = openTimeClockWithPhotos()

        menu(main, f, "Clock On")
        AppDriver.waitUntil("the camera") { camera(f)?.dialog?.isShowing == true }
        settle(500)
        val sheet = camera(f)!!.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val at = IntArray(2).also(sheet::getLocationInWindow)
        val x = at[0] + sheet.width / 2f
        val down = SystemClock.uptimeMillis()
        for (step in 0..10) { // a quick drag down from the sheet's top, 60 px every 10 ms
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, down + step * 10L, action, x, at[1] + 40f + step * 60f, 0)
            sheet.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        AppDriver.waitUntil("the camera closed") { camera(f) == null }
        assertThrows(IllegalStateException::class.java) { f.viewModel.cameraService.photo } // no longer attached
    }
}
