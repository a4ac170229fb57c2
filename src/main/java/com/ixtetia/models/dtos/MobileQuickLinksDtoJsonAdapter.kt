/*
 * Converts MobileQuickLinksDto to and from JSON with Moshi. fromJson reads organizationId and
 * quickLinks in any key order into local nullable values and builds the DTO only after the object
 * closes. toJson writes both keys in a fixed order through the two delegate adapters, which are
 * created once when the adapter is constructed.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MobileQuickLinksDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobileQuickLinksDto>() {
    /**
     * selectName returns positions in this list, so the order here must match the 0 and 1 branches
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "organizationId",
            "quickLinks",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "organizationId",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "quickLinks",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(MobileQuickLinksDto)"

    override fun fromJson(reader: JsonReader): MobileQuickLinksDto {
        var organizationId: String? = null
        var quickLinks: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins. An explicit JSON null for either field
            // throws unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> organizationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("organizationId", "organizationId", reader)

                1 -> quickLinks = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quickLinks", "quickLinks", reader)

                -1 -> {
                    // An unknown key returns -1. Both its name and its whole value, even a nested
                    // object, are skipped so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A value still null here means its key never appeared, so this throws missingProperty
        // rather than unexpectedNull.
        return MobileQuickLinksDto(
            organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organizationId", reader),
            quickLinks = quickLinks ?: throw Util.missingProperty("quickLinks", "quickLinks", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MobileQuickLinksDto?,
    ) {
        // A null DTO is refused here; a caller that needs null output has to use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organizationId")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("quickLinks")
        listOfStringAdapter.toJson(writer, value_.quickLinks)
        writer.endObject()
    }
}
