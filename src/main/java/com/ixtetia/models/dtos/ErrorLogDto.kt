/*
 * Captures an HTTP response's status, headers and error body as strings. The secondary constructor
 * fills these from a Retrofit Response and takes domain from a shared companion value.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

import retrofit2.Response

import java.io.IOException

@JsonClass(generateAdapter = true)
data class ErrorLogDto(
    val domain: String?,
    val employeeId: String?,
    val statusCode: String?,
    val responseHeaders: String?,
    val rawResponse: String?,
    val rawError: String?
) {

    /**
     * employeeId is always an empty string here, and statusCode is the decimal code, so 404
     * becomes "404".
     */
    constructor(response: Response<*>) : this(
        domain = Companion.domain,
        employeeId = "",
        statusCode = "${response.raw().code}",
        responseHeaders = response.raw().headers.toString(),
        rawResponse = response.toString(),
        // Reading the error body can fail; fall back to the exception message.
        rawError = try {
            response.errorBody()?.string()
        } catch (e: IOException) {
            e.message ?: "IOException"
        }
    )

    companion object {
        // This value is read at each construction, so it must be set beforehand or domain ends up
        // null.
        var domain: String? = null
    }
}
