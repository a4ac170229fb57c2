/*
 * Overrides thirteen FetchListener callbacks with empty bodies, so a listener built on this
 * interface can be an object expression that implements only one or two events. Nothing is tracked
 * or forwarded here; each event is dropped unless an implementer overrides it.
 */
package com.zalnevan.fragments.attachments

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2core.DownloadBlock

/**
 * Every FetchListener callback gets an empty default body, so an implementer overrides only the download
 * events it needs and silently ignores the rest.
 */
interface FetchListenerImpl: FetchListener {

	override fun onAdded(download: Download) {}

	override fun onCancelled(download: Download) {}

	override fun onCompleted(download: Download) {}

	override fun onDeleted(download: Download) {}

	/**
	 * Fires for individual blocks of a download, so totalBlocks lets an override relate one
	 * block's update to the whole file.
	 */
	override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {}

	/**
	 * The throwable is nullable, so an override that logs or inspects the cause must handle an
	 * error reported without one.
	 */
	override fun onError(download: Download, error: Error, throwable: Throwable?) {}

	override fun onPaused(download: Download) {}

	/**
	 * Fires repeatedly while bytes arrive, so work done in an override here runs many times per
	 * download.
	 */
	override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}

	/**
	 * When waitingOnNetwork is true, the download is queued but cannot start until connectivity
	 * returns; onWaitingNetwork reports that wait separately.
	 */
	override fun onQueued(download: Download, waitingOnNetwork: Boolean) {}

	override fun onRemoved(download: Download) {}

	override fun onResumed(download: Download) {}

	override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {}

	override fun onWaitingNetwork(download: Download) {}
}
