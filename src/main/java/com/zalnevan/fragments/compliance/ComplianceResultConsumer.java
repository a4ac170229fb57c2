package com.zalnevan.fragments.compliance;

import lambda.Function1;

import functions.Consumer;

public final class ComplianceResultConsumer implements Consumer {
  public ComplianceResultConsumer(Function1 function, int type) {
    this.type = type;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Codes 0 to 2 go to repository handlers, 3 and 4 to ComplianceViewModel, and 5 to
    // IdentitySelectFragment. Any other code reaches IdentitySelectViewModel, and each handler
    // receives the function unchanged along with the value.
    switch (this.type) {
      case 0:
         ComplianceRepository.invokeRolesConsumer(this.function, value);
         return;
      case 1:
         ComplianceRepository.invokeQualificationsConsumer(this.function, value);
         return;
      case 2:
         ComplianceRepository.invokeComplianceDocumentConsumer(this.function, value);
         return;
      case 3:
         ComplianceViewModel.invokeVoidCallback(this.function, value);
         return;
      case 4:
         ComplianceViewModel.invokeConsumerCallback(this.function, value);
         return;
      case 5:
         IdentitySelectFragment.acceptFunction(this.function, value);
         return;
      default:
         IdentitySelectViewModel.consumeValue(this.function, value);
         return;
    }
  }

  public final int type;

  public final Function1 function;
}
