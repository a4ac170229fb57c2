/*
 * Converts RosterEntryV3Dto to and from a JSON object through Moshi. The constructor asks the
 * Moshi instance for one delegate adapter per value type, and each delegate is shared by every
 * field of that type. fromJson matches each key to an index in options, decodes the value into a
 * local variable, and then builds the DTO. It rejects a required field that is null in the JSON or
 * never appears, and it skips unknown keys. toJson writes the names in the same order that options
 * lists them, so a new field needs a name in options, a matching when branch, a constructor
 * argument and a write step.
 */
package com.ixtetia.models.dtos

import com.ixtetia.enums.ShiftOfferState
import com.ixtetia.models.CustomField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [RosterEntryV3Dto].
 */
public class RosterEntryV3DtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RosterEntryV3Dto>() {
  /**
   * The position of each name is the index that selectName returns, and the when in fromJson
   * branches on those indices. For example, "status" sits at index 4, so branch 4 reads status.
   * Inserting a name earlier in the list shifts every later index, and every branch after it would
   * then be wrong.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rosterEntryId",
      "organizationId", "date", "dayIndex", "status", "responseReason", "responseDateTime",
      "employee", "position", "role", "project", "projectWorkOrder", "location", "department",
      "shiftType", "roster", "timePeriodMode", "startTimeOfDay", "endTimeOfDay", "durationHours",
      "notes", "customFieldsDto", "sourceType", "leaveApplicationId", "breaks", "history",
      "noUnderlyingSchedule", "isDeleted", "workedHours", "totalHours", "breakHours",
      "isOverflowEntry", "publicHolidayWorked", "shiftOfferState")

  /**
   * One String adapter serves all seven required string fields: rosterEntryId, organizationId,
   * date, status, timePeriodMode, sourceType and leaveApplicationId. The name passed as the last
   * argument only labels the lookup and is not the only field the adapter is used for.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rosterEntryId")

  /**
   * The boxed Integer type lets a JSON null decode to null, so dayIndex may be absent or null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dayIndex")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "responseReason")

  /**
   * This one adapter is reused for the nine reference fields from employee through roster, which
   * are branches 7 to 15. Each of these fields may be null.
   */
  private val nullableIdentityDtoAdapter: JsonAdapter<IdentityDto?> =
      moshi.adapter(IdentityDto::class.java, emptySet(), "employee")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "durationHours")

  private val nullableListOfCustomFieldAdapter: JsonAdapter<List<CustomField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomField::class.java),
      emptySet(), "customFieldsDto")

  /**
   * The element type is not nullable, and fromJson also rejects a JSON null for breaks. An empty
   * array still decodes to an empty list and is accepted.
   */
  private val listOfRosterEntryBreakV3DtoAdapter:
      JsonAdapter<List<RosterEntryBreakV3Dto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RosterEntryBreakV3Dto::class.java),
      emptySet(), "breaks")

  private val listOfRosterEntryLogEventV3DtoAdapter:
      JsonAdapter<List<RosterEntryLogEventV3Dto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RosterEntryLogEventV3Dto::class.java), emptySet(), "history")

  /**
   * This adapter serves noUnderlyingSchedule and publicHolidayWorked, the only two optional flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noUnderlyingSchedule")

  /**
   * The primitive boolean type is used for the required flags isDeleted and isOverflowEntry. The
   * elvis check in fromJson makes sure a null never reaches the DTO.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDeleted")

  /**
   * This adapter is shared by workedHours, totalHours and breakHours, all of which are required.
   * durationHours uses the nullable adapter instead.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "workedHours")

  /**
   * This adapter decodes shiftOfferState into the ShiftOfferState enum, and the field is required.
   */
  private val shiftOfferStateAdapter: JsonAdapter<ShiftOfferState> =
      moshi.adapter(ShiftOfferState::class.java, emptySet(), "shiftOfferState")

  /**
   * The capacity of 38 is the exact length of the result: 21 characters for the prefix, 16 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RosterEntryV3Dto").append(')') }

  /**
   * The reader must be positioned at the start of an object. Keys may come in any order. Every
   * local starts as null, which means "not seen yet". If a key repeats, the later value overwrites
   * the earlier one.
   */
  public override fun fromJson(reader: JsonReader): RosterEntryV3Dto {
    reader.beginObject()
    var rosterEntryId: String? = null
    var organizationId: String? = null
    var date: String? = null
    var dayIndex: Int? = null
    var status: String? = null
    var responseReason: String? = null
    var responseDateTime: String? = null
    var employee: IdentityDto? = null
    var position: IdentityDto? = null
    var role: IdentityDto? = null
    var project: IdentityDto? = null
    var projectWorkOrder: IdentityDto? = null
    var location: IdentityDto? = null
    var department: IdentityDto? = null
    var shiftType: IdentityDto? = null
    var roster: IdentityDto? = null
    var timePeriodMode: String? = null
    var startTimeOfDay: String? = null
    var endTimeOfDay: String? = null
    var durationHours: Double? = null
    var notes: String? = null
    var customFieldsDto: List<CustomField>? = null
    var sourceType: String? = null
    var leaveApplicationId: String? = null
    var breaks: List<RosterEntryBreakV3Dto>? = null
    var history: List<RosterEntryLogEventV3Dto>? = null
    var noUnderlyingSchedule: Boolean? = null
    var isDeleted: Boolean? = null
    var workedHours: Double? = null
    var totalHours: Double? = null
    var breakHours: Double? = null
    var isOverflowEntry: Boolean? = null
    var publicHolidayWorked: Boolean? = null
    var shiftOfferState: ShiftOfferState? = null
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1 if no name matches.
      when (reader.selectName(options)) {
        // For a required field, an explicit JSON null fails here with unexpectedNull as soon as it
        // is read. A key that never appears fails later with missingProperty.
        0 -> rosterEntryId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rosterEntryId", "rosterEntryId", reader)
        1 -> organizationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organizationId", "organizationId", reader)
        2 -> date = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        // An optional field keeps a JSON null as null, so an explicit null and an absent key give
        // the same result.
        3 -> dayIndex = nullableIntAdapter.fromJson(reader)
        4 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        5 -> responseReason = nullableStringAdapter.fromJson(reader)
        6 -> responseDateTime = nullableStringAdapter.fromJson(reader)
        7 -> employee = nullableIdentityDtoAdapter.fromJson(reader)
        8 -> position = nullableIdentityDtoAdapter.fromJson(reader)
        9 -> role = nullableIdentityDtoAdapter.fromJson(reader)
        10 -> project = nullableIdentityDtoAdapter.fromJson(reader)
        11 -> projectWorkOrder = nullableIdentityDtoAdapter.fromJson(reader)
        12 -> location = nullableIdentityDtoAdapter.fromJson(reader)
        13 -> department = nullableIdentityDtoAdapter.fromJson(reader)
        14 -> shiftType = nullableIdentityDtoAdapter.fromJson(reader)
        15 -> roster = nullableIdentityDtoAdapter.fromJson(reader)
        16 -> timePeriodMode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timePeriodMode", "timePeriodMode", reader)
        17 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
        18 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
        19 -> durationHours = nullableDoubleAdapter.fromJson(reader)
        20 -> notes = nullableStringAdapter.fromJson(reader)
        21 -> customFieldsDto = nullableListOfCustomFieldAdapter.fromJson(reader)
        22 -> sourceType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sourceType", "sourceType", reader)
        23 -> leaveApplicationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("leaveApplicationId", "leaveApplicationId", reader)
        // For breaks, a present but null list fails here, while [] passes. history, on the next
        // branch, follows the same rule.
        24 -> breaks = listOfRosterEntryBreakV3DtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("breaks", "breaks", reader)
        25 -> history = listOfRosterEntryLogEventV3DtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("history", "history", reader)
        26 -> noUnderlyingSchedule = nullableBooleanAdapter.fromJson(reader)
        27 -> isDeleted = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isDeleted", "isDeleted", reader)
        28 -> workedHours = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("workedHours", "workedHours", reader)
        29 -> totalHours = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalHours", "totalHours", reader)
        30 -> breakHours = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("breakHours", "breakHours", reader)
        31 -> isOverflowEntry = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isOverflowEntry", "isOverflowEntry", reader)
        32 -> publicHolidayWorked = nullableBooleanAdapter.fromJson(reader)
        33 -> shiftOfferState = shiftOfferStateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("shiftOfferState", "shiftOfferState", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName must run first. skipValue
          // then discards the whole value, even a nested object or array.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace. It is only valid after hasNext has reported that no more
    // names remain.
    reader.endObject()
    // Each required local that is still null means its key never appeared. The checks run in
    // argument order, so the first missing field is the one reported. For example, if both "date"
    // and "breaks" are absent, the error names date.
    return RosterEntryV3Dto(
        rosterEntryId = rosterEntryId ?: throw Util.missingProperty("rosterEntryId",
            "rosterEntryId", reader),
        organizationId = organizationId ?: throw Util.missingProperty("organizationId",
            "organizationId", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        dayIndex = dayIndex,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        responseReason = responseReason,
        responseDateTime = responseDateTime,
        employee = employee,
        position = position,
        role = role,
        project = project,
        projectWorkOrder = projectWorkOrder,
        location = location,
        department = department,
        shiftType = shiftType,
        roster = roster,
        timePeriodMode = timePeriodMode ?: throw Util.missingProperty("timePeriodMode",
            "timePeriodMode", reader),
        startTimeOfDay = startTimeOfDay,
        endTimeOfDay = endTimeOfDay,
        durationHours = durationHours,
        notes = notes,
        customFieldsDto = customFieldsDto,
        sourceType = sourceType ?: throw Util.missingProperty("sourceType", "sourceType", reader),
        leaveApplicationId = leaveApplicationId ?: throw
            Util.missingProperty("leaveApplicationId", "leaveApplicationId", reader),
        breaks = breaks ?: throw Util.missingProperty("breaks", "breaks", reader),
        history = history ?: throw Util.missingProperty("history", "history", reader),
        noUnderlyingSchedule = noUnderlyingSchedule,
        isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "isDeleted", reader),
        workedHours = workedHours ?: throw Util.missingProperty("workedHours", "workedHours",
            reader),
        totalHours = totalHours ?: throw Util.missingProperty("totalHours", "totalHours", reader),
        breakHours = breakHours ?: throw Util.missingProperty("breakHours", "breakHours", reader),
        isOverflowEntry = isOverflowEntry ?: throw Util.missingProperty("isOverflowEntry",
            "isOverflowEntry", reader),
        publicHolidayWorked = publicHolidayWorked,
        shiftOfferState = shiftOfferState ?: throw Util.missingProperty("shiftOfferState",
            "shiftOfferState", reader),
    )
  }

  /**
   * A null DTO throws here rather than writing JSON null. A caller that needs nulls uses the
   * nullSafe wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: RosterEntryV3Dto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 34 names are written in options order, whatever the values are. A null optional value is
    // sent to its delegate adapter, and JsonWriter drops that name unless serializeNulls is
    // enabled.
    writer.beginObject()
    writer.name("rosterEntryId")
    stringAdapter.toJson(writer, value_.rosterEntryId)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("dayIndex")
    nullableIntAdapter.toJson(writer, value_.dayIndex)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("responseReason")
    nullableStringAdapter.toJson(writer, value_.responseReason)
    writer.name("responseDateTime")
    nullableStringAdapter.toJson(writer, value_.responseDateTime)
    writer.name("employee")
    nullableIdentityDtoAdapter.toJson(writer, value_.employee)
    writer.name("position")
    nullableIdentityDtoAdapter.toJson(writer, value_.position)
    writer.name("role")
    nullableIdentityDtoAdapter.toJson(writer, value_.role)
    writer.name("project")
    nullableIdentityDtoAdapter.toJson(writer, value_.project)
    writer.name("projectWorkOrder")
    nullableIdentityDtoAdapter.toJson(writer, value_.projectWorkOrder)
    writer.name("location")
    nullableIdentityDtoAdapter.toJson(writer, value_.location)
    writer.name("department")
    nullableIdentityDtoAdapter.toJson(writer, value_.department)
    writer.name("shiftType")
    nullableIdentityDtoAdapter.toJson(writer, value_.shiftType)
    writer.name("roster")
    nullableIdentityDtoAdapter.toJson(writer, value_.roster)
    writer.name("timePeriodMode")
    stringAdapter.toJson(writer, value_.timePeriodMode)
    writer.name("startTimeOfDay")
    nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
    writer.name("endTimeOfDay")
    nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
    writer.name("durationHours")
    nullableDoubleAdapter.toJson(writer, value_.durationHours)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("customFieldsDto")
    nullableListOfCustomFieldAdapter.toJson(writer, value_.customFieldsDto)
    writer.name("sourceType")
    stringAdapter.toJson(writer, value_.sourceType)
    writer.name("leaveApplicationId")
    stringAdapter.toJson(writer, value_.leaveApplicationId)
    writer.name("breaks")
    listOfRosterEntryBreakV3DtoAdapter.toJson(writer, value_.breaks)
    writer.name("history")
    listOfRosterEntryLogEventV3DtoAdapter.toJson(writer, value_.history)
    writer.name("noUnderlyingSchedule")
    nullableBooleanAdapter.toJson(writer, value_.noUnderlyingSchedule)
    writer.name("isDeleted")
    booleanAdapter.toJson(writer, value_.isDeleted)
    writer.name("workedHours")
    doubleAdapter.toJson(writer, value_.workedHours)
    writer.name("totalHours")
    doubleAdapter.toJson(writer, value_.totalHours)
    writer.name("breakHours")
    doubleAdapter.toJson(writer, value_.breakHours)
    writer.name("isOverflowEntry")
    booleanAdapter.toJson(writer, value_.isOverflowEntry)
    writer.name("publicHolidayWorked")
    nullableBooleanAdapter.toJson(writer, value_.publicHolidayWorked)
    writer.name("shiftOfferState")
    // The closing brace must follow the last name and value pair, or the writer is left inside an
    // open object.
    shiftOfferStateAdapter.toJson(writer, value_.shiftOfferState)
    writer.endObject()
  }
}
