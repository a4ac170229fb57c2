/*
 * Holds optional adjustment and approval logs whose entries may be null strings, with a JSON
 * adapter generated by Moshi.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetHistory(
    val adjustmentLog: List<String?>?,
    val approvalLog: List<String?>?,
)
