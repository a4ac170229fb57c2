/*
 * Lists an employee's annual statements, payment summaries and termination payments in three
 * headed sections of one RecyclerView, and downloads the chosen document through the system
 * DownloadManager. The contract's view methods receive lists and fill the sections, and download
 * rows report clicks back through presenter.onStatementDownloadClicked. downloadAttachment checks
 * storage permissions where needed. viewOrDownloadFile then registers the receiver, enqueues the
 * request and stores pendingDownloadId. When the matching completion broadcast arrives,
 * findDownloadedAttachment reads the download's status and local URI, and openDownloadedAttachment
 * hands the file to a viewer app.
 */
package com.zalnevan.fragments.annualstatements

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.withDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.models.AnnualStatement
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeePaymentSummary
import com.ixtetia.models.EmployeeTerminationPayment
import com.ixtetia.models.NetworkError
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.R
import com.zalnevan.fragments.annualstatements.AnnualStatementsContract.StatementType
import com.zalnevan.fragments.databinding.FragmentAnnualStatementsBinding
import com.zalnevan.fragments.di.IBuildConfig
import com.zalnevan.fragments.payslips.items.PayslipItem
import com.zalnevan.fragments.payslips.items.PayslipSubItem
import com.zalnevan.fragments.recyclerview.TwoLineItem
import com.zalnevan.fragments.utils.SafeBroadcastReceiver
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AnnualStatementsFragment : Hilt_AnnualStatementsFragment(), AnnualStatementsContract.View {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAnnualStatementsBinding

    @Inject lateinit var buildConfig: IBuildConfig

    /**
     * Assigned only in setPresenter, so setPresenter must run before onResume or any download
     * click reads it.
     */
    private lateinit var presenter: AnnualStatementsContract.Presenter

    @Inject lateinit var webService: WebService

    @Inject lateinit var dataManager: DataManager

    @Inject lateinit var baseSchedulerProvider: BaseSchedulerProvider

    /**
     * The adapter and its three sections belong to the fragment, not the view, so their contents
     * survive view recreation; show methods replace a section's items with update.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val annualSection = Section()
    private val paymentSection = Section()
    private val etpSection = Section()

    /**
     * Formats amounts as Australian dollars, e.g. 1234.5 becomes "$1,234.50".
     */
    private val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "AU"))

    private val permissionLauncher = ResultLauncher.MultiplePermissionLauncher(this)

    private val attachmentDownloadCompleteReceive = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                activity?.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
            }

        }
    }

    /** The id of the download enqueued last here, the one the receiver waits for. */
    private var pendingDownloadId = 0L

    /**
     * Built on first access, from viewOrDownloadFile or onDestroy; requireActivity throws if no
     * activity is attached at that moment.
     */
    private val receiver: SafeBroadcastReceiver by lazy {
        object : SafeBroadcastReceiver(requireActivity()) {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent or a missing extra yields 0.
                val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0) ?: 0L
                // Another download's completion is ignored. The receiver removes itself on its own
                // download's, and viewOrDownloadFile registers it again before every enqueue.
                if (downloadId != pendingDownloadId) return
                // Unregistering after the matching broadcast keeps one registration per enqueued
                // download.
                receiver.unregister()
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
                    // After detachment the fragment has no context to query or launch a viewer
                    // from, so the result is dropped.
                    if (isAdded) {
                        context?.let {
                            findDownloadedAttachment(it, downloadId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Queries download manager to find the location of the downloaded file
     */
    @SuppressLint("Range")
    private fun findDownloadedAttachment(context: Context, downloadId: Long) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)

        // The query filters on one id, so the cursor holds at most that download's row.
        val cursor = manager.query(query)

        // An empty cursor, such as for a download removed from the manager, opens nothing.
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            val type = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))

            // Failed, paused or still-pending downloads, or rows without a local URI, end here
            // without any message.
            if (DownloadManager.STATUS_SUCCESSFUL == status && uri != null) {
                val downloadUri = Uri.parse(uri)
                openDownloadedAttachment(context, downloadUri, type)
            }
        }
        cursor.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments no presenter is constructed; a missing employee id becomes an empty
        // string. The presenter field is set only through setPresenter, not from this expression.
        arguments?.let {
            AnnualStatementsPresenter(
                this@AnnualStatementsFragment, AnnualStatementsModel(webService),
                it.getString(ARG_EMPLOYEE_ID) ?: "",
                baseSchedulerProvider, dataManager
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAnnualStatementsBinding
            .inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a registration still waiting for a download when the fragment is destroyed.
        receiver.unregister()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Annual Statements")
        // Runs on every resume, so the presenter is started again each time the screen returns to
        // the foreground.
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerViewAnnualStatements.apply {
                // Layout manager and adapter are reattached for each new view, while the adapter
                // keeps the loaded sections.
                layoutManager = LinearLayoutManager(this@AnnualStatementsFragment.context)
                adapter = groupAdapter
            }
        }
    }

    /**
     * False once the fragment is detached from its activity.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Builds one row per statement, titled with the financial year and subtitled with the
     * lodgement date.
     */
    override fun showAnnualStatements(annualStatements: List<AnnualStatement>) {
        val items = mutableListOf<TwoLineItem>()
        for (statement in annualStatements) {
            // If the lodgement date is null or not parsed, the subtitle reads just "Lodged: ".
            val lodgementDateString = statement.lodgementDate?.let {
                it.parseDateUsingRegex(DateRegex.ServerDateRegex)
            }?.let {
                val calendar = Calendar.getInstance().withDate(it)
                val day = calendar[Calendar.DAY_OF_MONTH]

                // Picks the ordinal suffix for the day: 11 to 19 take "th", otherwise the last
                // digit decides, so 22 gives 22 % 10 = 2 and "22nd", 31 gives "31st", and 13 gives
                // "13th".
                val dateFormatString: String = if (day in 11..19) {
                    "d'th' MMMM yyyy"
                } else {
                    when (day % 10) {
                        1 -> "d'st' MMMM yyyy"
                        2 -> "d'nd' MMMM yyyy"
                        3 -> "d'rd' MMMM yyyy"
                        else -> "d'th' MMMM yyyy"
                    }
                }

                it.toStringWithFormat(DateFormat.Custom, dateFormatString)
            }

            // The year shown is taken from the statement's end date.
            val calendar = Calendar.getInstance()
                .withDate(statement.toDate?.run { parseDateUsingRegex(DateRegex.ServerDateRegex) })
            val year = calendar[Calendar.YEAR]

            items += TwoLineItem(
                textPrimary = "Financial Year $year",
                textSecondary = "Lodged: ${lodgementDateString ?: ""}",
                iconRes = R.drawable.ic_cloud_download_black_24dp,
                onClickListener = object : TwoLineItem.OnClickListener {
                    override fun onIconClicked(item: TwoLineItem) {
                        // The id passed on is the last path segment of the download URL, e.g.
                        // ".../statements/abc" gives "abc"; a null URL makes the icon do nothing.
                        val id = statement.downloadUrl?.split("/")?.last()
                        id?.run {
                            presenter.onStatementDownloadClicked(this, "$year", StatementType.ANNUAL_STATEMENT)
                        }
                    }
                }
            )
        }

        // update replaces the section's rows; with hideWhenEmpty set in init, an empty list also
        // hides the header.
        annualSection.update(items)
    }

    override fun showEmptyState() {
        // Shown only when the payment summary and termination payment sections are both empty.
        if (etpSection.itemCount == 0 && paymentSection.itemCount == 0) {
            with(binding) {
                emptyState.isVisible = true
            }
        }
    }

    /**
     * Each payment becomes a collapsed header row showing its date, which expands into detail rows
     * and a download row.
     */
    override fun showEtpStatements(etpStatements: List<EmployeeTerminationPayment>) {
        val sections = mutableListOf<ExpandableGroup>()

        for (payment in etpStatements) {
            val paymentDateString = payment.paymentDate?.let {
                it.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
            }

            sections += ExpandableGroup(
                PayslipItem(paymentDateString, null, isLast = payment == etpStatements.last())
            ).apply {
                add(PayslipSubItem(paymentDateString, "Payment Date"))
                add(PayslipSubItem(numberFormat.format(payment.taxableComponent), "Taxable Component"))
                add(PayslipSubItem(numberFormat.format(payment.taxFreeComponent), "Tax Free Component"))
                add(PayslipSubItem(numberFormat.format(payment.taxWithheld), "Tax Withheld"))
                // Termination payment downloads pass an empty year, unlike payment summaries.
                add(PayslipSubItem(null, "Download", onDownloadClickListener(
                    payment.financialYearTerminationPaymentSummaryId,
                    "",
                    StatementType.ETP_STATEMENT
                )))
            }
        }

        etpSection.apply {
            update(sections)
        }
    }

    override fun showMessage(error: NetworkError) {
        // The dialog offers offline mode according to dataManager.canGoOffline.
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(error)
            .show(requireContext())
    }

    /**
     * Each summary becomes a "Financial Year" header, with the year taken from its end date, that
     * expands into date, amount and download rows.
     */
    override fun showPaymentSummaries(paymentSummaries: List<EmployeePaymentSummary>) {
        val sections = mutableListOf<ExpandableGroup>()

        for (summary in paymentSummaries) {
            val fromDateString = summary.fromDate?.let {
                it.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
            }
            val toDateString = summary.toDate?.let {
                it.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
            }

            val calendar = Calendar.getInstance()
                .withDate(summary.toDate?.run { parseDateUsingRegex(DateRegex.ServerDateRegex) })
            val year = calendar[Calendar.YEAR]

            sections += ExpandableGroup(
                PayslipItem("Financial Year ${year}", null, isLast = summary == paymentSummaries.last())
            ).apply {
                add(PayslipSubItem(fromDateString, "From Date"))
                add(PayslipSubItem(toDateString, "To Date"))
                add(PayslipSubItem(numberFormat.format(summary.grossPayments), "Gross Pay"))
                add(PayslipSubItem(numberFormat.format(summary.totalAllowance), "Allowances"))
                add(PayslipSubItem(numberFormat.format(summary.totalTaxWithheld), "Tax Withheld"))
                // Payment summary downloads pass the financial year as the year argument.
                add(PayslipSubItem(null, "Download", onDownloadClickListener(
                    summary.financialYearIndividualPaymentSummaryId,
                    "$year",
                    StatementType.PAYMENT_SUMMARY
                )))
            }
        }

        paymentSection.apply {
            update(sections)
        }
    }

    override fun downloadAttachment(url: String, fileName: String) {
        // A blank URL stops here with a message before any permission prompt or download.
        if (url.isNullOrBlank()) {
            showMessage("Unable to download file - URL is blank", MessageType.NEGATIVE)
            return
        }

        // From Android 13 no runtime storage permission is requested before downloading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewOrDownloadFile(url = url, fragment = this, fileName = fileName)
        } else {
            // Android 11 and 12 ask only for read access; older versions also ask for write access
            // to external storage.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }

            // Every requested permission must be granted; any denial shows a message and nothing
            // is downloaded.
            permissionLauncher.launch(permissions) { permissionResults ->
                if (permissionResults.all { it.value }) {
                    viewOrDownloadFile(url = url, fragment = this, fileName = fileName)
                } else {
                    showMessage("Please allow access to storage to view attachment", MessageType.NEGATIVE)
                }
            }
        }
    }

    override fun startLoading() {
        loader.set(true)
    }

    override fun stopLoading() {
        loader.set(false)
    }

    private fun onDownloadClickListener(
        statementId: String?,
        year: String,
        statementType: StatementType
    ): View.OnClickListener {
        // Clicks are ignored when the statement has no id.
        return View.OnClickListener {
            if (statementId != null) {
                presenter.onStatementDownloadClicked(statementId, year, statementType)
            }
        }
    }

    /**
     * Opens a downloaded attachment file using intents
     */
    private fun openDownloadedAttachment(context: Context, attachmentUri: Uri?, attachmentMimeType: String?) {
        // Ignores a null URI and does nothing once the fragment is detached.
        if (attachmentUri != null && isAdded) {
            // Get Content Uri.
            val realUri = if (ContentResolver.SCHEME_FILE == attachmentUri.scheme) {
                // FileUri - Convert it to contentUri.
                val file = File(attachmentUri.path ?: "")
                FileProvider.getUriForFile(context, buildConfig.applicationId + ".provider", file)
            } else {
                attachmentUri
            }

            val openAttachmentIntent = Intent(Intent.ACTION_VIEW)
            openAttachmentIntent.setDataAndType(realUri, attachmentMimeType)
            // Lets the receiving app read the content URI without holding storage permission.
            openAttachmentIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            ResultLauncher.ActivityLauncher(requireContext()).launch(
                openAttachmentIntent,
                object : ResultLauncher.ActivityLauncher.OnActivityResult {
                    // Runs when no installed app can handle the file's media type.
                    override fun onNoActivitiesFound() {
                        Toast.makeText(context, "Install an app to open file.", Toast.LENGTH_LONG).show()
                    }
                })
        }
    }

    override fun setPresenter(presenter: AnnualStatementsContract.Presenter) {
        this.presenter = presenter
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    init {
        // Headers are set once at construction; all three use the same header layout.
        annualSection.setHeader(DenseHeaderItem("Annual Statements", R.layout.payslip_header_item))
        paymentSection.setHeader(DenseHeaderItem("Payment Summaries", R.layout.payslip_header_item))
        etpSection.setHeader(DenseHeaderItem("Employee Termination Payments", R.layout.payslip_header_item))

        // Sections with no rows show no header either.
        annualSection.setHideWhenEmpty(true)
        paymentSection.setHideWhenEmpty(true)
        etpSection.setHideWhenEmpty(true)

        // The order of adds fixes the display order: annual statements, payment summaries, then
        // termination payments.
        groupAdapter.add(annualSection)
        groupAdapter.add(paymentSection)
        groupAdapter.add(etpSection)
    }

    companion object {
        val TAG = "AnnualStatementsFragment"

        private const val ARG_EMPLOYEE_ID = "employeeId"

        /**
         * The employee id travels in the arguments bundle so onCreate can read it back, including
         * after the fragment is recreated.
         */
        fun newInstance(employeeId: String): AnnualStatementsFragment {
            val fragment = AnnualStatementsFragment()
            val bundle = Bundle()
            bundle.putString(ARG_EMPLOYEE_ID, employeeId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Takes the fragment explicitly because it lives in the companion object, and it writes
         * the fragment's receiver and pendingDownloadId.
         */
        private fun viewOrDownloadFile(
            url: String,
            fragment: AnnualStatementsFragment,
            fileName: String
        ) {
            // Create request for android download manager
            try {
                val request = DownloadManager.Request(url.toUri())
                // The stored auth token is sent as a request header, since the download manager
                // fetches the file itself.
                request.addRequestHeader("X-Auth-Token", fragment.dataManager.authToken)
                request.setTitle(fileName)
                request.setDescription("Downloading payslip..")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // setDestinationInExternalPublicDir throws IllegalStateException when the public
                // Downloads directory cannot be used, which the catch below turns into a message.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName
                )

                // The receiver is registered before the download is enqueued so that its
                // completion broadcast can be received.
                fragment.receiver.register(IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

                val manager =
                    fragment.context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The id returned by enqueue is what the receiver compares incoming broadcasts
                // against.
                fragment.pendingDownloadId = manager.enqueue(request)
            } catch (e: IllegalStateException) {
                fragment.showMessage("Unable to download file", MessageType.NEGATIVE)
            }
        }
    }

}
