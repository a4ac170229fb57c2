/*
 * Contract for a screen that reacts to navigation-icon, drawer-state and back presses; each hook
 * defaults to doing nothing.
 */
package com.ixtetia.navigation.navigationhandler

import android.content.Context
import com.ixtetia.enums.DrawerState

interface NavigationFragment {
    var shouldOverrideNavigationPressed: Boolean
    var shouldOverrideDrawerState: Boolean
    var shouldOverrideOnBackPressed: Boolean

    val navigationIcon: Int?

    val navigationHandler: NavigationHandler?

    fun onNavigationIconPressed() {}

    fun onDrawerState(drawerState: DrawerState) {}

    fun onBackPressed() {}

    /**
     * Delegates to the handler; with no handler attached, the call does nothing.
     */
    fun updateNavigationIcon(context: Context, isOfflineModeActivated: Boolean) {
        navigationHandler?.updateNavigationIcon(context, isOfflineModeActivated)
    }
}
