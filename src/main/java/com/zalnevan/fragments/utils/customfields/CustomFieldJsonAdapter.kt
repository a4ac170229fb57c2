/*
 * Converts CustomField objects to and from JSON by hand with Moshi, so that the value field can
 * take a different shape when the field is time based. fromJson reads every known name into a
 * local, builds the CustomField, and then swaps the raw value for time-based values through
 * customFieldsHelper. toJson writes the same fourteen names and sends value through
 * writeCustomFieldValue, which passes time-based values through the same helper before writing.
 * The per-type adapters are built once from the injected Moshi and are shared by both directions.
 */
package com.zalnevan.fragments.utils.customfields

import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.CustomField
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
class CustomFieldJsonAdapter @Inject constructor(@Named("emptyMoshi") moshi: Moshi, private val customFieldsHelper: CustomFieldsHelper) : JsonAdapter<CustomField>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson depend on this
     * exact order. A new name must be appended with a matching branch, or every branch after it
     * renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "customFieldId", "dataType", "name", "displayName", "description", "enabled", "options",
            "isMandatory", "order", "value", "timePeriodMode", "preventMultipleEntries", "inheritTimesheetPeriod", "timeBased"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), null
    )

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null and returns
     * null; the primitive boolean adapter would throw on null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), null
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), null
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), null)
    /**
     * Reads value in its raw JSON form: objects become maps, arrays become lists and numbers
     * become Double, so 5 inside value comes back as 5.0, while order goes through the Int adapter
     * and stays 5.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), null)

    private val nullableTimePeriodModeAdapter: JsonAdapter<TimePeriodMode?> = moshi.adapter(
            TimePeriodMode::class.java, emptySet(), null
    )

    /**
     * A time-based value is cast to a list of TimeBasedCustomFieldValue and converted by
     * customFieldsHelper before the Any adapter writes it; any other value is written as it
     * stands.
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
    override fun fromJson(reader: JsonReader): CustomField {
        reader.beginObject()
        var customFieldId: String? = null
        var dataType: String? = null
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var enabled: Boolean? = null
        var options: List<String>? = null
        var _value: Any? = null
        var isMandatory: Boolean? = null
        var order: Int? = null
        var timePeriodMode: TimePeriodMode? = null
        var preventMultipleEntries: Boolean? = null
        // These two start at false, so a missing key reads as false, while every other field stays
        // null when absent; an explicit JSON null still overwrites them with null.
        var inheritTimesheetPeriod: Boolean? = false
        var timeBased: Boolean? = false

        while (reader.hasNext()) {
            // Each matched name reads exactly one value with its own adapter; if a name repeats,
            // the later value wins.
            when (reader.selectName(this.options)) {
                0 -> customFieldId = nullableStringAdapter.fromJson(reader)
                1 -> dataType = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> enabled = nullableBooleanAdapter.fromJson(reader)
                6 -> options = nullableListOfStringAdapter.fromJson(reader)
                7 -> isMandatory = nullableBooleanAdapter.fromJson(reader)
                8 -> order = nullableIntAdapter.fromJson(reader)
                9 -> _value = nullableAnyAdapter.fromJson(reader)
                10 -> timePeriodMode = nullableTimePeriodModeAdapter.fromJson(reader)
                11 -> preventMultipleEntries = nullableBooleanAdapter.fromJson(reader)
                12 -> inheritTimesheetPeriod = nullableBooleanAdapter.fromJson(reader)
                13 -> timeBased = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is built only after the loop because value may come before timeBased in the
        // input, as in {"value":[...],"timeBased":true}. options is copied into a mutable list,
        // and null stays null.
        val customField = CustomField(
                customFieldId, dataType, name, displayName, description, enabled, options?.toMutableList(), isMandatory,
                order, _value, timePeriodMode, preventMultipleEntries, inheritTimesheetPeriod, timeBased
        )

        // Time based values are converted from their raw json form
        if (customField.isTimeBased()) {
            // customFieldsHelper replaces the raw map and list form with its time-based values;
            // for any other field the raw value from the Any adapter is kept.
            customField.value = customFieldsHelper.toTimeBasedCustomFieldValues(_value)
        }

        // This consumes the closing brace and is only valid once hasNext has returned false.
        reader.endObject()

        return customField
    }

    @ToJson
    override fun toJson(writer: JsonWriter, customField: CustomField?) {
        // Following Moshi's non-null contract, a caller that may hold null wraps this adapter with
        // nullSafe(), which writes JSON null itself.
        if (customField == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customFieldId")
        nullableStringAdapter.toJson(writer, customField.customFieldId)
        writer.name("dataType")
        nullableStringAdapter.toJson(writer, customField.dataType)
        writer.name("name")
        nullableStringAdapter.toJson(writer, customField.name)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, customField.displayName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, customField.description)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, customField.enabled)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, customField.options)
        writer.name("isMandatory")
        nullableBooleanAdapter.toJson(writer, customField.isMandatory)
        writer.name("order")
        nullableIntAdapter.toJson(writer, customField.order)
        writer.name("value")

        writeCustomFieldValue(writer, customField.isTimeBased(), customField.value)

        writer.name("timePeriodMode")
        nullableTimePeriodModeAdapter.toJson(writer, customField.timePeriodMode)
        writer.name("preventMultipleEntries")
        nullableBooleanAdapter.toJson(writer, customField.preventMultipleEntries)
        writer.name("inheritTimesheetPeriod")
        nullableBooleanAdapter.toJson(writer, customField.inheritTimesheetPeriod)
        writer.name("timeBased")
        // This writes isTimeBased() rather than a stored field, so the flag that is written is
        // decided by the same call that chose the branch for value above.
        nullableBooleanAdapter.toJson(writer, customField.isTimeBased())
        writer.endObject()
    }
}
