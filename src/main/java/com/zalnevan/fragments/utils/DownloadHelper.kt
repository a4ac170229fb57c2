/*
 * Downloads a file through the Android DownloadManager and opens it once it completes.
 * downloadFile registers a completion receiver, enqueues an authenticated request into the public
 * Downloads directory and stores the new id in downloadReference. The receiver reacts only to that
 * id: it queries DownloadManager for status, local URI and MIME type. On success it opens the file
 * with ACTION_VIEW, turning file URIs into content URIs through the FileProvider authority
 * applicationId plus .provider. Only the latest id is kept, so a newer downloadFile call makes the
 * receiver ignore an earlier download.
 */
package com.zalnevan.fragments.utils

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.content.FileProvider
import com.ixtetia.datacache.DataManager
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.di.IBuildConfig
import java.io.File
import javax.inject.Inject

class DownloadHelper @Inject constructor(private val dataManager: DataManager,
					 private val buildConfig: IBuildConfig) {

	private lateinit var downloadManager: DownloadManager
	/**
	 * Id of the most recently enqueued download; it is 0 until downloadFile runs and is compared
	 * against each completion broadcast.
	 */
	private var downloadReference: Long = 0

	private val receiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
				val referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
				if (referenceId == downloadReference) {
					openDownloadedAttachment(context, referenceId)
					// The receiver unregisters itself once its download arrives, so each
					// downloadFile call registers it again.
					context.unregisterReceiver(this)
				}
			}
		}
	}

	/**
	 * Suppresses the lint warning for getColumnIndex, which can return -1 when a column is
	 * missing.
	 */
	@SuppressLint("Range")
	private fun openDownloadedAttachment(
			context: Context,
			downloadId: Long
	) {
		val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
		val query = DownloadManager.Query()
		query.setFilterById(downloadId)
		val cursor = downloadManager.query(query)
		if (cursor.moveToFirst()) {
			val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
			val downloadLocalUri =
					cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
			val downloadMimeType =
					cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
			// Only a successful download with a local URI is opened; any other result is left
			// without a message.
			if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL && downloadLocalUri != null) {
				openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType)
			}
		}
		cursor.close()
	}

	fun downloadFile(context: Context, url: String, fileName: String? = null, mimeType: String? = null) {
		downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
		Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show()
		// The receiver is registered before enqueueing, so a fast completion broadcast cannot
		// arrive unheard.
		context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
		downloadManager.enqueue(
				DownloadManager.Request(Uri.parse(url))
						.addRequestHeader("X-Auth-Token", dataManager.authToken)
						.apply {
				// A given fileName is used as is; otherwise URLUtil.guessFileName derives one from
				// the url and mimeType.
				val filename = fileName?.let { it } ?: URLUtil.guessFileName(url, null, mimeType)
				setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
					.setTitle(filename)
					.setDescription("Downloading file...")
					.setNotificationVisibility(
							DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
					)
					.setDestinationInExternalPublicDir(
							Environment.DIRECTORY_DOWNLOADS,
							filename
					)
			}
		).also { downloadReference = it }
	}

	private fun openDownloadedAttachment(
			context: Context,
			attachmentUri: Uri?,
			attachmentMimeType: String?
	) {
		if (attachmentUri != null) {
			var uri = attachmentUri
			// File URIs cannot be handed to other apps on newer Android versions, so they are
			// wrapped by the FileProvider; content URIs are used as they are.
			if (ContentResolver.SCHEME_FILE == uri.scheme) {
				val file = File(uri.path ?: "")
				uri = FileProvider.getUriForFile(
						context,
						buildConfig.applicationId + ".provider",
						file
				)
			}
			val openOptionsIntent = Intent(Intent.ACTION_VIEW)
			openOptionsIntent.setDataAndType(uri, attachmentMimeType)
			// The read grant lets the viewing app open the content URI, and NEW_TASK is needed
			// because context may not be an Activity.
			openOptionsIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
			val resultLauncher = ResultLauncher.ActivityLauncher(context)
			resultLauncher.launch(
				openOptionsIntent,
				object : ResultLauncher.ActivityLauncher.OnActivityResult {
					// The onNoActivitiesFound callback shows a long toast asking the user to
					// install an app.
					override fun onNoActivitiesFound() {
						Toast.makeText(context, "Install an app to open file.", Toast.LENGTH_LONG)
							.show()
					}
				}
			)
		}
	}
}
