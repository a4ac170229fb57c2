/*
 * Persists the dashboard widget order as a comma-separated string of widget ids in preferences,
 * and turns that string back into Widget values in the stored order.
 */
package com.ixtetia.widgets

import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.Widget
import javax.inject.Inject

class ConfigureDashboardWidgetsRepository @Inject constructor(private val preferences: IPreference) {

    fun loadSavedWidgets(): List<Widget> {
        val savedWidgets = mutableListOf<Widget>()
        // Each token is parsed as an Int. Ids that match none of the three checked widgets are
        // dropped, and a repeated id is added again.
        preferences.dashboardWidgetOrder.split(",").map { it.toInt() }.forEach {
            if (it == Widget.LeaveHistory.id) {
                savedWidgets.add(Widget.LeaveHistory)
            } else if (it == Widget.WorkSchedule.id) {
                savedWidgets.add(Widget.WorkSchedule)
            } else if (it == Widget.IndividualVariance.id) {
                savedWidgets.add(Widget.IndividualVariance)
            }
        }
        return savedWidgets
    }

    fun saveWidgets(widgets: List<Widget>) {
        preferences.dashboardWidgetOrder = widgets.map {
            it.id
        }.joinToString(",")
    }

}
