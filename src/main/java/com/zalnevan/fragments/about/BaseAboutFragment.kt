/*
 * Supplies navigation behaviour shared by About-style fragments built on MaterialAboutFragment: a
 * back chevron icon, overrides of drawer, back and navigation-icon handling, and a navigation
 * handler set through setNavigationHandler. A back press and a tap on the navigation icon both pop
 * the fragment back stack, and each resume refreshes the icon for offline mode.
 */
package com.zalnevan.fragments.about

import android.content.Context
import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.enums.DrawerState
import com.ixtetia.navigation.navigationhandler.NavigationFragment
import com.ixtetia.navigation.navigationhandler.NavigationHandler
import com.zalnevan.fragments.R
import com.danielstone.materialaboutlibrary.MaterialAboutFragment

abstract class BaseAboutFragment : MaterialAboutFragment(), NavigationFragment {

    override val navigationIcon: Int? = R.drawable.ic_chevron_left_24_dp_white

    override var shouldOverrideDrawerState: Boolean = true

    override var shouldOverrideOnBackPressed: Boolean = true

    override var shouldOverrideNavigationPressed: Boolean = true

    private var _navigationHandler: NavigationHandler? = null

    override val navigationHandler: NavigationHandler?
        get() = _navigationHandler

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Routes back presses through the same path as the navigation icon so both behave alike.
     */
    override fun onBackPressed() {
        onNavigationIconPressed()
    }

    override fun onDrawerState(drawerState: DrawerState) {
        super<NavigationFragment>.onDrawerState(drawerState)
    }

    override fun onNavigationIconPressed() {
        // Popping the back stack after state is saved would throw IllegalStateException, so the
        // press is ignored then.
        if(isStateSaved) return

        parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // Offline mode counts as off when the host isn't a BaseActivity, because null == true is
        // false.
        updateNavigationIcon(requireContext(), baseActivity?.isOfflineModeActivated == true)
    }

    internal fun setNavigationHandler(navigationHandler: NavigationHandler?) {
        _navigationHandler = navigationHandler
    }

    override fun updateNavigationIcon(context: Context, isOfflineMode: Boolean) {
        super<NavigationFragment>.updateNavigationIcon(context, isOfflineMode)
    }
}
