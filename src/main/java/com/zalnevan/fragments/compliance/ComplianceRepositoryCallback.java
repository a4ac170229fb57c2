/*
 * Adapts ComplianceRepository work to RxJava's ObservableOnSubscribe, so an Observable runs that
 * work each time it is subscribed. The type code chosen at construction decides which repository
 * routine gets the role and the emitter.
 */
package com.zalnevan.fragments.compliance;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ComplianceRepositoryCallback implements ObservableOnSubscribe {
  public ComplianceRepositoryCallback(ComplianceRepository repository, String role, int type) {
    this.type = type;
    this.repository = repository;
    this.role = role;
  }

  @Override
  public final void subscribe(ObservableEmitter result) {
    switch (this.type) {
      // Code 0 routes to the qualification-type routine. Every other value, for example 1 or -5,
      // falls through to permissions.
      case 0:
         ComplianceRepository.subscribeQualificationTypes(this.repository, this.role, result);
         return;
      default:
         ComplianceRepository.subscribePermissions(this.repository, this.role, result);
         return;
    }
  }

  /**
   * Fixed per instance and read only by subscribe to pick the branch.
   */
  public final int type;

  public final ComplianceRepository repository;

  public final String role;
}
