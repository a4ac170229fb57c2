/*
 * Runs the login journeys against a local BackendServer, started on a free port for each test and
 * stopped after it. The password flow types into the activity's own fields. The SSO flow instead
 * plays the browser: it fetches the server's sign-in form, posts credentials, and opens the
 * redirect link as Android would deliver it to the app.
 */
package com.ixtetia.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import backend.BackendServer
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.main.components.EditTextDomain
import com.ixtetia.main.components.EditTextEmail
import com.ixtetia.main.components.EditTextPassword
import com.ixtetia.models.User
import com.ixtetia.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * J03: company, email and password on LoginActivity lead to MainActivity; each step refuses what it must.
 * J04: a federated user's email step opens the company's sign-in page in the browser; its return link logs in,
 * or shows the sign-in's error.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port, so tests do not collide on a fixed one.
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginOpensMainActivity() {
        val main = AppDriver.login(server)
        assertFalse(main.isFinishing)
        // Prints the screen's texts to the test output, which helps when the next journey's
        // expectations change.
        println("After login: " + AppDriver.texts(main).joinToString(" | "))
    }

    @Test
    fun emptyAndUnknownCompanyAndWrongPasswordAreRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.enter(login, EditTextDomain::class.java, "")
        AppDriver.waitUntil("the empty company error") { AppDriver.shows(login, "Company name cannot be empty") }

        // Starting and stopping a server gives a URL with nothing listening. Either message is
        // accepted, because the failed connection can be reported either way.
        val closed = BackendServer.start(0).also { it.stop() }.url()
        AppDriver.enter(login, EditTextDomain::class.java, closed)
        AppDriver.waitUntil("the unknown company error") {
            AppDriver.shows(login, "Error retrieving domain") || AppDriver.shows(login, "No Internet Connection")
        }

        AppDriver.enter(login, EditTextDomain::class.java, server.url())
        AppDriver.enter(login, EditTextEmail::class.java, "alex@example.com")
        AppDriver.enter(login, EditTextPassword::class.java, "wrong-password")
        AppDriver.waitUntil("the wrong password error") { AppDriver.shows(login, "Invalid username/password") }
        // None of the refused steps may have started another activity.
        assertNull(shadowOf(login).nextStartedActivity)
    }

    // ---- J04 SSO ----

    @Test
    fun federatedUserSignsInInTheBrowserAndTheReturnLinkLogsIn() {
        // Without a browser installed, the email step would have no activity to send the sign-in
        // page to.
        installBrowser()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.enter(login, EditTextDomain::class.java, server.url())
        AppDriver.enter(login, EditTextEmail::class.java, "sam@example.com")
        var chooser: Intent? = null
        // The page intent comes wrapped in a chooser, and the waitUntil polls until LoginActivity
        // has started it.
        AppDriver.waitUntil("the browser") { chooser = shadowOf(login).nextStartedActivity; chooser != null }
        val page = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(server.url() + "/mobilelogin", page.dataString)
        assertEquals("com.android.chrome", page.`package`)

        // The redirect's Location is the return link. Opening it must lead to MainActivity for the
        // signed-in user.
        val started = AppDriver.startedFrom(openLink(signInAt(page.dataString!!, "sam@example.com", "secret2")), "MainActivity")
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("sam@example.com", started.getParcelableExtra<User>("com.ixtetia.extra.user")?.uniqueName)
        // The server drops the SSO token once it is exchanged, so the same link cannot log in
        // twice.
        assertTrue("the sign-in link is used up", server.store().collection("ssoTokens").isEmpty())
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        AppDriver.waitUntil("the dashboard") { main.supportFragmentManager.fragments.isNotEmpty() }
    }

    @Test
    fun aRefusedSsoSignInReturnsWithItsErrorShown() {
        // No browser step is needed here. The refused sign-in's redirect carries the error back to
        // the activity the link opens.
        val back = openLink(signInAt(server.url() + "/mobilelogin", "sam@example.com", "wrong-password"))
        AppDriver.waitUntil("the error") { AppDriver.shows(back, "The email address or password is incorrect.") }
        assertNull(shadowOf(back).nextStartedActivity)
    }

    /** A device's browser: Chrome, which opens web links. */
    private fun installBrowser() {
        val chrome = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.addActivityIfNotPresent(chrome)
        packageManager.addIntentFilterForActivity(chrome, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** What the user does in the browser: opens the sign-in [page], signs in, and is sent to the link it redirects to. */
    private fun signInAt(page: String, email: String, password: String): String {
        // The page must first serve the form the user would fill in, before the form is posted.
        assertTrue(URL(page).readText().contains("<form"))
        val post = URL(page).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header can be read instead of
        // fetched.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        post.outputStream.use {
            // Both fields are URL-encoded, so the email's "@" is sent as %40.
            it.write("email=${URLEncoder.encode(email, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}".toByteArray())
        }
        assertEquals(302, post.responseCode)
        return post.getHeaderField("Location")
    }

    /** The browser opens [link] as Android delivers it: a VIEW intent with just the link, BROWSABLE as a browser sends it, resolved by the installed apps' intent filters. */
    private fun openLink(link: String): LoginActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The link is resolved through the manifest's intent filters, the same way a tap from a
        // browser is resolved. !! fails the test when no activity claims it.
        val target = RuntimeEnvironment.getApplication().packageManager
            .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        // The cast asserts that the link lands on LoginActivity.
        return Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), intent).setup().get() as LoginActivity
    }
}
