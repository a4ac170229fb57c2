/*
 * Holds one payslip's pay-run identifiers, its period and payment dates as strings, and its money
 * amounts as floats. Every property is nullable and defaults to null, so any of them may be
 * absent.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeePayslip(
    val paySlipId: String? = null,
    val payRunNumber: Int? = null,
    val periodStart: String? = null,
    val periodEnd: String? = null,
    val paymentDate: String? = null,
    val payRunDescription: String? = null,
    val taxableIncome: Float? = null,
    val grossPay: Float? = null,
    val taxWithheld: Float? = null,
    val deductions: Float? = null,
    val netPay: Float? = null
)
