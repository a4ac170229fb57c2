/*
 * Converts a Kotlin Function1 into an RxJava Consumer and forwards each accepted value to it, in
 * the same way as ComplianceRepositoryConsumer.
 */
package com.zalnevan.fragments.compliance;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ComplianceResultConsumer implements Consumer {
  public ComplianceResultConsumer(Function1 function, int type) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Every code passes the value to the function.
    switch (this.type) {
      case 0:
         this.function.invoke(value);
         return;
      case 1:
         this.function.invoke(value);
         return;
      case 2:
         this.function.invoke(value);
         return;
      case 3:
         this.function.invoke(value);
         return;
      case 4:
         this.function.invoke(value);
         return;
      case 5:
         this.function.invoke(value);
         return;
      default:
         this.function.invoke(value);
         return;
    }
  }

  /**
   * Only accept reads this code, and no range check is made, so values outside 0 to 5 reach the
   * default branch.
   */
  public final int type;

  /**
   * Receives the value as a plain Object, so any cast to a concrete type happens inside the
   * function.
   */
  public final Function1 function;
}
