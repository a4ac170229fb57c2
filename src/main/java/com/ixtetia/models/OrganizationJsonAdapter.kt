/*
 * Converts Organization to and from JSON with Moshi, handling seven keys and leaving permissions
 * out. fromJson gathers each value into a local and clears one bit of a mask per key seen. It then
 * builds the object with the plain constructor when all seven keys appeared. Otherwise it uses a
 * defaults constructor found by reflection and cached after the first lookup. toJson writes the
 * same seven keys in the same order, so permissions never survives a JSON round trip.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OrganizationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Organization>() {

    /**
     * The index of each name here is what selectName returns and what the when branches in
     * fromJson match, so reordering names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organizationId",
            "organizationFriendlyId", "employeePrimaryRoleName", "organizationImageUri",
            "organizationName", "employeeSupportEmail", "employeeId")

    /**
     * Used only for organizationId, whose JSON null is rejected in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "organizationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "organizationFriendlyId")

    @Volatile
    private var constructorRef: Constructor<Organization>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Organization)"

    override fun fromJson(reader: JsonReader): Organization {
        reader.beginObject()

        // Locals start null whether or not a key appears, so presence is tracked only by mask0,
        // not by these values.
        var organizationId: String? = null
        var organizationFriendlyId: String? = null
        var employeePrimaryRoleName: String? = null
        var organizationImageUri: String? = null
        var organizationName: String? = null
        var employeeSupportEmail: String? = null
        var employeeId: String? = null
        // One bit per field; a cleared bit means the field was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws instead of falling back to the declared
                    // default.
                    organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "organizationId", "organizationId", reader)

                    // For example, if only organizationId and organizationName appear, bits 0 and
                    // 4 are cleared and mask0 ends as 0xFFFFFFEE.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    organizationFriendlyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    employeePrimaryRoleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    organizationImageUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    organizationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    employeeSupportEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven JSON fields were present, so only the defaults for the remaining ones are needed
        if (mask0 == 0xFFFFFF80.toInt()) {
            // The cast holds because bit 0 is clear only after branch 0 ran, which either set
            // organizationId or threw.
            return Organization(
                    organizationId = organizationId as String,
                    organizationFriendlyId = organizationFriendlyId,
                    employeePrimaryRoleName = employeePrimaryRoleName,
                    organizationImageUri = organizationImageUri,
                    organizationName = organizationName,
                    employeeSupportEmail = employeeSupportEmail,
                    _employeeId = employeeId
            )
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    Organization::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Permissions::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // mask0 is the defaults bitmask: each set bit makes the constructor use that
            // parameter's default, so missing keys get their declared defaults, and bit 7, which
            // is never cleared, gives permissions its null default. The final null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    organizationId,
                    organizationFriendlyId,
                    employeePrimaryRoleName,
                    organizationImageUri,
                    organizationName,
                    employeeSupportEmail,
                    employeeId,
                    null,
                    mask0,
                    null)
        }
    }

    /**
     * A null value throws rather than writing JSON null; callers that need null output wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Organization?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organizationId")
        stringAdapter.toJson(writer, value.organizationId)

        writer.name("organizationFriendlyId")
        nullableStringAdapter.toJson(writer, value.organizationFriendlyId)

        writer.name("employeePrimaryRoleName")
        nullableStringAdapter.toJson(writer, value.employeePrimaryRoleName)

        writer.name("organizationImageUri")
        nullableStringAdapter.toJson(writer, value.organizationImageUri)

        writer.name("organizationName")
        nullableStringAdapter.toJson(writer, value.organizationName)

        writer.name("employeeSupportEmail")
        nullableStringAdapter.toJson(writer, value.employeeSupportEmail)

        writer.name("employeeId")
        // Writes the raw _employeeId, so a null stays null instead of taking the employeeId
        // getter's fallback.
        nullableStringAdapter.toJson(writer, value._employeeId)

        writer.endObject()
    }
}
