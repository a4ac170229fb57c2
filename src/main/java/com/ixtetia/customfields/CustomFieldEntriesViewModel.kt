/*
 * Backs a screen that edits the list of time-based entries of one timesheet custom field. setData
 * stores a copy of the field, pulls its TimeBasedCustomFieldValue items into a mutable list, keeps
 * the default times and edit flag, and publishes a ViewState of display rows. The add, edit,
 * duration and remove actions find an entry by its row index, change it in place and then rebuild
 * the ViewState. onSave checks each entry in order and sends either a message for the first
 * invalid entry or a Save event carrying the list. setData has to run first, or the actions work
 * against an empty default field.
 */
package com.ixtetia.customfields

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.dialogs.TimePeriodHelper
import com.ixtetia.dialogs.TimeRangePicker
import com.ixtetia.enums.CustomFieldDataType
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.Event
import com.ixtetia.models.TimeBasedCustomFieldValue
import com.ixtetia.models.Timesheet
import com.ixtetia.validation.ModelValidator
import com.ixtetia.validation.models.InvalidField
import com.ixtetia.validation.models.ValidatedModel
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Calendar

/**
 * Display strings, icons and the value picker dialogs all come from the injected
 * CustomFieldsHelper.
 */
@HiltViewModel
class CustomFieldEntriesViewModel @Inject constructor(
        private val customFieldsHelper: CustomFieldsHelper,
) : ViewModel() {

    /**
     * The whole screen state; it is replaced by copy in updateViewState and never changed in
     * place.
     */
    data class ViewState(
            val canEdit: Boolean = false,
            val canAddEntry: Boolean = false,
            val entries: List<TimeBaseValueModel> = emptyList(),
    )

    /**
     * One display row built by getModel; its fields are formatted strings, not the stored values.
     */
    data class TimeBaseValueModel(
            val icon: Int,
            val title: String? = null,
            val value: String? = null,
            val valueHint: String? = null,
            val boolValue: Boolean? = null,
            val duration: String? = null,
            val durationHint: String? = null,
    )

    /**
     * Events are wrapped in Event before they go out through the events stream.
     */
    sealed class UiEvent {
        data class Message(
                val message: String,
        ) : UiEvent()

        data class Save(val value: List<TimeBasedCustomFieldValue>) : UiEvent()
    }

    /**
     * It starts non-null so that updateViewState, which returns early on a null value, can always
     * publish.
     */
    private val _viewState = MutableLiveData(ViewState())
    val viewState: LiveData<ViewState> = _viewState

    /**
     * A PublishSubject holds no past items, so events sent before anyone subscribes are lost.
     */
    private val _events = PublishSubject.create<Event<UiEvent>>()
    val events: Observable<Event<UiEvent>> = _events

    /**
     * Actions change its items in place, and the Save event passes this same list object rather
     * than a copy.
     */
    private var timeBasedValues: MutableList<TimeBasedCustomFieldValue> = mutableListOf()
    val canEdit: Boolean
        get() = cachedIsInEditMode
    /**
     * For example, in edit mode with preventMultipleEntries true and one entry, this is false; a
     * null preventMultipleEntries allows more entries.
     */
    private val canAddEntry: Boolean
        get() = canEdit && (timeBasedValues.isEmpty() || cachedCustomField.preventMultipleEntries != true)
    private var cachedCustomField: Timesheet.CustomField = Timesheet.CustomField()
    private var cachedIsInEditMode: Boolean = false
    private var cachedDefaultStartTime: String? = null
    private var cachedDefaultEndTime: String? = null
    private var cachedDefaultDuration: Float? = null

    /**
     * The icon falls back to the edit drawable when the helper has none for the data type.
     */
    private fun getModel(value: TimeBasedCustomFieldValue): TimeBaseValueModel {
        return TimeBaseValueModel(
                icon = customFieldsHelper.displayIconForDataType(cachedCustomField.dataType) ?: R.drawable.ic_edit_black_24dp,
                title = cachedCustomField.displayName,
                value = customFieldsHelper.displayStringForValue(cachedCustomField.dataType, value),
                valueHint = customFieldsHelper.displayHintForDataType(cachedCustomField.dataType),
                boolValue = customFieldsHelper.getBooleanValueForDataType(cachedCustomField.dataType, value.value),
                duration = TimePeriodHelper.getDisplayDuration(
                        mode = cachedCustomField.timePeriodMode,
                        startTime = value.startTimeOfDay,
                        endTime = value.endTimeOfDay,
                        duration = value.durationHours,
                ),
                durationHint = TimePeriodHelper.getDisplayDurationHint(cachedCustomField.timePeriodMode),
        )
    }

    /**
     * An index out of range gives null, and every caller uses safe calls, so a stale index changes
     * nothing.
     */
    private fun getSelectedTimeBasedModel(index: Int): TimeBasedCustomFieldValue? {
        return timeBasedValues.getOrNull(index)
    }

    //region setCustomField
    private fun setCachedCustomField(value: Timesheet.CustomField) {
        this.cachedCustomField = value
        // This must run after the assignment, because the list is read from the new field's value.
        setTimeBasedValues()
    }

    private fun setTimeBasedValues() {
        // If the value is not a List the result is empty, and list elements of any other type are
        // dropped.
        @Suppress("UNCHECKED_CAST")
        this.timeBasedValues = (cachedCustomField.value as? List<Any?> ?: emptyList())
                .filterIsInstance<TimeBasedCustomFieldValue>()
                .toMutableList()
    }

    private fun showModelError(invalidField: InvalidField, invalidPosition: Int) {
        invalidField.validationError?.error?.let {
            // Nothing is sent when the invalid field has no error text.
            _events.onNext(Event(UiEvent.Message("$it for entry $invalidPosition")))
        }
    }
//endregion

    // region Actions

    fun addItem(): Pair<TimeBaseValueModel, Int> {
        // With default times on, time-of-day fields get the default start and end; without time of
        // day, only the default duration is used.
        val value = TimeBasedCustomFieldValue(
                startTimeOfDay = if (cachedCustomField.getUseDefaultTime() && cachedCustomField.getUseTime()) cachedDefaultStartTime else null,
                endTimeOfDay = if (cachedCustomField.getUseDefaultTime() && cachedCustomField.getUseTime()) cachedDefaultEndTime else null,
                durationHours = if (cachedCustomField.getUseDefaultTime() && !cachedCustomField.getUseTime()) cachedDefaultDuration else null,
                value = null,
        )
        // Boolean entries start as false so the switch shows a set value.
        if (cachedCustomField.dataType == CustomFieldDataType.Boolean.name) {
            value.value = false
        }
        timeBasedValues.add(value)
        // The index returned is the new last position; the ViewState is not rebuilt here, which is
        // what onNewItemAdded does.
        return getModel(value) to (timeBasedValues.size - 1)
    }

    fun onCheckChanged(isChecked: Boolean, index: Int) {
        val selectedItem = getSelectedTimeBasedModel(index)
        // The view state is not rebuilt here.
        selectedItem?.value = isChecked
    }

    fun onValueClicked(context: Context, index: Int, anchor: View) {
        val item = getSelectedTimeBasedModel(index)
        // The helper opens the picker for the field's data type; each callback stores the chosen
        // value in the entry, converted to the type that data type stores.
        customFieldsHelper.actionDataType(
                context = context,
                displayName = cachedCustomField.displayName ?: "",
                anchor = anchor,
                isMandatory = true,
                dataType = cachedCustomField.dataType,
                selectedValue = item?.value,
                options = cachedCustomField.options ?: listOf(),
                onAction = object : CustomFieldsHelper.OnAction {
                    override fun onStringSelected(string: String) {
                        item?.value = string
                    }

                    override fun onTimeBasedSelected() {}

                    override fun onDateSelected(date: String) {
                        item?.value = date
                    }

                    override fun onDecimalSelected(decimal: String) {
                        // Text that does not parse stores null.
                        item?.value = decimal.toFloatOrNull()
                    }

                    override fun onIntegerSelected(integer: String) {
                        item?.value = integer.toIntOrNull()
                    }

                    override fun onDropDownSelected(selectedItem: String?) {
                        item?.value = selectedItem
                    }

                    override fun onMultiSelectSelected(items: List<CharSequence>?) {
                        item?.value = items
                    }

                    override fun onBooleanSelected(isChecked: Boolean) {
                        item?.value = isChecked
                    }

                    // Called by the helper once a selection has been handled, so the row shows the
                    // new value.
                    override fun afterAction() {
                        this@CustomFieldEntriesViewModel.updateViewState()
                    }
                }
        )
    }

    fun onDurationClicked(context: FragmentActivity, index: Int) {
        val selectedItem = getSelectedTimeBasedModel(index)
        // When the field has no time period mode, start and end times are assumed.
        TimePeriodHelper.pickDuration(
                mode = cachedCustomField.timePeriodMode ?: TimePeriodMode.StartEndTimes,
                startTime = selectedItem?.startTimeOfDay,
                endTime = selectedItem?.endTimeOfDay,
                duration = selectedItem?.durationHours,
                action = cachedCustomField.displayName ?: "Field",
                context = context,
                inputCallback = MaterialDialog.InputCallback { _, input ->
                    selectedItem?.durationHours = input.toString().toFloatOrNull()
                    // A typed duration that does not parse is stored as null.
                    this.updateViewState()
                },
                listener = object : TimeRangePicker.OnTimeRangeSetListener {
                    override fun onTimeRangeSet(
                            startHourOfDay: Int,
                            startMinute: Int,
                            endHourOfDay: Int,
                            endMinute: Int
                    ) {
                        // Only the hour and minute of the current date are set; the format keeps
                        // only the time and writes the seconds as 00, so for example 9 and 5
                        // become "09:05:00".
                        val startTime = Calendar.getInstance()
                        startTime.set(Calendar.HOUR_OF_DAY, startHourOfDay)
                        startTime.set(Calendar.MINUTE, startMinute)
                        selectedItem?.startTimeOfDay = startTime.time.toStringWithFormat(
                                DateFormat.Custom,
                                "HH:mm:00"
                        )
                        val endTime = Calendar.getInstance()
                        endTime.set(Calendar.HOUR_OF_DAY, endHourOfDay)
                        endTime.set(Calendar.MINUTE, endMinute)
                        selectedItem?.endTimeOfDay = endTime.time.toStringWithFormat(
                                DateFormat.Custom,
                                "HH:mm:00"
                        )

                        this@CustomFieldEntriesViewModel.updateViewState()
                    }
                },
        )
    }

    fun onItemRemoved(index: Int) {
        timeBasedValues.getOrNull(index)?.let {
            // The getOrNull guard keeps removeAt from throwing on a stale index.
            timeBasedValues.removeAt(index)
            updateViewState()
        }
    }

    fun onNewItemAdded() {
        updateViewState()
    }

    fun onSave() {
        var validatedModel: ValidatedModel? = null
        var position = 0
        for (it in timeBasedValues) {
            // Counting starts at 1, so the message names the first entry as entry 1.
            position++
            validatedModel = ModelValidator.validate(it.generate())
            // The loop stops at the first invalid entry, so validatedModel holds that entry's
            // result.
            if (validatedModel?.invalidFields?.isNotEmpty() == true) {
                break
            }
        }
        // With no entries validatedModel stays null and Save is sent with an empty list.
        validatedModel?.invalidFields?.firstOrNull()?.let {
            showModelError(it, position)
        } ?: run {
            _events.onNext(Event(UiEvent.Save(timeBasedValues)))
        }
    }

    //endregion

    internal fun updateViewState() {
        // The current state is copied, so any fields not listed keep their values.
        val state = viewState.value ?: return

        _viewState.value = state.copy(
                entries = timeBasedValues.map { getModel(it) },
                canAddEntry = canAddEntry,
                canEdit = canEdit,
        )
    }

    fun setData(
            customField: Timesheet.CustomField,
            isInEditMode: Boolean,
            defaultStartTime: String?,
            defaultEndTime: String?,
            defaultDuration: Float?,
    ) {
        // Defaults passed here are used only by entries added later, not by existing ones.
        setCachedCustomField(customField.copy())
        cachedIsInEditMode = isInEditMode
        cachedDefaultStartTime = defaultStartTime
        cachedDefaultEndTime = defaultEndTime
        cachedDefaultDuration = defaultDuration
        // This publishes the first state, with flags computed from the new edit mode and field.
        updateViewState()
    }

    companion object {
        /** The duration input of a time based entry, as CallbackDispatcher calls it. */
        @JvmStatic
        fun onDurationInput(value: TimeBasedCustomFieldValue, viewModel: CustomFieldEntriesViewModel, materialDialog: MaterialDialog, input: CharSequence) {
            // Input that does not parse clears the duration to null before the rows are rebuilt.
            value.durationHours = input.toString().toFloatOrNull()
            viewModel.updateViewState()
        }
    }

}
