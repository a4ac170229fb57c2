package com.zalnevan.fragments.attachments

import com.tonyodev.fetch2.Download

/**
 * Data holder for downloads.
 *
 * @property id Id of the download.
 * @property download The [Download] object.
 * @param filename Filename of the downloaded file.
 * @property eta Estimated time remaining for the download to complete.
 * @property downloadedBytesPerSecond Bytes per second that the download is going at.
 */
data class DownloadData(val id: Int,
                        var download: Download?,
                        var eta: Long = AttachmentsItem.UNKNOWN_REMAINING_TIME,
                        var downloadedBytesPerSecond: Long = AttachmentsItem.UNKNOWN_DOWNLOADED_BYTES_PER_SECOND,
                        val filename: String)
