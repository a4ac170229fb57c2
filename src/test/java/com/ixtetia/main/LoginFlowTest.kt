package com.ixtetia.main

import backend.BackendServer
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.main.components.EditTextDomain
import com.ixtetia.main.components.EditTextEmail
import com.ixtetia.main.components.EditTextPassword
import com.ixtetia.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J03: company, email and password on LoginActivity lead to MainActivity; each step refuses what it must. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginOpensMainActivity() {
        val main = AppDriver.login(server)
        assertFalse(main.isFinishing)
        println("After login: " + AppDriver.texts(main).joinToString(" | "))
    }

    @Test
    fun emptyAndUnknownCompanyAndWrongPasswordAreRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppDriver.enter(login, EditTextDomain::class.java, "")
        AppDriver.waitUntil("the empty company error") { AppDriver.shows(login, "Company name cannot be empty") }

        val closed = BackendServer.start(0).also { it.stop() }.url()
        AppDriver.enter(login, EditTextDomain::class.java, closed)
        AppDriver.waitUntil("the unknown company error") {
            AppDriver.shows(login, "Error retrieving domain") || AppDriver.shows(login, "No Internet Connection")
        }

        AppDriver.enter(login, EditTextDomain::class.java, server.url())
        AppDriver.enter(login, EditTextEmail::class.java, "alex@example.com")
        AppDriver.enter(login, EditTextPassword::class.java, "wrong-password")
        AppDriver.waitUntil("the wrong password error") { AppDriver.shows(login, "Invalid username/password") }
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
