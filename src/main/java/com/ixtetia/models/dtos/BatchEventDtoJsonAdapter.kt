/*
 * Reads and writes BatchEventDto as a JSON object through Moshi. The batch id goes through a
 * nullable string adapter and the event list through a list-of-TimeClockEvent adapter, both built
 * once at construction. Neither property is required, so an empty object {} yields a DTO with both
 * fields null.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.TimeClockEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BatchEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchEventDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "timeClockEventBatchId", "events"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "timeClockEventBatchId"
        )

    private val nullableListOfTimeClockEventAdapter: JsonAdapter<List<TimeClockEvent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimeClockEvent::class.java),
            emptySet(), "events"
        )

    /**
     * 35 is the exact result length: a 21-character prefix, 13 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BatchEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BatchEventDto {
        var timeClockEventBatchId: String? = null
        var events: List<TimeClockEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1, and the name and its whole value, nested
                    // content included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeClockEventBatchId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // Each event is parsed by the adapter Moshi supplies for TimeClockEvent. A
                    // repeated key overwrites the earlier value.
                    events = nullableListOfTimeClockEventAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return BatchEventDto(
            timeClockEventBatchId = timeClockEventBatchId,
            events = events
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchEventDto?) {
        // Writing a null DTO is rejected; callers needing null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeClockEventBatchId")
        nullableStringAdapter.toJson(writer, value.timeClockEventBatchId)
        writer.name("events")
        nullableListOfTimeClockEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
