package com.ixtetia.models

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The company name typed at login, turned into the base URL of that company's server: "acme"
 * becomes "https://acme.workplace.example", the suffix EditTextDomain draws after the typed text.
 * A name that already ends in the suffix only gets the scheme. An input that already carries a
 * scheme is used as the URL itself (without a trailing "/"), so a full address such as
 * "http://127.0.0.1:8080" reaches that server, and Domain(Domain(x).url).url == Domain(x).url.
 */
class Domain(input: String) {

    private val name = input.trim()

    val url: String = when {
        name.contains("://") -> name.trimEnd('/')
        name.endsWith(SUFFIX, ignoreCase = true) -> "https://${name.lowercase()}"
        else -> "https://${name.lowercase()}$SUFFIX"
    }

    /**
     * False for a blank input and for anything OkHttp cannot parse as an http(s) URL, such as a
     * name with spaces.
     */
    fun isValid(): Boolean = name.isNotEmpty() && url.toHttpUrlOrNull() != null

    private companion object {
        const val SUFFIX = ".workplace.example"
    }
}
