/*
 * Supplies default implementations for the navigation drawer contract from the data cache and
 * stored preferences. Getters feed the drawer header and item visibility, and they recompute from
 * the data manager on every access. Two mappings run in opposite directions.
 * handleDrawerItemClicked turns an item id into a fragment swap, and some swaps carry an arguments
 * bundle. getDrawerIdentifierForFragment reads those same argument keys back through the private
 * Fragment extensions at the end to pick the highlighted item. The keys written in the click
 * handlers and read in the extensions must therefore stay identical.
 */
package com.zalnevan.fragments.navigationdrawer

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.ViewType
import com.ixtetia.models.Organization
import com.ixtetia.navigationdrawer.delegates.DrawerItemFactory.Companion.DrawerItemIdentifier
import com.ixtetia.navigationdrawer.interfaces.IDrawer
import com.ixtetia.resultlauncher.ResultLauncher
import com.ixtetia.settings.SettingsFragment
import com.ixtetia.timeclock.TimeClockFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.accrualbalances.AccrualBalancesFragment
import com.zalnevan.fragments.announcements.AnnouncementsFragment
import com.zalnevan.fragments.annualstatements.AnnualStatementsFragment
import com.zalnevan.fragments.availability.AvailabilityFragment
import com.zalnevan.fragments.availability.UnavailableDatesFragment
import com.zalnevan.fragments.bankaccount.BankAccountFragment
import com.zalnevan.fragments.compliance.ComplianceFragment
import com.zalnevan.fragments.dailydashboard.DailyDashboardFragment
import com.zalnevan.fragments.dailydigest.DailyDigestFragment
import com.zalnevan.fragments.dashboard.DashboardFragment
import com.zalnevan.fragments.documents.DocumentsFragment
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoFragment
import com.zalnevan.fragments.leave.LeaveFragment
import com.zalnevan.fragments.leavecalendar.LeaveCalendarFragment
import com.zalnevan.fragments.payslips.PayslipsFragment
import com.zalnevan.fragments.pendingactions.ApprovalsFragment
import com.zalnevan.fragments.superannuation.SuperannuationFragment
import com.zalnevan.fragments.teamlisting.TeamListingFragment
import com.zalnevan.fragments.timesheets.TimesheetsFragment
import com.zalnevan.fragments.variance.TeamVarianceFragment
import com.zalnevan.fragments.variance.VarianceReportFragment
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsFragment
import com.google.android.material.appbar.AppBarLayout

/**
 * Implementers provide activity, dataManager and preferences, and every default member below reads
 * through them. Nothing here stores state of its own.
 */
interface IDrawerImpl : IDrawer {

    val activity: AppCompatActivity
    val dataManager: DataManager
    val preferences: IPreference

    override val isNewZealandModule: Boolean
        get() = preferences.moduleRegion == ModuleRegion.NEW_ZEALAND

    /**
     * Both a null email and a blank one give false, because takeIf turns a blank string into null
     * before the null check.
     */
    override val hasSupportEmail: Boolean
        get() = dataManager.currentOrg.employeeSupportEmail?.takeIf { it.isNeitherNullNorBlank } != null

    /**
     * Only the empty string counts as missing. An id made only of spaces still reports true.
     */
    override val hasEmployeeId: Boolean
        get() = dataManager.employeeId.isNotEmpty()

    /**
     * The live value is null until licensing settings arrive, and comparing with true maps that
     * null to false. The same holds for the qualifications flag below.
     */
    override val hasWorkRestrictions: Boolean
        get() = dataManager.liveLicensingSettings.value?.workRestrictions == true

    override val hasQualificationsCompliance: Boolean
        get() = dataManager.liveLicensingSettings.value?.qualificationsCompliance == true

    override val currentOrg: Organization
        get() = dataManager.currentOrg

    override val organizations: List<Organization>
        get() = dataManager.organizations

    /**
     * orEmpty turns a null name into an empty string, so the drawer never gets null. roleName and
     * givenName follow the same rule.
     */
    override val orgName: String
        get() = dataManager.currentOrg.organizationName.orEmpty()

    override val roleName: String
        get() = dataManager.currentOrg.employeePrimaryRoleName.orEmpty()

    override val givenName: String
        get() = dataManager.user.givenName.orEmpty()

    /**
     * The image path is appended straight onto urlBase with no separator added, so a base of
     * "base" and a path of "/a.png" give "base/a.png". Only a null path takes the fallback here. A
     * blank, non-null path is used as is, whereas uriForOrg also replaces blank paths.
     */
    override val displayOrgUri: Uri
        get() = Uri.parse(dataManager.urlBase + (dataManager.currentOrg.organizationImageUri
            ?: "/img/default-org-image.png"))

    override val displayPictureUri: Uri?
        get() {
            val imageUri = dataManager.user.displayPictureUri
            // A missing picture yields null instead of a default image, so callers must handle the
            // null.
            return imageUri?.let { Uri.parse(dataManager.urlBase + imageUri) }
        }

    /**
     * Builds the image URL for any organization, not just the current one. A null or blank path
     * falls back to the default image path.
     */
    override fun uriForOrg(org: Organization): String {
        return dataManager.urlBase + (org.organizationImageUri?.takeIf { it.isNeitherNullNorBlank }
            ?: "/images/default-org-image.png")
    }

    override val superannuationTitle: String
        get() {
            // The when has no else branch, so it must cover every ModuleRegion value. Adding a
            // region stops this from compiling until a title branch is added.
            return when (preferences.moduleRegion) {
                ModuleRegion.NEW_ZEALAND -> {
                    "KiwiSaver"
                }
                ModuleRegion.AUSTRALIA -> {
                    "Superannuation"
                }
                ModuleRegion.SINGAPORE -> {
                    "CPF"
                }
            }
        }

    override fun closeDrawerForIdentifierIfApplicable(drawerIdentifier: Long) {
        // Minus one is treated as no item, and every other id closes the drawer.
        if (drawerIdentifier != -1L) {
            closeDrawer()
        }
    }

    /**
     * The order matters. The LeaveFragment case with !isTeam must come before the plain
     * LeaveFragment case, otherwise personal leave would map to teamLeave instead of leave. Fragments that
     * match no case, including a WorkRestrictionsFragment or DocumentsFragment with no flags set,
     * fall to else and report the dashboard id.
     */
    override fun getDrawerIdentifierForFragment(fragment: Fragment): Long {
        // The first matching branch wins. A TimesheetsFragment with isTeam false skips the team
        // branch and later matches timesheets. A WorkRestrictionsFragment with no arguments has
        // isTeamWorkAlerts false, so it reaches myWorkAlerts. A DocumentsFragment with both flags
        // true reports complianceRecords, and one with neither flag reaches else and reports
        // dashboard.
        return when {
            (fragment is DashboardFragment) -> DrawerItemIdentifier.dashboard
            (fragment is TimeClockFragment) -> DrawerItemIdentifier.timeClock
            (fragment is DailyDigestFragment) -> DrawerItemIdentifier.dailyDigest
            (fragment is AnnouncementsFragment) -> DrawerItemIdentifier.announcements
            (fragment is ApprovalsFragment) -> DrawerItemIdentifier.pendingActions
            (fragment is DailyDashboardFragment) -> DrawerItemIdentifier.dailyDashboard
            (fragment is TeamListingFragment) -> DrawerItemIdentifier.teamListing
            ((fragment is TimesheetsFragment) && fragment.isTeam) -> DrawerItemIdentifier.teamTimesheets
            ((fragment is LeaveFragment) && !fragment.isTeam) -> DrawerItemIdentifier.leave
            (fragment is LeaveFragment) -> DrawerItemIdentifier.teamLeave
            (fragment is LeaveCalendarFragment) -> DrawerItemIdentifier.leaveCalendar
            (fragment is ComplianceFragment) -> DrawerItemIdentifier.teamCompliance
            (fragment is TeamVarianceFragment) -> DrawerItemIdentifier.teamVariance
            ((fragment is WorkRestrictionsFragment) && fragment.isTeamWorkAlerts) -> DrawerItemIdentifier.teamWorkAlerts
            (fragment is EmployeeInfoFragment) -> DrawerItemIdentifier.employeeInfo
            (fragment is BankAccountFragment) -> DrawerItemIdentifier.bankAccounts
            (fragment is SuperannuationFragment) -> DrawerItemIdentifier.superannuation
            (fragment is PayslipsFragment) -> DrawerItemIdentifier.payslips
            (fragment is AnnualStatementsFragment) -> DrawerItemIdentifier.annualStatements
            (fragment is EmergencyContactsFragment) -> DrawerItemIdentifier.emergencyContacts
            (fragment is AccrualBalancesFragment) -> DrawerItemIdentifier.accrualBalances
            (fragment is AvailabilityFragment) -> DrawerItemIdentifier.myAvailability
            (fragment is UnavailableDatesFragment) -> DrawerItemIdentifier.unavailableDates
            ((fragment is DocumentsFragment) && fragment.isCompliance) -> DrawerItemIdentifier.complianceRecords
            ((fragment is DocumentsFragment) && fragment.isDocuments) -> DrawerItemIdentifier.documents
            ((fragment is TimesheetsFragment) && !fragment.isTeam) -> DrawerItemIdentifier.timesheets
            (fragment is VarianceReportFragment) -> DrawerItemIdentifier.myHours
            ((fragment is WorkRestrictionsFragment) && !fragment.isTeamWorkAlerts) -> DrawerItemIdentifier.myWorkAlerts
            (fragment is SettingsFragment) -> DrawerItemIdentifier.settings
            else -> DrawerItemIdentifier.dashboard
        }
    }

    /**
     * These ids must match those returned by getDrawerIdentifierForFragment so the selected item
     * and the shown fragment agree. Ids not listed here are ignored. contactSupport opens a mail app rather
     * than a fragment, so it has no reverse mapping.
     */
    override fun handleDrawerItemClicked(drawerIdentifier: Long) {
        // The when is a statement, so an unlisted id matches no branch and nothing runs, not even
        // the drawer close.
        when (drawerIdentifier) {
            DrawerItemIdentifier.dashboard -> onDashboardClicked()
            DrawerItemIdentifier.timeClock -> onTimeClockClicked()
            DrawerItemIdentifier.dailyDigest -> onDailyDigestClicked()
            DrawerItemIdentifier.announcements -> onAnnouncementsClicked()
            DrawerItemIdentifier.pendingActions -> onPendingActionsClicked()
            DrawerItemIdentifier.dailyDashboard -> onDailyDashboardClicked()
            DrawerItemIdentifier.teamListing -> onTeamListingClicked()
            // The team and personal timesheet and leave handlers send an explicit isTeam flag.
            // Fragment.isTeam reads that flag back to choose between the team and personal ids.
            DrawerItemIdentifier.teamTimesheets -> onTeamTimesheetsClicked()
            DrawerItemIdentifier.teamLeave -> onTeamLeaveClicked()
            DrawerItemIdentifier.leaveCalendar -> onLeaveCalendarClicked()
            DrawerItemIdentifier.teamCompliance -> onTeamComplianceClicked()
            DrawerItemIdentifier.teamVariance -> onTeamVarianceClicked()
            DrawerItemIdentifier.teamWorkAlerts -> onTeamWorkAlertsClicked()
            DrawerItemIdentifier.employeeInfo -> onEmployeeInfoClicked()
            DrawerItemIdentifier.bankAccounts -> onBankAccountClicked()
            DrawerItemIdentifier.superannuation -> onSuperannuationClicked()
            DrawerItemIdentifier.payslips -> onPayslipsClicked()
            DrawerItemIdentifier.annualStatements -> onAnnualStatementsClicked()
            DrawerItemIdentifier.emergencyContacts -> onEmergencyContactsClicked()
            DrawerItemIdentifier.accrualBalances -> onAccrualBalancesClicked()
            DrawerItemIdentifier.myAvailability -> onMyAvailabilityClicked()
            DrawerItemIdentifier.unavailableDates -> onUnavailableDatesClicked()
            DrawerItemIdentifier.complianceRecords -> onComplianceRecordsClicked()
            DrawerItemIdentifier.documents -> onDocumentsClicked()
            DrawerItemIdentifier.timesheets -> onTimesheetsClicked()
            DrawerItemIdentifier.leave -> onLeaveClicked()
            DrawerItemIdentifier.myHours -> onMyHoursClicked()
            DrawerItemIdentifier.myWorkAlerts -> onMyWorkAlertsClicked()
            DrawerItemIdentifier.contactSupport -> onContactSupportClicked()
            DrawerItemIdentifier.settings -> onSettingsClicked()
        }
    }

    fun onDashboardClicked() {
        // Dashboard does not swap in a fragment. It clears the fragment stack through
        // removeAllFragments(false), then expands the app bar with animation. The activity layout
        // must contain R.id.app_bar for the lookup to find a view.
        removeAllFragments(false)
        activity.findViewById<AppBarLayout>(R.id.app_bar).setExpanded(true, true)
    }

    fun onTimeClockClicked() = replaceCurrentFragment(TimeClockFragment.TAG)

    fun onDailyDigestClicked() = replaceCurrentFragment(DailyDigestFragment.TAG)

    fun onAnnouncementsClicked() = replaceCurrentFragment(AnnouncementsFragment.TAG)

    fun onPendingActionsClicked() = replaceCurrentFragment(ApprovalsFragment.TAG)

    fun onDailyDashboardClicked() = replaceCurrentFragment(DailyDashboardFragment.TAG)

    fun onTeamListingClicked() = replaceCurrentFragment(TeamListingFragment.TAG)

    fun onTeamTimesheetsClicked() = replaceCurrentFragment(TimesheetsFragment.TAG, bundleOf("isTeam" to true))

    fun onTeamLeaveClicked() = replaceCurrentFragment(LeaveFragment.TAG, bundleOf("isTeam" to true))

    fun onLeaveCalendarClicked() = replaceCurrentFragment(LeaveCalendarFragment.TAG)

    fun onTeamComplianceClicked() = replaceCurrentFragment(ComplianceFragment.TAG)

    /**
     * Any existing TeamVarianceFragment is removed before the replace, and this order must be
     * kept. onBankAccountClicked follows the same pattern.
     */
    fun onTeamVarianceClicked() {
        removeExistingFragment(TeamVarianceFragment.TAG)
        replaceCurrentFragment(TeamVarianceFragment.TAG)
    }

    /**
     * This passes ViewType.Team under "viewType", which isTeamWorkAlerts compares by identity to
     * report teamWorkAlerts.
     */
    fun onTeamWorkAlertsClicked() = replaceCurrentFragment(WorkRestrictionsFragment.TAG, bundleOf("viewType" to ViewType.Team))

    fun onEmployeeInfoClicked() = replaceCurrentFragment(EmployeeInfoFragment.TAG)

    fun onBankAccountClicked() {
        removeExistingFragment(BankAccountFragment.TAG)
        replaceCurrentFragment(BankAccountFragment.TAG)
    }

    fun onSuperannuationClicked() = replaceCurrentFragment(SuperannuationFragment.TAG)

    fun onPayslipsClicked() = replaceCurrentFragment(PayslipsFragment.TAG)

    fun onAnnualStatementsClicked() = replaceCurrentFragment(AnnualStatementsFragment.TAG)

    fun onEmergencyContactsClicked() = replaceCurrentFragment(EmergencyContactsFragment.TAG)

    fun onAccrualBalancesClicked() = replaceCurrentFragment(AccrualBalancesFragment.TAG)

    fun onMyAvailabilityClicked() = replaceCurrentFragment(AvailabilityFragment.TAG)

    fun onUnavailableDatesClicked() = replaceCurrentFragment(UnavailableDatesFragment.TAG)

    /**
     * The key is "isQualifications" and not "isCompliance". The Fragment.isCompliance extension
     * reads exactly this key, and renaming either side breaks the reverse mapping to
     * complianceRecords.
     */
    fun onComplianceRecordsClicked() = replaceCurrentFragment(DocumentsFragment.TAG, bundleOf("isQualifications" to true))

    fun onDocumentsClicked() = replaceCurrentFragment(DocumentsFragment.TAG, bundleOf("isDocuments" to true))

    /**
     * An explicit false behaves the same as a missing key, because isTeam defaults to false.
     */
    fun onTimesheetsClicked() = replaceCurrentFragment(TimesheetsFragment.TAG, bundleOf("isTeam" to false))

    fun onLeaveClicked() = replaceCurrentFragment(LeaveFragment.TAG, bundleOf("isTeam" to false))

    fun onMyHoursClicked() = replaceCurrentFragment(VarianceReportFragment.TAG)

    /**
     * No bundle is passed, so isTeamWorkAlerts finds no viewType and the fragment maps back to
     * myWorkAlerts.
     */
    fun onMyWorkAlertsClicked() = replaceCurrentFragment(WorkRestrictionsFragment.TAG)

    fun onSettingsClicked() = replaceCurrentFragment(SettingsFragment.TAG)

    fun onContactSupportClicked() {
        // A null email skips the let block entirely. A blank email hits the return inside the
        // inline let, which leaves onContactSupportClicked itself.
        currentOrg.employeeSupportEmail?.let {
            if (!it.isNeitherNullNorBlank) {
                return
            }
            // The address goes into the mailto URI unchanged, with no encoding applied.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${it}"))
            // The launcher reports back through two callbacks. The found case only calls the
            // default, and the not-found case shows a long toast instead of opening mail.
            ResultLauncher.ActivityLauncher(activity).launch(intent, object : ResultLauncher.ActivityLauncher.OnActivityResult {
                override fun onActivityFound() {
                    super.onActivityFound()
                }

                override fun onNoActivitiesFound() = Toast.makeText(activity, "Install an app to send mail.", Toast.LENGTH_LONG).show()
            })
        }
    }

    /**
     * With no arguments bundle, the safe call gives null and the elvis turns it into false. A
     * bundle without the key also gives false through getBoolean's default.
     */
    private val Fragment.isCompliance: Boolean
        get() = arguments?.getBoolean("isQualifications", false) ?: false

    private val Fragment.isDocuments: Boolean
        get() = arguments?.getBoolean("isDocuments", false) ?: false

    private val Fragment.isTeamWorkAlerts: Boolean
        get() {
            // A missing bundle or key gives null here, which never equals ViewType.Team. Any other
            // stored value also compares unequal by identity, so the result is false.
            val viewType = arguments?.getSerializable("viewType")
            return viewType === ViewType.Team
        }

    /**
     * The team and personal timesheet and leave mappings in getDrawerIdentifierForFragment both
     * depend on this flag. It reads the key set by the team and personal click handlers and
     * defaults to false, so a fragment started without arguments counts as personal.
     */
    private val Fragment.isTeam: Boolean
        get() = arguments?.getBoolean("isTeam", false) ?: false
}
