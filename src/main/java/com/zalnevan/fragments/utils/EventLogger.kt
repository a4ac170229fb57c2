/*
 * Records user and app events in Firebase Analytics, and also writes most event names to the
 * Crashlytics log so they appear next to crash reports. Callers inject one EventLogger and call
 * the method for the action. Each method picks a string from the nested Event object, and the
 * three events with parameters also use keys from Param. The analytics instance is fetched once,
 * when the logger is built, and every call shares it; Crashlytics comes from the injector. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.zalnevan.fragments.utils

import android.Manifest
import android.content.Context
import android.os.Bundle
import com.ixtetia.enums.TimeClockEventType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Each public method maps one user action to a fixed name from Event. Most go through log(). The
 * ones that carry parameters build a Bundle and call firebaseAnalytics.logEvent directly instead.
 */
class EventLogger @Inject constructor(@ApplicationContext context: Context, private val firebaseCrashlytics: FirebaseCrashlytics) {
    /**
     * Built from the injected application context, so the logger holds no activity;
     * FirebaseAnalytics.getInstance returns the app-wide shared instance.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Passes the event to firebaseAnalytics.logEvent with a null bundle, then also records it through
     * firebaseCrashlytics. Only events routed here get that second record; databaseUpdated,
     * loginFail and networkException skip it.
     */
    private fun log(event: String) {
        firebaseAnalytics.logEvent(event, null)
        // Writes the event to the crash log
        firebaseCrashlytics.log(event)
    }

    /**
     * Each kind of announcement acknowledgement has its own method and event name, rather than one
     * event with a parameter for the kind.
     */
    fun acknowledgeAnnouncementAcknowledged() {
        log(Event.ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED)
    }

    fun announcementAcknowledged() {
        log(Event.ANNOUNCEMENT_ACKNOWLEDGED)
    }

    fun announcementAttachmentDownloaded() {
        log(Event.ANNOUNCEMENT_ATTACHMENT_DOWNLOADED)
    }

    fun announcementAttachmentViewed() {
        log(Event.ANNOUNCEMENT_ATTACHMENT_VIEWED)
    }

    fun announcementDismissed() {
        log(Event.ANNOUNCEMENT_DISMISSED)
    }

    fun announcementViewed() {
        log(Event.ANNOUNCEMENT_VIEWED)
    }

    fun availabilityUpdated() {
        log(Event.AVAILABILITY_UPDATE)
    }

    fun bankAccountAdded() {
        log(Event.BANK_ACCOUNT_ADD)
    }

    fun bankAccountDeleted() {
        log(Event.BANK_ACCOUNT_DELETE)
    }

    fun bankAccountUpdated() {
        log(Event.BANK_ACCOUNT_UPDATE)
    }

    fun biometricsDisabled() {
        log(Event.SETTING_BIOMETRICS_DISABLE)
    }

    fun biometricsEnabled() {
        log(Event.SETTING_BIOMETRICS_ENABLE)
    }

    fun complianceReportGenerated() {
        log(Event.COMPLIANCE_REPORT_GENERATE)
    }

    /**
     * Both versions are sent as strings under old_version and new_version, so an upgrade from 3 to
     * 4 logs database_upgraded with "3" and "4"; nothing goes to the Crashlytics log.
     */
    fun databaseUpdated(oldVersion: Int, newVersion: Int) {
        val bundle = Bundle()
        bundle.putString(Param.OLD_VERSION, oldVersion.toString())
        bundle.putString(Param.NEW_VERSION, newVersion.toString())
        firebaseAnalytics.logEvent(Event.DATABASE_UPGRADED, bundle)
    }

    fun debugActivityRecreated() {
        log(Event.DEBUG_ACTIVITY_RECREATED)
    }

    fun deprecatedAcknowledgeAnnouncementAcknowledged() {
        log(Event.DEPRECATED_ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED)
    }

    fun documentSubmitted() {
        log(Event.DOCUMENT_SUBMIT)
    }

    fun documentUpdated() {
        log(Event.DOCUMENT_UPDATE)
    }

    fun employeeContactDetailsUpdated() {
        log(Event.EMPLOYEE_CONTACT_DETAILS_UPDATE)
    }

    fun employeePrimaryDetailsUpdated() {
        log(Event.EMPLOYEE_PRIMARY_DETAILS_UPDATE)
    }

    fun employeeProfilePictureUpdated() {
        log(Event.EMPLOYEE_PROFILE_PICTURE_UPDATE)
    }

    fun leaveApproved() {
        log(Event.LEAVE_APPROVED)
    }

    fun leaveAttachmentsUploadedForExistingLeave() {
        log(Event.LEAVE_ATTACHMENTS_UPLOADED_FOR_EXISTING_LEAVE)
    }

    fun leaveAttachmentsUploadedForNewLeave() {
        log(Event.LEAVE_ATTACHMENTS_UPLOADED_FOR_NEW_LEAVE)
    }

    fun leavePreviouslyRejected() {
        log(Event.LEAVE_PREVIOUSLY_REJECTED)
    }

    fun leaveRejected() {
        log(Event.LEAVE_REJECTED)
    }

    fun leaveSubmitted() {
        log(Event.LEAVE_SUBMIT)
    }

    fun leaveUpdated() {
        log(Event.LEAVE_UPDATED)
    }

    fun leaveWithdrawn() {
        log(Event.LEAVE_WITHDRAWN)
    }

    /**
     * Only the domain string is sent with login_fail, exactly as given, even if it is empty.
     */
    fun loginFail(domain: String) {
        val bundle = Bundle()
        bundle.putString(Param.DOMAIN, domain)
        firebaseAnalytics.logEvent(Event.LOGIN_FAIL, bundle)
    }

    /**
     * The stack_trace value is exception.toString(), which is the class name and message, not the
     * stack frames; path and dateTime may be null and are then stored as null entries in the
     * Bundle.
     */
    fun networkException(exception: Exception, path: String?, dateTime: String?) {
        val bundle = Bundle()
        bundle.putString(Param.STACK_TRACE, exception.toString())
        bundle.putString(Param.PATH, path)
        bundle.putString(Param.DATE_TIME, dateTime)
        firebaseAnalytics.logEvent(Event.NETWORK_EXCEPTION, bundle)
    }

    /**
     * Only ACCESS_FINE_LOCATION is recorded; any other permission string, including coarse
     * location, produces no event at all.
     */
    fun permissionDenied(permission: String) {
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            log(Event.PERMISSION_DENIED_LOCATION)
        }
    }

    /**
     * Works like permissionDenied: a grant of any permission other than ACCESS_FINE_LOCATION logs
     * nothing.
     */
    fun permissionGranted(permission: String) {
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            log(Event.PERMISSION_GRANTED_LOCATION)
        }
    }

    fun qualificationSubmitted() {
        log(Event.QUALIFICATION_SUBMIT)
    }

    fun qualificationUpdated() {
        log(Event.QUALIFICATION_UPDATE)
    }

    fun responseAnnouncementAcknowledged() {
        log(Event.ANNOUNCEMENT_RESPONSE_ACKNOWLEDGED)
    }

    fun rosterApproved() {
        log(Event.ROSTER_APPROVED)
    }

    fun rosterRejected() {
        log(Event.ROSTER_REJECTED)
    }

    fun semanticCompareFailed() {
        log(Event.SEMANTIC_COMPARE)
    }

    fun standardAnnouncementAcknowledged() {
        log(Event.ANNOUNCEMENT_STANDARD_ACKNOWLEDGED)
    }

    fun surveyCompleted() {
        log(Event.SURVEY_COMPLETE)
    }

    fun surveyOpened() {
        log(Event.SURVEY_OPEN)
    }

    /**
     * Turns the clock action into one of five timeclock event names and sends it through log, so
     * it reaches both analytics and the crash log.
     */
    fun timeClockEventRegistered(eventType: TimeClockEventType) {
        // The when is used as a value and has no else branch, so it compiles only while these
        // branches cover every TimeClockEventType; adding a type means adding a branch here.
        val event = when (eventType) {
            TimeClockEventType.ClockOn -> {
                Event.TIMECLOCK_CLOCK_ON
            }
            TimeClockEventType.ClockOff -> {
                Event.TIMECLOCK_CLOCK_OFF
            }
            TimeClockEventType.StartBreak -> {
                Event.TIMECLOCK_START_BREAK
            }
            TimeClockEventType.EndBreak -> {
                // EndBreak is reported under the finish_break name, not under a name with end.
                Event.TIMECLOCK_FINISH_BREAK
            }
            TimeClockEventType.ChangeDuty -> {
                Event.TIMECLOCK_CHANGE_DUTIES
            }
        }
        log(event)
    }

    fun timesheetApproved() {
        log(Event.TIMESHEET_APPROVED)
    }

    fun timesheetEventViewed() {
        log(Event.TIMESHEET_EVENT_VIEWED)
    }

    fun timesheetRejected() {
        log(Event.TIMESHEET_REJECTED)
    }

    fun timesheetSubmitted() {
        log(Event.TIMESHEET_SUBMIT)
    }

    fun unavailableDatesUpdated() {
        log(Event.UNAVAILABLE_DATES_UPDATE)
    }

    fun userLogsUploaded() {
        log(Event.USER_LOG_UPLOAD)
    }

    fun varianceReportGenerated() {
        log(Event.INDIVIDUAL_VARIANCE_REPORT_GENERATE)
    }

    fun workScheduleExpanded() {
        log(Event.WORK_SCHEDULE_EXPANDED)
    }

    companion object {
        /**
         * Analytics groups events by these string values. Changing a value makes the event appear
         * under a new name, while renaming a constant changes nothing outside the code. Firebase
         * Analytics accepts names of at most 40 letters, digits and underscores, starting with a
         * letter.
         */
        object Event {
            /**
             * The announcement names use capitalised words and the rest are lower case; event
             * names are case-sensitive, so each must stay exactly as written.
             */
            const val ANNOUNCEMENT_ACKNOWLEDGED = "Announcement_Acknowledged"
            const val ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED = "Announcement_Acknowledge_Acknowledged"
            const val ANNOUNCEMENT_ATTACHMENT_DOWNLOADED = "Announcement_Attachment_Downloaded"
            const val ANNOUNCEMENT_ATTACHMENT_VIEWED = "Announcement_Attachment_Viewed"
            const val ANNOUNCEMENT_DISMISSED = "Announcement_Dismissed"
            const val ANNOUNCEMENT_RESPONSE_ACKNOWLEDGED = "Announcement_Response_Acknowledged"
            const val ANNOUNCEMENT_STANDARD_ACKNOWLEDGED = "Announcement_Standard_Acknowledged"
            const val ANNOUNCEMENT_VIEWED = "Announcement_Viewed"
            const val AVAILABILITY_UPDATE = "availability_update"
            const val BANK_ACCOUNT_ADD = "bank_account_add"
            const val BANK_ACCOUNT_DELETE = "bank_account_delete"
            const val BANK_ACCOUNT_UPDATE = "bank_account_update"
            const val COMPLIANCE_REPORT_GENERATE = "compliance_report_generate"
            const val DATABASE_UPGRADED = "database_upgraded"
            const val DEBUG_ACTIVITY_RECREATED = "debug_activity_recreated"
            /**
             * The value leaves out the second Acknowledge that the constant name has.
             */
            const val DEPRECATED_ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED = "Deprecated_Announcement_Acknowledged"
            const val DOCUMENT_SUBMIT = "document_submit"
            const val DOCUMENT_UPDATE = "document_update"
            const val EMPLOYEE_CONTACT_DETAILS_UPDATE = "employee_contact_details_update"
            const val EMPLOYEE_PRIMARY_DETAILS_UPDATE = "employee_primary_details_update"
            const val EMPLOYEE_PROFILE_PICTURE_UPDATE = "employee_profile_picture_update"
            const val INDIVIDUAL_VARIANCE_REPORT_GENERATE = "individual_variance_report_generate"
            const val LEAVE_APPROVED = "leave_approved"
            /**
             * This value is cut to 39 characters, while the new-leave value below is exactly 40,
             * the longest name analytics accepts.
             */
            const val LEAVE_ATTACHMENTS_UPLOADED_FOR_EXISTING_LEAVE = "leave_attachments_uploaded_for_existing"
            const val LEAVE_ATTACHMENTS_UPLOADED_FOR_NEW_LEAVE = "leave_attachments_uploaded_for_new_leave"
            const val LEAVE_PREVIOUSLY_REJECTED = "leave_previously_rejected_shown"
            const val LEAVE_REJECTED = "leave_rejected"
            const val LEAVE_SUBMIT = "leave_submit"
            const val LEAVE_UPDATED = "leave_updated"
            const val LEAVE_WITHDRAWN = "leave_withdrawn"
            const val LOGIN_FAIL = "login_fail"
            const val NETWORK_EXCEPTION = "network_exception"
            const val PERMISSION_DENIED_LOCATION = "permission_denied_location"
            const val PERMISSION_GRANTED_LOCATION = "permission_granted_location"
            const val QUALIFICATION_SUBMIT = "qualification_submit"
            const val QUALIFICATION_UPDATE = "qualification_update"
            const val ROSTER_APPROVED = "roster_approved"
            const val ROSTER_REJECTED = "roster_rejected"
            /**
             * The constant is named SEMANTIC_COMPARE, but the value recorded is
             * semantic_compare_failed, which matches semanticCompareFailed.
             */
            const val SEMANTIC_COMPARE = "semantic_compare_failed"
            const val SETTING_BIOMETRICS_DISABLE = "setting_biometrics_disable"
            const val SETTING_BIOMETRICS_ENABLE = "setting_biometrics_enable"
            const val SURVEY_COMPLETE = "survey_complete"
            const val SURVEY_OPEN = "survey_open"
            const val TIMECLOCK_CHANGE_DUTIES = "timeclock_change_duties"
            const val TIMECLOCK_CLOCK_OFF = "timeclock_clock_off"
            const val TIMECLOCK_CLOCK_ON = "timeclock_clock_on"
            const val TIMECLOCK_FINISH_BREAK = "timeclock_finish_break"
            const val TIMECLOCK_START_BREAK = "timeclock_start_break"
            const val TIMESHEET_APPROVED = "timesheet_approved"
            const val TIMESHEET_EVENT_VIEWED = "timesheet_event_viewed"
            const val TIMESHEET_REJECTED = "timesheet_rejected"
            const val TIMESHEET_SUBMIT = "timesheet_submit"
            const val UNAVAILABLE_DATES_UPDATE = "unavailable_dates_update"
            const val USER_LOG_UPLOAD = "user_log_upload"
            const val WORK_SCHEDULE_EXPANDED = "work_schedule_expanded"
        }

        /**
         * Only databaseUpdated, loginFail and networkException read these bundle keys; the events
         * without parameters send a null bundle instead.
         */
        object Param {
            const val DATE_TIME = "date_time"
            const val DOMAIN = "domain"
            const val NEW_VERSION = "new_version"
            const val OLD_VERSION = "old_version"
            const val PATH = "path"
            const val STACK_TRACE = "stack_trace"
        }
    }
}
