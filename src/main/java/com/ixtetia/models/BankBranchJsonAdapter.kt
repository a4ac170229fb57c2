/*
 * Maps BankBranch to and from JSON while keeping its Kotlin default values. fromJson reads each
 * known key into a local. For each of the six properties that have defaults, it also clears a bit
 * in mask1 to record that the key was present. After the object ends, the mask decides the route:
 * if all six were present the public constructor is called directly; otherwise the
 * Kotlin-generated constructor that takes a default mask fills in the absent ones. That
 * constructor is found by reflection once and kept in constructorRef. toJson writes all seven keys
 * in a fixed order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BankBranchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankBranch>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bsb",
        "bank",
        "branch",
        "streetAddress",
        "state",
        "postCode",
        "codes"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bsb"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bank"
    )

    /**
     * Uses the object Int type, so a JSON null decodes to null instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "postCode"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(BankBranch)")
    }

    override fun fromJson(reader: JsonReader): BankBranch {
        var bsb: String? = null
        var bank: String? = null
        var branch: String? = null
        var streetAddress: String? = null
        var state: String? = null
        var postCode: Int? = null
        var codes: String? = null
        // Starts with all bits set. Bit 0 stands for bsb and is never cleared, because bsb has no
        // default. Bits 1 to 6 (values 2 to 64) follow the parameter order from bank through
        // codes.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for bsb throws unexpectedNull at once; a missing bsb
                    // is only caught when the object is built.
                    bsb = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bsb", "bsb", reader)
                }

                1 -> {
                    bank = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit means the read value is used even if it is null, so "bank":
                    // null gives null, not "unknown".
                    mask1 = mask1 and 2.inv()
                }

                2 -> {
                    branch = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }

                3 -> {
                    streetAddress = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }

                4 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }

                5 -> {
                    postCode = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }

                6 -> {
                    codes = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so no defaults are needed.
        if (mask1 == -127) {
            return BankBranch(
                bsb = bsb ?: throw Util.missingProperty("bsb", "bsb", reader),
                bank = bank,
                branch = branch,
                streetAddress = streetAddress,
                state = state,
                postCode = postCode,
                codes = codes
            )
        }
        // The lookup lists the seven property types, then the Int mask and the marker type that
        // Kotlin appends to a constructor with default arguments.
        val localConstructor = constructorRef
            ?: BankBranch::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits tell the constructor to use the default for that parameter. For example, JSON
        // with only bsb and bank gives mask1 = -1 & ~2 = -3, so bank keeps the read value and
        // branch through codes take their null defaults. The trailing null fills the marker
        // parameter.
        val result = localConstructor.newInstance(
            bsb ?: throw Util.missingProperty("bsb", "bsb", reader),
            bank,
            branch,
            streetAddress,
            state,
            postCode,
            codes,
            mask1,
            null
        )
        return result
    }

    /**
     * Cached after the first reflective lookup. Volatile makes a stored value visible to other
     * threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BankBranch>? = null

    /**
     * Every property is written regardless of which keys the source JSON had, so defaults filled
     * in by fromJson, such as "unknown", appear in the output.
     */
    override fun toJson(writer: JsonWriter, bankBranch: BankBranch?) {
        if (bankBranch == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("bsb")
        stringAdapter.toJson(writer, bankBranch.bsb)
        writer.name("bank")
        nullableStringAdapter.toJson(writer, bankBranch.bank)
        writer.name("branch")
        nullableStringAdapter.toJson(writer, bankBranch.branch)
        writer.name("streetAddress")
        nullableStringAdapter.toJson(writer, bankBranch.streetAddress)
        writer.name("state")
        nullableStringAdapter.toJson(writer, bankBranch.state)
        writer.name("postCode")
        nullableIntAdapter.toJson(writer, bankBranch.postCode)
        writer.name("codes")
        nullableStringAdapter.toJson(writer, bankBranch.codes)
        writer.endObject()
    }
}
