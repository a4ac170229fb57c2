/*
 * Declares the local storage operations for employee and organisation data, project work orders
 * and recorded events. Events can be grouped under a batch id, and then read, deleted, reset or
 * loaded as image multipart parts by that id; the images come through an RxJava Single.
 */
package com.ixtetia.database

import okhttp3.MultipartBody

import com.ixtetia.models.Organization
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEvent
import com.ixtetia.models.TimeClockEventData
import com.ixtetia.models.dtos.BatchEventDto

import io.reactivex.Single

interface DatabaseService {

    /**
     * This is read-only here; it is changed through setUpdatingEmployeeData.
     */
    val isUpdatingEmployeeData: Boolean

    fun getLocallyStoredEmployeeAssociations(): List<Organization>

    fun getEmployeeData(employeeId: String): TimeClockEmployee?

    fun storeEmployeeDataLocally(employeeData: TimeClockEmployee, callback: (() -> Unit)?)

    fun hasEmployeeData(): Boolean

    fun getWorkOrdersForProjectId(id: String): List<TimeClockEmployee.AvailableProject.WorkOrder>

    fun setWorkOrdersForProjectId(id: String?, projectWorkOrders: List<TimeClockEmployee.AvailableProject.WorkOrder>?)

    fun insertEvent(eventData: TimeClockEventData, employee: TimeClockEmployee)

    fun isEventsTableEmpty(): Boolean

    fun getEventsForBatchId(batchId: String): BatchEventDto

    fun deleteEventsForBatchId(batchId: String)

    fun resetSpecificEventBatchId(guid: String)

    fun tagEventsWithBatchId(batchId: String)

    fun updateEmployeeState(employee: TimeClockEmployee, event: TimeClockEvent)

    fun setUpdatingEmployeeData(isUpdatingEmployeeData: Boolean)

    fun updateEventsForUploadedImages(eventIdFileIdPairs: List<Pair<String, String>>)

    fun clearDatabase()

    /**
     * The Single emits the whole list once, or signals an error, when it is subscribed.
     */
    fun getEventImagesWithBatchId(batchId: String): Single<List<MultipartBody.Part>>
}
