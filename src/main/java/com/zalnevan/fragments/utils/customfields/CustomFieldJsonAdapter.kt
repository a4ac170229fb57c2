package com.zalnevan.fragments.utils.customfields

import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.CustomField
import ka.b0_2
import ka.e0_2
import ka.f0_2
import ka.o
import ka.q_2
import ka.t_2
import ka.y_2

/**
 * We will handle the parsing for the [TimeBasedCustomFieldValue] manually.
 */
class CustomFieldJsonAdapter(moshi: b0_2, private val customFieldsHelper: CustomFieldsHelper) : q_2<CustomField>() {
    /**
     * Each name's position here is its branch number in fromJson: customFieldId is 0 and timeBased
     * is 13. Inserting, removing or reordering a name means renumbering those branches.
     */
    private val options: t_2.a_2 = t_2.a_2.a(
            "customFieldId", "dataType", "name", "displayName", "description", "enabled", "options",
            "isMandatory", "order", "value", "timePeriodMode", "preventMultipleEntries", "inheritTimesheetPeriod", "timeBased"
    )

    /**
     * Every field adapter is nullable, so an explicit null in the input is accepted for any field.
     */
    private val nullableStringAdapter: q_2<String?> = moshi.b(
            String::class.java, emptySet(), null
    )

    private val nullableBooleanAdapter: q_2<Boolean?> = moshi.b(
            Boolean::class.javaObjectType, emptySet(), null
    )
    private val nullableListOfStringAdapter: q_2<List<String>?> = moshi.b(
            f0_2.d(List::class.java, String::class.java), emptySet(), null
    )
    private val nullableIntAdapter: q_2<Int?> = moshi.b(Int::class.javaObjectType, emptySet(), null)
    /**
     * The value is read untyped. Time-based values are converted only after the whole object has
     * been read.
     */
    private val nullableAnyAdapter: q_2<Any?> = moshi.b(Any::class.java, emptySet(), null)

    private val nullableTimePeriodModeAdapter: q_2<TimePeriodMode?> = moshi.b(
            TimePeriodMode::class.java, emptySet(), null
    )

    /**
     * For time-based fields the value must be a non-null List or the cast throws. The element type
     * is not checked at the cast. Other values are written as they are.
     */
    private fun writeCustomFieldValue(writer: y_2, isTimeBased: Boolean, value: Any?) =
            if (isTimeBased) {
                val timeBasedTsmCustomFieldValuesJsonObject =
                        customFieldsHelper.fromTimeBasedCustomFieldValues(value as List<TimeBasedCustomFieldValue>)
                nullableAnyAdapter.toJson(writer, timeBasedTsmCustomFieldValuesJsonObject)
            } else {
                nullableAnyAdapter.toJson(writer, value)
            }


    @o
    override fun fromJson(reader: t_2): CustomField {
        reader.c()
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
        // These two start as false, not null, so a missing name gives false. An explicit null in
        // the input still gives null.
        var inheritTimesheetPeriod: Boolean? = false
        var timeBased: Boolean? = false

        while (reader.D()) {
            when (reader.C0(this.options)) {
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
                    reader.N0()
                    reader.O0()
                }
            }
        }

        // The field is built only after every name is read, so converting the value does not
        // depend on where "value" appears in the input.
        val customField = CustomField(
                customFieldId, dataType, name, displayName, description, enabled, options, isMandatory,
                order, _value, timePeriodMode, preventMultipleEntries, inheritTimesheetPeriod, timeBased
        )

        // Time based values are converted from their raw json form
        if (customField.isTimeBased) {
            customField.value = customFieldsHelper.toTimeBasedCustomFieldValues(_value)
        }

        reader.r()

        return customField
    }

    @e0_2
    override fun toJson(writer: y_2, customField: CustomField?) {
        // A null field throws here instead of being written as JSON null.
        if (customField == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.N("customFieldId")
        nullableStringAdapter.toJson(writer, customField.customFieldId)
        writer.N("dataType")
        nullableStringAdapter.toJson(writer, customField.dataType)
        writer.N("name")
        nullableStringAdapter.toJson(writer, customField.name)
        writer.N("displayName")
        nullableStringAdapter.toJson(writer, customField.displayName)
        writer.N("description")
        nullableStringAdapter.toJson(writer, customField.description)
        writer.N("enabled")
        nullableBooleanAdapter.toJson(writer, customField.enabled)
        writer.N("options")
        nullableListOfStringAdapter.toJson(writer, customField.options)
        writer.N("isMandatory")
        nullableBooleanAdapter.toJson(writer, customField.isMandatory)
        writer.N("order")
        nullableIntAdapter.toJson(writer, customField.order)
        writer.N("value")

        // Time-based values are turned back into their raw form, the reverse of the conversion in
        // fromJson.
        writeCustomFieldValue(writer, customField.isTimeBased, customField.value)

        writer.N("timePeriodMode")
        nullableTimePeriodModeAdapter.toJson(writer, customField.timePeriodMode)
        writer.N("preventMultipleEntries")
        nullableBooleanAdapter.toJson(writer, customField.preventMultipleEntries)
        writer.N("inheritTimesheetPeriod")
        nullableBooleanAdapter.toJson(writer, customField.inheritTimesheetPeriod)
        writer.z()
    }
}
