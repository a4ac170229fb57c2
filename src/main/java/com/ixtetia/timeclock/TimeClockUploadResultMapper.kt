/*
 * Turns a file upload result into the next request, shaped as a flatMap step: on success it stores
 * the returned file id on the event and saves the event for the employee. An error is passed
 * through unchanged, wrapped in a Single.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEventData
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import io.reactivex.Single
import io.reactivex.SingleSource
import okhttp3.ResponseBody

internal class TimeClockUploadResultMapper(private val eventData: TimeClockEventData, private val repository: TimeClockRepository, private val employee: TimeClockEmployee): (NetworkStateHandler<String?>) -> SingleSource<out NetworkStateHandler<ResponseBody>> {

    override fun invoke(result: NetworkStateHandler<String?>) = when (result) {
        is NetworkStateHandler.Success -> {
            val fileId = result.data
            // The file id is written onto the shared event object before the save, and it may be
            // null.
            eventData.event.fileId = fileId

            // requireNotNull throws IllegalArgumentException if the employee lacks an organization
            // or employee id.
            val call = repository.webService.putTimeClockEvent(eventData.event, requireNotNull(employee.organizationId), requireNotNull(employee.employeeId))
            call.parseResultFor(NetworkRequestAction.SAVE, "timeclock event")
        }
        is NetworkStateHandler.Error -> Single.just(result)
    }
}
