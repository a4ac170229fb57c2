/*
 * Injects a scheduler provider, a data manager and a web service into an
 * EmergencyContactsFragment. It keeps three providers given to the constructor or create, and only
 * when injectMembers runs does it take one object from each. Each object is written into the
 * matching fragment field through a static setter, which other code can also call to set one field
 * alone.
 */
package com.zalnevan.fragments.emergencycontacts;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked", "rawtypes" })
public final class EmergencyContactsFragment_MembersInjector implements MembersInjector<EmergencyContactsFragment> {
    // 의존성을 생성하는데 사용할 Provider를 선언합니다.
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<WebService> webServiceProvider;

    // 생성자를 정의합니다.
    public EmergencyContactsFragment_MembersInjector(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                                     Provider<DataManager> dataManagerProvider,
                                                     Provider<WebService> webServiceProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.webServiceProvider = webServiceProvider;
    }

    // 생성된 MembersInjector 인스턴스를 반환합니다.
    public static MembersInjector<EmergencyContactsFragment> create(
            Provider<BaseSchedulerProvider> baseSchedulerProvider,
            Provider<DataManager> dataManagerProvider,
            Provider<WebService> webServiceProvider) {
        return new EmergencyContactsFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider, webServiceProvider);
    }

    // 이 메서드들은 EmergencyContactsFragment 객체에 의존성을 주입합니다.

    @Override
    public void injectMembers(EmergencyContactsFragment instance) {
        // The three gets run in this order on each call, one object per provider per fragment. If
        // a provider throws, the fields set before it stay assigned and the later ones stay
        // untouched.
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
        injectWebService(instance, webServiceProvider.get());
    }

    public static void injectBaseSchedulerProvider(EmergencyContactsFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDataManager(EmergencyContactsFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectWebService(EmergencyContactsFragment instance, WebService webService) {
        // Like the other setters, this writes the field directly, so the field must not be
        // private, and the value gets no null check.
        instance.webService = webService;
    }
}
