package com.zalnevan.fragments.attachments

import bb.c_2
import sa.a_2
import sa.b_2
import sa.g_2

/**
 * Every g_2 callback gets an empty default body, so an implementer overrides only the download
 * events it needs and silently ignores the rest.
 */
interface FetchListenerImpl: g_2 {

	override fun onAdded(download: a_2) {}

	override fun onCancelled(download: a_2) {}

	override fun onCompleted(download: a_2) {}

	override fun onDeleted(download: a_2) {}

	override fun onDownloadBlockUpdated(download: a_2, downloadBlock: c_2, totalBlocks: Int) {}

	override fun onError(download: a_2, error: b_2, throwable: Throwable?) {}

	override fun onPaused(download: a_2) {}

	override fun onProgress(download: a_2, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}

	override fun onQueued(download: a_2, waitingOnNetwork: Boolean) {}

	override fun onRemoved(download: a_2) {}

	override fun onResumed(download: a_2) {}

	override fun onStarted(download: a_2, downloadBlocks: List<c_2>, totalBlocks: Int) {}

	override fun onWaitingNetwork(download: a_2) {}
}
