/*
 * Writes the ForegroundStateProvider dependency into a receiver's field. injectMembers takes a
 * value from the provider and passes it to the static setter, which the component can also call
 * directly.
 */
package com.ixtetia.main.notifications;

import com.ixtetia.models.ForegroundStateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
  private final Provider<ForegroundStateProvider> foregroundStateProvider;

  public NotificationActionReceiver_MembersInjector(
      Provider<ForegroundStateProvider> foregroundStateProvider) {
    this.foregroundStateProvider = foregroundStateProvider;
  }

  public static MembersInjector<NotificationActionReceiver> create(
      Provider<ForegroundStateProvider> foregroundStateProvider) {
    return new NotificationActionReceiver_MembersInjector(foregroundStateProvider);
  }

  public static void injectForegroundStateProvider(NotificationActionReceiver instance,
      ForegroundStateProvider foregroundStateProvider) {
    // The field is assigned directly, so it must not be private on the receiver.
    instance.foregroundStateProvider = foregroundStateProvider;
  }

  @Override
  public void injectMembers(NotificationActionReceiver instance) {
    // The provider is asked on each injection; the binding's scope decides whether instances are
    // shared.
    injectForegroundStateProvider(instance, foregroundStateProvider.get());
  }
}
