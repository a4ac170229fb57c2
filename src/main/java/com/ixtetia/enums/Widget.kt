/*
 * Defines three widgets, each with a numeric id, a display title and a drawable resource.
 */
package com.ixtetia.enums

enum class Widget(val id: Int, val title: String, val drawable: Int) {
    LeaveHistory(1, "Leave History", R.drawable.ic_calendar_check_black_24dp),
    WorkSchedule(2, "Work Schedule", R.drawable.md_chart_bar_black_24dp),
    IndividualVariance(3, "My Hours", R.drawable.ic_chart_area_spline_24dp)
}
