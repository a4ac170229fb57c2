/*
 * Clears batchId on Event rows tagged with one guid and returns the updated count. Those rows can
 * then be tagged again by TagEventsWithBatchIdLambda.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.update

class ResetSpecificEventBatchIdLambda(private val guid: String) : (SQLiteDatabase) -> Int {
    override fun invoke(db: SQLiteDatabase): Int {
        return db.update(
            "Event", "batchId" to null
        ).whereSimple("batchId=?", guid)
            .exec()
    }
}
