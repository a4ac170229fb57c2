/*
 * Bridges a DrawerLayout and a navigation drawer view to a listener. Layout events become
 * DrawerState values, item, organisation and logout clicks are passed on, and permission and
 * toolbar changes go to drawerHandler. drawerHandler must be assigned before any method that uses
 * it, and open, close and isDrawerOpen act only once both drawer and layout are set.
 */
package com.ixtetia.navigationdrawer.delegates

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.ixtetia.enums.DrawerState
import com.ixtetia.models.Permissions
import com.ixtetia.navigationdrawer.implementation.NavigationDrawer
import com.ixtetia.navigationdrawer.implementation.NavigationDrawerHandler

class DrawerDelegate(private val listener: OnDrawerChanged) :
    NavigationDrawerHandler.NavigationHandler {
    /**
     * This must be set before updatePermissions, onHeaderSwitchClicked or
     * updateToolbarIconVisibility is called, or lateinit access throws.
     */
    lateinit var drawerHandler: NavigationDrawerHandler
    private var drawerLayout: DrawerLayout? = null

    var drawer: NavigationDrawer? = null

    interface OnDrawerChanged {
        fun onDrawerItemClicked(identifier: Long)
        fun onDrawerStateChangedTo(state: DrawerState)
        fun onDrawerLogoutClicked()
        fun onOrganisationChangedTo(id: String)
        fun consumeNavigationClick(): Boolean
    }

    fun setDrawerLayout(layout: DrawerLayout) {
        // Detaching from the previous layout first stops it from sending events after a swap, and
        // it prevents a second registration when the same layout is passed again.
        drawerLayout?.removeDrawerListener(drawerListener)

        drawerLayout = layout
        drawerLayout?.addDrawerListener(drawerListener)
    }

    private val drawerListener = object : DrawerLayout.DrawerListener {
        // Every raw state code, whether idle, dragging or settling, is reported as the same
        // CHANGED value.
        override fun onDrawerStateChanged(newState: Int) {
            listener.onDrawerStateChangedTo(DrawerState.CHANGED)
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            listener.onDrawerStateChangedTo(DrawerState.SLIDE)
        }

        override fun onDrawerClosed(drawerView: View) {
            listener.onDrawerStateChangedTo(DrawerState.CLOSED)
        }

        override fun onDrawerOpened(drawerView: View) {
            listener.onDrawerStateChangedTo(DrawerState.OPENED)
        }
    }

    fun openDrawer() {
        drawer?.let { drawerLayout?.openDrawer(it) }
    }

    fun closeDrawer() {
        drawer?.let { drawerLayout?.closeDrawer(it) }
    }

    fun updatePermissions(permissions: Permissions?) {
        drawerHandler.updatePermissions(permissions)
    }

    /**
     * This is false when either the drawer view or the layout is missing.
     */
    fun isDrawerOpen(): Boolean =
        (drawer?.let { drawerLayout?.isDrawerOpen(it) } == true)

    fun onDrawerItemClicked(identifier: Long) {
        // The item is marked checked before the listener reacts; a null drawer skips the mark but
        // still notifies the listener.
        drawer?.setItemChecked(identifier)
        listener.onDrawerItemClicked(identifier)
    }

    override fun consumeNavigationClick(): Boolean {
        return listener.consumeNavigationClick()
    }

    fun onOrganizationChanged(orgId: String) {
        listener.onOrganisationChangedTo(orgId)
    }

    fun onHeaderSwitchClicked(checked: Boolean) {
        // Checked shows the organisation list; unchecked passes null permissions to drawerHandler.
        if (checked) drawerHandler.showOrganizations() else updatePermissions(null)
    }

    fun onLogoutClicked() {
        listener.onDrawerLogoutClicked()
    }

    fun updateToolbarIconVisibility(show: Boolean) {
        drawerHandler.updateToolbarVisibility(show)
    }
}
