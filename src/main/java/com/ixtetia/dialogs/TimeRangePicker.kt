/*
 * Shows a dialog for picking a start and a finish time of day, with a tab layout switching between
 * two TimePickers in one custom view. The positive button's text tracks the selected tab and
 * decides what a press does: "NEXT" moves to the second tab, and "OK" passes both times to the
 * listener. newInstance sets the listener, initial range and opening tab before showing.
 * onCreateDialog builds the dialog, and initDialog fills the pickers and wires the buttons and
 * tabs.
 */
package com.ixtetia.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.models.TimeRange
import com.google.android.material.tabs.TabLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

class TimeRangePicker() : BaseDialogFragment() {

    /**
     * Set only by newInstance and held in a plain field, not in the fragment's arguments.
     */
    private var onTimeRangeSetListener: OnTimeRangeSetListener? = null
    /**
     * Any null part leaves the matching picker at its own current value.
     */
    private var initialTime: TimeRange? = null
    /**
     * Index of the tab selected when the dialog opens; initDialog may change it to 1.
     */
    private var selectedTabIndex: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restored by the system (e.g. after a rotation) the picker has no listener to report to,
        // so it closes and the user opens it again.
        if (onTimeRangeSetListener == null) dismiss()
        val context = requireContext()

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_time_range_picker, null)

        val dialog = MaterialDialog.Builder(context)
                .apply {
                    this.customView(view, false)
                    this.positiveText("NEXT")
                    this.negativeText("CANCEL")
                    // Presses never close the dialog on their own, so "NEXT" can stay open and the
                    // cancel handler must dismiss explicitly.
                    this.autoDismiss(false)
                    this.onNegative { dialog, _ -> dialog.dismiss() }
                }
                .build()

        initDialog(dialog)

        return dialog
    }

    private fun initDialog(dialog: MaterialDialog) {
        val tabLayout = dialog.customView?.findViewById<TabLayout>(R.id.tab_layout_time_picker)
        val startTimePicker = dialog.customView?.findViewById<TimePicker>(R.id.time_picker_start)
        val finishTimePicker = dialog.customView?.findViewById<TimePicker>(R.id.time_picker_finish)
        // Captured once; its text is read at press time, after the tab listener has changed it.
        val okButton = dialog.getActionButton(DialogAction.POSITIVE)

        initialTime?.let {
            startTimePicker?.apply {
                it.startHourOfDay?.let { this.currentHour = it }
                it.startMinute?.let { this.currentMinute = it }
            }
            finishTimePicker?.apply {
                it.endHourOfDay?.let { this.currentHour = it }
                it.endMinute?.let { this.currentMinute = it }
            }

            // A complete start with an incomplete end opens on the second tab: start 9:30 with no
            // end gives index 1, overriding the value from newInstance.
            if (it.startHourOfDay != null && it.startMinute != null && (it.endHourOfDay == null || it.endMinute == null))
                selectedTabIndex = 1
        }

        // The button text is the state: "NEXT" selects tab 1, whose listener then sets the text to
        // "OK". "OK" reports the hour (0–23) and minute of both pickers, then dismisses.
        dialog.builder.onPositive { dialog, which ->
            if (okButton.text == "NEXT") {
                tabLayout?.getTabAt(1)?.select()
            } else if (okButton.text == "OK") {
                if(finishTimePicker != null && startTimePicker != null) {
                    onTimeRangeSetListener?.onTimeRangeSet(
                        startTimePicker.currentHour,
                        startTimePicker.currentMinute,
                        finishTimePicker.currentHour,
                        finishTimePicker.currentMinute
                    )
                    dialog.dismiss()
                } else {
                    // If either picker was not found, only a toast shows and the dialog stays
                    // open.
                    Toast.makeText(context, "Time picker is null", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Added before the select() at the end, so a change of the opening tab runs this listener
        // and sets the button text and picker visibility.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {

                val okButton = dialog.getActionButton(DialogAction.POSITIVE)

                // Tabs are matched by their text, so these strings must equal the tab titles in
                // the layout.
                if (tab?.text == "START TIME") {
                    okButton.text = "NEXT"
                    // Transitions begin before the visibility changes below, so TransitionManager
                    // captures those changes and animates them.
                    setSlideTransitionForView(startTimePicker, SlideDirection.LEFT)
                    setSlideTransitionForView(finishTimePicker, SlideDirection.RIGHT)

                    startTimePicker?.visibility = View.VISIBLE
                    finishTimePicker?.visibility = View.GONE
                } else if (tab?.text == "FINISH TIME") {
                    okButton.text = "OK"
                    setSlideTransitionForView(startTimePicker, SlideDirection.LEFT)
                    setSlideTransitionForView(finishTimePicker, SlideDirection.RIGHT)
                    finishTimePicker?.visibility = View.VISIBLE
                    startTimePicker?.visibility = View.GONE

                }
            }
        })

        tabLayout?.getTabAt(selectedTabIndex)?.select()
    }

    /**
     * Builds a 300 ms slide from the start edge for LEFT and the end edge otherwise. The view is
     * cast to ViewGroup, so it must be a non-null ViewGroup.
     */
    fun setSlideTransitionForView(slideOutView: View?, slideDirection: SlideDirection) {
        val transition: Transition
        if (slideDirection == SlideDirection.LEFT) {
            transition = Slide(Gravity.START)
        } else {
            transition = Slide(Gravity.END)
        }
        transition.duration = 300L
        transition.interpolator = FastOutSlowInInterpolator()

        TransitionManager.beginDelayedTransition(slideOutView as ViewGroup, transition)
    }

    enum class SlideDirection {
        LEFT, RIGHT
    }

    interface OnTimeRangeSetListener {
        fun onTimeRangeSet(startHourOfDay: Int, startMinute: Int, endHourOfDay: Int, endMinute: Int)
    }

    companion object {
        val TAG = "TimeRangePicker"

        /**
         * The listener is required; with the defaults, no initial time is set and the first tab
         * opens.
         */
        fun newInstance(
            onTimeRangeSetListener: OnTimeRangeSetListener,
            initialTime: TimeRange? = null,
            selectedTabIndex: Int = 0
        ): TimeRangePicker {
            val fragment = TimeRangePicker()
            fragment.onTimeRangeSetListener = onTimeRangeSetListener
            fragment.selectedTabIndex = selectedTabIndex
            fragment.initialTime = initialTime
            return fragment
        }
    }

    /**
     * The activity must be non-null; the !! throws otherwise.
     */
    fun show(activity: FragmentActivity?) {
        show(activity?.supportFragmentManager!!, TAG)
    }
}
