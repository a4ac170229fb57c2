/*
 * Supplies a MutableUserContext by passing a UserContextImpl through
 * UserModule.provideMutableUserContext. get() draws the implementation from
 * userContextImplProvider on each call and forwards it, with the stored module, to the static
 * provideMutableUserContext. That method throws a NullPointerException through
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.zalnevan.fragments.di;

import com.ixtetia.models.UserContextImpl;
import com.ixtetia.models.interfaces.MutableUserContext;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserModule_ProvideMutableUserContextFactory implements Provider {
  private final UserModule module;

  private final Provider<UserContextImpl> userContextImplProvider;

  public UserModule_ProvideMutableUserContextFactory(UserModule module,
      Provider<UserContextImpl> userContextImplProvider) {
    this.module = module;
    this.userContextImplProvider = userContextImplProvider;
  }

  public static UserModule_ProvideMutableUserContextFactory create(UserModule module,
      Provider<UserContextImpl> userContextImplProvider) {
    return new UserModule_ProvideMutableUserContextFactory(module, userContextImplProvider);
  }

  /**
   * The returned context is whatever the module returns; it is the same UserContextImpl passed in
   * only if the module returns its argument.
   */
  public static MutableUserContext provideMutableUserContext(UserModule instance,
      UserContextImpl userContextImpl) {
    MutableUserContext context = instance.provideMutableUserContext(userContextImpl);
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }

  @Override
  public MutableUserContext get() {
    return provideMutableUserContext(module, userContextImplProvider.get());
  }
}
