/*
 * Turns a Kotlin Function1 into an RxJava Consumer, so each value an Observable delivers is passed
 * on to that function.
 */
package com.zalnevan.fragments.compliance;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ComplianceRepositoryConsumer implements Consumer {
  public ComplianceRepositoryConsumer(Function1 function, int type) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Both codes pass the value to the function.
    switch (this.type) {
      case 0:
         this.function.invoke(value);
         return;
      default:
         this.function.invoke(value);
         return;
    }
  }

  public final int type;

  /**
   * Called once per accepted value with the raw Object. Its return value is dropped.
   */
  public final Function1 function;
}
