/*
 * Bank branch record: bsb is required; bank defaults to "unknown", the rest to null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankBranch(
  val bsb: String,
  val bank: String? = "unknown",
  val branch: String? = null,
  val streetAddress: String? = null,
  val state: String? = null,
  val postCode: Int? = null,
  val codes: String? = null
)
