/*
 * Converts LeaveApplication.PartDay, three nullable strings, to and from JSON through Moshi with
 * one shared String adapter. fromJson skips unknown keys and always passes all three values to the
 * constructor, so an absent key becomes null rather than a default. toJson writes the keys in
 * options order and throws on a null root.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveApplication_PartDayJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveApplication.PartDay>() {
                /**
                 * Index order date 0, startTimeOfDay 1, endTimeOfDay 2 must match the when
                 * branches below.
                 */
                private val options: JsonReader.Options = JsonReader.Options.of("date", "startTimeOfDay", "endTimeOfDay")

                private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
                        "date")

                override fun toString(): String =
                        buildString(capacity = "GeneratedJsonAdapter(LeaveApplication.PartDay)".length) {
                                append("GeneratedJsonAdapter(LeaveApplication.PartDay)")
                        }

                /**
                 * A repeated key overwrites the earlier value; a missing key leaves its local
                 * null.
                 */
                override fun fromJson(reader: JsonReader): LeaveApplication.PartDay {
                var date: String? = null
                var startTimeOfDay: String? = null
                var endTimeOfDay: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
          0 -> date = this.nullableStringAdapter.fromJson(reader)
          1 -> startTimeOfDay = this.nullableStringAdapter.fromJson(reader)
          2 -> endTimeOfDay = this.nullableStringAdapter.fromJson(reader)
                    }
                }
                reader.endObject()
                // Called with all three values every time, so no declared default is ever applied
                // by this adapter.
                return LeaveApplication.PartDay(
          date = date,
          startTimeOfDay = startTimeOfDay,
          endTimeOfDay = endTimeOfDay
          )
                }

                /**
                 * A null root throws; wrap the adapter with nullSafe() to write null.
                 */
                override fun toJson(writer: JsonWriter, value: LeaveApplication.PartDay?) {
                if (value == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                } else {
                    writer.beginObject()
                    writer.name("date")
        this.nullableStringAdapter.toJson(writer, value.date)
                    writer.name("startTimeOfDay")
        this.nullableStringAdapter.toJson(writer, value.startTimeOfDay)
                    writer.name("endTimeOfDay")
        this.nullableStringAdapter.toJson(writer, value.endTimeOfDay)
                    writer.endObject()
                }
        }
}
