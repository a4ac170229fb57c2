/*
 * Sorts payment accounts by ascending sortOrder, with a null sortOrder compared as 0.
 */
package com.ixtetia.bankaccount

import com.ixtetia.models.BankDetails
import java.util.Comparator

class SaveChangesComparator : Comparator<BankDetails.PaymentAccount> { override fun compare(o1: BankDetails.PaymentAccount, o2: BankDetails.PaymentAccount) = compareValues(o1.sortOrder ?: 0, o2.sortOrder ?: 0) }
