/*
 * Drives the shared UI pieces through real views on a LoginActivity host under Robolectric. It
 * covers the filter sheet's per-group selection rules and apply/reset, and SelectionHelper's two
 * forms (a searchable full-screen list, or a popup menu for few items). It also covers the date
 * range service's moves and its custom range, and a RadialMenu item's click. Clicks go through
 * performClick on laid-out views, then the main looper is idled so posted work lands before each
 * assertion.
 */
package com.ixtetia.filter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.R
import com.ixtetia.common.components.RadialMenu
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.filter.groups.FilterGroup
import com.ixtetia.filter.groups.FilterGroupBase
import com.ixtetia.filter.groups.FilterGroupMultiSelect
import com.ixtetia.filter.groups.FilterGroupSingleSelect
import com.ixtetia.filter.models.FilterItemCheck
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.models.TrampolineSchedulerProvider
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.IdentitySelectFragment
import com.ixtetia.selection.SelectionHelper
import com.ixtetia.testing.AppDriver
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.zalnevan.fragments.common.dateRangeSelector.DateRange
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeService
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Calendar

/** The UI foundation's rules for the jobs: the filter, the identity selection, the date range service, click routing. */
@RunWith(RobolectricTestRunner::class)
class UiFoundationTest {

    /**
     * Robolectric's paused main looper holds posted work until idled. Click handlers and list
     * updates only take effect after this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Lays a list out tall enough for all its rows, so they can be clicked. */
    private fun layOut(list: RecyclerView) {
        // An exact 1080×8000 size makes the RecyclerView bind and place every row. With no measure
        // pass it has no rows to click or read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
    }

    private fun click(root: View, text: String) {
        val view = AppDriver.views(root).first { it is android.widget.TextView && it.text.toString() == text }
        var target = view
        // The matched TextView often has no listener of its own. The walk climbs to the nearest
        // ancestor that has one, stopping at the top of the view tree.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    private fun shown(root: View) = AppDriver.texts(root)

    /**
     * Collects the names of selected items in group order, then item order.
     */
    private fun selected(groups: List<FilterGroupBase>) = groups.flatMap { g -> g.filters.filter { it.isSelected }.map { it.filterName } }

    @Test
    fun filterKeepsEachGroupsSelectionRuleAndAppliesOrResetsThem() {
        val draft = FilterItemCheck("Draft", true)
        val types = listOf(FilterItemCheck("Ordinary", true), FilterItemCheck("Overtime", false), FilterItemCheck("Travel", false))
        val service = FilterService()
        // Status allows one choice and defaults to Draft. Type allows at most 2 and defaults to
        // Ordinary. Show is a plain group with no default, so the reset below leaves Breaks off.
        service.setFilters(listOf(
            FilterGroupSingleSelect("Status", listOf(draft, FilterItemCheck("Submitted", false)), draft.copy()),
            FilterGroupMultiSelect("Type", types, 2, listOf(types[0].copy())),
            FilterGroup("Show", listOf(FilterItemCheck("Breaks", true)))
        ))
        val viewModel = FilterViewModel(FilterRepository(service), TrampolineSchedulerProvider())
        val activity = host()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply { addAll(viewModel.viewState.value!!.sections) }
        }
        (activity.findViewById<ViewGroup>(android.R.id.content)).addView(list)
        layOut(list)

        // Trace from Draft, Ordinary and Breaks on: Submitted replaces Draft, the second tap keeps
        // it, Overtime fills Type's limit of 2, Travel is refused, and Breaks toggles off.
        click(list, "Submitted")   // single select: the other item goes off
        click(list, "Submitted")   // tapping the selected one changes nothing
        click(list, "Overtime")    // multi select: a second item fits the limit of 2
        click(list, "Travel")      // a third is refused
        click(list, "Breaks")      // a plain item toggles
        assertEquals(listOf("Submitted", "Ordinary", "Overtime"), selected(service.cachedFilters))

        // The subscription is taken before applying so the single emission is captured.
        val applied = service.applyObservable.test()
        viewModel.onApplyFilters()
        assertEquals(listOf("Submitted", "Ordinary", "Overtime"), selected(applied.values().single()))
        // peek reads the pending event without marking it handled.
        assertEquals(FilterViewModel.Action.Dismiss, viewModel.event.value!!.peek())

        viewModel.onReset()
        assertEquals(listOf("Draft", "Ordinary"), selected(service.cachedFilters))
        assertEquals(FilterViewModel.Action.Reload, viewModel.event.value!!.peek())
    }

    @Test
    fun identitySelectionGroupsSearchesAndReturnsThePickedItem() {
        val activity = host()
        // Nine items is more than 8, which picks the full-screen list. The mix of case and the
        // leading digit test how headers are built.
        val names = listOf("Zeta", "alpha", "Beta", "bravo", "9 Lives", "Delta", "Echo", "Foxtrot", "Golf")
        val items = names.mapIndexed { i, name -> IdentityDto("id-$i", name) }
        var picked: IdentityDto? = null

        // More than 8 items: the full-screen list, sorted by name under letter headers
        SelectionHelper.selectSingleItem("Site", items, activity, null) { picked = it }
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(IdentitySelectFragment.TAG) as IdentitySelectFragment
        val root = dialog.dialog!!.window!!.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv_project_search)
        layOut(list)
        // Items are sorted ignoring case under the upper-case first letter. Names that start with
        // a digit go under "#" at the end.
        assertEquals(listOf("A", "alpha", "B", "Beta", "bravo", "D", "Delta", "E", "Echo", "F", "Foxtrot", "G", "Golf", "Z", "Zeta", "#", "9 Lives"),
            shown(list))

        list.itemAnimator = null // rows filtered out leave at once rather than animating away
        // "BR" matches only bravo, regardless of case, and its B header stays with it.
        root.findViewById<SearchView>(R.id.search_view).setQuery("BR", false)
        layOut(list)
        assertEquals(listOf("B", "bravo"), shown(list))
        click(list, "bravo")
        // bravo is index 3 in names, so its id is id-3. The dialog is gone after the pick.
        assertEquals("id-3", picked!!.id)
        assertNull(activity.supportFragmentManager.findFragmentByTag(IdentitySelectFragment.TAG))

        // Up to 8 items with an anchor: a popup menu whose item maps back to its entry
        val anchor = View(activity).also { activity.findViewById<ViewGroup>(android.R.id.content).addView(it) }
        // take(3) gives Zeta, alpha and Beta. Item 1 is alpha, the second as given, so the menu
        // keeps the caller's order rather than sorting.
        SelectionHelper.selectSingleItem("Site", items.take(3), activity, anchor) { picked = it }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals("alpha", popup.menu.getItem(1).title)
        // The shadow's listener is called directly, because a popup menu item has no view here to
        // click.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        assertEquals("id-1", picked!!.id)
    }

    @Test
    fun dateRangeServiceMovesAndHandsOutTheSelectedRange() {
        val service = DateRangeService()
        val viewModel = DateRangeViewModel(service, TrampolineSchedulerProvider())
        // A new service starts on the current week, from Monday to Sunday.
        val week = viewModel.dateRange.get()!!
        assertEquals(DateRange.Range.Week, week.range)
        assertEquals(Calendar.MONDAY, week.startDate.get(Calendar.DAY_OF_WEEK))
        assertEquals(Calendar.SUNDAY, week.endDate.get(Calendar.DAY_OF_WEEK))

        val emitted = service.dateRangeObservable.test()
        viewModel.setMonth()
        val month = viewModel.dateRange.get()!!
        assertEquals(1, month.startDate.get(Calendar.DAY_OF_MONTH))
        assertEquals(month.startDate.getActualMaximum(Calendar.DAY_OF_MONTH), month.endDate.get(Calendar.DAY_OF_MONTH))
        val thisMonth = month.startDate.get(Calendar.MONTH)
        viewModel.moveForward()
        // % 12 covers December rolling over to January. Start and end stay in the same month after
        // the move.
        assertEquals((thisMonth + 1) % 12, viewModel.dateRange.get()!!.startDate.get(Calendar.MONTH))
        assertEquals(viewModel.dateRange.get()!!.startDate.get(Calendar.MONTH), viewModel.dateRange.get()!!.endDate.get(Calendar.MONTH))
        assertEquals(service.cachedDateRange, viewModel.dateRange.get())
        // setMonth and moveForward are the two changes made since subscribing, and the count is
        // two.
        assertEquals(2, emitted.valueCount())

        // Custom: the picker gets the current dates and the caller's limit; the chosen range cannot move
        service.customLimit = 31
        viewModel.setCustom()
        val ask = viewModel.event.value!!.peek() as DateRangeViewModel.UiEvent.SelectCustomDateRange
        assertEquals(31, ask.limit)
        // The times 15:30 and 9:00 are set on purpose. The start's hour of 0 below shows the
        // chosen range is cut back to the start of the day.
        val start = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 3, 15, 30) }
        val end = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 20, 9, 0) }
        viewModel.onCustomDateRangeSelected(start, end)
        val custom = service.cachedDateRange!!
        assertEquals(DateRange.Range.Custom, custom.range)
        assertFalse(custom.canMove)
        assertEquals(0, custom.startDate.get(Calendar.HOUR_OF_DAY))
        // canMove is false, so moving forward leaves the 3rd and the 20th where they were.
        viewModel.moveForward()
        assertEquals(3, service.cachedDateRange!!.startDate.get(Calendar.DAY_OF_MONTH))
        assertEquals(20, service.cachedDateRange!!.endDate.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun dispatchingClickListenerRoutesARadialMenuClickToItsAction() {
        val activity = host()
        val menu = RadialMenu(activity)
        // A fixed 1080×1080 size gives the circle menu room to lay out its items.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(menu, FrameLayout.LayoutParams(1080, 1080))
        idle()
        var clockedOn = 0
        // The single item's action just counts runs, so the assertion shows exactly one dispatch.
        menu.setMenuItems(listOf(RadialMenu.MenuItem("Clock On", TimeClockEventType.getIcon(TimeClockEventType.ClockOn)) { clockedOn++ }), true)
        menu.showCircleMenu()
        idle()
        menu.findViewById<View>(R.id.item_one).performClick()
        idle()
        assertEquals(1, clockedOn)
        // The circle closes after an item's action runs.
        assertFalse(menu.isCircleMenuShown)
    }
}
