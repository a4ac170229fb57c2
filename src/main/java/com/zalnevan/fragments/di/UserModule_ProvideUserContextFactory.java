/*
 * Supplies a UserContext for injection. get() pulls a fresh UserContextImpl from the held provider
 * and passes it to UserModule.provideUserContext, then checks the result for null before returning
 * it. create() and the constructor only store the module and the provider, so nothing is resolved
 * until get() runs.
 */
package com.zalnevan.fragments.di;

import com.ixtetia.models.UserContextImpl;
import com.ixtetia.models.interfaces.UserContext;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserModule_ProvideUserContextFactory implements Provider {
  private final UserModule module;

  private final Provider<UserContextImpl> userContextImplProvider;

  public UserModule_ProvideUserContextFactory(UserModule module,
      Provider<UserContextImpl> userContextImplProvider) {
    this.module = module;
    this.userContextImplProvider = userContextImplProvider;
  }

  @Override
  public UserContext get() {
    return provideUserContext(module, userContextImplProvider.get());
  }

  public static UserModule_ProvideUserContextFactory create(UserModule module,
      Provider<UserContextImpl> userContextImplProvider) {
    return new UserModule_ProvideUserContextFactory(module, userContextImplProvider);
  }

  public static UserContext provideUserContext(UserModule instance,
      UserContextImpl userContextImpl) {
    UserContext userContext = instance.provideUserContext(userContextImpl);
    // Fails here if the module method returns null, so callers of get() never receive a null
    // UserContext.
    Preconditions.checkNotNullFromProvides(userContext);
    return userContext;
  }
}
