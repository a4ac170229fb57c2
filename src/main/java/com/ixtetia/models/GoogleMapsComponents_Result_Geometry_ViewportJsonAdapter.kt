/*
 * Converts a Result.Geometry.Viewport to and from a JSON object with northeast and southwest keys.
 * Each key holds a nested object that is handled by the Northeast or Southwest adapter Moshi
 * provides. fromJson reads the two keys into locals and marks each one it sees in a mask. It
 * builds the Viewport directly when both keys appear and through the cached defaults constructor
 * when one is missing. toJson writes both keys in that order.
 */
package com.ixtetia.models

import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Viewport
import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Viewport.Northeast
import com.ixtetia.models.GoogleMapsComponents.Result.Geometry.Viewport.Southwest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_Result_Geometry_ViewportJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Viewport>() {
  /**
   * Index 0 is northeast and index 1 is southwest, matching the when branches and the mask bits 1
   * and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("northeast", "southwest")

  private val nullableNortheastAdapter: JsonAdapter<Northeast?> = moshi.adapter(Northeast::class.java,
      emptySet(), "northeast")

  private val nullableSouthwestAdapter: JsonAdapter<Southwest?> = moshi.adapter(Southwest::class.java,
      emptySet(), "southwest")

  /**
   * Cached after the first Viewport read with a missing key, so in the usual case the reflective
   * lookup runs once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<Viewport>? = null

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("GoogleMapsComponents.Result.Geometry.Viewport").append(
          ')') }

  override fun fromJson(reader: JsonReader): Viewport {
    var northeast: Northeast? = null
    var southwest: Southwest? = null
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // An unknown key is skipped whole, including any nested value it holds.
          reader.skipValue()
        }
        0 -> {
          northeast = nullableNortheastAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          southwest = nullableSouthwestAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()

    // Both keys give -4. southwest alone gives -1 and 2.inv(), which is -3, leaving bit 0 set, so
    // northeast takes its default.
    return if (mask == -4) {
      // All parameters of the primary constructor are present
      Viewport(northeast, southwest)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<Viewport>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Viewport::class.java.getDeclaredConstructor(Northeast::class.java,
            Southwest::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      localConstructor.newInstance(northeast, southwest, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Viewport?) {
    // Null input is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("northeast")
    nullableNortheastAdapter.toJson(writer, value_.northeast)
    writer.name("southwest")
    nullableSouthwestAdapter.toJson(writer, value_.southwest)
    writer.endObject()
  }
}
