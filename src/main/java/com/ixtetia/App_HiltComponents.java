/*
 * Declares the Dagger component tree for App: SingletonC at the root opens ActivityRetainedC and
 * ServiceC, ActivityRetainedC opens ActivityC and ViewModelC, ActivityC opens FragmentC and ViewC,
 * and FragmentC opens ViewWithFragmentC. Each link is a small @Module whose subcomponents
 * attribute names the child and whose @Binds maps Hilt's builder type to that child's Builder.
 * Each level mixes in the injector interfaces of the classes it injects plus entry points through
 * which callers reach the next level's builder. Scope annotations tie cached bindings to the
 * lifetime of one component instance, and a child sees every binding of its ancestors.
 */
package com.ixtetia;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixtetia.bankaccount.BankAccountFragment_GeneratedInjector;
import com.ixtetia.bankaccountdetail.BankAccountDetailFragment_GeneratedInjector;
import com.ixtetia.base.classes.BaseDialogFragment_GeneratedInjector;
import com.ixtetia.customfields.CustomFieldEntriesFragment_GeneratedInjector;
import com.ixtetia.employeeaddress.EmployeeAddressFragment_GeneratedInjector;
import com.ixtetia.filter.FilterFragment_GeneratedInjector;
import com.ixtetia.main.activities.LoginActivity_GeneratedInjector;
import com.ixtetia.main.activities.MainActivity_GeneratedInjector;
import com.ixtetia.main.notifications.NotificationActionReceiver_GeneratedInjector;
import com.ixtetia.quicklinks.ConfigureQuickLinksFragment_GeneratedInjector;
import com.ixtetia.quicklinks.QuickLinksView_GeneratedInjector;
import com.ixtetia.rosterentrydetails.RosterEntryDetailsFragment_GeneratedInjector;
import com.ixtetia.settings.SettingsFragment_GeneratedInjector;
import com.ixtetia.timeclock.ChangeDutiesFragment_GeneratedInjector;
import com.ixtetia.timeclock.TimeClockFragment_GeneratedInjector;
import com.ixtetia.timeclock.TimeClockShiftInformationFragment_GeneratedInjector;
import com.ixtetia.timesheetdetails.TimesheetDetailsAssetsFragment_GeneratedInjector;
import com.ixtetia.timesheetdetails.TimesheetDetailsFragment_GeneratedInjector;
import com.ixtetia.timesheetdetails.TimesheetDetailsTimesheetFragment_GeneratedInjector;
import com.ixtetia.timesheetdetails.components.TimeClockEventDialogFragment_GeneratedInjector;
import com.ixtetia.widgets.ConfigureDashboardWidgetsFragment_GeneratedInjector;
import com.ixtetia.workschedule.bottomSheet.WorkScheduleSheetFragment_GeneratedInjector;
import com.ixtetia.workschedule.views.WorkScheduleFragment_GeneratedInjector;
import com.ixtetia.workschedule.widget.WorkScheduleView_GeneratedInjector;
import com.zalnevan.fragments.about.AboutFragment_GeneratedInjector;
import com.zalnevan.fragments.accrualbalances.AccrualBalancesFragment_GeneratedInjector;
import com.zalnevan.fragments.announcements.AnnouncementsFragment_GeneratedInjector;
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsFragment_GeneratedInjector;
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationFragment_GeneratedInjector;
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupFragment_GeneratedInjector;
import com.zalnevan.fragments.announcements.responses.AnnouncementResponsesFragment_GeneratedInjector;
import com.zalnevan.fragments.announcements.signing.AnnouncementSigningFragment_GeneratedInjector;
import com.zalnevan.fragments.annualstatements.AnnualStatementsFragment_GeneratedInjector;
import com.zalnevan.fragments.attachments.AttachmentsFragment_GeneratedInjector;
import com.zalnevan.fragments.availability.AvailabilityFragment_GeneratedInjector;
import com.zalnevan.fragments.availability.UnavailableDatesFragment_GeneratedInjector;
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeFragment_GeneratedInjector;
import com.zalnevan.fragments.compliance.ComplianceFragment_GeneratedInjector;
import com.zalnevan.fragments.compliance.IdentitySelectFragment_GeneratedInjector;
import com.zalnevan.fragments.dailydashboard.DailyDashboardFragment_GeneratedInjector;
import com.zalnevan.fragments.dailydigest.DailyDigestFragment_GeneratedInjector;
import com.zalnevan.fragments.dashboard.DashboardFragment_GeneratedInjector;
import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceLineChartView_GeneratedInjector;
import com.zalnevan.fragments.dialogs.ImageDialog_GeneratedInjector;
import com.zalnevan.fragments.documentdetail.DocumentDetailFragment_GeneratedInjector;
import com.zalnevan.fragments.documents.DocumentsFragment_GeneratedInjector;
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment_GeneratedInjector;
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoContactDetailFragment_GeneratedInjector;
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoEmploymentDetailFragment_GeneratedInjector;
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoFragment_GeneratedInjector;
import com.zalnevan.fragments.employeepicker.EmployeePickerView_GeneratedInjector;
import com.zalnevan.fragments.leave.LeaveFragment_GeneratedInjector;
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment_GeneratedInjector;
import com.zalnevan.fragments.leavecalendar.LeaveCalendarFragment_GeneratedInjector;
import com.zalnevan.fragments.payslips.PayslipsFragment_GeneratedInjector;
import com.zalnevan.fragments.pdfViewer.PdfViewerFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.ApprovalsFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsPast_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.roster.RosterFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries.RosterShiftEntriesFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsFragment_GeneratedInjector;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsPast_GeneratedInjector;
import com.zalnevan.fragments.superannuation.SuperannuationFragment_GeneratedInjector;
import com.zalnevan.fragments.teamlisting.TeamListingFragment_GeneratedInjector;
import com.zalnevan.fragments.timesheets.TimesheetsFragment_GeneratedInjector;
import com.zalnevan.fragments.variance.TeamVarianceFragment_GeneratedInjector;
import com.zalnevan.fragments.variance.VarianceReportFragment_GeneratedInjector;
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsFragment_GeneratedInjector;

import com.ixtetia.customfields.CustomFieldHelperModule;
import com.ixtetia.datacache.DataCacheModule;
import com.ixtetia.employeeaddress.GoogleModule;
import com.zalnevan.fragments.di.FirebaseModule;
import com.zalnevan.fragments.di.MapperModule;
import com.zalnevan.fragments.di.MoshiModule;
import com.zalnevan.fragments.di.NetworkModule;
import com.zalnevan.fragments.di.RepositoryModule;
import com.zalnevan.fragments.di.RxModule;
import com.zalnevan.fragments.di.ServiceModule;
import com.zalnevan.fragments.di.UserModule;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Acts only as a namespace for the nested component and module types, which are addressed as
 * App_HiltComponents.X.
 */
public final class App_HiltComponents {
  /**
   * Private, so no class outside this one can create an instance.
   */
  private App_HiltComponents() {
  }

  /**
   * Fragment-level component, with one injector interface per fragment or dialog it can inject.
   * Two interfaces share the simple name BankAccountFragment_GeneratedInjector, one from
   * com.ixtetia.bankaccount and one from com.zalnevan.fragments.bankaccount. Only one can be
   * imported, so the second is written fully qualified; renaming or re-importing either would
   * clash.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements BankAccountFragment_GeneratedInjector,
      BankAccountDetailFragment_GeneratedInjector,
      BaseDialogFragment_GeneratedInjector,
      CustomFieldEntriesFragment_GeneratedInjector,
      EmployeeAddressFragment_GeneratedInjector,
      FilterFragment_GeneratedInjector,
      ConfigureQuickLinksFragment_GeneratedInjector,
      RosterEntryDetailsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ChangeDutiesFragment_GeneratedInjector,
      TimeClockFragment_GeneratedInjector,
      TimeClockShiftInformationFragment_GeneratedInjector,
      TimesheetDetailsAssetsFragment_GeneratedInjector,
      TimesheetDetailsFragment_GeneratedInjector,
      TimesheetDetailsTimesheetFragment_GeneratedInjector,
      TimeClockEventDialogFragment_GeneratedInjector,
      ConfigureDashboardWidgetsFragment_GeneratedInjector,
      WorkScheduleSheetFragment_GeneratedInjector,
      WorkScheduleFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      AccrualBalancesFragment_GeneratedInjector,
      AnnouncementsFragment_GeneratedInjector,
      AnnouncementDetailsFragment_GeneratedInjector,
      AnnouncementNavigationFragment_GeneratedInjector,
      AnnouncementPopupFragment_GeneratedInjector,
      AnnouncementResponsesFragment_GeneratedInjector,
      AnnouncementSigningFragment_GeneratedInjector,
      AnnualStatementsFragment_GeneratedInjector,
      AttachmentsFragment_GeneratedInjector,
      AvailabilityFragment_GeneratedInjector,
      UnavailableDatesFragment_GeneratedInjector,
      com.zalnevan.fragments.bankaccount.BankAccountFragment_GeneratedInjector,
      DateRangeFragment_GeneratedInjector,
      ComplianceFragment_GeneratedInjector,
      IdentitySelectFragment_GeneratedInjector,
      DailyDashboardFragment_GeneratedInjector,
      DailyDigestFragment_GeneratedInjector,
      DashboardFragment_GeneratedInjector,
      ImageDialog_GeneratedInjector,
      DocumentDetailFragment_GeneratedInjector,
      DocumentsFragment_GeneratedInjector,
      EmergencyContactsFragment_GeneratedInjector,
      EmployeeInfoContactDetailFragment_GeneratedInjector,
      EmployeeInfoEmploymentDetailFragment_GeneratedInjector,
      EmployeeInfoFragment_GeneratedInjector,
      LeaveFragment_GeneratedInjector,
      LeaveApplicationFragment_GeneratedInjector,
      LeaveCalendarFragment_GeneratedInjector,
      PayslipsFragment_GeneratedInjector,
      PdfViewerFragment_GeneratedInjector,
      ApprovalsFragment_GeneratedInjector,
      DraftApprovalsFragment_GeneratedInjector,
      LeaveApprovalsFragment_GeneratedInjector,
      LeaveApprovalsPast_GeneratedInjector,
      RosterFragment_GeneratedInjector,
      RosterShiftEntriesFragment_GeneratedInjector,
      RosterShiftOffersFragment_GeneratedInjector,
      TimesheetApprovalsFragment_GeneratedInjector,
      TimesheetApprovalsPast_GeneratedInjector,
      SuperannuationFragment_GeneratedInjector,
      TeamListingFragment_GeneratedInjector,
      TimesheetsFragment_GeneratedInjector,
      TeamVarianceFragment_GeneratedInjector,
      VarianceReportFragment_GeneratedInjector,
      WorkRestrictionsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Comes from DefaultViewModelFactories.FragmentEntryPoint; Dagger provides the body from
    // bindings visible at fragment level, which include those of ActivityC, ActivityRetainedC and
    // SingletonC.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Because ViewWithFragmentCBuilderModule is installed on FragmentC, a view created through
    // this builder gets a child of this fragment's component and can use its @FragmentScoped
    // bindings and the bound Fragment.
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    // Reached through ActivityC.fragmentComponentBuilder(); each fragment gets its own FragmentC,
    // so @FragmentScoped instances are never shared between fragments.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
      /**
       * Declared to return FragmentComponent to match FragmentComponentBuilder, though the object
       * built is a FragmentC, which callers can cast to reach the injector interfaces above.
       */
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }
  }

  /**
   * Implements no _GeneratedInjector interface, so no class is injected through it by name; it
   * extends FragmentC's bindings with a View, and its parent is FragmentC rather than ActivityC.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained through FragmentC.viewWithFragmentComponentBuilder(); it needs only the View before
     * build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      /**
       * Binds the View for this component only; sibling views each need their own
       * ViewWithFragmentC.
       */
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * Injects the four custom views listed; its parent is ActivityC through ViewCBuilderModule, so
   * these views see activity-level bindings but none of any fragment's.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements QuickLinksView_GeneratedInjector,
      WorkScheduleView_GeneratedInjector,
      DashboardIndividualVarianceLineChartView_GeneratedInjector,
      EmployeePickerView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
      /**
       * The object built is a ViewC, so it can be cast to the view injector interfaces that ViewC
       * implements.
       */
      @Override
      ViewComponent build();

      @Override
      ViewComponentBuilder view(@BindsInstance View view);
    }
  }

  /**
   * FirebaseMessagingService_GeneratedInjector has no import, so Java resolves it from this
   * package, com.ixtetia. The component is reached from SingletonC.serviceComponentBuilder().
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Takes only the Service, so a new ServiceC needs nothing else from its caller.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
      /**
       * The object returned is a ServiceC, which carries the messaging service injector interface.
       */
      @Override
      ServiceComponent build();

      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);
    }
  }

  @Module(subcomponents = FragmentC.class)
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed on ActivityC, so ViewC and FragmentC are siblings under the same activity and a
   * ViewC cannot see fragment bindings.
   */
  @Module(subcomponents = ViewC.class)
  public interface ViewCBuilderModule {
    /**
     * Maps Hilt's ViewComponentBuilder to ViewC.Builder, the builder that
     * ActivityC.viewComponentBuilder() returns.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only on FragmentC, which places ViewWithFragmentC beneath a fragment instead of
   * directly under an activity.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Lets a request for ViewWithFragmentComponentBuilder resolve to ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Injects LoginActivity and MainActivity and is the parent of FragmentC and ViewC through the
   * two builder modules; its own parent is ActivityRetainedC. The activity module and the default
   * view model factories module are installed at this level, so their bindings can use the
   * Activity bound by the Builder.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Used through FragmentComponentManager.FragmentComponentBuilderEntryPoint; each call yields a
    // fresh builder, so every fragment in this activity gets its own FragmentC.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // The same accessor as in FragmentC, resolved here against activity-level bindings for view
    // models requested by an activity.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // ViewModelCBuilderModule is installed on ActivityRetainedC, the parent, so a ViewModelC built
    // from this builder is a child of ActivityRetainedC, not of this ActivityC, and its view
    // models cannot depend on activity-scoped bindings.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // The set is built from the KeyModule list installed on ActivityRetainedC, which this
    // component sees as its child; it names the view models the Hilt factory may create through
    // ViewModelC.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set<String> getViewModelKeys();

    // Reached through ViewComponentManager.ViewComponentBuilderEntryPoint; each call yields a
    // fresh builder, so each view in the activity gets its own ViewC.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Reached through ActivityRetainedC.activityComponentBuilder(); a new ActivityC is built per
    // activity instance while they share one retained parent.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
      /**
       * Binds the Activity so it is injectable in ActivityC, FragmentC, ViewC and
       * ViewWithFragmentC; the caller must supply it before build().
       */
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);

      /**
       * The object built is an ActivityC, so it can be cast to LoginActivity_GeneratedInjector or
       * MainActivity_GeneratedInjector.
       */
      @Override
      ActivityComponent build();
    }
  }

  /**
   * Holds one BindsModule per view model, each adding an entry to the map returned by
   * getHiltViewModelMap; names that clash, such as BankAccountViewModel_HiltModules in two
   * packages, are written fully qualified. The 41 classes named here match, in the same order, the
   * KeyModule list on ActivityRetainedC, so adding a view model means adding both its BindsModule
   * here and its KeyModule there.
   */
  @Subcomponent(modules = {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      com.ixtetia.bankaccount.BankAccountViewModel_HiltModules.BindsModule.class,
      com.ixtetia.bankaccountdetail.BankAccountDetailViewModel_HiltModules.BindsModule.class,
      com.ixtetia.customfields.CustomFieldEntriesViewModel_HiltModules.BindsModule.class,
      com.ixtetia.employeeaddress.EmployeeAddressViewModel_HiltModules.BindsModule.class,
      com.ixtetia.filter.FilterViewModel_HiltModules.BindsModule.class,
      com.ixtetia.main.viewmodels.LoginViewModel_HiltModules.BindsModule.class,
      com.ixtetia.quicklinks.ConfigureQuickLinksViewModel_HiltModules.BindsModule.class,
      com.ixtetia.rosterentrydetails.RosterEntryDetailsViewModel_HiltModules.BindsModule.class,
      com.ixtetia.selection.IdentityMultiSelectViewModel_HiltModules.BindsModule.class,
      com.ixtetia.splashscreen.SplashScreenViewModel_HiltModules.BindsModule.class,
      com.ixtetia.timeclock.TimeClockShiftInformationViewModel_HiltModules.BindsModule.class,
      com.ixtetia.timeclock.TimeClockViewModel_HiltModules.BindsModule.class,
      com.ixtetia.timesheetdetails.TimesheetDetailsViewModel_HiltModules.BindsModule.class,
      com.ixtetia.widgets.ConfigureDashboardWidgetsViewModel_HiltModules.BindsModule.class,
      com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.announcements.AnnouncementsViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.announcements.responses.AnnouncementResponsesViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.announcements.signing.AnnouncementSigningViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.attachments.AttachmentsViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.bankaccount.BankAccountViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.compliance.ComplianceViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.compliance.IdentitySelectViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.dailydashboard.DailyDashboardViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.dailydigest.DailyDigestViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoEmploymentDetailViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.payslips.PayslipsViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.pendingactions.ApprovalsViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.pendingactions.pages.roster.RosterViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.variance.TeamVarianceViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.variance.VarianceReportViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.whatsnew.WhatsNewViewModel_HiltModules.BindsModule.class,
      com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A map keyed by String to a Provider of ViewModel; calling get() on a Provider builds that
    // view model inside this ViewModelC, so it can use the SavedStateHandle and ViewModelLifecycle
    // bound by the Builder.
    @Override
    @HiltViewModelMap
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();

    // Obtained through ActivityC.getViewModelComponentBuilder(); both instance methods below must
    // be called before build().
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
      /**
       * The object built is a ViewModelC, whose getHiltViewModelMap the factory entry point reads.
       */
      @Override
      ViewModelComponent build();

      /**
       * Whatever handle is passed here is what every binding in this ViewModelC receives when it
       * asks for SavedStateHandle.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
    }
  }

  /**
   * Installed on ActivityRetainedC, so ViewModelC sits under the retained component and not under
   * ActivityC.
   */
  @Module(subcomponents = ViewModelC.class)
  public interface ViewModelCBuilderModule {
    /**
     * Lets a request for ViewModelComponentBuilder resolve to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ActivityC.class)
  public interface ActivityCBuilderModule {
    /**
     * Lets a request for ActivityComponentBuilder resolve to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, so ActivityRetainedC is a direct child of the root and sees all
   * singleton bindings, including AppModule's.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets a request for ActivityRetainedComponentBuilder resolve to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so ServiceC is a direct child of the root and shares no bindings with
   * the activity, fragment or view components.
   */
  @Module(subcomponents = ServiceC.class)
  public interface ServiceCBuilderModule {
    /**
     * Lets a request for ServiceComponentBuilder resolve to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Besides the two builder modules and the lifecycle module, installs one KeyModule per view
   * model; these feed the key set read through ActivityC.getViewModelKeys(), which ActivityC can
   * reach because it is this component's child.
   */
  @Subcomponent(modules = {
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      com.ixtetia.bankaccount.BankAccountViewModel_HiltModules.KeyModule.class,
      com.ixtetia.bankaccountdetail.BankAccountDetailViewModel_HiltModules.KeyModule.class,
      com.ixtetia.customfields.CustomFieldEntriesViewModel_HiltModules.KeyModule.class,
      com.ixtetia.employeeaddress.EmployeeAddressViewModel_HiltModules.KeyModule.class,
      com.ixtetia.filter.FilterViewModel_HiltModules.KeyModule.class,
      com.ixtetia.main.viewmodels.LoginViewModel_HiltModules.KeyModule.class,
      com.ixtetia.quicklinks.ConfigureQuickLinksViewModel_HiltModules.KeyModule.class,
      com.ixtetia.rosterentrydetails.RosterEntryDetailsViewModel_HiltModules.KeyModule.class,
      com.ixtetia.selection.IdentityMultiSelectViewModel_HiltModules.KeyModule.class,
      com.ixtetia.splashscreen.SplashScreenViewModel_HiltModules.KeyModule.class,
      com.ixtetia.timeclock.TimeClockShiftInformationViewModel_HiltModules.KeyModule.class,
      com.ixtetia.timeclock.TimeClockViewModel_HiltModules.KeyModule.class,
      com.ixtetia.timesheetdetails.TimesheetDetailsViewModel_HiltModules.KeyModule.class,
      com.ixtetia.widgets.ConfigureDashboardWidgetsViewModel_HiltModules.KeyModule.class,
      com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.announcements.AnnouncementsViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.announcements.responses.AnnouncementResponsesViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.announcements.signing.AnnouncementSigningViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.attachments.AttachmentsViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.bankaccount.BankAccountViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.compliance.ComplianceViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.compliance.IdentitySelectViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.dailydashboard.DailyDashboardViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.dailydigest.DailyDigestViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoEmploymentDetailViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.payslips.PayslipsViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.pendingactions.ApprovalsViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.pendingactions.pages.roster.RosterViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.variance.TeamVarianceViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.variance.VarianceReportViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.whatsnew.WhatsNewViewModel_HiltModules.KeyModule.class,
      com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Used through ActivityComponentManager.ActivityComponentBuilderEntryPoint; each call yields a
    // fresh builder for one activity instance.
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    // Exposed through the ActivityRetainedLifecycleEntryPoint interface, so callers holding only
    // this component can attach listeners to the end of its retained lifetime.
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    // Reached through SingletonC.retainedComponentBuilder(); it needs no bound instance.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  @Component(modules = {
      AppModule.class,
      ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class,
      ServiceCBuilderModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      CustomFieldHelperModule.class,
      DataCacheModule.class,
      GoogleModule.class,
      FirebaseModule.class,
      MapperModule.class,
      MoshiModule.class,
      NetworkModule.class,
      RepositoryModule.class,
      RxModule.class,
      ServiceModule.class,
      UserModule.class
  })
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      NotificationActionReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    // Each call yields a fresh builder, so each ActivityRetainedC is separate though all share
    // this singleton's bindings.
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    // Used through ServiceComponentManager.ServiceComponentBuilderEntryPoint to build a ServiceC
    // for each service.
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    // A Set of Boolean under the DisableFragmentGetContextFix qualifier, drawn from bindings in
    // this component's modules and read through
    // FragmentGetContextFix.FragmentGetContextFixEntryPoint.
    @Override
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }
}
