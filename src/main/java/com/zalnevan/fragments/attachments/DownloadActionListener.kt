/*
 * Callbacks that the row sends user actions through, each carrying only the download id it applies
 * to.
 */
package com.zalnevan.fragments.attachments

interface DownloadActionListener {
    fun onPauseDownload(downloadId: Int)

    fun onResumeDownload(downloadId: Int)

    fun onRemoveDownload(downloadId: Int)

    fun onStopDownload(downloadId: Int)

    fun onRetryDownload(downloadId: Int)

    fun onRestartCancelledDownload(downloadId: Int)
}
