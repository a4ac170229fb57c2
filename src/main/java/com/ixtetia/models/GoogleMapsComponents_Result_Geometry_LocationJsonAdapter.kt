/*
 * Converts a Result.Geometry.Location to and from a JSON object with numeric lat and lng keys. One
 * boxed Double adapter serves both keys, so either one may be null or absent. Reading tracks the
 * two keys in a two-bit mask and falls back to the reflected defaults constructor when either key
 * is missing.
 */
package com.ixtetia.models

import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_Result_Geometry_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * javaObjectType selects the boxed java.lang.Double, matching the Double? fields; an adapter for
   * the primitive double could not return null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<Location>? = null

  /**
   * 67 is 21 + 45 + 1 characters.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GoogleMapsComponents.Result.Geometry.Location").append(
          ')') }

  override fun fromJson(reader: JsonReader): Location {
    var lat: Double? = null
    var lng: Double? = null
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()

    // With both keys seen the mask is -1 and 3.inv(), which is -4. An object with only lat gives
    // -2, so lng comes from its default.
    return if (mask == -4) {
      // All parameters of the primary constructor are present
      Location(lat, lng)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<Location>? = this.constructorRef
      if (localConstructor == null) {
        // Both Double parameters are looked up as the boxed class, because nullable Double
        // constructor parameters compile to java.lang.Double.
        localConstructor = Location::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      localConstructor.newInstance(lat, lng, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    // Null input is rejected; wrapping with nullSafe() is the way to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
