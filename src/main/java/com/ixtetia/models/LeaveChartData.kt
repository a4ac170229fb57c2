/*
 * Holds float totals per leave type for one chart day.
 */
package com.ixtetia.models

data class LeaveChartData(var day: Int = 0, var leaveType: MutableMap<String, Float> = mutableMapOf()) {
    fun initialiseForDay(day: Int, leaveTypes: List<LeaveHistory.LeaveTypesItem?>?) {
        this.day = day
        // Null lists, items and names are skipped; other existing keys stay as they are.
        leaveTypes?.forEach { item ->
            item?.name?.let { name -> leaveType[name] = 0F }
        }
    }
}
