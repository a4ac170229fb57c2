/*
 * Converts between a JSON object and an `Employee`. `fromJson` walks the object's keys once, using
 * `options` to turn each known name into an index. It stores each value in a local variable and
 * builds the `Employee` only after the whole object has been read. Six properties must be present
 * and non-null; the rest may be null or absent. `toJson` writes all eighteen properties in a fixed
 * order through the same three shared adapters.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Keeps no state between calls beyond the adapters and options built once in the constructor.
 */
class EmployeeJsonAdapter(moshi: Moshi) : JsonAdapter<Employee>() {
  /**
   * The position of each name here is the index `selectName` returns, and the `when` branches in
   * `fromJson` depend on it, so reordering this list without renumbering those branches would put
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("organizationId",
      "organizationName", "employeeId", "employeeFriendlyId", "name", "firstName", "surname",
      "preferredName", "employeeNumber", "gender", "dateOfBirth", "hiredDate", "terminationDate",
      "profilePictureUri", "employmentStatus", "canSubmitLeave", "canSubmitTimesheets",
      "terminated")

  /**
   * Shared by all six required String properties, not only `organizationId`. Its `fromJson` can
   * still return null for a JSON null, which is why each use is followed by an explicit throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "organizationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "organizationName")

  /**
   * `javaObjectType` asks for the boxed `java.lang.Boolean` adapter, so a JSON null becomes a
   * Kotlin null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canSubmitLeave")

  /**
   * The capacity of 30 is exactly the length of "GeneratedJsonAdapter(Employee)": 21 + 8 + 1
   * characters.
   */
  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Employee").append(')')
  }

  public override fun fromJson(reader: JsonReader): Employee {
    // A null local means the key has not been seen yet, and for nullable properties it is also the
    // final value when the key is absent.
    var organizationId: String? = null
    var organizationName: String? = null
    var employeeId: String? = null
    var employeeFriendlyId: String? = null
    var name: String? = null
    var firstName: String? = null
    var surname: String? = null
    var preferredName: String? = null
    var employeeNumber: String? = null
    var gender: String? = null
    var dateOfBirth: String? = null
    var hiredDate: String? = null
    var terminationDate: String? = null
    var profilePictureUri: String? = null
    var employmentStatus: String? = null
    var canSubmitLeave: Boolean? = null
    var canSubmitTimesheets: Boolean? = null
    var terminated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // `selectName` returns -1 for names not in `options`. If a key appears twice, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails here, while the value is being read,
        // rather than later at construction.
        0 -> {
          organizationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("organizationId", "organizationId",
              reader)
        }

        // Nullable properties take a JSON null as-is and need no check.
        1 -> organizationName = nullableStringAdapter.fromJson(reader)
        2 -> {
          employeeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("employeeId",
              "employeeId", reader)
        }

        3 -> employeeFriendlyId = nullableStringAdapter.fromJson(reader)
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }

        5 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
              "firstName", reader)
        }

        6 -> {
          surname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("surname", "surname",
              reader)
        }

        7 -> preferredName = nullableStringAdapter.fromJson(reader)
        8 -> {
          employeeNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("employeeNumber",
              "employeeNumber", reader)
        }

        9 -> gender = nullableStringAdapter.fromJson(reader)
        10 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
        11 -> hiredDate = nullableStringAdapter.fromJson(reader)
        12 -> terminationDate = nullableStringAdapter.fromJson(reader)
        13 -> profilePictureUri = nullableStringAdapter.fromJson(reader)
        14 -> employmentStatus = nullableStringAdapter.fromJson(reader)
        15 -> canSubmitLeave = nullableBooleanAdapter.fromJson(reader)
        16 -> canSubmitTimesheets = nullableBooleanAdapter.fromJson(reader)
        17 -> terminated = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be fully consumed before required properties are checked, so a missing key
    // is only detected after the closing brace.
    reader.endObject()
    // For example, a JSON object without "surname" leaves `surname` null, and `missingProperty`
    // raises an error at this point even if every other required key was read.
    return Employee(
        organizationId = organizationId ?: throw missingProperty("organizationId",
            "organizationId", reader),
        organizationName = organizationName,
        employeeId = employeeId ?: throw missingProperty("employeeId", "employeeId", reader),
        employeeFriendlyId = employeeFriendlyId,
        name = name ?: throw missingProperty("name", "name", reader),
        firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
        surname = surname ?: throw missingProperty("surname", "surname", reader),
        preferredName = preferredName,
        employeeNumber = employeeNumber ?: throw missingProperty("employeeNumber", "employeeNumber",
            reader),
        gender = gender,
        dateOfBirth = dateOfBirth,
        hiredDate = hiredDate,
        terminationDate = terminationDate,
        profilePictureUri = profilePictureUri,
        employmentStatus = employmentStatus,
        canSubmitLeave = canSubmitLeave,
        canSubmitTimesheets = canSubmitTimesheets,
        terminated = terminated)
  }

  /**
   * Emits every property, including nulls handed to the nullable adapters, in the same order as
   * `options`.
   */
  public override fun toJson(writer: JsonWriter, value_: Employee?) {
    // The adapter itself rejects a null `Employee`. Wrapping it with `nullSafe()` is what lets a
    // null be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.name("organizationName")
    nullableStringAdapter.toJson(writer, value_.organizationName)
    writer.name("employeeId")
    stringAdapter.toJson(writer, value_.employeeId)
    writer.name("employeeFriendlyId")
    nullableStringAdapter.toJson(writer, value_.employeeFriendlyId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("surname")
    stringAdapter.toJson(writer, value_.surname)
    writer.name("preferredName")
    nullableStringAdapter.toJson(writer, value_.preferredName)
    writer.name("employeeNumber")
    stringAdapter.toJson(writer, value_.employeeNumber)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("dateOfBirth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("hiredDate")
    nullableStringAdapter.toJson(writer, value_.hiredDate)
    writer.name("terminationDate")
    nullableStringAdapter.toJson(writer, value_.terminationDate)
    writer.name("profilePictureUri")
    nullableStringAdapter.toJson(writer, value_.profilePictureUri)
    writer.name("employmentStatus")
    nullableStringAdapter.toJson(writer, value_.employmentStatus)
    writer.name("canSubmitLeave")
    nullableBooleanAdapter.toJson(writer, value_.canSubmitLeave)
    writer.name("canSubmitTimesheets")
    nullableBooleanAdapter.toJson(writer, value_.canSubmitTimesheets)
    writer.name("terminated")
    nullableBooleanAdapter.toJson(writer, value_.terminated)
    writer.endObject()
  }
}
