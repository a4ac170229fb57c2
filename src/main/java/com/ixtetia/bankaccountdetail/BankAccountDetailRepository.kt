/*
 * Declares an empty repository class for the bank account detail package.
 */
package com.ixtetia.bankaccountdetail

class BankAccountDetailRepository
