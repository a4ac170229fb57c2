/*
 * Robolectric tests for the Pending Actions screens: timesheet approval and rejection, roster
 * shift entries, and claims of shift offers, with and without a search. Each test logs in against
 * a fresh BackendServer, works the app through AppDriver, then reads the server's store to check
 * what was saved. rowButton finds a view by text and climbs to the nearest ancestor that holds a
 * given id. click runs the main looper after each press, so the handlers it posts have run before
 * the next step. openRosterTab waits for the roster page and its Shift Offers page before
 * returning, because rows pressed earlier would be lost when that page rebuilds.
 */
package com.zalnevan.fragments.pendingactions

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J38 Pending Actions, J39 timesheet approvals, J41 roster shift entries, J42 shift offers. */
@RunWith(RobolectricTestRunner::class)
class ApprovalJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() { server = BackendServer.start(0) }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the first record whose idField equals id; first throws if there is none. The tests
     * read fields of this map later, expecting the server's updates to show, and write to it to
     * change the server's state.
     */
    private fun record(collection: String, idField: String, id: String) =
        server.store().collection(collection).first { it[idField] == id }

    /** The list row that shows [text] and has the button [buttonId]. */
    private fun rowButton(main: MainActivity, text: String, buttonId: Int): View {
        var row: View? = null
        // row is set inside the wait's condition, so the loop keeps searching until the text
        // appears.
        AppDriver.waitUntil("row \"$text\"") { row = AppDriver.findText(main.window.decorView, text); row != null }
        var view: View = row!!
        // The ancestor found may be larger than one row, such as a whole page. Callers use this to
        // reach an empty-state text, a tab layout, a search view or a list that sits near the
        // text.
        while (view.findViewById<View>(buttonId) == null) view = view.parent as View
        return view.findViewById(buttonId)
    }

    private fun click(view: View) {
        view.performClick()
        // Runs the tasks the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestMaterialDialog(): MaterialDialog {
        // Checks both the type and isShowing, so a dialog that was already dismissed does not
        // count.
        AppDriver.waitUntil("a dialog") { ShadowDialog.getLatestDialog() is MaterialDialog && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun openRosterTab(): MainActivity {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.waitUntil("the timesheets tab") { AppDriver.shows(main, "BLAKE JORDAN") }
        click(main.findViewById(R.id.navigation_roster))
        // The timesheets page goes first: its rows (e.g. "6.00 hours") would be found too
        AppDriver.waitUntil("the roster tab") { !AppDriver.shows(main, "BLAKE JORDAN") }
        // The organisation's feature flags add the Shift Offers page, rebuilding the pager: a row pressed before goes with it
        AppDriver.waitUntil("the Shift Offers page") { AppDriver.shows(main, "Shift Offers") }
        return main
    }

    @Test
    fun pendingActionsApprovesATimesheet() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.waitUntil("pending timesheets") { AppDriver.shows(main, "BLAKE JORDAN") && AppDriver.shows(main, "CASEY LEE") }

        // The 7.50-hour row is BLAKE JORDAN's timesheet (tsa-1 / ts-emp2-1). The checks below show
        // that only that approval changed, while tsa-2 stays pending.
        click(rowButton(main, "7.50 hours", R.id.button_approve))

        AppDriver.waitUntil("the approval stored") { record("timesheetApprovals", "timesheetApprovalId", "tsa-1")["status"] == "Approved" }
        assertEquals("Approved", record("timesheets", "timesheetId", "ts-emp2-1")["status"])
        assertEquals("Pending", record("timesheetApprovals", "timesheetApprovalId", "tsa-2")["status"])
    }

    /** J39: with a search that shows one employee, approving their only timesheet leaves the pending list empty. */
    @Test
    fun approvingTheOnlyTimesheetASearchShowsEmptiesTheList() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        AppDriver.waitUntil("pending timesheets") { AppDriver.shows(main, "BLAKE JORDAN") && AppDriver.shows(main, "CASEY LEE") }
        // The empty-state view is found before the search, while the 7.50-hour row is still there
        // to start the climb from.
        val emptyState = rowButton(main, "7.50 hours", R.id.empty_state_text)
        // The search above the Pending and Past tabs
        (rowButton(main, "7.50 hours", R.id.tab_layout).parent as View).findViewById<SearchView>(R.id.search_view).setQuery("blake", false)
        AppDriver.waitUntil("the search") { !AppDriver.shows(main, "CASEY LEE") }

        click(rowButton(main, "7.50 hours", R.id.button_approve))

        // isShown is true only when the view and all of its ancestors are visible.
        AppDriver.waitUntil("the empty list") { emptyState.isShown }
    }

    @Test
    fun rejectingATimesheetTakesAReason() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Pending Actions")
        click(rowButton(main, "6.00 hours", R.id.button_reject))

        val dialog = latestMaterialDialog()
        // The positive button starts disabled while the reason is empty.
        assertFalse("no reason, no rejection", dialog.getActionButton(DialogAction.POSITIVE).isEnabled)
        dialog.inputEditText!!.setText("Hours do not match the roster")
        // Lets the text change take effect before the positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        click(dialog.getActionButton(DialogAction.POSITIVE))

        AppDriver.waitUntil("the rejection stored") { record("timesheetApprovals", "timesheetApprovalId", "tsa-2")["status"] == "Rejected" }
        assertEquals("Hours do not match the roster", record("timesheetApprovals", "timesheetApprovalId", "tsa-2")["rejectionReason"])
    }

    @Test
    fun rosterTabApprovesAShiftEntry() {
        val main = openRosterTab()
        AppDriver.waitUntil("pending shift entries") { AppDriver.shows(main, "ALEX SAMPLE") }

        // On the roster tab, the 6.00-hour row is shift entry rap-2, and rap-1 must stay pending.
        click(rowButton(main, "6.00 hours", R.id.button_approve))

        AppDriver.waitUntil("the roster answer stored") { record("rosterApprovals", "rosterEntryId", "rap-2")["status"] == "Approved" }
        assertEquals("Pending", record("rosterApprovals", "rosterEntryId", "rap-1")["status"])
    }

    @Test
    fun shiftOfferIsClaimed() {
        val main = openRosterTab()
        AppDriver.clickText(main, "Shift Offers")
        click(rowButton(main, "Barista", R.id.button_claim))

        val dialog = latestMaterialDialog()
        assertTrue(dialog.contentView!!.text.toString().startsWith("You are accepting Barista Shift"))
        click(dialog.getActionButton(DialogAction.POSITIVE))

        val mine = server.store().collection("shiftOffers").first { it["employeeId"] == "emp-1" }
        val other = server.store().collection("shiftOffers").first { it["employeeId"] == "emp-2" }
        AppDriver.waitUntil("the claim stored") { mine["shiftOfferState"] == "Claimed" }
        // Claiming one offer of an open shift also marks the other employee's offer of it as
        // Removed.
        assertEquals("Removed", other["shiftOfferState"])
        // The roster entry now names the claimant as its employee.
        assertEquals("emp-1", (record("rosterEntries", "rosterEntryId", "re-offer-1")["employee"] as Map<*, *>)["id"])
    }

    /** J42: a search that hides a roster's offers, then Claim selected and Confirm: the checked offer is claimed. */
    @Test
    fun checkedOfferIsClaimedWhileASearchHidesItsRoster() {
        // A second roster's open shift, offered to Alex
        server.store().collection("rosterEntries").add(LinkedHashMap(record("rosterEntries", "rosterEntryId", "re-offer-1")).apply {
            // Copies the Barista entry under a new id with the role Cleaner.
            this["rosterEntryId"] = "re-offer-2"; this["role"] = mapOf("id" to "role-3", "name" to "Cleaner")
            // Puts the copy in a second roster, so a search for "barista" hides that roster's
            // offers.
            this["roster"] = mapOf("id" to "roster-2", "name" to "January")
        })
        // Keeps a reference to the new offer so the wait below can see its state change.
        val mine = LinkedHashMap(server.store().collection("shiftOffers").first { it["employeeId"] == "emp-1" }).apply { this["rosterEntryId"] = "re-offer-2" }
        server.store().collection("shiftOffers").add(mine)
        val main = openRosterTab()
        AppDriver.clickText(main, "Shift Offers")
        val search = rowButton(main, "Cleaner", R.id.search_view) as SearchView
        val claimSelected = rowButton(main, "Cleaner", R.id.button_approve_all)
        // Checks the Cleaner offer before the search hides it.
        click(rowButton(main, "Cleaner", R.id.check_box))

        search.setQuery("barista", false)
        shadowOf(Looper.getMainLooper()).idle()
        click(claimSelected)
        // Confirms the claim of the selected offers; the offer checked before the search must be
        // the one claimed.
        click(latestMaterialDialog().getActionButton(DialogAction.POSITIVE))

        AppDriver.waitUntil("the claim stored") { mine["shiftOfferState"] == "Claimed" }
    }

    /** J42: a search for the role of a roster's second offered shift shows that shift and hides the first. */
    @Test
    fun searchFindsTheRoleOfARostersSecondShift() {
        // A second open shift in the same roster, offered to Alex after the Barista one
        server.store().collection("rosterEntries").add(LinkedHashMap(record("rosterEntries", "rosterEntryId", "re-offer-1")).apply {
            // The same copy as above, but it keeps the Barista entry's roster, so both shifts are
            // in one roster.
            this["rosterEntryId"] = "re-offer-2"; this["role"] = mapOf("id" to "role-3", "name" to "Cleaner")
        })
        server.store().collection("shiftOffers").add(LinkedHashMap(server.store().collection("shiftOffers").first { it["employeeId"] == "emp-1" }).apply { this["rosterEntryId"] = "re-offer-2" })
        val main = openRosterTab()
        AppDriver.clickText(main, "Shift Offers")
        // Reaches the offers list by climbing from the Cleaner row, so texts are read from that
        // list only.
        val offers = rowButton(main, "Cleaner", R.id.recycler_view_timesheet_approvals)
        AppDriver.waitUntil("both offers") { AppDriver.texts(offers).containsAll(listOf("Barista", "Cleaner")) }

        (rowButton(main, "Cleaner", R.id.search_view) as SearchView).setQuery("cleaner", false)
        shadowOf(Looper.getMainLooper()).idle()

        AppDriver.waitUntil("the search") { "Barista" !in AppDriver.texts(offers) }
        assertTrue("the Cleaner shift is shown", "Cleaner" in AppDriver.texts(offers))
    }

    @Test
    fun claimOfAShiftNoLongerOpenShowsTheRefusal() {
        val main = openRosterTab()
        AppDriver.clickText(main, "Shift Offers")
        click(rowButton(main, "Barista", R.id.button_claim))
        val dialog = latestMaterialDialog()
        // someone else claims it meanwhile
        record("rosterEntries", "rosterEntryId", "re-offer-1")["shiftOfferState"] = "Claimed"
        click(dialog.getActionButton(DialogAction.POSITIVE))

        AppDriver.waitUntil("the refusal shown") {
            val shown = ShadowDialog.getLatestDialog()
            // The refusal has to be a different dialog that is showing and contains "no longer
            // open".
            shown != dialog && shown != null && shown.isShowing &&
                AppDriver.views(shown.window!!.decorView).any { it is android.widget.TextView && it.text.toString().contains("no longer open") }
        }
        // A refused claim leaves the employee's offer Opened.
        assertEquals("Opened", server.store().collection("shiftOffers").first { it["employeeId"] == "emp-1" }["shiftOfferState"])
    }
}
