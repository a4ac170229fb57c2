/*
 * Holds start and end times as separate hour and minute fields, any of which may be null.
 */
package com.ixtetia.models

data class TimeRange(
    val startHourOfDay: Int?,
    val startMinute: Int?,
    val endHourOfDay: Int?,
    val endMinute: Int?
)
