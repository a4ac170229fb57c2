/*
 * Injects the data-manager field of an EmployeePickerView. injectMembers pulls one value from the
 * provider captured at construction and assigns it through the static setter.
 */
package com.zalnevan.fragments.employeepicker;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmployeePickerView_MembersInjector implements MembersInjector<EmployeePickerView> {
    private final Provider<DataManager> dataManagerProvider;

    public EmployeePickerView_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<EmployeePickerView> create(Provider<DataManager> dataManagerProvider) {
        return new EmployeePickerView_MembersInjector(dataManagerProvider);
    }

    /**
     * Assigns the field directly, so it can be used without a provider, for example to set a test
     * double.
     */
    public static void injectDataManager(EmployeePickerView instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(EmployeePickerView instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }
}
