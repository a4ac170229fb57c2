/*
 * Routes clicks by an int code. Codes 0 to 2 treat the stored client as a ComplianceFragment and
 * call its project, qualification or terminated filter handler. Any other code treats the client
 * as an EmployeeComplianceItem and lets it handle the click.
 */
package com.zalnevan.fragments.compliance;

import android.view.View;

public final class EmployeeComplianceClickListener implements View.OnClickListener {
  /**
   * The client's runtime type must fit the code, or onClick throws ClassCastException. For
   * example, code 1 with an EmployeeComplianceItem client fails on the cast.
   */
  public EmployeeComplianceClickListener(int type, Object client) {
    this.type = type;
    this.client = client;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
         ComplianceFragment.onProjectFilterClick((ComplianceFragment) this.client, view);
         return;
      case 1:
         ComplianceFragment.onQualificationFilterClick((ComplianceFragment) this.client, view);
         return;
      case 2:
         ComplianceFragment.onTerminatedFilterClick((ComplianceFragment) this.client, view);
         return;
      default:
         EmployeeComplianceItem.dispatchClick((EmployeeComplianceItem) this.client, view);
         return;
    }
  }

  public final int type;

  public final Object client;
}
