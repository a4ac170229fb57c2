/*
 * Dagger provider that builds a LoginRepository. get resolves the WebService provider on each call
 * and passes the result to newInstance, so every get returns a new repository.
 */
package com.ixtetia.main.repositories;

import javax.inject.Provider;

import com.ixtetia.networking.WebService;

public final class LoginRepository_Factory implements Provider<LoginRepository>
{
    private final Provider<WebService> webServiceProvider;

    public LoginRepository_Factory(Provider<WebService> webServiceProvider)
    {
        this.webServiceProvider = webServiceProvider;
    }

    public static LoginRepository_Factory create(Provider<WebService> webServiceProvider)
    {
        return new LoginRepository_Factory(webServiceProvider);
    }

    /**
     * This is the path for callers that already hold a WebService and need no provider.
     */
    public static LoginRepository newInstance(WebService webService)
    {
        return new LoginRepository(webService);
    }

    @Override
    public LoginRepository get() {
        return newInstance(this.webServiceProvider.get());
    }
}
