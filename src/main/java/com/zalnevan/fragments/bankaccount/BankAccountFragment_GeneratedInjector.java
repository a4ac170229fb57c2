/*
 * Declares one void method that takes the BankAccountFragment to inject.
 */
package com.zalnevan.fragments.bankaccount;

public interface BankAccountFragment_GeneratedInjector {
  void injectBankAccountFragment(BankAccountFragment bankAccountFragment);
}
