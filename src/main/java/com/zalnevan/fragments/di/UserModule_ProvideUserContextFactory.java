package com.zalnevan.fragments.di;

import com.ixtetia.models.UserContextImpl;
import com.ixtetia.models.interfaces.UserContext;

import qc.a_2;

import rg.e_2;

/**
 * Builds a UserContext from a UserContextImpl. No caching happens here, so each get() can return a
 * different object.
 */
public final class UserModule_ProvideUserContextFactory implements a_2 {
  private final UserModule module;

  private final a_2<UserContextImpl> userContextImplProvider;

  public UserModule_ProvideUserContextFactory(UserModule module,
      a_2<UserContextImpl> userContextImplProvider) {
    this.module = module;
    this.userContextImplProvider = userContextImplProvider;
  }

  @Override
  public UserContext get() {
    // Takes a fresh UserContextImpl from the provider on every call, then lets the module map it
    // to the interface.
    return provideUserContext(module, userContextImplProvider.get());
  }

  public static UserModule_ProvideUserContextFactory create(UserModule module,
      a_2<UserContextImpl> userContextImplProvider) {
    return new UserModule_ProvideUserContextFactory(module, userContextImplProvider);
  }

  public static UserContext provideUserContext(UserModule instance,
      UserContextImpl userContextImpl) {
    UserContext userContext = instance.provideUserContext(userContextImpl);
    e_2.y(userContext);
    return userContext;
  }
}
