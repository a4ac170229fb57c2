/*
 * Converts a Result.Geometry to and from a JSON object holding location, location_type and
 * viewport. location and viewport are nested objects, and their reading and writing is handed to
 * the Location and Viewport adapters from Moshi, so reading a Geometry recurses into them.
 * location_type is a plain nullable string. Construction follows the mask scheme: the direct
 * constructor when all three keys appear, and the reflected defaults constructor otherwise.
 */
package com.ixtetia.models

import com.ixtetia.models.GoogleMapsComponents.Result.Geometry
import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Location
import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Viewport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_Result_GeometryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Geometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location", "location_type",
      "viewport")

  /**
   * Looked up once here, so each fromJson and toJson call reuses it instead of asking Moshi again.
   */
  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location_type")

  private val nullableViewportAdapter: JsonAdapter<Viewport?> =
      moshi.adapter(Viewport::class.java, emptySet(), "viewport")

  @Volatile
  private var constructorRef: Constructor<Geometry>? = null

  /**
   * 58 is 21 prefix characters plus 36 for the type name plus 1 closing paren.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("GoogleMapsComponents.Result.Geometry").append(')') }

  override fun fromJson(reader: JsonReader): Geometry {
    var location: Location? = null
    var location_type: String? = null
    var viewport: Viewport? = null
    // Bits 0, 1 and 2 stand for location, location_type and viewport.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped along with its whole value, even when that value is a nested
          // object or array.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          location_type = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          viewport = nullableViewportAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()

    // A Geometry holding only location gives -1 and 1.inv(), which is -2 and not -8, so
    // location_type and viewport both take their defaults.
    return if (mask == -8) {
      // All parameters of the primary constructor are present
      Geometry(location, location_type, viewport)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<Geometry>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Geometry::class.java.getDeclaredConstructor(Location::class.java,
            String::class.java, Viewport::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      localConstructor.newInstance(location, location_type, viewport, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Geometry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nested location and viewport values are written by their own adapters between this
    // object's begin and end.
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("location_type")
    nullableStringAdapter.toJson(writer, value_.location_type)
    writer.name("viewport")
    nullableViewportAdapter.toJson(writer, value_.viewport)
    writer.endObject()
  }
}
