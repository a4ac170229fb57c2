package com.ixtetia.models

import ka.b0_2
import ka.q_2
import ka.t_2
import ka.y_2
import la.c_2

class Timesheet_AssetIdentityDtoJsonAdapter(moshi: b0_2) : q_2<Timesheet.AssetIdentityDto>() {
    private val options: t_2.a_2 = t_2.a_2.a("id", "name", "assetCode")

    private val stringAdapter: q_2<String> = moshi.b(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: q_2<String?> = moshi.b(String::class.java, emptySet(), "assetCode")

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(Timesheet.AssetIdentityDto)") }
    }

    /**
     * id and name are required: a key sent with JSON null fails while reading, and a missing key
     * fails once the object ends. assetCode may be null or absent.
     */
    override fun fromJson(reader: t_2): Timesheet.AssetIdentityDto {
        reader.c()
        var id: String? = null
        var name: String? = null
        var assetCode: String? = null

        while (reader.D()) {
            // Branch numbers are the positions of names in options, so both lists must keep the
            // same order.
            when (reader.C0(options)) {
                -1 -> {
                    reader.N0()
                    reader.O0()
                }
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw c_2.n("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw c_2.n("name", "name", reader)
                2 -> assetCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.r()
        return Timesheet.AssetIdentityDto(
                id = id ?: throw c_2.h("id", "id", reader),
                name = name ?: throw c_2.h("name", "name", reader),
                assetCode = assetCode
        )
    }

    override fun toJson(writer: y_2, value_: Timesheet.AssetIdentityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.N("id")
        stringAdapter.toJson(writer, value_.id)
        writer.N("name")
        stringAdapter.toJson(writer, value_.name)
        writer.N("assetCode")
        nullableStringAdapter.toJson(writer, value_.assetCode)
        writer.z()
    }
}
