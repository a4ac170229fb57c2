/*
 * Opens the app's SQLite database through Anko's ManagedSQLiteOpenHelper at schema version 3.
 * onCreate builds every table for a new file: Employee, TimeClockEntries, CurrentCosting, the
 * Available* tables for projects, work orders, roles, locations, departments and shift types, and
 * Event. onUpgrade adds three columns when they are absent, so it can run from any earlier
 * version, and then reports the version change to the EventLogger.
 */
package com.ixtetia.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import org.jetbrains.anko.db.ManagedSQLiteOpenHelper

import com.ixtetia.logging.EventLogger

import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * databaseName defaults to a fixed file name; passing null to SQLiteOpenHelper would open an
 * in-memory database instead.
 */
class DatabaseHelper @Inject constructor(
        @ApplicationContext context: Context,
        databaseName: String? = "Personal_TimeClock.db",
        private val eventLogger: EventLogger
) : ManagedSQLiteOpenHelper(
        context,
        databaseName,
        null,
        3
) {

    /**
     * A plain flag on each helper instance that starts false; nothing inside this class changes
     * it.
     */
    var isUpdatingEmployeeData = false

    override fun onCreate(db: SQLiteDatabase) {
        // IF NOT EXISTS makes each statement do nothing when the table is already present.
        db.execSQL("CREATE TABLE IF NOT EXISTS Employee (employeeId TEXT PRIMARY KEY, employeeNumber TEXT, fullName TEXT, organisationId TEXT, organisationName TEXT, lastClockOnTime TEXT, currentState TEXT, statusTime TEXT, allowBreaks BOOLEAN, enforcePicturesForPersonalApp BOOLEAN, iBeaconId TEXT)")
        // UNIQUE(time) allows only one entry per timestamp string, so a second insert with the
        // same time either fails or replaces the first, depending on the insert's conflict mode.
        db.execSQL("CREATE TABLE IF NOT EXISTS TimeClockEntries (time TEXT, eventType TEXT, interventionRequired BOOLEAN, latitude TEXT, longitude TEXT, accuracy TEXT, employeeId TEXT, UNIQUE(time))")
        db.execSQL("CREATE TABLE IF NOT EXISTS CurrentCosting (employeeId TEXT PRIMARY KEY, projectId TEXT, projectName TEXT, canBypassIBeacon BOOLEAN, projectWorkOrderId TEXT, projectWorkOrderName TEXT, roleId TEXT, roleName TEXT, locationId TEXT, locationName TEXT, departmentId TEXT, departmentName TEXT, shiftTypeId TEXT, shiftTypeName TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS AvailableProjects (projectId TEXT PRIMARY KEY, projectName TEXT, canBypassIBeacon BOOLEAN, numWorkOrders INTEGER, isWorkOrderMandatory BOOLEAN, employeeId TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS AvailableProjectWorkOrders (projectWorkOrderId TEXT PRIMARY KEY, projectWorkOrderName TEXT, projectId TEXT)")
        // The uniqueness is per pair, so the same roleId can appear once under each project; the
        // next three tables follow the same pattern, and shift types are keyed by role.
        db.execSQL("CREATE TABLE IF NOT EXISTS AvailableRoles (roleId TEXT, roleName TEXT, projectId TEXT, UNIQUE (roleId, projectId))")
        // locationId has no declared type, so SQLite gives it no type affinity and stores each
        // value as supplied; departmentId and shiftTypeId below are declared the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS AvailableLocations (locationId, locationName TEXT, projectId TEXT, UNIQUE (locationId, projectId))")
        db.execSQL("CREATE TABLE IF NOT EXISTS AvailableDepartments (departmentId, departmentName TEXT, projectId TEXT, UNIQUE (departmentId, projectId))")
        db.execSQL("CREATE TABLE IF NOT EXISTS AvailableShiftTypes (shiftTypeId, shiftTypeName TEXT, roleId TEXT, UNIQUE (shiftTypeId, roleId))")
        // eventId INTEGER PRIMARY KEY aliases SQLite's rowid, so inserts that omit it get the next
        // id automatically.
        db.execSQL("CREATE TABLE IF NOT EXISTS Event (eventId INTEGER PRIMARY KEY, time TEXT, eventType TEXT, interventionRequired BOOLEAN, fileId TEXT, latitude TEXT, longitude TEXT, accuracy TEXT, employeeId TEXT, batchId TEXT, image BLOB, projectId TEXT, projectWorkOrderId TEXT, roleId TEXT, locationId TEXT, departmentId TEXT, shiftTypeId TEXT, employeeSpecifiedTime TEXT)")
    }

    // Adds columns that databases created by older schema versions are missing
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        Timber.d("OnUpgrade: $newVersion")
        // Each block reads the live column list first because ALTER TABLE ADD COLUMN fails on an
        // existing column, so repeated or multi-step upgrades add only what is missing; a null db
        // skips them all.
        db?.let {
            val column = "employeeSpecifiedTime"
            val tableName = "Event"
            if (it.getColumnNamesForTable(tableName).contains(column).not()) it.execSQL("ALTER TABLE $tableName ADD COLUMN $column TEXT DEFAULT NULL")
        }
        db?.let {
            var column = "canBypassIBeacon"
            var tableName = "CurrentCosting"
            if (it.getColumnNamesForTable(tableName).contains(column).not()) it.execSQL("ALTER TABLE $tableName ADD COLUMN $column BOOLEAN DEFAULT NULL")
        }
        db?.let {
            var column = "canBypassIBeacon"
            var tableName = "AvailableProjects"
            if (it.getColumnNamesForTable(tableName).contains(column).not()) it.execSQL("ALTER TABLE $tableName ADD COLUMN $column BOOLEAN DEFAULT NULL")
        }
        // This runs outside the let blocks, so the version change is logged even when db is null
        // or no column was added.
        eventLogger.databaseUpdated(oldVersion, newVersion)
    }
}
