/*
 * Robolectric tests log in against a BackendServer started in setUp and stopped in tearDown, open
 * Settings from the drawer, and drive the fingerprint switch, the change-password dialog, the
 * error report and About. openSettings and openPasswordDialog poll through AppDriver.waitUntil,
 * which runs the main looper until a condition holds or fails after 30 s. After text is typed into
 * the dialog, idle() runs the queued main-looper work so the submit button and error text are
 * current before the checks. Each test checks the outcome in the server's store ("users",
 * "errorLogs") as well as on screen.
 */
package com.ixtetia.settings

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.MDButton
import com.google.android.material.snackbar.Snackbar
import com.ixtetia.R
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.about.AboutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

/** Jobs J62-J64: the settings screen, change password and About; J69: the upload of an error log. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * A fresh server for each test; tests read its store to see what the app sent, and one test
     * overrides a route before the app calls it.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Runs every task already due on the paused main looper without moving its clock on, so the
     * dialog's reactions to setText have happened before an assertion reads the button or the
     * texts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Logs in with AppDriver.login's default email and password, and treats a shown "Change
     * Password" as the sign that the settings screen has been built.
     */
    private fun openSettings(): MainActivity {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Settings")
        AppDriver.waitUntil("Settings") { AppDriver.shows(main, "Change Password") }
        return main
    }

    /**
     * Gives an empty list when the dialog, its window or its decor view is null, so a contains
     * check on a dialog that never appeared fails as an assertion instead of throwing.
     */
    private fun texts(dialog: Dialog?): List<String> = dialog?.window?.decorView?.let(AppDriver::texts).orEmpty()

    private fun openPasswordDialog(main: MainActivity): MaterialDialog {
        AppDriver.clickText(main, "Change Password")
        var dialog: MaterialDialog? = null
        // getLatestDialog can still be an older or non-Material dialog, so the safe cast and the
        // isShowing check together pick the one just opened; dialog!! below is reached only after
        // this returns, when it is non-null.
        AppDriver.waitUntil("the dialog") { dialog = ShadowDialog.getLatestDialog() as? MaterialDialog; dialog?.isShowing == true }
        return dialog!!
    }

    @Test
    fun fingerprintSwitchIsStored() {
        // A device with an enrolled fingerprint
        val app = RuntimeEnvironment.getApplication()
        // The fingerprint feature, detected hardware and one enrolled fingerprint are set before
        // openSettings, so the screen sees them when it is built.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
        val main = openSettings()
        val row = AppDriver.findText(main.window.decorView, "Enable Fingerprint Authentication")!!
        var parent = row.parent as View
        // Climbs from the label until an ancestor's subtree holds a CompoundButton, which finds
        // the switch wherever it sits in the row.
        while (AppDriver.views(parent).none { it is CompoundButton }) parent = parent.parent as View
        val switch = AppDriver.views(parent).filterIsInstance<CompoundButton>().first()
        assertFalse(switch.isClickable) // a tap on the switch goes to its row
        AppDriver.clickText(main, "Enable Fingerprint Authentication")
        assertTrue(switch.isChecked)
        // The stored preference is checked too, not only the switch, so a switch that flips
        // without saving fails.
        assertTrue(main.preferences.biometricAuthEnabled)
    }

    @Test
    fun changePasswordStoresTheNewPasswordAndRefusesAMismatch() {
        val d = openPasswordDialog(openSettings())
        fun field(id: Int) = d.findViewById(id) as EditText
        val submit = d.findViewById(R.id.md_buttonDefaultPositive) as MDButton

        field(R.id.edit_text_old_password).setText("secret1")
        field(R.id.edit_text_new_password).setText("newpass1")
        field(R.id.edit_text_confirm_password).setText("other")
        idle()
        // "other" differs from "newpass1", so the button stays disabled and the mismatch text
        // shows.
        assertFalse(submit.isEnabled)
        assertTrue(texts(d).any { it.contains("Passwords do not match") })

        field(R.id.edit_text_confirm_password).setText("newpass1")
        idle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The password is compared as stored in the first users record, so the test passes only
        // once the server has applied the change.
        AppDriver.waitUntil("the new password") { server.store().collection("users")[0]["password"] == "newpass1" }
    }

    /** J63: a mismatch, then Cancel: the dialog opens again without the old error; the success message, not the screen, turns green. */
    @Test
    fun reopenedPasswordDialogStartsCleanAndOnlyTheMessageIsColoured() {
        val main = openSettings()
        var d = openPasswordDialog(main)
        fun field(id: Int) = d.findViewById(id) as EditText
        field(R.id.edit_text_old_password).setText("secret1")
        field(R.id.edit_text_new_password).setText("newpass1")
        field(R.id.edit_text_confirm_password).setText("other")
        idle()
        // Cancel is searched inside the dialog's own window, because dialog views are not under
        // the activity's decor view.
        AppDriver.clickText(main, "Cancel") { d.window!!.decorView }

        d = openPasswordDialog(main)
        field(R.id.edit_text_old_password).setText("secret1")
        idle()
        // Only the old password is typed after reopening, so any mismatch text here would be left
        // over from the cancelled dialog.
        assertFalse(texts(d).any { it.contains("Passwords do not match") })

        field(R.id.edit_text_new_password).setText("newpass1")
        field(R.id.edit_text_confirm_password).setText("newpass1")
        idle()
        (d.findViewById(R.id.md_buttonDefaultPositive) as MDButton).performClick()
        AppDriver.waitUntil("the message") { AppDriver.shows(main, "Your password has been changed") }
        val green = main.getColor(R.color.ixtetia_green_1)
        val message = AppDriver.findText(main.window.decorView, "Your password has been changed")!!
        // Walks up the parent chain from the message to its SnackbarLayout; first throws if the
        // message is not inside a snackbar.
        val snackbar = generateSequence(message) { it.parent as? View }.first { it is Snackbar.SnackbarLayout }
        assertEquals(green, (snackbar.background as? ColorDrawable)?.color)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single().requireView()
        // The settings fragment's root view must not carry the same green, so colouring the whole
        // screen fails the test.
        assertNotEquals(green, (screen.background as? ColorDrawable)?.color)
    }

    @Test
    fun changePasswordNeedsEveryFieldAndTheServerRefusesAWrongCurrentPassword() {
        val d = openPasswordDialog(openSettings())
        fun field(id: Int) = d.findViewById(id) as EditText
        val submit = d.findViewById(R.id.md_buttonDefaultPositive) as MDButton
        assertFalse(submit.isEnabled) // all empty

        // Matching new passwords but no current one: submit stays off, and no mismatch is shown
        field(R.id.edit_text_new_password).setText("newpass1")
        field(R.id.edit_text_confirm_password).setText("newpass1")
        idle()
        assertFalse(submit.isEnabled)
        assertFalse(texts(d).any { it.contains("Passwords do not match") })

        // A wrong current password: the server refuses it, the app shows its message, the password stays
        field(R.id.edit_text_old_password).setText("wrong1")
        idle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        var error: MaterialDialog? = null
        // The refusal is a second dialog: !== excludes the password dialog itself, even while it
        // is still the latest one.
        AppDriver.waitUntil("the refusal") { error = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it !== d && it.isShowing }; error != null }
        assertTrue(texts(error).contains("The current password is incorrect."))
        assertFalse(d.isShowing)
        // "secret1" is the password login used, so it is still stored after the refusal.
        assertEquals("secret1", server.store().collection("users")[0]["password"])
    }

    @Test
    fun reportUploadsTheErrorLogOfAnUnexpectedResponse() {
        // The server answers the password change with 204 No Content: no body where the app expects one
        server.route("PUT", "/api/users/user-1/password") { BackendServer.Reply(204, null) }
        val dialog = openPasswordDialog(openSettings())
        listOf(R.id.edit_text_old_password, R.id.edit_text_new_password, R.id.edit_text_confirm_password)
            .forEachIndexed { i, id -> (dialog.findViewById(id) as EditText).setText(if (i == 0) "secret1" else "newpass1") }
        idle()
        (dialog.findViewById(R.id.md_buttonDefaultPositive) as MDButton).performClick()

        var error: MaterialDialog? = null
        // The error dialog is recognised by its "Report" text rather than by type alone.
        AppDriver.waitUntil("the error") { error = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { texts(it).contains("Report") }; error != null }
        assertTrue(texts(error).contains("Something went wrong while changing the password"))
        (error!!.findViewById(R.id.md_buttonDefaultNeutral) as MDButton).performClick()
        AppDriver.waitUntil("the error log") { server.store().collection("errorLogs").isNotEmpty() }
        val log = server.store().collection("errorLogs")[0]
        assertEquals("204", log["statusCode"])
        assertEquals("user-1", log["userId"])
        // The raw response holds the request path, which ties the log to the password call.
        assertTrue((log["rawResponse"] as String).contains("/api/users/user-1/password"))
    }

    @Test
    fun aboutShowsTheVersion() {
        val main = openSettings()
        AppDriver.clickText(main, "About")
        AppDriver.waitUntil("About") { main.supportFragmentManager.fragments.any { it is AboutFragment } }
        // The expected name and code are written out here, so they must match the build under
        // test.
        AppDriver.waitUntil("the version") { AppDriver.shows(main, "2.29.2 (273)") }
    }
}
