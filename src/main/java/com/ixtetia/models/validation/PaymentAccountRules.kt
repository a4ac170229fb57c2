/*
 * Builds validation rule sets for payment account models, each returned as a ValidationModel that
 * lists fields, as property references, with the rules each field must pass.
 * generatePaymentAccountRules covers the top-level account: it requires its paySplit and
 * bankAccount sub-models to be valid and passes args on with bankAccount only.
 * generateBankAccountRules picks field rules by payment method, and then by a ModuleRegion read
 * from the first arg. generatePaySplitRules picks rules by split type. Every choice reads the
 * model's values when the rules are built, so the rules must be rebuilt if the method, split type,
 * payNowType or useIntermediary changes.
 */
package com.ixtetia.models.validation

import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.PayNowType
import com.ixtetia.enums.PaySplitType
import com.ixtetia.enums.PaymentMethod
import com.ixtetia.models.BankDetails
import com.ixtetia.validation.models.ValidationField
import com.ixtetia.validation.models.ValidationModel
import com.ixtetia.validation.models.ValidationRule
import com.ixtetia.validation.models.ValidationType

object PaymentAccountRules {
    /**
     * Runs block on the receiver only when condition is true and always returns the receiver, so a
     * builder chain can add items conditionally without an if/else. The condition is evaluated
     * once, at the call site.
     */
    inline fun <T : Any?> T.applyIf(condition: Boolean, block: T.() -> Unit) =
        apply { if (condition) this.block() }

    /**
     * Returns the fields to check for one bank account. The required fields depend on
     * paymentMethod: Swift, PayNow and WesternUnion each have a fixed set. Any other method falls
     * back to a per-region local bank set chosen by the ModuleRegion in args.
     */
    fun generateBankAccountRules(model: BankDetails.PaymentAccount.BankAccount, args: List<Any?>): ValidationModel {
        // The region must be the first element of args. An empty list, a null first element or a
        // value of another type all end in IllegalArgumentException, even for methods whose rules
        // never read the region.
        val region = args.firstOrNull() as? ModuleRegion
            ?: throw IllegalArgumentException("Bank Account rules missing module region for generation")
        return ValidationModel(
            validationFields = when (model.paymentMethod) {
                // Swift needs a code of 8 or 11 characters; the regex counts characters of any
                // kind. For example, "ABCDEFGH" (8) passes, "ABCDEFGHI" (9) fails, and
                // "ABCDEFGHIJK" (11) passes.
                PaymentMethod.Swift -> listOf(
                    ValidationField(
                        model::swiftCode,
                        listOf(
                            ValidationRule(ValidationType.StringNotBlank),
                            ValidationRule(ValidationType.Regex, regex = "^.{8}(?:.{3})?$", customError = "Swift Code must be 8 or 11 characters")
                        )
                    ),
                    ValidationField(
                        model::accountNumber,
                        arrayListOf(
                            ValidationRule(ValidationType.StringNotBlank),
                            when (region) {
                                // For New Zealand the length bounds are 6 and 10, so "12345" (5
                                // characters) is outside the range and "123456" is inside it.
                                // Regions other than these two fall to else, which places null in
                                // the list instead of a length rule.
                                ModuleRegion.NEW_ZEALAND -> ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 10f)
                                // Australia allows a shorter account number than New Zealand: the
                                // lower bound is 4, so "1234" is within the range while "123" is
                                // not.
                                ModuleRegion.AUSTRALIA -> ValidationRule(ValidationType.BetweenLengthInclusive, 4f, 10f)
                                else -> null
                            }
                        )
                    ),
                    ValidationField(
                        model::accountName,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::reference,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    )
                )
                // The payNowValue rule is picked once, from payNowType as it is when the rules are
                // built. If the type changes later, rebuild the rules. Mobile needs a leading '+'
                // and then digits only: "+6591234567" passes, "6591234567" fails, and a bare "+"
                // fails because \d+ needs at least one digit. Any other type, including null, only
                // needs a non-blank value.
                PaymentMethod.PayNow -> listOf(
                    ValidationField(
                        model::payNowType,
                        listOf(ValidationRule(ValidationType.NotNull))
                    ),
                    ValidationField(
                        model::payNowValue,
                        listOf(
                            model.payNowType
                                .takeIf { it == PayNowType.Mobile }
                                ?.let { ValidationRule(ValidationType.Regex, regex = "(^\\+{1}\\d+$)", customError = "Must have an international dialing code prefix (eg: +65)") }
                                ?: ValidationRule(ValidationType.StringNotBlank)
                        )
                    ),
                    ValidationField(
                        model::accountName,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::reference,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    )
                )
                // This must be a mutableListOf, because the applyIf block calls addAll on it. The
                // nine base fields always apply. When useIntermediary is exactly true, five
                // intermediary fields are appended, giving fourteen. If useIntermediary is false
                // or null, nothing is added, and a null still fails the NotNull rule on
                // useIntermediary itself.
                PaymentMethod.WesternUnion -> mutableListOf(
                    ValidationField(
                        model::swiftCode,
                        listOf(
                            ValidationRule(ValidationType.StringNotBlank),
                            ValidationRule(ValidationType.Regex, regex = "^.{8}(?:.{3})?$", customError = "Swift Code must be 8 or 11 characters")
                        )
                    ),
                    ValidationField(
                        model::accountNumber,
                        arrayListOf(
                            ValidationRule(ValidationType.StringNotBlank),
                            when (region) {
                                // The same region bounds as in the Swift branch: 6 to 10 for New
                                // Zealand and 4 to 10 for Australia.
                                ModuleRegion.NEW_ZEALAND -> ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 10f)
                                ModuleRegion.AUSTRALIA -> ValidationRule(ValidationType.BetweenLengthInclusive, 4f, 10f)
                                else -> null
                            }
                        )
                    ),
                    ValidationField(
                        model::accountName,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::reference,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::beneficiaryAddress,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::beneficiaryBankName,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::beneficiaryBankAddress,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::beneficiaryBankCountryCode,
                        listOf(ValidationRule(ValidationType.StringNotBlank))
                    ),
                    ValidationField(
                        model::useIntermediary,
                        listOf(ValidationRule(ValidationType.NotNull))
                    )
                ).applyIf(model.useIntermediary == true) { addAll(
                    listOf(
                        ValidationField(
                            model::intermediaryAddress,
                            listOf(ValidationRule(ValidationType.StringNotBlank))
                        ),
                        ValidationField(
                            model::intermediaryAccountNumber,
                            listOf(ValidationRule(ValidationType.StringNotBlank))
                        ),
                        ValidationField(
                            model::intermediaryCountryCode,
                            listOf(ValidationRule(ValidationType.StringNotBlank))
                        ),
                        ValidationField(
                            model::intermediaryName,
                            listOf(ValidationRule(ValidationType.StringNotBlank))
                        ),
                        ValidationField(
                            model::intermediarySwiftCode,
                            listOf(
                                ValidationRule(ValidationType.StringNotBlank),
                                ValidationRule(ValidationType.Regex, regex = "^.{8}(?:.{3})?$", customError = "Swift Code must be 8 or 11 characters")
                            )
                        )
                    ),
                ) }
                else -> when (region) {
                    // This is the local Australian account branch. The bsb rule passes 6 as both
                    // the minimum and the maximum, so only a length of exactly 6 fits the range:
                    // "123456" fits and "12345" does not.
                    ModuleRegion.AUSTRALIA -> listOf(
                        ValidationField(
                            model::bsb,
                            listOf(
                                ValidationRule(ValidationType.StringNotBlank),
                                ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 6f, customError = "Must be 6 digits")
                            )
                        ),
                        ValidationField(
                            model::accountNumber,
                            arrayListOf(
                                ValidationRule(ValidationType.StringNotBlank),
                                when (region) {
                                    // Region is already Australia inside this branch, so this
                                    // inner when always produces the 4 to 10 rule. The New Zealand
                                    // and else arms are never taken here.
                                    ModuleRegion.NEW_ZEALAND -> ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 10f)
                                    ModuleRegion.AUSTRALIA -> ValidationRule(ValidationType.BetweenLengthInclusive, 4f, 10f)
                                    else -> null
                                }
                            )
                        ),
                        ValidationField(model::accountName, listOf(ValidationRule(ValidationType.StringNotBlank))),
                        ValidationField(model::reference, listOf(ValidationRule(ValidationType.StringNotBlank)))
                    )
                    // New Zealand local accounts use the same field set as Australia: bsb pinned
                    // to length 6, plus account number, name and reference.
                    ModuleRegion.NEW_ZEALAND -> listOf(
                        ValidationField(
                            model::bsb,
                            listOf(
                                ValidationRule(ValidationType.StringNotBlank),
                                ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 6f, customError = "Must be 6 digits")
                            )
                        ),
                        ValidationField(
                            model::accountNumber,
                            arrayListOf(
                                ValidationRule(ValidationType.StringNotBlank),
                                when (region) {
                                    // Region is New Zealand here, so the inner when always yields
                                    // the 6 to 10 length rule.
                                    ModuleRegion.NEW_ZEALAND -> ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 10f)
                                    ModuleRegion.AUSTRALIA -> ValidationRule(ValidationType.BetweenLengthInclusive, 4f, 10f)
                                    else -> null
                                }
                            )
                        ),
                        ValidationField(model::accountName, listOf(ValidationRule(ValidationType.StringNotBlank))),
                        ValidationField(model::reference, listOf(ValidationRule(ValidationType.StringNotBlank)))
                    )
                    // Singapore local accounts replace bsb with branchCode and bankCode, which
                    // only need to be non-blank.
                    ModuleRegion.SINGAPORE -> listOf(
                        ValidationField(model::branchCode, listOf(ValidationRule(ValidationType.StringNotBlank))),
                        ValidationField(
                            model::bankCode,
                            listOf(ValidationRule(ValidationType.StringNotBlank))
                        ),
                        ValidationField(
                            model::accountNumber,
                            arrayListOf(
                                ValidationRule(ValidationType.StringNotBlank),
                                when (region) {
                                    // With region fixed to Singapore, neither length case matches
                                    // here. The second list entry is therefore the null from else,
                                    // and no length bounds are given.
                                    ModuleRegion.NEW_ZEALAND -> ValidationRule(ValidationType.BetweenLengthInclusive, 6f, 10f)
                                    ModuleRegion.AUSTRALIA -> ValidationRule(ValidationType.BetweenLengthInclusive, 4f, 10f)
                                    else -> null
                                }
                            )
                        ),
                        ValidationField(model::accountName, listOf(ValidationRule(ValidationType.StringNotBlank))),
                        ValidationField(model::reference, listOf(ValidationRule(ValidationType.StringNotBlank)))
                    )
                }
            }
        )
    }

    /**
     * Chooses the rules for amount by split type. A fixed split checks a minimum value, and a
     * percentage split checks an open range. Any other type returns an empty field list, so
     * nothing is checked.
     */
    fun generatePaySplitRules(model: BankDetails.PaymentAccount.PaySplit) =
        ValidationModel(
            validationFields = when (model.type) {
                // The minimum is 0.01, so an amount of 0.01 meets it while 0 or any negative
                // amount does not.
                PaySplitType.Fixed -> listOf(
                    ValidationField(
                        model::amount,
                        listOf(ValidationRule(ValidationType.MinValue, 0.01f, customError = "Pay Split must have a positive amount"))
                    )
                )
                // The bounds 0 and 100 are used with an exclusive comparison, so 50 passes and
                // both 0 and 100 fail with the custom error.
                PaySplitType.Percentage -> listOf(
                    ValidationField(
                        model::amount,
                        listOf(
                            ValidationRule(
                                ValidationType.BetweenValueExclusive,
                                0f,
                                100f,
                                customError = "Pay Split must be between 0 and 100"
                            )
                        )
                    )
                )
                else -> emptyList()
            }
        )

    /**
     * Validates the account only through its two sub-models. args is attached to the bankAccount
     * field alone, which fits generateBankAccountRules needing a ModuleRegion as its first
     * element, while paySplit gets none, as generatePaySplitRules takes no args.
     */
    fun generatePaymentAccountRules(model: BankDetails.PaymentAccount, args: List<Any?>) =
        ValidationModel(
            validationFields = listOf(
                ValidationField(
                    model::paySplit,
                    listOf(ValidationRule(ValidationType.SubModelIsValid))
                ),
                ValidationField(
                    model::bankAccount,
                    listOf(ValidationRule(ValidationType.SubModelIsValid)),
                    args
                )
            )
        )
}
