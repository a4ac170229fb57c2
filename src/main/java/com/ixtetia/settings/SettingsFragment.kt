/*
 * Builds and runs a settings screen as a list of rows, using a Groupie adapter and the view side
 * of a presenter contract. Rows are chosen from an offline flag passed in the fragment arguments
 * and from whether biometric authentication is available. Most row clicks become SettingsContract
 * events for the presenter, which calls back through render, the navigate methods, showMessage and
 * showNetworkError. The survey and log-upload rows open local confirmation dialogs instead. The
 * presenter's state is observed from onCreate, and it is started in onResume and stopped in
 * onPause.
 */
package com.ixtetia.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.common.components.BiometricsManager
import com.ixtetia.common.extensions.color
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.groupieitems.SingleLineItem
import com.ixtetia.groupieitems.SingleLineSwitchItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.IxtetiaLogReportingException
import com.ixtetia.models.NetworkError
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.ixtetia.resources.Constants
import com.ixtetia.resultlauncher.ResultLauncher
import com.ixtetia.services.NotificationService
import com.ixtetia.settings.databinding.FragmentSettingsBinding
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.surveymonkey.surveymonkeyandroidsdk.SurveyMonkey
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as SettingsContract.View: user input goes out as presenter events, and screen changes come
 * back only through the overridden methods below.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), SettingsContract.View {

    companion object {
        private const val ARG_OFFLINE = "offline"
        val TAG: String = SettingsFragment::class.java.simpleName
        /**
         * The offline flag is stored in the arguments bundle so it survives fragment recreation;
         * isOffline reads it from there. For example, newInstance() stores false and the full
         * online list is built.
         */
        fun newInstance(offline: Boolean = false): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putBoolean(ARG_OFFLINE, offline)

            fragment.arguments = args
            return fragment
        }

        /** Bridges for the dispatchers (FragmentClickListener, FragmentSecondaryClickListener, SettingsDialogClickListener). */
        @JvmStatic fun onAboutClicked(fragment: SettingsFragment, view: View) = fragment.onAboutClicked(view)
        @JvmStatic fun onChangePasswordClicked(fragment: SettingsFragment, view: View) = fragment.onChangePasswordClicked(view)
        @JvmStatic fun onConfigureWidgetsClicked(fragment: SettingsFragment, view: View) = fragment.onConfigureWidgetsClicked(view)
        @JvmStatic fun onSendLogsClicked(fragment: SettingsFragment, view: View) = fragment.onSendLogsClicked(view)
        @JvmStatic fun onNotificationSettingsClicked(fragment: SettingsFragment, view: View) = fragment.onNotificationSettingsClicked(view)
        @JvmStatic fun onConfigureQuickLinksClicked(fragment: SettingsFragment, view: View) = fragment.onConfigureQuickLinksClicked(view)
        @JvmStatic fun onSurveyClicked(fragment: SettingsFragment, view: View) = fragment.onSurveyClicked(view)
        @JvmStatic fun confirmSendLogs(fragment: SettingsFragment, dialog: DialogInterface, which: Int) = fragment.confirmSendLogs(dialog, which)
        @JvmStatic fun confirmSurvey(fragment: SettingsFragment, dialog: DialogInterface, which: Int) = fragment.confirmSurvey(dialog, which)
    }

    /**
     * These fields are filled by Hilt when the fragment is attached and must not be read earlier;
     * the lazy presenter depends on webService and dataManager for this reason.
     */
    @Inject lateinit var webService: WebService
    @Inject lateinit var prefs: IPreference
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var eventLogger: EventLogger
    @Inject lateinit var notificationManager: NotificationService

    /**
     * The adapter lives as long as the fragment, not its view, so initRecyclerView clears it
     * before adding rows; otherwise each new view would show the rows twice.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * The presenter is created on first access, which is the observe call in onCreate, after
     * injection has run.
     */
    override val presenter: SettingsContract.Presenter by lazy { SettingsPresenter(this, SettingsModel(webService), dataManager) }

    /**
     * A single dialog instance is reused for every password change. Each callback only forwards an
     * event, and the presenter decides what the dialog shows through render.
     */
    private val changePasswordDialog: ChangePasswordDialog by lazy {
        ChangePasswordDialog.newInstance(object : ChangePasswordDialog.OnInteractionListener {
            override fun onCancel() {
                presenter.dispatch(SettingsContract.Event.CancelPasswordClicked)
            }

            override fun onConfirmNewPasswordChanged(text: String) {
                presenter.dispatch(SettingsContract.Event.ConfirmNewPasswordTextChanged(text))
            }

            override fun onNewPasswordChanged(text: String) {
                presenter.dispatch(SettingsContract.Event.NewPasswordTextChanged(text))
            }

            override fun onOldPasswordChanged(text: String) {
                presenter.dispatch(SettingsContract.Event.OldPasswordTextChanged(text))
            }

            override fun onSubmit() {
                presenter.dispatch(SettingsContract.Event.SubmitPasswordClicked)
            }

        })
    }

    /**
     * The flag is read once and cached for the fragment's lifetime, with false as the default when
     * the key is absent.
     */
    private val isOffline: Boolean by lazy { this@SettingsFragment.arguments?.getBoolean(ARG_OFFLINE, false)!! }

    /**
     * Rows appear in the order they are added. Offline with biometrics available gives the General
     * header, About, Notification Settings, the Security header, the fingerprint switch and the
     * closing header. Offline without biometrics gives only the General header, its two rows and
     * the closing header.
     */
    private fun initRecyclerView() {
        groupAdapter.clear()

        groupAdapter.add(HeaderItem("General", false, true))
        groupAdapter.add(SingleLineItem(text = "About", iconStartRes = R.drawable.ic_info_black_24dp, iconEndRes = R.drawable.ic_keyboard_arrow_right_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onAboutClicked)))
        groupAdapter.add(SingleLineItem(text = "Notification Settings", iconStartRes = R.drawable.ic_notifications_black_24dp, iconEndRes = R.drawable.ic_keyboard_arrow_right_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onNotificationSettingsClicked)))

        // The Security header is added whenever at least one of its rows follows (Change Password
        // when online, the switch when biometrics is available), so the section is never left
        // empty.
        if (BiometricsManager.canAuthenticate(requireContext()) || !isOffline) {
            groupAdapter.add(HeaderItem("Security", true, true))
        }

        if (!isOffline) {
            groupAdapter.add(SingleLineItem(text = "Change Password", iconStartRes = R.drawable.ic_vpn_key_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onChangePasswordClicked)))
        }

        // Only add biometrics switch if user has it set up on their device
        if (BiometricsManager.canAuthenticate((requireContext()))) {
            // The switch writes the preference directly without going through the presenter.
            // isChecked is read only when the list is built, and each click flips whatever value
            // is stored at that moment.
            groupAdapter.add(SingleLineSwitchItem(
                    text = "Enable Fingerprint Authentication",
                    icon = R.drawable.ic_fingerprint_black_24dp,
                    isChecked = prefs.biometricAuthEnabled,
                    onClick = {
                        prefs.biometricAuthEnabled = !prefs.biometricAuthEnabled
                    }
            ))
        }

        if (!isOffline) {
            groupAdapter.add(HeaderItem("Dashboard", true, true))
            groupAdapter.add(SingleLineItem(text = "Configure QuickLinks", iconStartRes = R.drawable.ic_settings_black_24dp, iconEndRes = R.drawable.ic_keyboard_arrow_right_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onConfigureQuickLinksClicked)))
            groupAdapter.add(SingleLineItem(text = "Configure Dashboard Widgets", iconStartRes = R.drawable.ic_apps, iconEndRes = R.drawable.ic_keyboard_arrow_right_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onConfigureWidgetsClicked)))
        }

        if (!isOffline) {
            groupAdapter.add(HeaderItem("Help", true, true))
            groupAdapter.add(SingleLineItem(text = "Take Short Survey (2 min)", iconStartRes = R.drawable.ic_insert_chart_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onSurveyClicked)))
            groupAdapter.add(SingleLineItem(text = "Send Support Logs", iconStartRes = R.drawable.ic_cloud_upload_black_24dp, onItemClickListener = View.OnClickListener(this@SettingsFragment::onSendLogsClicked)))
        }

        groupAdapter.add(HeaderItem(null, true, false))
    }

    private fun onSurveyClicked(view: View){
        AlertDialog.Builder(requireContext())
                .setTitle("Take Our Survey")
                .setMessage("We would love to hear your feedback on how we can improve your experience with a short multiple choice survey")
                .setPositiveButton("Take Survey", DialogInterface.OnClickListener(this::confirmSurvey))
                .setNegativeButton("Cancel", DialogInterface.OnClickListener(this::dismissSurveyDialog))
                .show()
    }

    /**
     * The analytics event is logged before the survey starts. Because the launch is a for-result
     * call, its result goes back to baseActivity under Constants.REQUEST_CODE_SURVEY rather than
     * to this fragment.
     */
    private fun confirmSurvey(dialog:DialogInterface, which:Int){
        eventLogger.surveyOpened()
        // Opens the survey page for the current activity in a background task
        SurveyMonkey().startSMFeedbackActivityForResult(baseActivity, Constants.REQUEST_CODE_SURVEY, "YOUR_SURVEY_ID", null)
    }

    private fun dismissSurveyDialog(dialog:DialogInterface, which:Int){
        dialog.dismiss()
    }

    /**
     * The dialog warns that the app will restart, because confirming leads to
     * uploadLogsAndRestart.
     */
    private fun onSendLogsClicked(view: View){
        AlertDialog.Builder(requireContext())
                .setTitle("Send Support Logs")
                .setMessage("Your device and app data will be sent to support for debug purposes. This will restart your app.")
                .setPositiveButton("Send", DialogInterface.OnClickListener(this::confirmSendLogs))
                .setNegativeButton("Cancel", DialogInterface.OnClickListener(this::dismissLogsDialog))
                .show()
    }

    /**
     * The upload event is logged first, then the current user's nameId is passed on so the report
     * can be tied to that user.
     */
    private fun confirmSendLogs(dialog:DialogInterface, which:Int){
        eventLogger.userLogsUploaded()
        uploadLogsAndRestart(dataManager.user.nameId)
    }

    private fun dismissLogsDialog(dialog:DialogInterface, which:Int){
        dialog.dismiss()
    }

    /**
     * Each of these click handlers only sends an event. The presenter then calls the matching
     * navigate method, or renders a state, to finish the action.
     */
    private fun onAboutClicked(view: View) {
        presenter.dispatch(SettingsContract.Event.AboutClicked)
    }

    private fun onNotificationSettingsClicked(view: View){
        presenter.dispatch(SettingsContract.Event.NotificationSettingsClicked)
    }

    private fun onChangePasswordClicked(view: View) {
        presenter.dispatch(SettingsContract.Event.ChangePasswordClicked)
    }

    private fun onConfigureQuickLinksClicked(view: View) {
        presenter.dispatch(SettingsContract.Event.ConfigureQuickLinksClicked)
    }

    private fun onConfigureWidgetsClicked(view: View) {
        presenter.dispatch(SettingsContract.Event.ConfigureDashboardWidgetsClicked)
    }

    /**
     * When the presenter is back in its Initial state, any open password dialog is closed. The
     * isAdded check avoids dismissing a dialog that is not showing.
     */
    private fun resetState() {
        if (changePasswordDialog.isAdded) {
            changePasswordDialog.dismiss()
        }
    }

    /**
     * The dialog is shown only if it is not already added, so repeated ChangePassword states just
     * update its fields. If isConfirmPasswordErrorVisible is true, the error text becomes
     * "Passwords do not match"; if false, null clears it.
     */
    private fun updateChangePasswordState(state: SettingsState.Sealed.ChangePassword) {
        if (!changePasswordDialog.isAdded) {
            changePasswordDialog.show(activity)
        }

        changePasswordDialog.isSubmitEnabled = state.isSubmitPasswordEnabled
        changePasswordDialog.confirmPasswordError = when {
            state.isConfirmPasswordErrorVisible -> "Passwords do not match"
            else -> null
        }
    }

    /**
     * An error-level reporting exception carrying the user id is recorded through Timber before
     * the navigation handler is asked to upload and restart. If the handler is null, only the
     * Timber record is made.
     */
    private fun uploadLogsAndRestart(userId:String){
        Timber.e(IxtetiaLogReportingException("Manual log upload for user: $userId"))
        navigationHandler?.uploadLogsAndRestart()
    }

    /**
     * The navigate methods do nothing when baseActivity or its navigationHandler is null.
     */
    override fun navigateToAboutFragment() {
        baseActivity?.navigationHandler?.goToAboutFragment()
    }

    override fun navigateToConfigureQuickLinksFragment() {
        baseActivity?.navigationHandler?.goToQuickLinksConfigurationFragment()
    }

    override fun navigateToConfigureWidgetsFragment() {
        baseActivity?.navigationHandler?.goToDashboardWidgetsConfigurationFragment()
    }

    /**
     * On API 26 and later this opens the settings of one notification channel, identified by its
     * id. Older versions use a string action with package and uid extras. If no activity can
     * handle the intent, ResultLauncher reports it and a toast is shown.
     */
    override fun navigateToNotificationSettings() {
        val intent:Intent

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent()
            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "com.ixtetia.channel.MAIN")
        }
        else {
            intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity?.packageName)
            intent.putExtra("app_uid", activity?.applicationInfo?.uid)
        }

        ResultLauncher.ActivityLauncher(requireContext())
                .launch(intent, object : ResultLauncher.ActivityLauncher.OnActivityResult {
                    override fun onNoActivitiesFound() {
                        Toast.makeText(context, "Install an app to view settings", Toast.LENGTH_LONG).show()
                    }

                })
    }

    /**
     * The fragment itself, not its view, is the lifecycle owner here, so the observer outlives
     * view recreation. Null states are ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.state.observe(this, Observer { state: SettingsState.Sealed? ->
            state?.let(this@SettingsFragment::render)
        })
    }

    /**
     * The rows are rebuilt each time the view is created, so a changed preference or biometric
     * availability shows up the next time the view is made. The binding is not kept in a field.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        initRecyclerView()

        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding.recyclerViewSettings.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        return binding.root
    }

    /**
     * Stopping the presenter in onPause pairs with onStart in onResume, so the presenter runs only
     * while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter.onStop()
    }

    /**
     * The screen name is reported on each resume, before the presenter starts.
     */
    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Settings")
        presenter.onStart()
    }

    /**
     * Only two states exist. Initial closes the password dialog, and ChangePassword opens or
     * updates it.
     */
    override fun render(state: SettingsState.Sealed) {
        when (state) {
            is SettingsState.Sealed.Initial -> resetState()

            is SettingsState.Sealed.ChangePassword -> updateChangePasswordState(state)
        }
    }

    /**
     * The message is skipped when there is no view or the fragment is detached, because a Snackbar
     * needs a view to anchor to. The background colour follows the message type: green, red or the
     * primary colour.
     */
    override fun showMessage(message: String, type: MessageType) {
        val view = view
        if (view != null && isAdded) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).apply {
                when (type) {
                    MessageType.POSITIVE -> {
                        val color = context.color(R.color.ixtetia_green_1)
                        this.view.setBackgroundColor(color)
                    }
                    MessageType.NEGATIVE -> {
                        val color = context.color(R.color.ixtetia_red_1)
                        this.view.setBackgroundColor(color)
                    }
                    MessageType.NEUTRAL -> {
                        val color = context.color(R.color.colorPrimary)
                        this.view.setBackgroundColor(color)
                    }
                }
                show()
            }
        }
    }

    /**
     * Offline mode is only offered when dataManager reports that it is possible. Report is offered
     * when the error carries an error log, and uploads it.
     */
    override fun showNetworkError(networkError: NetworkError) {
        // A new dialog is built for each call, so repeated errors each open their own dialog.
        NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(networkError)
                .apply { networkError.errorLog?.let { log -> setOnReport { dataManager.reportError(log) } } }
                .show(requireContext())
    }
}
