package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import bh.b_2

/**
 * Sets fileId on each Event row whose eventId matches, one pair at a time. An empty list writes
 * nothing.
 */
internal class EventIdFileIdUpdate(
    private val eventIdFileIdPairs: List<Pair<String, String>>
) : (SQLiteDatabase) -> Unit {
    override fun invoke(transaction: SQLiteDatabase) {
        eventIdFileIdPairs.forEach { (eventId, fileId) ->
            val update = b_2.e(
                transaction, "Event",
                "fileId" to fileId
            )
            update.c("eventId=?", eventId)
            update.a()
        }
    }
}
