/*
 * Single-method contract that a dependency component implements to fill in a
 * FirebaseMessagingService's fields.
 */
package com.ixtetia;

public interface FirebaseMessagingService_GeneratedInjector {
  void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService);
}
