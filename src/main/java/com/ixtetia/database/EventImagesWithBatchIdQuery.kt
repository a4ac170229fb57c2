/*
 * Gathers stored event images for one batch as multipart parts and appends them to a list that the
 * caller supplies and keeps.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.libraryextensions.toMultipart
import okhttp3.MultipartBody

class EventImagesWithBatchIdQuery constructor(
    private val batchId: String,
    private val parts: MutableList<MultipartBody.Part>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        // At most 100 rows are read per call; the first argument fills the FILEID comparison and
        // the second the batch id.
        val rows = db.rawQuery(
            "SELECT IMAGE, EVENTID FROM Event WHERE IMAGE IS NOT NULL AND (FILEID IS NULL or FILEID = ?) AND batchId=? LIMIT 100",
            arrayOf("", batchId)
        )

        rows.use {
            while (rows.moveToNext()) {
                val image = rows.getBlob(rows.getColumnIndex("image"))
                val eventId = rows.getString(rows.getColumnIndex("eventId"))

                // Each blob becomes a part named image whose file name comes from its event id, so
                // event e1 gives e1.jpeg.
                parts.add(image.toMultipart("image", "$eventId.jpeg"))
            }
        }
    }
}
