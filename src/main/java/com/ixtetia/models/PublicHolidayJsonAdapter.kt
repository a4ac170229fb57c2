/*
 * Converts PublicHoliday to and from JSON with a string adapter and a list-of-strings adapter.
 * PublicHoliday declares no defaults, so there is no bitmask and no constructor cache; any key
 * missing from the JSON simply stays null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PublicHolidayJsonAdapter(moshi: Moshi) : JsonAdapter<PublicHoliday>() {

    /**
     * Positions in this list are the indices the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("holidayId", "title", "date", "applicableLocations")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "holidayId")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "applicableLocations")

    /**
     * 35 is the length of GeneratedJsonAdapter(PublicHoliday).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PublicHoliday").append(
            ')')
    }

    override fun fromJson(reader: JsonReader): PublicHoliday {
        var holidayId: String? = null
        var title: String? = null
        var date: String? = null
        var applicableLocations: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unknown key; both its name and value are skipped so parsing continues
            // with the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> holidayId = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> date = nullableStringAdapter.fromJson(reader)
                3 -> applicableLocations = nullableListOfNullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"title":"x"} this builds a holiday with title x and a null id, date and location
        // list; a repeated key overwrites the earlier value.
        return PublicHoliday(
            holidayId = holidayId,
            title = title,
            date = date,
            applicableLocations = applicableLocations
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicHoliday?) {
        // Throws on null; use nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("holidayId")
        nullableStringAdapter.toJson(writer, value_.holidayId)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)

        writer.name("applicableLocations")
        nullableListOfNullableStringAdapter.toJson(writer, value_.applicableLocations)

        writer.endObject()
    }
}
