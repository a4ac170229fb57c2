/*
 * Converts EmployeePrimaryDetails to and from JSON with Moshi. fromJson matches each name to an
 * index in options, decodes the value with one of two string adapters, and clears that index's bit
 * in mask. If all nine fields arrived it calls the plain constructor; otherwise it uses a
 * reflectively found constructor that also takes the mask, cached in constructorRef across calls.
 * toJson writes the nine names in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmployeePrimaryDetailsJsonAdapter(moshi: Moshi) :
        JsonAdapter<EmployeePrimaryDetails>() {

    /**
     * Set on the first decode that lacks a field, so later such decodes skip
     * getDeclaredConstructor. It is volatile so that other threads see the stored reference; two
     * threads doing the first lookup at once each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeePrimaryDetails>? = null

    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches and mask bits in fromJson: position n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("friendlyId", "firstName", "gender", "surname", "middleName",
        "dateOfBirth", "id", "preferredName", "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "friendlyId")

    /**
     * Used only for surname, the one field that may not hold null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "surname")

    override fun fromJson(reader: JsonReader): EmployeePrimaryDetails {
        reader.beginObject()
        // Each bit still set marks a field missing from the JSON, which then takes its default value
        var mask = -1
        var friendlyId: String? = null
        var firstName: String? = null
        var gender: String? = null
        var surname: String? = null
        var middleName: String? = null
        var dateOfBirth: String? = null
        var id: String? = null
        var preferredName: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are dropped along with their whole value; a name
                    // repeated in the JSON overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    friendlyId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A JSON null here throws at once, naming surname and the reader's path, so
                    // once the 8 bit is cleared surname holds a non-null string.
                    surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                            "surname", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    preferredName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // All nine fields were present
        if (mask == -512) {
            // -1 with its low nine bits (0x1FF) cleared is 0xFFFFFE00, which is -512; surname!!
            // cannot throw here because its bit is cleared only after a non-null read.
            return EmployeePrimaryDetails(friendlyId, firstName, gender, surname!!, middleName,
                    dateOfBirth, id, preferredName, title)
        }
        // This is Kotlin's synthetic default-argument constructor, which takes nine values, an Int
        // mask and a DefaultConstructorMarker. For example, JSON lacking only title leaves mask at
        // -1 and not 0xFF, which is -256, so the 0x100 bit stays set and selects title's default.
        val localConstructor: Constructor<EmployeePrimaryDetails> = this.constructorRef
                ?: EmployeePrimaryDetails::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The mask fills the Int slot and null fills the marker slot; a missing surname is passed
        // here as null.
        return localConstructor.newInstance(friendlyId, firstName, gender, surname, middleName,
                dateOfBirth, id, preferredName, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: EmployeePrimaryDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written on every call in options order, and null fields are handed to
        // the nullable adapter rather than skipped.
        writer.beginObject()
        writer.name("friendlyId")
        nullableStringAdapter.toJson(writer, value_.friendlyId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("preferredName")
        nullableStringAdapter.toJson(writer, value_.preferredName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeePrimaryDetails)"
    }
}
