/*
 * Supplies LeaveApplicationModel instances for injection. get fetches a DataManager and a
 * WebService from the stored providers and passes them to newInstance, which calls the model's
 * constructor. Every get call builds a new model.
 */
package com.zalnevan.fragments.leaveapplication;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class LeaveApplicationModel_Factory implements Provider<LeaveApplicationModel> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<WebService> webServiceProvider;

    public LeaveApplicationModel_Factory(Provider<DataManager> dataManagerProvider,
                                         Provider<WebService> webServiceProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public LeaveApplicationModel get() {
        // Both providers are read on each call, the data manager first and then the web service.
        return newInstance(dataManagerProvider.get(), webServiceProvider.get());
    }

    public static LeaveApplicationModel_Factory create(
            Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
        return new LeaveApplicationModel_Factory(dataManagerProvider, webServiceProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand.
     */
    public static LeaveApplicationModel newInstance(DataManager dataManager,
                                                    WebService webService) {
        return new LeaveApplicationModel(dataManager, webService);
    }
}
