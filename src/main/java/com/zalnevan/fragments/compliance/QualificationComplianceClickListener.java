/*
 * Routes clicks by an int code. Codes 0 to 2 treat the target as a ComplianceFragment and call its
 * role filter, date filter or report handler. Any other code treats the target as a
 * QualificationComplianceItem.
 */
package com.zalnevan.fragments.compliance;

import android.view.View;

public final class QualificationComplianceClickListener implements View.OnClickListener {
  /**
   * The target's runtime type must fit the code, or onClick throws ClassCastException. For
   * example, code 3 with a ComplianceFragment target fails on the cast.
   */
  public QualificationComplianceClickListener(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
         ComplianceFragment.onRoleFilterClick((ComplianceFragment) this.target, view);
         return;
      case 1:
         ComplianceFragment.onDateFilterClick((ComplianceFragment) this.target, view);
         return;
      case 2:
         ComplianceFragment.onGenerateReportClick((ComplianceFragment) this.target, view);
         return;
      default:
         QualificationComplianceItem.handleClick((QualificationComplianceItem) this.target, view);
         return;
    }
  }

  public final int type;

  public final Object target;
}
