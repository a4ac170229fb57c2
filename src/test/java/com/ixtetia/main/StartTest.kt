/*
 * Launches the login activity under Robolectric while a local backend server runs, then checks
 * that a shown EditTextDomain field is on the first screen and prints that screen's visible texts.
 * Each test starts its own server in setUp and stops it in tearDown.
 */
package com.ixtetia.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.ixtetia.main.components.EditTextDomain
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program starts at App and its launcher, LoginActivity, which asks for the company first. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launcherShowsTheCompanyStep() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Runs everything that setup posted to the main looper, so views added after the first
        // frame exist before the checks read the tree.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        // The check passes when any view returned for the decor view is an EditTextDomain that is
        // also shown.
        assertTrue(AppDriver.views(activity.window.decorView).any { it is EditTextDomain && it.isShown })
        println("First screen: " + texts(activity.window.decorView).joinToString(" | "))
    }

    /**
     * Walks the tree depth first and drops hidden subtrees. A TextView gives its text, or its hint
     * when the text is null or blank, or nothing when both are null. An empty field with a hint
     * yields the hint. TextView is tested before ViewGroup.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
