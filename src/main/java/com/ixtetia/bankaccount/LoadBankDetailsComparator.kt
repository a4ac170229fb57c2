/*
 * Sorts payment accounts by ascending sortOrder; a null sortOrder counts as 0, tying with zeros.
 */
package com.ixtetia.bankaccount

import com.ixtetia.models.BankDetails
import java.util.Comparator

class LoadBankDetailsComparator : Comparator<BankDetails.PaymentAccount> { override fun compare(o1: BankDetails.PaymentAccount, o2: BankDetails.PaymentAccount) = compareValues(o1.sortOrder ?: 0, o2.sortOrder ?: 0) }
