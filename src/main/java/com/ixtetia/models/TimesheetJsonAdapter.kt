/*
 * Converts between a JSON object and Timesheet, which has 36 properties: strings, boxed booleans
 * and floats, and lists of nested types. fromJson reads keys in any order through the name table,
 * stores each value in a local variable and records which keys appeared in two bit masks. When
 * every key appeared it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * defaults constructor through reflection and passes the masks, so absent properties get their
 * declared defaults. toJson writes all 36 keys back in table order, and properties of the same
 * scalar type share one delegate adapter.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.AssetMeasurementDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Timesheet]. When not every field is present, the synthetic
 * defaults constructor is used so that missing fields keep their default values.
 */
class TimesheetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Timesheet>() {
  @Volatile
  private var constructorRef: Constructor<Timesheet>? = null

  /**
   * selectName returns a key's position in this list. fromJson uses that same position as its when
   * branch and as the mask bit to clear, so this order, the branches and the constructor's
   * parameter order must stay aligned. Positions 0 to 31 map to bits of mask0, and positions 32 to
   * 35 map to the low bits of mask1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "timesheetId", 
      "employeeId", 
      "employeeName", 
      "projectId", 
      "projectName", 
      "projectWorkOrderId", 
      "workOrderName", 
      "roleId", 
      "roleName", 
      "departmentId", 
      "departmentName", 
      "locationId", 
      "locationName", 
      "shiftTypeId", 
      "shiftTypeName", 
      "date", 
      "useTime", 
      "durationHours", 
      "startTimeOfDay", 
      "endTimeOfDay", 
      "breaks", 
      "tasks", 
      "workOrderTasks", 
      "notes", 
      "status", 
      "approvals", 
      "publicHolidayWorked", 
      "timeClockEvents", 
      "customFields", 
      "assets", 
      "totalBreakHours", 
      "allowEditing", 
      "submittedDateTime", 
      "lastUpdated", 
      "employeeSpecifiedStartTimeOfDay", 
      "employeeSpecifiedEndTimeOfDay"
  )

  /**
   * One nullable String adapter serves all 24 string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "timesheetId")

  /**
   * javaObjectType requests java.lang.Boolean rather than the primitive, so a JSON null can come
   * back as null. This adapter serves useTime, publicHolidayWorked and allowEditing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "useTime")

  /**
   * Boxed Float is used for the same reason, and this adapter is shared by durationHours and
   * totalBreakHours.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "durationHours")

  /**
   * Each of the seven list properties has its own adapter, requested with a parameterized List
   * type so that elements are read and written by the adapter for their element type.
   */
  private val nullableMutableListOfBreakAdapter: JsonAdapter<List<Break>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Break::class.java), emptySet(), "breaks")

  private val nullableMutableListOfTaskAdapter: JsonAdapter<List<Timesheet.Task>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timesheet.Task::class.java), emptySet(), "tasks")

  private val nullableMutableListOfWorkOrderTaskAdapter: JsonAdapter<List<Timesheet.WorkOrderTask>?>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timesheet.WorkOrderTask::class.java),
      emptySet(), "workOrderTasks")

  private val nullableMutableListOfApprovalAdapter: JsonAdapter<List<Timesheet.Approval>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timesheet.Approval::class.java), emptySet(),
      "approvals")

  private val nullableMutableListOfTimesheetTimeClockEventAdapter:
      JsonAdapter<List<Timesheet.TimesheetTimeClockEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timesheet.TimesheetTimeClockEvent::class.java),
      emptySet(), "timeClockEvents")

  private val nullableListOfCustomFieldAdapter: JsonAdapter<List<Timesheet.CustomField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Timesheet.CustomField::class.java), emptySet(),
      "customFields")

  private val nullableListOfAssetMeasurementDtoAdapter: JsonAdapter<List<AssetMeasurementDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AssetMeasurementDto::class.java), emptySet(),
      "assets")

  /**
   * Capacity 31 is the exact result length: 21 characters of the prefix, 9 of "Timesheet" and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Timesheet").append(')')
  }

  /**
   * Builds a Timesheet from the next JSON object. A key given twice clears the same bit again and
   * its later value wins. An explicit JSON null still counts as present, so that property becomes
   * null instead of taking its default.
   */
  public override fun fromJson(reader: JsonReader): Timesheet {
    // A bit is cleared in these masks for every field that was read.
    var mask0 = -1
    // Both masks start with all 32 bits set. mask1 only uses its low four bits, for the keys at
    // positions 32 to 35, so its upper 28 bits stay set.
    var mask1 = -1

    // Every local starts null. An absent key leaves it null here, and only the mask decides
    // whether the constructor replaces that null with a default.
    var timesheetId: String? = null
    var employeeId: String? = null
    var employeeName: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var projectWorkOrderId: String? = null
    var workOrderName: String? = null
    var roleId: String? = null
    var roleName: String? = null
    var departmentId: String? = null
    var departmentName: String? = null
    var locationId: String? = null
    var locationName: String? = null
    var shiftTypeId: String? = null
    var shiftTypeName: String? = null
    var date: String? = null
    var useTime: Boolean? = null
    var durationHours: Float? = null
    var startTimeOfDay: String? = null
    var endTimeOfDay: String? = null
    var breaks: List<Break>? = null
    var tasks: List<Timesheet.Task>? = null
    var workOrderTasks: List<Timesheet.WorkOrderTask>? = null
    var notes: String? = null
    var status: String? = null
    var approvals: List<Timesheet.Approval>? = null
    var publicHolidayWorked: Boolean? = null
    var timeClockEvents: List<Timesheet.TimesheetTimeClockEvent>? = null
    var customFields: List<Timesheet.CustomField>? = null
    var assets: List<AssetMeasurementDto>? = null
    var totalBreakHours: Float? = null
    var allowEditing: Boolean? = null
    var submittedDateTime: String? = null
    var lastUpdated: String? = null
    var employeeSpecifiedStartTimeOfDay: String? = null
    var employeeSpecifiedEndTimeOfDay: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Known keys give their index in options, and unknown keys give -1.
      when (reader.selectName(options)) {
        0 -> {
          timesheetId = nullableStringAdapter.fromJson(reader)
          // Position n clears bit n, so reading timesheetId turns mask0 from -1 (0xffffffff) into
          // 0xfffffffe.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          employeeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          employeeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          projectId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          projectName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          projectWorkOrderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          workOrderName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          roleId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          roleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          departmentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          departmentName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          locationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          locationName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          shiftTypeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          shiftTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          useTime = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          durationHours = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          startTimeOfDay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          endTimeOfDay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          breaks = nullableMutableListOfBreakAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          tasks = nullableMutableListOfTaskAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          workOrderTasks = nullableMutableListOfWorkOrderTaskAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          notes = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          approvals = nullableMutableListOfApprovalAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          publicHolidayWorked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          timeClockEvents = nullableMutableListOfTimesheetTimeClockEventAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          customFields = nullableListOfCustomFieldAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          assets = nullableListOfAssetMeasurementDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          totalBreakHours = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          allowEditing = nullableBooleanAdapter.fromJson(reader)
          // 0x80000000 is a Long literal in Kotlin, so toInt() turns it into the Int with only bit
          // 31 set before it is inverted.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          submittedDateTime = nullableStringAdapter.fromJson(reader)
          // mask0 is full at 32 bits, so numbering restarts at bit 0 of mask1 for the remaining
          // four keys.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          lastUpdated = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          employeeSpecifiedStartTimeOfDay = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          employeeSpecifiedEndTimeOfDay = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so extra
          // fields in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // All 36 keys were seen only when every mask0 bit is cleared and mask1 has just its low four
    // bits cleared, which leaves 0xfffffff0 (-16). For example, input holding only timesheetId and
    // lastUpdated ends with mask0 = 0xfffffffe and mask1 = 0xfffffffd, so this test fails and the
    // defaults path runs.
    if (mask0 == 0x0 && mask1 == 0xfffffff0.toInt()) {
      return Timesheet(
        timesheetId = timesheetId,
        employeeId = employeeId,
        employeeName = employeeName,
        projectId = projectId,
        projectName = projectName,
        projectWorkOrderId = projectWorkOrderId,
        workOrderName = workOrderName,
        roleId = roleId,
        roleName = roleName,
        departmentId = departmentId,
        departmentName = departmentName,
        locationId = locationId,
        locationName = locationName,
        shiftTypeId = shiftTypeId,
        shiftTypeName = shiftTypeName,
        date = date,
        useTime = useTime,
        durationHours = durationHours,
        startTimeOfDay = startTimeOfDay,
        endTimeOfDay = endTimeOfDay,
        breaks = breaks,
        tasks = tasks,
        workOrderTasks = workOrderTasks,
        notes = notes,
        status = status,
        approvals = approvals,
        publicHolidayWorked = publicHolidayWorked,
        timeClockEvents = timeClockEvents,
        customFields = customFields,
        assets = assets,
        totalBreakHours = totalBreakHours,
        allowEditing = allowEditing,
        submittedDateTime = submittedDateTime,
        lastUpdated = lastUpdated,
        employeeSpecifiedStartTimeOfDay = employeeSpecifiedStartTimeOfDay,
        employeeSpecifiedEndTimeOfDay = employeeSpecifiedEndTimeOfDay,
      )
    } else {
      // The synthetic defaults constructor takes the 36 properties in declaration order, then one
      // Int mask per 32 parameters, then a trailing marker parameter. The types listed here must
      // match Timesheet's constructor exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      val localConstructor: Constructor<Timesheet> = constructorRef ?:
          Timesheet::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, Float::class.javaObjectType,
          String::class.java, String::class.java, List::class.java, List::class.java,
          List::class.java, String::class.java, String::class.java, List::class.java,
          Boolean::class.javaObjectType, List::class.java, List::class.java, List::class.java,
          Float::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Storing the constructor lets later calls skip the reflective lookup.
              constructorRef = it
          }
      // A set bit tells the defaults constructor to use the declared default for that parameter,
      // so the masks are passed unchanged. In the example above, every property except timesheetId
      // and lastUpdated takes its default. The marker argument is always null and only selects
      // this constructor's signature.
      return localConstructor.newInstance(
          timesheetId,
          employeeId,
          employeeName,
          projectId,
          projectName,
          projectWorkOrderId,
          workOrderName,
          roleId,
          roleName,
          departmentId,
          departmentName,
          locationId,
          locationName,
          shiftTypeId,
          shiftTypeName,
          date,
          useTime,
          durationHours,
          startTimeOfDay,
          endTimeOfDay,
          breaks,
          tasks,
          workOrderTasks,
          notes,
          status,
          approvals,
          publicHolidayWorked,
          timeClockEvents,
          customFields,
          assets,
          totalBreakHours,
          allowEditing,
          submittedDateTime,
          lastUpdated,
          employeeSpecifiedStartTimeOfDay,
          employeeSpecifiedEndTimeOfDay,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes one JSON object with all 36 keys in the same order as options, each through its type's
   * shared adapter. This method leaves it to the writer's own settings whether keys with null
   * values appear in the output.
   */
  public override fun toJson(writer: JsonWriter, value_: Timesheet?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timesheetId")
    nullableStringAdapter.toJson(writer, value_.timesheetId)
    writer.name("employeeId")
    nullableStringAdapter.toJson(writer, value_.employeeId)
    writer.name("employeeName")
    nullableStringAdapter.toJson(writer, value_.employeeName)
    writer.name("projectId")
    nullableStringAdapter.toJson(writer, value_.projectId)
    writer.name("projectName")
    nullableStringAdapter.toJson(writer, value_.projectName)
    writer.name("projectWorkOrderId")
    nullableStringAdapter.toJson(writer, value_.projectWorkOrderId)
    writer.name("workOrderName")
    nullableStringAdapter.toJson(writer, value_.workOrderName)
    writer.name("roleId")
    nullableStringAdapter.toJson(writer, value_.roleId)
    writer.name("roleName")
    nullableStringAdapter.toJson(writer, value_.roleName)
    writer.name("departmentId")
    nullableStringAdapter.toJson(writer, value_.departmentId)
    writer.name("departmentName")
    nullableStringAdapter.toJson(writer, value_.departmentName)
    writer.name("locationId")
    nullableStringAdapter.toJson(writer, value_.locationId)
    writer.name("locationName")
    nullableStringAdapter.toJson(writer, value_.locationName)
    writer.name("shiftTypeId")
    nullableStringAdapter.toJson(writer, value_.shiftTypeId)
    writer.name("shiftTypeName")
    nullableStringAdapter.toJson(writer, value_.shiftTypeName)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("useTime")
    nullableBooleanAdapter.toJson(writer, value_.useTime)
    writer.name("durationHours")
    nullableFloatAdapter.toJson(writer, value_.durationHours)
    writer.name("startTimeOfDay")
    nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
    writer.name("endTimeOfDay")
    nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
    writer.name("breaks")
    nullableMutableListOfBreakAdapter.toJson(writer, value_.breaks)
    writer.name("tasks")
    nullableMutableListOfTaskAdapter.toJson(writer, value_.tasks)
    writer.name("workOrderTasks")
    nullableMutableListOfWorkOrderTaskAdapter.toJson(writer, value_.workOrderTasks)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("approvals")
    nullableMutableListOfApprovalAdapter.toJson(writer, value_.approvals)
    writer.name("publicHolidayWorked")
    nullableBooleanAdapter.toJson(writer, value_.publicHolidayWorked)
    writer.name("timeClockEvents")
    nullableMutableListOfTimesheetTimeClockEventAdapter.toJson(writer, value_.timeClockEvents)
    writer.name("customFields")
    nullableListOfCustomFieldAdapter.toJson(writer, value_.customFields)
    writer.name("assets")
    nullableListOfAssetMeasurementDtoAdapter.toJson(writer, value_.assets)
    writer.name("totalBreakHours")
    nullableFloatAdapter.toJson(writer, value_.totalBreakHours)
    writer.name("allowEditing")
    nullableBooleanAdapter.toJson(writer, value_.allowEditing)
    writer.name("submittedDateTime")
    nullableStringAdapter.toJson(writer, value_.submittedDateTime)
    writer.name("lastUpdated")
    nullableStringAdapter.toJson(writer, value_.lastUpdated)
    writer.name("employeeSpecifiedStartTimeOfDay")
    nullableStringAdapter.toJson(writer, value_.employeeSpecifiedStartTimeOfDay)
    writer.name("employeeSpecifiedEndTimeOfDay")
    nullableStringAdapter.toJson(writer, value_.employeeSpecifiedEndTimeOfDay)
    writer.endObject()
  }
}
