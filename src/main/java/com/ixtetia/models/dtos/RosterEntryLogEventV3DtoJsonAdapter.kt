/*
 * Converts RosterEntryLogEventV3Dto to and from a JSON object through Moshi. The constructor looks
 * up delegates for required strings, nullable strings and the event type enum. fromJson collects
 * values in any key order and builds the DTO only after the closing brace, and toJson writes all
 * four keys in a fixed order. actioningUser, assignedEmployee and eventType are required, and
 * eventTime may be absent or null.
 */
package com.ixtetia.models.dtos

import com.ixtetia.enums.RosterEntryLogEventType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RosterEntryLogEventV3DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RosterEntryLogEventV3Dto>() {
    /**
     * Each name's position is the index selectName returns in fromJson, so this order must match
     * the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "actioningUser",
            "assignedEmployee",
            "eventTime",
            "eventType",
        )

    /**
     * Both required user fields share this one adapter, and each read is still checked for null
     * below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "actioningUser",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eventTime",
        )

    private val rosterEntryLogEventTypeAdapter: JsonAdapter<RosterEntryLogEventType> =
        moshi.adapter(
            RosterEntryLogEventType::class.java,
            emptySet(),
            "eventType",
        )

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("RosterEntryLogEventV3Dto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RosterEntryLogEventV3Dto {
        var actioningUser: String? = null
        var assignedEmployee: String? = null
        var eventTime: String? = null
        var eventType: RosterEntryLogEventType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra server
            // fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Each required field fails here with unexpectedNull when JSON gives an explicit
                // null, which is different from the missingProperty error for an absent key.
                0 -> actioningUser =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "actioningUser",
                        "actioningUser",
                        reader,
                    )

                1 -> assignedEmployee =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "assignedEmployee",
                        "assignedEmployee",
                        reader,
                    )

                2 -> eventTime = nullableStringAdapter.fromJson(reader)

                3 -> eventType =
                    rosterEntryLogEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventType",
                        "eventType",
                        reader,
                    )
            }
        }
        reader.endObject()
        // The three required fields are checked in declaration order, so an object that lacks both
        // actioningUser and eventType reports actioningUser first. For example,
        // {"actioningUser":"a","assignedEmployee":"b","eventType":…} gives a DTO with a null
        // eventTime.
        return RosterEntryLogEventV3Dto(
            actioningUser = actioningUser ?: throw Util.missingProperty(
                "actioningUser",
                "actioningUser",
                reader,
            ),
            assignedEmployee = assignedEmployee ?: throw Util.missingProperty(
                "assignedEmployee",
                "assignedEmployee",
                reader,
            ),
            eventTime = eventTime,
            eventType = eventType ?: throw Util.missingProperty(
                "eventType",
                "eventType",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RosterEntryLogEventV3Dto?,
    ) {
        // A null DTO is rejected; nullSafe() on this adapter is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in declaration order, and eventTime is the only field that can be
        // written as null.
        writer.beginObject()
        writer.name("actioningUser")
        stringAdapter.toJson(writer, value_.actioningUser)
        writer.name("assignedEmployee")
        stringAdapter.toJson(writer, value_.assignedEmployee)
        writer.name("eventTime")
        nullableStringAdapter.toJson(writer, value_.eventTime)
        writer.name("eventType")
        rosterEntryLogEventTypeAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }
}
