/*
 * Converts a Result.Geometry.Viewport.Northeast to and from a JSON object with lat and lng, using
 * the same logic as the Location adapter. One boxed Double adapter serves both keys, and a two-bit
 * mask records which keys appeared. A missing key sends construction through the reflected
 * defaults constructor cached in constructorRef.
 */
package com.ixtetia.models

import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Viewport.Northeast
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_Result_Geometry_Viewport_NortheastJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Northeast>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<Northeast>? = null

  /**
   * 77 is 21 + 55 + 1 characters.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append(
          "GoogleMapsComponents.Result.Geometry.Viewport.Northeast").append(')') }

  override fun fromJson(reader: JsonReader): Northeast {
    var lat: Double? = null
    var lng: Double? = null
    // Bit 0 stands for lat and bit 1 for lng.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unknown key is skipped together with its value, even when that value is an object
          // or array.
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

    // An object with only lng gives -1 and 2.inv(), which is -3, so lat takes its default. A
    // duplicated lat with no lng still leaves the mask at -2, so lng is defaulted.
    return if (mask == -4) {
      // All parameters of the primary constructor are present
      Northeast(lat, lng)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<Northeast>? = this.constructorRef
      if (localConstructor == null) {
        // The parameters are the two boxed Doubles, then the Int mask and the marker class.
        localConstructor = Northeast::class.java.getDeclaredConstructor(Double::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      localConstructor.newInstance(lat, lng, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Northeast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    // A null lat or lng is written as JSON null, and whether it reaches the output depends on the
    // writer's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
