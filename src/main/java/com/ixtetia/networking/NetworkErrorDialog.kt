/*
 * Shows a MaterialDialog for a network error, with an "Ok" button plus optional Retry, Report and
 * Go Offline buttons. NetworkErrorDialog is created only through its Builder. The Builder takes
 * the title and message from a NetworkError and stores the callbacks. build() decides which
 * buttons qualify from the error's title. show() then adds each qualifying button whose callback
 * is set. Retry and Report share the neutral slot, but build makes them mutually exclusive. Go
 * Offline uses the negative slot and sends a broadcast instead of calling a callback.
 */
package com.ixtetia.networking

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle

class NetworkErrorDialog private constructor(
    private val title: String = "",
    private var content: String = "",
    private var showRetry: Boolean = false,
    private var showOffline: Boolean = false,
    private var showReport: Boolean = false,
    private var onRetry: (() -> Unit)? = null,
    private var onOffline: (() -> Unit)? = null,
    private var onReport: (() -> Unit)? = null
) {

    companion object {
        /**
         * Adapts the SingleButtonCallback signature to a plain action; the dialog and the action
         * are ignored.
         */
        private fun invokeRetryAction(
            action: () -> Unit,
            @Suppress("UNUSED_PARAMETER") dialog: MaterialDialog,
            @Suppress("UNUSED_PARAMETER") dialogAction: DialogAction
        ) {
            action.invoke()
        }

        private fun invokeReportAction(
            action: () -> Unit,
            @Suppress("UNUSED_PARAMETER") dialog: MaterialDialog,
            @Suppress("UNUSED_PARAMETER") dialogAction: DialogAction
        ) {
            action.invoke()
        }

        // Tells the offline component to take over and closes the current screen.
        private fun sendOfflineBroadcast(
            context: Context,
            @Suppress("UNUSED_PARAMETER") dialog: MaterialDialog,
            @Suppress("UNUSED_PARAMETER") dialogAction: DialogAction
        ) {
            // The explicit package limits delivery of the "Offline" broadcast to receivers in that
            // package.
            val intent = Intent().apply {
                action = "Offline"
                `package` = "com.ixtetia.offline"
            }
            // The screen is finished only when the context is an AppCompatActivity; any other
            // context just sends the broadcast.
            context.sendBroadcast(intent)
            (context as? AppCompatActivity)?.finish()
        }
    }

    fun show(context: Context): MaterialDialog {
        return MaterialDialog.Builder(context)
            .apply {
                title(this@NetworkErrorDialog.title)
                content(this@NetworkErrorDialog.content)
                positiveText("Ok")
            }
            .apply {
                // Retry is added only when a callback is set and build marked the error as
                // retryable; if either is missing, the neutral slot is left for Report.
                onRetry?.takeIf { showRetry }?.let { callback ->
                    neutralText("Retry")
                    onNeutral(MaterialDialog.SingleButtonCallback {
                        dialog, dialogAction ->
                        invokeRetryAction(callback, dialog, dialogAction)
                    })
                }
            }
            .apply {
                // showReport is the negation of showRetry, so this block and the Retry block never
                // both set the neutral button.
                onReport?.takeIf { showReport }?.let { callback ->
                    neutralText("Report")
                    onNeutral(MaterialDialog.SingleButtonCallback {
                        dialog, dialogAction ->
                        invokeReportAction(callback, dialog, dialogAction)
                    })
                }
            }
            .apply {
                // onOffline is never invoked. Setting it only lets the button whose handler sends
                // the broadcast be shown.
                onOffline?.takeIf { showOffline }?.let {
                    negativeText("Go Offline")
                    onNegative(MaterialDialog.SingleButtonCallback {
                        dialog, dialogAction ->
                        sendOfflineBroadcast(context, dialog, dialogAction)
                    })
                }
            }
            .show()
    }

    class Builder {
        private var title: String = ""
        private var content: String = ""
        private var error: NetworkError? = null
        private var onRetry: (() -> Unit)? = null
        private var onReport: (() -> Unit)? = null
        private var onOffline: (() -> Unit)? = null
        private var showOffline: Boolean = false

        /**
         * Errors in this list get Retry; every other title, including the ERROR fallback for a
         * missing error, gets Report instead.
         */
        private val retryErrors = listOf(
            NetworkErrorTitle.NO_INTERNET_CONNECTIVITY,
            NetworkErrorTitle.REQUEST_TIMEOUT,
            NetworkErrorTitle.SERVER_ERROR
        )

        /**
         * Unlike retryErrors, this list includes INTERNAL_SERVER_ERROR, so that error can show
         * both Report and Go Offline.
         */
        private val offlineErrors = listOf(
            NetworkErrorTitle.NO_INTERNET_CONNECTIVITY,
            NetworkErrorTitle.REQUEST_TIMEOUT,
            NetworkErrorTitle.INTERNAL_SERVER_ERROR,
            NetworkErrorTitle.SERVER_ERROR
        )

        /**
         * Title and message are filled only while still blank, so a second call keeps the first
         * error's text but replaces the error that decides the buttons. A missing title falls back
         * to "Oops" and a missing message to "Something went wrong."
         */
        fun setNetworkError(error: NetworkError) = apply {
            this.error = error
            if (title.isBlank())
                title = error.title?.value ?: "Oops"
            if (content.isBlank())
                content = error.message ?: "Something went wrong."
        }

        fun setOnRetry(action: () -> Unit) =
            apply { onRetry = action }

        fun setOnReport(action: () -> Unit) =
            apply { onReport = action }

        fun setOnOffline(action: () -> Unit) =
            apply {
                onOffline = action
            }

        fun setShowOffline(showOffline: Boolean) = apply { this.showOffline = showOffline }

        /**
         * Worked cases: REQUEST_TIMEOUT gives Retry, and Go Offline only if setShowOffline(true).
         * With no error set, the title counts as ERROR, giving Report and no Go Offline.
         */
        fun build() =
            NetworkErrorDialog(
                title = title,
                content = content,
                showRetry = retryErrors.contains(error?.title ?: NetworkErrorTitle.ERROR),
                showOffline = showOffline && offlineErrors.contains(
                    error?.title ?: NetworkErrorTitle.ERROR
                ),
                showReport = !retryErrors.contains(error?.title ?: NetworkErrorTitle.ERROR),
                onRetry = onRetry,
                onOffline = onOffline,
                onReport = onReport
            )

        /**
         * Convenience for build() followed by show(); returns the displayed MaterialDialog.
         */
        fun show(context: Context) = build().show(context)
    }
}
