/*
 * Renders one download as a swipeable list row. bindCentre turns the current DownloadData snapshot
 * into the title, status, speed, progress, ETA and a single action button. bindRight shows the
 * delete and stop actions in the right layout. Every button and swipe action sends only the
 * download id to the DownloadActionListener, either through the companion click handlers or an
 * inline listener, so the item never changes download state itself. The row is redrawn from
 * downloadData on each bind, and a handler that disables a button relies on that next bind to
 * enable it again.
 */
package com.zalnevan.fragments.attachments

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.ixtetia.logging.EventLogger
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.R
import com.zalnevan.fragments.di.IBuildConfig
import com.tonyodev.fetch2.Status
import com.xwray.groupie.Item
import com.swiperecyclerview.SwipeItem
import java.io.File

/**
 * downloadData is mutable and is read again by every bind and click handler, so replacing it and
 * rebinding shows the new state. canDelete controls whether the delete action appears and,
 * together with canStop, whether the row can swipe.
 */
class AttachmentsItem(var downloadData: DownloadData, private val canDelete: Boolean = false,
                      private val actionListener: DownloadActionListener,
                      private val eventLogger: EventLogger,
                      private val buildConfig: IBuildConfig) : SwipeItem() {
    /**
     * True only for QUEUED, DOWNLOADING or PAUSED. A null download or status gives false, which
     * hides the stop action and, when canDelete is also false, turns swiping off.
     */
    private val canStop: Boolean
        get() = setOf(Status.QUEUED, Status.DOWNLOADING, Status.PAUSED).contains(downloadData.download?.status)

    /**
     * The click handlers are static and take the item as an argument, which lets them reach its
     * private actionListener and openDownloadFile.
     */
    companion object {
        /**
         * When we don't know how many bytes per second are being downloaded, we set the downloadedBytesPerSecond to 0.
         */
        const val UNKNOWN_DOWNLOADED_BYTES_PER_SECOND: Long = 0

        /**
         * When we don't know how much time is left in the download, we set the eta to -1.
         */
        const val UNKNOWN_REMAINING_TIME: Long = -1

        // The tapped button is disabled at once, so repeated taps send only one request, and
        // bindCentre enables it again on the next bind. If the download or its id is null, nothing
        // is sent and the button stays disabled until then.
        @JvmStatic
        fun resumeOnClick(button: Button, item: AttachmentsItem, view: View) {
            button.isEnabled = false
            item.downloadData.download?.id?.let { id ->
                item.actionListener.onResumeDownload(id)
            }
        }

        // Uses the same disable-then-notify pattern as resumeOnClick, but sends a pause request.
        @JvmStatic
        fun pauseOnClick(button: Button, item: AttachmentsItem, view: View) {
            button.isEnabled = false
            item.downloadData.download?.id?.let { id ->
                item.actionListener.onPauseDownload(id)
            }
        }

        // The delete and stop actions have no button to disable here; they only forward the id
        // when a download exists.
        @JvmStatic
        fun removeOnClick(item: AttachmentsItem, view: View) {
            item.downloadData.download?.id?.let { id ->
                item.actionListener.onRemoveDownload(id)
            }
        }

        @JvmStatic
        fun stopOnClick(item: AttachmentsItem, view: View) {
            item.downloadData.download?.id?.let { id ->
                item.actionListener.onStopDownload(id)
            }
        }

        @JvmStatic
        fun retryOnClick(button: Button, item: AttachmentsItem, view: View) {
            button.isEnabled = false
            item.downloadData.download?.id?.let { id ->
                item.actionListener.onRetryDownload(id)
            }
        }

        // Does nothing when there is no download or it has no fileUri.
        @JvmStatic
        fun openFileOnClick(item: AttachmentsItem, context: Context, view: View) {
            item.downloadData.download?.fileUri?.let { fileUri ->
                item.openDownloadFile(fileUri, context)
            }
        }
    }

    override fun getContainerLayout() = R.layout.item_download_container

    override fun getCentreLayout() = R.layout.item_download_centre

    override fun getRightLayout(): Int? = R.layout.item_download_right

    /**
     * There is no left layout, so nothing sits behind a left swipe, and bindLeft is empty to
     * match.
     */
    override fun getLeftLayout(): Int? = null

    /**
     * Views are recycled, so every visible property is set on each call, whether or not it
     * changed.
     */
    override fun bindCentre(centreView: View, position: Int) {
        val iconView: ImageView = centreView.findViewById(R.id.status_download)

        val statusTextView: TextView = centreView.findViewById(R.id.status_TextView)

        val speedTextView: TextView = centreView.findViewById(R.id.downloadSpeedTextView)

        val progressBar: ProgressBar = centreView.findViewById(R.id.progressBar)

        val titleTextView: TextView = centreView.findViewById(R.id.titleTextView)

        val progressTextView: TextView = centreView.findViewById(R.id.progress_TextView)

        val etaTextView: TextView = centreView.findViewById(R.id.remaining_TextView)

        val actionButton: Button = centreView.findViewById(R.id.actionButton)

        //-----------------------------------------------------------------------------------------
        // Bind content
        //-----------------------------------------------------------------------------------------
        val context = centreView.context
        // download may be null. status is then null too, and the null-status branches below apply.
        val download = downloadData.download
        val status = download?.status
        val filename = downloadData.filename
        // Hyphens become spaces for display only. For example, "annual-report.pdf" shows as
        // "annual report.pdf".
        titleTextView.text = filename.replace("-", " ")

        // The icon replaces the status text only while downloading. Every other status, including
        // null, shows the label from getStatusString.
        if (status == Status.DOWNLOADING) {
            iconView.visibility = View.VISIBLE
            statusTextView.visibility = View.GONE
        } else {
            iconView.visibility = View.GONE
            statusTextView.visibility = View.VISIBLE
            statusTextView.text = getStatusString(status)
        }

        //-----------------------------------------------------------------------------------------
        // Bind Download speed
        //-----------------------------------------------------------------------------------------
        speedTextView.text = if (downloadData.downloadedBytesPerSecond == UNKNOWN_DOWNLOADED_BYTES_PER_SECOND) {
            ""
        } else {
            // Zero means unknown and leaves the field blank. Negative values also come back blank
            // from the helper.
            DownloadHelper.getDownloadSpeedString(context, downloadData.downloadedBytesPerSecond)
        }

        //-----------------------------------------------------------------------------------------
        // Bind progress
        //-----------------------------------------------------------------------------------------
        val progress = downloadData.download?.let { DownloadHelper.getProgress(it.downloaded, it.total) }.let {
            // getProgress returns -1 when the total is unknown, and a null download gives null.
            // Both are clamped to NO_PROGRESS, so the bar and the percent text never show a
            // negative value. For example, 512 of 2048 bytes gives 25.
            if (it == null || it < DownloadHelper.NO_PROGRESS) {
                DownloadHelper.NO_PROGRESS
            } else {
                it
            }
        }
        progressBar.progress = progress
        progressTextView.text = context.getString(R.string.percent_progress, progress)
        // The percent text is hidden for ADDED and QUEUED. A null status is mapped to ADDED, so it
        // is hidden too.
        progressTextView.visibility = if (setOf(Status.ADDED, Status.QUEUED).contains(status ?: Status.ADDED)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        //-----------------------------------------------------------------------------------------
        // Bind ETA
        //-----------------------------------------------------------------------------------------
        etaTextView.text = if (downloadData.eta == UNKNOWN_REMAINING_TIME) {
            ""
        } else {
            // -1 means unknown and leaves the field blank. Any other negative value also comes
            // back blank from the helper.
            DownloadHelper.getETAString(context, downloadData.eta)
        }

        //-----------------------------------------------------------------------------------------
        // Bind Download status
        //-----------------------------------------------------------------------------------------
        actionButton.setOnClickListener(null)
        // Clearing the old listener and enabling the button here undoes whatever a previous bind
        // set, or a click handler that disabled the button.
        actionButton.isEnabled = true
        when (status) {
            // QUEUED shares the pause action with DOWNLOADING.
            Status.QUEUED,
            Status.DOWNLOADING -> {
                actionButton.setText(R.string.pause)
                actionButton.setOnClickListener { view -> pauseOnClick(actionButton, this, view) }
            }
            Status.PAUSED -> {
                actionButton.setText(R.string.resume)
                actionButton.setOnClickListener { view -> resumeOnClick(actionButton, this, view) }
            }
            Status.FAILED -> {
                actionButton.setText(R.string.retry)
                actionButton.setOnClickListener { view -> retryOnClick(actionButton, this, view) }
            }
            Status.COMPLETED -> {
                actionButton.setText(R.string.view)
                actionButton.setOnClickListener { view -> openFileOnClick(this, context, view) }
            }
            Status.ADDED,
            Status.CANCELLED -> {
                actionButton.setText(R.string.download)
                actionButton.setOnClickListener { view ->
                    eventLogger.announcementAttachmentDownloaded()
                    actionButton.isEnabled = false
                    downloadData.download?.let {
                        val id = it.id
                        // status was captured when the row was bound. So the choice between
                        // restarting and resuming follows the state the row was drawn with, not
                        // the download's state at tap time.
                        if (status == Status.CANCELLED) {
                            actionListener.onRestartCancelledDownload(id)
                        } else {
                            actionListener.onResumeDownload(id)
                        }
                    }
                }
            }
            else -> {
            }
        }

        // The elvis default makes a null status count as failed here. Failed rows are drawn red
        // with a full bar, which overrides the progress set above. All other rows use purple.
        if (setOf(Status.FAILED).contains(status ?: Status.FAILED)) {
            val color = ContextCompat.getColor(context, R.color.ixtetiaRedPrimary)
            titleTextView.setTextColor(color)
            actionButton.setTextColor(color)
            progressBar.progressTintList = ColorStateList.valueOf(color)
            progressBar.progress = 100
        } else {
            val color = ContextCompat.getColor(context, R.color.ixtetiaPurplePrimary)
            titleTextView.setTextColor(color)
            actionButton.setTextColor(color)
            progressBar.progressTintList = ColorStateList.valueOf(color)
        }
    }

    override fun bindLeft(leftView: View?, position: Int) {
        // Intentionally left empty.
    }

    override fun bindRight(rightView: View?, position: Int) {
        // Only bind the remove if this view can be deleted.
        if (canDelete) {
            rightView?.findViewById<LinearLayout>(R.id.action_delete)?.apply {
                visibility = View.VISIBLE
            }?.setOnClickListener {
                removeOnClick(this, it)
            }
        } else {
            rightView?.findViewById<LinearLayout?>(R.id.action_delete)?.apply {
                visibility = View.GONE
            }
        }

        if (canStop) {
            rightView?.findViewById<LinearLayout?>(R.id.action_stop)?.apply {
                visibility = View.VISIBLE
            }?.setOnClickListener {
                stopOnClick(this, it)
            }
        } else {
            rightView?.findViewById<LinearLayout?>(R.id.action_stop)?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * Zero turns swiping off when neither action would be shown. Otherwise only the RIGHT
     * direction is allowed.
     */
    override fun getSwipeDirs(): Int = if (!(canStop || canDelete)) {
        0
    } else {
        ItemTouchHelper.RIGHT
    }

    /**
     * Identity is the download id and filename, so progress, eta and speed updates keep the row.
     * eventLogger and buildConfig take no part.
     */
    override fun isSameAs(other: Item<*>?): Boolean {
        // Because canDelete and actionListener are compared by equals, a different listener
        // instance or a change in delete permission makes this count as a different row.
        return other is AttachmentsItem
                && downloadData.download?.id == other.downloadData.download?.id
                && downloadData.filename == other.downloadData.filename
                && canDelete == other.canDelete
                && actionListener == other.actionListener
    }

    /**
     * The labels are fixed English strings. A null status falls through to "Unknown".
     */
    private fun getStatusString(status: Status?): String = when (status) {
        Status.COMPLETED -> "Done"
        Status.FAILED -> "Error"
        Status.PAUSED -> "Paused"
        Status.DOWNLOADING -> "Downloading"
        Status.QUEUED -> "Waiting in Queue"
        Status.ADDED -> "Ready"
        Status.CANCELLED -> "Cancelled"
        Status.REMOVED -> "Removed"
        Status.NONE -> "Not Queued"
        else -> "Unknown"
    }

    /**
     * Plain file URIs are rewritten as content URIs from the FileProvider, with authority
     * applicationId plus ".provider". The read-permission flag lets the viewing app open them.
     * URIs with any other scheme are passed through unchanged.
     */
    private fun openDownloadFile(fileUri: Uri, context: Context) {
        var uri = fileUri
        if ("file" == uri.scheme) {
            val file = File(uri.path ?: "")
            uri = FileProvider.getUriForFile(context, buildConfig.applicationId + ".provider", file)
        }
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, DownloadHelper.getMimeType(uri))
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // The viewed event is logged only in onActivityFound. When no app can handle the intent, a
        // toast is shown instead.
        ResultLauncher.ActivityLauncher(context).launch(openIntent, object : ResultLauncher.ActivityLauncher.OnActivityResult {
            override fun onActivityFound() {
                eventLogger.announcementAttachmentViewed()
            }

            override fun onNoActivitiesFound() {
                Toast.makeText(context, "Install an app to open file.", Toast.LENGTH_LONG).show()
            }

        })

    }
}
