/*
 * Shows a full-screen, transparent-window dialog about being offline, with a Retry button and a
 * second button. The second button's label and action depend on allowOffline. onCreateDialog sets
 * only the layout and window background. onStart, which runs on every start, wires both buttons
 * and replays the enter animation. Retry and go-offline clicks are reported to the listener given
 * to newInstance.
 */
package com.zalnevan.fragments.dialogs

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.ixtetia.base.classes.BaseDialogFragment
import com.zalnevan.fragments.R
import com.google.android.material.button.MaterialButton
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class OfflineDialog : BaseDialogFragment() {
    /**
     * Read in onStart, so it must be set before the dialog starts. True gives a "Go Offline"
     * button that calls the listener; false gives a "Dismiss" button.
     */
    var allowOffline: Boolean = false
    /**
     * Set only by newInstance. When it is null, Retry still dismisses the dialog, and "Go Offline"
     * does nothing.
     */
    private var onInteractionListener: OnInteractionListener? = null

    interface OnInteractionListener {
        fun onRetryClicked()
        fun onOfflineClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_Dialog_Fullscreen)
        dialog.run {
            setContentView(R.layout.dialog_offline_alert)
            // With a transparent window background, the dimming comes only from the decor view
            // color animated in startEnterTransition.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    /**
     * Runs three animators in parallel. The card grows from 85% to full size over 300 ms and fades
     * in from alpha 0 over 500 ms. The backdrop goes from clear to argb(200, 0, 0, 0) over 550 ms,
     * which is about 78% opaque black (200/255).
     */
    private fun startEnterTransition(foreground: View, background: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            foreground,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.85f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.85f, 1f),
        ).apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
            start()
        }

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            interpolator = FastOutSlowInInterpolator()

            addUpdateListener {
                foreground.alpha = it.animatedValue as Float
            }

            start()
        }

        ValueAnimator.ofInt(0, 200).apply {
            duration = 550
            interpolator = FastOutSlowInInterpolator()

            addUpdateListener {
                background.setBackgroundColor(Color.argb(it.animatedValue as Int, 0, 0, 0))
            }

            start()
        }
    }

    override fun onStart() {
        // super.onStart shows the dialog. The views were inflated in onCreateDialog, so the
        // lookups below find them; each lookup is null-safe.
        super.onStart()

        dialog?.findViewById<MaterialButton>(R.id.button_retry)?.setOnClickListener { view ->
            onRetryButtonClicked(this, view)
        }

        dialog?.findViewById<MaterialButton>(R.id.button_go_offline)?.run {
            if (allowOffline) {
                text = "Go Offline"
                // This button does not dismiss the dialog. Closing it is left to the listener.
                setOnClickListener {
                    onInteractionListener?.onOfflineClicked()
                }
            } else {
                text = "Dismiss"
                setOnClickListener { view ->
                    onDismissButtonClicked(this@OfflineDialog, view)
                }
            }
        }

        val offlineDialogView = dialog?.findViewById<View>(R.id.layout_offline_dialog)
        val background = dialog?.window?.decorView

        // The animation runs only when both the card view and the decor view are found.
        if (offlineDialogView != null && background != null) {
            startEnterTransition(offlineDialogView, background)
        }
    }

    companion object {
        val TAG: String = OfflineDialog::class.java.simpleName

        @JvmStatic
        fun onRetryButtonClicked(offlineDialog: OfflineDialog, view: View) {
            // The dismissal is queued before the listener runs. The state-loss variant does not
            // throw if the host has already saved its state.
            offlineDialog.dismissAllowingStateLoss()
            offlineDialog.onInteractionListener?.onRetryClicked()
        }

        @JvmStatic
        fun onDismissButtonClicked(offlineDialog: OfflineDialog, view: View) {
            offlineDialog.dismiss()
        }

        /** The background darkening step of the enter transition, as AnimatorUpdateDispatcher calls it. */
        @JvmStatic
        fun updateBackgroundColor(background: View, animator: ValueAnimator) {
            // Same alpha-only black fill as the backdrop animator in startEnterTransition.
            background.setBackgroundColor(Color.argb(animator.animatedValue as Int, 0, 0, 0))
        }

        /**
         * The listener is kept in a field, not in the arguments.
         */
        fun newInstance(onInteractionListener: OnInteractionListener): OfflineDialog {
            return OfflineDialog().apply {
                this.onInteractionListener = onInteractionListener
            }
        }
    }
}
