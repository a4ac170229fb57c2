/*
 * Records an uploaded file id on the Event row of each pair's eventId; a pair with no matching row
 * updates nothing, and a repeated eventId ends with its last fileId.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.update

internal class EventIdFileIdUpdate(
    private val eventIdFileIdPairs: List<Pair<String, String>>
) : (SQLiteDatabase) -> Unit {
    override fun invoke(transaction: SQLiteDatabase) {
        eventIdFileIdPairs.forEach { (eventId, fileId) ->
            val update = transaction.update(
                "Event",
                "fileId" to fileId
            )
            update.whereSimple("eventId=?", eventId)
            update.exec()
        }
    }
}
