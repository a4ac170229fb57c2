/*
 * Converts a StreetAddresses value to and from JSON, where type is a required string and the other
 * nine properties may be null or left out. While reading, each recognised key clears its own bit
 * in mask0. After the object closes, a mask showing that every key was seen leads to a direct
 * constructor call. Any other mask goes to Kotlin's synthetic defaults constructor, which fills in
 * the absent properties; that constructor is found by reflection on first need and cached in
 * constructorRef. Writing emits all ten keys in declaration order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeeContactDetails_StreetAddressesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeContactDetails.StreetAddresses>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here at most repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeeContactDetails.StreetAddresses>? = null

    /**
     * Each index matches both its when branch and its bit in mask0: index n clears bit n, so
     * "coordinate" at 9 clears bit 9 (0x200).
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "unitCode",
            "street",
            "suburb",
            "state",
            "postCode",
            "countryCode",
            "fullAddress",
            "components",
            "coordinate",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "unitCode",
        )

    /**
     * Unlike the top-level contact lists, a null components list is kept as null rather than
     * rejected.
     */
    private val nullableListOfComponentAdapter: JsonAdapter<List<EmployeeContactDetails.StreetAddresses.Component>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmployeeContactDetails.StreetAddresses.Component::class.java,
            ),
            emptySet(),
            "components",
        )

    private val nullableCoordinateAdapter: JsonAdapter<EmployeeContactDetails.StreetAddresses.Coordinate?> =
        moshi.adapter(
            EmployeeContactDetails.StreetAddresses.Coordinate::class.java,
            emptySet(),
            "coordinate",
        )

    override fun toString(): String =
        buildString(60) {
            // Capacity 60 equals 21 + 38 + 1 characters.
            append("GeneratedJsonAdapter(")
                .append("EmployeeContactDetails.StreetAddresses")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeContactDetails.StreetAddresses {
        var type: String? = null
        var unitCode: String? = null
        var street: String? = null
        var suburb: String? = null
        var state: String? = null
        var postCode: String? = null
        var countryCode: String? = null
        var fullAddress: String? = null
        var components: List<EmployeeContactDetails.StreetAddresses.Component>? = null
        var coordinate: EmployeeContactDetails.StreetAddresses.Coordinate? = null
        // Starts with all 32 bits set. A bit still set in the low ten means that key was not seen,
        // which the defaults constructor reads as "use the default".
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("type", "type", reader)
                    // Clearing bit 0 records that type was present; type itself is non-null at
                    // this point because a null throws first.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    unitCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    suburb = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    postCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    fullAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    components = nullableListOfComponentAdapter.fromJson(reader)
                    // Bits are cleared even when the JSON value is null, so an explicit
                    // "components":null gives null rather than the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    coordinate = nullableCoordinateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                -1 -> {
                    // Unknown keys leave mask0 untouched, so they never affect which constructor
                    // is chosen.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffc00 is -1 with bits 0 to 9 cleared, reached only when all ten keys appeared at
        // least once. For example, reading only type and street leaves mask0 at 0xfffffffa, which
        // takes the else branch.
        if (mask0 == 0xfffffc00.toInt()) {
            // Every property was present, so the primary constructor can be used directly
            return EmployeeContactDetails.StreetAddresses(
                type = type as String,
                unitCode = unitCode,
                street = street,
                suburb = suburb,
                state = state,
                postCode = postCode,
                countryCode = countryCode,
                fullAddress = fullAddress,
                components = components,
                coordinate = coordinate,
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<EmployeeContactDetails.StreetAddresses> =
                this.constructorRef ?: EmployeeContactDetails.StreetAddresses::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        EmployeeContactDetails.StreetAddresses.Coordinate::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // mask0 fills the Int slot and the final null fills the marker parameter; later reads
            // reuse the cached constructor and skip the reflective lookup.
            return localConstructor.newInstance(
                type,
                unitCode,
                street,
                suburb,
                state,
                postCode,
                countryCode,
                fullAddress,
                components,
                coordinate,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeContactDetails.StreetAddresses?,
    ) {
        // Null input throws here, whereas a null coordinate or null components inside the value
        // are written through their nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("unitCode")
        nullableStringAdapter.toJson(writer, value_.unitCode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("suburb")
        nullableStringAdapter.toJson(writer, value_.suburb)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, value_.postCode)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("fullAddress")
        nullableStringAdapter.toJson(writer, value_.fullAddress)
        writer.name("components")
        // Each Component element is written by the adapter Moshi supplies for that type, and a
        // null list is passed to the writer as a null value.
        nullableListOfComponentAdapter.toJson(writer, value_.components)
        writer.name("coordinate")
        nullableCoordinateAdapter.toJson(writer, value_.coordinate)
        writer.endObject()
    }
}
