/*
 * Contract for the drawer's host: it supplies organization and user data plus abstract navigation
 * hooks, and its default methods forward drawer work to drawerDelegate. initializeDrawer must run
 * before the others, since it puts the layout, drawer and NavigationDrawerHandler on the delegate.
 * The later defaults reach the drawer through safe calls, so they do nothing while it is null.
 */
package com.ixtetia.navigationdrawer.interfaces

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.ixtetia.enums.BadgeType
import com.ixtetia.models.Organization
import com.ixtetia.models.Permissions
import com.ixtetia.navigationdrawer.delegates.DrawerDelegate
import com.ixtetia.navigationdrawer.implementation.NavigationDrawer
import com.ixtetia.navigationdrawer.implementation.NavigationDrawerHandler

interface IDrawer {

    val currentOrg: Organization

    val superannuationTitle: String

    val hasSupportEmail: Boolean

    val hasEmployeeId: Boolean

    val hasWorkRestrictions: Boolean

    val hasQualificationsCompliance: Boolean

    val isNewZealandModule: Boolean

    val organizations: List<Organization>

    val drawerDelegate: DrawerDelegate

    val orgName: String

    val roleName: String

    val givenName: String

    fun initializeDrawer(
        drawerLayout: DrawerLayout,
        drawer: NavigationDrawer,
        organizations: List<Organization>,
        toolbar: Toolbar,
        permissions: Permissions
    ) {
        drawerDelegate.setDrawerLayout(drawerLayout)
        drawerDelegate.drawer = drawer
        // The handler gets this host and the toolbar.
        drawerDelegate.drawerHandler = NavigationDrawerHandler(this, toolbar)
        // Runs only after the layout, drawer and handler are set on the delegate.
        updateDrawerForPermissions(permissions)
    }

    fun isDrawerOpen(): Boolean {
        return drawerDelegate.isDrawerOpen()
    }

    fun closeDrawer() {
        drawerDelegate.closeDrawer()
    }

    fun getDrawerIdentifierForFragment(fragment: Fragment): Long

    val displayPictureUri: Uri?

    val displayOrgUri: Uri

    fun uriForOrg(org: Organization): String

    fun handleDrawerItemClicked(identifier: Long)

    fun closeDrawerForIdentifierIfApplicable(identifier: Long)

    /**
     * Sends null to updatePermissions instead of a new Permissions value.
     */
    fun updateDrawerForExistingPermissions() {
        drawerDelegate.updatePermissions(null)
    }

    fun updateDrawerForPermissions(
        permissions: Permissions?
    ) {
        drawerDelegate.updatePermissions(permissions)
    }

    fun updateDrawerForSelectedItem(identifier: Long, fireOnClick: Boolean) {
        // Only calls setItemChecked, and nothing happens while drawer is null.
        drawerDelegate.drawer?.setItemChecked(identifier)
    }

    fun updateDrawerForBadgeCount(badgeType: BadgeType, amount: Int, increment: Boolean) {
        // When increment is true the badge is adjusted by amount, for example by 3; when false it
        // is set to exactly amount.
        if (increment) {
            drawerDelegate.drawer?.adjustBadgeCountForItem(amount, badgeType)
        } else {
            drawerDelegate.drawer?.setBadgeCountForItem(amount, badgeType)
        }
    }

    fun replaceCurrentFragment(tag: String, args: Bundle? = null)

    fun removeExistingFragment(tag: String)

    fun removeAllFragments(withDashboard: Boolean)
}
