/*
 * Covers the shell's jobs end to end under Robolectric against a local BackendServer started and
 * stopped for each test. Most tests log in through AppDriver and then act through the drawer,
 * dialogs and intents. They check results in the app's shared preferences, the server's store, the
 * started intents and the fragments shown. Helpers handle the paused main looper: idle runs queued
 * work, while advance and drawFrames move the clock and redraw, because the drawer slide only
 * progresses on draws.
 */
package com.ixtetia.main

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixtetia.FirebaseMessagingService
import com.ixtetia.R
import com.ixtetia.enums.Permission
import com.ixtetia.main.activities.BiometricAuthActivity
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.main.components.EditTextDomain
import com.ixtetia.main.components.EditTextEmail
import com.ixtetia.main.components.EditTextPassword
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.dashboard.DashboardFragment
import com.zalnevan.fragments.dialogs.OfflineDialog
import com.zalnevan.fragments.payslips.PayslipsFragment
import com.zalnevan.fragments.whatsnew.WhatsNewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/** Jobs of the shell (J05-J14, J65-J67): login variants, the main shell and its drawer, prompts and notifications. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private lateinit var server: BackendServer
    /**
     * Both getters fetch anew on each use, so they always see the current application and
     * preferences file.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences get() = app.getSharedPreferences("com.ixtetia.prefs", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A missing dialog or window gives an empty list instead of failing.
     */
    private fun dialogTexts(dialog: Dialog?): List<String> = dialog?.window?.decorView?.let(AppDriver::texts).orEmpty()

    /** Lets [ms] of time pass on the main thread, drawing the screen as frames go by (animations, drawer slides). */
    private fun advance(ms: Long = 50) {
        // idleFor moves the paused looper's clock forward and runs the delayed work that falls due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    /** Lets [ms] pass frame by frame, drawing [activity] at each one as the screen does (the drawer's slide runs on draws). */
    private fun drawFrames(activity: Activity, ms: Long) {
        val root = activity.window.decorView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
            root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        // One draw every 16 ms; 100 ms gives 6 frames. coerceAtLeast(1) is there because
        // Bitmap.createBitmap rejects a zero size, which a decor view has before layout.
        repeat((ms / 16).toInt()) { advance(16); root.draw(canvas) }
    }

    /** Makes [intent] resolve to an app, as a device with a browser or mail app has. */
    private fun installAppFor(intent: Intent) {
        // Registers a handler for exactly this intent, so resolving it, or a chooser over it,
        // finds an app.
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "some.app"; name = "Handler" }
        })
    }

    private fun startMain(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Login is not finished until the dashboard fragment is attached.
        AppDriver.waitUntil("the dashboard") { main.supportFragmentManager.fragments.any { it is DashboardFragment } }
        return main
    }

    // ---- J05 forgot password ----

    @Test
    fun forgotPasswordSendsTheResetEmail() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.enter(login, EditTextDomain::class.java, server.url())
        AppDriver.enter(login, EditTextEmail::class.java, "alex@example.com")
        AppDriver.waitUntil("the password step") {
            AppDriver.views(login.window.decorView).any { it is EditTextPassword && it.isShown }
        }
        // The confirmation dialog must name the email being reset before it is accepted.
        AppDriver.clickText(login, "Forgot")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogTexts(confirm).any { it.contains("alex@example.com") })
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The request is sent in the background, so the test waits until the server has stored it.
        AppDriver.waitUntil("the reset request") { server.store().collection("passwordResets").isNotEmpty() }
        assertEquals("alex@example.com", server.store().collection("passwordResets")[0]["email"])
        AppDriver.waitUntil("Email Sent") { dialogTexts(ShadowDialog.getLatestDialog()).contains("Email Sent") }
    }

    // ---- J06 auto-login and re-authentication ----

    @Test
    fun storedCredentialsLogInSilentlyAndReauthenticationLocksCompanyAndEmail() {
        AppDriver.login(server)
        assertNotNull(prefs.getString("auth_token", null))

        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With a stored token, LoginActivity skips its form and starts MainActivity straight away.
        assertEquals(MainActivity::class.java.name, AppDriver.startedFrom(again, "silent login").component?.className)

        // commit() writes synchronously, so the flag is in place before the next LoginActivity
        // reads it.
        prefs.edit().putBoolean("reauthenticating", true).commit()
        val reauth = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        val company = AppDriver.views(reauth.window.decorView).filterIsInstance<EditTextDomain>().first()
        val email = AppDriver.views(reauth.window.decorView).filterIsInstance<EditTextEmail>().first()
        assertEquals("alex@example.com", email.text.toString())
        assertTrue(company.text.toString().isNotEmpty())
        // TYPE_NULL means the field takes no keyboard input: company and email are locked during
        // re-authentication.
        assertEquals(InputType.TYPE_NULL, email.inputType)
        assertEquals(InputType.TYPE_NULL, company.inputType)
        // Because the default here is true, this passes only when the flag is stored as false, not
        // when it is merely missing.
        assertFalse(prefs.getBoolean("reauthenticating", true))
    }

    /** J06: a wrong password on re-authentication, while online, is refused as wrong, not as a lost connection. */
    @Test
    fun reauthenticationRefusesAWrongPasswordAsSuch() {
        AppDriver.login(server)
        prefs.edit().putBoolean("reauthenticating", true).commit()
        val reauth = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Next on the locked company and email, as they were filled in
        AppDriver.enter(reauth, EditTextDomain::class.java, server.url())
        AppDriver.enter(reauth, EditTextEmail::class.java, "alex@example.com")
        AppDriver.enter(reauth, EditTextPassword::class.java, "wrong-password")
        // The wait accepts either message. If a lost-connection error appears, the assertion below
        // fails with it instead of the wait timing out.
        AppDriver.waitUntil("the wrong password error") {
            AppDriver.shows(reauth, "Invalid username/password") || AppDriver.shows(reauth, "No Internet Connection")
        }
        assertTrue(AppDriver.shows(reauth, "Invalid username/password"))
    }

    // ---- J07 biometric unlock ----

    /** Starts the app from its launcher with the stored sign-in: the MainActivity it opens and the lock screen over it. */
    private fun restartToLockScreen(): Pair<MainActivity, Intent> {
        // Relaunching with the stored sign-in goes through LoginActivity's silent login into
        // MainActivity, which then starts the lock screen.
        val main = startMain(AppDriver.startedFrom(Robolectric.buildActivity(LoginActivity::class.java).setup().get(), "silent login"))
        val lock = AppDriver.startedFrom(main, "the lock screen")
        assertEquals(BiometricAuthActivity::class.java.name, lock.component?.className)
        return main to lock
    }

    @Test
    fun fingerprintUnlockEnabledInSettingsLocksTheNextStart() {
        // The device needs the fingerprint feature, detected hardware and at least one enrolled
        // fingerprint before the setting can turn on.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
        val first = AppDriver.login(server)
        AppDriver.openFromDrawer(first, "Settings")
        AppDriver.clickText(first, "Enable Fingerprint Authentication")

        // A fingerprint unlocks: the app stays open.
        val (main, lockIntent) = restartToLockScreen()
        val lock = Robolectric.buildActivity(BiometricAuthActivity::class.java, lockIntent).setup().get()
        assertEquals(listOf("App locked", "Unlock with your fingerprint to continue", "Unlock"), AppDriver.texts(lock))
        // The 300 ms let the lock screen start its BiometricPrompt session before the shadow
        // completes it.
        advance(300)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(lock.isFinishing)
        // MainActivity gets the lock screen's result as if it had returned, and it stays open on
        // success.
        shadowOf(main).receiveResult(lockIntent, shadowOf(lock).resultCode, null)
        assertFalse(main.isFinishing)

        // After too many tries the lock screen offers the password, which ends this session for the login.
        val (locked, lockIntent2) = restartToLockScreen()
        val lock2 = Robolectric.buildActivity(BiometricAuthActivity::class.java, lockIntent2).setup().get()
        advance(300)
        // BIOMETRIC_ERROR_LOCKOUT stands for too many failed tries, which is when the lock screen
        // offers a password.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        idle()
        assertTrue(AppDriver.shows(lock2, "Too many attempts"))
        AppDriver.clickText(lock2, "Use Password")
        val login = shadowOf(lock2).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The extra tells LoginActivity that it was opened from the biometric prompt.
        assertTrue(login.getBooleanExtra("com.ixtetia.extra.biometric_prompt", false))
        shadowOf(locked).receiveResult(lockIntent2, shadowOf(lock2).resultCode, null)
        // The same hand-back after the password route finishes MainActivity, ending this session.
        assertTrue(locked.isFinishing)
    }

    // ---- J08 log out ----

    @Test
    fun logOutClearsTheSessionAndReturnsToLogin() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "Log Out")
        assertEquals(LoginActivity::class.java.name, AppDriver.startedFrom(main, "LoginActivity").component?.className)
        // Logging out clears both the token and the company domain, so the next start shows the
        // full login.
        assertNull(prefs.getString("auth_token", null))
        assertNull(prefs.getString("domain", null))
        assertTrue(main.isFinishing)
    }

    // ---- J09 switch organisation ----

    @Test
    fun switchingOrganisationReloadsTheShellForIt() {
        // The second organisation must exist before login so that it is offered in the drawer.
        AppDriver.addSecondOrganization(server)
        val main = AppDriver.login(server)
        assertEquals("org-1", main.currentOrg.organizationId)

        // Opens the organisation row by its current name, then picks the second company from what
        // it shows.
        AppDriver.openFromDrawer(main, "Example Company", "Second Company")
        AppDriver.waitUntil("the new organisation") { main.currentOrg.organizationId == "org-2" }
        assertEquals("org-2", prefs.getString("organization_id", null))
        // The data manager's employee changes together with the organisation.
        assertEquals("emp-2", main.dataManager.employeeId)
        AppDriver.waitUntil("the dashboard") { main.supportFragmentManager.fragments.any { it is DashboardFragment } }
    }

    // ---- J10 main shell ----

    /** What the drawer's row [item] shows: its name and badge. */
    private fun drawerRow(main: MainActivity, item: String): List<String> {
        AppDriver.openFromDrawer(main)
        // The drawer slides in only while frames are drawn, so a short run of draws lets its rows
        // lay out.
        drawFrames(main, 100)
        // The badge sits next to the name, so the row is the name's parent.
        val row = AppDriver.findText(main.binding.navigationDrawer, item)!!.parent as View
        // The drawer is closed and redrawn for 500 ms, so the next call starts from a closed
        // drawer.
        return AppDriver.texts(row).also { main.closeDrawer(); drawFrames(main, 500) }
    }

    /** The title the app bar shows: the collapsing bar's own when it draws one, else the toolbar's. */
    private fun shownTitle(main: MainActivity): String? = with(main.binding) {
        // A toolbar title set on the view but not drawn by any visible view counts as no title.
        if (collapsingToolbar.isTitleEnabled) collapsingToolbar.title?.toString()
        else toolbar.title?.toString()?.takeIf { AppDriver.findText(toolbar, it) != null }
    }

    @Test
    fun shellShowsQuickLinksTheScreensTitleAndBadgesAndTheDrawerOpensScreensThatBackLeaves() {
        val main = AppDriver.login(server)
        AppDriver.waitUntil("quick links") { main.binding.quickLinksContainer.childCount > 0 }
        assertEquals("Dashboard", shownTitle(main))
        // Badge counts arrive asynchronously, so each poll opens the drawer again and rereads both
        // rows.
        AppDriver.waitUntil("the badges") {
            drawerRow(main, "Announcements") == listOf("Announcements", "2") &&
                drawerRow(main, "Pending Actions") == listOf("Pending Actions", "6")
        }
        AppDriver.openFromDrawer(main, "Settings")
        AppDriver.waitUntil("Settings") { AppDriver.shows(main, "Change Password") }
        // Opening a screen closes the drawer, and the frames let its slide finish.
        drawFrames(main, 1000)
        assertFalse(main.isDrawerOpen())
        assertEquals("Settings", shownTitle(main))
        main.onBackPressed()
        idle()
        AppDriver.waitUntil("the dashboard back") {
            main.supportFragmentManager.findFragmentById(R.id.fragment_container) is DashboardFragment
        }
        assertEquals("Dashboard", shownTitle(main))

        // The summary came first: permissions changed since then rebuild the drawer when a screen reads them
        val employee = server.store().find("employees", "employeeId", "emp-1")!!
        // Only the server's copy changes, so the app sees the change only when a screen fetches
        // permissions again.
        employee["permissions"] = (employee["permissions"] as List<*>) - "ViewTeamCompliance"
        // Opening Timesheets makes a screen read the permissions again, which rebuilds the drawer.
        AppDriver.openFromDrawer(main, "Timesheets")
        AppDriver.waitUntil("the new permissions") {
            main.dataManager.livePermissions.value?.hasPermission(Permission.ViewTeamCompliance) == false
        }
        drawFrames(main, 1000)
        // The badges must survive the rebuild of the drawer.
        assertEquals(listOf("Announcements", "2"), drawerRow(main, "Announcements"))
        assertEquals(listOf("Pending Actions", "6"), drawerRow(main, "Pending Actions"))
    }

    // ---- J11 offline prompt ----

    @Test
    fun retryKeepsTheOfflinePromptUntilTheConnectionIsBack() {
        val main = AppDriver.login(server)
        fun prompt() = main.supportFragmentManager.findFragmentByTag(OfflineDialog.TAG) as OfflineDialog?
        fun retry() = AppDriver.clickText(main, "Retry") { prompt()!!.dialog!!.window!!.decorView }
        // onLost feeds the connectivity callback directly, as if the network had dropped.
        main.connectivityService.onLost(ShadowNetwork.newInstance(1))
        AppDriver.waitUntil("the offline prompt") { prompt()?.dialog?.isShowing == true }
        retry()
        // Retrying while still offline leaves the prompt showing.
        assertTrue(prompt()?.dialog?.isShowing == true)
        main.connectivityService.onAvailable(ShadowNetwork.newInstance(1))
        retry()
        // After onAvailable, retrying dismisses the prompt and removes its fragment.
        assertNull(prompt())
    }

    // ---- J12 What's New ----

    @Test
    fun whatsNewShowsOncePerVersion() {
        val main = AppDriver.login(server)
        val whatsNew = main.supportFragmentManager.fragments.filterIsInstance<WhatsNewFragment>().single()
        AppDriver.waitUntil("the notes") { dialogTexts(whatsNew.dialog).any { it.contains("Employee Number") } }
        // The version whose notes were shown is stored, which is what stops a second showing.
        assertEquals("2.29.2", prefs.getString("app_version", null))

        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val second = startMain(AppDriver.startedFrom(again, "silent login"))
        // The same version on the next start shows no What's New.
        assertTrue(second.supportFragmentManager.fragments.none { it is WhatsNewFragment })
    }

    // ---- J13 in-app review ----

    @Test
    fun reviewIsRequestedOnlyAfterSixWeeksOfUse() {
        val review = app.getSharedPreferences("com.ixtetia.inapppreferences", Context.MODE_PRIVATE)
        AppDriver.login(server)
        assertTrue(review.contains("com.ixtetia.inapppreferences.installation_date"))
        // The first run records the install date but asks for no review.
        assertFalse(review.contains("com.ixtetia.inapppreferences.last_shown_date"))

        // Fifty days ago is past six weeks (42 days), so the next start asks for a review and
        // records when.
        review.edit().putLong("com.ixtetia.inapppreferences.installation_date",
            System.currentTimeMillis() - TimeUnit.DAYS.toMillis(50)).commit()
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        startMain(AppDriver.startedFrom(again, "silent login"))
        AppDriver.waitUntil("the review") { review.contains("com.ixtetia.inapppreferences.last_shown_date") }
    }

    // ---- J14 contact support ----

    @Test
    fun contactSupportOpensMailToTheOrganisationsAddress() {
        val main = AppDriver.login(server)
        // A mail handler must be installed for the drawer's Contact Support to start a chooser.
        installAppFor(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com")))
        AppDriver.openFromDrawer(main, "Contact Support")
        val chooser = AppDriver.startedFrom(main, "the mail app")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        assertEquals("mailto:support@example.com", sent.data.toString())
    }

    // ---- J65-J67 push notifications ----

    @Test
    fun pushNotificationTapOpensLoginWithThePayload() {
        val customData = """{"payslip":{"payslipId":"ps-1","organizationId":"org-1"}}"""
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // A new messaging token is saved to the app's preferences.
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", prefs.getString("firebase_token", null))
        // A RemoteMessage built from a Bundle reads gcm.notification.title as its notification
        // title. customData carries the app's payload.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("customData", customData)
            putString("gcm.notification.title", "New payslip")
        }))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New payslip", posted.extras.getString(android.app.Notification.EXTRA_TITLE))

        // The app is not running: the tap starts login with the payload, which hands it on to MainActivity.
        posted.contentIntent.send()
        idle()
        val launch = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, launch.component?.className)
        // The payload is handed on unchanged to LoginActivity in the customData extra.
        assertEquals(customData, launch.getStringExtra("customData"))
    }

    @Test
    fun notificationTappedWhileTheAppRunsOpensItsScreenWithoutLogin() {
        val main = AppDriver.login(server)
        // The running-app path applies only once MainActivity reports that it is in the
        // foreground.
        AppDriver.waitUntil("in foreground") { main.foregroundState.isInForeground.get() }
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("customData", """{"payslip":{"payslipId":"ps-1","organizationId":"org-1"}}""")
            putString("gcm.notification.title", "New payslip")
        }))
        // The tap reaches the manifest receiver, which hands it on to the running MainActivity. As on a device, the tap goes
        // to that receiver alone, and the hand-on (an implicit broadcast, which Android 8+ gives no manifest receiver) does
        // not come back to it; Robolectric would give both to every receiver of the action.
        val manifestReceiver = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .single { it.broadcastReceiver is com.ixtetia.main.notifications.NotificationActionReceiver }.broadcastReceiver
        // Unregistering stops Robolectric from delivering the hand-on broadcast back to this
        // receiver, which a device would not do.
        app.unregisterReceiver(manifestReceiver)
        val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent
        // The receiver gets the tap's own saved intent, as the notification system would deliver
        // it.
        manifestReceiver.onReceive(app, shadowOf(tap).savedIntent)
        AppDriver.waitUntil("the payslips screen") { main.supportFragmentManager.fragments.any { it is PayslipsFragment } }
        // The hand-on names the app's package, so no other app gets the payload
        val handOn = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "com.ixtetia.action.notification_clicked" }
        // The hand-on is addressed to the app's own package, so other apps do not receive the
        // payload.
        assertEquals(app.packageName, handOn.`package`)
        // Draining every started activity shows that LoginActivity was never started for this tap.
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.none { it.component?.className == LoginActivity::class.java.name })
    }
}
