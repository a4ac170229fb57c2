package com.ixtetia.models.dtos

import com.ixtetia.models.TimeClockEvent
import com.squareup.moshi.JsonClass

/**
 * A time clock event batch id together with its list of events.
 * @param timeClockEventBatchId ID of a time clock event batch.
 * @param events List of time clock events.
 */

@JsonClass(
    generateAdapter = true
)
/**
 * Both fields are nullable with no defaults, so absent keys give null.
 */
data class BatchEventDto(
    val timeClockEventBatchId: String?,
    val events: List<TimeClockEvent>?
)
