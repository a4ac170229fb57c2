/*
 * Formats download speed, ETA and progress for AttachmentsItem, and picks a MIME type for opening
 * a finished file. Each method depends only on its arguments and the given context. Negative or
 * unknown input gives a blank string or a sentinel value.
 */
package com.zalnevan.fragments.attachments

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zalnevan.fragments.R
import java.text.DecimalFormat

object DownloadHelper {
    fun getDownloadSpeedString(context: Context, downloadedBytesPerSecond: Long): String {
        if (downloadedBytesPerSecond < 0) {
            return ""
        }
        // Negative speeds give a blank string. Units step by 1024: 1,572,864 B/s is 1536 KB and
        // 1.5 MB, so it formats as "1.5" MB. 800 B/s stays in bytes as a whole number.
        val kb = downloadedBytesPerSecond / 1024.0
        val mb = kb / 1024.0
        val decimalFormat = DecimalFormat(".##")
        return when {
            mb >= 1.0 -> context.getString(R.string.download_speed_mb, decimalFormat.format(mb))
            kb >= 1.0 -> context.getString(R.string.download_speed_kb, decimalFormat.format(kb))
            else -> context.getString(R.string.download_speed_bytes, downloadedBytesPerSecond)
        }
    }

    fun getETAString(context: Context, etaInMilliSeconds: Long): String {
        if (etaInMilliSeconds < 0) {
            return ""
        }
        // Milliseconds are truncated to whole seconds, then split into units. For example,
        // 3,725,000 ms is 3725 s, which gives 1 hour, 1 minute and 5 seconds. The largest non-zero
        // unit picks the string format.
        val seconds = (etaInMilliSeconds / 1000).toInt()
        val hours = (seconds / 3600L)
        val minutes = (seconds - (hours * 3600).toInt()) / 60L
        val remainingSeconds = seconds - (hours * 3600).toInt() - (minutes * 60).toInt()
        return if (hours > 0) {
            context.getString(R.string.download_eta_hrs, hours, minutes, remainingSeconds)
        } else if (minutes > 0) {
            context.getString(R.string.download_eta_min, minutes, remainingSeconds)
        } else {
            context.getString(R.string.download_eta_sec, remainingSeconds)
        }
    }

    fun getMimeType(uri: Uri): String {
        val type: String
        var extension: String? = uri.path?.substringAfterLast(".")
        if (extension == null) {
            extension = uri.path
        }
        if (extension != uri.path) {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            extension = mimeTypeMap.getMimeTypeFromExtension(extension)
            return extension ?: "*/*"
        } else {
            type = "*/*"
        }
        return type
    }

    /**
     * UNKNOWN_PROGRESS stays private, and callers clamp anything below NO_PROGRESS.
     */
    private const val UNKNOWN_PROGRESS: Int = -1
    const val NO_PROGRESS: Int = 0

    /**
     * Gets the progress of a download from its downloaded and total bytes.
     * @return progress of download as a percentage from 0 to 100, or -1 when the total is not known.
     */
    fun getProgress(downloaded: Long, total: Long): Int {
        if (total < 1) {
            // The total is not known.
            return UNKNOWN_PROGRESS
        } else if (downloaded < 1) {
            // Initial progress when the download starts.
            return 0
        } else if (downloaded >= total) {
            return 100
        } else {
            // The result is truncated, so 999 of 1000 bytes reports 99. Only downloaded >= total
            // reaches 100.
            return ((downloaded.toDouble() / total.toDouble()) * 100).toInt()
        }
    }
}
