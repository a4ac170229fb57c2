/*
 * Connects a drawer host to a toolbar. On creation it fills the drawer's header and its
 * permission-based menu, wires the header switch and makes the toolbar's navigation button toggle
 * the drawer. Drawer updates go through drawerDelegate, whose drawer is optional, so they are
 * skipped while it is null. updatePermissions later rebuilds the normal menu and header, while
 * showOrganizations swaps the menu for an organization list.
 */
package com.ixtetia.navigationdrawer.implementation

import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar

import com.ixtetia.models.Permissions
import com.ixtetia.navigationdrawer.R
import com.ixtetia.navigationdrawer.delegates.DrawerItemFactory
import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IDrawer
import com.ixtetia.navigationdrawer.interfaces.IHeaderItem

class NavigationDrawerHandler(
    private val drawer: IDrawer,
    private val toolbar: Toolbar
) {
    /**
     * A getter, so each use reads the drawer's current delegate rather than one captured at
     * construction.
     */
    private val drawerDelegate get() = drawer.drawerDelegate
    var permissions = Permissions()

    /**
     * Runs with the default Permissions from the field above, so the first menu reflects those
     * until updatePermissions is called.
     */
    init {
        drawerDelegate.drawer?.setHeaderItem(createHeaderItem())
        drawerDelegate.drawer?.setMenuItems(createDrawerItemsForPermissions())
        setHeaderSwitchClickListener()

        setCallbacksForToolbar()
    }

    private fun setCallbacksForToolbar() {
        toolbar.setNavigationOnClickListener {
            // Allow event listener to consume the event
            if (drawerDelegate.consumeNavigationClick().not()) {
                // Navigate using our standard method
                if (drawerDelegate.isDrawerOpen()) {
                    drawerDelegate.closeDrawer()
                } else {
                    drawerDelegate.openDrawer()
                }
            }
        }
    }

    private fun createHeaderItem(): IHeaderItem {
        val name = drawer.givenName
        val role = drawer.roleName
        val displayPictureUri = drawer.displayPictureUri
        val organizationName = drawer.orgName
        val displayOrgUri = drawer.displayOrgUri
        val checked = false

        return  IHeaderItem(
            profilePictureUri = displayPictureUri,
            profileName = name,
            profileRole = role,
            profileChecked = checked,
            organizationPictureUri = displayOrgUri,
            organizationName = organizationName
        )
    }

    /**
     * Items appear in the order they are added, with logout last; entries the factory returns as
     * null are dropped.
     */
    private fun createDrawerItemsForPermissions(): List<IBaseItem> {
        val itemFactory = DrawerItemFactory(permissions, drawer, drawerDelegate)

        val items = mutableListOf<IBaseItem?>()
        items.apply {
            add(itemFactory.dashboard)
            add(itemFactory.timeClock)
            add(itemFactory.dailyDigest)
            add(itemFactory.announcements)
            add(itemFactory.pendingActions)
            add(itemFactory.myTeams)
            add(itemFactory.myDetails)
            add(itemFactory.timesheets)
            add(itemFactory.leave)
            add(itemFactory.myHours)
            add(itemFactory.myWorkAlerts)
            add(itemFactory.contactSupport)
            add(itemFactory.settings)

            add(itemFactory.logout)
        }
        return items.filterNotNull()
    }

    /**
     * Builds the organization view: the factory's organization entries followed by logout.
     */
    private fun createDrawerItemsForOrganizations(): List<IBaseItem> {
        val itemFactory = DrawerItemFactory(permissions, drawer, drawerDelegate)

        val items = mutableListOf<IBaseItem>()
        items.apply {
            addAll(itemFactory.organizationItems())
            add(itemFactory.logout)
        }

        return items.toList()
    }

    private fun updateDrawerBackground(@ColorRes background: Int) {
        drawerDelegate.drawer?.setMenuBackground(background)
    }

    fun updatePermissions(newPermissions: Permissions?) {
        // A null argument keeps the current permissions but still resets the background and
        // rebuilds the menu and header.
        newPermissions?.let {
            permissions = it
        }
        updateDrawerBackground(R.color.navigation_drawer_gray_1)
        drawerDelegate.drawer?.setMenuItems(createDrawerItemsForPermissions())
        drawerDelegate.drawer?.setHeaderItem(createHeaderItem())
    }

    fun showOrganizations() {
        updateDrawerBackground(R.color.navigation_drawer_black)
        // Only the menu changes; the header keeps whatever was last set.
        drawerDelegate.drawer?.setMenuItems(createDrawerItemsForOrganizations())
    }

    fun updateToolbarVisibility(show: Boolean) {
        // Changes the navigation drawable's visibility and passes show as the restart flag too,
        // rather than hiding the button view itself.
        toolbar.navigationIcon?.setVisible(show, show)
    }

    private fun setHeaderSwitchClickListener() {
        drawerDelegate.drawer?.setOnHeaderSwitchClickListener {
            drawerDelegate.onHeaderSwitchClicked(it)
        }
    }

    interface NavigationHandler {
        fun consumeNavigationClick(): Boolean
    }
}
