/*
 * Converts a GoogleMapsComponents.Result to and from a JSON object with Moshi. fromJson reads each
 * key once and hands its value to a child adapter taken from Moshi at construction. It also tracks
 * the keys it has seen in a bit mask. Then it calls the primary constructor if all five keys
 * appeared, and otherwise calls the Kotlin defaults constructor, which it looks up by reflection
 * and caches in constructorRef. toJson writes the same five keys in a fixed order through the same
 * child adapters.
 */
package com.ixtetia.models

import com.ixtetia.models.GoogleMapsComponents.Result
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    /**
     * Each name's position is the index selectName returns, and that index must match its when
     * branch and the mask bit (1 shl index) the branch clears; reordering one without the others
     * mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_components", "formatted_address", "geometry", "place_id", "types")

    private val nullableListOfNullableAddressComponentAdapter: JsonAdapter<List<Result.AddressComponent?>?> = moshi.adapter<List<Result.AddressComponent?>?>(Types.newParameterizedType(List::class.java, Result.AddressComponent::class.java), emptySet(), "address_components")

    /**
     * Shared by formatted_address and place_id, since both are nullable strings without qualifier
     * annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "formatted_address")

    private val nullableGeometryAdapter: JsonAdapter<Result.Geometry?> = moshi.adapter<Result.Geometry?>(Result.Geometry::class.java, emptySet(), "geometry")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "types")

    /**
     * Filled on the first object with missing keys and reused after that; if two threads race,
     * each only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Result>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GoogleMapsComponents.Result").append(')')
    }

    override fun fromJson(reader: JsonReader): Result {
        var address_components: List<Result.AddressComponent?>? = null
        var formatted_address: String? = null
        var geometry: Result.Geometry? = null
        var place_id: String? = null
        var types: List<String?>? = null
        // Every bit starts set, and reading key i clears bit i, so a bit still set marks a key
        // that never appeared. An explicit JSON null still clears its bit, so null is passed
        // instead of the default.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped. A repeated known key is read again and overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address_components = nullableListOfNullableAddressComponentAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    formatted_address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    geometry = nullableGeometryAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    place_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    types = nullableListOfNullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // With all five keys seen, -1 with bits 0 to 4 cleared is -32. An object with only
        // place_id gives -1 and 8.inv(), which is -9, so the defaults constructor fills the other
        // four parameters.
        return if (mask == -32) {
            // All parameters of the primary constructor are present
            Result(address_components, formatted_address, geometry, place_id, types)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<Result>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = Result::class.java.getDeclaredConstructor(List::class.java, String::class.java, Result.Geometry::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                this.constructorRef = localConstructor
            }
            // The set bits of the mask choose which parameters take their default values, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(address_components, formatted_address, geometry, place_id, types, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Result?) {
        // Null input is rejected here; callers that need it wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address_components")
        nullableListOfNullableAddressComponentAdapter.toJson(writer, value_.address_components)

        writer.name("formatted_address")
        nullableStringAdapter.toJson(writer, value_.formatted_address)

        writer.name("geometry")
        nullableGeometryAdapter.toJson(writer, value_.geometry)

        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.place_id)

        writer.name("types")
        nullableListOfNullableStringAdapter.toJson(writer, value_.types)

        writer.endObject()
    }
}
