/*
 * Reports whether the Event table has no rows by counting a query's cursor, which use closes.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase

object IsEventsTableEmptyLambda : (SQLiteDatabase) -> Boolean {
    override fun invoke(db: SQLiteDatabase): Boolean {
        val c = db.rawQuery("SELECT eventId FROM Event", null)
        c.use { cursor ->
            return cursor.count == 0
        }
    }
}
