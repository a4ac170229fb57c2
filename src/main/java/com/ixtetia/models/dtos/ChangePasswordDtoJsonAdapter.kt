/*
 * Parses and writes ChangePasswordDto as JSON with Moshi, requiring the three password fields and
 * letting resetToken fall back to its Kotlin default. fromJson gathers values into locals and
 * tracks in a bit mask which defaulted parameters were present. It then calls either the ordinary
 * constructor or the defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all four properties in declaration order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChangePasswordDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangePasswordDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentPassword", "newPassword", "newConfirmPassword", "resetToken"
    )

    /**
     * Shared by all three required fields. Its fromJson can still return null for JSON null, which
     * the callers check.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "currentPassword"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "resetToken"
        )

    /**
     * Filled on the first use of the defaults path and read without locking. Concurrent first
     * calls may each look the constructor up before one reference is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ChangePasswordDto>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChangePasswordDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordDto {
        var currentPassword: String? = null
        var newPassword: String? = null
        var newConfirmPassword: String? = null
        var resetToken: String? = null
        // All bits start set, meaning every defaulted parameter uses its default. Bit 3 (value 8)
        // belongs to resetToken, the fourth parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currentPassword = stringAdapter.fromJson(reader)
                    if (currentPassword == null) {
                        throw Util.unexpectedNull(
                            "currentPassword", "currentPassword", reader
                        )
                    }
                }
                1 -> {
                    newPassword = stringAdapter.fromJson(reader)
                    if (newPassword == null) {
                        throw Util.unexpectedNull(
                            "newPassword", "newPassword", reader
                        )
                    }
                }
                2 -> {
                    newConfirmPassword = stringAdapter.fromJson(reader)
                    if (newConfirmPassword == null) {
                        throw Util.unexpectedNull(
                            "newConfirmPassword", "newConfirmPassword", reader
                        )
                    }
                }
                3 -> {
                    resetToken = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks resetToken as supplied, even when its value is JSON
                    // null: -1 and 8.inv() gives -9.
                    mask0 = mask0 and (0x00000008.inv())
                }
            }
        }
        reader.endObject()
        // -9 means every defaulted parameter was supplied, so the plain constructor can take the
        // values directly without reflection.
        if (mask0 == -9) {
            return ChangePasswordDto(
                currentPassword = currentPassword ?: throw Util.missingProperty(
                    "currentPassword", "currentPassword", reader
                ),
                newPassword = newPassword ?: throw Util.missingProperty(
                    "newPassword", "newPassword", reader
                ),
                newConfirmPassword = newConfirmPassword ?: throw Util.missingProperty(
                    "newConfirmPassword", "newConfirmPassword", reader
                ),
                resetToken = resetToken
            )
        } else {
            // Kotlin's defaults constructor takes the declared parameters plus an int mask and a
            // marker. A set mask bit makes it substitute that parameter's default, so with mask -1
            // resetToken becomes null.
            val localConstructor: Constructor<ChangePasswordDto> = this.constructorRef ?: ChangePasswordDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Required fields still throw missingProperty when absent. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                currentPassword ?: throw Util.missingProperty(
                    "currentPassword", "currentPassword", reader
                ),
                newPassword ?: throw Util.missingProperty(
                    "newPassword", "newPassword", reader
                ),
                newConfirmPassword ?: throw Util.missingProperty(
                    "newConfirmPassword", "newConfirmPassword", reader
                ),
                resetToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordDto?) {
        // A null DTO throws; use nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        stringAdapter.toJson(writer, value.currentPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.name("newConfirmPassword")
        stringAdapter.toJson(writer, value.newConfirmPassword)
        writer.name("resetToken")
        nullableStringAdapter.toJson(writer, value.resetToken)
        writer.endObject()
    }
}
