/*
 * Declares the event operations callers use: refreshing one employee's data, uploading queued
 * events in batches, and uploading a batch's images.
 */
package com.ixtetia.datacache

import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Single

interface EventService {
    fun updateEmployeeData(employeeId: String, refreshLogs: Boolean, callback: () -> Unit)

    fun batchUploadEvents(): Single<NetworkStateHandler<Unit>>

    fun uploadEventImagesWithBatchId(batchId: String): Single<NetworkStateHandler<Unit>>
}
