/*
 * Models superannuation data that Moshi reads and writes through generated adapters: a holder of
 * two nullable lists, one of fund accounts and one of contribution rules. Every property is
 * nullable, so a key missing from the JSON becomes null rather than failing the parse. A
 * SuperAccount may carry bank details for a self-managed fund, and isSelfManaged reads its
 * fundType. SuperContribution keeps valueType as a plain String, with the known values listed as
 * constants.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Superannuation(

        val superAccounts: List<SuperAccount>?,
        val superContributions: List<SuperContribution>?
) {

    @JsonClass(generateAdapter = true)
    data class SuperAccount(
            val ceaseDate: String?,
            val commencementDate: String?,
            val employeeId: String?,
            val employeeSuperannuationAccountId: String?,
            val fundABN: String?,
            val fundESA: String?,
            val fundName: String?,
            val fundType: String?,
            val fundUSI: String?,
            val membershipNumber: String?,
            val smsfBankAccount: SmsfBankAccount?
    ) {

        /**
         * Bank details held on the account itself and filled only when the JSON supplies them.
         */
        @JsonClass(generateAdapter = true)
        data class SmsfBankAccount(
                val accountName: String?,
                val accountNumber: String?,
                val bsb: String?,
                val reference: String?
        )

        fun isSelfManaged(): Boolean {
            /**
             * The match is exact and case-sensitive, so a null fundType or "smsf" gives false.
             */
            return fundType == "SMSF"
        }
    }

    @JsonClass(generateAdapter = true)
    data class SuperContribution(
            val amount: Float?,
            val minimumAmount: Float?,
            val ceaseDate: String?,
            val commencementDate: String?,
            val employeeId: String?,
            val employeeSuperannuationAccountId: String?,
            val employeeSuperannuationContributionId: String?,
            val payItemDescription: String?,
            val payItemId: String?,
            val valueType: String?
    ) {
        /**
         * These are the known valueType strings; since valueType is a plain String, any other
         * value is kept unchanged and matches none of them.
         */
        companion object {

            const val VALUE_TYPE_FIXED = "Fixed"

            const val VALUE_TYPE_PERCENTAGE = "Percentage"

            const val VALUE_TYPE_PERCENTAGE_OR_MINIMUM = "PercentageOrMinimumSuper"

            const val VALUE_TYPE_SUPER_GUARANTEE = "SuperGuarantee"
        }
    }

}
