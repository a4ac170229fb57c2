/*
 * Carries username, password and ssoToken, all nullable and null by default; the annotation lets
 * Moshi find TokenAuthRequestJsonAdapter.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenAuthRequest(
        val username: String? = null,
        val password: String? = null,
        val ssoToken: String? = null
)
