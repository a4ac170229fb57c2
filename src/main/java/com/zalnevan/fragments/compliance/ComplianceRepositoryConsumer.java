package com.zalnevan.fragments.compliance;

import lambda.Function1;

import functions.Consumer;

public final class ComplianceRepositoryConsumer implements Consumer {
  public ComplianceRepositoryConsumer(Function1 function, int type) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // 0 treats the value as a projects result; any other code treats it as a compliance list.
    switch (this.type) {
      case 0:
         ComplianceRepository.invokeProjectsConsumer(this.function, value);
         return;
      default:
         ComplianceRepository.invokeComplianceListConsumer(this.function, value);
         return;
    }
  }

  public final int type;

  public final Function1 function;
}
