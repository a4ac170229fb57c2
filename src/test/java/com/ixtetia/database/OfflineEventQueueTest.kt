/*
 * Runs DatabaseServiceImpl's offline time clock queue against a real SQLite database under
 * Robolectric. Events are inserted per employee, tagBatchId stamps the events not yet tagged, and
 * reads and deletes select by batch id. setUp builds a fresh service for each test. The
 * Crashlytics instance its EventLogger needs comes from a default FirebaseApp.
 */
package com.ixtetia.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Location
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEvent
import com.ixtetia.models.TimeClockEventData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The offline time clock queues events in the local database, tags them with a batch id and reads a batch back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineEventQueueTest {
    private lateinit var database: DatabaseServiceImpl
    private val employee = TimeClockEmployee(employeeId = "emp-1")

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // FirebaseApp.initializeApp throws if the default app already exists, so it is created
        // only when none is registered.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        database = DatabaseServiceImpl(DatabaseHelper(context, eventLogger = EventLogger(context, FirebaseCrashlytics.getInstance())))
    }

    /**
     * Each event carries the same two-byte payload. location defaults to null so the test can
     * check that a missing location comes back as null.
     */
    private fun clockEvent(time: String, type: String, location: Location? = null) =
        TimeClockEventData(TimeClockEvent(time = time, eventType = type, location = location), byteArrayOf(1, 2))

    @Test
    fun queuedEventsAreTaggedOnceAndReadBackByBatch() {
        assertTrue(database.isEventsTableEmpty())
        database.insertEvent(clockEvent("2026-12-16T08:00:00", "ClockOn", Location(latitude = -33.9, longitude = 151.2, accuracy = 5.0)), employee)
        database.insertEvent(clockEvent("2026-12-16T12:00:00", "StartBreak"), employee)
        assertFalse(database.isEventsTableEmpty())

        // batch-1 takes the two events already queued. EndBreak is inserted afterwards, so only it
        // is left for batch-2: events already tagged are not retagged.
        database.tagEventsWithBatchId("batch-1")
        database.insertEvent(clockEvent("2026-12-16T12:30:00", "EndBreak"), employee)
        database.tagEventsWithBatchId("batch-2")

        val first = database.getEventsForBatchId("batch-1")
        assertEquals("batch-1", first.timeClockEventBatchId)
        assertEquals(listOf("ClockOn", "StartBreak"), first.events!!.map { it.eventType })
        // A zero delta means the longitude 151.2 must round-trip exactly through the database.
        assertEquals(151.2, first.events!![0].location!!.longitude!!, 0.0)
        assertNull(first.events!![1].location)
        assertEquals(listOf("EndBreak"), database.getEventsForBatchId("batch-2").events!!.map { it.eventType })

        database.deleteEventsForBatchId("batch-1")
        // A batch with no rows reads back with null events, not an empty list. batch-2's EndBreak
        // is still queued, so the table is not empty.
        assertNull(database.getEventsForBatchId("batch-1").events)
        assertFalse(database.isEventsTableEmpty())
    }

    @Test
    fun eventOfEmployeeWithoutIdIsDropped() {
        // TimeClockEmployee() has no employeeId, and insertEvent stores nothing for it.
        database.insertEvent(clockEvent("2026-12-16T08:00:00", "ClockOn"), TimeClockEmployee())
        assertTrue(database.isEventsTableEmpty())
    }
}
