/*
 * Base host activity that swaps fragments in and out of a container fragment, sets the action bar
 * title, and exposes navigation, drawer and app bar pieces that subclasses supply by overriding
 * the nullable properties. The fragment methods need fragmentContainer set first, and the
 * remaining open methods do nothing by default.
 */
package com.ixtetia.base.classes

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixtetia.loader.ActivityLoader
import com.ixtetia.loader.Loader
import com.ixtetia.loader.LoaderActivity
import com.ixtetia.navigation.navigationhandler.NavigationHandler
import com.ixtetia.navigationdrawer.delegates.DrawerDelegate
import com.google.android.material.appbar.AppBarLayout

abstract class BaseActivity :
    AppCompatActivity(),
    LoaderActivity {

    open var shouldAppBarExpand = false

    open val isOfflineModeActivated: Boolean = false

    /**
     * Each read builds a new Loader bound to this activity.
     */
    override val loader: ActivityLoader
        get() = Loader(this)

    open val navigationHandler: NavigationHandler? = null

    open val drawerHandler: DrawerDelegate? = null

    open val appBarLayout: AppBarLayout? = null

    open val fragmentContainer: BaseFragment? = null

    fun replaceCurrentFragment(fragment: Fragment, tag: String?) {
        supportFragmentManager.beginTransaction().apply {
            appBarLayout?.setExpanded(false)
            // Collapses the app bar before the swap and uses the container fragment's id as the
            // target, throwing IllegalStateException when no container is set; commit() applies
            // the swap asynchronously.
            replace(fragmentContainer?.id ?: throw IllegalStateException("Fragment Container should not be null"), fragment, tag)
            addToBackStack(fragment.tag)
            commit()
        }
    }

    fun addFragment(fragment: Fragment, tag: String?) {
        // Adds the fragment with no view container (id 0) to the container's child manager and
        // commits synchronously; it does nothing if the container is not added or its state is
        // saved, and throws when no container is set.
        fragmentContainer?.let { fragmentContainer ->
            if (fragmentContainer.isAdded && !fragmentContainer.isStateSaved) {
                fragmentContainer.childFragmentManager.beginTransaction().apply {
                    add(0, fragment, tag)
                    commitNow()
                }
            }
        } ?: throw IllegalStateException("Fragment Container should not be null")
    }

    fun removeExistingFragment(tag: String) {
        // Synchronously pops every entry down to and including the one named tag; nothing is
        // popped if no entry has that name.
        supportFragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    open fun replaceCurrentFragment(tag: String, args: Bundle? = null) {
    }

    open fun removeFragment(fragment: Fragment) {}

    open fun removeAllFragments(withDashboard: Boolean) {}

    open fun updateQuickLinks() {}

    fun setCurrentScreen(
        tag: String,
        title: String? = null
    ) {
        supportActionBar?.title = ""
        // A null title falls back to the tag, so setCurrentScreen("home") shows "home"; the
        // onCurrentScreenSet hook is then called with the tag.
        supportActionBar?.title = title ?: tag
        onCurrentScreenSet(tag)
    }

    open fun onCurrentScreenSet(tag: String) {}

    open fun setRoundedToolbar(shouldRound: Boolean) {}

    open fun showOrgSwitcher() {}

    open fun flattenElevation() {}

    open fun onRetryClicked() {}

    open fun onOfflineClicked() {}

    open fun onOnlineClicked() {}
}
