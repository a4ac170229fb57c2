/*
 * Stamps every Event row whose batchId is null with the given batchId and returns how many rows
 * changed. Rows that already have a batch keep it.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.update

class TagEventsWithBatchIdLambda(private val batchId: String) : (SQLiteDatabase) -> Int {
    override fun invoke(db: SQLiteDatabase) : Int {
        return db.update(
            "Event",
            "batchId" to this@TagEventsWithBatchIdLambda.batchId
        ).whereArgs("batchId IS NULL")
            .exec()
    }
}
