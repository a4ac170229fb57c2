/*
 * Converts TimesheetOptions to and from a JSON object with four fixed keys. fromJson matches each
 * key against options, decodes it with the adapter for its type and records in a bitmask which
 * keys it saw. If any key is missing, it builds the object through the data class's defaults
 * constructor, cached in constructorRef, so missing properties get their declared defaults. toJson
 * writes all four keys in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimesheetOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimesheetOptions>() {
  /**
   * selectName returns each name's position in this list, so the when branches 0 to 3 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableProjects",
      "tasks",
      "useTime",
      "useScheduledTime")

  private val nullableListOfNullableAvailableProjectAdapter:
      JsonAdapter<List<TimesheetOptions.AvailableProject?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimesheetOptions.AvailableProject::class.java), emptySet(), "availableProjects")

  private val listOfProjectTaskAdapter: JsonAdapter<List<ProjectTask>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProjectTask::class.java), emptySet(),
      "tasks")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "useTime")

  /**
   * The first lookup stores the constructor here. If two threads race, the reflective lookup
   * simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<TimesheetOptions>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TimesheetOptions)"

  override fun fromJson(reader: JsonReader): TimesheetOptions {
    var availableProjects: List<TimesheetOptions.AvailableProject?>? = emptyList()
    // Starts as null. If the key is absent, bit 1 stays set and the constructor replaces the null
    // with the default.
    var tasks: List<ProjectTask>? = null
    var useTime: Boolean? = false
    var useScheduledTime: Boolean? = false
    // A cleared bit marks a property that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availableProjects = nullableListOfNullableAvailableProjectAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // tasks is non-null, so a JSON null here fails. availableProjects, by contrast, accepts
          // null.
          tasks = listOfProjectTaskAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks",
              "tasks", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          useTime = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          useScheduledTime = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties were present, so no defaults are needed
    if (mask0 == -16) {
      // Clearing bits 0 to 3 of -1 gives -16. Branch 1 assigned tasks, so the cast holds.
      return TimesheetOptions(
          availableProjects = availableProjects,
          tasks = tasks as List<ProjectTask>,
          useTime = useTime,
          useScheduledTime = useScheduledTime
      )
    }
    // Missing properties take their defaults through the synthetic constructor
    val localConstructor: Constructor<TimesheetOptions> = this.constructorRef
        ?: TimesheetOptions::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, if only tasks and useTime appear, mask0 is -7. Bits 0 and 3 stay set, so
    // availableProjects and useScheduledTime take their defaults. The trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(availableProjects, tasks, useTime, useScheduledTime, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TimesheetOptions?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableProjects")
    nullableListOfNullableAvailableProjectAdapter.toJson(writer, value_.availableProjects)
    writer.name("tasks")
    listOfProjectTaskAdapter.toJson(writer, value_.tasks)
    writer.name("useTime")
    nullableBooleanAdapter.toJson(writer, value_.useTime)
    writer.name("useScheduledTime")
    nullableBooleanAdapter.toJson(writer, value_.useScheduledTime)
    writer.endObject()
  }
}
