/*
 * Converts the Southwest object, a pair of nullable doubles under the keys lat and lng, to and
 * from JSON through Moshi. fromJson walks the object's keys, matches them against the options
 * table and decodes each value with one shared Double adapter. It records which keys appeared in a
 * bitmask. When both keys appeared it calls the constructor directly; otherwise it passes the mask
 * to a default-arguments constructor, found by reflection and cached in constructorRef, so fields
 * that did not appear keep their declared defaults. toJson writes both keys in a fixed order and
 * throws on a null root value.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_Result_Geometry_Viewport_SouthwestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleMapsComponents.Result.Geometry.Viewport.Southwest>() {
                /**
                 * Index order here picks the when branch in fromJson (lat is 0, lng is 1), so a
                 * new key must be added here and in the branches at the same position.
                 */
                private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

                /**
                 * One adapter serves both lat and lng.
                 */
                private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
                        emptySet(), "lat")

                /**
                 * Set by the first fromJson call that lacks a key; volatile makes the stored
                 * constructor visible to other threads, and concurrent first calls may each look
                 * it up and store the same constructor.
                 */
                @Volatile
                private var constructorRef: Constructor<GoogleMapsComponents.Result.Geometry.Viewport.Southwest>? = null

                override fun toString(): String = buildString(
                        capacity= "GeneratedJsonAdapter(GoogleMapsComponents.Result.Geometry.Viewport.Southwest)".length) {
                append("GeneratedJsonAdapter(GoogleMapsComponents.Result.Geometry.Viewport.Southwest)")
            }

                override fun fromJson(reader: JsonReader): GoogleMapsComponents.Result.Geometry.Viewport.Southwest {
                var lat: Double? = null
                var lng: Double? = null
                // All bits start set and each key that is read clears its own bit, so a bit still
                // set means that key never appeared; a key with an explicit JSON null still clears
                // its bit, so the null replaces the default.
                var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
          0 -> {
              // lat
              lat = this.nullableDoubleAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
              // lng
              lng = this.nullableDoubleAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
          }
                    }
                }
                reader.endObject()
                // Both low bits clear means both keys were read. Example: reading only lat leaves
                // 0xfffffffe (-2); bit 1 is still set, so the else branch runs and lng takes its
                // default.
                if (mask0 == 0xfffffffc.toInt()) {
                    return GoogleMapsComponents.Result.Geometry.Viewport.Southwest(
          lat = lat,
          lng = lng
          )
                } else {
                    // Missing fields fall back to the constructor's default values
                    val localConstructor: Constructor<GoogleMapsComponents.Result.Geometry.Viewport.Southwest> =
                        this.constructorRef ?: GoogleMapsComponents.Result.Geometry.Viewport.Southwest::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
                    // Kotlin's synthetic constructor uses the default for each parameter whose bit
                    // is set in mask0, and the trailing null fills the DefaultConstructorMarker
                    // slot.
                    return localConstructor.newInstance(lat, lng, mask0, null)
                }
            }

                override fun toJson(writer: JsonWriter, value: GoogleMapsComponents.Result.Geometry.Viewport.Southwest?) {
                if (value == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                } else {
                    writer.beginObject()
                    writer.name("lat")
                    this.nullableDoubleAdapter.toJson(writer, value.lat)
                    writer.name("lng")
                    this.nullableDoubleAdapter.toJson(writer, value.lng)
                    writer.endObject()
                }
            }
}
