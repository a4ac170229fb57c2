/*
 * Shows an employee's payslips in two tabs and opens a payslip PDF, either from a private copy or
 * by downloading it first. onCreate takes the employee id, scroll flag and expanded payslip ids
 * from saved state or arguments and passes them to the activity-scoped view model, which loads the
 * payslips. The view then renders view states and reacts to events. An attachment event checks
 * storage permissions below Android 13, then opens the file if it exists under filesDir/payslips,
 * or else enqueues a DownloadManager request whose completion broadcast copies the file there and
 * opens it.
 */
package com.zalnevan.fragments.payslips

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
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

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.databinding.FragmentPayslipsBinding
import com.zalnevan.fragments.payslips.PayslipTabFragment.PayslipPeriod
import com.zalnevan.fragments.payslips.PayslipsViewModel.Event
import com.zalnevan.fragments.payslips.PayslipsViewModel.ViewState
import com.zalnevan.fragments.pdfViewer.PdfViewerFragment
import com.zalnevan.fragments.utils.SafeBroadcastReceiver
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import javax.inject.Inject

@AndroidEntryPoint
class PayslipsFragment : Hilt_PayslipsFragment() {

	companion object {

		val TAG: String = PayslipsFragment::class.java.simpleName

		private const val ARG_EMPLOYEE_ID = "employee_id"
		private const val ARG_SCROLL_TO_POSITION = "scroll_to_position"
		private const val ARG_EXPANDED_PAYSLIPS = "expanded_payslips"

		/**
		 * The scroll flag and a one-item expanded list are set only when initialPayslip passes
		 * isNeitherNullNorBlank; otherwise the flag is false and the list is empty.
		 */
		fun newInstance(employeeId: String, initialPayslip: String? = null): PayslipsFragment {
			return PayslipsFragment().apply {
				arguments = bundleOf(
					ARG_EMPLOYEE_ID to employeeId,
					ARG_SCROLL_TO_POSITION to initialPayslip.isNeitherNullNorBlank,
					ARG_EXPANDED_PAYSLIPS to if (initialPayslip.isNeitherNullNorBlank) {
						// The extension check does not narrow String? to String, so requireNotNull
						// does that here.
						arrayListOf(requireNotNull(initialPayslip))
					} else {
						arrayListOf<String>()
					},
				)
			}
		}
	}

	@Inject
	lateinit var dataManager: DataManager

	@Inject
	lateinit var baseSchedulerProvider: BaseSchedulerProvider

	private lateinit var binding: FragmentPayslipsBinding
	private val viewModel: PayslipsViewModel by activityViewModels()
	private val permissionLauncher = ResultLauncher.MultiplePermissionLauncher(this)
	private val compositeDisposable = CompositeDisposable()
	/**
	 * Maps each enqueued download id to its file name until its completion broadcast is handled.
	 * An empty map means the receiver should not be registered.
	 */
	private val pendingDownloads = mutableMapOf<Long, String>()

	/**
	 * The receiver stays registered while any download started here is pending and unregisters
	 * once none remain. isAdded guards the requireContext calls made while copying and opening
	 * the file.
	 */
	internal val receiver: PayslipReceiver by lazy {
		object : PayslipReceiver(requireActivity()) {
			override fun onReceive(context: Context?, intent: Intent?) {
				// A missing intent or extra gives 0L. remove then returns null unless that id was
				// stored here, so such a broadcast opens nothing.
				val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L) ?: 0L
				val name = pendingDownloads.remove(downloadId)
				// This runs before the action and isAdded checks, so any broadcast that leaves the
				// map empty unregisters the receiver.
				if (pendingDownloads.isEmpty()) receiver.unregister()
				// isAdded is checked because the copy and open steps call requireContext. name
				// must come from this fragment's own map.
				if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action && isAdded && name != null) {
					context?.let { findDownloadedAttachment(it, downloadId, name) }
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state is read first for each value. onSaveInstanceState stores only the expanded
		// list, so after recreation getBoolean returns false for the missing scroll key and the
		// arguments' flag is not read.
		val employeeId = savedInstanceState?.getString(ARG_EMPLOYEE_ID) ?: arguments?.getString(ARG_EMPLOYEE_ID).orEmpty()
		val scrollToPosition = savedInstanceState?.getBoolean(ARG_SCROLL_TO_POSITION) ?: arguments?.getBoolean(ARG_SCROLL_TO_POSITION) ?: false
		val selectedPayslips = savedInstanceState?.getStringArrayList(ARG_EXPANDED_PAYSLIPS) ?: arguments?.getStringArrayList(ARG_EXPANDED_PAYSLIPS) ?: arrayListOf()
		viewModel.scrollToInitialPosition = scrollToPosition
		viewModel.updateSelectedPayslips(selectedPayslips)
		viewModel.loadPayslips(employeeId)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentPayslipsBinding.inflate(inflater, container, false)
		// The tab titles by position must match the adapter: 0 is Current and 1 is Past, as in the
		// MoveToPeriod handling.
		binding.viewPager.adapter = PayslipsViewPagerAdapter(this)
		TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
			tab.text = when (position) {
				0 -> "Current Year"
				1 -> "Previous Years"
				else -> ""
			}
		}.attach()
		viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
		// action touches binding, so events are observed on the main scheduler. The subscription
		// lives per view and is cleared in onDestroyView, so a new view does not get duplicate
		// handlers.
		compositeDisposable.add(
			viewModel.events
				.subscribeOn(baseSchedulerProvider.io())
				.observeOn(baseSchedulerProvider.main())
				.subscribeBy(onError = defaultErrorHandler(), onComplete = defaultCompleteHandler(), onNext = { action(it) }),
		)
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		baseActivity?.setCurrentScreen("Payslips")
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putStringArrayList(ARG_EXPANDED_PAYSLIPS, ArrayList(viewModel.selectedPayslips))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewModel.viewState.removeObservers(viewLifecycleOwner)
		// clear leaves the container usable for the next onCreateView. dispose in onDestroy ends
		// it for good.
		compositeDisposable.clear()
	}

	override fun onDestroy() {
		super.onDestroy()
		compositeDisposable.dispose()
		// Any download still pending after this point is not handled by this fragment.
		receiver.unregister()
	}

	private fun action(event: Event) {
		when (event) {
			is Event.FindOrDownloadAttachment -> {
				// Writes the expanded ids into the arguments, which onCreate falls back to when
				// there is no saved state, before the PDF viewer may replace this fragment.
				cacheExpandedPayslips()
				findOrDownloadAttachment(event.fileId, event.fileName)
			}
			is Event.MoveToPeriod -> when (event.payslipPeriod) {
				PayslipPeriod.Current -> binding.viewPager.setCurrentItem(0, true)
				PayslipPeriod.Past -> binding.viewPager.setCurrentItem(1, true)
				else -> Unit
			}
		}
	}

	private fun cacheExpandedPayslips() {
		arguments?.putStringArrayList(ARG_EXPANDED_PAYSLIPS, ArrayList(viewModel.selectedPayslips))
	}

	private fun downloadAttachment(fileId: String, fileName: String) {
		// The URL uses dataManager.employeeId, not the employee id argument. Requests are
		// authenticated only through the X-Auth-Token header.
		val taskUrl = "${dataManager.urlBase}/api/employee/${dataManager.employeeId}/payslips/$fileId"
		if (!taskUrl.isBlank()) {
			val request = DownloadManager.Request(taskUrl.toUri())
				.apply { addRequestHeader("X-Auth-Token", dataManager.authToken) }
				.apply { setTitle(fileName) }
				.apply { setDescription("Downloading payslip..") }
				.apply { setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) }
				.apply { setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName) }
			// Holds the most recently requested name; each download's own name is kept by its id.
			receiver.fileName = fileName
			// The receiver is registered only when nothing is pending, which is when it is
			// unregistered. It is registered before enqueue, so a quick completion is not missed.
			if (pendingDownloads.isEmpty()) receiver.register(IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
			val downloadId = (context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
			// The id returned by enqueue is the key that onReceive removes.
			pendingDownloads[downloadId] = fileName
		}
	}

	@SuppressLint("Range")
	internal fun findDownloadedAttachment(context: Context, downloadId: Long, fileName: String) {
		val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
		val query = DownloadManager.Query().apply { setFilterById(downloadId) }
		val cursor = downloadManager.query(query)
		if (cursor.moveToFirst()) {
			val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
			val uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
			if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
				val uri = uriString.toUri()
				saveDocumentToLocalDirectory(uri, fileName)
				// Opens the private copy, not the public download. If the copy failed and was
				// deleted, nothing opens.
				findUriForFile(fileName)?.let { openPdfViewer(it) }
			}
		}
		cursor.close()
	}

	private fun findOrDownloadAttachment(fileId: String, fileName: String) {
		// From API 33 no storage permission is requested. API 30 to 32 asks for read only, and
		// older versions ask for read and write. Every entry in the result must be granted to
		// continue.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			viewOrDownloadFile(fileName, fileId)
		} else {
			val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				arrayOf(
					Manifest.permission.READ_EXTERNAL_STORAGE,
				)
			} else {
				arrayOf(
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
				)
			}
			permissionLauncher.launch(permissions) { request ->
				if (request.values.all { it }) {
					viewOrDownloadFile(fileName, fileId)
				} else {
					showMessage(message = "Please allow access to storage to view payslips", type = MessageType.NEGATIVE)
				}
			}
		}
	}

	private fun viewOrDownloadFile(fileName: String, fileId: String) {
		// openPdfViewer returns Unit, which is non-null, so a download starts only when no private
		// copy exists.
		findUriForFile(fileName)?.let { openPdfViewer(it) } ?: downloadAttachment(fileId, fileName)
	}

	private fun findUriForFile(fileName: String): Uri? {
		val file = payslipFile(fileName) ?: return null
		return Uri.fromFile(file).takeIf { file.exists() }
	}

	private fun payslipFile(fileName: String): File? {
		// Both paths are canonicalised and the file must sit strictly inside the folder. For
		// example, "../x.pdf" resolves outside it, and "" resolves to the folder itself; both
		// return null.
		val dir = requireContext().filesDir.resolve("payslips").canonicalFile
		val file = File(dir, fileName).canonicalFile
		return file.takeIf { it.path.startsWith(dir.path + File.separator) }
	}

	private fun openPdfViewer(uri: Uri) {
		// When the fragment is hidden or its state is saved, the open request is dropped instead
		// of committing a transaction.
		if (isVisible && !isStateSaved) {
			baseActivity?.replaceCurrentFragment(PdfViewerFragment.newInstance(uri), null)
		}
	}

	private fun render(viewState: ViewState) {
		when (viewState) {
			// Error hides the loader and shows a network dialog. The dialog offers offline mode
			// according to dataManager.canGoOffline.
			ViewState.Loading -> updateLoading(true)
			is ViewState.Error -> {
				updateLoading(false)
				NetworkErrorDialog.Builder()
					.setShowOffline(dataManager.canGoOffline)
					.setNetworkError(viewState.networkError)
					.show(requireContext())
			}
			is ViewState.PayslipData -> updateLoading(false)
			else -> Unit
		}
	}

	// Copies the downloaded file into the app's private "payslips" folder
	private fun saveDocumentToLocalDirectory(uri: Uri, fileName: String) {
		val payslipsFile = requireContext().filesDir.resolve("payslips")
		// The folder must exist before the destination descriptor can be opened. The result of
		// mkdir is not checked.
		if (!payslipsFile.exists()) {
			payslipsFile.mkdir()
		}
		val file = payslipFile(fileName) ?: return
		// Each early return closes every descriptor and channel opened up to that point.
		val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(uri, "rw") ?: return
		val source = FileInputStream(parcelFileDescriptor.fileDescriptor).channel
		val pfd = requireContext().contentResolver.openFileDescriptor(Uri.fromFile(file), "rw") ?: run {
			source.close()
			parcelFileDescriptor.close()
			return
		}
		val destination = FileOutputStream(pfd.fileDescriptor).channel
		try {
			// Copies the whole file from offset 0. A failure is printed and the partial copy is
			// deleted.
			source.transferTo(0, source.size(), destination)
		} catch (e: Exception) {
			e.printStackTrace()
			file.delete()
		} finally {
			source.close()
			destination.close()
			parcelFileDescriptor.close()
			pfd.close()
		}
	}

	private fun updateLoading(loading: Boolean) {
		loader.set(loading)
	}

	/**
	 * Two pages: position 0 is the Current period and every other position is Past.
	 */
	class PayslipsViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

		override fun getItemCount(): Int = 2

		override fun createFragment(position: Int): Fragment {
			val period = when (position) {
				0 -> PayslipPeriod.Current
				else -> PayslipPeriod.Past
			}
			return PayslipTabFragment.newInstance(period)
		}
	}

	/**
	 * fileName holds only the last requested name. onReceive takes names from pendingDownloads.
	 */
	abstract class PayslipReceiver(context: Context) : SafeBroadcastReceiver(context) {
		var fileName: String? = null
	}
}
