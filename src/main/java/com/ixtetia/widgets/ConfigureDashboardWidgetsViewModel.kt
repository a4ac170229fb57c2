/*
 * Holds two mutable widget lists, one for the widgets shown on the dashboard and one for those
 * still available, and moves widgets between them as the user adds, removes or reorders them. Both
 * lists are filled once from the repository's saved order, and the second list gets every Widget
 * value not already saved. save writes only the dashboard list back.
 */
package com.ixtetia.widgets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.enums.Widget
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfigureDashboardWidgetsViewModel @Inject constructor(private val repository: ConfigureDashboardWidgetsRepository) : ViewModel() {

    val dashboardWidgets = MutableLiveData<MutableList<Widget>>(mutableListOf())
    val moreWidgets = MutableLiveData<MutableList<Widget>>(mutableListOf())

    init {
        val saved = repository.loadSavedWidgets()
        // Unsaved widgets keep their declaration order from Widget.values().
        val more = Widget.values().filterNot {
          saved.contains(it)
        }
        dashboardWidgets.value?.addAll(saved)
        moreWidgets.value?.addAll(more)
    }

    // Re-publishes the same lists so observers are notified
    private fun notifyChanges() {
        dashboardWidgets.value = dashboardWidgets.value
        moreWidgets.value = moreWidgets.value
    }

    fun onMinusItem(position: Int) {
        dashboardWidgets.value?.get(position)?.let {
            dashboardWidgets.value?.remove(it)
            moreWidgets.value?.add(it)
            notifyChanges()
        }
    }

    /**
     * Unlike the plus and minus handlers, this changes the list without re-publishing it, so
     * observers get no update.
     */
    fun onMoveItem(from: Int, to: Int) {
        val item = dashboardWidgets.value?.get(from)
        dashboardWidgets.value?.removeAt(from)
        if (item != null) {
            dashboardWidgets.value?.add(to, item)
        }
    }

    fun onPlusItem(position: Int) {
        moreWidgets.value?.get(position)?.let {
            moreWidgets.value?.remove(it)
            dashboardWidgets.value?.add(it)
            notifyChanges()
        }
    }

    fun save() {
        dashboardWidgets.value?.let { repository.saveWidgets(it) }
    }
}
