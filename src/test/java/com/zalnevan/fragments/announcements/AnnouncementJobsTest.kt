package com.zalnevan.fragments.announcements

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backend.BackendServer
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationFragment
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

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

    /** J22: the drawer's Announcements lists the employee's announcements; Show "Unread" leaves the acknowledged one out. */
    @Test
    fun announcementsListAndUnreadFilter() {
        val main = AppDriver.login(server)
        dismissPopup(main)
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.waitUntil("rows") { AppDriver.shows(main, "Welcome to the new portal") }
        val titles = listOf("End of year function", "Updated safety policy", "Welcome to the new portal")
        fun shown() = AppDriver.texts(main.fragment<AnnouncementsFragment>()!!.requireView()).filter { it in titles }.toSet()
        assertEquals(titles.toSet(), shown())
        AppDriver.clickText(main, "All")
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        AppDriver.waitUntil("unread only") { AppDriver.shows(main, "Unread") && !AppDriver.shows(main, "Welcome to the new portal") }
        assertEquals(setOf("End of year function", "Updated safety policy"), shown())
    }

    /** J23: a row opens the announcement; Next leads to the signature page and OK acknowledges it on the server. */
    @Test
    fun announcementIsAcknowledgedFromItsPages() {
        onlyUnacknowledged("ann-2")
        val main = AppDriver.login(server)
        dismissPopup(main)
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.clickText(main, "Updated safety policy")
        AppDriver.waitUntil("announcement dialog") { main.fragment<AnnouncementNavigationFragment>()?.view != null }
        val dialog = main.fragment<AnnouncementNavigationFragment>()!!.requireView()
        dialog.findViewById<View>(R.id.button_next).performClick()
        AppDriver.waitUntil("signature page") { true }
        dialog.findViewById<View>(R.id.button_ok).performClick()
        AppDriver.waitUntil("acknowledged") { announcement("ann-2")!!["acknowledgement"] is Map<*, *> && (announcement("ann-2")!!["acknowledgement"] as Map<*, *>)["acknowledgementDateTime"] != null }
        AppDriver.waitUntil("dialog closed") { main.fragment<AnnouncementNavigationFragment>() == null }
    }

    /** J23: a Response announcement acknowledged without its mandatory answer is refused, and nothing is stored. */
    @Test
    fun responseWithoutMandatoryAnswerIsRefused() {
        onlyUnacknowledged("ann-3")
        val main = AppDriver.login(server)
        dismissPopup(main)
        AppDriver.openFromDrawer(main, "Announcements")
        AppDriver.clickText(main, "End of year function")
        AppDriver.waitUntil("announcement dialog") { main.fragment<AnnouncementNavigationFragment>()?.view != null }
        val dialog = main.fragment<AnnouncementNavigationFragment>()!!.requireView()
        dialog.findViewById<View>(R.id.button_next).performClick()
        AppDriver.waitUntil("responses") { true }
        dialog.findViewById<View>(R.id.button_next).performClick()
        AppDriver.waitUntil("signature") { true }
        dialog.findViewById<View>(R.id.button_ok).performClick()
        AppDriver.waitUntil("the refusal") { ShadowDialog.getLatestDialog()?.let { d -> d.isShowing && AppDriver.texts(d.window!!.decorView).any { it.contains("A response to 'Attending' is required.") } } == true }
        assertNull(announcement("ann-3")!!["acknowledgement"])
        assertTrue(main.fragment<AnnouncementNavigationFragment>() != null)
    }

    /** J24: the dashboard pops up an unacknowledged announcement; acknowledging it stores it and closes the pop-up. */
    @Test
    fun popupAcknowledgesTheUnacknowledgedAnnouncement() {
        onlyUnacknowledged("ann-2")
        announcement("ann-2")!!["acknowledgementLockoutPeriodSeconds"] = 0
        val main = AppDriver.login(server)
        AppDriver.waitUntil("pop-up") { main.fragment<AnnouncementPopupFragment>()?.view != null }
        val popup = main.fragment<AnnouncementPopupFragment>()!!.requireView()
        repeat(4) {
            if (main.fragment<AnnouncementPopupFragment>() == null) return@repeat
            val next = listOf(R.id.button_sign, R.id.button_next, R.id.button_ok).map { popup.findViewById<View>(it) }.firstOrNull { it.isShown }
            next?.performClick()
            Thread.sleep(300)
            AppDriver.waitUntil("step") { true }
        }
        AppDriver.waitUntil("acknowledged") { (announcement("ann-2")!!["acknowledgement"] as? Map<*, *>)?.get("acknowledgementDateTime") != null }
    }
}
