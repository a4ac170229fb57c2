package com.ixtetia.models

import ka.r_2

/**
 * Both logs are nullable, so a missing log stays distinct from an empty list.
 */
@r_2(generateAdapter = true)
data class TimesheetHistory(
    val adjustmentLog: List<String>?,
    val approvalLog: List<String>?,
)
