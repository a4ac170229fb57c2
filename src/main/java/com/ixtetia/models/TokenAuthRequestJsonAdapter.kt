/*
 * Serializes TokenAuthRequest to a JSON object with username, password and ssoToken, and parses it
 * back. One nullable String adapter handles all three keys. fromJson records in mask0 which keys
 * appeared; when any is missing, it goes through the cached reflected defaults constructor. Since
 * every default in TokenAuthRequest is null, an absent key ends up null, just like an explicit
 * JSON null.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TokenAuthRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TokenAuthRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "ssoToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<TokenAuthRequest>? = null

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(TokenAuthRequest)") }
    }

    override fun fromJson(reader: JsonReader): TokenAuthRequest {
        reader.beginObject()
        var username: String? = null
        var password: String? = null
        var ssoToken: String? = null
        // Uses three bits: all keys present gives -8, and a body with only ssoToken gives -1 and
        // ~4 = -5.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    password = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    ssoToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: no defaults are needed, so the primary constructor is used.
        if (mask0 == -8) {

            return TokenAuthRequest(username, password, ssoToken)
        } else {
            // The parameter list is the three Strings, then a primitive int mask, then the marker
            // type. Any change to TokenAuthRequest's properties must be mirrored here, or the
            // lookup throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
            TokenAuthRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            return localConstructor.newInstance(username, password, ssoToken, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokenAuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.name("ssoToken")
        nullableStringAdapter.toJson(writer, value_.ssoToken)
        writer.endObject()
    }
}
