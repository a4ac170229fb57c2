package com.zalnevan.fragments.di;

import com.ixtetia.models.UserContextImpl;
import com.ixtetia.models.interfaces.MutableUserContext;

import qc.a_2;

import rg.e_2;

/**
 * This factory resolves a UserContextImpl on each get() and returns the module's result as a
 * MutableUserContext. Whether callers share one context depends on the provider and the module,
 * since nothing is cached here.
 */
public final class UserModule_ProvideMutableUserContextFactory implements a_2 {
  private final UserModule module;

  private final a_2<UserContextImpl> userContextImplProvider;

  public UserModule_ProvideMutableUserContextFactory(UserModule module,
      a_2<UserContextImpl> userContextImplProvider) {
    this.module = module;
    this.userContextImplProvider = userContextImplProvider;
  }

  public static UserModule_ProvideMutableUserContextFactory create(UserModule module,
      a_2<UserContextImpl> userContextImplProvider) {
    return new UserModule_ProvideMutableUserContextFactory(module, userContextImplProvider);
  }

  public static MutableUserContext provideMutableUserContext(UserModule instance,
      UserContextImpl userContextImpl) {
    MutableUserContext context = instance.provideMutableUserContext(userContextImpl);
    e_2.y(context);
    return context;
  }

  @Override
  public MutableUserContext get() {
    return provideMutableUserContext(module, userContextImplProvider.get());
  }
}
