/*
 * Converts an EmployeeContactDetails value to and from a JSON object, using one sub-adapter per
 * property type, all taken from the Moshi instance at construction. Reading stores each recognised
 * key in a nullable local and skips unknown keys. Only after the closing brace is consumed does it
 * check required properties and build the object. Writing emits all six keys in a fixed order
 * through the same sub-adapters, and the three list adapters hand element conversion to whatever
 * adapters Moshi supplies for the element types.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmployeeContactDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeContactDetails>() {
    /**
     * Key order fixes the indices selectName returns in fromJson, from 0 for employeeId to 5 for
     * streetAddresses, so reordering this list means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "employeeId",
            "organizationId",
            "profilePictureUri",
            "emailAddresses",
            "phoneNumbers",
            "streetAddresses",
        )

    /**
     * Shared by any non-null string property; the name given is only the first property that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "employeeId",
        )

    /**
     * One adapter serves both organizationId and profilePictureUri, since both are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "organizationId",
        )

    /**
     * The declared list type is non-null, but a JSON null still comes back as null and is rejected
     * in fromJson rather than here.
     */
    private val mutableListOfEmailAddressesAdapter: JsonAdapter<List<EmployeeContactDetails.EmailAddresses>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmployeeContactDetails.EmailAddresses::class.java,
            ),
            emptySet(),
            "emailAddresses",
        )

    private val mutableListOfPhoneNumberAdapter: JsonAdapter<List<EmployeeContactDetails.PhoneNumber>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmployeeContactDetails.PhoneNumber::class.java,
            ),
            emptySet(),
            "phoneNumbers",
        )

    private val mutableListOfStreetAddressesAdapter: JsonAdapter<List<EmployeeContactDetails.StreetAddresses>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmployeeContactDetails.StreetAddresses::class.java,
            ),
            emptySet(),
            "streetAddresses",
        )

    override fun toString(): String =
        buildString(44) {
            // Capacity 44 matches the result exactly: 21 characters for the prefix, 22 for the
            // type name and 1 for the closing parenthesis.
            append("GeneratedJsonAdapter(").apply { append("EmployeeContactDetails") }.append(')')
        }

    /**
     * Duplicate keys are accepted and the last occurrence wins, because each branch simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): EmployeeContactDetails {
        // A null local after the loop means the key never appeared, except for the two optional
        // strings, where null also covers an explicit JSON null.
        var employeeId: String? = null
        var organizationId: String? = null
        var profilePictureUri: String? = null
        var emailAddresses: List<EmployeeContactDetails.EmailAddresses>? = null
        var phoneNumbers: List<EmployeeContactDetails.PhoneNumber>? = null
        var streetAddresses: List<EmployeeContactDetails.StreetAddresses>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for employeeId fails here with unexpectedNull, which
                    // is a different error from the missingProperty raised later when the key is
                    // absent.
                    employeeId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("employeeId", "employeeId", reader)
                }

                1 -> organizationId = nullableStringAdapter.fromJson(reader)
                2 -> profilePictureUri = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted as an empty list; only null or absence is rejected.
                3 -> emailAddresses = mutableListOfEmailAddressesAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("emailAddresses", "emailAddresses", reader)

                4 -> phoneNumbers = mutableListOfPhoneNumberAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("phoneNumbers", "phoneNumbers", reader)

                5 -> streetAddresses = mutableListOfStreetAddressesAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("streetAddresses", "streetAddresses", reader)

                -1 -> {
                    // selectName returns -1 without consuming the unmatched name, so both the name
                    // and its value must be skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required properties are checked only here, so
        // {"employeeId":"7","emailAddresses":[],"phoneNumbers":[]} is read in full and then fails
        // on the missing streetAddresses.
        return EmployeeContactDetails(
            employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
            organizationId = organizationId,
            profilePictureUri = profilePictureUri,
            emailAddresses = emailAddresses ?: throw Util.missingProperty(
                "emailAddresses",
                "emailAddresses",
                reader,
            ),
            phoneNumbers = phoneNumbers ?: throw Util.missingProperty(
                "phoneNumbers",
                "phoneNumbers",
                reader,
            ),
            streetAddresses = streetAddresses ?: throw Util.missingProperty(
                "streetAddresses",
                "streetAddresses",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeContactDetails?,
    ) {
        // Null input is refused rather than written as JSON null; callers that need null support
        // must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("organizationId")
        // A null organizationId reaches the writer as a null value, and whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.organizationId)
        writer.name("profilePictureUri")
        nullableStringAdapter.toJson(writer, value_.profilePictureUri)
        writer.name("emailAddresses")
        mutableListOfEmailAddressesAdapter.toJson(writer, value_.emailAddresses)
        writer.name("phoneNumbers")
        mutableListOfPhoneNumberAdapter.toJson(writer, value_.phoneNumbers)
        writer.name("streetAddresses")
        mutableListOfStreetAddressesAdapter.toJson(writer, value_.streetAddresses)
        writer.endObject()
    }
}
