/*
 * Reads and writes LicensingSettingsDto as a JSON object with four Boolean keys. fromJson matches
 * keys against a prebuilt options table and records in a bit mask which keys it has seen. If all
 * four keys arrived, it calls the plain constructor. Otherwise it uses a cached reflective
 * constructor that fills each absent key with the class default. toJson always writes all four
 * keys in declaration order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LicensingSettingsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LicensingSettingsDto>() {
  /**
   * The order of these keys fixes the indices that selectName returns, so the when branches 0 to 3
   * depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("qualificationsCompliance", "onBoarding", "workRestrictions",
      "plantEquipment")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "qualificationsCompliance")

  @Volatile
  private var constructorRef: Constructor<LicensingSettingsDto>? = null

  override fun fromJson(reader: JsonReader): LicensingSettingsDto? {
    var qualificationsCompliance: Boolean? = false
    var onBoarding: Boolean? = false
    var workRestrictions: Boolean? = false
    var plantEquipment: Boolean? = false
    // All bits start set, and each key that is read clears its own bit (0 to 3), so the low four
    // bits mark the fields still missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected through Util.unexpectedNull instead of falling back to the
          // default, and a repeated key just overwrites the earlier value.
          qualificationsCompliance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualificationsCompliance",
              "qualificationsCompliance", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          onBoarding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onBoarding",
              "onBoarding", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          workRestrictions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workRestrictions",
              "workRestrictions", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          plantEquipment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plantEquipment",
              "plantEquipment", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The low four bits are clear only when all four keys arrived. For example, with only
    // onBoarding and plantEquipment present, the mask is 0xfffffff5 and the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return LicensingSettingsDto(
          qualificationsCompliance = qualificationsCompliance!!,
          onBoarding = onBoarding!!,
          workRestrictions = workRestrictions!!,
          plantEquipment = plantEquipment!!
      )
    } else {
      // Looks up the constructor that takes the four Booleans, an int mask and a marker, which
      // Kotlin uses to apply a parameter's default wherever its mask bit is set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LicensingSettingsDto> = this.constructorRef ?:
          LicensingSettingsDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 unchanged means each field whose key was absent gets its declared default,
      // and null is passed for the marker.
      return localConstructor.newInstance(
          qualificationsCompliance,
          onBoarding,
          workRestrictions,
          plantEquipment,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LicensingSettingsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qualificationsCompliance")
    booleanAdapter.toJson(writer, value_.qualificationsCompliance)
    writer.name("onBoarding")
    booleanAdapter.toJson(writer, value_.onBoarding)
    writer.name("workRestrictions")
    booleanAdapter.toJson(writer, value_.workRestrictions)
    writer.name("plantEquipment")
    booleanAdapter.toJson(writer, value_.plantEquipment)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of GeneratedJsonAdapter(LicensingSettingsDto).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LicensingSettingsDto").append(')')
    }
}
