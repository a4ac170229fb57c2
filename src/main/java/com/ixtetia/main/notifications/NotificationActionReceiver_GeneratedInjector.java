/*
 * The application component implements this so the receiver base class can request field
 * injection.
 */
package com.ixtetia.main.notifications;

public interface NotificationActionReceiver_GeneratedInjector {
  void injectNotificationActionReceiver(NotificationActionReceiver notificationActionReceiver);
}
