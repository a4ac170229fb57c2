package com.ixtetia.main

import backend.BackendServer
import com.ixtetia.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J03: company, email and password on LoginActivity lead to MainActivity and its dashboard. */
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
        println("Fragments: " + main.supportFragmentManager.fragments.map { it.javaClass.simpleName })
    }
}
