/*
 * Converts SettingsDto to and from a JSON object through Moshi, using one delegate adapter for
 * each of its two properties. Both properties are optional, so fromJson never fails on a missing
 * or null key, and it skips unknown keys. toJson writes both names in options order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [SettingsDto].
 */
public class SettingsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsDto>() {
  /**
   * Index 0 maps to mobileAppSettings and index 1 to mobileQuickLinks, which matches the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobileAppSettings",
      "mobileQuickLinks")

  private val nullableMobileAppSettingsDtoAdapter: JsonAdapter<MobileAppSettingsDto?> =
      moshi.adapter(MobileAppSettingsDto::class.java, emptySet(), "mobileAppSettings")

  /**
   * Both the list and its adapter are nullable, so a JSON null or an absent key leaves
   * mobileQuickLinks null rather than an empty list.
   */
  private val nullableListOfMobileQuickLinksDtoAdapter:
      JsonAdapter<List<MobileQuickLinksDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MobileQuickLinksDto::class.java),
      emptySet(), "mobileQuickLinks")

  /**
   * The capacity of 33 is the exact length of the result: 21 characters for the prefix, 11 for the
   * type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SettingsDto").append(')') }

  /**
   * An empty object {} yields SettingsDto(null, null), because neither field is checked for
   * presence.
   */
  public override fun fromJson(reader: JsonReader): SettingsDto {
    reader.beginObject()
    var mobileAppSettings: MobileAppSettingsDto? = null
    var mobileQuickLinks: List<MobileQuickLinksDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mobileAppSettings = nullableMobileAppSettingsDtoAdapter.fromJson(reader)
        1 -> mobileQuickLinks = nullableListOfMobileQuickLinksDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name has already been skipped above, so this discards only its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsDto(
        mobileAppSettings = mobileAppSettings,
        mobileQuickLinks = mobileQuickLinks,
    )
  }

  /**
   * Only the DTO itself may not be null. Its null properties are passed to the delegate adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: SettingsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileAppSettings")
    nullableMobileAppSettingsDtoAdapter.toJson(writer, value_.mobileAppSettings)
    writer.name("mobileQuickLinks")
    nullableListOfMobileQuickLinksDtoAdapter.toJson(writer, value_.mobileQuickLinks)
    writer.endObject()
  }
}
