/*
 * Reads and writes Timesheet.CustomField as JSON by hand, so a time-based value can be turned from
 * its raw JSON form into typed values and back. fromJson collects twelve known names into locals,
 * skips unknown ones, builds the object once the whole JSON object has been read, and only then
 * converts value through customFieldsHelper. toJson writes the names in the same order as the
 * options list, sending value through writeCustomFieldValue. Both directions share adapters that
 * are created once from the injected Moshi.
 */
package com.zalnevan.fragments.utils.customfields

import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimeBasedCustomFieldValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import javax.inject.Inject
import javax.inject.Named

/**
 * We will handle the parsing for the [TimeBasedCustomFieldValue] manually.
 */
class TimesheetCustomFieldJsonAdapter @Inject constructor(@Named("emptyMoshi") moshi: Moshi, private val customFieldsHelper: CustomFieldsHelper)
    : JsonAdapter<Timesheet.CustomField>() {
    /**
     * The position of each name is the number selectName returns, and the when in fromJson matches
     * on those numbers. Reordering this list without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dataType", "value", "name", "displayName", "description", "isMandatory",
        "options", "order", "timePeriodMode", "preventMultipleEntries", "inheritTimesheetPeriod", "timeBased"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), null
    )
    /**
     * Used for value in both directions; when reading, it yields maps, lists, strings, Double
     * numbers, booleans or null, with no model types.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
            Any::class.java, emptySet(), null
    )

    /**
     * The boxed types from javaObjectType give adapters that return null for JSON null instead of
     * throwing, as a primitive adapter would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), null
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), null
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), null)

    private val nullableTimePeriodModeAdapter: JsonAdapter<TimePeriodMode?> = moshi.adapter(
            TimePeriodMode::class.java, emptySet(), null
    )

    /**
     * When time based, the value must be a list of TimeBasedCustomFieldValue; the helper's output
     * is then written as raw JSON. Otherwise the value is written directly.
     */
    private fun writeCustomFieldValue(writer: JsonWriter, isTimeBased: Boolean, value: Any?) =
        if (isTimeBased) {
            val timeBasedTsmCustomFieldValuesJsonObject =
                customFieldsHelper.fromTimeBasedCustomFieldValues(value as List<TimeBasedCustomFieldValue>)
            nullableAnyAdapter.toJson(writer, timeBasedTsmCustomFieldValuesJsonObject)
        } else {
            nullableAnyAdapter.toJson(writer, value)
        }

    @FromJson
    override fun fromJson(reader: JsonReader): Timesheet.CustomField {
        reader.beginObject()
        var _dataType: String? = null
        var _value: Any? = null
        var _name: String? = null
        var _displayName: String? = null
        var _description: String? = null
        var _isMandatory: Boolean? = null
        var _options: List<String>? = null
        var _order: Int? = null
        var _timePeriodMode: TimePeriodMode? = null
        var _preventMultipleEntries: Boolean? = null
        // A missing inheritTimesheetPeriod or timeBased reads as false, while an explicit null in
        // the JSON leaves null; all other fields default to null.
        var _inheritTimesheetPeriod: Boolean? = false
        var _timeBased: Boolean? = false

        while (reader.hasNext()) {
            // When selectName returns -1, the name has not been consumed yet, which is why the
            // branch below skips the name before skipping the value.
            when (reader.selectName(options)) {
                0 -> _dataType = nullableStringAdapter.fromJson(reader)
                1 -> _value = nullableAnyAdapter.fromJson(reader)
                2 -> _name = nullableStringAdapter.fromJson(reader)
                3 -> _displayName = nullableStringAdapter.fromJson(reader)
                4 -> _description = nullableStringAdapter.fromJson(reader)
                5 -> _isMandatory = nullableBooleanAdapter.fromJson(reader)
                6 -> _options = nullableListOfStringAdapter.fromJson(reader)
                7 -> _order = nullableIntAdapter.fromJson(reader)
                8 -> _timePeriodMode = nullableTimePeriodModeAdapter.fromJson(reader)
                9 -> _preventMultipleEntries = nullableBooleanAdapter.fromJson(reader)
                10 -> _inheritTimesheetPeriod = nullableBooleanAdapter.fromJson(reader)
                11 -> _timeBased = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is built after every key has been read, because timeBased can appear after
        // value and the conversion below needs both. _options is passed as read, without copying.
        val timesheetCustomField = Timesheet.CustomField(
            _dataType,
            _value,
            _name,
            _displayName,
            _description,
            _isMandatory,
            _options,
            _order,
            _timePeriodMode,
            _preventMultipleEntries,
            _inheritTimesheetPeriod,
            _timeBased
        )

        // Time based values are converted from their raw json form
        if (timesheetCustomField.isTimeBased()) {
            // For example, a raw list of maps in value is swapped for customFieldsHelper's
            // time-based values; for a field that is not time based, value stays in its raw form.
            timesheetCustomField.value = customFieldsHelper.toTimeBasedCustomFieldValues(_value)
        }

        // endObject must come after the loop has drained every name, or the reader would still be
        // inside the object.
        reader.endObject()

        return timesheetCustomField
    }

    @ToJson
    override fun toJson(writer: JsonWriter, timesheetCustomField: Timesheet.CustomField?) {
        // A null object is rejected with an exception; callers that may hold null use nullSafe(),
        // which writes null without calling this method.
        if (timesheetCustomField == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        nullableStringAdapter.toJson(writer, timesheetCustomField.dataType)
        writer.name("value")

        // value is written second, matching its place in the options list, and its form depends on
        // isTimeBased() rather than on the stored timeBased field.
        writeCustomFieldValue(writer, timesheetCustomField.isTimeBased(), timesheetCustomField.value)
        writer.name("name")
        nullableStringAdapter.toJson(writer, timesheetCustomField.name)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, timesheetCustomField.displayName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, timesheetCustomField.description)
        writer.name("isMandatory")
        nullableBooleanAdapter.toJson(writer, timesheetCustomField.isMandatory)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, timesheetCustomField.options)
        writer.name("order")
        nullableIntAdapter.toJson(writer, timesheetCustomField.order)
        writer.name("timePeriodMode")
        nullableTimePeriodModeAdapter.toJson(writer, timesheetCustomField.timePeriodMode)
        writer.name("preventMultipleEntries")
        nullableBooleanAdapter.toJson(writer, timesheetCustomField.preventMultipleEntries)
        writer.name("inheritTimesheetPeriod")
        nullableBooleanAdapter.toJson(writer, timesheetCustomField.inheritTimesheetPeriod)
        writer.name("timeBased")
        // The stored timeBased field is written here as it stands, including null, while the form
        // of value above was chosen through isTimeBased().
        nullableBooleanAdapter.toJson(writer, timesheetCustomField.timeBased)
        writer.endObject()
    }
}
