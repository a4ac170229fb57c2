/*
 * Injection entry point that lets the component supply a BankAccountFragment's members.
 */
package com.ixtetia.bankaccount;

public interface BankAccountFragment_GeneratedInjector {
  void injectBankAccountFragment(BankAccountFragment bankAccountFragment);
}
