/*
 * Reads and writes GoogleMapsComponents JSON with Moshi, passing the results and status values to
 * adapters taken from the Moshi instance. While reading, fromJson records in a bit mask which of
 * the two keys appeared. If both appeared, it calls the primary constructor. Otherwise it calls
 * the defaults constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes both keys on every call.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleMapsComponentsJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleMapsComponents>() {
  /**
   * Volatile lets other threads see a constructor that was looked up on one thread. If several
   * threads make their first call at the same time, each may look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<GoogleMapsComponents>? = null

  /**
   * The order of the names sets the index that selectName returns: 0 means results and 1 means
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "status")

  private val nullableListOfNullableResultAdapter: JsonAdapter<List<GoogleMapsComponents.Result>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GoogleMapsComponents.Result::class.java), emptySet(), "results")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GoogleMapsComponents").append(')')
    }

  public override fun fromJson(reader: JsonReader): GoogleMapsComponents {
    var results: List<GoogleMapsComponents.Result>? = null
    var status: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = nullableListOfNullableResultAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          // Clears bit 1.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding the unknown value keeps the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xfffffffc means both keys appeared, even when a value was null. If only status appeared,
    // the mask is 0xfffffffe, so bit 0 stays set and results gets its default emptyList().
    if (mask0 == 0xfffffffc.toInt()) {
      return GoogleMapsComponents(
          results = results,
          status = status
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<GoogleMapsComponents> = this.constructorRef ?:
          GoogleMapsComponents::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to pick out this
      // constructor.
      return localConstructor.newInstance(
          results,
          status,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GoogleMapsComponents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written even when their values are null.
    writer.beginObject()
    writer.name("results")
    nullableListOfNullableResultAdapter.toJson(writer, value_.results)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
