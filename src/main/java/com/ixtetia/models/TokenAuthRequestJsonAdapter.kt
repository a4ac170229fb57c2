package com.ixtetia.models

import java.lang.reflect.Constructor
import ka.b0_2
import ka.q_2
import ka.t_2
import ka.y_2
import la.c_2

class TokenAuthRequestJsonAdapter(moshi: b0_2) : q_2<TokenAuthRequest>() {
    private val options: t_2.a_2 = t_2.a_2.a("username", "password", "ssoToken")

    private val nullableStringAdapter: q_2<String?> = moshi.b(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<TokenAuthRequest>? = null

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(TokenAuthRequest)") }
    }

    override fun fromJson(reader: t_2): TokenAuthRequest {
        reader.c()
        var username: String? = null
        var password: String? = null
        var ssoToken: String? = null
        // Bits 0 to 2 track username, password and ssoToken. Reading all three leaves -1 with the
        // low three bits cleared, which is -8.
        var mask0 = -1

        while (reader.D()) {
            when (reader.C0(options)) {
                -1 -> {
                    reader.N0()
                    reader.O0()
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
        reader.r()
        // Every property was read: no defaults are needed, so the primary constructor is used.
        if (mask0 == -8) {

            // These are positional arguments, so their order must stay username, password,
            // ssoToken, as declared.
            return TokenAuthRequest(username, password, ssoToken)
        } else {
            val localConstructor = constructorRef ?:
            TokenAuthRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            c_2.c
                    ).also { this.constructorRef = it }

            // Example: sending only username gives mask0 = -2. Bits 1 and 2 stay set, so password
            // and ssoToken take their null defaults.
            return localConstructor.newInstance(username, password, ssoToken, mask0, null)
        }
    }

    override fun toJson(writer: y_2, value_: TokenAuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three fields are passed on unconditionally, so null values are not skipped.
        writer.c()
        writer.N("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.N("password")
        nullableStringAdapter.toJson(writer, value_.password)
        writer.N("ssoToken")
        nullableStringAdapter.toJson(writer, value_.ssoToken)
        writer.z()
    }
}
