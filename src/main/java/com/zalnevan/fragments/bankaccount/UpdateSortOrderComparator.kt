/*
 * Orders payment accounts ascending by sortOrder; compareValues puts a null sortOrder before all
 * non-null ones.
 */
package com.zalnevan.fragments.bankaccount

import com.ixtetia.models.BankDetails

class UpdateSortOrderComparator : Comparator<BankDetails.PaymentAccount> {
  override fun compare(o1: BankDetails.PaymentAccount, o2: BankDetails.PaymentAccount): Int {
    return compareValues(o1.sortOrder, o2.sortOrder)
  }
}
