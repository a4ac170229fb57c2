/*
 * Holds two in-memory widget lists for the dashboard configuration screen: the widgets on the
 * dashboard, in saved order, and the rest, which are offered for adding. Minus and plus calls move
 * one widget between the lists and re-emit both LiveData values. Nothing is written until save
 * passes the dashboard list to the repository.
 */
package com.zalnevan.fragments.dashboardWidgets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.Widget

class ConfigureDashboardWidgetsViewModel(
    private val repository: ConfigureDashboardWidgetsRepository,
    private val preferences: IPreference
) : ViewModel() {

    val dashboardWidgets = MutableLiveData<MutableList<Widget>>(mutableListOf())
    val moreWidgets = MutableLiveData<MutableList<Widget>>(mutableListOf())

    init {
        val savedWidgets = repository.loadSavedWidgets()
        // In the New Zealand region, individual variance is also left out of the spare list, since
        // the repository already drops it from the saved list there.
        val allWidgetsExceptSaved = Widget.values().filterNot {
            savedWidgets.contains(it) ||
                (preferences.moduleRegion == ModuleRegion.NEW_ZEALAND && it == Widget.IndividualVariance)
        }

        dashboardWidgets.value?.addAll(savedWidgets)
        moreWidgets.value?.addAll(allWidgetsExceptSaved)
    }

    // Re-emits the current lists so observers pick up in-place changes
    private fun notifyChanges() {
        dashboardWidgets.value = dashboardWidgets.value
        moreWidgets.value = moreWidgets.value
    }

    fun onMinusItem(position: Int) {
        val removedItem = dashboardWidgets.value?.get(position)
        if (removedItem != null) {
            dashboardWidgets.value?.remove(removedItem)
            moreWidgets.value?.add(removedItem)
            notifyChanges()
        }
    }

    /**
     * Reorders the list in place without calling notifyChanges, so observers are not re-notified
     * of the move.
     */
    fun onMoveItem(from: Int, to: Int) {
        val movedItem = dashboardWidgets.value?.get(from)
        dashboardWidgets.value?.removeAt(from)
        movedItem?.let { dashboardWidgets.value?.add(to, it) }
    }

    fun onPlusItem(position: Int) {
        val addedItem = moreWidgets.value?.get(position)
        if (addedItem != null) {
            moreWidgets.value?.remove(addedItem)
            dashboardWidgets.value?.add(addedItem)
            notifyChanges()
        }
    }

    fun save() {
        dashboardWidgets.value?.let { repository.saveWidgets(it) }
    }
}
