/*
 * Holds one payment summary record, read from and written to JSON by its Moshi adapter, with every
 * field optional.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeePaymentSummary(
  val financialYearIndividualPaymentSummaryId : String? = "",
  val fromDate : String? = "",
  val toDate : String? = "",
  val grossPayments : Float? = null,
  val totalTaxWithheld : Float? = null,
  val totalAllowance : Float? = null
)
