package com.zalnevan.fragments.announcements

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsFragment
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationFragment
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupFragment
import com.zalnevan.fragments.attachments.AttachmentsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Date

/** J22-J24: the announcements list, an announcement's pages and acknowledgement, the pop-up of unacknowledged ones. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private inline fun <reified T : Fragment> MainActivity.fragment(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    private fun announcement(id: String) = server.store().find("announcements", "announcementId", id)

    /** Leaves only [id] unacknowledged, so that the pop-up of J24 has nothing else to show. */
    private fun onlyUnacknowledged(vararg ids: String) = server.store().collection("announcements")
        .filter { it["announcementId"] !in ids }
        .forEach { it["acknowledgement"] = mapOf("acknowledgementDateTime" to "2026-01-01T00:00:00") }

    private fun dismissPopup(main: MainActivity) {
        AppDriver.waitUntil("pop-up") { true }
        main.fragment<AnnouncementPopupFragment>()?.dismissAllowingStateLoss()
        AppDriver.waitUntil("pop-up gone") { main.fragment<AnnouncementPopupFragment>() == null }
    }

    /** J22: the drawer's Announcements lists the employee's announcements, newest first; Show "Unread" leaves the acknowledged one out. */
    @Test
    fun announcementsListAndUnreadFilter() {
        val main = AppDriver.login(server)
        dismissPopup(main)
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.waitUntil("rows") { AppDriver.shows(main, "Welcome to the new portal") }
        val titles = listOf("End of year function", "Updated safety policy", "Welcome to the new portal")
        fun shown() = AppDriver.texts(main.fragment<AnnouncementsFragment>()!!.requireView()).filter { it in titles }.toSet()
        assertEquals(titles.toSet(), shown())
        // The default Sort, "Latest", puts the newest first
        assertEquals(titles, AppDriver.texts(main.fragment<AnnouncementsFragment>()!!.requireView()).filter { it in titles })
        AppDriver.openFilters(main, main.findViewById<View>(R.id.recycler_view_announcements).parent as View)
        AppDriver.tapText(main, "All")
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        AppDriver.waitUntil("unread only") { AppDriver.shows(main, "Unread") && !AppDriver.shows(main, "Welcome to the new portal") }
        assertEquals(setOf("End of year function", "Updated safety policy"), shown())
    }

    /** Presses the button [id] under [root], which must show, as a user does. */
    private fun press(root: View, id: Int) {
        val button = root.findViewById<View>(id)
        assertTrue("button ${root.resources.getResourceEntryName(id)} shows", button.isShown)
        button.performClick()
        AppDriver.waitUntil("the press") { true }
    }

    /**
     * Does [action], then runs the main thread until [done], its clock going on with the wall clock (Date, which the
     * lockout reads) as on a device, frames coming as it goes on (not moving it on). Robolectric's clock stands still
     * while a message runs: until [started] holds, that time is left out, so that a countdown started in a message
     * does not end early; from then on the clock catches up before each message.
     */
    private fun runAsOnADevice(what: String, action: () -> Unit, started: () -> Boolean, done: () -> Boolean) {
        ShadowChoreographer.setPaused(true)
        try {
            action()
            val clock = SystemClock.uptimeMillis()
            val end = Date().time + 30_000
            var slept = 0L
            var keptUpFrom: Pair<Long, Long>? = null // the wall clock and the clock when [started] held
            while (!done()) {
                check(Date().time < end) { "Timed out waiting for $what" }
                val before = System.nanoTime()
                Thread.sleep(2)
                slept += System.nanoTime() - before
                val target = keptUpFrom?.let { (wall, then) -> then + Date().time - wall - 1 } ?: (clock + slept / 1_000_000)
                ShadowSystemClock.advanceBy(Duration.ofMillis((target - SystemClock.uptimeMillis()).coerceAtLeast(0)))
                shadowOf(Looper.getMainLooper()).idle()
                if (keptUpFrom == null && started()) keptUpFrom = Date().time to SystemClock.uptimeMillis()
            }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun acknowledgement(id: String) = announcement(id)!!["acknowledgement"] as? Map<*, *>

    /** J23: a row opens a Standard announcement; its OK acknowledges it on the server and closes it. */
    @Test
    fun announcementIsAcknowledgedFromTheList() {
        onlyUnacknowledged("ann-1")
        announcement("ann-1")!!["acknowledgement"] = null
        val main = AppDriver.login(server)
        AppDriver.waitUntil("pop-up") { main.fragment<AnnouncementPopupFragment>()?.view != null }
        press(main.fragment<AnnouncementPopupFragment>()!!.requireView(), R.id.button_skip)
        AppDriver.waitUntil("pop-up gone") { main.fragment<AnnouncementPopupFragment>() == null }
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.tapText(main, "Welcome to the new portal")
        AppDriver.waitUntil("announcement dialog") { main.fragment<AnnouncementNavigationFragment>()?.view != null }
        press(main.fragment<AnnouncementNavigationFragment>()!!.requireView(), R.id.button_ok)
        AppDriver.waitUntil("dialog closed") { main.fragment<AnnouncementNavigationFragment>() == null }
        assertTrue(acknowledgement("ann-1")?.get("acknowledgementDateTime") is String)
    }

    /**
     * J23: View attachments opens the announcement's attachments page once, even when Download all attachments is
     * pressed right after it, while the details page still shows.
     */
    @Test
    fun viewAttachmentsOpensTheAttachmentsPageOnce() {
        val main = AppDriver.login(server)
        dismissPopup(main)
        var attachmentsPages = 0
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is AttachmentsFragment) attachmentsPages++
            }
        }, true)
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.tapText(main, "Welcome to the new portal")
        fun details() = main.fragment<AnnouncementDetailsFragment>()?.view
        AppDriver.waitUntil("the attachments buttons") {
            details()?.findViewById<View>(R.id.btn_download_all_attachments)?.isShown == true
        }
        val viewButton = details()!!.findViewById<View>(R.id.btn_view_attachments)
        val downloadButton = details()!!.findViewById<View>(R.id.btn_download_all_attachments)
        assertTrue(viewButton.isShown)
        viewButton.performClick()
        downloadButton.performClick()
        AppDriver.waitUntil("the attachments page") { main.fragment<AttachmentsFragment>()?.view != null }
        AppDriver.waitUntil("the taps") { true }
        assertEquals(1, attachmentsPages)
    }

    /**
     * J24: "Updated safety policy" comes in while the user is on another screen and pops up on the dashboard; its 5 s
     * lockout ends once, on time, with Sign and one new details page; Sign and OK acknowledge it on the server.
     */
    @Test
    fun popupAcknowledgesTheUnacknowledgedAnnouncement() {
        onlyUnacknowledged()
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.waitUntil("the announcements") { AppDriver.shows(main, "Updated safety policy") }
        announcement("ann-2")!!["acknowledgement"] = null
        var detailsPages = 0
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is AnnouncementDetailsFragment) detailsPages++
            }
        }, true)
        fun button(id: Int) = main.fragment<AnnouncementPopupFragment>()?.view?.findViewById<TextView>(id)?.takeIf { it.isShown }
        val countdown = mutableListOf<String>()
        var lockedPages = 0
        runAsOnADevice("the lockout's end", { AppDriver.openFromDrawer(main, "Dashboard") }, started = {
            lockedPages = detailsPages
            button(R.id.button_timer)?.doAfterTextChanged { countdown += it.toString() } != null
        }) { button(R.id.button_sign) != null }
        // The countdown ends once: it never shows 0 while the lockout holds, and one details page replaces the locked one.
        assertTrue("countdown ${countdown.take(8)}", countdown.isNotEmpty() && "0" !in countdown)
        assertEquals(1, detailsPages - lockedPages)
        assertNull(button(R.id.button_timer))
        val popup = main.fragment<AnnouncementPopupFragment>()!!.requireView()
        press(popup, R.id.button_sign)
        press(popup, R.id.button_ok)
        AppDriver.waitUntil("pop-up closed") { main.fragment<AnnouncementPopupFragment>() == null }
        assertTrue(acknowledgement("ann-2")?.get("acknowledgementDateTime") is String)
    }

    /** J24: a Response announcement's Sign is refused until every question is answered; then the answers are stored. */
    @Test
    fun popupStoresTheResponsesOnceAllAreAnswered() {
        onlyUnacknowledged("ann-3")
        val main = AppDriver.login(server)
        AppDriver.waitUntil("pop-up") { main.fragment<AnnouncementPopupFragment>()?.view != null }
        val popup = main.fragment<AnnouncementPopupFragment>()!!.requireView()
        press(popup, R.id.button_next)
        AppDriver.waitUntil("questions") { AppDriver.findText(popup, "Will you attend?") != null }
        press(popup, R.id.button_sign)
        assertEquals("Response", popup.findViewById<TextView>(R.id.announcement_title).text.toString())
        assertNull(announcement("ann-3")!!["acknowledgement"])
        AppDriver.clickText(main, "Yes") { popup }
        AppDriver.clickText(main, "None") { popup }
        press(popup, R.id.button_sign)
        AppDriver.waitUntil("signature page") { popup.findViewById<TextView>(R.id.announcement_title).text.toString() == "Signature" }
        press(popup, R.id.button_ok)
        AppDriver.waitUntil("pop-up closed") { main.fragment<AnnouncementPopupFragment>() == null }
        val answers = (acknowledgement("ann-3")!!["customFields"] as List<*>).associate { (it as Map<*, *>)["customFieldId"] to it["value"] }
        assertEquals(mapOf("cf-attending" to "Yes", "cf-dietary" to "None"), answers)
    }
}
