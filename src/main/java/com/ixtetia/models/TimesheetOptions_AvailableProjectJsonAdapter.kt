/*
 * Converts TimesheetOptions.AvailableProject to and from a JSON object with eleven keys, using
 * Moshi. fromJson reads the keys in any order and hands each value to a delegate adapter picked by
 * the key's type. It records which keys it has seen by clearing one bit per key in mask0. At the
 * end it builds the object either through the primary constructor or through a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all eleven keys in a
 * fixed order through the same delegates.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class TimesheetOptions_AvailableProjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimesheetOptions.AvailableProject>() {
  /**
   * selectName returns a key's position in this list, and the when branches 0 to 10 in fromJson
   * depend on that order, so inserting or reordering a name shifts every branch and its mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "name",
      "projectTasksMode", "roles", "locations", "departments", "tasks", "workOrders",
      "timesheetRelatedEntries", "timesheetHistory", "isWorkOrderMandatory")

  /**
   * A single String adapter serves all three string keys: projectId, name and projectTasksMode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "projectId")

  /**
   * The four list adapters for roles, locations, departments and tasks are non-nullable, so
   * fromJson rejects an explicit JSON null for those keys instead of storing it.
   */
  private val listOfProjectRoleAdapter: JsonAdapter<List<ProjectRole>> =
      moshi.adapter<List<ProjectRole>>(Types.newParameterizedType(List::class.java,
      ProjectRole::class.java), emptySet(), "roles")

  private val listOfProjectLocationAdapter: JsonAdapter<List<ProjectLocation>> =
      moshi.adapter<List<ProjectLocation>>(Types.newParameterizedType(List::class.java,
      ProjectLocation::class.java), emptySet(), "locations")

  private val listOfProjectDepartmentAdapter: JsonAdapter<List<ProjectDepartment>> =
      moshi.adapter<List<ProjectDepartment>>(Types.newParameterizedType(List::class.java,
      ProjectDepartment::class.java), emptySet(), "departments")

  private val listOfProjectTaskAdapter: JsonAdapter<List<ProjectTask>> =
      moshi.adapter<List<ProjectTask>>(Types.newParameterizedType(List::class.java,
      ProjectTask::class.java), emptySet(), "tasks")

  /**
   * For these nullable adapters, a JSON null is stored as null and still clears the key's bit, so
   * that field's default is not applied.
   */
  private val nullableListOfProjectWorkOrderAdapter: JsonAdapter<List<ProjectWorkOrder>?> =
      moshi.adapter<List<ProjectWorkOrder>?>(Types.newParameterizedType(List::class.java,
      ProjectWorkOrder::class.java), emptySet(), "workOrders")

  private val nullableListOfTimesheetRelatedEntriesAdapter: JsonAdapter<List<TimesheetRelatedEntries>?>
      = moshi.adapter<List<TimesheetRelatedEntries>?>(Types.newParameterizedType(List::class.java,
      TimesheetRelatedEntries::class.java), emptySet(), "timesheetRelatedEntries")

  private val nullableTimesheetHistoryAdapter: JsonAdapter<TimesheetHistory?> =
      moshi.adapter<TimesheetHistory?>(TimesheetHistory::class.java, emptySet(),
      "timesheetHistory")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isWorkOrderMandatory")

  @Volatile
  private var constructorRef: Constructor<TimesheetOptions.AvailableProject>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TimesheetOptions.AvailableProject").append(')') }

  override fun fromJson(reader: JsonReader): TimesheetOptions.AvailableProject {
    var projectId: String? = null
    var name: String? = null
    var projectTasksMode: String? = null
    var roles: List<ProjectRole>? = null
    var locations: List<ProjectLocation>? = null
    var departments: List<ProjectDepartment>? = null
    var tasks: List<ProjectTask>? = null
    var workOrders: List<ProjectWorkOrder>? = null
    var timesheetRelatedEntries: List<TimesheetRelatedEntries>? = null
    var timesheetHistory: TimesheetHistory? = null
    var isWorkOrderMandatory: Boolean? = null
    // mask0 starts with all bits set, and bit i is cleared once key i has been read. For example,
    // a body with only projectId and roles clears bits 0 and 3, which leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped, both their name and their whole value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          projectId = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe.toInt() is the same as (1 shl 0).inv(), the pattern the later branches
          // write out.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          projectTasksMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // If a key appears twice, the later value overwrites the earlier one, and the bit,
          // already cleared, stays cleared.
          roles = listOfProjectRoleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles",
              "roles", reader)
          mask0 = mask0 and ((1 shl 3)).inv()
        }
        4 -> {
          locations = listOfProjectLocationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locations", "locations", reader)
          mask0 = mask0 and ((1 shl 4)).inv()
        }
        5 -> {
          departments = listOfProjectDepartmentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("departments", "departments", reader)
          mask0 = mask0 and ((1 shl 5)).inv()
        }
        6 -> {
          tasks = listOfProjectTaskAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tasks", "tasks", reader)
          mask0 = mask0 and ((1 shl 6)).inv()
        }
        7 -> {
          workOrders = nullableListOfProjectWorkOrderAdapter.fromJson(reader)
          mask0 = mask0 and ((1 shl 7)).inv()
        }
        8 -> {
          timesheetRelatedEntries =
              nullableListOfTimesheetRelatedEntriesAdapter.fromJson(reader)
          mask0 = mask0 and ((1 shl 8)).inv()
        }
        9 -> {
          timesheetHistory = nullableTimesheetHistoryAdapter.fromJson(reader)
          mask0 = mask0 and ((1 shl 9)).inv()
        }
        10 -> {
          isWorkOrderMandatory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and ((1 shl 10)).inv()
        }
        else -> Unit
      }
    }
    // endObject must follow the loop so the reader moves past the closing brace before the object
    // is built.
    reader.endObject()
    // Every one of the 11 fields was present, so the primary constructor can be used directly
    if (mask0 == 0xfffff800.toInt()) {
      // The !! operators cannot fail here, because bits 3 to 6 are cleared only when their
      // branches assigned non-null lists.
      return TimesheetOptions.AvailableProject(
        projectId = projectId,
        name = name,
        projectTasksMode = projectTasksMode,
        roles = roles!!,
        locations = locations!!,
        departments = departments!!,
        tasks = tasks!!,
        workOrders = workOrders,
        timesheetRelatedEntries = timesheetRelatedEntries,
        timesheetHistory = timesheetHistory,
        isWorkOrderMandatory = isWorkOrderMandatory,
      )
    }
    // Missing fields fall back to their defaults through the synthetic defaults constructor
    val constructorRef = this.constructorRef ?: TimesheetOptions.AvailableProject::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, TimesheetHistory::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are the eleven fields, then mask0, then null for the marker slot, and they
    // must match the parameter types looked up above in count and order. The constructor takes
    // each field whose bit is still set from its default value, not from the argument passed.
    return constructorRef.newInstance(
      projectId,
      name,
      projectTasksMode,
      roles,
      locations,
      departments,
      tasks,
      workOrders,
      timesheetRelatedEntries,
      timesheetHistory,
      isWorkOrderMandatory,
      mask0,
      null
    )
  }

  /**
   * A null value is only allowed when this adapter is wrapped with nullSafe(); otherwise it throws
   * here.
   */
  override fun toJson(writer: JsonWriter, value_: TimesheetOptions.AvailableProject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written even when its value is null. Whether a null value actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("projectId")
    nullableStringAdapter.toJson(writer, value_.projectId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("projectTasksMode")
    nullableStringAdapter.toJson(writer, value_.projectTasksMode)
    writer.name("roles")
    // These four fields are non-nullable, so their delegates always receive a list.
    listOfProjectRoleAdapter.toJson(writer, value_.roles)
    writer.name("locations")
    listOfProjectLocationAdapter.toJson(writer, value_.locations)
    writer.name("departments")
    listOfProjectDepartmentAdapter.toJson(writer, value_.departments)
    writer.name("tasks")
    listOfProjectTaskAdapter.toJson(writer, value_.tasks)
    writer.name("workOrders")
    nullableListOfProjectWorkOrderAdapter.toJson(writer, value_.workOrders)
    writer.name("timesheetRelatedEntries")
    nullableListOfTimesheetRelatedEntriesAdapter.toJson(writer,
        value_.timesheetRelatedEntries)
    writer.name("timesheetHistory")
    nullableTimesheetHistoryAdapter.toJson(writer, value_.timesheetHistory)
    writer.name("isWorkOrderMandatory")
    nullableBooleanAdapter.toJson(writer, value_.isWorkOrderMandatory)
    // endObject closes the object that beginObject opened, so writing stays balanced for an
    // enclosing writer.
    writer.endObject()
  }
}
