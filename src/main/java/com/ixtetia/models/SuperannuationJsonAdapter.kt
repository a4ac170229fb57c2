/*
 * Converts Superannuation to and from a JSON object with Moshi. Both list properties go through
 * list adapters that Moshi builds once in the constructor. fromJson scans the object's names
 * against a fixed options table and sends each known key to its adapter. toJson writes both keys
 * in a fixed order. Both directions work through the shared adapters.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@SuppressWarnings(
    "unchecked",
    "UNCHECKED_CAST",
    "USELESS_CAST",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier",
)
public class SuperannuationJsonAdapter(moshi: Moshi) : JsonAdapter<Superannuation>() {
  /**
   * The index of each name here must match the branches in fromJson: 0 is superAccounts and 1 is
   * superContributions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("superAccounts",
      "superContributions")

  /**
   * Built once per adapter instance; each element is handled by the adapter Moshi supplies for
   * SuperAccount.
   */
  private val nullableListOfSuperAccountAdapter: JsonAdapter<List<Superannuation.SuperAccount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Superannuation.SuperAccount::class.java), emptySet(), "superAccounts")

  private val nullableListOfSuperContributionAdapter:
      JsonAdapter<List<Superannuation.SuperContribution>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Superannuation.SuperContribution::class.java), emptySet(), "superContributions")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("Superannuation").append(')') }


  override fun fromJson(reader: JsonReader): Superannuation {
    // Keys absent from the input leave these null, and if a key repeats, the last value wins.
    var superAccounts: List<Superannuation.SuperAccount>? = null
    var superContributions: List<Superannuation.SuperContribution>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> superAccounts = nullableListOfSuperAccountAdapter.fromJson(reader)
        1 -> superContributions = nullableListOfSuperContributionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be consumed too, or the reader would treat it as the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields Superannuation(null, null).
    return Superannuation(
        superAccounts = superAccounts,
        superContributions = superContributions
    )
  }

  override fun toJson(writer: JsonWriter, value: Superannuation?) {
    if (value == null) {
      // A null top-level value is rejected here; callers wrap the adapter with nullSafe() to write
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are written every time, and a null list is passed to the list adapter rather than
    // being left out.
    writer.name("superAccounts")
    nullableListOfSuperAccountAdapter.toJson(writer, value.superAccounts)
    writer.name("superContributions")
    nullableListOfSuperContributionAdapter.toJson(writer, value.superContributions)
    writer.endObject()
  }
}
