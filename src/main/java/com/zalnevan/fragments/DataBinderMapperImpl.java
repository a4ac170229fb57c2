/*
 * Translates between integer layout ids, view tag strings and binding objects for the layouts
 * listed here. getDataBinder turns an incoming layoutId into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, selects a switch case by that number, checks the root view's tag
 * against one exact string, and constructs the matching binding class; unknown ids yield null.
 * getLayoutId runs the reverse path, from a tag string to a layoutId, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All three tables are filled once in
 * static initializers and only read afterwards, and collectDependencies returns freshly built
 * mapper instances from other packages.
 */
package com.zalnevan.fragments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.databinding.AccrualBalancesItemBindingImpl;
import com.zalnevan.fragments.databinding.AccrualBalancesSubItemBindingImpl;
import com.zalnevan.fragments.databinding.AnnouncementItemBindingImpl;
import com.zalnevan.fragments.databinding.ApprovalPastItemBindingImpl;
import com.zalnevan.fragments.databinding.BackgroundCameraOverlayBindingImpl;
import com.zalnevan.fragments.databinding.BankAccountItemBindingImpl;
import com.zalnevan.fragments.databinding.DashboardIndividualVarianceFilterItemBindingImpl;
import com.zalnevan.fragments.databinding.DialogAvailabilityTimePeriodPickerBindingImpl;
import com.zalnevan.fragments.databinding.DialogImageBindingImpl;
import com.zalnevan.fragments.databinding.DialogPartialDaysBindingImpl;
import com.zalnevan.fragments.databinding.DraftsItemBindingImpl;
import com.zalnevan.fragments.databinding.EmergencyContactItemBindingImpl;
import com.zalnevan.fragments.databinding.EmployeeInfoHeaderBindingImpl;
import com.zalnevan.fragments.databinding.EmployeePickerBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAccrualBalancesBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnouncementDetailsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnouncementNavigationBaseBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnouncementPopUpBaseFragmentBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnouncementResponsesBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnouncementSigningBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnouncementsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAnnualStatementsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentApprovalsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAttachmentsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentAvailabilityBindingImpl;
import com.zalnevan.fragments.databinding.FragmentBankAccountDetailBindingImpl;
import com.zalnevan.fragments.databinding.FragmentComplianceBindingImpl;
import com.ixtetia.quicklinks.databinding.FragmentConfigureQuicklinksBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDailyDashboardBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDailyDigestBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDashboardBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDashboardIndividualVarianceFilterBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDateRangeBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDocumentDetailBindingImpl;
import com.zalnevan.fragments.databinding.FragmentDocumentsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentEmergencyContactsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoBindingImpl;
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoContactDetailBindingImpl;
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoEmploymentDetailBindingImpl;
import com.zalnevan.fragments.databinding.FragmentIdentityBottomSheetSelectBindingImpl;
import com.zalnevan.fragments.databinding.FragmentIdentitySelectBindingImpl;
import com.zalnevan.fragments.databinding.FragmentLeaveApplicationBindingImpl;
import com.zalnevan.fragments.databinding.FragmentLeaveBindingImpl;
import com.zalnevan.fragments.databinding.FragmentLeaveCalendarBindingImpl;
import com.zalnevan.fragments.databinding.FragmentLoadingBindingImpl;
import com.zalnevan.fragments.databinding.FragmentPayslipsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentPayslipsTabBindingImpl;
import com.zalnevan.fragments.databinding.FragmentPdfViewerBindingImpl;
import com.zalnevan.fragments.databinding.FragmentRecyclerViewBindingImpl;
import com.zalnevan.fragments.databinding.FragmentTeamListingBindingImpl;
import com.zalnevan.fragments.databinding.FragmentTeamVarianceBindingImpl;
import com.zalnevan.fragments.databinding.FragmentTimesheetDetailBindingImpl;
import com.zalnevan.fragments.databinding.FragmentTimesheetsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentVarianceReportBindingImpl;
import com.zalnevan.fragments.databinding.FragmentViewPagerBindingImpl;
import com.zalnevan.fragments.databinding.FragmentWhatsNewBindingImpl;
import com.zalnevan.fragments.databinding.FragmentWorkRestrictionsBindingImpl;
import com.zalnevan.fragments.databinding.FragmentWorkScheduleBindingImpl;
import com.zalnevan.fragments.databinding.FragmentWorkScheduleDialogBindingImpl;
import com.zalnevan.fragments.databinding.IndividualVarianceChartBindingImpl;
import com.zalnevan.fragments.databinding.IndividualVarianceLineChartBindingImpl;
import com.zalnevan.fragments.databinding.IntegerSelectorBindingImpl;
import com.zalnevan.fragments.databinding.ItemAccrualBalancesDateBindingImpl;
import com.zalnevan.fragments.databinding.ItemAddressComponentBindingImpl;
import com.zalnevan.fragments.databinding.ItemAnnouncementAnswerItemBindingImpl;
import com.zalnevan.fragments.databinding.ItemAnnouncementQuestionItemBindingImpl;
import com.zalnevan.fragments.databinding.ItemApprovalPendingBindingImpl;
import com.zalnevan.fragments.databinding.ItemApprovalsHeaderBindingImpl;
import com.zalnevan.fragments.databinding.ItemAvailabilityBindingImpl;
import com.zalnevan.fragments.databinding.ItemBankAccountDetailBindingImpl;
import com.zalnevan.fragments.databinding.ItemButtonBindingImpl;
import com.zalnevan.fragments.databinding.ItemContactHeaderBindingImpl;
import com.zalnevan.fragments.databinding.ItemDailyDashboardBindingImpl;
import com.zalnevan.fragments.databinding.ItemDailyDigestBindingImpl;
import com.zalnevan.fragments.databinding.ItemDocumentBindingImpl;
import com.zalnevan.fragments.databinding.ItemDocumentDetailBindingImpl;
import com.zalnevan.fragments.databinding.ItemDocumentFolderBindingImpl;
import com.zalnevan.fragments.databinding.ItemEmployeeComplianceBindingImpl;
import com.zalnevan.fragments.databinding.ItemEmployeeInfoContactItemBindingImpl;
import com.zalnevan.fragments.databinding.ItemEmploymentHistoryOverviewItemBindingImpl;
import com.zalnevan.fragments.databinding.ItemEmptyStateBindingImpl;
import com.zalnevan.fragments.databinding.ItemExpandableBindingImpl;
import com.zalnevan.fragments.databinding.ItemHeaderSortBindingImpl;
import com.zalnevan.fragments.databinding.ItemLeaveCalendarBindingImpl;
import com.zalnevan.fragments.databinding.ItemLeaveHistoryBindingImpl;
import com.zalnevan.fragments.databinding.ItemMapBindingImpl;
import com.zalnevan.fragments.databinding.ItemOnTheseDatesBindingImpl;
import com.zalnevan.fragments.databinding.ItemOverlineBindingImpl;
import com.zalnevan.fragments.databinding.ItemPartialDaysBindingImpl;
import com.zalnevan.fragments.databinding.ItemQualificationComplianceBindingImpl;
import com.zalnevan.fragments.databinding.ItemRelatedEntryBindingImpl;
import com.zalnevan.fragments.databinding.ItemShiftOfferBindingImpl;
import com.zalnevan.fragments.databinding.ItemSingleLine56dpBindingImpl;
import com.zalnevan.fragments.databinding.ItemTimeBasedCustomFieldBindingImpl;
import com.zalnevan.fragments.databinding.ItemTimeClockEntryBindingImpl;
import com.zalnevan.fragments.databinding.ItemTimesheetApprovalsBindingImpl;
import com.zalnevan.fragments.databinding.ItemTimesheetDetailBindingImpl;
import com.zalnevan.fragments.databinding.ItemTwoLineBindingImpl;
import com.zalnevan.fragments.databinding.ItemVarianceListingBindingImpl;
import com.zalnevan.fragments.databinding.ItemWhatsNewBindingImpl;
import com.zalnevan.fragments.databinding.ItemWorkScheduleDetailItemBindingImpl;
import com.zalnevan.fragments.databinding.ItemWorkScheduleNoteBindingImpl;
import com.zalnevan.fragments.databinding.LeaveApplicationItemBindingImpl;
import com.zalnevan.fragments.databinding.LeaveEmptyStateBindingImpl;
import com.zalnevan.fragments.databinding.LeaveHistoryBindingImpl;
import com.zalnevan.fragments.databinding.LeaveInitialStateBindingImpl;
import com.zalnevan.fragments.databinding.LeaveItemBindingImpl;
import com.zalnevan.fragments.databinding.MapMarkerInfoBindingImpl;
import com.zalnevan.fragments.databinding.PayslipItemBindingImpl;
import com.zalnevan.fragments.databinding.PayslipSubItemBindingImpl;
import com.zalnevan.fragments.databinding.PayslipsEmptyStateBindingImpl;
import com.zalnevan.fragments.databinding.PaysplitsRadioGroupBindingImpl;
import com.zalnevan.fragments.databinding.SingleLineItemBindingImpl;
import com.zalnevan.fragments.databinding.SuperannuationHeaderItemBindingImpl;
import com.zalnevan.fragments.databinding.TeamListingItemBindingImpl;
import com.zalnevan.fragments.databinding.TimeclockUomItemBindingImpl;
import com.zalnevan.fragments.databinding.TimesheetsItemBindingImpl;
import com.zalnevan.fragments.databinding.VarianceReportChartItemBindingImpl;
import com.zalnevan.fragments.databinding.VarianceReportItemBindingImpl;
import com.zalnevan.fragments.databinding.VarianceReportTotalItemBindingImpl;
import com.zalnevan.fragments.databinding.WidgetItemBindingImpl;
import com.zalnevan.fragments.databinding.WorkRestrictionAlertItemBindingImpl;
import com.zalnevan.fragments.databinding.WorkRestrictionAlertsItemBindingImpl;
import com.zalnevan.fragments.databinding.WorkScheduleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three static lookup tables and a switch that must agree with each other. A layoutId listed
 * in INTERNAL_LAYOUT_ID_LOOKUP needs a case in getDataBinder, and that case's tag string should
 * appear as a key in InnerLayoutIdLookup mapping back to the same layoutId. If one table gains a
 * layout and another does not, the methods give answers for that layout that contradict each
 * other, for example getLayoutId returning an id for which getDataBinder falls through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats any result that is not above 0 as unknown, so an internal id of 0
   * could never be told apart from a missing layout and its case would be unreachable.
   */
  private static final int LAYOUT_ACCRUALBALANCESITEM = 1;

  /**
   * Each constant is used twice: as the value stored under a layoutId in the static block and as a
   * case label in getDataBinder's switch. Two constants sharing a value would stop the switch from
   * compiling with a duplicate case label, so a new layout needs a number no other constant uses.
   */
  private static final int LAYOUT_ACCRUALBALANCESSUBITEM = 2;

  private static final int LAYOUT_ANNOUNCEMENTITEM = 3;

  private static final int LAYOUT_APPROVALPASTITEM = 4;

  private static final int LAYOUT_BACKGROUNDCAMERAOVERLAY = 5;

  private static final int LAYOUT_BANKACCOUNTITEM = 6;

  private static final int LAYOUT_DASHBOARDINDIVIDUALVARIANCEFILTERITEM = 7;

  private static final int LAYOUT_DIALOGAVAILABILITYTIMEPERIODPICKER = 8;

  /**
   * This id leads to a binding class in another package; so do 12, 13, 28, 33, 34, 35, 63, 91, 93,
   * 94, 98 and 106 to 109. The number itself carries no sign of that, since ids are handed out in
   * the same sequence as the local layouts.
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 9;

  private static final int LAYOUT_DIALOGIMAGE = 10;

  private static final int LAYOUT_DIALOGPARTIALDAYS = 11;

  private static final int LAYOUT_DIALOGTIMECLOCKEVENT = 12;

  private static final int LAYOUT_DIALOGWORKORDERTASKV2 = 13;

  private static final int LAYOUT_DRAFTSITEM = 14;

  private static final int LAYOUT_EMERGENCYCONTACTITEM = 15;

  private static final int LAYOUT_EMPLOYEEINFOHEADER = 16;

  private static final int LAYOUT_EMPLOYEEPICKER = 17;

  private static final int LAYOUT_FRAGMENTACCRUALBALANCES = 18;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTDETAILS = 19;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTNAVIGATIONBASE = 20;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTPOPUPBASEFRAGMENT = 21;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTRESPONSES = 22;

  /**
   * The numbers need not follow the declaration order: this constant is 24 while the one after it
   * is 23. Lookups go by layoutId and the switch selects by value, so only uniqueness and being
   * above 0 matter, not the order in which constants are written.
   */
  private static final int LAYOUT_FRAGMENTANNOUNCEMENTS = 24;

  private static final int LAYOUT_FRAGMENTANNOUNCEMENTSIGNING = 23;

  private static final int LAYOUT_FRAGMENTANNUALSTATEMENTS = 25;

  private static final int LAYOUT_FRAGMENTAPPROVALS = 26;

  private static final int LAYOUT_FRAGMENTAPPROVALSCONTENT = 27;

  private static final int LAYOUT_FRAGMENTASSETS = 28;

  private static final int LAYOUT_FRAGMENTATTACHMENTS = 29;

  private static final int LAYOUT_FRAGMENTAVAILABILITY = 30;

  private static final int LAYOUT_FRAGMENTBANKACCOUNTDETAIL = 31;

  private static final int LAYOUT_FRAGMENTCOMPLIANCE = 32;

  private static final int LAYOUT_FRAGMENTCONFIGUREDASHBOARDWIDGETS = 33;

  private static final int LAYOUT_FRAGMENTCONFIGUREQUICKLINKS = 34;

  private static final int LAYOUT_FRAGMENTCUSTOMFIELDENTRIES = 35;

  private static final int LAYOUT_FRAGMENTDAILYDASHBOARD = 36;

  private static final int LAYOUT_FRAGMENTDAILYDIGEST = 37;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 38;

  private static final int LAYOUT_FRAGMENTDASHBOARDINDIVIDUALVARIANCEFILTER = 39;

  private static final int LAYOUT_FRAGMENTDATERANGE = 40;

  private static final int LAYOUT_FRAGMENTDOCUMENTDETAIL = 41;

  private static final int LAYOUT_FRAGMENTDOCUMENTS = 42;

  private static final int LAYOUT_FRAGMENTEMERGENCYCONTACTS = 43;

  private static final int LAYOUT_FRAGMENTEMPLOYEEINFO = 44;

  private static final int LAYOUT_FRAGMENTEMPLOYEEINFOCONTACTDETAIL = 45;

  private static final int LAYOUT_FRAGMENTEMPLOYEEINFOEMPLOYMENTDETAIL = 46;

  private static final int LAYOUT_FRAGMENTIDENTITYBOTTOMSHEETSELECT = 47;

  private static final int LAYOUT_FRAGMENTIDENTITYSELECT = 48;

  private static final int LAYOUT_FRAGMENTLEAVE = 49;

  private static final int LAYOUT_FRAGMENTLEAVEAPPLICATION = 50;

  private static final int LAYOUT_FRAGMENTLEAVECALENDAR = 51;

  private static final int LAYOUT_FRAGMENTLOADING = 52;

  private static final int LAYOUT_FRAGMENTPAYSLIPS = 53;

  private static final int LAYOUT_FRAGMENTPAYSLIPSTAB = 54;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 55;

  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 56;

  private static final int LAYOUT_FRAGMENTTEAMLISTING = 57;

  private static final int LAYOUT_FRAGMENTTEAMVARIANCE = 58;

  private static final int LAYOUT_FRAGMENTTIMESHEETDETAIL = 59;

  private static final int LAYOUT_FRAGMENTTIMESHEETS = 60;

  private static final int LAYOUT_FRAGMENTVARIANCEREPORT = 61;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 62;

  private static final int LAYOUT_FRAGMENTWEEKSCHEDULE = 63;

  private static final int LAYOUT_FRAGMENTWHATSNEW = 64;

  private static final int LAYOUT_FRAGMENTWORKRESTRICTIONS = 65;

  private static final int LAYOUT_FRAGMENTWORKSCHEDULE = 66;

  private static final int LAYOUT_FRAGMENTWORKSCHEDULEDIALOG = 67;

  private static final int LAYOUT_INDIVIDUALVARIANCECHART = 68;

  private static final int LAYOUT_INDIVIDUALVARIANCELINECHART = 69;

  private static final int LAYOUT_INTEGERSELECTOR = 70;

  private static final int LAYOUT_ITEMACCRUALBALANCESDATE = 71;

  private static final int LAYOUT_ITEMADDRESSCOMPONENT = 72;

  private static final int LAYOUT_ITEMANNOUNCEMENTANSWERITEM = 73;

  private static final int LAYOUT_ITEMANNOUNCEMENTQUESTIONITEM = 74;

  private static final int LAYOUT_ITEMAPPROVALPENDING = 75;

  private static final int LAYOUT_ITEMAPPROVALSHEADER = 76;

  private static final int LAYOUT_ITEMAVAILABILITY = 77;

  private static final int LAYOUT_ITEMBANKACCOUNTDETAIL = 78;

  private static final int LAYOUT_ITEMBUTTON = 79;

  private static final int LAYOUT_ITEMCONTACTHEADER = 80;

  private static final int LAYOUT_ITEMDAILYDASHBOARD = 81;

  private static final int LAYOUT_ITEMDAILYDIGEST = 82;

  private static final int LAYOUT_ITEMDOCUMENT = 83;

  private static final int LAYOUT_ITEMDOCUMENTDETAIL = 84;

  private static final int LAYOUT_ITEMDOCUMENTFOLDER = 85;

  private static final int LAYOUT_ITEMEMPLOYEECOMPLIANCE = 86;

  private static final int LAYOUT_ITEMEMPLOYEEINFOCONTACTITEM = 87;

  private static final int LAYOUT_ITEMEMPLOYMENTHISTORYOVERVIEWITEM = 88;

  private static final int LAYOUT_ITEMEMPTYSTATE = 89;

  private static final int LAYOUT_ITEMEXPANDABLE = 90;

  private static final int LAYOUT_ITEMHEADERDENSE = 91;

  private static final int LAYOUT_ITEMHEADERSORT = 92;

  private static final int LAYOUT_ITEMIDENTITYSELECT = 93;

  private static final int LAYOUT_ITEMIDENTITYSELECTION = 94;

  private static final int LAYOUT_ITEMLEAVECALENDAR = 95;

  private static final int LAYOUT_ITEMLEAVEHISTORY = 96;

  private static final int LAYOUT_ITEMMAP = 97;

  private static final int LAYOUT_ITEMNOTES = 98;

  private static final int LAYOUT_ITEMONTHESEDATES = 99;

  private static final int LAYOUT_ITEMOVERLINE = 100;

  private static final int LAYOUT_ITEMPARTIALDAYS = 101;

  private static final int LAYOUT_ITEMQUALIFICATIONCOMPLIANCE = 102;

  private static final int LAYOUT_ITEMRELATEDENTRY = 103;

  private static final int LAYOUT_ITEMSHIFTOFFER = 104;

  private static final int LAYOUT_ITEMSINGLELINE56DP = 105;

  private static final int LAYOUT_ITEMSINGLELINESIMPLE = 106;

  private static final int LAYOUT_ITEMSINGLELINESWITCH = 107;

  private static final int LAYOUT_ITEMSPANNEDTEXT = 108;

  private static final int LAYOUT_ITEMTEXT = 109;

  private static final int LAYOUT_ITEMTIMEBASEDCUSTOMFIELD = 110;

  private static final int LAYOUT_ITEMTIMECLOCKENTRY = 111;

  private static final int LAYOUT_ITEMTIMESHEETAPPROVALS = 112;

  private static final int LAYOUT_ITEMTIMESHEETDETAIL = 113;

  private static final int LAYOUT_ITEMTWOLINE = 114;

  private static final int LAYOUT_ITEMVARIANCELISTING = 115;

  private static final int LAYOUT_ITEMWHATSNEW = 116;

  private static final int LAYOUT_ITEMWORKSCHEDULEDETAILITEM = 117;

  private static final int LAYOUT_ITEMWORKSCHEDULENOTE = 118;

  private static final int LAYOUT_LEAVEAPPLICATIONITEM = 119;

  private static final int LAYOUT_LEAVEEMPTYSTATE = 120;

  private static final int LAYOUT_LEAVEHISTORY = 121;

  private static final int LAYOUT_LEAVEINITIALSTATE = 122;

  private static final int LAYOUT_LEAVEITEM = 123;

  private static final int LAYOUT_MAPMARKERINFO = 124;

  private static final int LAYOUT_PAYSLIPITEM = 125;

  /**
   * The same swap as the announcement pair above: 127 is declared before 126. Because each value
   * is only ever compared for identity, this has no effect on lookups or on which case runs.
   */
  private static final int LAYOUT_PAYSLIPSEMPTYSTATE = 127;

  private static final int LAYOUT_PAYSLIPSUBITEM = 126;

  private static final int LAYOUT_PAYSPLITSRADIOGROUP = 128;

  private static final int LAYOUT_SINGLELINEITEM = 129;

  private static final int LAYOUT_SUPERANNUATIONHEADERITEM = 130;

  private static final int LAYOUT_TEAMLISTINGITEM = 131;

  private static final int LAYOUT_TIMECLOCKUOMITEM = 132;

  private static final int LAYOUT_TIMESHEETSITEM = 133;

  private static final int LAYOUT_VARIANCEREPORTCHARTITEM = 134;

  private static final int LAYOUT_VARIANCEREPORTITEM = 135;

  private static final int LAYOUT_VARIANCEREPORTTOTALITEM = 136;

  private static final int LAYOUT_WIDGETITEM = 137;

  private static final int LAYOUT_WORKRESTRICTIONALERTITEM = 138;

  private static final int LAYOUT_WORKRESTRICTIONALERTSITEM = 139;

  /**
   * 140 is the highest internal id, and with ids running from 1 to 140 without gaps it is also the
   * number of layouts. That is why 140 appears as the initial capacity of both the SparseIntArray
   * below and InnerLayoutIdLookup's HashMap.
   */
  private static final int LAYOUT_WORKSCHEDULE = 140;

  /**
   * Keys are the layoutId values callers pass in; values are the internal constants above. The
   * capacity of 140 is only a sizing hint, and SparseIntArray grows if more entries are put, so it
   * does not limit how many layouts can be registered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(140);

  static {
    // The static block runs once when the class is initialized, before any of its methods can run,
    // so the table is full by the first lookup. Nothing writes to it afterwards, and the JVM's
    // class initialization guarantees that every thread calling the mapper sees the completed
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accrual_balances_item, LAYOUT_ACCRUALBALANCESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accrual_balances_sub_item, LAYOUT_ACCRUALBALANCESSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.announcement_item, LAYOUT_ANNOUNCEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.approval_past_item, LAYOUT_APPROVALPASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_camera_overlay, LAYOUT_BACKGROUNDCAMERAOVERLAY);
    // Entries follow the constants' declaration order, but because keys are layoutIds rather than
    // the internal numbers, this order does not influence what get returns.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_account_item, LAYOUT_BANKACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_individual_variance_filter_item, LAYOUT_DASHBOARDINDIVIDUALVARIANCEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_availability_time_period_picker, LAYOUT_DIALOGAVAILABILITYTIMEPERIODPICKER);
    // This layoutId is registered here like any local layout, yet the case it reaches builds a
    // class from another package; removing this line would make getDataBinder return null for that
    // layout even though the case still exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    // Trace for this entry: getDataBinder(component, view, layoutId) with the dialog_image
    // layoutId reads 10 from the table, enters case LAYOUT_DIALOGIMAGE, and returns a new
    // DialogImageBindingImpl only when view's tag equals "layout/dialog_image_0" exactly; any
    // other tag throws IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_partial_days, LAYOUT_DIALOGPARTIALDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timeclock_event, LAYOUT_DIALOGTIMECLOCKEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_work_order_task_v2, LAYOUT_DIALOGWORKORDERTASKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drafts_item, LAYOUT_DRAFTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emergency_contact_item, LAYOUT_EMERGENCYCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employee_info_header, LAYOUT_EMPLOYEEINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.employee_picker, LAYOUT_EMPLOYEEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accrual_balances, LAYOUT_FRAGMENTACCRUALBALANCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_details, LAYOUT_FRAGMENTANNOUNCEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_navigation_base, LAYOUT_FRAGMENTANNOUNCEMENTNAVIGATIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_pop_up_base_fragment, LAYOUT_FRAGMENTANNOUNCEMENTPOPUPBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_responses, LAYOUT_FRAGMENTANNOUNCEMENTRESPONSES);
    // These two lines store 23 and then 24, matching the swapped constant values declared above;
    // the order of put calls into a SparseIntArray does not affect later lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement_signing, LAYOUT_FRAGMENTANNOUNCEMENTSIGNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcements, LAYOUT_FRAGMENTANNOUNCEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_annual_statements, LAYOUT_FRAGMENTANNUALSTATEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approvals, LAYOUT_FRAGMENTAPPROVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_approvals_content, LAYOUT_FRAGMENTAPPROVALSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assets, LAYOUT_FRAGMENTASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attachments, LAYOUT_FRAGMENTATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_availability, LAYOUT_FRAGMENTAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_account_detail, LAYOUT_FRAGMENTBANKACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compliance, LAYOUT_FRAGMENTCOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_dashboard_widgets, LAYOUT_FRAGMENTCONFIGUREDASHBOARDWIDGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_configure_quicklinks, LAYOUT_FRAGMENTCONFIGUREQUICKLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_field_entries, LAYOUT_FRAGMENTCUSTOMFIELDENTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_dashboard, LAYOUT_FRAGMENTDAILYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_digest, LAYOUT_FRAGMENTDAILYDIGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_individual_variance_filter, LAYOUT_FRAGMENTDASHBOARDINDIVIDUALVARIANCEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_range, LAYOUT_FRAGMENTDATERANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_detail, LAYOUT_FRAGMENTDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents, LAYOUT_FRAGMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_emergency_contacts, LAYOUT_FRAGMENTEMERGENCYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_info, LAYOUT_FRAGMENTEMPLOYEEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_info_contact_detail, LAYOUT_FRAGMENTEMPLOYEEINFOCONTACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_info_employment_detail, LAYOUT_FRAGMENTEMPLOYEEINFOEMPLOYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_bottom_sheet_select, LAYOUT_FRAGMENTIDENTITYBOTTOMSHEETSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_select, LAYOUT_FRAGMENTIDENTITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave, LAYOUT_FRAGMENTLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_application, LAYOUT_FRAGMENTLEAVEAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_calendar, LAYOUT_FRAGMENTLEAVECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payslips, LAYOUT_FRAGMENTPAYSLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payslips_tab, LAYOUT_FRAGMENTPAYSLIPSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_listing, LAYOUT_FRAGMENTTEAMLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_variance, LAYOUT_FRAGMENTTEAMVARIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timesheet_detail, LAYOUT_FRAGMENTTIMESHEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timesheets, LAYOUT_FRAGMENTTIMESHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_variance_report, LAYOUT_FRAGMENTVARIANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_pager, LAYOUT_FRAGMENTVIEWPAGER);
    // Registered like the local fragment layouts, though case 63 builds its binding from an
    // outside package; the table only maps ids and knows nothing about where the classes live.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_schedule, LAYOUT_FRAGMENTWEEKSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_new, LAYOUT_FRAGMENTWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_restrictions, LAYOUT_FRAGMENTWORKRESTRICTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_schedule, LAYOUT_FRAGMENTWORKSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_schedule_dialog, LAYOUT_FRAGMENTWORKSCHEDULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.individual_variance_chart, LAYOUT_INDIVIDUALVARIANCECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.individual_variance_line_chart, LAYOUT_INDIVIDUALVARIANCELINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.integer_selector, LAYOUT_INTEGERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accrual_balances_date, LAYOUT_ITEMACCRUALBALANCESDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_component, LAYOUT_ITEMADDRESSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_announcement_answer_item, LAYOUT_ITEMANNOUNCEMENTANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_announcement_question_item, LAYOUT_ITEMANNOUNCEMENTQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approval_pending, LAYOUT_ITEMAPPROVALPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_approvals_header, LAYOUT_ITEMAPPROVALSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_availability, LAYOUT_ITEMAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_account_detail, LAYOUT_ITEMBANKACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_header, LAYOUT_ITEMCONTACTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_dashboard, LAYOUT_ITEMDAILYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_digest, LAYOUT_ITEMDAILYDIGEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_detail, LAYOUT_ITEMDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_folder, LAYOUT_ITEMDOCUMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_compliance, LAYOUT_ITEMEMPLOYEECOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_info_contact_item, LAYOUT_ITEMEMPLOYEEINFOCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employment_history_overview_item, LAYOUT_ITEMEMPLOYMENTHISTORYOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_state, LAYOUT_ITEMEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expandable, LAYOUT_ITEMEXPANDABLE);
    // One of seven entries in a row of item layouts whose bindings come from a single shared
    // outside package; the table treats them exactly like the local ones.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_dense, LAYOUT_ITEMHEADERDENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_sort, LAYOUT_ITEMHEADERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity_select, LAYOUT_ITEMIDENTITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity_selection, LAYOUT_ITEMIDENTITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_calendar, LAYOUT_ITEMLEAVECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leave_history, LAYOUT_ITEMLEAVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map, LAYOUT_ITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_on_these_dates, LAYOUT_ITEMONTHESEDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overline, LAYOUT_ITEMOVERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partial_days, LAYOUT_ITEMPARTIALDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qualification_compliance, LAYOUT_ITEMQUALIFICATIONCOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_entry, LAYOUT_ITEMRELATEDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shift_offer, LAYOUT_ITEMSHIFTOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_line_56dp, LAYOUT_ITEMSINGLELINE56DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_line_simple, LAYOUT_ITEMSINGLELINESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_line_switch, LAYOUT_ITEMSINGLELINESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spanned_text, LAYOUT_ITEMSPANNEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_based_custom_field, LAYOUT_ITEMTIMEBASEDCUSTOMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_clock_entry, LAYOUT_ITEMTIMECLOCKENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_approvals, LAYOUT_ITEMTIMESHEETAPPROVALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timesheet_detail, LAYOUT_ITEMTIMESHEETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_line, LAYOUT_ITEMTWOLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_variance_listing, LAYOUT_ITEMVARIANCELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whats_new, LAYOUT_ITEMWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_schedule_detail_item, LAYOUT_ITEMWORKSCHEDULEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_schedule_note, LAYOUT_ITEMWORKSCHEDULENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_application_item, LAYOUT_LEAVEAPPLICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_empty_state, LAYOUT_LEAVEEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_history, LAYOUT_LEAVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_initial_state, LAYOUT_LEAVEINITIALSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_item, LAYOUT_LEAVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_marker_info, LAYOUT_MAPMARKERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payslip_item, LAYOUT_PAYSLIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payslip_sub_item, LAYOUT_PAYSLIPSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payslips_empty_state, LAYOUT_PAYSLIPSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paysplits_radio_group, LAYOUT_PAYSPLITSRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_line_item, LAYOUT_SINGLELINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.superannuation_header_item, LAYOUT_SUPERANNUATIONHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_listing_item, LAYOUT_TEAMLISTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timeclock_uom_item, LAYOUT_TIMECLOCKUOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.timesheets_item, LAYOUT_TIMESHEETSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.variance_report_chart_item, LAYOUT_VARIANCEREPORTCHARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.variance_report_item, LAYOUT_VARIANCEREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.variance_report_total_item, LAYOUT_VARIANCEREPORTTOTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item, LAYOUT_WIDGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_restriction_alert_item, LAYOUT_WORKRESTRICTIONALERTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_restriction_alerts_item, LAYOUT_WORKRESTRICTIONALERTSITEM);
    // A layoutId put here twice would keep only the later internal id, because SparseIntArray.put
    // replaces the value of an existing key. With one put per layout, the table ends holding 140
    // keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_schedule, LAYOUT_WORKSCHEDULE);
  }

  /**
   * Builds the binding for a single root view. The path is layoutId to internal id, internal id to
   * a case, then the view's tag to accept or reject. A layoutId absent from the table returns null
   * without touching view, while a known layoutId requires a tag and throws if it is null or
   * different. Each non-null result is newly constructed; nothing is cached here, so two calls
   * with the same view produce two distinct binding objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Example: a layoutId that this table does not
    // hold gives localizedLayoutId 0, the if below is skipped, and the method falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing for greater than 0 rather than not equal to 0 also rejects negative values, although
    // the static block only ever stores 1 to 140.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. view is dereferenced here, so a null view throws
      // NullPointerException for a known layoutId but passes through to the null result for an
      // unknown one.
      final Object tag = view.getTag();
      // A null tag leaves nothing to compare, so the method throws before reaching any case. This
      // plain RuntimeException is not an IllegalArgumentException, so a caller catching only
      // IllegalArgumentException for a wrong tag will not catch a missing one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and then either returns a new binding or
      // throws; no case falls through into the next. An internal id present in the table but
      // lacking a case here would make control leave the switch and return null.
      switch(localizedLayoutId) {
        // The literal is on the left of equals, so a tag of any type is accepted without a cast: a
        // non-String tag, or a String differing by even one character, fails the comparison and
        // reaches the throw.
        case  LAYOUT_ACCRUALBALANCESITEM: {
          if ("layout/accrual_balances_item_0".equals(tag)) {
            return new AccrualBalancesItemBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which uses its
          // toString, so the exception text shows what the view actually carried rather than only
          // which layout was expected.
          throw new IllegalArgumentException("The tag for accrual_balances_item is invalid. Received: " + tag);
        }
        // Tags are compared whole, not by prefix or similarity: a view tagged
        // "layout/accrual_balances_item_0" arriving with the sub-item layoutId fails here and
        // throws, even though the two strings look alike.
        case  LAYOUT_ACCRUALBALANCESSUBITEM: {
          if ("layout/accrual_balances_sub_item_0".equals(tag)) {
            return new AccrualBalancesSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for accrual_balances_sub_item is invalid. Received: " + tag);
        }
        // The layoutId alone chooses the case; the tag is only confirmed. If this layoutId arrives
        // with a view tagged "layout/approval_past_item_0", the method throws here instead of
        // searching for the case that tag would match.
        case  LAYOUT_ANNOUNCEMENTITEM: {
          if ("layout/announcement_item_0".equals(tag)) {
            return new AnnouncementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for announcement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPROVALPASTITEM: {
          if ("layout/approval_past_item_0".equals(tag)) {
            return new ApprovalPastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for approval_past_item is invalid. Received: " + tag);
        }
        // A view whose tag is an Integer or any other non-String object ends at the throw here
        // just like a wrong string, because String.equals returns false for every argument that is
        // not a String.
        case  LAYOUT_BACKGROUNDCAMERAOVERLAY: {
          if ("layout/background_camera_overlay_0".equals(tag)) {
            return new BackgroundCameraOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_camera_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKACCOUNTITEM: {
          if ("layout/bank_account_item_0".equals(tag)) {
            return new BankAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDINDIVIDUALVARIANCEFILTERITEM: {
          if ("layout/dashboard_individual_variance_filter_item_0".equals(tag)) {
            return new DashboardIndividualVarianceFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_individual_variance_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVAILABILITYTIMEPERIODPICKER: {
          if ("layout/dialog_availability_time_period_picker_0".equals(tag)) {
            return new DialogAvailabilityTimePeriodPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_availability_time_period_picker is invalid. Received: " + tag);
        }
        // Unlike most cases, this one constructs a class written with its full package path
        // because it lives in another package and is not imported. The tag check and the error for
        // a mismatch are the same as for local classes.
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if ("layout/dialog_change_password_0".equals(tag)) {
            return new com.ixtetia.settings.databinding.DialogChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTIALDAYS: {
          if ("layout/dialog_partial_days_0".equals(tag)) {
            return new DialogPartialDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_partial_days is invalid. Received: " + tag);
        }
        // This case and the next both build classes from the same outside package by full name;
        // since no import covers them, moving or renaming those classes means editing these paths
        // directly.
        case  LAYOUT_DIALOGTIMECLOCKEVENT: {
          if ("layout/dialog_timeclock_event_0".equals(tag)) {
            return new com.ixtetia.timesheetdetails.databinding.DialogTimeclockEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_timeclock_event is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWORKORDERTASKV2: {
          if ("layout/dialog_work_order_task_v2_0".equals(tag)) {
            return new com.ixtetia.timesheetdetails.databinding.DialogWorkOrderTaskV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_work_order_task_v2 is invalid. Received: " + tag);
        }
        // Each successful case passes component and view straight to the constructor without
        // inspecting them; whatever a binding does with a null component is decided inside that
        // binding's own class, not here.
        case  LAYOUT_DRAFTSITEM: {
          if ("layout/drafts_item_0".equals(tag)) {
            return new DraftsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drafts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMERGENCYCONTACTITEM: {
          if ("layout/emergency_contact_item_0".equals(tag)) {
            return new EmergencyContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emergency_contact_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPLOYEEINFOHEADER: {
          if ("layout/employee_info_header_0".equals(tag)) {
            return new EmployeeInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for employee_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPLOYEEPICKER: {
          if ("layout/employee_picker_0".equals(tag)) {
            return new EmployeePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for employee_picker is invalid. Received: " + tag);
        }
        // The constructor runs inside the case, so any exception it raises propagates out of
        // getDataBinder unchanged; the only exception this method creates itself for a present tag
        // is the IllegalArgumentException on mismatch.
        case  LAYOUT_FRAGMENTACCRUALBALANCES: {
          if ("layout/fragment_accrual_balances_0".equals(tag)) {
            return new FragmentAccrualBalancesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accrual_balances is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTDETAILS: {
          if ("layout/fragment_announcement_details_0".equals(tag)) {
            return new FragmentAnnouncementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTNAVIGATIONBASE: {
          if ("layout/fragment_announcement_navigation_base_0".equals(tag)) {
            return new FragmentAnnouncementNavigationBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_navigation_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTPOPUPBASEFRAGMENT: {
          if ("layout/fragment_announcement_pop_up_base_fragment_0".equals(tag)) {
            return new FragmentAnnouncementPopUpBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_pop_up_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTRESPONSES: {
          if ("layout/fragment_announcement_responses_0".equals(tag)) {
            return new FragmentAnnouncementResponsesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_responses is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENTSIGNING: {
          if ("layout/fragment_announcement_signing_0".equals(tag)) {
            return new FragmentAnnouncementSigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement_signing is invalid. Received: " + tag);
        }
        // Its constant is 24 and the signing case above is 23; because the switch matches by
        // value, the textual order of cases has no effect on which one runs.
        case  LAYOUT_FRAGMENTANNOUNCEMENTS: {
          if ("layout/fragment_announcements_0".equals(tag)) {
            return new FragmentAnnouncementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNUALSTATEMENTS: {
          if ("layout/fragment_annual_statements_0".equals(tag)) {
            return new FragmentAnnualStatementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_annual_statements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVALS: {
          if ("layout/fragment_approvals_0".equals(tag)) {
            return new FragmentApprovalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approvals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPROVALSCONTENT: {
          if ("layout/fragment_approvals_content_0".equals(tag)) {
            return new FragmentApprovalsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_approvals_content is invalid. Received: " + tag);
        }
        // The constant sits in the numbering among this package's fragment layouts, yet the class
        // built here comes from an outside package, so a constant's position says nothing about
        // where its binding class lives.
        case  LAYOUT_FRAGMENTASSETS: {
          if ("layout/fragment_assets_0".equals(tag)) {
            return new com.ixtetia.timesheetdetails.databinding.FragmentAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHMENTS: {
          if ("layout/fragment_attachments_0".equals(tag)) {
            return new FragmentAttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVAILABILITY: {
          if ("layout/fragment_availability_0".equals(tag)) {
            return new FragmentAvailabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_availability is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKACCOUNTDETAIL: {
          if ("layout/fragment_bank_account_detail_0".equals(tag)) {
            return new FragmentBankAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLIANCE: {
          if ("layout/fragment_compliance_0".equals(tag)) {
            return new FragmentComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compliance is invalid. Received: " + tag);
        }
        // Another outside class written with its full path; the mapper only needs its constructor
        // to accept a DataBindingComponent and a View, the same signature every case here calls.
        case  LAYOUT_FRAGMENTCONFIGUREDASHBOARDWIDGETS: {
          if ("layout/fragment_configure_dashboard_widgets_0".equals(tag)) {
            return new com.ixtetia.widgets.databinding.FragmentConfigureDashboardWidgetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_dashboard_widgets is invalid. Received: " + tag);
        }
        // The class here appears under its simple name because of the import at the top, so this
        // case looks local although the class comes from an outside package.
        case  LAYOUT_FRAGMENTCONFIGUREQUICKLINKS: {
          if ("layout/fragment_configure_quicklinks_0".equals(tag)) {
            return new FragmentConfigureQuicklinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configure_quicklinks is invalid. Received: " + tag);
        }
        // Yet another full-path class from an outside package; that package's own mapper also
        // appears in collectDependencies, while this case still builds the class directly for the
        // layoutId registered here.
        case  LAYOUT_FRAGMENTCUSTOMFIELDENTRIES: {
          if ("layout/fragment_custom_field_entries_0".equals(tag)) {
            return new com.ixtetia.customfields.databinding.FragmentCustomFieldEntriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_field_entries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYDASHBOARD: {
          if ("layout/fragment_daily_dashboard_0".equals(tag)) {
            return new FragmentDailyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYDIGEST: {
          if ("layout/fragment_daily_digest_0".equals(tag)) {
            return new FragmentDailyDigestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_digest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDINDIVIDUALVARIANCEFILTER: {
          if ("layout/fragment_dashboard_individual_variance_filter_0".equals(tag)) {
            return new FragmentDashboardIndividualVarianceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_individual_variance_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATERANGE: {
          if ("layout/fragment_date_range_0".equals(tag)) {
            return new FragmentDateRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_range is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTDETAIL: {
          if ("layout/fragment_document_detail_0".equals(tag)) {
            return new FragmentDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTS: {
          if ("layout/fragment_documents_0".equals(tag)) {
            return new FragmentDocumentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMERGENCYCONTACTS: {
          if ("layout/fragment_emergency_contacts_0".equals(tag)) {
            return new FragmentEmergencyContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emergency_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEINFO: {
          if ("layout/fragment_employee_info_0".equals(tag)) {
            return new FragmentEmployeeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEINFOCONTACTDETAIL: {
          if ("layout/fragment_employee_info_contact_detail_0".equals(tag)) {
            return new FragmentEmployeeInfoContactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_info_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEEINFOEMPLOYMENTDETAIL: {
          if ("layout/fragment_employee_info_employment_detail_0".equals(tag)) {
            return new FragmentEmployeeInfoEmploymentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_info_employment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYBOTTOMSHEETSELECT: {
          if ("layout/fragment_identity_bottom_sheet_select_0".equals(tag)) {
            return new FragmentIdentityBottomSheetSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_bottom_sheet_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDENTITYSELECT: {
          if ("layout/fragment_identity_select_0".equals(tag)) {
            return new FragmentIdentitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identity_select is invalid. Received: " + tag);
        }
        // fragment_leave and fragment_leave_application have distinct layoutIds and distinct tags;
        // a view tagged "layout/fragment_leave_application_0" passed with the fragment_leave
        // layoutId is rejected here rather than redirected to the other case.
        case  LAYOUT_FRAGMENTLEAVE: {
          if ("layout/fragment_leave_0".equals(tag)) {
            return new FragmentLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVEAPPLICATION: {
          if ("layout/fragment_leave_application_0".equals(tag)) {
            return new FragmentLeaveApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAVECALENDAR: {
          if ("layout/fragment_leave_calendar_0".equals(tag)) {
            return new FragmentLeaveCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_calendar is invalid. Received: " + tag);
        }
        // Worked example: the fragment_loading layoutId maps to 52, this case runs, and a view
        // tagged "layout/fragment_loading_0" yields a new FragmentLoadingBindingImpl; the same
        // view passed with the fragment_pdf_viewer layoutId would reach case 55 and throw.
        case  LAYOUT_FRAGMENTLOADING: {
          if ("layout/fragment_loading_0".equals(tag)) {
            return new FragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSLIPS: {
          if ("layout/fragment_payslips_0".equals(tag)) {
            return new FragmentPayslipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payslips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSLIPSTAB: {
          if ("layout/fragment_payslips_tab_0".equals(tag)) {
            return new FragmentPayslipsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payslips_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if ("layout/fragment_recycler_view_0".equals(tag)) {
            return new FragmentRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMLISTING: {
          if ("layout/fragment_team_listing_0".equals(tag)) {
            return new FragmentTeamListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMVARIANCE: {
          if ("layout/fragment_team_variance_0".equals(tag)) {
            return new FragmentTeamVarianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_variance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESHEETDETAIL: {
          if ("layout/fragment_timesheet_detail_0".equals(tag)) {
            return new FragmentTimesheetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timesheet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMESHEETS: {
          if ("layout/fragment_timesheets_0".equals(tag)) {
            return new FragmentTimesheetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timesheets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVARIANCEREPORT: {
          if ("layout/fragment_variance_report_0".equals(tag)) {
            return new FragmentVarianceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_variance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_view_pager_0".equals(tag)) {
            return new FragmentViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_pager is invalid. Received: " + tag);
        }
        // Case 63 builds a class from an outside package by full name, while its neighbours 62 and
        // 64 build local classes; the switch mixes both kinds freely.
        case  LAYOUT_FRAGMENTWEEKSCHEDULE: {
          if ("layout/fragment_week_schedule_0".equals(tag)) {
            return new com.ixtetia.workschedule.databinding.FragmentWeekScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_week_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEW: {
          if ("layout/fragment_whats_new_0".equals(tag)) {
            return new FragmentWhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKRESTRICTIONS: {
          if ("layout/fragment_work_restrictions_0".equals(tag)) {
            return new FragmentWorkRestrictionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_restrictions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSCHEDULE: {
          if ("layout/fragment_work_schedule_0".equals(tag)) {
            return new FragmentWorkScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKSCHEDULEDIALOG: {
          if ("layout/fragment_work_schedule_dialog_0".equals(tag)) {
            return new FragmentWorkScheduleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_schedule_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALVARIANCECHART: {
          if ("layout/individual_variance_chart_0".equals(tag)) {
            return new IndividualVarianceChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_variance_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALVARIANCELINECHART: {
          if ("layout/individual_variance_line_chart_0".equals(tag)) {
            return new IndividualVarianceLineChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for individual_variance_line_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_INTEGERSELECTOR: {
          if ("layout/integer_selector_0".equals(tag)) {
            return new IntegerSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for integer_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCRUALBALANCESDATE: {
          if ("layout/item_accrual_balances_date_0".equals(tag)) {
            return new ItemAccrualBalancesDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_accrual_balances_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSCOMPONENT: {
          if ("layout/item_address_component_0".equals(tag)) {
            return new ItemAddressComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANNOUNCEMENTANSWERITEM: {
          if ("layout/item_announcement_answer_item_0".equals(tag)) {
            return new ItemAnnouncementAnswerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_announcement_answer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANNOUNCEMENTQUESTIONITEM: {
          if ("layout/item_announcement_question_item_0".equals(tag)) {
            return new ItemAnnouncementQuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_announcement_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVALPENDING: {
          if ("layout/item_approval_pending_0".equals(tag)) {
            return new ItemApprovalPendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approval_pending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPROVALSHEADER: {
          if ("layout/item_approvals_header_0".equals(tag)) {
            return new ItemApprovalsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_approvals_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVAILABILITY: {
          if ("layout/item_availability_0".equals(tag)) {
            return new ItemAvailabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_availability is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANKACCOUNTDETAIL: {
          if ("layout/item_bank_account_detail_0".equals(tag)) {
            return new ItemBankAccountDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank_account_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTON: {
          if ("layout/item_button_0".equals(tag)) {
            return new ItemButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTHEADER: {
          if ("layout/item_contact_header_0".equals(tag)) {
            return new ItemContactHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYDASHBOARD: {
          if ("layout/item_daily_dashboard_0".equals(tag)) {
            return new ItemDailyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYDIGEST: {
          if ("layout/item_daily_digest_0".equals(tag)) {
            return new ItemDailyDigestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_digest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENT: {
          if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTDETAIL: {
          if ("layout/item_document_detail_0".equals(tag)) {
            return new ItemDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCUMENTFOLDER: {
          if ("layout/item_document_folder_0".equals(tag)) {
            return new ItemDocumentFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYEECOMPLIANCE: {
          if ("layout/item_employee_compliance_0".equals(tag)) {
            return new ItemEmployeeComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee_compliance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYEEINFOCONTACTITEM: {
          if ("layout/item_employee_info_contact_item_0".equals(tag)) {
            return new ItemEmployeeInfoContactItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee_info_contact_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYMENTHISTORYOVERVIEWITEM: {
          if ("layout/item_employment_history_overview_item_0".equals(tag)) {
            return new ItemEmploymentHistoryOverviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employment_history_overview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYSTATE: {
          if ("layout/item_empty_state_0".equals(tag)) {
            return new ItemEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPANDABLE: {
          if ("layout/item_expandable_0".equals(tag)) {
            return new ItemExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expandable is invalid. Received: " + tag);
        }
        // This case and those for item_identity_select, item_identity_selection, item_notes,
        // item_single_line_simple, item_single_line_switch and item_text all build classes from
        // one shared outside package, each written with its full path.
        case  LAYOUT_ITEMHEADERDENSE: {
          if ("layout/item_header_dense_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemHeaderDenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_dense is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERSORT: {
          if ("layout/item_header_sort_0".equals(tag)) {
            return new ItemHeaderSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDENTITYSELECT: {
          if ("layout/item_identity_select_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemIdentitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_identity_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIDENTITYSELECTION: {
          if ("layout/item_identity_selection_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemIdentitySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_identity_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVECALENDAR: {
          if ("layout/item_leave_calendar_0".equals(tag)) {
            return new ItemLeaveCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAVEHISTORY: {
          if ("layout/item_leave_history_0".equals(tag)) {
            return new ItemLeaveHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leave_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAP: {
          if ("layout/item_map_0".equals(tag)) {
            return new ItemMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTES: {
          if ("layout/item_notes_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONTHESEDATES: {
          if ("layout/item_on_these_dates_0".equals(tag)) {
            return new ItemOnTheseDatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_on_these_dates is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLINE: {
          if ("layout/item_overline_0".equals(tag)) {
            return new ItemOverlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTIALDAYS: {
          if ("layout/item_partial_days_0".equals(tag)) {
            return new ItemPartialDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partial_days is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUALIFICATIONCOMPLIANCE: {
          if ("layout/item_qualification_compliance_0".equals(tag)) {
            return new ItemQualificationComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qualification_compliance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDENTRY: {
          if ("layout/item_related_entry_0".equals(tag)) {
            return new ItemRelatedEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIFTOFFER: {
          if ("layout/item_shift_offer_0".equals(tag)) {
            return new ItemShiftOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shift_offer is invalid. Received: " + tag);
        }
        // The digits in the layout name are part of both the constant and the tag; the tag must
        // contain them exactly as written for equals to succeed.
        case  LAYOUT_ITEMSINGLELINE56DP: {
          if ("layout/item_single_line_56dp_0".equals(tag)) {
            return new ItemSingleLine56dpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_line_56dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLELINESIMPLE: {
          if ("layout/item_single_line_simple_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemSingleLineSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_line_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLELINESWITCH: {
          if ("layout/item_single_line_switch_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemSingleLineSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_line_switch is invalid. Received: " + tag);
        }
        // item_spanned_text sits between the shared-package item layouts in the numbering but
        // takes its class from the same outside package as dialog_timeclock_event and
        // fragment_assets.
        case  LAYOUT_ITEMSPANNEDTEXT: {
          if ("layout/item_spanned_text_0".equals(tag)) {
            return new com.ixtetia.timesheetdetails.databinding.ItemSpannedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_spanned_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new com.ixtetia.groupieitems.databinding.ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEBASEDCUSTOMFIELD: {
          if ("layout/item_time_based_custom_field_0".equals(tag)) {
            return new ItemTimeBasedCustomFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_based_custom_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMECLOCKENTRY: {
          if ("layout/item_time_clock_entry_0".equals(tag)) {
            return new ItemTimeClockEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_clock_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETAPPROVALS: {
          if ("layout/item_timesheet_approvals_0".equals(tag)) {
            return new ItemTimesheetApprovalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_approvals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESHEETDETAIL: {
          if ("layout/item_timesheet_detail_0".equals(tag)) {
            return new ItemTimesheetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timesheet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWOLINE: {
          if ("layout/item_two_line_0".equals(tag)) {
            return new ItemTwoLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_two_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVARIANCELISTING: {
          if ("layout/item_variance_listing_0".equals(tag)) {
            return new ItemVarianceListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_variance_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHATSNEW: {
          if ("layout/item_whats_new_0".equals(tag)) {
            return new ItemWhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKSCHEDULEDETAILITEM: {
          if ("layout/item_work_schedule_detail_item_0".equals(tag)) {
            return new ItemWorkScheduleDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_schedule_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKSCHEDULENOTE: {
          if ("layout/item_work_schedule_note_0".equals(tag)) {
            return new ItemWorkScheduleNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_schedule_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVEAPPLICATIONITEM: {
          if ("layout/leave_application_item_0".equals(tag)) {
            return new LeaveApplicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_application_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVEEMPTYSTATE: {
          if ("layout/leave_empty_state_0".equals(tag)) {
            return new LeaveEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVEHISTORY: {
          if ("layout/leave_history_0".equals(tag)) {
            return new LeaveHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVEINITIALSTATE: {
          if ("layout/leave_initial_state_0".equals(tag)) {
            return new LeaveInitialStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_initial_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVEITEM: {
          if ("layout/leave_item_0".equals(tag)) {
            return new LeaveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPMARKERINFO: {
          if ("layout/map_marker_info_0".equals(tag)) {
            return new MapMarkerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_marker_info is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSLIPITEM: {
          if ("layout/payslip_item_0".equals(tag)) {
            return new PayslipItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payslip_item is invalid. Received: " + tag);
        }
        // Case order follows the layout names, so 126 comes before 127 here even though the two
        // constants were declared in the opposite order; as with every case, only the value
        // matters.
        case  LAYOUT_PAYSLIPSUBITEM: {
          if ("layout/payslip_sub_item_0".equals(tag)) {
            return new PayslipSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payslip_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSLIPSEMPTYSTATE: {
          if ("layout/payslips_empty_state_0".equals(tag)) {
            return new PayslipsEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payslips_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSPLITSRADIOGROUP: {
          if ("layout/paysplits_radio_group_0".equals(tag)) {
            return new PaysplitsRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paysplits_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLELINEITEM: {
          if ("layout/single_line_item_0".equals(tag)) {
            return new SingleLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERANNUATIONHEADERITEM: {
          if ("layout/superannuation_header_item_0".equals(tag)) {
            return new SuperannuationHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for superannuation_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEAMLISTINGITEM: {
          if ("layout/team_listing_item_0".equals(tag)) {
            return new TeamListingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for team_listing_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMECLOCKUOMITEM: {
          if ("layout/timeclock_uom_item_0".equals(tag)) {
            return new TimeclockUomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timeclock_uom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMESHEETSITEM: {
          if ("layout/timesheets_item_0".equals(tag)) {
            return new TimesheetsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timesheets_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VARIANCEREPORTCHARTITEM: {
          if ("layout/variance_report_chart_item_0".equals(tag)) {
            return new VarianceReportChartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for variance_report_chart_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VARIANCEREPORTITEM: {
          if ("layout/variance_report_item_0".equals(tag)) {
            return new VarianceReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for variance_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VARIANCEREPORTTOTALITEM: {
          if ("layout/variance_report_total_item_0".equals(tag)) {
            return new VarianceReportTotalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for variance_report_total_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETITEM: {
          if ("layout/widget_item_0".equals(tag)) {
            return new WidgetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKRESTRICTIONALERTITEM: {
          if ("layout/work_restriction_alert_item_0".equals(tag)) {
            return new WorkRestrictionAlertItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_restriction_alert_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORKRESTRICTIONALERTSITEM: {
          if ("layout/work_restriction_alerts_item_0".equals(tag)) {
            return new WorkRestrictionAlertsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_restriction_alerts_item is invalid. Received: " + tag);
        }
        // Final case. An internal id stored in the table without a matching case here would skip
        // the whole switch and return null instead of throwing, so adding a table entry also needs
        // a case.
        case  LAYOUT_WORKSCHEDULE: {
          if ("layout/work_schedule_0".equals(tag)) {
            return new WorkScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_schedule is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layoutId is not in the table or when its internal id has no case;
    // every case that matches either returns or throws before this line.
    return null;
  }

  /**
   * Overload taking an array of views for one layout. The array is checked first, then the same
   * table lookup as the single-view overload runs, and only views[0]'s tag is read, and only for a
   * layoutId known to this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An absent or empty array returns null before any lookup, which also means views[0] below is
    // never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so exactly the same layoutIds count as
    // known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other array elements are never read. If
      // views[0] is itself null, getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a missing tag on the first view raises a plain
      // RuntimeException rather than an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layoutId whose first view has a tag, control
      // leaves it and the method returns null; in this class only the single-view overload
      // constructs bindings.
      switch(localizedLayoutId) {
      }
    }
    // Reached for an unknown layoutId and, because the switch above is empty, also for every known
    // one whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layoutId through InnerLayoutIdLookup. It returns 0 both
   * for a null tag and for a tag that is not a key, so 0 is the one "not found" answer a caller
   * has to test for.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking null first returns 0 without touching the map; no null key is ever stored, so the
    // lookup would also have found nothing.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer, so its map is filled on the first getLayoutId call rather than when the outer
    // class loads. Example: "layout/item_map_0" returns the item_map layoutId, while
    // "layout/item_map_1" or "item_map" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer; unboxing a missing value directly would throw
    // NullPointerException instead of yielding 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup, or null when the id is not in the
   * table: 36 gives "item", 0 gives "_all", and 126 or any negative id gives null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its 126
    // entries; the result is returned without a null check, so callers receive null for unknown
    // ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding a new instance of each of 25 other mappers on every call; nothing
   * is cached, so repeated calls produce separate objects. The method only builds the list; it
   * does not query the mappers or check them for layouts that overlap with this class's own table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 25 equals the number of add calls below, so the list is filled without
    // growing its backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(25);
    // The first entry is the data binding library's own base adapters mapper; the rest follow in a
    // fixed order that a caller iterating the list will see, while this method itself does not
    // depend on that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtetia.rosterentrydetails.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccount.DataBinderMapperImpl());
    result.add(new com.ixtetia.bankaccountdetail.DataBinderMapperImpl());
    result.add(new com.ixtetia.base.DataBinderMapperImpl());
    result.add(new com.ixtetia.bindings.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.components.DataBinderMapperImpl());
    result.add(new com.ixtetia.common.items.timeclockitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.connectivity.DataBinderMapperImpl());
    // This package's mapper is listed even though case 35 in getDataBinder already builds a class
    // from the same package directly; the two paths exist side by side.
    result.add(new com.ixtetia.customfields.DataBinderMapperImpl());
    result.add(new com.ixtetia.employeeaddress.DataBinderMapperImpl());
    result.add(new com.ixtetia.filter.DataBinderMapperImpl());
    result.add(new com.ixtetia.groupieitems.DataBinderMapperImpl());
    result.add(new com.ixtetia.loader.DataBinderMapperImpl());
    result.add(new com.ixtetia.networkerrordialog.DataBinderMapperImpl());
    result.add(new com.ixtetia.paysplitinfo.DataBinderMapperImpl());
    result.add(new com.ixtetia.quicklinks.DataBinderMapperImpl());
    result.add(new com.ixtetia.resources.DataBinderMapperImpl());
    result.add(new com.ixtetia.selection.DataBinderMapperImpl());
    result.add(new com.ixtetia.settings.DataBinderMapperImpl());
    result.add(new com.ixtetia.timeclock.DataBinderMapperImpl());
    result.add(new com.ixtetia.timesheetdetails.DataBinderMapperImpl());
    result.add(new com.ixtetia.widgets.DataBinderMapperImpl());
    result.add(new com.ixtetia.workschedule.DataBinderMapperImpl());
    // The last dependency is a mapper from a third-party library package rather than this
    // program's own packages; it is constructed the same way as the others.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds a SparseArray from integer ids 0 to 125 to property names, read only by
   * convertBrIdToString. The private constructor below keeps it from being instantiated, so it
   * serves purely as a holder whose static block runs on first access to sKeys.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 126 matches the entries 0 to 125 put below. Keys are put in ascending order, so
     * each insert lands at the end of the array's sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(126);

    static {
      // Id 0 holds "_all", the one name starting with an underscore. After it the names follow
      // ascending character order, uppercase before lowercase, so an id's value is its name's
      // position in that order, counting "_all" as position 0; "item" at 36 is an example.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionListener");
      sKeys.put(2, "actual");
      sKeys.put(3, "adapter");
      sKeys.put(4, "addAccountEnabled");
      sKeys.put(5, "afterTextChanged");
      sKeys.put(6, "attachmentsCount");
      sKeys.put(7, "birthday");
      sKeys.put(8, "boolValue");
      sKeys.put(9, "canEdit");
      sKeys.put(10, "checkChanged");
      sKeys.put(11, "checked");
      sKeys.put(12, "clickListener");
      sKeys.put(13, "comments");
      sKeys.put(14, "confirmationColor");
      sKeys.put(15, "confirmationText");
      sKeys.put(16, "date");
      sKeys.put(17, "dateTitle");
      // "dateTitle", "dateValue" and then "daterange" show the character order at work: uppercase
      // letters sort before lowercase ones, so "daterange" follows both.
      sKeys.put(18, "dateValue");
      sKeys.put(19, "daterange");
      sKeys.put(20, "day");
      sKeys.put(21, "duration");
      sKeys.put(22, "durationHint");
      sKeys.put(23, "endIconMode");
      sKeys.put(24, "error");
      sKeys.put(25, "expirationDate");
      sKeys.put(26, "hint");
      sKeys.put(27, "icon");
      sKeys.put(28, "iconColor");
      sKeys.put(29, "iconRes");
      sKeys.put(30, "input");
      sKeys.put(31, "inputType");
      sKeys.put(32, "isEnabled");
      sKeys.put(33, "isFocusable");
      sKeys.put(34, "isLoading");
      sKeys.put(35, "isTerminated");
      sKeys.put(36, "item");
      sKeys.put(37, "itemDuration");
      sKeys.put(38, "label");
      sKeys.put(39, "listener");
      sKeys.put(40, "name");
      sKeys.put(41, "note");
      sKeys.put(42, "number");
      sKeys.put(43, "obtainedDate");
      sKeys.put(44, "onAction");
      sKeys.put(45, "onAddressClicked");
      sKeys.put(46, "onCancel");
      // A run of handler names beginning with "on"; each still holds its own id, and a new name
      // placed among them would shift every later id if the numbering were kept in sorted order.
      sKeys.put(47, "onCheckChanged");
      sKeys.put(48, "onClick");
      sKeys.put(49, "onClickListener");
      sKeys.put(50, "onConfirm");
      sKeys.put(51, "onConfirmShiftClicked");
      sKeys.put(52, "onDelete");
      sKeys.put(53, "onDurationClicked");
      sKeys.put(54, "onLeftArrowClicked");
      sKeys.put(55, "onLeftShiftArrowClicked");
      sKeys.put(56, "onRightArrowClicked");
      sKeys.put(57, "onRightShiftArrowClicked");
      sKeys.put(58, "onSelectDutiesClicked");
      sKeys.put(59, "onShift1Clicked");
      sKeys.put(60, "onShift2Clicked");
      sKeys.put(61, "onShift3Clicked");
      sKeys.put(62, "onTypeClicked");
      sKeys.put(63, "onValueClicked");
      sKeys.put(64, "primary");
      sKeys.put(65, "primaryIcon");
      sKeys.put(66, "primaryLeft");
      sKeys.put(67, "primaryRight");
      sKeys.put(68, "primaryText");
      sKeys.put(69, "profilePicture");
      sKeys.put(70, "profilePictureUri");
      sKeys.put(71, "publicHolidayText");
      sKeys.put(72, "reasonTitle");
      sKeys.put(73, "reasonValue");
      sKeys.put(74, "report");
      sKeys.put(75, "scheduled");
      sKeys.put(76, "secondary");
      sKeys.put(77, "secondaryIcon");
      sKeys.put(78, "secondaryLeft");
      sKeys.put(79, "secondaryRight");
      sKeys.put(80, "secondaryText");
      sKeys.put(81, "self");
      sKeys.put(82, "shift1Selected");
      sKeys.put(83, "shift1Text");
      sKeys.put(84, "shift2Selected");
      sKeys.put(85, "shift2Text");
      sKeys.put(86, "shift3Selected");
      sKeys.put(87, "shift3Text");
      sKeys.put(88, "shiftTime");
      // The largest block of names, those beginning with "show", runs from 89 to 113;
      // convertBrIdToString returns them exactly as stored, without changing case.
      sKeys.put(89, "showCameraOverlay");
      sKeys.put(90, "showChecked");
      sKeys.put(91, "showConfirmShift");
      sKeys.put(92, "showContent");
      sKeys.put(93, "showEdit");
      sKeys.put(94, "showEmptyState");
      sKeys.put(95, "showError");
      sKeys.put(96, "showFooter");
      sKeys.put(97, "showLeftArrow");
      sKeys.put(98, "showLeftLoader");
      sKeys.put(99, "showLoading");
      sKeys.put(100, "showOnLeave");
      sKeys.put(101, "showPublicHoliday");
      sKeys.put(102, "showRecyclerView");
      sKeys.put(103, "showRightArrow");
      sKeys.put(104, "showRightLoader");
      sKeys.put(105, "showSelectDuties");
      sKeys.put(106, "showSelector");
      sKeys.put(107, "showShift1");
      sKeys.put(108, "showShift2");
      sKeys.put(109, "showShift3");
      sKeys.put(110, "showShiftLeftArrow");
      sKeys.put(111, "showShiftRightArrow");
      sKeys.put(112, "showType");
      sKeys.put(113, "showWorkAlert");
      sKeys.put(114, "status");
      sKeys.put(115, "statusColor");
      sKeys.put(116, "summary");
      sKeys.put(117, "text");
      sKeys.put(118, "textChanged");
      sKeys.put(119, "tint");
      sKeys.put(120, "title");
      sKeys.put(121, "typeValue");
      sKeys.put(122, "value");
      sKeys.put(123, "valueHint");
      sKeys.put(124, "viewmodel");
      // 125 is the highest id in the table; convertBrIdToString returns null for 126 and anything
      // above.
      sKeys.put(125, "viewstate");
    }

    /**
     * Private, so no instance can be created; all access goes through the static sKeys field.
     */
    private InnerBrLookup() {}
  }

  /**
   * String-keyed reverse of the layout table: each key is the exact tag string a case in
   * getDataBinder compares with, each value the layoutId that INTERNAL_LAYOUT_ID_LOOKUP maps to
   * that case. A layout added to the switch but missing here still binds, yet getLayoutId answers
   * 0 for its tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings; the argument of 140 is only a starting size,
     * and the map grows as needed, so entries beyond it are still stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(140);

    static {
      // Round trip example: getLayoutId("layout/accrual_balances_item_0") returns the value stored
      // here, and passing that id to getDataBinder with a view tagged with the same string returns
      // an AccrualBalancesItemBindingImpl, as long as this value is the same number the outer
      // table uses as its key.
      sKeys.put("layout/accrual_balances_item_0", com.zalnevan.fragments.R.layout.accrual_balances_item);
      sKeys.put("layout/accrual_balances_sub_item_0", com.zalnevan.fragments.R.layout.accrual_balances_sub_item);
      sKeys.put("layout/announcement_item_0", com.zalnevan.fragments.R.layout.announcement_item);
      sKeys.put("layout/approval_past_item_0", com.zalnevan.fragments.R.layout.approval_past_item);
      sKeys.put("layout/background_camera_overlay_0", com.zalnevan.fragments.R.layout.background_camera_overlay);
      sKeys.put("layout/bank_account_item_0", com.zalnevan.fragments.R.layout.bank_account_item);
      sKeys.put("layout/dashboard_individual_variance_filter_item_0", com.zalnevan.fragments.R.layout.dashboard_individual_variance_filter_item);
      sKeys.put("layout/dialog_availability_time_period_picker_0", com.zalnevan.fragments.R.layout.dialog_availability_time_period_picker);
      // The tag for dialog_change_password is a key here although its binding class is in another
      // package, so getLayoutId resolves the tag while getDataBinder builds the outside class for
      // the returned id.
      sKeys.put("layout/dialog_change_password_0", com.zalnevan.fragments.R.layout.dialog_change_password);
      sKeys.put("layout/dialog_image_0", com.zalnevan.fragments.R.layout.dialog_image);
      sKeys.put("layout/dialog_partial_days_0", com.zalnevan.fragments.R.layout.dialog_partial_days);
      sKeys.put("layout/dialog_timeclock_event_0", com.zalnevan.fragments.R.layout.dialog_timeclock_event);
      sKeys.put("layout/dialog_work_order_task_v2_0", com.zalnevan.fragments.R.layout.dialog_work_order_task_v2);
      sKeys.put("layout/drafts_item_0", com.zalnevan.fragments.R.layout.drafts_item);
      sKeys.put("layout/emergency_contact_item_0", com.zalnevan.fragments.R.layout.emergency_contact_item);
      sKeys.put("layout/employee_info_header_0", com.zalnevan.fragments.R.layout.employee_info_header);
      sKeys.put("layout/employee_picker_0", com.zalnevan.fragments.R.layout.employee_picker);
      sKeys.put("layout/fragment_accrual_balances_0", com.zalnevan.fragments.R.layout.fragment_accrual_balances);
      sKeys.put("layout/fragment_announcement_details_0", com.zalnevan.fragments.R.layout.fragment_announcement_details);
      sKeys.put("layout/fragment_announcement_navigation_base_0", com.zalnevan.fragments.R.layout.fragment_announcement_navigation_base);
      sKeys.put("layout/fragment_announcement_pop_up_base_fragment_0", com.zalnevan.fragments.R.layout.fragment_announcement_pop_up_base_fragment);
      sKeys.put("layout/fragment_announcement_responses_0", com.zalnevan.fragments.R.layout.fragment_announcement_responses);
      sKeys.put("layout/fragment_announcement_signing_0", com.zalnevan.fragments.R.layout.fragment_announcement_signing);
      sKeys.put("layout/fragment_announcements_0", com.zalnevan.fragments.R.layout.fragment_announcements);
      sKeys.put("layout/fragment_annual_statements_0", com.zalnevan.fragments.R.layout.fragment_annual_statements);
      sKeys.put("layout/fragment_approvals_0", com.zalnevan.fragments.R.layout.fragment_approvals);
      sKeys.put("layout/fragment_approvals_content_0", com.zalnevan.fragments.R.layout.fragment_approvals_content);
      sKeys.put("layout/fragment_assets_0", com.zalnevan.fragments.R.layout.fragment_assets);
      sKeys.put("layout/fragment_attachments_0", com.zalnevan.fragments.R.layout.fragment_attachments);
      sKeys.put("layout/fragment_availability_0", com.zalnevan.fragments.R.layout.fragment_availability);
      sKeys.put("layout/fragment_bank_account_detail_0", com.zalnevan.fragments.R.layout.fragment_bank_account_detail);
      sKeys.put("layout/fragment_compliance_0", com.zalnevan.fragments.R.layout.fragment_compliance);
      sKeys.put("layout/fragment_configure_dashboard_widgets_0", com.zalnevan.fragments.R.layout.fragment_configure_dashboard_widgets);
      sKeys.put("layout/fragment_configure_quicklinks_0", com.zalnevan.fragments.R.layout.fragment_configure_quicklinks);
      sKeys.put("layout/fragment_custom_field_entries_0", com.zalnevan.fragments.R.layout.fragment_custom_field_entries);
      sKeys.put("layout/fragment_daily_dashboard_0", com.zalnevan.fragments.R.layout.fragment_daily_dashboard);
      sKeys.put("layout/fragment_daily_digest_0", com.zalnevan.fragments.R.layout.fragment_daily_digest);
      sKeys.put("layout/fragment_dashboard_0", com.zalnevan.fragments.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dashboard_individual_variance_filter_0", com.zalnevan.fragments.R.layout.fragment_dashboard_individual_variance_filter);
      sKeys.put("layout/fragment_date_range_0", com.zalnevan.fragments.R.layout.fragment_date_range);
      sKeys.put("layout/fragment_document_detail_0", com.zalnevan.fragments.R.layout.fragment_document_detail);
      sKeys.put("layout/fragment_documents_0", com.zalnevan.fragments.R.layout.fragment_documents);
      sKeys.put("layout/fragment_emergency_contacts_0", com.zalnevan.fragments.R.layout.fragment_emergency_contacts);
      sKeys.put("layout/fragment_employee_info_0", com.zalnevan.fragments.R.layout.fragment_employee_info);
      sKeys.put("layout/fragment_employee_info_contact_detail_0", com.zalnevan.fragments.R.layout.fragment_employee_info_contact_detail);
      sKeys.put("layout/fragment_employee_info_employment_detail_0", com.zalnevan.fragments.R.layout.fragment_employee_info_employment_detail);
      sKeys.put("layout/fragment_identity_bottom_sheet_select_0", com.zalnevan.fragments.R.layout.fragment_identity_bottom_sheet_select);
      sKeys.put("layout/fragment_identity_select_0", com.zalnevan.fragments.R.layout.fragment_identity_select);
      sKeys.put("layout/fragment_leave_0", com.zalnevan.fragments.R.layout.fragment_leave);
      sKeys.put("layout/fragment_leave_application_0", com.zalnevan.fragments.R.layout.fragment_leave_application);
      sKeys.put("layout/fragment_leave_calendar_0", com.zalnevan.fragments.R.layout.fragment_leave_calendar);
      sKeys.put("layout/fragment_loading_0", com.zalnevan.fragments.R.layout.fragment_loading);
      sKeys.put("layout/fragment_payslips_0", com.zalnevan.fragments.R.layout.fragment_payslips);
      sKeys.put("layout/fragment_payslips_tab_0", com.zalnevan.fragments.R.layout.fragment_payslips_tab);
      sKeys.put("layout/fragment_pdf_viewer_0", com.zalnevan.fragments.R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_recycler_view_0", com.zalnevan.fragments.R.layout.fragment_recycler_view);
      sKeys.put("layout/fragment_team_listing_0", com.zalnevan.fragments.R.layout.fragment_team_listing);
      sKeys.put("layout/fragment_team_variance_0", com.zalnevan.fragments.R.layout.fragment_team_variance);
      sKeys.put("layout/fragment_timesheet_detail_0", com.zalnevan.fragments.R.layout.fragment_timesheet_detail);
      sKeys.put("layout/fragment_timesheets_0", com.zalnevan.fragments.R.layout.fragment_timesheets);
      sKeys.put("layout/fragment_variance_report_0", com.zalnevan.fragments.R.layout.fragment_variance_report);
      sKeys.put("layout/fragment_view_pager_0", com.zalnevan.fragments.R.layout.fragment_view_pager);
      sKeys.put("layout/fragment_week_schedule_0", com.zalnevan.fragments.R.layout.fragment_week_schedule);
      sKeys.put("layout/fragment_whats_new_0", com.zalnevan.fragments.R.layout.fragment_whats_new);
      sKeys.put("layout/fragment_work_restrictions_0", com.zalnevan.fragments.R.layout.fragment_work_restrictions);
      sKeys.put("layout/fragment_work_schedule_0", com.zalnevan.fragments.R.layout.fragment_work_schedule);
      sKeys.put("layout/fragment_work_schedule_dialog_0", com.zalnevan.fragments.R.layout.fragment_work_schedule_dialog);
      sKeys.put("layout/individual_variance_chart_0", com.zalnevan.fragments.R.layout.individual_variance_chart);
      sKeys.put("layout/individual_variance_line_chart_0", com.zalnevan.fragments.R.layout.individual_variance_line_chart);
      sKeys.put("layout/integer_selector_0", com.zalnevan.fragments.R.layout.integer_selector);
      sKeys.put("layout/item_accrual_balances_date_0", com.zalnevan.fragments.R.layout.item_accrual_balances_date);
      sKeys.put("layout/item_address_component_0", com.zalnevan.fragments.R.layout.item_address_component);
      sKeys.put("layout/item_announcement_answer_item_0", com.zalnevan.fragments.R.layout.item_announcement_answer_item);
      sKeys.put("layout/item_announcement_question_item_0", com.zalnevan.fragments.R.layout.item_announcement_question_item);
      sKeys.put("layout/item_approval_pending_0", com.zalnevan.fragments.R.layout.item_approval_pending);
      sKeys.put("layout/item_approvals_header_0", com.zalnevan.fragments.R.layout.item_approvals_header);
      sKeys.put("layout/item_availability_0", com.zalnevan.fragments.R.layout.item_availability);
      sKeys.put("layout/item_bank_account_detail_0", com.zalnevan.fragments.R.layout.item_bank_account_detail);
      sKeys.put("layout/item_button_0", com.zalnevan.fragments.R.layout.item_button);
      sKeys.put("layout/item_contact_header_0", com.zalnevan.fragments.R.layout.item_contact_header);
      sKeys.put("layout/item_daily_dashboard_0", com.zalnevan.fragments.R.layout.item_daily_dashboard);
      sKeys.put("layout/item_daily_digest_0", com.zalnevan.fragments.R.layout.item_daily_digest);
      sKeys.put("layout/item_document_0", com.zalnevan.fragments.R.layout.item_document);
      sKeys.put("layout/item_document_detail_0", com.zalnevan.fragments.R.layout.item_document_detail);
      sKeys.put("layout/item_document_folder_0", com.zalnevan.fragments.R.layout.item_document_folder);
      sKeys.put("layout/item_employee_compliance_0", com.zalnevan.fragments.R.layout.item_employee_compliance);
      sKeys.put("layout/item_employee_info_contact_item_0", com.zalnevan.fragments.R.layout.item_employee_info_contact_item);
      sKeys.put("layout/item_employment_history_overview_item_0", com.zalnevan.fragments.R.layout.item_employment_history_overview_item);
      sKeys.put("layout/item_empty_state_0", com.zalnevan.fragments.R.layout.item_empty_state);
      sKeys.put("layout/item_expandable_0", com.zalnevan.fragments.R.layout.item_expandable);
      sKeys.put("layout/item_header_dense_0", com.zalnevan.fragments.R.layout.item_header_dense);
      sKeys.put("layout/item_header_sort_0", com.zalnevan.fragments.R.layout.item_header_sort);
      sKeys.put("layout/item_identity_select_0", com.zalnevan.fragments.R.layout.item_identity_select);
      sKeys.put("layout/item_identity_selection_0", com.zalnevan.fragments.R.layout.item_identity_selection);
      sKeys.put("layout/item_leave_calendar_0", com.zalnevan.fragments.R.layout.item_leave_calendar);
      sKeys.put("layout/item_leave_history_0", com.zalnevan.fragments.R.layout.item_leave_history);
      sKeys.put("layout/item_map_0", com.zalnevan.fragments.R.layout.item_map);
      sKeys.put("layout/item_notes_0", com.zalnevan.fragments.R.layout.item_notes);
      sKeys.put("layout/item_on_these_dates_0", com.zalnevan.fragments.R.layout.item_on_these_dates);
      sKeys.put("layout/item_overline_0", com.zalnevan.fragments.R.layout.item_overline);
      sKeys.put("layout/item_partial_days_0", com.zalnevan.fragments.R.layout.item_partial_days);
      sKeys.put("layout/item_qualification_compliance_0", com.zalnevan.fragments.R.layout.item_qualification_compliance);
      sKeys.put("layout/item_related_entry_0", com.zalnevan.fragments.R.layout.item_related_entry);
      sKeys.put("layout/item_shift_offer_0", com.zalnevan.fragments.R.layout.item_shift_offer);
      sKeys.put("layout/item_single_line_56dp_0", com.zalnevan.fragments.R.layout.item_single_line_56dp);
      sKeys.put("layout/item_single_line_simple_0", com.zalnevan.fragments.R.layout.item_single_line_simple);
      sKeys.put("layout/item_single_line_switch_0", com.zalnevan.fragments.R.layout.item_single_line_switch);
      // Keys for outside-package layouts such as this one are written in the same form as local
      // ones; nothing in this map records which package the binding class comes from.
      sKeys.put("layout/item_spanned_text_0", com.zalnevan.fragments.R.layout.item_spanned_text);
      sKeys.put("layout/item_text_0", com.zalnevan.fragments.R.layout.item_text);
      sKeys.put("layout/item_time_based_custom_field_0", com.zalnevan.fragments.R.layout.item_time_based_custom_field);
      sKeys.put("layout/item_time_clock_entry_0", com.zalnevan.fragments.R.layout.item_time_clock_entry);
      sKeys.put("layout/item_timesheet_approvals_0", com.zalnevan.fragments.R.layout.item_timesheet_approvals);
      sKeys.put("layout/item_timesheet_detail_0", com.zalnevan.fragments.R.layout.item_timesheet_detail);
      sKeys.put("layout/item_two_line_0", com.zalnevan.fragments.R.layout.item_two_line);
      sKeys.put("layout/item_variance_listing_0", com.zalnevan.fragments.R.layout.item_variance_listing);
      sKeys.put("layout/item_whats_new_0", com.zalnevan.fragments.R.layout.item_whats_new);
      sKeys.put("layout/item_work_schedule_detail_item_0", com.zalnevan.fragments.R.layout.item_work_schedule_detail_item);
      sKeys.put("layout/item_work_schedule_note_0", com.zalnevan.fragments.R.layout.item_work_schedule_note);
      sKeys.put("layout/leave_application_item_0", com.zalnevan.fragments.R.layout.leave_application_item);
      sKeys.put("layout/leave_empty_state_0", com.zalnevan.fragments.R.layout.leave_empty_state);
      sKeys.put("layout/leave_history_0", com.zalnevan.fragments.R.layout.leave_history);
      sKeys.put("layout/leave_initial_state_0", com.zalnevan.fragments.R.layout.leave_initial_state);
      sKeys.put("layout/leave_item_0", com.zalnevan.fragments.R.layout.leave_item);
      sKeys.put("layout/map_marker_info_0", com.zalnevan.fragments.R.layout.map_marker_info);
      sKeys.put("layout/payslip_item_0", com.zalnevan.fragments.R.layout.payslip_item);
      sKeys.put("layout/payslip_sub_item_0", com.zalnevan.fragments.R.layout.payslip_sub_item);
      sKeys.put("layout/payslips_empty_state_0", com.zalnevan.fragments.R.layout.payslips_empty_state);
      sKeys.put("layout/paysplits_radio_group_0", com.zalnevan.fragments.R.layout.paysplits_radio_group);
      sKeys.put("layout/single_line_item_0", com.zalnevan.fragments.R.layout.single_line_item);
      sKeys.put("layout/superannuation_header_item_0", com.zalnevan.fragments.R.layout.superannuation_header_item);
      sKeys.put("layout/team_listing_item_0", com.zalnevan.fragments.R.layout.team_listing_item);
      sKeys.put("layout/timeclock_uom_item_0", com.zalnevan.fragments.R.layout.timeclock_uom_item);
      sKeys.put("layout/timesheets_item_0", com.zalnevan.fragments.R.layout.timesheets_item);
      sKeys.put("layout/variance_report_chart_item_0", com.zalnevan.fragments.R.layout.variance_report_chart_item);
      sKeys.put("layout/variance_report_item_0", com.zalnevan.fragments.R.layout.variance_report_item);
      sKeys.put("layout/variance_report_total_item_0", com.zalnevan.fragments.R.layout.variance_report_total_item);
      sKeys.put("layout/widget_item_0", com.zalnevan.fragments.R.layout.widget_item);
      sKeys.put("layout/work_restriction_alert_item_0", com.zalnevan.fragments.R.layout.work_restriction_alert_item);
      sKeys.put("layout/work_restriction_alerts_item_0", com.zalnevan.fragments.R.layout.work_restriction_alerts_item);
      // Last tag entry. With one put per layout, the map holds the same 140 layouts as the outer
      // SparseIntArray; a repeated key would replace the earlier value, because HashMap.put
      // overwrites an existing mapping.
      sKeys.put("layout/work_schedule_0", com.zalnevan.fragments.R.layout.work_schedule);
    }

    /**
     * Private, so the class only carries the static map and cannot be instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
