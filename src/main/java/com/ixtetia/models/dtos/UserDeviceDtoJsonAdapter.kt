/*
 * Reads and writes UserDeviceDto as JSON with Moshi while keeping the constructor defaults of two
 * parameters. fromJson records in a bit mask which of the defaulted parameters actually appeared
 * in the input. When both appeared, it calls the primary constructor. Otherwise it calls the
 * default-argument constructor, which it finds by reflection once and caches in constructorRef,
 * and passes the mask so that omitted parameters take their declared defaults. toJson always
 * writes all five keys in declaration order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDeviceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDeviceDto>() {
    @Volatile
    private var constructorRef: Constructor<UserDeviceDto>? = null

    /**
     * The indices here select the when branches in fromJson and also match the constructor
     * parameter positions that mask bits refer to, so reordering these names breaks both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "userDeviceId",
            "deviceUniqueIdentifier",
            "deviceName",
            "notificationToken",
        )

    /**
     * This one adapter serves every non-null String property: userId, deviceUniqueIdentifier,
     * deviceName and notificationToken.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userDeviceId",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UserDeviceDto)"

    override fun fromJson(reader: JsonReader): UserDeviceDto {
        // A set bit means the parameter at that position keeps its default value
        var mask = -1
        // Each field starts as null, so a null after parsing means its key never appeared, and for
        // a required field that becomes missingProperty.
        var userId: String? = null
        var userDeviceId: String? = null
        var deviceUniqueIdentifier: String? = null
        var deviceName: String? = null
        var notificationToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 ->
                    userId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "userId",
                                "userId",
                                reader,
                            )

                1 -> {
                    userDeviceId = nullableStringAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the value is JSON null, because an explicit null
                    // is still a supplied value that overrides the default. Here -1 and not 2
                    // gives -3.
                    mask = mask and (1 shl 1).inv()
                }

                2 ->
                    deviceUniqueIdentifier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceUniqueIdentifier",
                                "deviceUniqueIdentifier",
                                reader,
                            )

                3 -> {
                    deviceName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceName",
                                "deviceName",
                                reader,
                            )
                    // Clearing bit 3 together with bit 1 turns -1 into -11, the value the check
                    // after endObject compares against.
                    mask = mask and (1 shl 3).inv()
                }

                4 ->
                    notificationToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "notificationToken",
                                "notificationToken",
                                reader,
                            )
            }
        }
        reader.endObject()

        // Example: if only deviceName is present, the mask is -1 and not 8, which is -9. That
        // fails this test, and the reflective path then fills userDeviceId with its default.
        if (mask == -11) {
            // All parameters with defaults were read, so the primary constructor is used directly
            return UserDeviceDto(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                userDeviceId = userDeviceId,
                deviceUniqueIdentifier =
                    deviceUniqueIdentifier
                        ?: throw Util.missingProperty(
                            "deviceUniqueIdentifier",
                            "deviceUniqueIdentifier",
                            reader,
                        ),
                deviceName = deviceName as String,
                notificationToken =
                    notificationToken
                        ?: throw Util.missingProperty(
                            "notificationToken",
                            "notificationToken",
                            reader,
                        ),
            )
        }

        // Resolves UserDeviceDto's default-argument constructor, whose signature is the five
        // String parameters followed by an int mask and a marker type, and reuses it on later
        // calls.
        val localConstructor: Constructor<UserDeviceDto> =
            this.constructorRef
                ?: UserDeviceDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }

        // Required values are still checked here. deviceName may be null, because a set bit 3
        // tells the constructor to use "Android" instead. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            userDeviceId,
            deviceUniqueIdentifier
                ?: throw Util.missingProperty(
                    "deviceUniqueIdentifier",
                    "deviceUniqueIdentifier",
                    reader,
                ),
            deviceName,
            notificationToken
                ?: throw Util.missingProperty(
                    "notificationToken",
                    "notificationToken",
                    reader,
                ),
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserDeviceDto?,
    ) {
        // Every property is written even when it equals its default, so a round trip keeps
        // explicit values, and null input is rejected.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)

        writer.name("userDeviceId")
        // A null userDeviceId is written or dropped according to the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value.userDeviceId)

        writer.name("deviceUniqueIdentifier")
        stringAdapter.toJson(writer, value.deviceUniqueIdentifier)

        writer.name("deviceName")
        stringAdapter.toJson(writer, value.deviceName)

        writer.name("notificationToken")
        stringAdapter.toJson(writer, value.notificationToken)

        writer.endObject()
    }
}
