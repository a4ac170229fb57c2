/*
 * Play Core failure callback that hands any exception to InAppReviewService.onRequestFailed,
 * together with the service it was built with.
 */
package com.ixtetia.inappreview;

import com.google.android.play.core.tasks.OnFailureListener;

public final class ServiceFailureListener implements OnFailureListener {
  public final InAppReviewService service;

  public ServiceFailureListener(InAppReviewService service) {
    this.service = service;
  }

  @Override
  public final void onFailure(Exception exception) {
    InAppReviewService.onRequestFailed(service, exception);
  }
}
