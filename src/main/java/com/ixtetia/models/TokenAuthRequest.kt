package com.ixtetia.models

import ka.r_2

/**
 * Every field defaults to null, so a request may carry any subset.
 */
@r_2(generateAdapter = true)
data class TokenAuthRequest(
        val username: String? = null,
        val password: String? = null,
        val ssoToken: String? = null
)
