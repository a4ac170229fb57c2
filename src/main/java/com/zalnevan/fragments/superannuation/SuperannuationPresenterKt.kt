/*
 * Converts the Superannuation response into the screen's view model, which holds a list of fund
 * accounts and a list of contribution lines with display-ready text. Missing account or
 * contribution lists become empty lists. Self-managed funds get an SMSF suffix and show ESA
 * instead of USI. Contribution values are formatted by value type, and the region decides whether
 * accounts are shown and whether some contributions read as a default mandatory value.
 */
package com.zalnevan.fragments.superannuation

import com.ixtetia.enums.ModuleRegion
import com.ixtetia.models.Superannuation

fun Superannuation.toViewModel(region: ModuleRegion) =
  SuperannuationViewModel(
    superAccounts?.filter {
      // The predicate ignores the element, so for SINGAPORE every account is dropped and the list
      // is empty, while other regions keep all accounts.
      region != ModuleRegion.SINGAPORE
    }?.map {
          SuperannuationViewModel.Account(
            fundTitle = if (it.isSelfManaged()) "${it.fundName} (SMSF)" else it.fundName,
            fundAbn = it.fundABN,
            fundName = it.fundName,
            fundUsi = if (it.isSelfManaged()) null else it.fundUSI,
            fundEsa = if (it.isSelfManaged()) it.fundESA else null,
            membershipNumber = it.membershipNumber,
            accountNumber = it.smsfBankAccount?.accountNumber,
            // A 6-digit BSB is shown as XXX-XXX
            bsb = it.smsfBankAccount?.bsb?.takeIf { bsb ->
              bsb.length == 6
            }?.run {
              // For example, bsb 123456 becomes 123-456, and other lengths fall through the elvis
              // to the raw value.
              StringBuilder(this)
                .insert(3, "-")
                .run {
                  toString()
                }
            } ?: it.smsfBankAccount?.bsb,
            accountName = it.smsfBankAccount?.accountName,
            reference = it.smsfBankAccount?.reference,
            commencementDate = it.commencementDate,
            ceaseDate = it.ceaseDate
          )
    } ?: emptyList(),
    superContributions?.map {
      SuperannuationViewModel.Contribution(
        // The empty account id stands for the currently active fund
        fundName = if (it.employeeSuperannuationAccountId == "00000000-0000-0000-0000-000000000000") {
          "Current Active Fund"
        } else {
          // Otherwise the fund name comes from the first account with the same id, or is null if
          // none matches.
          superAccounts?.firstOrNull { account ->
            account.employeeSuperannuationAccountId == it.employeeSuperannuationAccountId
          }?.fundName
        },
        contributionType = it.payItemDescription,
        value = if (it.isDefaultMandatoryValueFor(region)) {
          "Default Mandatory Value"
        } else when (it.valueType) {
          "SuperGuarantee" -> {
            it.amount?.let { amount -> "${String.format("%.2f", amount)} %" }
          }
          "PercentageOrMinimumSuper" -> {
            // Joins whichever of percent and minimum are present; for example, amount 10 and
            // minimum 50 give "10.00 % or $ 50.00".
            listOfNotNull(
              it.amount?.let { amount -> "${String.format("%.2f", amount)} %" },
              it.minimumAmount?.let { minAmount -> "$ ${String.format("%.2f", minAmount)}" }
            ).joinToString(" or ")
          }
          "Fixed" -> {
            it.amount?.let { amount -> "$ ${String.format("%.2f", amount)}" }
          }
          "Percentage" -> it.amount?.let { amount -> "${String.format("%.2f", amount)} %" }
          else -> null
        },
        commencementDate = it.commencementDate,
        ceaseDate = it.ceaseDate
      )
    } ?: emptyList()
  )

/**
 * True only in SINGAPORE, for the two mandatory CPF pay items, when the amount is null or zero.
 */
private fun Superannuation.SuperContribution.isDefaultMandatoryValueFor(region: ModuleRegion): Boolean {
  return region == ModuleRegion.SINGAPORE && payItemDescription?.let { desc ->
    listOf(
      "Central Provident Fund (Mandatory Employer Contribution)",
      "Central Provident Fund (Mandatory Employee Contribution)"
    )
  }?.contains(payItemDescription)
    ?.and((amount == null || amount == 0f)) ?: false
}
