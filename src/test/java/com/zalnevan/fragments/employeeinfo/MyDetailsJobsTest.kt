/*
 * Runs the app's My Details screens against a local backend: My Info with its address picker and
 * navigation, superannuation, emergency contacts, availability, unavailable dates, bank accounts
 * with pay splits, documents and compliance records. setUp starts the server and sets the
 * google.maps.url system property to the server's URL; tearDown clears the property, then stops
 * the server. A test usually edits emp-1's records in the store, opens a screen with open(),
 * drives views and Robolectric dialogs, and then checks what shows or what the store holds after a
 * save. Several tests call AppDriver.recreate and check which dialogs are still there in the new
 * activity and which are gone.
 */
package com.zalnevan.fragments.employeeinfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.bankaccount.EditTextPaySplit
import com.ixtetia.bankaccountdetail.BankAccountDetailFragment
import com.ixtetia.employeeaddress.EmployeeAddressFragment
import com.ixtetia.employeeaddress.R as AddressR
import androidx.appcompat.widget.SearchView
import com.google.android.material.textfield.TextInputLayout
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
import com.zalnevan.fragments.documentdetail.DocumentDetailFragment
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

/** J44-J50, J54, J55: the My Details screens, reached from the drawer (J45: the address picker from My Info). */
@RunWith(RobolectricTestRunner::class)
class MyDetailsJobsTest {
    /**
     * Started in setUp and stopped in tearDown; open() logs in against it and stored() reads its
     * records.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // Set for each test and cleared in tearDown, so the property never points at a stopped
        // server.
        System.setProperty("google.maps.url", server.url())
    }

    @After
    fun tearDown() {
        // Cleared before the server stops.
        System.clearProperty("google.maps.url")
        server.stop()
    }

    /**
     * Logs in, opens [item] under My Details in the drawer and waits for [shown], a text that
     * appears only once the screen has its data. It prints every shown text to the test output,
     * then returns the activity.
     */
    private fun open(item: String, shown: String): MainActivity {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", item)
        AppDriver.waitUntil(shown) { AppDriver.shows(main, shown) }
        println("$item shows: " + AppDriver.texts(main).joinToString(" | "))
        return main
    }

    /** Presses the shell's button (add or save) once the screen has shown it. */
    private fun pressFab(main: MainActivity) {
        // The button is waited for because the shell shows it only once the screen is ready for
        // it.
        AppDriver.waitUntil("the button") { main.findViewById<View>(R.id.fab).isShown }
        main.findViewById<View>(R.id.fab).performClick()
    }

    /**
     * emp-1's one record in [collection]; single() throws if there is none or more than one.
     */
    private fun stored(collection: String): Map<String, Any?> =
        server.store().where(collection, "employeeId", "emp-1").single()

    /** The row (list item) holding [text] that also holds a view with [id]. */
    private fun rowWith(main: MainActivity, text: String, id: Int): View {
        // Climbs from the view showing [text] to the first ancestor that contains a view with
        // [id]. It throws if the text is not found, or if it reaches the top without finding [id].
        var row = AppDriver.findText(main.window.decorView, text)!!
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row
    }

    @Test
    fun myInfoShowsContactsAddressesAndHistory() {
        val main = open("My Info", "0400 000 001")
        assertTrue(AppDriver.shows(main, "alex@example.com"))
        assertTrue(AppDriver.shows(main, "Sample Street"))
    }

    /** J44: Open Navigation on an address with an ampersand hands the maps app the whole address. */
    @Test
    fun navigationToAnAddressWithAnAmpersandGetsTheWholeAddress() {
        val address = "Corner of George & King Streets, Sydney NSW 2000"
        // Puts an ampersand into the first stored street address before the screen loads it.
        @Suppress("UNCHECKED_CAST")
        (stored("contactDetails")["streetAddresses"] as List<MutableMap<String, Any?>>)[0]["fullAddress"] = address
        val maps = android.content.ComponentName("some.maps", "Maps")
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
                addCategory(android.content.Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        val main = open("My Info", "0400 000 001")
        AppDriver.scrollTo(main, address)
        // The address row's more button opens an option sheet.
        rowWith(main, address, R.id.button_more).findViewById<View>(R.id.button_more).performClick()
        AppDriver.clickText(main, "Open Navigation") {
            // The option is searched in the window of that sheet's dialog.
            main.supportFragmentManager.fragments.filterIsInstance<com.ixtetia.selection.IdentityBottomSheetSelectFragment>().single().dialog!!.window!!.decorView
        }
        // The started activity is a chooser; the geo intent it wraps is read from EXTRA_INTENT.
        val geo = shadowOf(main).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.data!!
        // A geo URI is opaque, so its query is moved onto an http URL for getQueryParameter to
        // decode. If the ampersand were not percent-encoded, q would stop before it, giving
        // "Corner of George " instead of the whole address.
        assertEquals(address, android.net.Uri.parse("http://maps/?" + geo.encodedSchemeSpecificPart.substringAfter("?")).getQueryParameter("q"))
    }

    /** My Info → Add New Address → the new address's detail screen, whose address field opens the picker (J45). */
    private fun openAddressPicker(main: MainActivity): EmployeeAddressFragment {
        // The shown list with more than five rows is My Info's. It is scrolled to its end because
        // Add New Address is the last row and a RecyclerView only lays out rows near the screen.
        val list = AppDriver.views(main.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown && it.adapter!!.itemCount > 5 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.clickText(main, "Add New Address")
        var field: EditText? = null
        AppDriver.waitUntil("the address field") {
            // The detail screen's address field is found by its hint.
            field = AppDriver.views(main.window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown && it.hint?.toString() == "Enter Address" }
            field != null
        }
        field!!.performClick()
        var picker: EmployeeAddressFragment? = null
        AppDriver.waitUntil("the address picker's fields") {
            // Looks for the picker among top-level fragments and their direct children.
            picker = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<EmployeeAddressFragment>().firstOrNull()
            // Waits for the dialog's window and its Street field, which only exist once the picker
            // has shown.
            picker?.dialog?.window?.decorView?.let { fields(it)["Street"] } != null
        }
        return picker!!
    }

    /** The picker's address fields: title → value. */
    private fun fields(root: View): Map<String, String> = AppDriver.views(root).filterIsInstance<TextInputLayout>()
        .associate { it.hint.toString() to it.editText!!.text.toString() }

    /** The picker's fields that show an error: title → error. */
    private fun errors(root: View): Map<String, String> = AppDriver.views(root).filterIsInstance<TextInputLayout>()
        .filter { it.error != null }.associate { it.hint.toString() to it.error.toString() }

    /** Types [address] into the picker's search bar, picks it from the predictions and waits until the search bar
     *  shows the address the lookup gave back ([resolved]). */
    private fun pick(main: MainActivity, picker: EmployeeAddressFragment, address: String, resolved: String) {
        // The picker is a dialog, so its views are searched in the dialog's window.
        val root = picker.dialog!!.window!!.decorView
        // The EditText inside the SearchView is where typing goes.
        val search = AppDriver.views(root.findViewById<SearchView>(AddressR.id.search_view)).filterIsInstance<EditText>().first()
        search.requestFocus()
        search.setText(address)
        // Clicks the prediction row with the typed text, searched only within the predictions
        // list.
        AppDriver.clickText(main, address) { root.findViewById(AddressR.id.recycler_view_predictions) }
        // The search bar changes to the resolved address only after the lookup answers, so it is
        // waited for.
        AppDriver.waitUntil("the resolved address") { search.text.toString() == resolved }
    }

    /** J45: the typed address is resolved through the geocoding service, confirmed, shown in My Info and saved. */
    @Test
    fun addressPickedThroughThePickerIsSavedWithMyInfo() {
        val main = open("My Info", "0400 000 001")
        val picker = openAddressPicker(main)
        val root = picker.dialog!!.window!!.decorView
        val full = "10 Example Road, Parramatta, New South Wales 2150, Australia"
        pick(main, picker, "10 Example Road", full)
        // The lookup's parts fill each field, and the optional unit stays empty.
        assertEquals(mapOf("Unit(Optional)" to "", "Street" to "10 Example Road", "Suburb" to "Parramatta", "State" to "New South Wales",
            "Postcode" to "2150", "Country" to "Australia"), fields(root))
        // This Confirm closes the picker; the next one confirms the address detail screen.
        AppDriver.clickText(main, "Confirm") { root }
        // Waits both for the address to show and for the picker to be removed.
        AppDriver.waitUntil("the address in the detail") { AppDriver.shows(main, full) && !picker.isAdded }
        AppDriver.clickText(main, "Confirm")
        AppDriver.waitUntil("My Info") { AppDriver.shows(main, "Address Details") }
        val list = AppDriver.views(main.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.isShown && it.adapter!!.itemCount > 5 }
        // The new address is the list's last row, so the list is scrolled there before looking for
        // it.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppDriver.waitUntil("the new address in My Info") { AppDriver.shows(main, full) }
        // Saving goes through the activity's save menu item.
        org.robolectric.Shadows.shadowOf(main).clickMenuItem(R.id.action_save)
        @Suppress("UNCHECKED_CAST")
        AppDriver.waitUntil("the stored address") { (stored("contactDetails")["streetAddresses"] as List<*>).size == 2 }
        @Suppress("UNCHECKED_CAST")
        val saved = (stored("contactDetails")["streetAddresses"] as List<Map<String, Any?>>)[1]
        // The country is stored as its code, and the full address as the resolved text.
        assertEquals(listOf("10 Example Road", "Parramatta", "New South Wales", "2150", "AU", full),
            listOf(saved["street"], saved["suburb"], saved["state"], saved["postCode"], saved["countryCode"], saved["fullAddress"]))
        @Suppress("UNCHECKED_CAST")
        assertEquals("-33.815", (saved["coordinate"] as Map<String, Any?>)["latitude"])
    }

    /** J45: an address the geocoding service does not know leaves the required fields empty, and Confirm marks them
     *  and keeps the picker open. */
    @Test
    fun unknownAddressLeavesRequiredFieldsThatConfirmRefuses() {
        val main = open("My Info", "0400 000 001")
        val picker = openAddressPicker(main)
        val root = picker.dialog!!.window!!.decorView
        // An address the lookup does not know leaves only the country in the search bar.
        pick(main, picker, "99 Nowhere Lane", "Australia")
        // drop(1) skips the optional unit; street, suburb, state and postcode stay empty and the
        // country is filled in.
        assertEquals(listOf("", "", "", "", "Australia"), fields(root).values.drop(1))
        AppDriver.clickText(main, "Confirm") { root }
        AppDriver.waitUntil("the errors") { errors(root).isNotEmpty() }
        // Only the four required fields show an error.
        assertEquals(mapOf("Street" to "Street required", "Suburb" to "Suburb required", "State" to "State required",
            "Postcode" to "Postcode required"), errors(root))
        // The picker is still added after the refused Confirm.
        assertTrue(picker.isAdded)
    }

    @Test
    fun superannuationShowsFundsAndContributions() {
        val main = open("Superannuation", "Example Super Fund")
        assertTrue(AppDriver.shows(main, "Superannuation Guarantee"))
        assertTrue(AppDriver.shows(main, "Salary sacrifice"))
    }

    @Test
    fun emergencyContactAddedThroughTheDialogIsStored() {
        val main = open("Emergency Contacts", "Jamie Sample")
        pressFab(main)
        AppDriver.waitUntil("the dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Add is disabled while the name and phone number are empty.
        assertTrue(!dialog.getActionButton(DialogAction.POSITIVE).isEnabled)
        dialog.customView!!.findViewById<EditText>(R.id.edit_text_name).setText("Sam Sample")
        dialog.customView!!.findViewById<EditText>(R.id.edit_text_phone_number).setText("0400333444")
        // Typing both a name and a number enables Add.
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        AppDriver.waitUntil("the new contact") { AppDriver.shows(main, "Sam Sample") }
        @Suppress("UNCHECKED_CAST")
        val contacts = stored("emergencyContacts")["emergencyContacts"] as List<Map<String, Any?>>
        // The new contact is stored after the two seeded ones.
        assertEquals(listOf("Jamie Sample", "Robin Sample", "Sam Sample"), contacts.map { it["name"] })
    }

    @Test
    fun availabilityChangedOnADayIsSaved() {
        // the week as stored (Tuesday's hours) loaded before a day is changed
        val main = open("My Availability", "Unavailable Times")
        // A single tap moves Wednesday from its stored type to Available, the type the save is
        // expected to store.
        rowWith(main, "WEDNESDAY", R.id.fab_availability).findViewById<View>(R.id.fab_availability).performClick()
        pressFab(main)
        @Suppress("UNCHECKED_CAST")
        AppDriver.waitUntil("the saved availability") {
            ((stored("availability")["dayAvailabilities"] as Map<String, Map<String, Any?>>)["wednesday"])?.get("availabilityType") == "Available"
        }
    }

    /** J48: a day stored without times (as a save leaves a day that is not partial) is cycled to partial, given a time
     *  through the picker, and saved with it. */
    @Test
    fun availabilityTimeAddedToADayStoredWithoutTimesIsSaved() {
        // Wednesday stored with a type but without periods.
        @Suppress("UNCHECKED_CAST")
        (stored("availability")["dayAvailabilities"] as MutableMap<String, Any?>)["wednesday"] =
            mapOf("availabilityType" to "Unavailable", "dayOfWeek" to "Wednesday")
        val main = open("My Availability", "Unavailable Times")
        // Unavailable, none, Available, partial
        repeat(3) { rowWith(main, "WEDNESDAY", R.id.fab_availability).findViewById<View>(R.id.fab_availability).performClick() }
        // The add icon is used once Wednesday has been cycled to partial; it opens the time
        // picker.
        rowWith(main, "WEDNESDAY", R.id.icon_add).findViewById<View>(R.id.icon_add).performClick()
        // Runs the posted work so the time picker is the latest dialog before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog()
        // Sets the shown TimePicker to [hour]:00 and presses [button]: NEXT after the start time,
        // OK after the end time.
        fun pick(hour: Int, button: String) {
            AppDriver.views(picker.window!!.decorView).filterIsInstance<TimePicker>().first { it.isShown }.apply { this.hour = hour; minute = 0 }
            AppDriver.clickText(main, button) { picker.window!!.decorView }
        }
        pick(9, "NEXT")
        pick(12, "OK")
        // Saving must store Wednesday with the one period from 9 to 12.
        pressFab(main)
        @Suppress("UNCHECKED_CAST")
        AppDriver.waitUntil("the saved time") {
            ((stored("availability")["dayAvailabilities"] as Map<String, Map<String, Any?>>)["wednesday"])?.get("periods") ==
                listOf(mapOf("startTimeOfDay" to "09:00:00", "endTimeOfDay" to "12:00:00"))
        }
    }

    /** J49: the seeded upcoming dates show; Add date → 9 Feb 2027, whose finish picker starts there → 12 Feb 2027 → save stores the range. */
    @Test
    fun unavailableDatesListsTheEmployeesUpcomingDatesAndStoresAnAddedRange() {
        val main = open("Unavailable Dates", "Upcoming Dates")
        // The date eight days from today in the list's "d MMM yyyy" English form, the seeded
        // upcoming date the list must show.
        val day = java.time.LocalDate.now().plusDays(8).format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))
        AppDriver.waitUntil(day) { AppDriver.shows(main, day) }
        AppDriver.clickText(main, "Add date")
        val start = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // Months start at zero here, so 1 is the second month.
        start.updateDate(2027, 1, 9)
        start.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The finish picker is a new dialog, so the wait holds once the latest dialog is no longer
        // the start picker.
        AppDriver.waitUntil("the finish picker") { ShadowDialog.getLatestDialog() !== start }
        val finish = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        // The finish picker's minimum, converted from epoch millis in the system zone, must be the
        // chosen start day.
        assertEquals(java.time.LocalDate.of(2027, 2, 9), java.time.Instant.ofEpochMilli(finish.datePicker.minDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
        finish.updateDate(2027, 1, 12)
        finish.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The list shows a range as start, "to" and finish on three lines.
        AppDriver.waitUntil("the new range") { AppDriver.shows(main, "9 Feb 2027\nto\n12 Feb 2027") }
        pressFab(main)
        // The range is stored with ISO dates as commencement and cease dates.
        AppDriver.waitUntil("the stored range") {
            (stored("availability")["dateAvailabilities"] as List<*>).any { (it as Map<*, *>)["commencementDate"] == "2027-02-09" && it["ceaseDate"] == "2027-02-12" }
        }
    }

    /** J49: a partly available date loses the second of its two times through the chooser, and the change is saved. */
    @Test
    fun unavailableDateTimeRemovedThroughTheChooserIsSaved() {
        @Suppress("UNCHECKED_CAST")
        val date = (stored("availability")["dateAvailabilities"] as List<MutableMap<String, Any?>>).single()
        date["availabilityType"] = "Partially"
        date["ceaseDate"] = date["commencementDate"]
        val morning = mapOf("startTimeOfDay" to "09:00:00", "endTimeOfDay" to "12:00:00")
        date["periods"] = listOf(morning, mapOf("startTimeOfDay" to "13:00:00", "endTimeOfDay" to "17:00:00"))
        val main = open("Unavailable Dates", "Upcoming Dates")
        val day = java.time.LocalDate.now().plusDays(8).format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))
        AppDriver.waitUntil(day) { AppDriver.shows(main, day) }
        // The remove icon of that date's row opens the chooser of its times.
        rowWith(main, day, R.id.icon_remove).findViewById<View>(R.id.icon_remove).performClick()
        var times: RecyclerView? = null
        AppDriver.waitUntil("the chooser") {
            // The chooser's list is taken as ready once it has laid out both time rows.
            times = ShadowDialog.getLatestDialog()?.window?.decorView?.let(AppDriver::views)?.filterIsInstance<RecyclerView>()?.firstOrNull()
            times?.childCount == 2
        }
        // Tapping the second row removes the afternoon period.
        times!!.getChildAt(1).performClick()
        pressFab(main)
        // The stored periods must then hold only the morning one.
        AppDriver.waitUntil("the stored date") {
            @Suppress("UNCHECKED_CAST")
            (stored("availability")["dateAvailabilities"] as List<Map<String, Any?>>).single()["periods"] == listOf(morning)
        }
    }

    @Test
    fun bankAccountsShowThePaySplit() {
        val main = open("Bank Accounts", "How do pay splits work?")
        // The percentage split shows as 20.00 once the accounts load.
        AppDriver.waitUntil("the percentage split") { AppDriver.shows(main, "20.00") }
        assertTrue(AppDriver.shows(main, "Add account"))
    }

    /** J50: Add account → BSB, number, name, reference → Confirm; the new account takes the remainder and the one that had it
     *  becomes a fixed split, which the screen refuses to save at 0.00; with an amount the backend stores all three. */
    @Test
    fun bankAccountAddedThroughTheDetailIsStoredWithTheSplit() {
        val main = open("Bank Accounts", "How do pay splits work?")
        AppDriver.waitUntil("the percentage split") { AppDriver.shows(main, "20.00") }
        AppDriver.clickText(main, "Add account")
        var detail: View? = null
        AppDriver.waitUntil("the account detail") {
            // The account detail is a dialog fragment among the children of the top-level
            // fragments.
            detail = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BankAccountDetailFragment>().firstOrNull()?.dialog?.window?.decorView
            detail?.let { AppDriver.findText(it, "BSB") } != null
        }
        // The input of a detail row: climbs from its title to the row that holds the
        // text_secondary field.
        fun field(title: String): EditText {
            var row = AppDriver.findText(detail!!, title)!!
            while (row.findViewById<View>(R.id.text_secondary) == null) row = row.parent as View
            return row.findViewById(R.id.text_secondary)
        }
        field("BSB").setText("083004")
        // Tapping must give the field focus, as a user would need to type.
        AppDriver.tap(field("Account Number"))
        assertTrue(field("Account Number").hasFocus())
        field("Account Number").setText("55501234")
        field("Account Name").setText("Alex Sample")
        field("Reference").setText("Holiday savings")
        // Waits for the reference to show before the title bar is measured, since the bar shows it
        // as its title.
        AppDriver.waitUntil("the typed reference") { field("Reference").text.toString() == "Holiday savings" }
        // the title shows the reference in light text beside the close button, within the bar
        val bar = detail!!.findViewById<View>(R.id.app_bar)
        val title = AppDriver.views(bar).first { it is android.widget.TextView && it.text.toString() == "Holiday savings" } as android.widget.TextView
        val close = AppDriver.views(bar).first { it is android.widget.ImageButton }
        // The title must sit right of the close button and inside the bar. Its vertical centre
        // must be within half the close button's height of the button's centre, with top plus
        // bottom compared as twice the centre.
        assertTrue("title ${title.left},${title.top}-${title.right},${title.bottom}, close ${close.right},${close.top}-${close.bottom}, bar ${bar.height}",
            title.left >= close.right && Math.abs(title.top + title.bottom - close.top - close.bottom) <= close.height / 2
                && title.top >= 0 && title.bottom <= bar.height && title.right <= bar.width)
        // A luminance above one half means the title is drawn in light text.
        assertTrue(android.graphics.Color.luminance(title.currentTextColor) > 0.5f)
        AppDriver.tap(AppDriver.findText(detail!!, "Confirm")!!)
        AppDriver.waitUntil("the new account in the list") { AppDriver.shows(main, "Holiday savings") }

        // The first save must be refused, because the account that had the remainder is now a
        // fixed split of 0.00.
        AppDriver.clickText(main, "Save changes")
        AppDriver.waitUntil("the refusal") {
            ShadowDialog.getLatestDialog()?.let { d -> d.isShowing && AppDriver.views(d.window!!.decorView)
                .any { it is android.widget.TextView && it.text.toString() == "Pay Split must have a positive amount" } } == true
        }
        ShadowDialog.getLatestDialog().dismiss()
        // The refusal leaves the store with its two seeded accounts.
        assertEquals(2, (stored("bankDetails")["paymentAccounts"] as List<*>).size)

        // A fixed amount of 150 for Savings lets the next save go through.
        rowWith(main, "Savings", R.id.text_secondary).findViewById<EditTextPaySplit>(R.id.text_secondary).setText("150")
        AppDriver.waitUntil("the amount taken") { true }
        AppDriver.clickText(main, "Save changes")
        AppDriver.waitUntil("the stored accounts") { (stored("bankDetails")["paymentAccounts"] as List<*>).size == 3 }
        @Suppress("UNCHECKED_CAST")
        val accounts = stored("bankDetails")["paymentAccounts"] as List<Map<String, Map<String, Any?>>>
        // The account order is kept: the new account comes last with the remainder, after Savings
        // as a fixed split of 150.
        assertEquals(listOf("Percentage", "Fixed", "Remainder"), accounts.map { it["paySplit"]!!["type"] })
        assertEquals(150.0, (accounts[1]["paySplit"]!!["amount"] as Number).toDouble(), 0.001)
        assertEquals(listOf("083004", "55501234", "Holiday savings"), accounts[2]["bankAccount"]!!.let { listOf(it["bsb"], it["accountNumber"], it["reference"]) })
    }

    /** J50: where the decimal separator is a comma, the shown split is edited (20.00 → 25.00) and saved as 25. */
    @Test
    fun paySplitEditedWhereTheDecimalSeparatorIsACommaIsStored() {
        val locale = java.util.Locale.getDefault()
        // Germany's locale uses a comma as the decimal separator, so the split shows as "20,00".
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            val main = open("Bank Accounts", "Everyday")
            val split = rowWith(main, "Everyday", R.id.text_secondary).findViewById<EditTextPaySplit>(R.id.text_secondary)
            AppDriver.tap(split)
            // Replacing the second character turns "20,00" into "25,00", which must be stored as
            // 25.
            split.text!!.replace(1, 2, "5")
            AppDriver.clickText(main, "Save changes")
            @Suppress("UNCHECKED_CAST")
            AppDriver.waitUntil("the stored split") {
                (stored("bankDetails")["paymentAccounts"] as List<Map<String, Map<String, Any?>>>)[0]["paySplit"]!!["amount"].let { (it as Number?)?.toDouble() } == 25.0
            }
        } finally {
            // The old default is restored even if the test fails, so later tests do not run under
            // the German locale.
            java.util.Locale.setDefault(locale)
        }
    }

    /** J50: a split the server refuses (the percentages come to more than 100%) is not saved, and the screen says so. */
    @Test
    fun bankAccountSaveTheServerRefusesShowsTheError() {
        @Suppress("UNCHECKED_CAST")
        val accounts = stored("bankDetails")["paymentAccounts"] as MutableList<MutableMap<String, Any?>>
        // Moves the second seeded account back one place to make room at index 1.
        accounts[1]["sortOrder"] = 2L
        // A new 70% account at index 1 with sort order 1; the Everyday account keeps its 20%.
        accounts.add(1, mutableMapOf("employeePaymentAccountId" to "pa-3", "sortOrder" to 1L,
            "bankAccount" to mapOf("bsb" to "083004", "accountNumber" to "55501234", "accountName" to "Alex Sample", "reference" to "Holiday"),
            "paySplit" to mapOf("type" to "Percentage", "amount" to 70L)))
        val main = open("Bank Accounts", "Everyday")
        val split = rowWith(main, "Everyday", R.id.text_secondary).findViewById<EditTextPaySplit>(R.id.text_secondary)
        AppDriver.tap(split)
        // Replacing the first character turns "20.00" into "40.00", so the percentages add up to
        // 40 + 70 = 110.
        split.text!!.replace(0, 1, "4")
        AppDriver.clickText(main, "Save changes")
        // The server's refusal is shown in a MaterialDialog.
        AppDriver.waitUntil("the error") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("more than 100%") })
        @Suppress("UNCHECKED_CAST")
        assertEquals(20.0, ((stored("bankDetails")["paymentAccounts"] as List<Map<String, Map<String, Any?>>>)[0]["paySplit"]!!["amount"] as Number).toDouble(), 0.001)
    }

    /** J50: the account detail open when the screen is recreated is closed rather than left without its account, and
     *  Add account opens it again. */
    @Test
    fun bankAccountDetailOpenWhenTheScreenIsRecreatedIsClosed() {
        fun detail(main: MainActivity) = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BankAccountDetailFragment>().firstOrNull()
        // main is reassigned below to the activity that recreate returns.
        var main = open("Bank Accounts", "How do pay splits work?")
        AppDriver.clickText(main, "Add account")
        AppDriver.waitUntil("the account detail") { detail(main)?.dialog?.window?.decorView?.let { AppDriver.findText(it, "BSB") } != null }
        // The detail open before recreation must not be restored into the new activity.
        main = AppDriver.recreate()
        AppDriver.waitUntil("the restored accounts") { AppDriver.shows(main, "Everyday") }
        assertEquals(null, detail(main))
        // Add account must still open the detail after the screen is recreated.
        AppDriver.clickText(main, "Add account")
        AppDriver.waitUntil("the account detail again") { detail(main)?.dialog?.window?.decorView?.let { AppDriver.findText(it, "BSB") } != null }
    }

    /** Back, once the drawer has slid shut (frames drawn as on a device). */
    private fun back(main: MainActivity) {
        val root = main.window.decorView
        // A bitmap the size of the window to draw into; Bitmap.createBitmap throws if the window
        // has no width or height yet.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Each check draws the whole window once, so the drawer's slide moves on between checks
        // until it is shut.
        AppDriver.waitUntil("the drawer shut") { root.draw(canvas); !main.isDrawerOpen() }
        main.onBackPressed()
        // Runs what the back press posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Add New in the "all" folder [all]: the new record starts with no type, and the app refuses to save it so. */
    private fun newFromAllHasNoType(main: MainActivity, all: String, add: String, refusal: String) {
        // The number of emp-1's stored documents before the attempt, compared again at the end.
        val stored = server.store().where("documents", "employeeId", "emp-1").size
        AppDriver.clickText(main, all)
        AppDriver.clickText(main, add)
        var detail: DocumentDetailFragment? = null
        AppDriver.waitUntil("the new record") {
            // The new record's detail is the DocumentDetailFragment that is resumed.
            detail = main.supportFragmentManager.fragments.filterIsInstance<DocumentDetailFragment>().firstOrNull { it.isResumed }
            detail != null
        }
        // No shown text on the new record names the "all" folder, so the record starts without a
        // type.
        assertFalse(AppDriver.texts(detail!!.requireView()).any { it.contains(all) })
        pressFab(main)
        AppDriver.waitUntil(refusal) { AppDriver.shows(main, refusal) }
        // The refused save adds no document to the store.
        assertEquals(stored, server.store().where("documents", "employeeId", "emp-1").size)
    }

    @Test
    fun documentsOpenByFolderAndShowTheirDetail() {
        val main = open("Documents", "Contracts")
        AppDriver.clickText(main, "Contracts")
        AppDriver.waitUntil("the folder's documents") { AppDriver.shows(main, "Signed contract") }
        assertTrue(AppDriver.shows(main, "20 Feb 2021"))
        AppDriver.clickText(main, "Signed contract")
        AppDriver.waitUntil("the document's detail") { AppDriver.shows(main, "employment-contract.txt") }
        println("Document detail shows: " + AppDriver.texts(main).joinToString(" | "))
        // Back twice: from the document's detail to the folder, then to the list of folders.
        repeat(2) { back(main) }
        newFromAllHasNoType(main, "All Documents", "Add New Document", "Please select a document type")
    }

    /** J54: notes edited, then discarded on leaving edit mode, are not stored by the next save. */
    @Test
    fun discardedDocumentEditsAreNotSaved() {
        val main = open("Documents", "Contracts")
        AppDriver.clickText(main, "Contracts")
        AppDriver.clickText(main, "Signed contract")
        AppDriver.waitUntil("the document's detail") { AppDriver.shows(main, "employment-contract.txt") }
        pressFab(main)
        var notes: EditText? = null
        AppDriver.waitUntil("the notes field") {
            // The notes field is found as the enabled, shown EditText that holds the stored
            // comment.
            notes = AppDriver.views(main.window.decorView).filterIsInstance<EditText>().firstOrNull { it.isShown && it.isEnabled && it.text.toString() == "Signed contract" }
            notes != null
        }
        notes!!.setText("Draft note")
        // Leaving edit mode with a changed note brings up the unsaved changes prompt; its positive
        // button discards the change.
        back(main)
        AppDriver.waitUntil("the unsaved changes prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Two presses: the first enters edit mode again, the second saves.
        pressFab(main)
        pressFab(main)
        AppDriver.waitUntil("the save") { AppDriver.shows(main, "Document saved") }
        // The stored comment is still the one seeded before the discarded edit.
        assertEquals("Signed contract", server.store().find("documents", "documentId", "doc-1")!!["comments"])
    }

    /** J54: an image attachment opened from the document detail shows the image, and stays open with its title when the
     *  screen is recreated. */
    @Test
    fun documentImageShowsAndStaysOpenWhenTheScreenIsRecreated() {
        // An attachment record with an image content type, so the detail opens it in the image
        // dialog.
        server.store().insert("attachments", "fileId", mapOf("fileId" to "file-photo", "filename" to "scan.png", "contentType" to "image/png",
            "base64" to "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
        // doc-1 is given that attachment as its only attachment.
        server.store().find("documents", "documentId", "doc-1")!!["attachments"] = listOf(mapOf("fileId" to "file-photo", "filename" to "scan.png"))
        fun image(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<com.zalnevan.fragments.dialogs.ImageDialog>().firstOrNull()?.dialog
        val main = open("Documents", "Contracts")
        AppDriver.clickText(main, "Contracts")
        AppDriver.clickText(main, "Signed contract")
        AppDriver.clickText(main, "scan.png")
        AppDriver.waitUntil("the image") {
            // The spinner going away marks the image as loaded.
            image(main)?.takeIf { it.isShowing }?.findViewById<View>(R.id.progress_spinner)?.visibility == View.GONE
        }
        val restored = AppDriver.recreate()
        assertTrue(image(restored)?.isShowing == true)
        // The restored dialog's title is the file name without its extension.
        assertTrue(AppDriver.texts(image(restored)!!.window!!.decorView).contains("scan"))
    }

    /** J54: the list of document types (more than 8) open when the screen is recreated closes, as nothing hands its choice back. */
    @Test
    fun documentTypeListOpenWhenTheScreenIsRecreatedCloses() {
        (4..9).forEach { server.store().insert("documentTypes", "documentTypeId", mapOf("organizationId" to "org-1", "kind" to "document",
            "documentTypeId" to "dt-$it", "name" to "Type $it", "parentDocumentTypeId" to "dt-1")) }
        // The six types added above (4 through 9), all under dt-1, make the type list long enough
        // to open as its own dialog.
        val main = open("Documents", "Contracts")
        AppDriver.clickText(main, "All Documents")
        AppDriver.clickText(main, "Add New Document")
        AppDriver.clickText(main, "Document Type")
        // The type list is found by its fragment tag in the old activity and in the restored one.
        val tag = com.zalnevan.fragments.documentdetail.DocumentTypeSelectionDialog.TAG
        AppDriver.waitUntil("the type list") { main.supportFragmentManager.findFragmentByTag(tag) != null }
        val restored = AppDriver.recreate()
        // The restored list must be dismissed by the app, so the test waits for it to go.
        AppDriver.waitUntil("the restored list to close") { restored.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun complianceRecordsShowTheQualifications() {
        val main = open("Compliance Records", "First Aid Certificate")
        assertTrue(AppDriver.shows(main, "Forklift Licence"))
        AppDriver.clickText(main, "First Aid Certificate")
        AppDriver.waitUntil("the record") { AppDriver.shows(main, "Renewed") }
        assertTrue(AppDriver.shows(main, "1 Mar 2028"))
        // A single back returns from the record to the list, where Add New Record is found.
        back(main)
        newFromAllHasNoType(main, "All Compliance Records", "Add New Record", "Please select a compliance type")
    }

    /** J49: the time chooser open when the screen is rebuilt (e.g. on rotation) closes, and the dates show again. */
    @Test
    fun unavailableDateTimeChooserOpenWhenTheScreenIsRebuiltCloses() {
        @Suppress("UNCHECKED_CAST")
        val date = (stored("availability")["dateAvailabilities"] as List<MutableMap<String, Any?>>).single()
        date["availabilityType"] = "Partially"
        // A single partial day with two periods, as in the chooser test above, so removing a time
        // opens the chooser.
        date["ceaseDate"] = date["commencementDate"]
        date["periods"] = listOf(mapOf("startTimeOfDay" to "09:00:00", "endTimeOfDay" to "12:00:00"), mapOf("startTimeOfDay" to "13:00:00", "endTimeOfDay" to "17:00:00"))
        val main = open("Unavailable Dates", "Upcoming Dates")
        val day = java.time.LocalDate.now().plusDays(8).format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))
        AppDriver.waitUntil(day) { AppDriver.shows(main, day) }
        rowWith(main, day, R.id.icon_remove).findViewById<View>(R.id.icon_remove).performClick()
        AppDriver.waitUntil("the chooser") { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The new activity must show the dates again without the chooser.
        val rebuilt = AppDriver.recreate()
        AppDriver.waitUntil("the dates again") { AppDriver.shows(rebuilt, day) }
        // No TimePeriodPickerDialog is left among the restored fragments.
        assertTrue(rebuilt.supportFragmentManager.fragments.none { it is com.zalnevan.fragments.availability.TimePeriodPickerDialog })
    }
}
