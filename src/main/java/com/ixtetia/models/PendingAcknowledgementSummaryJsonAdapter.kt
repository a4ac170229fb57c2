/*
 * Converts PendingAcknowledgementSummary to and from a JSON object holding five integer counters
 * and an optional organizationId. fromJson reads keys in any order into locals and keeps a bit
 * mask of which of the six properties appeared. It then uses the primary constructor if all six
 * appeared, or otherwise a cached reflective constructor that fills the gaps with the class's
 * declared defaults. toJson writes every property in a fixed order through the same two delegate
 * adapters.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PendingAcknowledgementSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<PendingAcknowledgementSummary>() {
    /**
     * The position of each name is the index selectName returns and also the mask bit that gets
     * cleared, so reordering names means changing the when branches and masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pendingAnnouncements", "pendingLeave",
        "pendingTimesheet", "pendingRoster", "draftTimesheet", "organizationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "pendingAnnouncements")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "organizationId")

    /**
     * Looked up on the first object with a missing key and reused afterwards; volatile so other
     * threads see the cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PendingAcknowledgementSummary>? = null

    /**
     * Capacity 51 is the exact length: 21 prefix characters, 29 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PendingAcknowledgementSummary").append(')') }

    override fun fromJson(reader: JsonReader): PendingAcknowledgementSummary {
        // These zeros are placeholders: a key that never appears leaves its mask bit set, and the
        // reflective constructor then uses the declared default instead of this value.
        var pendingAnnouncements: Int? = 0
        var pendingLeave: Int? = 0
        var pendingTimesheet: Int? = 0
        var pendingRoster: Int? = 0
        var draftTimesheet: Int? = 0
        var organizationId: String? = null
        // All 32 bits start set; reading a property clears its bit, from bit 0 for
        // pendingAnnouncements to bit 5 for organizationId.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a counter throws instead of becoming zero; a repeated key
                    // just overwrites the earlier value.
                    pendingAnnouncements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pendingAnnouncements", "pendingAnnouncements", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pendingLeave = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingLeave",
                            "pendingLeave", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    pendingTimesheet = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingTimesheet",
                            "pendingTimesheet", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    pendingRoster = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendingRoster",
                            "pendingRoster", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    draftTimesheet = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draftTimesheet",
                            "draftTimesheet", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // Unlike the counters, an explicit JSON null is accepted here and still clears
                    // the bit, so the result holds null rather than the default.
                    organizationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits gives 0xffffffc0. Example: an object with only pendingLeave and
        // organizationId leaves 0xffffffdd, with bits 0, 2, 3 and 4 still set, so those four
        // counters take their defaults.
        if (mask == 0xffffffc0.toInt()) {
            // All properties were present, so the primary constructor can be used directly
            @Suppress("UNCHECKED_CAST")
            return PendingAcknowledgementSummary(
                pendingAnnouncements = pendingAnnouncements as Int,
                pendingLeave = pendingLeave as Int,
                pendingTimesheet = pendingTimesheet as Int,
                pendingRoster = pendingRoster as Int,
                draftTimesheet = draftTimesheet as Int,
                organizationId = organizationId
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef ?:
                PendingAcknowledgementSummary::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; argument
            // order must match the types listed in getDeclaredConstructor.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                pendingAnnouncements,
                pendingLeave,
                pendingTimesheet,
                pendingRoster,
                draftTimesheet,
                organizationId,
                mask,
                // DefaultConstructorMarker: always null, only needed to match the synthetic constructor
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PendingAcknowledgementSummary?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever their input order; a null organizationId
        // still goes to the nullable adapter, so the writer's serializeNulls setting decides
        // whether the key is emitted.
        writer.beginObject()
        writer.name("pendingAnnouncements")
        intAdapter.toJson(writer, value.pendingAnnouncements)
        writer.name("pendingLeave")
        intAdapter.toJson(writer, value.pendingLeave)
        writer.name("pendingTimesheet")
        intAdapter.toJson(writer, value.pendingTimesheet)
        writer.name("pendingRoster")
        intAdapter.toJson(writer, value.pendingRoster)
        writer.name("draftTimesheet")
        intAdapter.toJson(writer, value.draftTimesheet)
        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value.organizationId)
        writer.endObject()
    }
}
