/*
 * Orders payment accounts by ascending sortOrder, counting a missing sortOrder as 0 so it ties
 * with zeros.
 */
package com.ixtetia.bankaccount

import com.ixtetia.models.BankDetails
import java.util.Comparator

class UpdateBankAccountItemsComparator : Comparator<BankDetails.PaymentAccount> { override fun compare(o1: BankDetails.PaymentAccount, o2: BankDetails.PaymentAccount) = compareValues(o1.sortOrder ?: 0, o2.sortOrder ?: 0) }
