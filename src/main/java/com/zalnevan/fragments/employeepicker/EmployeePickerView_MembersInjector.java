package com.zalnevan.fragments.employeepicker;

import com.ixtetia.datacache.DataManager;

import hb.a_2;

/**
 * Sets only the view's dataManager field.
 */
public final class EmployeePickerView_MembersInjector implements a_2<EmployeePickerView> {
    private final qc.a_2<DataManager> dataManagerProvider;

    public EmployeePickerView_MembersInjector(qc.a_2<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static a_2<EmployeePickerView> create(qc.a_2<DataManager> dataManagerProvider) {
        return new EmployeePickerView_MembersInjector(dataManagerProvider);
    }

    public static void injectDataManager(EmployeePickerView instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(EmployeePickerView instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }
}
