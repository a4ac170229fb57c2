// Stand-in for Fetch2 core 3.0.12 (com.tonyodev.fetch2core:fetch2core), which the registry does not
// serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2core

/** One byte range of a download (this stand-in downloads in a single block). */
interface DownloadBlock {
    val downloadId: Int
    val blockPosition: Int
    val startByte: Long
    val endByte: Long
    val downloadedBytes: Long
    val progress: Int

    fun copy(): DownloadBlock
}
