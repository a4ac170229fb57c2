/*
 * Converts a Result.AddressComponent to and from a JSON object with three keys, long_name,
 * short_name and types. It uses the same read, mask and construct path as the Result adapter. Keys
 * are matched by index, each seen key clears one mask bit, and any missing key sends construction
 * through the cached defaults constructor.
 */
package com.ixtetia.models

import com.ixtetia.models.GoogleMapsComponents.Result.AddressComponent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GoogleMapsComponents_Result_AddressComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("long_name",
      "short_name", "types")

  /**
   * Used for both long_name and short_name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "long_name")

  /**
   * Elements of the list may themselves be null, because the element type is String?.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "types")

  @Volatile
  private var constructorRef: Constructor<AddressComponent>? = null

  /**
   * 66 is the exact output length: 21 characters for the prefix, 44 for the type name and 1 for
   * the closing paren.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("GoogleMapsComponents.Result.AddressComponent").append(
          ')') }

  override fun fromJson(reader: JsonReader): AddressComponent {
    var long_name: String? = null
    var short_name: String? = null
    var types: List<String?>? = null
    // Three bits track the three keys, and once all are seen the value is -1 with bits 0 to 2
    // cleared, which is -8.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          long_name = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          short_name = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          types = nullableListOfNullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()

    // If only long_name and types arrive, the mask is -1 and 1.inv() and 4.inv(), which is -6, so
    // short_name takes its default from the defaults constructor.
    return if (mask == -8) {
      // All parameters of the primary constructor are present
      AddressComponent(long_name, short_name, types)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<AddressComponent>? = this.constructorRef
      // The parameter types list the three constructor parameters in order, then the Int mask and
      // the marker class that Kotlin appends to a defaults constructor.
      if (localConstructor == null) {
        localConstructor = AddressComponent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
        this.constructorRef = localConstructor
      }
      localConstructor.newInstance(long_name, short_name, types, mask, null)
    }
  }

  /**
   * Writes all three keys in options order, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value_: AddressComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("long_name")
    nullableStringAdapter.toJson(writer, value_.long_name)
    writer.name("short_name")
    nullableStringAdapter.toJson(writer, value_.short_name)
    writer.name("types")
    nullableListOfNullableStringAdapter.toJson(writer, value_.types)
    writer.endObject()
  }
}
