/*
 * Edits one timesheet task in a dialog. The user picks a project task from a spinner and sets
 * either a start and end time of day or a decimal number of hours, depending on useTime.
 * newInstance must set task, projectTasks, useTime and the listener before the dialog is created,
 * because onCreateDialog reads them all. onCreateDialog inflates the layout, wires the buttons,
 * fills the spinner through initAdapter and shows the current values through updateTime. The
 * pickers write straight into the shared task object, and save checks the form, stores the chosen
 * taskId and passes that same task to the listener.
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
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.withDate
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.dialogs.TimeRangePicker
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.ProjectTask
import com.ixtetia.models.TimeRange
import com.ixtetia.models.Timesheet
import com.ixtetia.resources.databinding.DialogWorkOrderTaskBinding
import com.ixtetia.timesheetdetails.R
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

class TaskDialog : BaseDialogFragment() {

    /**
     * Receives the edited task after a successful save, just before the dialog dismisses itself.
     */
    interface OnTaskSaveListener {
        fun onTaskSaved(newTask: Timesheet.Task)
    }

    private lateinit var binding: DialogWorkOrderTaskBinding
    /**
     * These lateinit fields are set only by newInstance, so reading them on an instance built any
     * other way throws UninitializedPropertyAccessException.
     */
    lateinit var task: Timesheet.Task
    lateinit var onTaskSaveListener: OnTaskSaveListener
    lateinit var projectTasks: List<ProjectTask>
    /**
     * True edits a start and end time of day; false edits a single duration in hours.
     */
    var useTime: Boolean = true

    private fun initAdapter() {

        // Tasks with a null name are dropped and a placeholder goes in at index 0, so spinner
        // position p maps to the (p-1)th task whose name is not null.
        val strings = projectTasks.mapNotNull {
            it.name
        }.toMutableList().also {
            it.add(0, "Choose from list")
        }

        // With no attached context the adapter is null and the spinner is left without one.
        val adapter = context?.let {
            CustomArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, strings)
        }

        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.spinnerWorkOrderTasks.adapter = adapter
        binding.spinnerWorkOrderTasks.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The placeholder only greys the shown text. A real choice copies its name into
                // editTextWorkOrderTasks, which onCreateDialog hides.
                if (position == 0) {
                    context?.also {
                        (parent?.selectedView as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.ixtetiaGray3
                            )
                        )
                    }
                } else {
                    val selectedTitle = parent?.getItemAtPosition(position) as? String
                    binding.editTextWorkOrderTasks.setText(selectedTitle)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun onTimeLayoutClick() {
        if (useTime) {
            // Existing server-format times preset the picker. A null time leaves the matching
            // TimeRange hour and minute null.
            val startTime = task.startTimeOfDay?.let {
                Calendar.getInstance().withDate(it.parseDateUsingRegex(DateRegex.ServerTimeRegex))
            }
            val endTime = task.endTimeOfDay?.let {
                Calendar.getInstance().withDate(it.parseDateUsingRegex(DateRegex.ServerTimeRegex))
            }
            TimeRangePicker.newInstance(object : TimeRangePicker.OnTimeRangeSetListener {
                override fun onTimeRangeSet(
                    startHourOfDay: Int,
                    startMinute: Int,
                    endHourOfDay: Int,
                    endMinute: Int
                ) {
                    // Only hour and minute come from the picker; the result is formatted with zero
                    // seconds, so 9 and 5 become "09:05:00".
                    val newStartTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, startHourOfDay)
                        set(Calendar.MINUTE, startMinute)
                    }
                    task.startTimeOfDay = newStartTime.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")

                    val newEndTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, endHourOfDay)
                        set(Calendar.MINUTE, endMinute)
                    }
                    task.endTimeOfDay = newEndTime.time.toStringWithFormat(
                        DateFormat.Custom,
                        "HH:mm:00"
                    )
                    updateTime()
                }
            }, TimeRange(
                startTime?.get(Calendar.HOUR_OF_DAY),
                startTime?.get(Calendar.MINUTE),
                endTime?.get(Calendar.HOUR_OF_DAY),
                endTime?.get(Calendar.MINUTE)
            )).show(activity)
        } else {
            // Duration mode rounds the entered value to two decimals. It formats and then parses
            // with the same default-locale NumberFormat, so 7.456 becomes "7.46" and then 7.46f,
            // and grouping or decimal separators survive the round trip.
            SimpleDialogBuilder().decimalInput(
                context,
                "Shift Duration",
                "Please enter the total duration of your shift in hours",
                "Hours",
                task.durationHours?.toString()
            ) { _, number ->
                val stringNumber = number.toString()
                val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                nf.minimumFractionDigits = 2
                nf.maximumFractionDigits = 2

                val formattedNumber = nf.format(stringNumber.toDouble())

                task.durationHours = nf.parse(formattedNumber).toFloat()
                updateTime()
            }?.show()
        }
    }

    /**
     * Saving needs a valid form and a project task whose name equals the selected spinner text.
     * When several tasks share a name, find takes the first, so its taskId is saved.
     */
    private fun onSaveClicked() {
        if (validateForm()) {
            val position =
                binding.spinnerWorkOrderTasks.selectedItem as? String
            val projectTask = projectTasks.find { it.name == position }

            if (projectTask != null) {
                task.taskId = projectTask.taskId
                onTaskSaveListener.onTaskSaved(task)
                dismiss()
            } else {
                Toast.makeText(
                    context, "Please select a task and shift time", Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(context, "Please select a task and shift time", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * The form is valid when a real task is selected and both times are non-empty. Otherwise it
     * falls back to durationHours being non-null, whatever useTime is.
     */
    private fun validateForm(): Boolean {
        return with(binding) {

            if (
                spinnerWorkOrderTasks.selectedItemPosition != 0
                && task.startTimeOfDay.isNullOrEmpty().not()
                && task.endTimeOfDay.isNullOrEmpty().not()
            ) {
                true
            } else {
                task.durationHours != null
            }
        }
    }

    companion object {
        /** The save button listener, as ViewClickDispatcher calls it. */
        @JvmStatic
        fun onViewClicked(dialog: TaskDialog, view: View) {
            dialog.onSaveClicked()
        }


        val TAG: String = "TaskDialog"

        /**
         * A null task becomes a new Timesheet.Task and a null list becomes empty, leaving only the
         * placeholder in the spinner.
         */
        fun newInstance(
            task: Timesheet.Task?,
            projectTasks: List<ProjectTask>?,
            useTime: Boolean,
            onTaskSaveListener: OnTaskSaveListener
        ): TaskDialog {
            return TaskDialog().also {
                it.task = task ?: Timesheet.Task()
                it.projectTasks = projectTasks ?: emptyList()
                it.useTime = useTime
                it.onTaskSaveListener = onTaskSaveListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = DialogWorkOrderTaskBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)

        // Set various dialog properties
        val layoutParams = WindowManager.LayoutParams()
        // Copies the current window attributes, then makes the dialog full width and as tall as
        // its content.
        dialog.window?.let {
            layoutParams.copyFrom(it.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        dialog.window?.attributes = layoutParams

        val title = "Task"
        binding.textWorkOrderTaskTitle.text = title
        // The free-text task field and its "or" label are hidden, so a task can only be chosen
        // from the spinner.
        binding.editTextWorkOrderTasks.visibility = View.GONE
        binding.textWorkOrderTasksOr.visibility = View.GONE
        binding.btnNegative.setOnClickListener {
            this.dismiss()
        }
        binding.btnPositive.setOnClickListener {
            onSaveClicked()
        }
        binding.dialogWorkOrderTaskLayoutTime.setOnClickListener {
            onTimeLayoutClick()
        }

        initAdapter()

        updateTime()

        // Spinner index is offset by one because of the placeholder entry
        val index = projectTasks.filter { it.name != null }.indexOfFirst { it.taskId == task.taskId }
        // The filter matches initAdapter's mapNotNull, so the indices line up. A match at filtered
        // index 2 selects spinner position 3, and no match leaves the placeholder selected.
        if (index != -1) {
            binding.spinnerWorkOrderTasks.setSelection(index + 1)
        }

        return dialog
    }

    private fun updateTime() {
        // A missing start or end shows as "?". Duration mode shows the raw Float, for example "7.5
        // hours".
        val time = if (useTime) {
            "${task.startTimeOfDay?.convertToFormat(
                DateRegex.ServerTimeRegex,
                DateFormat.DisplayTimeFormat
            ) ?: "?"}  -  ${task.endTimeOfDay?.convertToFormat(
                DateRegex.ServerTimeRegex,
                DateFormat.DisplayTimeFormat
            )
                ?: "?"}"
        } else {
            "${task.durationHours} hours"
        }

        val whichTextInput = if (useTime) {
            "Time"
        } else {
            "Duration"
        }
        binding.textPrimary.text = whichTextInput
        binding.textSecondary.text = time
    }

    /**
     * The dialog closes whenever the fragment pauses, so it does not stay open when the app goes
     * to the background.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * A null activity shows nothing; otherwise the dialog is added under TAG.
     */
    fun show(activity: FragmentActivity?) {
        if (activity != null) {
            activity.supportFragmentManager?.let {
                show(it, TAG)
            }
        }
    }

    class CustomArrayAdapter(context: Context, resource: Int, objects: List<String>) : ArrayAdapter<String>(context, resource, objects) {

        /**
         * The placeholder row uses the disabled hint colour and every other row the primary
         * inverse colour.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val dropDownView = super.getDropDownView(position, convertView, parent)
            val view = dropDownView as? TextView
            if (position == 0) {
                view?.setTextColor(ContextCompat.getColor(context, R.color.textColorDisabledHintInverse))
            } else {
                view?.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryInverse))
            }
            return dropDownView!!
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)

            // Removes only the left padding of the collapsed spinner view and keeps the other
            // sides.
            view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)

            return view
        }

        // The first entry is the "Choose from list" placeholder
        override fun isEnabled(position: Int): Boolean {
            // Returning false for position 0 keeps the placeholder from being picked in the
            // dropdown.
            return position != 0
        }
    }
}
