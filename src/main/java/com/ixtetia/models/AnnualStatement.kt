/*
 * Holds one annual statement's date range, lodgement date and download URL, each of which may be
 * null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnualStatement(
        val fromDate: String?,
        val toDate: String?,
        val lodgementDate: String?,
        val downloadUrl: String?
)
