/*
 * Reads and writes MobileAppSettingsDto with every field optional. fromJson starts each field at
 * null, fills only those whose keys appear, skips unknown keys and then always calls the
 * constructor, so a missing or null field never makes it fail. The three Boolean fields share one
 * adapter, while the Int and AppPreferencesDto fields each have their own. toJson writes all five
 * keys in declaration order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MobileAppSettingsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobileAppSettingsDto>() {
  /**
   * The order here fixes the indices 0 to 4 matched in fromJson, so reordering these keys means
   * reordering the branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("biometric", "messageExtension", "appSwitchLimit",
      "dashboardOrgSwitcher", "appPreferences")

  /**
   * Uses the boxed Boolean type so the adapter is typed Boolean? and can hand back null. It serves
   * biometric, messageExtension and dashboardOrgSwitcher.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "biometric")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appSwitchLimit")

  /**
   * Nested preferences are parsed by whatever adapter Moshi resolves for AppPreferencesDto.
   */
  private val nullableAppPreferencesDtoAdapter: JsonAdapter<AppPreferencesDto?> = moshi.adapter(AppPreferencesDto::class.java,
      emptySet(), "appPreferences")

  override fun fromJson(reader: JsonReader): MobileAppSettingsDto? {
    // Because each field starts at null, an absent key and an explicit JSON null give the same
    // result.
    var biometric: Boolean? = null
    var messageExtension: Boolean? = null
    var appSwitchLimit: Int? = null
    var dashboardOrgSwitcher: Boolean? = null
    var appPreferences: AppPreferencesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> biometric = nullableBooleanAdapter.fromJson(reader)
        1 -> messageExtension = nullableBooleanAdapter.fromJson(reader)
        2 -> appSwitchLimit = nullableIntAdapter.fromJson(reader)
        3 -> dashboardOrgSwitcher = nullableBooleanAdapter.fromJson(reader)
        4 -> appPreferences = nullableAppPreferencesDtoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MobileAppSettingsDto(
        biometric = biometric,
        messageExtension = messageExtension,
        appSwitchLimit = appSwitchLimit,
        dashboardOrgSwitcher = dashboardOrgSwitcher,
        appPreferences = appPreferences
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobileAppSettingsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, so what a null becomes in the output is
    // left to the field adapters and the writer.
    writer.beginObject()
    writer.name("biometric")
    nullableBooleanAdapter.toJson(writer, value_.biometric)
    writer.name("messageExtension")
    nullableBooleanAdapter.toJson(writer, value_.messageExtension)
    writer.name("appSwitchLimit")
    nullableIntAdapter.toJson(writer, value_.appSwitchLimit)
    writer.name("dashboardOrgSwitcher")
    nullableBooleanAdapter.toJson(writer, value_.dashboardOrgSwitcher)
    writer.name("appPreferences")
    nullableAppPreferencesDtoAdapter.toJson(writer, value_.appPreferences)
    writer.endObject()
  }

  /**
   * 42 is the exact length of GeneratedJsonAdapter(MobileAppSettingsDto).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MobileAppSettingsDto").append(')')
    }
}
