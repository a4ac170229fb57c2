/*
 * Edits one timesheet work-order task: a name picked from a spinner or typed, plus either a start
 * and end time of day or a duration in hours. The caller creates it through newInstance, which
 * fills the lateinit fields that onCreateDialog and bindData later read. Time and duration edits
 * are written straight into workOrderTask and then redrawn by updateTime. On save, validateForm
 * checks the name and the time data, the name is copied into the task, and the listener receives
 * that same task object.
 */
package com.ixtetia.timesheetdetails.components

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.withDate
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.dialogs.TimeRangePicker
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.ProjectWorkOrder
import com.ixtetia.models.TimeRange
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.databinding.DialogWorkOrderTaskV2Binding
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

class WorkOrderTaskDialog : BaseDialogFragment() {

    /**
     * Assigned only in onCreateDialog, so every method that touches views depends on that having
     * run first.
     */
    private lateinit var binding: DialogWorkOrderTaskV2Binding

    /**
     * Set only by newInstance; reading any of these lateinit fields before then throws.
     */
    lateinit var workOrderTaskOptions: List<String>
    lateinit var projectWorkOrder: ProjectWorkOrder
    lateinit var workOrderTask: Timesheet.WorkOrderTask
    lateinit var onWorkOrderTaskSaveListener: OnWorkOrderTaskSaveListener
    /**
     * True opens a start/end time picker; false asks for a decimal number of hours instead.
     */
    var useTime = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // A plain Dialog with its title bar removed; the layout supplies the whole content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding =
            DialogWorkOrderTaskV2Binding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Copies the current window attributes, widens them to full width with height wrapping the
        // content, and assigns them back at the end so the change takes effect.
        val layoutParams = WindowManager.LayoutParams()
        dialog.window?.apply {
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }

        dialog.window?.attributes = layoutParams

        // Needs the binding assigned above, because it fills views at once.
        bindData()

        return dialog
    }

    /**
     * The dialog closes whenever the host pauses, which drops a typed name; time or duration
     * values already written into workOrderTask stay.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    private fun bindData() {
        // With no options, the spinner is hidden and the text field is the only way to give a
        // name.
        if (workOrderTaskOptions.isNotEmpty()) {
            initAdapter()
        } else {
            binding.spinnerWorkOrderTasks.isVisible = false
            binding.editTextWorkOrderTasks.hint = "Task name"
        }
        // Shows any time or duration the task already holds.
        updateTime()

        // With a spinner present, the first selection callback may replace this text.
        if (!workOrderTask.taskName.isNullOrEmpty()) {
            binding.editTextWorkOrderTasks.setText(workOrderTask.taskName)
        }

        binding.btnNegative.setOnClickListener {
            dismiss()
        }

        binding.btnPositive.setOnClickListener {
            onSaveClicked()
        }

        binding.dialogWorkOrderTaskLayoutTime.setOnClickListener {
            onTimeOrDurationClicked()
        }
    }

    private fun initAdapter() {
        // A local copy that shadows the field, so inserting the custom entry leaves the caller's
        // list unchanged.
        val workOrderTaskOptions = workOrderTaskOptions.toMutableList()
        // A null allowCustomTasks counts as false. Example: options A and B with custom allowed
        // become "-Custom-", A, B, so position 1 is A.
        if (projectWorkOrder.allowCustomTasks == true) {
            workOrderTaskOptions.add(0, "-Custom-")
            binding.editTextWorkOrderTasks.isVisible = true
        } else {
            binding.editTextWorkOrderTasks.isVisible = false
        }
        val adapter = CustomArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            workOrderTaskOptions
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerWorkOrderTasks.apply {
            this.adapter = adapter
            // Starts on the task's own name, so the first selection, fired after layout, keeps it.
            setSelection(workOrderTaskOptions.indexOf(workOrderTask.taskName).coerceAtLeast(0))

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                /**
                 * Callback method to be invoked when an item in this view has been
                 * selected. This callback is invoked only when the newly selected
                 * position is different from the previously selected position or if
                 * there was no selected item.
                 *
                 * @param parent The AdapterView where the selection happened
                 * @param view The view within the AdapterView that was clicked
                 * @param position The position of the view in the adapter
                 * @param id The row id of the item that is selected
                 */
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 is the custom entry only when "-Custom-" was inserted; otherwise
                    // it is a real task. A name copied from the list is cleared, which leaves the
                    // form invalid until a name is typed; a typed name is kept.
                    if (position == 0 && projectWorkOrder.allowCustomTasks == true) {
                        binding.editTextWorkOrderTasks.isVisible = true
                        if (binding.editTextWorkOrderTasks.text.toString() in workOrderTaskOptions) binding.editTextWorkOrderTasks.text = null
                    } else {
                        binding.editTextWorkOrderTasks.isVisible = false
                        // The hidden text field still holds the chosen name, because saving and
                        // validation read the name only from this field.
                        binding.editTextWorkOrderTasks.setText(parent?.getItemAtPosition(position) as? String)
                    }
                }

                /**
                 * Callback method to be invoked when the selection disappears from this
                 * view. The selection can disappear for instance when touch is activated
                 * or when the adapter becomes empty.
                 *
                 * @param parent The AdapterView that now contains no selected item.
                 */
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }

    }

    /**
     * The name is taken from the text field whatever its visibility, so a spinner choice and a
     * typed name are saved the same way.
     */
    private fun onSaveClicked() {
        if (validateForm()) {
            workOrderTask.taskName = binding.editTextWorkOrderTasks.text?.toString()
            // The listener gets the task passed to newInstance, or the fresh one created when that
            // was null, already changed in place.
            onWorkOrderTaskSaveListener.onWorkOrderTaskSaved(workOrderTask)
            dismiss()
        } else {
            Toast.makeText(context, "Please select a task and shift time", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Branches on useTime: the time picker in time mode, the duration prompt otherwise.
     */
    fun onTimeOrDurationClicked() {
        if (useTime) {
            // Existing server-format times are parsed to seed the picker; a missing time leaves
            // its TimeRange fields null.
            val startCalendar = workOrderTask.startTimeOfDay?.let {
                Calendar.getInstance().withDate(it.parseDateUsingRegex(DateRegex.ServerTimeRegex))
            }
            val endCalendar = workOrderTask.endTimeOfDay?.let {
                Calendar.getInstance().withDate(it.parseDateUsingRegex(DateRegex.ServerTimeRegex))
            }
            TimeRangePicker.newInstance(
                onTimeRangeSetListener = object : TimeRangePicker.OnTimeRangeSetListener {
                    override fun onTimeRangeSet(
                        startHourOfDay: Int,
                        startMinute: Int,
                        endHourOfDay: Int,
                        endMinute: Int
                    ) {
                        // Only hour and minute come from the picker, and seconds are always
                        // written as 00. Example: 9 and 5 give "09:05:00".
                        val startCalendar = Calendar.getInstance()
                        startCalendar[Calendar.HOUR_OF_DAY] = startHourOfDay
                        startCalendar[Calendar.MINUTE] = startMinute
                        workOrderTask.startTimeOfDay =
                            startCalendar.time.toStringWithFormat(
                                DateFormat.Custom,
                                "HH:mm:00"
                            )

                        val endCalendar = Calendar.getInstance()
                        endCalendar[Calendar.HOUR_OF_DAY] = endHourOfDay
                        endCalendar[Calendar.MINUTE] = endMinute
                        workOrderTask.endTimeOfDay =
                            endCalendar.time.toStringWithFormat(
                                DateFormat.Custom,
                                "HH:mm:00"
                            )

                        // Redraws the label so the new range shows while the dialog stays open.
                        updateTime()
                    }
                },
                initialTime = TimeRange(
                    startCalendar?.get(Calendar.HOUR_OF_DAY),
                    startCalendar?.get(Calendar.MINUTE),
                    endCalendar?.get(Calendar.HOUR_OF_DAY),
                    endCalendar?.get(Calendar.MINUTE)
                )
            ).show(activity)
        } else {
            // Prefills the field with the current duration; the safe call on show skips showing
            // when the builder returns null.
            SimpleDialogBuilder().decimalInput(
                context,
                "Shift Duration",
                "Please enter the total duration of your shift in hours",
                "Hours",
                workOrderTask.durationHours?.toString()
            ) { materialDialog, input ->
                onDurationEntered(materialDialog, input)
            }?.show()
        }
    }

    private fun onDurationEntered(materialDialog: MaterialDialog, input: CharSequence) {
        val duration = input.toString()
        val format: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2

        val durationFormatted = format.format(duration.toDouble())
        workOrderTask.durationHours = format.parse(durationFormatted).toFloat()

        updateTime()
    }

    /**
     * Picks the label text from useTime alone, so a task holding both kinds of data shows only
     * one.
     */
    private fun updateTime() {
        val primaryLabel: String
        val secondaryLabel: String

        primaryLabel = if (useTime) {
            "Time"
        } else {
            "Duration"
        }

        // Each missing end of the range shows as "?", so a half-set range still renders.
        secondaryLabel = if (useTime) {
            "${workOrderTask.startTimeOfDay?.let {
                it.convertToFormat(
                    toFormat = DateFormat.DisplayTimeFormat,
                    parseUsingRegex = DateRegex.ServerTimeRegex
                )
            } ?: "?"}  -  ${workOrderTask.endTimeOfDay?.let {
                it.convertToFormat(
                    toFormat = DateFormat.DisplayTimeFormat,
                    parseUsingRegex = DateRegex.ServerTimeRegex
                )
            } ?: "?"}"
        } else {
            "${workOrderTask.durationHours} hours"
        }

        binding.textPrimary.text = primaryLabel
        binding.textSecondary.text = secondaryLabel
    }

    /**
     * Requires a non-empty name and either both times or any non-null duration, whichever mode is
     * showing. Example: a duration of 0 hours passes because only null is rejected.
     */
    private fun validateForm(): Boolean {
        val hasTaskName = binding.editTextWorkOrderTasks.text?.isNotEmpty() == true
        val validateTimeOfDayTime =
            !workOrderTask.startTimeOfDay.isNullOrEmpty() && !workOrderTask.endTimeOfDay.isNullOrEmpty()
        val validateDuration = workOrderTask.durationHours != null
        return (hasTaskName && (validateTimeOfDayTime || validateDuration))
    }

    /**
     * Throws a NullPointerException when the activity is null.
     */
    fun show(manager: FragmentActivity?) {
        show(manager?.supportFragmentManager!!, TAG)
    }

    /**
     * Removes only the left padding of the closed spinner's view; dropdown rows keep the default
     * padding because getDropDownView is not overridden.
     */
    class CustomArrayAdapter(
        context: Context,
        view: Int,
        objects: List<String>
    ) : ArrayAdapter<String>(context, view, objects) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            view.setPadding(
                0,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom
            )

            return view
        }
    }

    /**
     * Called once per successful save, just before the dialog dismisses itself.
     */
    interface OnWorkOrderTaskSaveListener {
        fun onWorkOrderTaskSaved(newWorkOrderTask: Timesheet.WorkOrderTask)
    }

    companion object {

        /**
         * A null task is replaced by an empty WorkOrderTask, so every later method can read
         * workOrderTask without null checks.
         */
        fun newInstance(
            workOrderTask: Timesheet.WorkOrderTask?,
            projectWorkOrder: ProjectWorkOrder,
            workOrderTaskOptions: List<String>,
            useTime: Boolean,
            onWorkOrderTaskSaveListener: OnWorkOrderTaskSaveListener
        ): WorkOrderTaskDialog {
            val dialog = WorkOrderTaskDialog()
            dialog.projectWorkOrder = projectWorkOrder
            dialog.workOrderTaskOptions = workOrderTaskOptions
            dialog.workOrderTask = workOrderTask ?: Timesheet.WorkOrderTask()
            dialog.useTime = useTime
            dialog.onWorkOrderTaskSaveListener = onWorkOrderTaskSaveListener
            return dialog
        }

        /**
         * The fragment manager tag used by show.
         */
        val TAG = "WorkOrderTaskDialog"
    }
}
