package com.zalnevan.fragments.dashboardWidgets

import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.Widget

class ConfigureDashboardWidgetsRepository(private val preferences: IPreference) {

    /**
     * Reads the comma-separated id order back into widgets, in stored order. Every non-empty entry
     * must parse as an Int, or toInt throws. Ids matching no known widget are dropped.
     */
    fun loadSavedWidgets(): List<Widget> {
        val widgets = mutableListOf<Widget>()
        val ids = preferences.dashboardWidgetOrder.split(",").filter { it.isNotEmpty() }.map { it.toInt() }
        for (id in ids) {
            if (id == Widget.LeaveHistory.id) {
                widgets.add(Widget.LeaveHistory)
            } else if (id == Widget.WorkSchedule.id) {
                widgets.add(Widget.WorkSchedule)
            } else if (id == Widget.IndividualVariance.id) {
                // Individual variance is not offered in the New Zealand region
                if (preferences.moduleRegion != ModuleRegion.NEW_ZEALAND) {
                    widgets.add(Widget.IndividualVariance)
                }
            }
        }
        return widgets
    }

    fun saveWidgets(widgets: List<Widget>) {
        // A list with ids 2 and 5 is stored as "2,5", which loadSavedWidgets reads back in that
        // order.
        preferences.dashboardWidgetOrder = widgets.map { it.id }.joinToString(",")
    }
}
