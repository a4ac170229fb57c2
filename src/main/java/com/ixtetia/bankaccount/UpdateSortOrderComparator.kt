/*
 * Sorts payment accounts by ascending sortOrder; compareValues places null sortOrders before every
 * non-null value.
 */
package com.ixtetia.bankaccount

import com.ixtetia.models.BankDetails
import java.util.Comparator

class UpdateSortOrderComparator : Comparator<BankDetails.PaymentAccount> { override fun compare(o1: BankDetails.PaymentAccount, o2: BankDetails.PaymentAccount) = compareValues(o1.sortOrder, o2.sortOrder) }
