/*
 * Carries a termination payment summary id, a date and three float amounts; when omitted, the
 * strings default to empty and the amounts to null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeTerminationPayment(
        val financialYearTerminationPaymentSummaryId: String? = "",
        val paymentDate: String? = "",
        val taxableComponent: Float? = null,
        val taxFreeComponent: Float? = null,
        val taxWithheld: Float? = null
)
