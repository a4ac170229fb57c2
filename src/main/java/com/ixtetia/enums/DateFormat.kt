/*
 * Names date and time pattern strings, split into server formats and display formats, plus Custom.
 */
package com.ixtetia.enums

enum class DateFormat(val format: String) {
    ServerDateFormat("yyyy-MM-dd"),
    ServerTimeFormat("HH:mm:ss"),
    ServerDateTimeFormat("yyyy-MM-dd'T'HH:mm:ss"),
    ServerDateTimeWithOffsetFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    DisplayDateFormat("d MMM yyyy"),
    DisplayTimeFormat("h:mm a"),
    Custom("")
}
