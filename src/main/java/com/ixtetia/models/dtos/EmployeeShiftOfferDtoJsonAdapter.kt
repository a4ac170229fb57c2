package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmployeeShiftOfferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeShiftOfferDto>() {

    /**
     * Each name's index here is the branch number in fromJson, so reordering or inserting names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeRosterEntryShiftOffers", "rosterEntry")

    private val listOfRosterEntryShiftOfferDtoAdapter: JsonAdapter<List<RosterEntryShiftOfferDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RosterEntryShiftOfferDto::class.java),
        emptySet(), "employeeRosterEntryShiftOffers")

    private val rosterEntryV3DtoAdapter: JsonAdapter<RosterEntryV3Dto> = moshi.adapter(RosterEntryV3Dto::class.java,
        emptySet(), "rosterEntry")

    /**
     * The capacity is exact: 21 characters of prefix, 21 of type name and 1 closing parenthesis
     * make 43.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EmployeeShiftOfferDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeShiftOfferDto {
        var employeeRosterEntryShiftOffers: List<RosterEntryShiftOfferDto>? = null
        var rosterEntry: RosterEntryV3Dto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key only fails after the loop
                // with a missingProperty error.
                0 -> employeeRosterEntryShiftOffers = listOfRosterEntryShiftOfferDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employeeRosterEntryShiftOffers", "employeeRosterEntryShiftOffers",
                        reader)
                1 -> rosterEntry = rosterEntryV3DtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rosterEntry", "rosterEntry", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so a missing key throws instead of defaulting to an empty list
        // or null.
        return EmployeeShiftOfferDto(
            employeeRosterEntryShiftOffers = employeeRosterEntryShiftOffers
                ?: throw Util.missingProperty("employeeRosterEntryShiftOffers", "employeeRosterEntryShiftOffers",
                    reader),
            rosterEntry = rosterEntry ?: throw Util.missingProperty("rosterEntry", "rosterEntry", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeShiftOfferDto?) {
        // This adapter never writes a null itself, so callers with an optional value must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeRosterEntryShiftOffers")
        listOfRosterEntryShiftOfferDtoAdapter.toJson(writer, value_.employeeRosterEntryShiftOffers)
        writer.name("rosterEntry")
        rosterEntryV3DtoAdapter.toJson(writer, value_.rosterEntry)
        writer.endObject()
    }
}
