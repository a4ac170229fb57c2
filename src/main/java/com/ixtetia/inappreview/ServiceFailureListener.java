package com.ixtetia.inappreview;

public final class ServiceFailureListener implements f8.a_2 {
  public final InAppReviewService service;

  public ServiceFailureListener(InAppReviewService service) {
    this.service = service;
  }

  @Override
  public final void c(Exception exception) {
    // Passes the held service and the exception to the service's static failure handler.
    InAppReviewService.onRequestFailed(service, exception);
  }
}
