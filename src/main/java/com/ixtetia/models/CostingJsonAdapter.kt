/*
 * Converts Costing to and from a JSON object with thirteen nullable keys. fromJson gathers values
 * into locals and records in a bitmask which keys appeared. If all keys appeared it calls the
 * primary constructor; otherwise it calls Kotlin's synthetic default-argument constructor through
 * reflection, so absent keys take the data class defaults. The looked-up constructor is cached in
 * a volatile field that all calls share. toJson writes every property under its key in a fixed
 * order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CostingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Costing>() {
  /**
   * The index of each name here is the number that selectName returns, so this order must stay
   * aligned with the branches in fromJson and with the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "projectName",
      "canBypassIBeacon", "roleId", "roleName", "locationId", "locationName", "departmentId",
      "departmentName", "projectWorkOrderId", "projectWorkOrderName", "shiftTypeId",
      "shiftTypeName")

  /**
   * This single adapter serves all twelve string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "projectId")

  /**
   * The boxed Boolean type lets a JSON null decode to null instead of needing a primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canBypassIBeacon")

  /**
   * Volatile, so a constructor resolved on one thread is seen by others; threads that race may
   * each look it up and store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<Costing>? = null

  /**
   * The capacity 29 is exactly the length of "GeneratedJsonAdapter(Costing)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Costing").append(')')
    }

  override fun fromJson(reader: JsonReader): Costing {
    var projectId: String? = null
    var projectName: String? = null
    var canBypassIBeacon: Boolean? = null
    var roleId: String? = null
    var roleName: String? = null
    var locationId: String? = null
    var locationName: String? = null
    var departmentId: String? = null
    var departmentName: String? = null
    var projectWorkOrderId: String? = null
    var projectWorkOrderName: String? = null
    var shiftTypeId: String? = null
    var shiftTypeName: String? = null
    // All bits start set. Reading key i clears bit i, so if only projectId and roleId are present,
    // bits 0 and 3 are cleared and the mask becomes 0xfffffff6. A repeated key just overwrites the
    // local, and the last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          projectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          projectName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // An explicit JSON null still clears the bit, so it yields null rather than the default
          // false.
          canBypassIBeacon = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          roleId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          roleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          locationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          locationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          departmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          departmentName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          projectWorkOrderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          projectWorkOrderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          shiftTypeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2048.inv())
        }
        12 -> {
          shiftTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4096.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has only the low 13 bits cleared, meaning every key was seen, so no defaults are
    // needed.
    if (mask0 == 0xffffe000.toInt()) {
      return Costing(
        projectId = projectId,
        projectName = projectName,
        canBypassIBeacon = canBypassIBeacon,
        roleId = roleId,
        roleName = roleName,
        locationId = locationId,
        locationName = locationName,
        departmentId = departmentId,
        departmentName = departmentName,
        projectWorkOrderId = projectWorkOrderId,
        projectWorkOrderName = projectWorkOrderName,
        shiftTypeId = shiftTypeId,
        shiftTypeName = shiftTypeName,
      )
    }
    // Reads the volatile field once, so the null check and the use see the same value.
    val localConstructorRef = this.constructorRef
    // The synthetic constructor takes the thirteen values, the mask and a marker. Each set bit
    // makes Kotlin substitute that parameter's default, so a missing canBypassIBeacon leaves bit 2
    // set and becomes false even though its local is null.
    return (localConstructorRef ?: Costing::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
        projectId,
        projectName,
        canBypassIBeacon,
        roleId,
        roleName,
        locationId,
        locationName,
        departmentId,
        departmentName,
        projectWorkOrderId,
        projectWorkOrderName,
        shiftTypeId,
        shiftTypeName,
        mask0,
        null
    )
  }

  /**
   * A null Costing is rejected here; the nullSafe wrapper handles nulls before this method is
   * reached.
   */
  override fun toJson(writer: JsonWriter, value_: Costing?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All thirteen keys are emitted regardless of value. Whether null properties appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("projectId")
    nullableStringAdapter.toJson(writer, value_.projectId)
    writer.name("projectName")
    nullableStringAdapter.toJson(writer, value_.projectName)
    writer.name("canBypassIBeacon")
    nullableBooleanAdapter.toJson(writer, value_.canBypassIBeacon)
    writer.name("roleId")
    nullableStringAdapter.toJson(writer, value_.roleId)
    writer.name("roleName")
    nullableStringAdapter.toJson(writer, value_.roleName)
    writer.name("locationId")
    nullableStringAdapter.toJson(writer, value_.locationId)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.name("departmentId")
    nullableStringAdapter.toJson(writer, value_.departmentId)
    writer.name("departmentName")
    nullableStringAdapter.toJson(writer, value_.departmentName)
    writer.name("projectWorkOrderId")
    nullableStringAdapter.toJson(writer, value_.projectWorkOrderId)
    writer.name("projectWorkOrderName")
    nullableStringAdapter.toJson(writer, value_.projectWorkOrderName)
    writer.name("shiftTypeId")
    nullableStringAdapter.toJson(writer, value_.shiftTypeId)
    writer.name("shiftTypeName")
    nullableStringAdapter.toJson(writer, value_.shiftTypeName)
    writer.endObject()
  }
}
