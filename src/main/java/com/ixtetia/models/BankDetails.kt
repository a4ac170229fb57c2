/*
 * Models an employee's bank payment setup as mutable, Moshi-serialized data: a flag for not being
 * paid by EFT, plus a list of payment accounts, each holding an optional bank account and pay
 * split. Each validatable type hands rule building to PaymentAccountRules. The clone methods give
 * copies whose nested mutable objects are not shared with the source.
 */
package com.ixtetia.models

import com.ixtetia.enums.PayNowType
import com.ixtetia.enums.PaySplitType
import com.ixtetia.enums.PaymentMethod
import com.ixtetia.models.validation.PaymentAccountRules
import com.ixtetia.validation.models.MutableValidatable
import com.ixtetia.validation.models.ValidationModel

import com.squareup.moshi.JsonClass

/**
 * Moshi builds the JSON adapter at compile time, and a field missing from the JSON takes the
 * constructor default.
 */
@JsonClass(generateAdapter = true)
data class BankDetails(
    var notPaidViaEFT: Boolean = false,
    var paymentAccounts: MutableList<PaymentAccount> = arrayListOf()
) {

    @JsonClass(generateAdapter = true)
    data class PaymentAccount(
        var employeePaymentAccountId: String = "",
        var bankAccount: BankAccount? = null,
        var paySplit: PaySplit? = null,
        var sortOrder: Int? = null,
    ): MutableValidatable {

        @JsonClass(generateAdapter = true)
        data class BankAccount(
            var bsb: String? = null,
            var bankCode: String? = null,
            var branchCode: String? = null,
            var accountNumber: String? = null,
            var accountName: String? = null,
            var suffix: String? = null,
            var reference: String? = null,
            var beneficiaryAddress: String? = null,
            var beneficiaryBankAddress: String? = null,
            var beneficiaryBankCountryCode: String? = null,
            var beneficiaryBankName: String? = null,
            var intermediaryAccountNumber: String? = null,
            var intermediaryAddress: String? = null,
            var intermediaryCountryCode: String? = null,
            var intermediaryName: String? = null,
            var intermediarySwiftCode: String? = null,
            var payNowType: PayNowType? = null,
            var payNowValue: String? = null,
            var paymentMethod: PaymentMethod? = null,
            var paymentProductCode: String? = null,
            var productCode: String? = null,
            var swiftCode: String? = null,
            var useIntermediary: Boolean? = null,
        ): MutableValidatable {

            /**
             * The varargs are passed on as a list, so the bank account rules can depend on what
             * the caller supplies.
             */
            override fun generate(vararg args: Any?): ValidationModel = PaymentAccountRules.generateBankAccountRules(this, args.toList())
        }

        @JsonClass(generateAdapter = true)
        data class PaySplit(
            var type: PaySplitType? = null,
            var amount: Float? = null,
        ): MutableValidatable {

            /**
             * Any arguments passed in are ignored, so these rules rest only on the split itself.
             */
            override fun generate(vararg args: Any?): ValidationModel = PaymentAccountRules.generatePaySplitRules(this)
        }

        override fun generate(vararg args: Any?): ValidationModel = PaymentAccountRules.generatePaymentAccountRules(this, args.toList())

        /**
         * A data class copy is shallow, so the bank account and split are copied explicitly; a
         * null one stays null through the safe call.
         */
        fun clone() = copy(bankAccount = this.bankAccount?.copy(), paySplit = this.paySplit?.copy())
    }

    /**
     * By default each account is cloned into a new list, but a caller-supplied list is used as it
     * is, without copying.
     */
    fun clone(
        paymentAccounts: MutableList<PaymentAccount> = this.paymentAccounts.map { it.clone() }.toMutableList()
    ) = copy(paymentAccounts = paymentAccounts)
}
