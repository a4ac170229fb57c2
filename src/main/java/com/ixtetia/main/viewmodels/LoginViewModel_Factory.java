/*
 * Dagger provider for LoginViewModel. It holds seven dependency providers and touches none of them
 * until get is called. get then resolves all seven and passes them to newInstance, which calls the
 * constructor. Each get therefore returns a new view model. create and the constructor only store
 * the providers, so building the factory never constructs any dependency.
 */
package com.ixtetia.main.viewmodels;

import javax.inject.Provider;

import com.ixtetia.common.components.AuthTokenDecoder;
import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.database.DatabaseService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.main.repositories.LoginRepository;
import com.ixtetia.models.BaseSchedulerProvider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel>
{
    /**
     * Each field is a lazy source, not a resolved dependency; one get call asks it exactly once.
     */
    private final Provider<IPreference> preferencesProvider;
    private final Provider<LoginRepository> repositoryProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<AuthTokenDecoder> authTokenDecoderProvider;
    private final Provider<DatabaseService> databaseServiceProvider;
    private final Provider<ConnectivityService> connectivityServiceProvider;
    /**
     * Despite its name, this field is a Provider of BaseSchedulerProvider, not a scheduler
     * provider itself.
     */
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    public LoginViewModel_Factory
            (
                    Provider<IPreference> preferencesProvider, Provider<LoginRepository> repositoryProvider,
                    Provider<DataManager> dataManagerProvider,
                    Provider<AuthTokenDecoder> authTokenDecoderProvider,
                    Provider<DatabaseService> databaseServiceProvider,
                    Provider<ConnectivityService> connectivityServiceProvider,
                    Provider<BaseSchedulerProvider> baseSchedulerProvider
            )
    {
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.authTokenDecoderProvider = authTokenDecoderProvider;
        this.databaseServiceProvider = databaseServiceProvider;
        this.connectivityServiceProvider = connectivityServiceProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    /**
     * This behaves the same as the constructor; the component calls it when it wires the graph.
     */
    public static LoginViewModel_Factory create(
                    Provider<IPreference> preferencesProvider,
                    Provider<LoginRepository> repositoryProvider,
                    Provider<DataManager> dataManagerProvider,
                    Provider<AuthTokenDecoder> authTokenDecoderProvider,
                    Provider<DatabaseService> databaseServiceProvider,
                    Provider<ConnectivityService> connectivityServiceProvider,
                    Provider<BaseSchedulerProvider> baseSchedulerProvider
            )
    {
        return new LoginViewModel_Factory(preferencesProvider,
                repositoryProvider,
                dataManagerProvider,
                authTokenDecoderProvider,
                databaseServiceProvider,
                connectivityServiceProvider,
                baseSchedulerProvider
        );
    }

    /**
     * This builds a view model from dependencies that are already resolved, with no provider
     * involved.
     */
    public static LoginViewModel newInstance(IPreference preferences,
                                             LoginRepository repository,
                                             DataManager dataManager,
                                             AuthTokenDecoder tokenDecoder,
                                             DatabaseService databaseService,
                                             ConnectivityService connectivityService,
                                             BaseSchedulerProvider baseSchedulerProvider)
    {
        // The argument order follows the LoginViewModel constructor. Adding a dependency means
        // updating the field, the constructor, create, newInstance and get together.
        return new LoginViewModel(
                preferences, repository, dataManager,
                tokenDecoder,
                databaseService,
                connectivityService,
                baseSchedulerProvider);
    }

    @Override
    public LoginViewModel get() {
        // The providers are resolved in declaration order, and the results go straight into the
        // constructor.
        return newInstance(
                preferencesProvider.get(),
                repositoryProvider.get(),
                dataManagerProvider.get(),
                authTokenDecoderProvider.get(),
                databaseServiceProvider.get(),
                connectivityServiceProvider.get(),
                baseSchedulerProvider.get()
        );
    }
}
