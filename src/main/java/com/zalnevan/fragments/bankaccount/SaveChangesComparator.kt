/*
 * Ascending sortOrder comparison of payment accounts, with null read as 0 (null versus 2 gives
 * negative).
 */
package com.zalnevan.fragments.bankaccount

import com.ixtetia.models.BankDetails

class SaveChangesComparator : Comparator<BankDetails.PaymentAccount> {
  override fun compare(o1: BankDetails.PaymentAccount, o2: BankDetails.PaymentAccount): Int {
    return compareValues(o1.sortOrder ?: 0, o2.sortOrder ?: 0)
  }
}
