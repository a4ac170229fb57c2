/*
 * Turns one bank account record into an ordered list of label and value rows. The row set is
 * chosen first by payment method and, for any other method, by module region. Each row takes its
 * label and keyboard input type from BankAccountItemConstant and its value straight from the
 * account, and BankAccountItem carries the row out. The mapper keeps no state, so calls in any
 * order give the same result for the same input.
 */
package com.ixtetia.bankaccountdetail

import android.text.InputType
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.PayNowType
import com.ixtetia.enums.PaymentMethod
import com.ixtetia.models.BankDetails

object BankAccountMapper {

    /**
     * Values are passed through unchanged, so a null field on the account gives a row with a null
     * textValue rather than a missing row. Only the Western Union intermediary rows are ever left
     * out. The order of each list is the order of the rows returned.
     */
    fun mapBankAccountToItems(moduleRegion: ModuleRegion, bankAccount: BankDetails.PaymentAccount.BankAccount): List<BankAccountItem> {

        // Payment method is checked before region, so a Swift account in ModuleRegion.AUSTRALIA
        // gets the Swift rows, not the BSB rows. Any payment method not named here falls through
        // to the region lists.
        return when (bankAccount.paymentMethod) {
            PaymentMethod.Swift -> {
                listOf(
                        BankAccountItem(BankAccountItemConstant.SwiftCode.title, bankAccount.swiftCode, inputType = BankAccountItemConstant.SwiftCode.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountNumber.title, bankAccount.accountNumber, inputType = BankAccountItemConstant.AccountNumber.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountName.title, bankAccount.accountName, inputType = BankAccountItemConstant.AccountName.inputType),
                        BankAccountItem(BankAccountItemConstant.Reference.title, bankAccount.reference, inputType = BankAccountItemConstant.Reference.inputType)
                )
            }
            // The value row's keyboard is chosen per record. PayNowType.Mobile gives
            // TYPE_CLASS_PHONE, and any other type, or a null type, gives TYPE_CLASS_TEXT; the
            // PayNowValue constant's own inputType is not read. The type row shows
            // payNowType?.value, so a missing type gives a null textValue.
            PaymentMethod.PayNow -> listOf(
                    BankAccountItem(BankAccountItemConstant.PayNowValue.title, bankAccount.payNowValue, inputType = if (bankAccount.payNowType == PayNowType.Mobile) InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT),
                    BankAccountItem(BankAccountItemConstant.PayNowType.title, bankAccount.payNowType?.value, inputType = BankAccountItemConstant.PayNowType.inputType),
                    BankAccountItem(BankAccountItemConstant.AccountNumber.title, bankAccount.accountNumber, inputType = BankAccountItemConstant.AccountNumber.inputType),
                    BankAccountItem(BankAccountItemConstant.Reference.title, bankAccount.reference, inputType = BankAccountItemConstant.Reference.inputType)
            )
            // listOfNotNull drops the null entries, so the list has 9 rows when useIntermediary is
            // false or null and 14 when it is true. The Use Intermediary row itself is always
            // present as a checkbox row with no text, and its isChecked stays null when the
            // account's flag is null.
            PaymentMethod.WesternUnion -> {
                // Intermediary fields are only listed when the intermediary is in use
                listOfNotNull(
                        BankAccountItem(BankAccountItemConstant.SwiftCode.title, bankAccount.swiftCode, inputType = BankAccountItemConstant.SwiftCode.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountNumber.title, bankAccount.accountNumber, inputType = BankAccountItemConstant.AccountNumber.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountName.title, bankAccount.accountName, inputType = BankAccountItemConstant.AccountName.inputType),
                        BankAccountItem(BankAccountItemConstant.Reference.title, bankAccount.reference, inputType = BankAccountItemConstant.Reference.inputType),
                        BankAccountItem(BankAccountItemConstant.BeneficiaryAddress.title, bankAccount.beneficiaryAddress, inputType = BankAccountItemConstant.BeneficiaryAddress.inputType),
                        BankAccountItem(BankAccountItemConstant.BeneficiaryBankAddress.title, bankAccount.beneficiaryBankAddress, inputType = BankAccountItemConstant.BeneficiaryBankAddress.inputType),
                        BankAccountItem(BankAccountItemConstant.BeneficiaryBankCountryCode.title, bankAccount.beneficiaryBankCountryCode, inputType = BankAccountItemConstant.BeneficiaryBankCountryCode.inputType),
                        BankAccountItem(BankAccountItemConstant.BeneficiaryBankName.title, bankAccount.beneficiaryBankName, inputType = BankAccountItemConstant.BeneficiaryBankName.inputType),
                        BankAccountItem(BankAccountItemConstant.UseIntermediary.title, isChecked = bankAccount.useIntermediary, showCheckBox = true, inputType = BankAccountItemConstant.UseIntermediary.inputType),
                        if (bankAccount.useIntermediary == true) BankAccountItem(BankAccountItemConstant.IntermediaryAccountNumber.title, bankAccount.intermediaryAccountNumber, inputType = BankAccountItemConstant.IntermediaryAccountNumber.inputType) else null,
                        if (bankAccount.useIntermediary == true) BankAccountItem(BankAccountItemConstant.IntermediaryAddress.title, bankAccount.intermediaryAddress, inputType = BankAccountItemConstant.IntermediaryAddress.inputType) else null,
                        if (bankAccount.useIntermediary == true) BankAccountItem(BankAccountItemConstant.IntermediaryCountryCode.title, bankAccount.intermediaryCountryCode, inputType = BankAccountItemConstant.IntermediaryCountryCode.inputType) else null,
                        if (bankAccount.useIntermediary == true) BankAccountItem(BankAccountItemConstant.IntermediaryName.title, bankAccount.intermediaryName, inputType = BankAccountItemConstant.IntermediaryName.inputType) else null,
                        if (bankAccount.useIntermediary == true) BankAccountItem(BankAccountItemConstant.IntermediarySwiftCode.title, bankAccount.intermediarySwiftCode, inputType = BankAccountItemConstant.IntermediarySwiftCode.inputType) else null
                )
            }
            else -> when (moduleRegion) {
                // This inner when is used as an expression and has no else, so it must cover every
                // ModuleRegion. Adding a region will not compile until it gets a branch here.
                ModuleRegion.AUSTRALIA -> {
                    // Australia gives four rows with BSB first, and both BSB and account number
                    // use a numeric keyboard.
                    listOf(
                            BankAccountItem(BankAccountItemConstant.Bsb.title, bankAccount.bsb, inputType = BankAccountItemConstant.Bsb.inputType),
                            BankAccountItem(BankAccountItemConstant.AccountNumber.title, bankAccount.accountNumber, inputType = BankAccountItemConstant.AccountNumber.inputType),
                            BankAccountItem(BankAccountItemConstant.AccountName.title, bankAccount.accountName, inputType = BankAccountItemConstant.AccountName.inputType),
                            BankAccountItem(BankAccountItemConstant.Reference.title, bankAccount.reference, inputType = BankAccountItemConstant.Reference.inputType)
                    )
                }
                // Singapore puts branch code and bank code ahead of the account rows, giving five
                // rows.
                ModuleRegion.SINGAPORE ->
                    listOf(
                            BankAccountItem(BankAccountItemConstant.BranchCode.title, bankAccount.branchCode, inputType = BankAccountItemConstant.BranchCode.inputType),
                            BankAccountItem(BankAccountItemConstant.BankCode.title, bankAccount.bankCode, inputType = BankAccountItemConstant.BankCode.inputType),
                            BankAccountItem(BankAccountItemConstant.AccountNumber.title, bankAccount.accountNumber, inputType = BankAccountItemConstant.AccountNumber.inputType),
                            BankAccountItem(BankAccountItemConstant.AccountName.title, bankAccount.accountName, inputType = BankAccountItemConstant.AccountName.inputType),
                            BankAccountItem(BankAccountItemConstant.Reference.title, bankAccount.reference, inputType = BankAccountItemConstant.Reference.inputType)
                    )
                // New Zealand reuses the Bsb constant, so its first row is labelled "BSB" and
                // reads bsb. It also adds the account's suffix under the Account Type label, which
                // is numeric too.
                ModuleRegion.NEW_ZEALAND -> listOf(
                        BankAccountItem(BankAccountItemConstant.Bsb.title, bankAccount.bsb, inputType = BankAccountItemConstant.Bsb.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountNumber.title, bankAccount.accountNumber, inputType = BankAccountItemConstant.AccountNumber.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountTypeSuffix.title, bankAccount.suffix, inputType = BankAccountItemConstant.AccountTypeSuffix.inputType),
                        BankAccountItem(BankAccountItemConstant.AccountName.title, bankAccount.accountName, inputType = BankAccountItemConstant.AccountName.inputType),
                        BankAccountItem(BankAccountItemConstant.Reference.title, bankAccount.reference, inputType = BankAccountItemConstant.Reference.inputType)
                )
            }
        }

    }

    /**
     * Each entry pairs a row label with an android.text.InputType class constant used when editing
     * that row. The entries set to InputType.TYPE_NULL are the address rows, the PayNow type row
     * and the Use Intermediary row, which ask for no specific input class.
     */
    enum class BankAccountItemConstant(val title: String, val inputType: Int) {
        Bsb("BSB", InputType.TYPE_CLASS_NUMBER),
        BankCode("Bank Code", InputType.TYPE_CLASS_TEXT),
        BranchCode("Branch Code", InputType.TYPE_CLASS_TEXT),
        AccountNumber("Account Number", InputType.TYPE_CLASS_NUMBER),
        /**
         * The label for the account's suffix field, used only in the New Zealand list.
         */
        AccountTypeSuffix("Account Type", InputType.TYPE_CLASS_NUMBER),
        AccountName("Account Name", InputType.TYPE_CLASS_TEXT),
        Reference("Reference", InputType.TYPE_CLASS_TEXT),
        BeneficiaryAddress("Beneficiary Address", InputType.TYPE_NULL),
        BeneficiaryBankAddress("Beneficiary Bank Address", InputType.TYPE_NULL),
        BeneficiaryBankCountryCode("Beneficiary Bank Country Code", InputType.TYPE_CLASS_TEXT),
        BeneficiaryBankName("Beneficiary Bank Name", InputType.TYPE_CLASS_TEXT),
        IntermediaryAccountNumber("Intermediary Account Number", InputType.TYPE_CLASS_NUMBER),
        IntermediaryAddress("Intermediary Address", InputType.TYPE_NULL),
        IntermediaryCountryCode("Intermediary Country Code", InputType.TYPE_CLASS_TEXT),
        IntermediaryName("Intermediary Name", InputType.TYPE_CLASS_TEXT),
        IntermediarySwiftCode("Intermediary Swift/Bank Code", InputType.TYPE_CLASS_TEXT),
        PayNowType("Pay Now Type", InputType.TYPE_NULL),
        PayNowValue("Pay Now Id", -1),
        SwiftCode("Swift/Bank Code", InputType.TYPE_CLASS_TEXT),
        UseIntermediary("Use Intermediary", InputType.TYPE_NULL),
    }

    /**
     * Holds one display row. Text rows set textValue and leave isChecked null. The Use
     * Intermediary row is the only one built with showCheckBox true, carrying isChecked and no
     * text. inputType is nullable, though every row built by the mapper sets it.
     */
    data class BankAccountItem(val title: String, val textValue: String? = null, val isChecked: Boolean? = null, val
    showCheckBox: Boolean = false, val inputType: Int? = null)
}
