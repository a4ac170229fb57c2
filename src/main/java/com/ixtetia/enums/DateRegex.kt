/*
 * Regexes matching the digit layout of server date, time and date-time strings, with no range
 * checks.
 */
package com.ixtetia.enums

enum class DateRegex(val regex: Regex) {
    ServerDateRegex(Regex("\\d\\d\\d\\d-\\d\\d-\\d\\d")),
    ServerTimeRegex(Regex("\\d\\d:\\d\\d:\\d\\d")),
    ServerDateTimeRegex(Regex("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"))
}
