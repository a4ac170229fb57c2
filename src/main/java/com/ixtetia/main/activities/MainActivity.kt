/*
 * Hosts every screen of the app in one fragment container, with a navigation drawer and a
 * quick-link bar inside a collapsing app bar. onCreate chooses between online data from the launch
 * intent and offline data from the local database and stored token, hands them to dataManager and
 * a new MainPresenter, then builds the drawer, root screen and quick links. Quick links and many
 * goTo methods pass a tag and optional arguments to replaceCurrentFragment, whose tag overload
 * builds the screen with fragmentForTag. LiveData from dataManager rebuilds drawer items, badges
 * and quick links as permissions, licensing, settings or the pending summary change.
 * isOfflineModeActivated, read live from connectivityService, decides the root screen, drawer lock
 * and quick-link source.
 */
package com.ixtetia.main.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.components.AuthTokenDecoder
import com.ixtetia.common.components.DispatchingClickListener
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.database.DatabaseService
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.datacache.SyncService
import com.ixtetia.enums.BadgeType
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.Permission
import com.ixtetia.enums.ViewType
import com.ixtetia.filter.FilterFragment
import com.ixtetia.inappreview.InAppReviewService
import com.ixtetia.libraryextensions.parseCustomData
import com.ixtetia.logging.EventLogger
import com.ixtetia.main.contracts.MainContract
import com.ixtetia.main.databinding.ActivityMainBinding
import com.ixtetia.main.presenters.MainPresenter
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.ForegroundStateProvider
import com.ixtetia.models.NotificationType
import com.ixtetia.models.Organization
import com.ixtetia.models.Permissions
import com.ixtetia.models.User
import com.ixtetia.models.interfaces.MutableUserContext
import com.ixtetia.navigation.navigationhandler.NavigationFragment
import com.ixtetia.navigation.navigationhandler.NavigationHandler
import com.ixtetia.navigationdrawer.delegates.DrawerDelegate
import com.ixtetia.quicklinks.ConfigureQuickLinksFragment
import com.ixtetia.quicklinks.QuickLinksRepository
import com.ixtetia.quicklinks.QuickLinksView
import com.ixtetia.quicklinks.helpers.QuickLinksHelper
import com.ixtetia.quicklinks.models.QuickLinkWidget
import com.ixtetia.settings.SettingsFragment
import com.ixtetia.timeclock.TimeClockFragment
import com.ixtetia.widgets.ConfigureDashboardWidgetsFragment
import com.zalnevan.fragments.about.AboutFragment
import com.zalnevan.fragments.accrualbalances.AccrualBalancesFragment
import com.zalnevan.fragments.announcements.AnnouncementsFragment
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupFragment
import com.zalnevan.fragments.annualstatements.AnnualStatementsFragment
import com.zalnevan.fragments.availability.AvailabilityFragment
import com.zalnevan.fragments.availability.UnavailableDatesFragment
import com.zalnevan.fragments.bankaccount.BankAccountFragment
import com.zalnevan.fragments.compliance.ComplianceFragment
import com.zalnevan.fragments.dailydashboard.DailyDashboardFragment
import com.zalnevan.fragments.dailydigest.DailyDigestFragment
import com.zalnevan.fragments.dashboard.DashboardFragment
import com.zalnevan.fragments.dialogs.OfflineDialog
import com.zalnevan.fragments.documents.DocumentsContract
import com.zalnevan.fragments.documents.DocumentsFragment
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoFragment
import com.zalnevan.fragments.leave.LeaveFragment
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.zalnevan.fragments.leavecalendar.LeaveCalendarFragment
import com.zalnevan.fragments.navigationdrawer.IDrawerImpl
import com.zalnevan.fragments.payslips.PayslipsFragment
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.ApprovalsFragment
import com.zalnevan.fragments.superannuation.SuperannuationFragment
import com.zalnevan.fragments.teamlisting.TeamListingFragment
import com.zalnevan.fragments.timesheets.TimesheetsFragment
import com.zalnevan.fragments.utils.AnnouncementHandler
import com.zalnevan.fragments.variance.TeamVarianceFragment
import com.zalnevan.fragments.variance.VarianceReportFragment
import com.zalnevan.fragments.whatsnew.WhatsNewHandler
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The main shell: drawer, toolbar with the quick-link bar, and the container every screen is
 * shown in. Started by LoginActivity, online with the organisations and user of the login, or in
 * offline mode with the organisations stored for the offline time clock.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),
    NavigationHandler,
    IDrawerImpl,
    DrawerDelegate.OnDrawerChanged,
    MainContract,
    OfflineDialog.OnInteractionListener {

    /**
     * The extra keys are read from the launch intent in onCreate; the action is the only one the
     * notification receiver is registered for.
     */
    companion object {
        private const val EXTRA_ORGANIZATIONS = "com.ixtetia.extra.organizations"
        private const val EXTRA_USER = "com.ixtetia.extra.user"
        private const val EXTRA_BYPASS_BIOMETRIC_PROMPT = "com.ixtetia.extra.bypass_biometric_prompt"
        private const val EXTRA_NOTIFICATION_DATA = "com.ixtetia.extra.notification_data"
        private const val ACTION_NOTIFICATION_CLICKED = "com.ixtetia.action.notification_clicked"

        /**
         * Toolbar taps expand the app bar again, bringing back the quick-link bar. The reference
         * holds the app bar of the activity.
         */
        @JvmStatic
        fun onToolbarClicked(activity: MainActivity, appBar: Ref.ObjectRef<*>, view: View) {
            (appBar.element as? AppBarLayout)?.setExpanded(true, true)
        }
    }

    /**
     * Set true in onResume and false in onPause, so it is true only while this activity is
     * resumed.
     */
    @Inject
    lateinit var foregroundState: ForegroundStateProvider

    /**
     * Its sync stream is subscribed only from onOnlineClicked.
     */
    @Inject
    lateinit var syncService: SyncService

    /**
     * Sync work is subscribed on io() and its states are handled on main(), where navigation and
     * the Snackbar must run.
     */
    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    /**
     * Asked for a review only on a fresh online start, not after recreation.
     */
    @Inject
    lateinit var inAppReviewService: InAppReviewService

    /**
     * Gets the user id in onCreate and sends pending reports from uploadLogsAndRestart.
     */
    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    /**
     * Gets the user id in onCreate and a SCREEN_VIEW event from each onCurrentScreenSet.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var quickLinksRepository: QuickLinksRepository

    @Inject
    lateinit var quickLinksHelper: QuickLinksHelper

    /**
     * Source of the organisations when onCreate runs offline.
     */
    @Inject
    lateinit var databaseService: DatabaseService

    /**
     * Read for the stored token, the biometric setting and the module region; written with the
     * user id and a notification's announcement id; cleared at logout.
     */
    @Inject
    override lateinit var preferences: IPreference

    @Inject
    lateinit var whatsNewHandler: WhatsNewHandler

    /**
     * Its showing-dialog flag keeps showUnacknowledgedAnnouncements to one pop-up at a time.
     */
    @Inject
    lateinit var announcementHandler: AnnouncementHandler

    @Inject
    override lateinit var dataManager: DataManager

    /**
     * Holds the offline flag that isOfflineModeActivated reads; onOfflineClicked sets it and
     * onOnlineClicked clears it.
     */
    @Inject
    lateinit var connectivityService: ConnectivityService

    /**
     * Only passed on to the presenter.
     */
    @Inject
    lateinit var mutableUserContext: MutableUserContext

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Assigned first thing in onCreate; toolbar, loaderView, appBarLayout and navigationFragment
     * read it, so using any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Built in onCreate once organisations and user are known; started in onStart only when
     * online, and restarted by onRetryClicked.
     */
    private lateinit var presenter: MainPresenter

    /**
     * Null until the first updateQuickLinks; each call replaces it, so pending counts always reach
     * the bar on screen.
     */
    private var quickLinksView: QuickLinksView? = null

    /**
     * Holds the sync subscription; cleared in onDestroy so a sync finishing later cannot navigate
     * from a destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created on first use by the register call in onCreate, and unregistered in onDestroy.
     */
    private val notificationActionReceiver by lazy { NotificationActionReceiver(this, this) }

    /**
     * Anything but a successful unlock ends the session here; "Use Password" has already opened
     * LoginActivity by then.
     */
    private val biometricLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // Registering in a property initializer puts the launcher in place before the activity
            // reaches CREATED, as registerForActivityResult requires; a cancelled prompt ends the
            // activity too.
            finish()
        }
    }

    /**
     * Created with the activity; drawerHandler returns this same instance.
     */
    override val drawerDelegate: DrawerDelegate = DrawerDelegate(this)

    override val activity: AppCompatActivity
        get() = this

    override val navigationHandler: NavigationHandler
        get() = this

    override val drawerHandler: DrawerDelegate
        get() = drawerDelegate

    override val toolbar: Toolbar
        get() = binding.toolbar

    override val loaderView: FragmentContainerView
        get() = binding.fragmentLoader

    override val appBarLayout: AppBarLayout
        get() = binding.appBar

    /**
     * The root screen; its container view is where every other screen replaces it.
     */
    override var fragmentContainer: BaseFragment? = null

    /**
     * Read at each use, so once onOfflineClicked sets the flag every later check sees offline
     * mode.
     */
    override val isOfflineModeActivated: Boolean
        get() = connectivityService.isOfflineModeActivated

    /**
     * The screen on top of the container, the one that may take over navigation, drawer and back
     * presses.
     */
    override val navigationFragment: NavigationFragment?
        get() = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? NavigationFragment

    /**
     * Formatted at each read, so a screen opened after midnight gets the new day's date.
     */
    private val today: String
        get() = Date().toStringWithFormat(DateFormat.ServerDateFormat)

    /**
     * An organisation with null permissions yields an empty Permissions, so hasPermission checks
     * still run and refuse.
     */
    private val permissions: Permissions
        get() = currentOrg.permissions ?: Permissions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system recreated the activity, for example after rotation or
        // process death.
        if (savedInstanceState != null) {
            eventLogger.debugActivityRecreated()
        }

        // Inflated before anything reads binding through the overridden getters.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val organizations: List<Organization>
        val user: User
        if (isOfflineModeActivated) {
            // Offline mode has no login extras: the organisations come from the offline time clock
            // data and the user from the stored token.
            organizations = databaseService.getLocallyStoredEmployeeAssociations()
            user = preferences.authToken?.let { AuthTokenDecoder.decode(it) } ?: User("", null, null, null, null)
        } else {
            // A missing organisation list becomes empty, but a missing user makes requireNotNull
            // throw IllegalArgumentException, so every online start must put EXTRA_USER.
            organizations = intent.getParcelableArrayListExtra<Organization>(EXTRA_ORGANIZATIONS).orEmpty()
            user = requireNotNull(intent.getParcelableExtra<User>(EXTRA_USER))
        }
        // Set before the presenter is built with dataManager, so the presenter sees this list
        // there.
        dataManager.organizations = organizations
        presenter = MainPresenter(this, organizations, user, dataManager, connectivityService, mutableUserContext, preferences)
        // The same nameId labels stored preferences, crash reports and analytics.
        preferences.userId = user.nameId
        firebaseCrashlytics.setUserId(user.nameId)
        firebaseAnalytics.setUserId(user.nameId)

        initializeDrawer(binding.drawerLayout, binding.navigationDrawer, organizations, binding.toolbar, permissions)
        // Locked closed, the drawer can neither be swiped nor opened by the user offline.
        if (isOfflineModeActivated) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        // The app bar goes into a reference object, the kind onToolbarClicked unwraps with a safe
        // cast; a reference holding anything else makes a tap do nothing.
        val appBarRef = Ref.ObjectRef<AppBarLayout>()
        appBarRef.element = binding.appBar
        binding.toolbar.setOnClickListener(DispatchingClickListener(2, this, appBarRef))

        // The drawer follows the screen on top when the back stack changes.
        supportFragmentManager.addOnBackStackChangedListener {
            // Runs after each back-stack change, so popping with Back also moves the drawer
            // selection to the screen now on top; an empty container changes nothing.
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id)?.let {
                updateDrawerForSelectedItem(getDrawerIdentifierForFragment(it), false)
            }
        }

        // After recreation the FragmentManager has already restored the screens, so the first
        // restored BaseFragment is taken as the root instead of adding a second one.
        if (savedInstanceState == null) {
            showRootFragment()
        } else {
            fragmentContainer = supportFragmentManager.fragments.filterIsInstance<BaseFragment>().firstOrNull()
        }

        // LiveData gives each observer its latest value once the activity starts, so drawer,
        // badges and quick links refresh then; updateQuickLinks builds the bar at once even before
        // any value exists.
        observeDataManager()
        updateQuickLinks()

        notificationActionReceiver.register(IntentFilter(ACTION_NOTIFICATION_CLICKED))

        // Prompt, deep link, permission request, tips and review run once per fresh online start,
        // not again after rotation.
        if (savedInstanceState == null && !isOfflineModeActivated) {
            // A caller that has just authenticated the user passes the bypass extra to skip the
            // prompt.
            if (preferences.biometricAuthEnabled && !intent.getBooleanExtra(EXTRA_BYPASS_BIOMETRIC_PROMPT, false)) {
                biometricLauncher.launch(BiometricAuthActivity.newIntent(this))
            }
            // The notification's screen goes on the back stack above the root; a null result, as
            // for alerts or unknown data, adds nothing.
            intent.getStringExtra(EXTRA_NOTIFICATION_DATA)?.let { customData ->
                getFragmentFromCustomDataIntent(customData)?.let { addFragment(it) }
            }
            // POST_NOTIFICATIONS is a runtime permission only from API 33; earlier versions grant
            // it at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                askPermission(Manifest.permission.POST_NOTIFICATIONS, acceptedblock = PermissionRequestLogger)
                    .onDeclined(PermissionDeniedLogger)
            }
            whatsNewHandler.showTipsIfApplicable(this)
            inAppReviewService.requestReview(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isOfflineModeActivated) {
            presenter.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        foregroundState.isInForeground.set(true)
    }

    override fun onPause() {
        super.onPause()
        foregroundState.isInForeground.set(false)
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationActionReceiver.unregister()
        compositeDisposable.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Copied to a local because a property with a custom getter cannot be smart-cast, and the
        // getter may return a different fragment on each read.
        val navigationFragment = navigationFragment
        // An open drawer closes first; only then may the screen on top take the press, and
        // otherwise the default pops the back stack or finishes.
        when {
            isDrawerOpen() -> closeDrawer()
            navigationFragment?.shouldOverrideOnBackPressed == true -> navigationFragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    /**
     * Results of activities started by fragments through this activity (the profile picture
     * picker and cropper) go to the screen on top.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment in the container gets the result; with nothing there it is dropped.
        supportFragmentManager.findFragmentById(binding.fragmentContainer.id)?.onActivityResult(requestCode, resultCode, data)
    }

    private fun observeDataManager() {
        // New permissions rebuild the drawer items, which drops their badges, so badges and quick
        // links are redone after.
        dataManager.livePermissions.observe(this) {
            updateDrawerForPermissions(it)
            showDrawerBadges()
            updateQuickLinks()
        }
        // Licensing changes rebuild the drawer with the permissions it already has.
        dataManager.liveLicensingSettings.observe(this) {
            updateDrawerForExistingPermissions()
            showDrawerBadges()
            updateQuickLinks()
        }
        dataManager.liveSettings.observe(this) {
            updateQuickLinks()
        }
        // The badge counts and the bar's pending count both come from this summary.
        dataManager.livePendingAcknowledgementSummary.observe(this) { summary ->
            showDrawerBadges()
            quickLinksView?.updatePendingApprovalsCount(summary.pendingCount)
        }
    }

    /**
     * The last pending-acknowledgement summary's counts on the drawer's items; rebuilding the items drops their
     * badges, so it runs after each rebuild too (updateQuickLinks does the same for the quick links).
     */
    private fun showDrawerBadges() {
        // Nothing happens before the first summary arrives; its observer then sets the badges.
        val summary = dataManager.livePendingAcknowledgementSummary.value ?: return
        updateDrawerForBadgeCount(BadgeType.Announcement, summary.pendingAnnouncements, false)
        updateDrawerForBadgeCount(BadgeType.PendingActions, summary.pendingCount, false)
    }

    /**
     * Online the root is the organisation's dashboard; offline it is the time clock.
     */
    private fun showRootFragment() {
        val root: BaseFragment
        val tag: String
        if (isOfflineModeActivated) {
            root = TimeClockFragment.newInstance()
            tag = TimeClockFragment.TAG
        } else {
            root = DashboardFragment.newInstance(currentOrg)
            tag = DashboardFragment.TAG
        }
        // Not added to the back stack, so Back from the root leaves the activity; commitNow
        // attaches it at once, so navigationFragment and fragmentContainer see it on return.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, root, tag)
            .commitNow()
        fragmentContainer = root
    }

    /**
     * Team and own variants of one screen differ only by the bundle: isTeam, isQualifications or
     * viewType, which fragmentForTag reads.
     */
    private fun onQuickLinkSelected(widget: QuickLinkWidget) {
        when (widget) {
            QuickLinkWidget.About -> goToAboutFragment()
            QuickLinkWidget.AccrualBalances -> goToAccrualBalancesFragment()
            QuickLinkWidget.AnnualStatements -> goToAnnualStatementsFragment()
            QuickLinkWidget.BankAccounts -> goToBankAccountsFragment()
            QuickLinkWidget.ComplianceRecords -> goToComplianceRecordsFragment(bundleOf("isQualifications" to true))
            QuickLinkWidget.DailyDashboard -> goToDailyDashboardFragment()
            // Offline the dashboard is the time-clock root, reached by popping back to it.
            QuickLinkWidget.Dashboard -> if (isOfflineModeActivated) goToOfflineDashboardFragment() else goToDashboardFragment()
            // fragmentForTag never reads isDocuments; with no isQualifications the mode falls to
            // DOCUMENT, and the key only lands in the screen's arguments.
            QuickLinkWidget.Documents -> goToDocumentsFragment(bundleOf("isDocuments" to true))
            QuickLinkWidget.EmergencyContacts -> goToEmergencyContactsFragment()
            QuickLinkWidget.Leave -> goToLeaveFragment(bundleOf("isTeam" to false))
            QuickLinkWidget.LeaveCalendar -> goToLeaveCalendarFragment()
            QuickLinkWidget.MyAvailability -> goToMyAvailabilityFragment()
            QuickLinkWidget.MyHours -> goToMyHoursFragment()
            QuickLinkWidget.MyInfo -> goToMyInfoFragment()
            QuickLinkWidget.MyWorkAlerts -> goToMyWorkAlertsFragment(bundleOf("viewType" to ViewType.Own))
            QuickLinkWidget.OrgSwitcher -> goToOrgSwitcherFragment()
            QuickLinkWidget.Payslips -> goToPayslipsFragment()
            QuickLinkWidget.PendingActions -> goToPendingActionsFragment()
            QuickLinkWidget.Superannuation -> goToSuperannuationFragment()
            QuickLinkWidget.TeamCompliance -> goToTeamComplianceFragment()
            QuickLinkWidget.TeamLeave -> goToTeamLeaveFragment(bundleOf("isTeam" to true))
            QuickLinkWidget.TeamListing -> goToTeamListingFragment()
            QuickLinkWidget.TeamTimesheets -> goToTeamTimesheetsFragment(bundleOf("isTeam" to true))
            QuickLinkWidget.TeamVariance -> goToTeamVarianceFragment()
            QuickLinkWidget.TeamWorkAlerts -> goToTeamWorkAlertsFragment(bundleOf("viewType" to ViewType.Team))
            QuickLinkWidget.TimeClock -> goToTimeClockFragment()
            QuickLinkWidget.Timesheets -> goToTimesheetsFragment(bundleOf("isTeam" to false))
            QuickLinkWidget.UnavailableDates -> goToUnavailableDatesFragment()
        }
    }

    /**
     * The screen for a drawer or quick-link tag. The arguments given are added to the screen's own,
     * where getDrawerIdentifierForFragment reads them back.
     */
    private fun fragmentForTag(tag: String, args: Bundle?): Fragment? {
        val orgId = currentOrg.organizationId
        val employeeId = dataManager.employeeId
        // A missing bundle or key means own data, not team.
        val isTeam = args?.getBoolean("isTeam", false) ?: false
        // Computed once for both availability screens, which take the same flag.
        val canEditAvailability = permissions.hasPermission(Permission.EditEmployeeAvailability)
        val fragment: Fragment? = when (tag) {
            TimeClockFragment.TAG -> TimeClockFragment.newInstance()
            DailyDigestFragment.TAG -> DailyDigestFragment.newInstance()
            AnnouncementsFragment.TAG -> AnnouncementsFragment.newInstance()
            ApprovalsFragment.TAG -> ApprovalsFragment.newInstance(orgId, employeeId, null)
            DailyDashboardFragment.TAG -> DailyDashboardFragment.newInstance()
            TeamListingFragment.TAG -> TeamListingFragment.newInstance(orgId)
            // Example: goToTeamTimesheetsFragment with isTeam true gives a Team view with a null
            // employee id; isTeam false or absent gives the user's own sheets; both open on today.
            TimesheetsFragment.TAG ->
                if (isTeam) TimesheetsFragment.newInstance(orgId, null, ViewType.Team, today)
                else TimesheetsFragment.newInstance(orgId, employeeId, ViewType.Own, today)
            // Team leave passes an empty employee id rather than null.
            LeaveFragment.TAG -> LeaveFragment.newInstance(orgId, if (isTeam) "" else employeeId)
            LeaveCalendarFragment.TAG -> LeaveCalendarFragment.newInstance(orgId, employeeId)
            ComplianceFragment.TAG -> ComplianceFragment.newInstance()
            TeamVarianceFragment.TAG -> TeamVarianceFragment.newInstance(orgId)
            WorkRestrictionsFragment.TAG -> {
                // A missing viewType, or one that is not a ViewType, falls back to Own; Team
                // passes a null employee id.
                val viewType = args?.getSerializable("viewType") as? ViewType ?: ViewType.Own
                WorkRestrictionsFragment.newInstance(orgId, if (viewType == ViewType.Team) null else employeeId, viewType)
            }
            EmployeeInfoFragment.TAG -> EmployeeInfoFragment.newInstance(employeeId, permissions)
            BankAccountFragment.TAG -> BankAccountFragment.newInstance(employeeId, permissions)
            SuperannuationFragment.TAG -> SuperannuationFragment.newInstance(employeeId)
            // payslipId is optional; a notification passes it to open one payslip.
            PayslipsFragment.TAG -> PayslipsFragment.newInstance(employeeId, args?.getString("payslipId"))
            AnnualStatementsFragment.TAG -> AnnualStatementsFragment.newInstance(employeeId)
            EmergencyContactsFragment.TAG -> EmergencyContactsFragment.newInstance(employeeId, permissions)
            AccrualBalancesFragment.TAG -> AccrualBalancesFragment.newInstance(employeeId)
            AvailabilityFragment.TAG -> AvailabilityFragment.newInstance(employeeId, canEditAvailability)
            UnavailableDatesFragment.TAG -> UnavailableDatesFragment.newInstance(employeeId, canEditAvailability)
            DocumentsFragment.TAG -> DocumentsFragment.newInstance(
                employeeId,
                if (args?.getBoolean("isQualifications", false) == true) DocumentsContract.Mode.QUALIFICATION
                else DocumentsContract.Mode.DOCUMENT
            )
            // With no args the report defaults to the user's own hours titled "My Hours", as
            // goToMyHoursFragment asks; given args are passed through unchanged.
            VarianceReportFragment.TAG -> VarianceReportFragment.newInstance(
                args ?: bundleOf(
                    "orgId" to orgId,
                    "employeeId" to employeeId,
                    "title" to "My Hours",
                    "viewType" to ViewType.Own
                )
            )
            SettingsFragment.TAG -> SettingsFragment.newInstance(isOfflineModeActivated)
            else -> null
        }
        // The identity check skips merging a bundle into itself, as when VarianceReportFragment
        // may already hold args. putAll overwrites same keys, so caller args win over
        // newInstance's.
        if (fragment != null && args != null && fragment.arguments !== args) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(args) }
        }
        return fragment
    }

    // region IDrawer / BaseActivity

    override fun replaceCurrentFragment(tag: String, args: Bundle?) {
        // An unknown tag yields null and nothing is shown.
        val fragment = fragmentForTag(tag, args) ?: return
        replaceCurrentFragment(fragment, tag)
    }

    override fun removeAllFragments(withDashboard: Boolean) {
        // Pops every back-stack entry synchronously; the root, never on the back stack, stays
        // unless withDashboard replaces it with a new one.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (withDashboard) {
            showRootFragment()
        }
    }

    /**
     * Screens shown through the back stack leave by popping it, which brings back the one below.
     */
    override fun removeFragment(fragment: Fragment) {
        // With a back stack the top entry is popped whichever fragment was passed; without one the
        // fragment is removed by an asynchronous commit.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    override fun updateQuickLinks() {
        val widgets = if (isOfflineModeActivated) {
            // Offline links depend only on whether time-clock events may be submitted; null
            // entries from the repository are dropped.
            quickLinksRepository.loadOfflineQuickLinks(permissions.hasPermission(Permission.SubmitTimeClockEvents)).filterNotNull()
        } else {
            val quickLinks = quickLinksRepository.loadQuickLinks()
            // Until licensing settings arrive the saved links show unfiltered; once they do, the
            // permission bundle filters them.
            dataManager.liveLicensingSettings.value?.let { licensingSettings ->
                quickLinksHelper.filterQuickLinksWithPermissionBundle(
                    QuickLinksHelper.QuickLinkPermissionBundle(
                        permissions,
                        dataManager.employeeId,
                        licensingSettings,
                        preferences.moduleRegion,
                        organizations
                    ),
                    *quickLinks.toTypedArray()
                )
            } ?: quickLinks
        }
        val view = QuickLinksView(this, widgets) { onQuickLinkSelected(it) }
        // A new view replaces the old one each time, starting with no pending count, so the last
        // known count is put back below.
        binding.quickLinksContainer.removeAllViews()
        binding.quickLinksContainer.addView(view)
        quickLinksView = view
        dataManager.livePendingAcknowledgementSummary.value?.let { view.updatePendingApprovalsCount(it.pendingCount) }
    }

    override fun onCurrentScreenSet(tag: String) {
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to tag)
        )
    }

    override fun setRoundedToolbar(shouldRound: Boolean) {
        // With rounding, the custom outline clips the app bar's content; BACKGROUND restores the
        // platform default outline.
        binding.appBar.outlineProvider = if (shouldRound) RoundedToolbarOutline() else ViewOutlineProvider.BACKGROUND
        binding.appBar.clipToOutline = shouldRound
    }

    override fun flattenElevation() {
        binding.appBar.elevation = 0f
    }

    override fun showOrgSwitcher() {
        // The drawer is opened first, then switched to its organisation list.
        drawerDelegate.openDrawer()
        drawerDelegate.drawerHandler.showOrganizations()
    }

    // endregion

    // region DrawerDelegate.OnDrawerChanged

    override fun onDrawerItemClicked(identifier: Long) {
        handleDrawerItemClicked(identifier)
        closeDrawerForIdentifierIfApplicable(identifier)
    }

    override fun onDrawerStateChangedTo(state: DrawerState) {
        // Only a screen that opts in hears drawer state changes.
        navigationFragment?.takeIf { it.shouldOverrideDrawerState }?.onDrawerState(state)
    }

    override fun onDrawerLogoutClicked() {
        // Local data for the user and every organisation is cleared before login starts in a fresh
        // task.
        preferences.clearDataForLoggingOut(dataManager.user, dataManager, dataManager.organizations.toMutableList())
        goToLoginFragment()
    }

    /**
     * The new organisation's permissions, drawer, dashboard and quick links replace the old ones.
     */
    override fun onOrganisationChangedTo(id: String) {
        // An id not in the list does nothing. The drawer is rebuilt from the chosen organisation's
        // own permissions, with an empty set if it has none.
        val organization = organizations.firstOrNull { it.organizationId == id } ?: return
        presenter.onOrganizationChanged(organization)
        closeDrawer()
        updateDrawerForPermissions(organization.permissions ?: Permissions())
        // Pops every screen and shows a new dashboard root for the organisation.
        removeAllFragments(true)
        updateQuickLinks()
    }

    override fun consumeNavigationClick(): Boolean {
        val navigationFragment = navigationFragment
        // Same local copy as in onBackPressed, for the smart cast.
        if (navigationFragment?.shouldOverrideNavigationPressed == true) {
            navigationFragment.onNavigationIconPressed()
            return true
        }
        return false
    }

    // endregion

    // region MainContract / OfflineDialog.OnInteractionListener

    override fun showOfflineDialog() {
        // Never two dialogs; after onSaveInstanceState, show would throw IllegalStateException, so
        // the request is dropped.
        if (supportFragmentManager.findFragmentByTag(OfflineDialog.TAG) != null || supportFragmentManager.isStateSaved) return
        OfflineDialog.newInstance(this)
            .apply { allowOffline = dataManager.canGoOffline }
            .show(supportFragmentManager, OfflineDialog.TAG)
    }

    /**
     * dismissAllowingStateLoss works after state is saved; without a dialog nothing happens.
     */
    override fun hideOfflineDialog() {
        (supportFragmentManager.findFragmentByTag(OfflineDialog.TAG) as? OfflineDialog)?.dismissAllowingStateLoss()
    }

    override fun onRetryClicked() {
        // Stopping then starting restarts whatever the presenter runs on start.
        presenter.onStop()
        presenter.onStart()
    }

    /**
     * Restarts this screen in offline mode, the way LoginActivity starts it.
     */
    override fun onOfflineClicked() {
        // The flag is set before the restart, so the new instance's onCreate takes the offline
        // branch; CLEAR_TOP with NEW_TASK and finish leave only the new instance.
        connectivityService.isOfflineModeActivated = true
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }

    /**
     * The time clock events kept offline are sent first; login then starts online.
     */
    override fun onOnlineClicked() {
        // Success or a reauthentication request turns offline mode off and goes to login; an Error
        // shows its message and stays offline; other states are ignored and stream errors go to
        // defaultErrorHandler.
        compositeDisposable += syncService.sync()
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(onError = defaultErrorHandler()) { state ->
                when (state) {
                    SyncService.SyncState.SyncSuccess,
                    SyncService.SyncState.SyncError.Reauthenticate -> {
                        connectivityService.isOfflineModeActivated = false
                        goToLoginFragment()
                    }
                    is SyncService.SyncState.SyncError.Error ->
                        Snackbar.make(binding.root, state.message, Snackbar.LENGTH_LONG).show()
                    else -> Unit
                }
            }
    }

    // endregion

    // region NavigationHandler

    /**
     * Shows the screen in place of the current one; Back brings that one back, which reloads as it resumes.
     */
    override fun addFragment(fragment: Fragment) {
        // The class's simple name is both the fragment tag and the back-stack entry name, which
        // popBackStackImmediate can find by name; the commit runs asynchronously.
        val tag = fragment.javaClass.simpleName
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun goToPayslipsFragment() = replaceCurrentFragment(PayslipsFragment.TAG, null)

    override fun goToLoginFragment() {
        // CLEAR_TASK with NEW_TASK empties the whole task, so Back from login cannot return here.
        startActivity(LoginActivity.newIntent(this).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }

    override fun goToTimesheetsFragment(bundle: Bundle) = replaceCurrentFragment(TimesheetsFragment.TAG, bundle)

    /**
     * Back to the settings screen when it is in the back stack, else a new one.
     */
    override fun goToSettingsFragment() {
        // popBackStackImmediate with flags 0 pops the entries above the named one and returns
        // false when no entry has that name, only then building a new one.
        if (!supportFragmentManager.popBackStackImmediate(SettingsFragment.TAG, 0)) {
            replaceCurrentFragment(SettingsFragment.TAG, null)
        }
    }

    override fun goToDailyDashboardFragment() = replaceCurrentFragment(DailyDashboardFragment.TAG, null)

    override fun goToTimeClockFragment() {
        // Offline the time clock is the root, so it is reached by popping back to it.
        if (isOfflineModeActivated) goToOfflineDashboardFragment() else replaceCurrentFragment(TimeClockFragment.TAG, null)
    }

    /**
     * false keeps the existing root instead of replacing it.
     */
    override fun goToOfflineDashboardFragment() = removeAllFragments(false)

    override fun goToAccrualBalancesFragment() = replaceCurrentFragment(AccrualBalancesFragment.TAG, null)

    override fun goToTeamListingFragment() = replaceCurrentFragment(TeamListingFragment.TAG, null)

    override fun goToMyInfoFragment() = replaceCurrentFragment(EmployeeInfoFragment.TAG, null)

    /**
     * Bank accounts, dashboard and team variance go through onBankAccountClicked,
     * onDashboardClicked and onTeamVarianceClicked rather than a tag.
     */
    override fun goToBankAccountsFragment() = onBankAccountClicked()

    override fun goToEmergencyContactsFragment() = replaceCurrentFragment(EmergencyContactsFragment.TAG, null)

    override fun goToSuperannuationFragment() = replaceCurrentFragment(SuperannuationFragment.TAG, null)

    override fun goToAnnualStatementsFragment() = replaceCurrentFragment(AnnualStatementsFragment.TAG, null)

    override fun goToDocumentsFragment(bundle: Bundle) = replaceCurrentFragment(DocumentsFragment.TAG, bundle)

    /**
     * Same screen as documents; the bundle's isQualifications picks the mode.
     */
    override fun goToComplianceRecordsFragment(bundle: Bundle) = replaceCurrentFragment(DocumentsFragment.TAG, bundle)

    override fun goToDashboardFragment() = onDashboardClicked()

    override fun goToPendingActionsFragment() = replaceCurrentFragment(ApprovalsFragment.TAG, null)

    override fun goToTeamVarianceFragment() = onTeamVarianceClicked()

    override fun goToLeaveCalendarFragment() = replaceCurrentFragment(LeaveCalendarFragment.TAG, null)

    override fun goToVarianceReportFragment(bundle: Bundle) = replaceCurrentFragment(VarianceReportFragment.TAG, bundle)

    override fun goToTeamWorkAlertsFragment(bundle: Bundle) = replaceCurrentFragment(WorkRestrictionsFragment.TAG, bundle)

    override fun goToTeamLeaveFragment(bundle: Bundle) = replaceCurrentFragment(LeaveFragment.TAG, bundle)

    override fun goToLeaveFragment(bundle: Bundle) = replaceCurrentFragment(LeaveFragment.TAG, bundle)

    /**
     * About, quick-link setup and widget setup are built here and passed as screens, not tags.
     */
    override fun goToAboutFragment() = replaceCurrentFragment(AboutFragment.newInstance(this), AboutFragment.TAG)

    override fun goToQuickLinksConfigurationFragment() =
        replaceCurrentFragment(ConfigureQuickLinksFragment.newInstance(), ConfigureQuickLinksFragment.TAG)

    override fun goToDashboardWidgetsConfigurationFragment() =
        replaceCurrentFragment(ConfigureDashboardWidgetsFragment.newInstance(), ConfigureDashboardWidgetsFragment.TAG)

    override fun goToMyWorkAlertsFragment(bundle: Bundle) = replaceCurrentFragment(WorkRestrictionsFragment.TAG, bundle)

    /**
     * No args, so fragmentForTag builds the default own-hours bundle.
     */
    override fun goToMyHoursFragment() = replaceCurrentFragment(VarianceReportFragment.TAG, null)

    override fun goToTeamTimesheetsFragment(bundle: Bundle) = replaceCurrentFragment(TimesheetsFragment.TAG, bundle)

    override fun goToTeamComplianceFragment() = replaceCurrentFragment(ComplianceFragment.TAG, null)

    override fun goToFilterFragment() {
        // Shown as a dialog over the current screen, not in the container.
        FilterFragment.newInstance().show(supportFragmentManager, FilterFragment.TAG)
    }

    override fun goToMyAvailabilityFragment() = replaceCurrentFragment(AvailabilityFragment.TAG, null)

    override fun goToOrgSwitcherFragment() = showOrgSwitcher()

    override fun goToUnavailableDatesFragment() = replaceCurrentFragment(UnavailableDatesFragment.TAG, null)

    /**
     * The support report is sent, then the app starts again from login.
     */
    override fun uploadLogsAndRestart() {
        // Pending crash reports are queued for upload before login restarts the task.
        firebaseCrashlytics.sendUnsentReports()
        goToLoginFragment()
    }

    /**
     * One announcement pop-up at a time; it picks the unacknowledged announcement itself.
     */
    override fun showUnacknowledgedAnnouncements() {
        // Skipped once state is saved, where show would throw.
        if (supportFragmentManager.isStateSaved) return
        // Only the caller that flips the flag from false to true shows the pop-up; any others see
        // true and return.
        if (announcementHandler.compareAndSetShowingDialog(false, true)) {
            AnnouncementPopupFragment.newInstance().show(supportFragmentManager, AnnouncementPopupFragment.TAG)
        }
    }

    // endregion

    /**
     * The screen a notification leads to, or null when it has none. Alerts are shown here as a
     * dialog instead.
     */
    fun getFragmentFromCustomDataIntent(customData: String): Fragment? {
        val orgId = currentOrg.organizationId
        val employeeId = dataManager.employeeId
        // This when is an expression, so it must cover every NotificationType and null; a new type
        // needs a branch here.
        return when (val notificationType = parseCustomData(customData)) {
            is NotificationType.Leave ->
                notificationType.leaveApplicationId?.let { LeaveApplicationFragment.newInstance(it, employeeId, orgId, false) }
            is NotificationType.LeaveApproval ->
                ApprovalsFragment.newInstance(orgId, employeeId, ApprovalsContract.ApprovalItemType.LEAVE)
            is NotificationType.Timesheet -> fragmentForTag(TimesheetsFragment.TAG, null)
            is NotificationType.TimesheetApproval ->
                ApprovalsFragment.newInstance(orgId, employeeId, ApprovalsContract.ApprovalItemType.TIMESHEET)
            is NotificationType.Announcement -> {
                // The pop-up shows the announcement of the notification first.
                preferences.notificationAnnouncementId = notificationType.announcementId
                // The id is stored before the screen opens so the pop-up can show this
                // announcement first.
                AnnouncementsFragment.newInstance()
            }
            is NotificationType.Payslip -> PayslipsFragment.newInstance(employeeId, notificationType.payslipId)
            NotificationType.DailyDigest -> DailyDigestFragment.newInstance()
            is NotificationType.Alert -> {
                // Shown at once on this activity; null keeps the caller from adding a screen.
                AlertDialog.Builder(this)
                    .setTitle(notificationType.title)
                    .setMessage(notificationType.message)
                    .setPositiveButton("OK", null)
                    .show()
                null
            }
            // Both time-clock notifications open a new time clock screen.
            NotificationType.TimeClock, is NotificationType.TimeClockReminder -> TimeClockFragment.newInstance()
            is NotificationType.WorkRestrictionBreach ->
                fragmentForTag(
                    WorkRestrictionsFragment.TAG,
                    bundleOf("viewType" to if (notificationType.isPersonal) ViewType.Own else ViewType.Team)
                )
            // Shift offers, claims and pending roster approvals all open the roster approvals
            // list.
            NotificationType.ShiftOfferClaim, is NotificationType.ShiftOfferClaimed, is NotificationType.RosterPendingApprovals ->
                ApprovalsFragment.newInstance(orgId, employeeId, ApprovalsContract.ApprovalItemType.ROSTER)
            null -> null
        }
    }
}
