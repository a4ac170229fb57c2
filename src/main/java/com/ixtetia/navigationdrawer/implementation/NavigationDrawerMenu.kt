/*
 * Shows the drawer menu as two RecyclerViews, one for the main items and one for a single footer
 * item, each driven by a Groupie adapter with one `Section`. `setMenuItems` stores the list and
 * rebuilds both sections, and the badge and checked-state methods then look items up in that
 * stored list. They change the items in place and notify Groupie to redraw. Group items become
 * collapsible rows whose children are searched by `setItemChecked` but not by the badge lookups.
 */
package com.ixtetia.navigationdrawer.implementation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixtetia.enums.BadgeType
import com.ixtetia.navigationdrawer.R
import com.ixtetia.navigationdrawer.delegates.DrawerItemFactory.Companion.DrawerItemIdentifier
import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IMenuItem
import com.ixtetia.navigationdrawer.interfaces.IMenuItemGroup
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class NavigationDrawerMenu : View {

    /**
     * Sized to fill its parent.
     */
    val view = inflate(context, R.layout.navigation_drawer_menu, null).apply {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    /**
     * The list from the latest `setMenuItems` call; every lookup in this class searches it, and it
     * starts empty.
     */
    private var cachedItems: List<IBaseItem> = listOf()

    private val section = Section()
    /**
     * The adapter holds only `section`, so updating the section is enough to refresh the main
     * list.
     */
    private val groupieAdapter =
            GroupAdapter<GroupieViewHolder>().apply {
                add(section)
            }
    private val recyclerView: RecyclerView

    //Footer
    private val footerSection = Section()
    /**
     * Kept apart from the main list so the footer can be shown in its own RecyclerView.
     */
    private val footerAdapter =
            GroupAdapter<GroupieViewHolder>().apply {
                add(footerSection)
            }
    private val footerRecyclerView: RecyclerView

    constructor(context: Context) : super(context) {
        recyclerView = view.findViewById(R.id.navigation_drawer_menu_recycler_view)
        footerRecyclerView = view.findViewById(R.id.navigation_drawer_menu_footer_recycler_view)

        recyclerView.adapter = groupieAdapter
        footerRecyclerView.adapter = footerAdapter
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        recyclerView = view.findViewById(R.id.navigation_drawer_menu_recycler_view)
        footerRecyclerView = view.findViewById(R.id.navigation_drawer_menu_footer_recycler_view)

        recyclerView.adapter = groupieAdapter
        footerRecyclerView.adapter = footerAdapter
    }

    constructor(context: Context, attrs: AttributeSet, defStyleArr: Int) : super(
            context,
            attrs,
            defStyleArr
    ) {
        recyclerView = view.findViewById(R.id.navigation_drawer_menu_recycler_view)
        footerRecyclerView = view.findViewById(R.id.navigation_drawer_menu_footer_recycler_view)

        recyclerView.adapter = groupieAdapter
        footerRecyclerView.adapter = footerAdapter
    }

    /**
     * Flattens only one level: the top-level items, including the groups themselves, followed by
     * each group's direct children. For [A, G(B, C)] it returns [A, G, B, C]; children of a group
     * nested inside G are not included.
     */
    private fun getAllItems(): List<IBaseItem> {
        val allItems = cachedItems.toMutableList()

        val groups = cachedItems.filterIsInstance<IMenuItemGroup>()
        groups.forEach { group -> allItems.addAll(group.items) }

        return allItems
    }

    /**
     * Searches only the top-level items, so a matching item inside a group is not found; returns
     * null when no item has the id or the match is not a `MenuItem`.
     */
    private fun getItemForBadgeType(badgeType: BadgeType): MenuItem? {
        return when (badgeType) {
            BadgeType.Announcement -> {
                cachedItems.firstOrNull { it.getId() == DrawerItemIdentifier.announcements } as? MenuItem
            }
            BadgeType.PendingActions -> {
                cachedItems.firstOrNull { it.getId() == DrawerItemIdentifier.pendingActions } as? MenuItem
            }
        }
    }

    /**
     * Only the first item marked as footer is shown; any further footer items appear in neither
     * list. With no footer item the footer section is emptied.
     */
    private fun setFooter() {
        val footer = cachedItems.firstOrNull { it.isFooter }
        footer?.let {
            footerSection.update(listOf(footer))
        } ?: footerSection.clear()
    }

    /**
     * Each group becomes a collapsed `ExpandableGroup` with the group item as its header row and
     * its children beneath.
     */
    private fun setItems() {
        val items = cachedItems.filterNot { it.isFooter }
                .map { item ->
                    if (item.isGroup) {
                        ExpandableGroup(item, false).apply {
                            addAll((item as IMenuItemGroup).items)
                        }
                    } else {
                        item
                    }
                }
        section.update(items)
    }

    /**
     * A null count clears the badge; otherwise the count is added to the stored one, e.g. stored 3
     * and argument 2 give 5, and a stored null just takes the argument.
     */
    fun adjustBadgeCountForItem(badgeCount: Int?, badgeType: BadgeType) {
        val menuItem = getItemForBadgeType(badgeType)
        menuItem?.let {
            val badgeCountCached = menuItem.badgeCount
            when {
                badgeCount == null -> menuItem.badgeCount = null
                badgeCountCached == null -> menuItem.badgeCount = badgeCount
                else -> menuItem.badgeCount =
                        badgeCount + badgeCountCached
            }
            it.notifyChanged()
        }
    }

    /**
     * Overwrites the badge count; null removes it.
     */
    fun setBadgeCountForItem(badgeCount: Int?, badgeType: BadgeType) {
        val menuItem = getItemForBadgeType(badgeType)
        menuItem?.let {
            menuItem.badgeCount = badgeCount
            it.notifyChanged()
        }
    }

    /**
     * `id` is a color resource id, which is resolved and used to tint the container's background
     * drawable.
     */
    fun setColor(id: Int) {
        val backgroundDrawable = view.findViewById<View>(R.id.navigation_drawer_menu_container)
                .background

        DrawableCompat.setTint(
                backgroundDrawable,
                ContextCompat.getColor(view.context, id)
        )
    }

    /**
     * First unchecks every menu item, including group children, then checks the item whose id
     * matches.
     */
    fun setItemChecked(id: Long) {
        getAllItems().filterIsInstance<IMenuItem>().forEach {
            it.drawerItemChecked = false
        }

        val selectedItem = getAllItems().filterIsInstance<IMenuItem>()
                .firstOrNull { it.drawerItemId == id }
        selectedItem?.let {
            selectedItem.drawerItemChecked = true
            val parentId = selectedItem.parentId
            // Also checks the item whose id equals the selected item's `parentId`, so the group
            // header is highlighted too; only that single parent is marked, not its own parent.
            if (parentId != null) {
                val parent = getAllItems().filterIsInstance<IMenuItem>()
                        .firstOrNull { it.drawerItemId == parentId.toLong() }
                parent?.drawerItemChecked = true
            }
        }
        // Redraws the main section only; the footer section is not notified here.
        section.notifyChanged()
    }

    fun setMenuItems(items: List<IBaseItem>) {
        // Stores its own copy, then rebuilds the main items before the footer.
        this.cachedItems = items.toList()
        setItems()
        setFooter()
    }
}
