/*
 * Reads the user from a dot-separated token by Base64-decoding its second segment as UTF-8 text
 * and parsing that JSON into User with Moshi's reflective Kotlin adapter.
 */
package com.ixtetia.common.components

import android.util.Base64

import com.ixtetia.models.User
import com.squareup.moshi.Moshi

import java.nio.charset.Charset

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object AuthTokenDecoder {

    // 0xb = URL_SAFE | NO_WRAP | NO_PADDING
    private fun base64Decode(encodedString: String) =
        try {
            Base64.decode(encodedString, 0xb).toString(Charset.forName("UTF-8"))
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("Received bytes didn't correspond to a valid Base64 encoded string.", e)
        }

    fun decode(token: String): User? {
        // The token needs at least two dot-separated segments, or indexing [1] throws
        // IndexOutOfBoundsException; invalid Base64 is rethrown as IllegalArgumentException.
        val body = base64Decode(token.split(".")[1])
        return body?.let { Moshi.Builder().apply { add(KotlinJsonAdapterFactory()) }.build().adapter(User::class.java).fromJson(body) }
    }
}
