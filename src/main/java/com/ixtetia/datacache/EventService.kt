package com.ixtetia.datacache

import com.ixtetia.models.NetworkStateHandler
import rb.m_2

/**
 * Implemented by EventServiceImpl, which provideEventService builds.
 */
interface EventService {
    fun updateEmployeeData(employeeId: String, refreshLogs: Boolean, callback: () -> Unit)

    fun batchUploadEvents(): m_2<NetworkStateHandler<Unit>>

    fun uploadEventImagesWithBatchId(batchId: String): m_2<NetworkStateHandler<Unit>>
}
