/*
 * Fills the two injected fields of a FirebaseMessagingService. injectMembers takes one value from
 * each stored provider and writes it through the static helpers, which assign the fields directly.
 * The static create method and the helpers let other generated code build the injector, or set a
 * single field, without an injector instance.
 */
package com.ixtetia;

import com.ixtetia.datacache.IPreference;
import com.ixtetia.services.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<IPreference> prefsProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider<NotificationService> notificationServiceProvider,
      Provider<IPreference> prefsProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<NotificationService> notificationServiceProvider,
      Provider<IPreference> prefsProvider) {
    return new FirebaseMessagingService_MembersInjector(notificationServiceProvider, prefsProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // Sets notificationService before prefs. Each call asks its provider again, so whether values
    // are shared between instances depends on the provider's scope.
    injectNotificationService(instance, notificationServiceProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectNotificationService(FirebaseMessagingService instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectPrefs(FirebaseMessagingService instance, IPreference prefs) {
    instance.prefs = prefs;
  }
}
