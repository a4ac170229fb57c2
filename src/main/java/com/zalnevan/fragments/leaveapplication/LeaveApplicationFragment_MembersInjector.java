/*
 * Fills five fields of a LeaveApplicationFragment from providers. injectMembers pulls one value
 * from each provider in a fixed order. Each value goes to a static setter that assigns the
 * matching field directly. The static setters can also be called on their own to set a single
 * field.
 */
package com.zalnevan.fragments.leaveapplication;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;

import dagger.MembersInjector;

public final class LeaveApplicationFragment_MembersInjector implements MembersInjector<LeaveApplicationFragment> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<LeaveApplicationModel> leaveApplicationModelProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
    private final Provider<IBuildConfig> buildConfigProvider;

    /**
     * Only stores the providers and fetches nothing yet. Each injection may get a fresh or a
     * shared instance, depending on how each provider is scoped.
     */
    public LeaveApplicationFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
                                                    Provider<LeaveApplicationModel> leaveApplicationModelProvider, Provider<EventLogger> eventLoggerProvider, Provider<BaseSchedulerProvider> baseSchedulerProvider, Provider<IBuildConfig> buildConfigProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.leaveApplicationModelProvider = leaveApplicationModelProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    /**
     * Static factory, equivalent to calling the constructor with the same five providers.
     */
    public static MembersInjector<LeaveApplicationFragment> create(
            Provider<DataManager> dataManagerProvider,
            Provider<LeaveApplicationModel> leaveApplicationModelProvider, Provider<EventLogger> eventLoggerProvider, Provider<BaseSchedulerProvider> baseSchedulerProvider, Provider<IBuildConfig> buildConfigProvider) {
        return new LeaveApplicationFragment_MembersInjector(dataManagerProvider, leaveApplicationModelProvider, eventLoggerProvider, baseSchedulerProvider, buildConfigProvider);
    }

    @Override
    public void injectMembers(LeaveApplicationFragment instance) {
        // The providers are read on every injection. If one throws, the fields assigned before it
        // keep their new values and the rest stay untouched.
        injectDataManager(instance, dataManagerProvider.get());
        injectLeaveApplicationModel(instance, leaveApplicationModelProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectBuildConfig(instance, buildConfigProvider.get());
    }

    /**
     * Plain field assignment; a null argument is stored as is.
     */
    public static void injectDataManager(LeaveApplicationFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectLeaveApplicationModel(LeaveApplicationFragment instance,
                                                   LeaveApplicationModel leaveApplicationModel) {
        instance.leaveApplicationModel = leaveApplicationModel;
    }

    public static void injectEventLogger(LeaveApplicationFragment instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectBaseSchedulerProvider(LeaveApplicationFragment instance, BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    /**
     * Writes the field named buildConfig, whose name differs from the IBuildConfig parameter.
     */
    public static void injectBuildConfig(LeaveApplicationFragment instance, IBuildConfig iBuildConfig) {
        instance.buildConfig = iBuildConfig;
    }
}
