/*
 * Lets the user arrange dashboard widgets in two lists: widgets on the dashboard and more widgets
 * that can be added. The view model publishes both lists as LiveData, and each update is rebuilt
 * into WidgetItem rows and pushed into one of two Groupie sections, each shown in its own
 * RecyclerView. Plus and minus clicks find the row's index in its section and pass it to the view
 * model. Drags, allowed only in the dashboard list, reorder the local list, tell the view model
 * and refresh the section. itemTouchHelper is captured by every row built, so it must be assigned
 * before the first update.
 */
package com.ixtetia.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.enums.Widget
import com.ixtetia.itemtouchhelper.ItemTouchHelperAdapter
import com.ixtetia.itemtouchhelper.ItemTouchHelperCallback
import com.ixtetia.widgets.databinding.FragmentConfigureDashboardWidgetsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfigureDashboardWidgetsFragment : Hilt_ConfigureDashboardWidgetsFragment() {

    private lateinit var binding: FragmentConfigureDashboardWidgetsBinding
    private lateinit var itemTouchHelper: ItemTouchHelper

    internal val dashboardWidgetsSection = Section()
    private val moreWidgetsSection = Section()

    /**
     * Mirrors the rows in dashboardWidgetsSection, so drag indices refer to both the same way.
     */
    internal var dashboardWidgets = mutableListOf<WidgetItem>()
    private var moreWidgets = mutableListOf<WidgetItem>()

    override val navigationIcon: Int? = R.drawable.ic_chevron_left_24_dp_white

    private val touchCallback by lazy {
        object : ItemTouchHelperAdapter {
            override fun onItemSelected(position: Int) {}

            override fun onMoveItem(from: Int, to: Int) {
                // Reorders by removing and then reinserting. For example, moving from 0 to 2 turns
                // [A, B, C] into [B, C, A]. The view model gets the same indices, and the section
                // is refreshed from the reordered list.
                var item = dashboardWidgets[from]
                dashboardWidgets.removeAt(from)
                dashboardWidgets.add(to, item)
                viewModel.onMoveItem(from, to)
                dashboardWidgetsSection.update(dashboardWidgets)
            }

            override fun onRemoveItem(position: Int) {}

            override fun onClear() {}
        }
    }

    companion object {
        val TAG: String = "ConfigureDashboardWidgetsFragment"

        fun newInstance() = ConfigureDashboardWidgetsFragment()
    }

    internal val viewModel by viewModels<ConfigureDashboardWidgetsViewModel>()

    private fun onMinusClicked(item: WidgetItem) {
        synchronized(this) {
            // getPosition gives -1 for a row no longer in the section, so stale clicks are
            // ignored. Otherwise the index in the section is the index the view model receives.
            val pos = dashboardWidgetsSection.getPosition(item)
            if (pos != -1) {
                viewModel.onMinusItem(pos)
            }
        }
    }

    private fun onPlusClicked(item: WidgetItem) {
        synchronized(this) {
            val pos = moreWidgetsSection.getPosition(item)
            if (pos != -1) {
                viewModel.onPlusItem(pos)
            }
        }
    }

    internal fun updateDashboardWidgets(dashboardWidgets: List<Widget>) {
        // The first and third WidgetItemModel flags are true only when two or more widgets are on
        // the dashboard. With a single widget both are false.
        val multipleWidgetsAvailable = dashboardWidgets.size > 1
        // With no context the list is not rebuilt, and the section is refreshed with the previous
        // rows.
        context?.let { context ->
            this.dashboardWidgets = dashboardWidgets.map {
                var drawable = it.drawable
                val name = "${it.title} Widget"
                val minusDrawable = ContextCompat.getDrawable(context, R.drawable.circle_minus_red_24dp)
                WidgetItem(WidgetItemModel(multipleWidgetsAvailable, false, multipleWidgetsAvailable, minusDrawable, drawable, name), this::onMinusClicked, this::onPlusClicked, itemTouchHelper)
            }.toMutableList()
        }
        dashboardWidgetsSection.update(this.dashboardWidgets)
    }

    internal fun updateMoreWidgets(moreWidgets: List<Widget>) {
        context?.let { context ->
            this.moreWidgets = moreWidgets.map {
                var drawable = it.drawable
                val name = "${it.title} Widget"
                val plusDrawable = ContextCompat.getDrawable(context, R.drawable.circle_plus_light_green_24dp)
                // Rows in this list get the plus icon and the flag pattern false, true, false, the
                // reverse of multi-widget dashboard rows.
                WidgetItem(WidgetItemModel(false, true, false, plusDrawable, drawable, name), this::onMinusClicked, this::onPlusClicked, itemTouchHelper)
            }.toMutableList()
        }
        moreWidgetsSection.update(this.moreWidgets)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldOverrideNavigationPressed = true

        // Registering against the view lifecycle drops the observers when the view is destroyed
        // and registers them again for each new view.
        viewLifecycleOwnerLiveData.observe(this) {
            viewModel.dashboardWidgets.observe(it, this::updateDashboardWidgets)
            viewModel.moreWidgets.observe(it, this::updateMoreWidgets)
        }
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfigureDashboardWidgetsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNavigationIconPressed() {
        // popBackStack after the state is saved would throw IllegalStateException, so the press is
        // ignored then.
        if (!isStateSaved) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Saves before navigating, then still returns the superclass result.
            viewModel.save()
            navigationHandler?.goToSettingsFragment()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Dashboard Widgets")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewDashboardWidgets.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewDashboardWidgets.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(dashboardWidgetsSection)
        }

        binding.recyclerViewMoreWidgets.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewMoreWidgets.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(moreWidgetsSection)
        }

        // The drag helper is attached only to the dashboard list, so rows in the more list cannot
        // be dragged.
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(touchCallback))
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewDashboardWidgets)
    }
}
