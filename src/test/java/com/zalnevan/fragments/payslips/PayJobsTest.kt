/*
 * Robolectric tests that drive the app's payslip, document-attachment and annual-statement
 * downloads against a local BackendServer, then check what the app shows and stores. The app only
 * queues requests with the shadowed DownloadManager, so completeLastDownload fetches the file over
 * HTTP, writes it where the download manager would, sets the status and broadcasts completion.
 * Each test queues a download, completes it, and then looks at the PDF viewer, the file kept in
 * the app's payslips folder, the share chooser or a toast. Two tests queue two downloads and
 * complete them in an order of their choosing.
 */
package com.zalnevan.fragments.payslips

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.appcompat.widget.Toolbar
import backend.BackendServer
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.testing.AppDriver
import com.zalnevan.fragments.R
import com.zalnevan.fragments.pdfViewer.PdfViewerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** J51 payslips, J52 PDF viewer and share, J53 annual statements, J68 the download helpers they rest on. */
@RunWith(RobolectricTestRunner::class)
class PayJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // Each test gets a new server, so records changed by one test are not seen by the next.
        server = BackendServer.start(0)
        // FileProvider keeps its roots in a static cache, and Robolectric gives each test other temporary folders
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as java.util.HashMap<*, *>).clear() }
    }

    @After
    fun tearDown() = server.stop()

    private fun downloads(main: MainActivity) = shadowOf(main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /** Plays the system's download manager for the last request (or request [which]): fetches it with its headers, stores it where it asked, broadcasts completion. */
    private fun completeLastDownload(main: MainActivity, which: Long? = null): Pair<DownloadManager.Request, Int> {
        val manager = downloads(main)
        // Scans ids from requestCount down to 0 and takes the highest one that still has a
        // request. With a requestCount of 2 it tries 2, then 1, then 0. first throws if no request
        // is found.
        val id = which ?: (manager.requestCount downTo 0).map(Int::toLong).first { manager.getRequest(it) != null }
        val request = manager.getRequest(id)
        val shadow = shadowOf(request)
        val connection = URL(shadow.uri.toString()).openConnection() as HttpURLConnection
        // Copies the app's request headers, such as X-Auth-Token, so the server sees the same
        // credentials the app set.
        shadow.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        // Reading responseCode sends the request. Any code but 200 counts as a failed download.
        val code = connection.responseCode
        if (code == 200) {
            // a device's download manager stores public downloads under the external storage's Download folder
            val file = File(File(android.os.Environment.getExternalStorageDirectory(), "Download"), File(shadow.destination.path!!).name)
            // Points the request at the file actually written, so a later read of the request's
            // destination finds these bytes.
            request.setDestinationUri(android.net.Uri.fromFile(file))
            // The Download folder may not exist yet in Robolectric's temporary storage.
            file.parentFile!!.mkdirs()
            file.writeBytes(connection.inputStream.readBytes())
            shadow.status = DownloadManager.STATUS_SUCCESSFUL
        } else {
            shadow.status = DownloadManager.STATUS_FAILED
        }
        // The extra carries the download's id, so a receiver can tell which of several queued
        // downloads finished.
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        AppDriver.waitUntil("the download's receiver") { true }
        return request to code
    }

    @Test
    fun payslipOpensInThePdfViewerAndShares() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", "Payslips")
        AppDriver.waitUntil("the payslips") { AppDriver.shows(main, "Run #101") }
        assertTrue(AppDriver.shows(main, "Run #100"))
        AppDriver.clickText(main, "Run #101")
        AppDriver.waitUntil("the payslip's lines") { AppDriver.shows(main, "Net Pay") }
        // Accepts the net pay with or without a thousands separator.
        assertTrue(AppDriver.shows(main, "2,459.50") || AppDriver.shows(main, "2459.50"))
        AppDriver.clickText(main, "View")
        AppDriver.waitUntil("the download request") { downloads(main).requestCount > 0 }

        val (request, code) = completeLastDownload(main)
        assertEquals(200, code)
        val shadow = shadowOf(request)
        // ps-1 is the payslip behind "Run #101", the row opened above.
        assertTrue(shadow.uri.toString().endsWith("/api/employee/emp-1/payslips/ps-1"))
        assertTrue(shadow.requestHeaders.any { it.first == "X-Auth-Token" && it.second.isNotBlank() })

        // the copy in the app's payslips folder opens in the PDF viewer
        AppDriver.waitUntil("the PDF viewer") { main.supportFragmentManager.fragments.any { it is PdfViewerFragment } }
        // "%PDF" is the header every PDF file starts with, so this shows the kept copy is the PDF
        // and not an error body.
        assertTrue(File(main.filesDir, "payslips/Payslip_101.pdf").readText().startsWith("%PDF"))

        // share through the FileProvider, with a share target installed
        shadowOf(main.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SEND).setType("application/pdf"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "share.target"; name = "share.target.Share" } })
        // Several toolbars may be on screen; only the one whose menu has the share item is used.
        val toolbar = AppDriver.views(main.window.decorView).filterIsInstance<Toolbar>().first { it.menu.findItem(R.id.action_share) != null }
        AppDriver.waitUntil("the share item") { toolbar.menu.findItem(R.id.action_share).isVisible }
        toolbar.menu.performIdentifierAction(R.id.action_share, 0)
        // nextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val uri = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The shared file is offered as a content URI under the app's FileProvider authority, not
        // as a file path.
        assertEquals("com.ixtetia.provider", uri.authority)

        // Back to the payslips: View on the same payslip opens the viewer again, from the copy already kept
        main.onBackPressed()
        // Waits both for the viewer to go and for the payslip's lines to show again, so the View
        // click below lands on the payslip screen.
        AppDriver.waitUntil("the payslips again") { main.supportFragmentManager.fragments.none { it is PdfViewerFragment } && AppDriver.shows(main, "Net Pay") }
        AppDriver.clickText(main, "View")
        AppDriver.waitUntil("the PDF viewer again") { main.supportFragmentManager.fragments.any { it is PdfViewerFragment && it.isResumed } }
    }

    /** J51, J52: a second payslip opened while the first still downloads; the first opens, named and copied as itself. */
    @Test
    fun payslipOpenedDuringAnotherDownloadKeepsItsOwnName() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", "Payslips")
        AppDriver.waitUntil("the payslips") { AppDriver.shows(main, "Run #101") }
        AppDriver.clickText(main, "Run #101")
        AppDriver.clickText(main, "View")
        AppDriver.waitUntil("the download request") { downloads(main).requestCount > 0 }
        // The index of the first request: with one request queued, first is 0.
        val first = downloads(main).requestCount - 1L
        AppDriver.clickText(main, "Run #101")
        AppDriver.clickText(main, "Run #100")
        AppDriver.clickText(main, "View")
        // Waits until at least first + 2 requests exist, so the second payslip's download is
        // queued too.
        AppDriver.waitUntil("the second download request") { downloads(main).requestCount > first + 1 }

        // Completes the earlier request by its id rather than the latest one.
        completeLastDownload(main, first)
        // The viewer's title must be the first payslip's name even though the second download
        // started later.
        AppDriver.waitUntil("the first payslip in the viewer") { main.supportActionBar?.title == "Payslip_101.pdf" }
        // The pay period checks that the copy holds run 101's content and not run 100's.
        assertTrue(File(main.filesDir, "payslips/Payslip_101.pdf").readText().contains("Fortnightly 1 Jun - 14 Jun"))
    }

    /** J54, J68: a document's attachment still opens when a payslip downloaded meanwhile finishes first. */
    @Test
    fun documentAttachmentOpensThoughAnotherDownloadFinishedFirst() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", "Documents")
        AppDriver.clickText(main, "Contracts")
        AppDriver.clickText(main, "Signed contract")
        AppDriver.clickText(main, "employment-contract.txt")
        AppDriver.waitUntil("the attachment's download request") { downloads(main).requestCount > 0 }
        // Keeps the attachment's id, because the payslip's download is queued after it and
        // completes first.
        val attachment = downloads(main).requestCount - 1L
        AppDriver.openFromDrawer(main, "My Details", "Payslips")
        AppDriver.clickText(main, "Run #101")
        AppDriver.clickText(main, "View")
        AppDriver.waitUntil("the payslip's download request") { downloads(main).requestCount > attachment + 1 }
        completeLastDownload(main)
        AppDriver.waitUntil("the payslip in the viewer") { main.supportActionBar?.title == "Payslip_101.pdf" }
        // Clears earlier toasts so the wait below can only pass on a toast raised after this
        // point.
        org.robolectric.shadows.ShadowToast.reset()
        // Completes the attachment's download, which was queued first but finishes second.
        completeLastDownload(main, attachment)
        // no viewer for it is installed, so the user is told to install one
        AppDriver.waitUntil("the attachment opened") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Install an app to open file." }
    }

    @Test
    fun annualStatementDownloadsAndOpensInAViewer() {
        val main = AppDriver.login(server)
        AppDriver.openFromDrawer(main, "My Details", "Annual Statements")
        AppDriver.waitUntil("the statements") { AppDriver.shows(main, "Financial Year 2026") }
        assertTrue(AppDriver.shows(main, "Financial Year 2018"))
        assertTrue(AppDriver.shows(main, "30 Jun 2020"))

        // the row's download icon; no app opens PDFs yet, so the user is told to install one
        fun tapDownload() {
            // Starts at the text view and climbs through its parents until one contains the icon.
            // The cast throws if a parent that is not a View is reached first.
            var row = AppDriver.findText(main.window.decorView, "Financial Year 2026")!!
            while (row.findViewById<android.view.View>(R.id.icon) == null) row = row.parent as android.view.View
            row.findViewById<android.view.View>(R.id.icon).performClick()
            AppDriver.waitUntil("the download request") { downloads(main).requestCount > 0 }
        }
        tapDownload()
        val (request, code) = completeLastDownload(main)
        assertEquals(200, code)
        // The path names the 2026 statement, the row whose icon was tapped.
        assertTrue(shadowOf(request).uri.toString().endsWith("/api/employees/emp-1/annual-statements/as-2026"))
        assertTrue(shadowOf(request).requestHeaders.any { it.first == "X-Auth-Token" && it.second.isNotBlank() })
        AppDriver.waitUntil("the toast") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Install an app to open file." }
    }
}
