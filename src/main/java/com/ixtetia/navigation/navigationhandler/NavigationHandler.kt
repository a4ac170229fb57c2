/*
 * Contract for the host that swaps screens into view and owns the toolbar. Every go-to route
 * defaults to doing nothing, so an implementer overrides only the destinations it supports, and
 * addFragment is the only member function it must supply. The one concrete behaviour sets the
 * toolbar's navigation icon from the screen's preference, falls back to a menu icon, and clears it
 * in offline mode.
 */
package com.ixtetia.navigation.navigationhandler

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixtetia.R

interface NavigationHandler {
    /**
     * This screen is consulted for its preferred navigation icon; null falls back to the default
     * menu icon.
     */
    val navigationFragment: NavigationFragment?

    val toolbar: Toolbar

    fun addFragment(fragment: Fragment)

    fun goToPayslipsFragment() {}

    fun goToLoginFragment() {}

    fun goToTimesheetsFragment(bundle: Bundle) {}

    fun goToTimesheetDetails(bundle: Bundle) {}

    fun goToSettingsFragment() {}

    fun goToDailyDashboardFragment() {}

    fun goToTimeClockFragment() {}

    fun goToOfflineDashboardFragment() {}

    fun goToAccrualBalancesFragment() {}

    fun goToTeamListingFragment() {}

    fun goToMyInfoFragment() {}

    fun goToBankAccountsFragment() {}

    fun goToEmergencyContactsFragment() {}

    fun goToSuperannuationFragment() {}

    fun goToAnnualStatementsFragment() {}

    fun goToDocumentsFragment(bundle: Bundle) {}

    fun goToCustomFieldEntriesFragment() {}

    fun goToComplianceRecordsFragment(bundle: Bundle) {}

    fun goToDashboardFragment() {}

    fun goToPendingActionsFragment() {}

    fun goToTeamVarianceFragment() {}

    fun goToLeaveCalendarFragment() {}

    fun goToVarianceReportFragment(bundle: Bundle) {}

    fun goToTeamWorkAlertsFragment(bundle: Bundle) {}

    fun goToTeamLeaveFragment(bundle: Bundle) {}

    fun goToLeaveFragment(bundle: Bundle) {}

    fun goToAboutFragment() {}

    fun goToQuickLinksConfigurationFragment() {}

    fun goToDashboardWidgetsConfigurationFragment() {}

    fun goToMyWorkAlertsFragment(bundle: Bundle) {}

    fun goToMyHoursFragment() {}

    fun goToTeamTimesheetsFragment(bundle: Bundle) {}

    fun goToTeamComplianceFragment() {}

    fun goToFilterFragment() {}

    fun goToMyAvailabilityFragment() {}

    fun goToOrgSwitcherFragment() {}

    fun onOnlineClicked() {}

    fun uploadLogsAndRestart() {}

    fun showUnacknowledgedAnnouncements() {}

    fun goToUnavailableDatesFragment() {}

    fun updateNavigationIcon(context: Context, isOfflineModeActivated: Boolean) {
        if (isOfflineModeActivated) {
            toolbar.navigationIcon = null
        } else {
            // The screen's own icon wins; a null screen or a null icon both give the menu
            // drawable.
            val navIcon = navigationFragment?.navigationIcon ?: R.drawable.ic_menu_24_dp
            val icon = ContextCompat.getDrawable(context, navIcon)
            // Drawable does not override equals, so this compares instances, and the assignment is
            // skipped only when the very same object is returned.
            if (toolbar.navigationIcon != icon) {
                toolbar.navigationIcon = icon
            }
        }
    }
}
