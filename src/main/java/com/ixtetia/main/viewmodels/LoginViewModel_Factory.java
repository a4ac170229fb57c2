package com.ixtetia.main.viewmodels;

import com.ixtetia.common.components.AuthTokenDecoder;
import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.database.DatabaseService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.main.repositories.LoginRepository;
import com.ixtetia.models.BaseSchedulerProvider;

/**
 * Creates LoginViewModel instances from seven providers. The providers are stored, not called, so
 * no dependency is resolved until get() runs.
 */
public final class LoginViewModel_Factory implements qc.a_2
{
    private final qc.a_2<IPreference> preferencesProvider;
    private final qc.a_2<LoginRepository> repositoryProvider;
    private final qc.a_2<DataManager> dataManagerProvider;
    private final qc.a_2<AuthTokenDecoder> authTokenDecoderProvider;
    private final qc.a_2<DatabaseService> databaseServiceProvider;
    private final qc.a_2<ConnectivityService> connectivityServiceProvider;
    private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

    public LoginViewModel_Factory
            (
                    qc.a_2<IPreference> preferencesProvider, qc.a_2<LoginRepository> repositoryProvider,
                    qc.a_2<DataManager> dataManagerProvider,
                    qc.a_2<AuthTokenDecoder> authTokenDecoderProvider,
                    qc.a_2<DatabaseService> databaseServiceProvider,
                    qc.a_2<ConnectivityService> connectivityServiceProvider,
                    qc.a_2<BaseSchedulerProvider> baseSchedulerProvider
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
     * Static entry point that does the same as the constructor. The parameter order must match the
     * constructor's.
     */
    public static LoginViewModel_Factory create(
                    qc.a_2<IPreference> preferencesProvider,
                    qc.a_2<LoginRepository> repositoryProvider,
                    qc.a_2<DataManager> dataManagerProvider,
                    qc.a_2<AuthTokenDecoder> authTokenDecoderProvider,
                    qc.a_2<DatabaseService> databaseServiceProvider,
                    qc.a_2<ConnectivityService> connectivityServiceProvider,
                    qc.a_2<BaseSchedulerProvider> baseSchedulerProvider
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
     * Builds a view model from dependencies the caller already has. The arguments go to the
     * LoginViewModel constructor in this order: preferences, repository, data manager, token
     * decoder, database, connectivity, schedulers.
     */
    public static LoginViewModel newInstance(IPreference preferences,
                                             LoginRepository repository,
                                             DataManager dataManager,
                                             AuthTokenDecoder tokenDecoder,
                                             DatabaseService databaseService,
                                             ConnectivityService connectivityService,
                                             BaseSchedulerProvider baseSchedulerProvider)
    {
        return new LoginViewModel(
                preferences, repository, dataManager,
                tokenDecoder,
                databaseService,
                connectivityService,
                baseSchedulerProvider);
    }


    @Override
    public LoginViewModel get() {
        // Each get() calls every provider once, in parameter order, and returns a new view model.
        // If any provider throws, the view model is never created and the remaining providers are
        // not called.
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
