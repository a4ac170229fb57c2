/*
 * Turns custom field values into display text, hints and icons, opens the editor that fits a
 * field's data type, and checks whether a value is complete. Every public method maps the data
 * type string to CustomFieldDataType through getDataTypeEnum, so null or unknown types fall
 * through to defaults. Editors report back through OnAction, calling the type-specific callback
 * first and afterAction second. Time-based fields skip the editors and are stored as lists of
 * maps, converted by toTimeBasedCustomFieldValues and fromTimeBasedCustomFieldValues. The class is
 * Parcelable and carries only its dialog helper.
 */
package com.ixtetia.customfields

import javax.inject.Inject
import android.app.DatePickerDialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.CustomFieldDataType
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.CustomField
import com.ixtetia.models.R
import com.ixtetia.models.TimeBasedCustomFieldValue
import com.ixtetia.models.Timesheet
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import com.google.gson.internal.LinkedTreeMap

class CustomFieldsHelper @Inject constructor(private val dialogHelper: CustomFieldDialogHelper) : Parcelable {
    /**
     * Checks the name against the enum's names before calling valueOf, which throws on an unknown
     * name. Null or unrecognised strings give null instead.
     */
    private fun getDataTypeEnum(dataType: String?): CustomFieldDataType? {
        return dataType?.let {
            if (CustomFieldDataType.values().map { it.name }.contains(
                    dataType
                )
            ) CustomFieldDataType.valueOf(dataType) else null
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the dialog helper as the only parcel content. CREATOR.createFromParcel must read it
     * back in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(dialogHelper)
    }

    /**
     * Callbacks from the editors. afterAction has an empty default body and is called after each
     * value callback, so implementers can refresh in one place.
     */
    interface OnAction {
        fun afterAction() {}
        fun onStringSelected(string: String)
        fun onIntegerSelected(integer: String)
        fun onDecimalSelected(decimal: String)
        fun onMultiSelectSelected(items: List<CharSequence>?)
        fun onDateSelected(date: String)
        fun onDropDownSelected(selectedItem: String?)
        fun onBooleanSelected(isChecked: Boolean)
        fun onTimeBasedSelected()
    }

    /**
     * Builds the text shown for a raw stored value. Boolean and unknown types give null, and so
     * does a value of the wrong runtime type.
     */
    private fun getDisplayValueForDataType(
        dataType: String?,
        value: Any?,
        asTimeBased: Boolean
    ): String? = getDataTypeEnum(dataType)?.let {
        when (it) {
            CustomFieldDataType.String -> value?.toString()
            // Truncates toward zero, so a stored 3.9 shows as "3".
            CustomFieldDataType.Integer -> (value as? Number)?.toInt()?.toString()
            // Always shows exactly four fraction digits in the device locale, so 2.5 shows as
            // "2.5000" with an English locale and "2,5000" with a German one.
            CustomFieldDataType.Decimal -> (value as? Number)?.let { decimal ->
                NumberFormat.getNumberInstance(Locale.getDefault()).run {
                    this.minimumFractionDigits = 4
                    this.maximumFractionDigits = 4
                    format(decimal)
                }
            }
            CustomFieldDataType.DropDown -> value?.toString()
            // Inside a time-based entry the item names are joined, e.g. ["A", "B"] becomes "A, B".
            // Elsewhere only the count is shown, e.g. three items give "3 selected", and a
            // non-list value gives "0 selected".
            CustomFieldDataType.MultiSelect ->
                if (asTimeBased) ((value as? List<*>)?.mapNotNull { item ->
                    item as? String
                } ?: emptyList()).joinToString(separator = ", ")
                else ((value as? List<*>)?.size?.toString() ?: "0") + " selected"
            CustomFieldDataType.Date ->
                (value as? String)?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
            else -> null
        }
    }

    /**
     * Integer, Decimal, Boolean and unknown types all share the generic hint.
     */
    fun displayHintForDataType(dataType: String?): String = when (getDataTypeEnum(dataType)) {
        CustomFieldDataType.String -> "Enter text"
        CustomFieldDataType.DropDown -> "Select option"
        CustomFieldDataType.MultiSelect -> "Select options"
        CustomFieldDataType.Date -> "Enter date"
        else -> "Select value"
    }

    /**
     * Boolean and unknown types get no icon.
     */
    fun displayIconForDataType(dataType: String?): Int? = when (getDataTypeEnum(dataType)) {
        CustomFieldDataType.String, CustomFieldDataType.Integer, CustomFieldDataType.Decimal -> R.drawable.ic_edit_black_24dp
        CustomFieldDataType.DropDown -> R.drawable.ic_arrow_drop_down_black_24dp
        CustomFieldDataType.MultiSelect -> R.drawable.ic_format_list_checkbox_black_24dp
        CustomFieldDataType.Date -> R.drawable.ic_date_range_black_24dp
        else -> null
    }

    /**
     * Time-based fields always show a chevron, whatever their data type, because tapping them
     * opens the time-based flow rather than an inline editor.
     */
    fun displayIconForValue(customField: CustomField): Int? =
        if (customField.isTimeBased()) R.drawable.ic_chevron_right_black_24dp
        else displayIconForDataType(customField.dataType)

    fun displayIconForValue(customField: Timesheet.CustomField): Int? =
        if (customField.isTimeBased()) R.drawable.ic_chevron_right_black_24dp
        else displayIconForDataType(customField.dataType)

    fun displayStringForValue(
        customField: CustomField
    ): String? = customField.dataType.let { dataType ->
        val value = customField.value
        // A time-based value is a list of entries and is summarised by its size: 4 gives "4
        // entries", 1 gives "1 entry", and an empty or non-list value gives an empty string.
        if (customField.isTimeBased()) (value as? List<*>)?.size.takeUnless { it == 0 }?.let {
            if (it != 1) "$it entries" else "1 entry"
        } ?: ""
        else getDisplayValueForDataType(dataType, value, false)
    }

    fun displayStringForValue(
        customField: Timesheet.CustomField
    ): String? = customField.dataType.let { dataType ->
        val value = customField.value
        // Same entry-count rule as the CustomField overload above.
        if (customField.isTimeBased()) (value as? List<*>)?.size.takeUnless { it == 0 }?.let {
            if (it != 1) "$it entries" else "1 entry"
        } ?: ""
        else getDisplayValueForDataType(dataType, value, false)
    }

    /**
     * Formats one entry of a time-based field, passing asTimeBased so that multi-select entries
     * list their item names instead of a count.
     */
    fun displayStringForValue(
        dataType: String?,
        timeBasedCustomFieldValue: TimeBasedCustomFieldValue
    ): String? = getDisplayValueForDataType(dataType, timeBasedCustomFieldValue.value, true)

    private fun onStringSelected(context: Context, displayName: String?, selectedItem: Any?, action: OnAction) {
        dialogHelper.textInput(
            context,
            displayName,
            "Please enter some text",
            null,
            selectedItem?.toString(),
            1
        ) { _, text -> action.onStringSelected(text.toString()); action.afterAction() }?.show()
    }

    private fun onIntegerSelected(context: Context, displayName: String?, selectedItem: Any?, action: OnAction) {
        dialogHelper.integerInput(
            context,
            displayName,
            "Please enter a number",
            null,
            (selectedItem as? Number)?.toInt()?.toString()
        ) { _, text -> action.onIntegerSelected(text.toString()); action.afterAction() }?.show()
    }

    private fun onDecimalSelected(context: Context, displayName: String?, selectedItem: Any?, action: OnAction) {
        dialogHelper.decimalInput(
            context,
            displayName,
            "Please enter a decimal number",
            null,
            selectedItem?.toString()
        ) { _, text -> action.onDecimalSelected(text.toString()); action.afterAction() }?.show()
    }

    private fun onMultiSelectSelected(
        context: Context,
        displayName: String,
        selectedItems: List<*>?,
        options: List<String?>,
        action: OnAction
    ) {
        // Pre-checks the items whose text matches the stored selection by looking up each one's
        // index in options. On confirmation, the texts of the checked items are passed on.
        MaterialDialog.Builder(context)
            .title(displayName)
            .items(options)
            .itemsCallbackMultiChoice(
                (selectedItems ?: emptyList<String>()).map {
                    options.indexOf(it)
                }.toTypedArray()
            ) { _, _, selected -> action.onMultiSelectSelected(selected?.toList()); action.afterAction(); true }
            .positiveText("Done")
            .show()
    }

    /**
     * Starts the picker at the stored date, or at today if the value is null or doesn't match the
     * server date pattern. The chosen date is written back in the server format, so the next call
     * can parse it again.
     */
    private fun onDateSelected(context: Context, selectedItem: Any?, action: OnAction) =
        Calendar.getInstance().apply {
            (selectedItem?.toString())?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.also { time = it }
        }.let { calendar ->
            DatePickerDialog(
                context,
                { _, year, month, dayOfMonth ->
                    val selected = Calendar.getInstance().apply { set(year, month, dayOfMonth) }
                    // Calendar months are zero-based, and the picker's month goes straight into
                    // set, so no offset is added.
                    action.onDateSelected(selected.time.toStringWithFormat(DateFormat.ServerDateFormat))
                    action.afterAction()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

    private fun onDropDownSelected(
        context: Context,
        view: View?,
        isMandatory: Boolean,
        options: List<String?>?,
        action: OnAction
    ) {
        // Without an anchor view nothing is shown and no callback fires.
        view?.let {
            PopupMenu(context, it, Gravity.END).apply {
                if (!options.isNullOrEmpty()) {
                    if (!isMandatory) menu.add(0, 0, 0, "-Not Specified-")
                    // Item ids are shifted by one to keep id 0 for the clear entry, e.g. options
                    // ["A", "B"] on an optional field give ids 0 "-Not Specified-", 1 "A", 2 "B".
                    // With null or empty options the menu is shown empty.
                    options.forEachIndexed { index, item -> menu.add(0, index + 1, index + 1, item) }
                }
                // Item id 0 is the "-Not Specified-" entry, reported as no selection
                setOnMenuItemClickListener { item ->
                    action.onDropDownSelected(
                        item.title.toString().takeUnless { item.itemId == 0 }
                    ); action.afterAction(); true
                }
                show()
            }
        }
    }

    // Toggles the current value
    private fun onBooleanSelected(selectedItem: Any?, action: OnAction) {
        // A null or non-Boolean value counts as false, so the first tap stores true. No dialog is
        // involved.
        action.onBooleanSelected(!((selectedItem as? Boolean) ?: false))
        action.afterAction()
    }

    /**
     * Opens the editor for a data type given as loose values. A null isMandatory counts as
     * optional, the Date editor ignores displayName, and unknown types do nothing.
     */
    fun actionDataType(
        context: Context,
        displayName: String,
        anchor: View?,
        isMandatory: Boolean?,
        dataType: String?,
        selectedValue: Any?,
        options: List<String>,
        onAction: OnAction,
    ) = when (getDataTypeEnum(dataType)) {
        CustomFieldDataType.String -> onStringSelected(context, displayName, selectedValue, onAction)
        CustomFieldDataType.Integer -> onIntegerSelected(context, displayName, selectedValue, onAction)
        CustomFieldDataType.Decimal -> onDecimalSelected(context, displayName, selectedValue, onAction)
        CustomFieldDataType.MultiSelect -> onMultiSelectSelected(
            context,
            displayName,
            selectedValue as? List<*>,
            options,
            onAction
        )
        CustomFieldDataType.Date -> onDateSelected(context, selectedValue, onAction)
        CustomFieldDataType.DropDown -> onDropDownSelected(
            context,
            anchor,
            isMandatory == true,
            options,
            onAction
        )
        CustomFieldDataType.Boolean -> onBooleanSelected(selectedValue, onAction)
        else -> {}
    }

    /**
     * Time-based fields go to onTimeBasedSelected instead of an editor. For other fields a null
     * display name becomes "" and null options become an empty list, and then the same dispatch
     * runs as in the loose-value overload.
     */
    fun actionDataType(
        context: Context,
        anchor: View?,
        customField: CustomField,
        onAction: OnAction
    ) = if (customField.isTimeBased()) {
        onAction.onTimeBasedSelected()
        onAction.afterAction()
    } else customField.run {
        val displayName_ = displayName ?: ""
        val selectedItem_ = value
        val options_ = options ?: emptyList()
        val isMandatory_ = isMandatory == true
        when (getDataTypeEnum(dataType)) {
            CustomFieldDataType.String -> onStringSelected(context, displayName_, selectedItem_, onAction)
            CustomFieldDataType.Integer -> onIntegerSelected(context, displayName_, selectedItem_, onAction)
            CustomFieldDataType.Decimal -> onDecimalSelected(context, displayName_, selectedItem_, onAction)
            CustomFieldDataType.MultiSelect -> onMultiSelectSelected(
                context,
                displayName_,
                selectedItem_ as? List<*>,
                options_,
                onAction
            )
            CustomFieldDataType.Date -> onDateSelected(context, selectedItem_, onAction)
            CustomFieldDataType.DropDown -> onDropDownSelected(context, anchor, isMandatory_, options_, onAction)
            CustomFieldDataType.Boolean -> onBooleanSelected(selectedItem_, onAction)
            else -> {}
        }
    }

    /**
     * Same dispatch as the CustomField overload, for the timesheet's own field type.
     */
    fun actionDataType(
        context: Context,
        anchor: View?,
        customField: Timesheet.CustomField,
        onAction: OnAction
    ) = if (customField.isTimeBased()) {
        onAction.onTimeBasedSelected()
        onAction.afterAction()
    } else customField.run {
        val displayName_ = displayName ?: ""
        val selectedItem_ = value
        val options_ = options ?: emptyList()
        val isMandatory_ = isMandatory == true
        when (getDataTypeEnum(dataType)) {
            CustomFieldDataType.String -> onStringSelected(context, displayName_, selectedItem_, onAction)
            CustomFieldDataType.Integer -> onIntegerSelected(context, displayName_, selectedItem_, onAction)
            CustomFieldDataType.Decimal -> onDecimalSelected(context, displayName_, selectedItem_, onAction)
            CustomFieldDataType.MultiSelect -> onMultiSelectSelected(
                context,
                displayName_,
                selectedItem_ as? List<*>,
                options_,
                onAction
            )
            CustomFieldDataType.Date -> onDateSelected(context, selectedItem_, onAction)
            CustomFieldDataType.DropDown -> onDropDownSelected(context, anchor, isMandatory_, options_, onAction)
            CustomFieldDataType.Boolean -> onBooleanSelected(selectedItem_, onAction)
            else -> {}
        }
    }

    /**
     * Reads a time-based value stored as a list of maps, such as Gson's deserialised objects.
     * Non-map items are dropped, durationHours is read only when it is a Double and is narrowed to
     * Float, and entries whose hasTime is false are discarded. A null value gives null, and a
     * non-list value also gives null.
     */
    fun toTimeBasedCustomFieldValues(value: Any?) = value?.let {
        (it as? List<*>)?.filterIsInstance<Map<String, Any?>>()
            ?.mapNotNull { map ->
                TimeBasedCustomFieldValue(
                    map["startTimeOfDay"] as? String,
                    map["endTimeOfDay"] as? String,
                    (map["durationHours"] as? Double)?.toFloat(),
                    map["value"],
                ).takeIf { it.hasTime }
            }
    }

    /**
     * Builds the map form read by toTimeBasedCustomFieldValues. The keys must stay identical to
     * the ones read there.
     */
    fun fromTimeBasedCustomFieldValues(value: List<TimeBasedCustomFieldValue>?): Any? = value?.map {
        LinkedTreeMap<String, Any?>().apply {
            put("startTimeOfDay", it.startTimeOfDay)
            put("endTimeOfDay", it.endTimeOfDay)
            put("durationHours", it.durationHours)
            put("value", it.value)
        }
    }

    /**
     * Returns null for every non-Boolean type. For Boolean fields a missing or mistyped value
     * reads as false, matching the toggle in onBooleanSelected.
     */
    fun getBooleanValueForDataType(
        dataType: String?,
        value: Any?
    ): Boolean? = getDataTypeEnum(dataType)?.let {
        when (it) {
            CustomFieldDataType.Boolean -> (value as? Boolean) ?: false
            else -> null
        }
    }

    fun isCustomFieldValueIncomplete(
        dataType: String?,
        value: Any?,
        timePeriodMode: TimePeriodMode?
    ): Boolean {
        // Compares raw names instead of using getDataTypeEnum, so an unknown type falls to the
        // string check.
        val isMultiSelect = CustomFieldDataType.MultiSelect.name == dataType
        // A multi-select field, or any field with a time period mode, is complete only when it
        // holds a non-empty list.
        return if (isMultiSelect || timePeriodMode != null) (value as? List<*>).isNullOrEmpty()
        else when (dataType) {
            // Boolean fields always count as complete, since the missing state reads as false.
            CustomFieldDataType.Boolean.name -> false
            // Only the exact boxed type counts: an Integer field needs an Int and a Decimal field
            // needs a Float, so for example a Double 2.0 in a Decimal field is reported as
            // incomplete.
            CustomFieldDataType.Integer.name -> value !is Int
            CustomFieldDataType.Decimal.name -> value !is Float
            else -> (value as? String).isNullOrBlank()
        }
    }

    fun isComplete(model: Timesheet.CustomField): Boolean =
        !isCustomFieldValueIncomplete(model.dataType, model.value, model.timePeriodMode)

    companion object CREATOR : Parcelable.Creator<CustomFieldsHelper> {
        // Reads the dialog helper back in the same form that writeToParcel wrote it.
        override fun createFromParcel(parcel: Parcel) = CustomFieldsHelper(parcel.readSerializable() as CustomFieldDialogHelper)

        override fun newArray(size: Int): Array<CustomFieldsHelper?> = arrayOfNulls(size)
    }
}
