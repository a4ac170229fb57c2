package com.zalnevan.fragments.leaveapplication;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;

import hb.a_2;

/**
 * Injects the fragment's dependencies by assigning its fields directly. Those fields must
 * therefore not be private and must stay in this package.
 */
public final class LeaveApplicationFragment_MembersInjector implements a_2<LeaveApplicationFragment> {
    private final qc.a_2<DataManager> dataManagerProvider;
    private final qc.a_2<LeaveApplicationModel> leaveApplicationModelProvider;
    private final qc.a_2<EventLogger> eventLoggerProvider;
    private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;
    private final qc.a_2<IBuildConfig> buildConfigProvider;

    /**
     * Providers are kept rather than values, so each injection asks them afresh.
     */
    public LeaveApplicationFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider,
                                                    qc.a_2<LeaveApplicationModel> leaveApplicationModelProvider, qc.a_2<EventLogger> eventLoggerProvider, qc.a_2<BaseSchedulerProvider> baseSchedulerProvider, qc.a_2<IBuildConfig> buildConfigProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.leaveApplicationModelProvider = leaveApplicationModelProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    public static a_2<LeaveApplicationFragment> create(
            qc.a_2<DataManager> dataManagerProvider,
            qc.a_2<LeaveApplicationModel> leaveApplicationModelProvider, qc.a_2<EventLogger> eventLoggerProvider, qc.a_2<BaseSchedulerProvider> baseSchedulerProvider, qc.a_2<IBuildConfig> buildConfigProvider) {
        return new LeaveApplicationFragment_MembersInjector(dataManagerProvider, leaveApplicationModelProvider, eventLoggerProvider, baseSchedulerProvider, buildConfigProvider);
    }

    @Override
    public void injectMembers(LeaveApplicationFragment instance) {
        injectDataManager(instance, dataManagerProvider.get());
        injectLeaveApplicationModel(instance, leaveApplicationModelProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectBuildConfig(instance, buildConfigProvider.get());
    }

    /**
     * The static setters allow a single field to be injected on its own, for example in tests,
     * without building this class.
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

    public static void injectBuildConfig(LeaveApplicationFragment instance, IBuildConfig iBuildConfig) {
        instance.buildConfig = iBuildConfig;
    }
}
