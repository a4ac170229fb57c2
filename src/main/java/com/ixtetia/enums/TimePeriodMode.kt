/*
 * Selects between a duration and start/end times for expressing a time period.
 */
package com.ixtetia.enums

enum class TimePeriodMode {
    Duration,
    StartEndTimes
}
