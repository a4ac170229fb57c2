/*
 * Component interface through which BankAccountDetailFragment is field-injected.
 * Hilt_BankAccountDetailFragment casts its generated component to it in inject().
 */
package com.ixtetia.bankaccountdetail;

public interface BankAccountDetailFragment_GeneratedInjector {
  void injectBankAccountDetailFragment(BankAccountDetailFragment bankAccountDetailFragment);
}
