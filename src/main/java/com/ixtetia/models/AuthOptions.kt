/*
 * Holds seven nullable options, all optional in JSON; Moshi converts it through
 * AuthOptionsJsonAdapter, leaving absent keys null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthOptions(
    val ssoEnabled: Boolean?,
    val isAutoRedirectEnabled: Boolean?,
    val persistentLoginEnabled: Boolean?,
    val userNameLabel: String?,
    val region: String?,
    val financialYearStartDate: String?,
    val financialYearEndDate: String?
)
