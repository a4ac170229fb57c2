/*
 * Records named app events to Firebase Analytics and, for most events, also to the Crashlytics
 * log. Each public method without arguments passes one constant from Event to the private log
 * helper, which sends a parameterless analytics event and writes the same name to Crashlytics.
 * databaseUpdated, loginFail and networkException instead build a Bundle keyed by Param constants
 * and call Analytics directly, so those three never reach Crashlytics. The class holds only the
 * two Firebase handles and needs no particular call order.
 */
package com.ixtetia.logging

import android.Manifest
import android.content.Context
import android.os.Bundle
import com.ixtetia.enums.TimeClockEventType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Hilt builds this through constructor injection. The context is not kept as a field; it is only
 * used to obtain the Analytics instance below. Being the application context, it does not tie that
 * instance to any activity.
 */
class EventLogger @Inject constructor(
    @ApplicationContext context: Context,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    companion object {
        /**
         * These string values are the event names that Analytics and Crashlytics actually receive,
         * so changing a value changes what is reported even when the constant name stays the same.
         * Some values do not match their constant names, such as SEMANTIC_COMPARE, which sends
         * semantic_compare_failed, and LEAVE_PREVIOUSLY_REJECTED, which sends
         * leave_previously_rejected_shown. Analytics allows event names of at most 40 characters,
         * letters, digits and underscores. For example, leave_attachments_uploaded_for_new_leave
         * is exactly 40 characters, so it cannot grow.
         */
        object Event {
            const val ANNOUNCEMENT_VIEWED = "Announcement_Viewed"
            const val ANNOUNCEMENT_ACKNOWLEDGED = "Announcement_Acknowledged"
            const val ANNOUNCEMENT_RESPONSE_ACKNOWLEDGED = "Announcement_Response_Acknowledged"
            const val ANNOUNCEMENT_STANDARD_ACKNOWLEDGED = "Announcement_Standard_Acknowledged"
            const val ANNOUNCEMENT_DISMISSED = "Announcement_Dismissed"
            const val ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED = "Announcement_Acknowledge_Acknowledged"
            /**
             * The value drops the doubled word found in the constant name, so search logs for
             * Deprecated_Announcement_Acknowledged rather than for a name built from the constant.
             */
            const val DEPRECATED_ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED =
                "Deprecated_Announcement_Acknowledged"
            const val ANNOUNCEMENT_ATTACHMENT_VIEWED = "Announcement_Attachment_Viewed"
            const val ANNOUNCEMENT_ATTACHMENT_DOWNLOADED = "Announcement_Attachment_Downloaded"
            const val AVAILABILITY_UPDATE = "availability_update"
            const val BANK_ACCOUNT_ADD = "bank_account_add"
            const val BANK_ACCOUNT_DELETE = "bank_account_delete"
            const val BANK_ACCOUNT_UPDATE = "bank_account_update"
            const val COMPLIANCE_REPORT_GENERATE = "compliance_report_generate"
            const val DATABASE_UPGRADED = "database_upgraded"
            const val DEBUG_ACTIVITY_RECREATED = "debug_activity_recreated"
            const val DOCUMENT_SUBMIT = "document_submit"
            const val DOCUMENT_UPDATE = "document_update"
            const val EMPLOYEE_CONTACT_DETAILS_UPDATE = "employee_contact_details_update"
            const val EMPLOYEE_PRIMARY_DETAILS_UPDATE = "employee_primary_details_update"
            const val INDIVIDUAL_VARIANCE_REPORT_GENERATE = "individual_variance_report_generate"
            const val LEAVE_APPROVED = "leave_approved"
            /**
             * The value ends at for_existing and has 39 characters, while its new-leave
             * counterpart ends in new_leave. Match them by value, not by parallel naming.
             */
            const val LEAVE_ATTACHMENTS_UPLOADED_FOR_EXISTING_LEAVE =
                "leave_attachments_uploaded_for_existing"
            const val LEAVE_ATTACHMENTS_UPLOADED_FOR_NEW_LEAVE =
                "leave_attachments_uploaded_for_new_leave"
            const val LEAVE_PREVIOUSLY_REJECTED = "leave_previously_rejected_shown"
            const val LEAVE_REJECTED = "leave_rejected"
            const val LEAVE_SUBMIT = "leave_submit"
            const val LEAVE_UPDATED = "leave_updated"
            const val LEAVE_WITHDRAWN = "leave_withdrawn"
            const val LOGIN_FAIL = "login_fail"
            const val NETWORK_EXCEPTION = "network_exception"
            const val PERMISSION_DENIED_LOCATION = "permission_denied_location"
            const val PERMISSION_GRANTED_LOCATION = "permission_granted_location"
            const val EMPLOYEE_PROFILE_PICTURE_UPDATE = "employee_profile_picture_update"
            const val QUALIFICATION_SUBMIT = "qualification_submit"
            const val QUALIFICATION_UPDATE = "qualification_update"
            const val ROSTER_APPROVED = "roster_approved"
            const val ROSTER_REJECTED = "roster_rejected"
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
         * Keys for the Bundle parameters attached by databaseUpdated, loginFail and
         * networkException. Analytics also limits the length of parameter names and string values,
         * so a long value such as exception text may arrive shortened.
         */
        object Param {
            const val STACK_TRACE = "stack_trace"
            const val PATH = "path"
            const val DATE_TIME = "date_time"
            const val DOMAIN = "domain"
            const val OLD_VERSION = "old_version"
            const val NEW_VERSION = "new_version"
        }
    }

    /**
     * FirebaseAnalytics.getInstance returns the app-wide instance, so every EventLogger shares one
     * Analytics sink.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * The Analytics event carries no parameters. The Crashlytics line becomes a breadcrumb
     * attached to the next crash or non-fatal report, which shows the user's recent actions before
     * a failure.
     */
    private fun log(event: String) {
        firebaseAnalytics.logEvent(event, null)
        // Also write the event to the Crashlytics log
        firebaseCrashlytics.log(event)
    }

    fun announcementViewed() {
        log(Event.ANNOUNCEMENT_VIEWED)
    }

    fun announcementAcknowledged() {
        log(Event.ANNOUNCEMENT_ACKNOWLEDGED)
    }

    fun responseAnnouncementAcknowledged() {
        log(Event.ANNOUNCEMENT_RESPONSE_ACKNOWLEDGED)
    }

    fun standardAnnouncementAcknowledged() {
        log(Event.ANNOUNCEMENT_STANDARD_ACKNOWLEDGED)
    }

    fun timesheetEventViewed() {
        log(Event.TIMESHEET_EVENT_VIEWED)
    }

    fun announcementDismissed() {
        log(Event.ANNOUNCEMENT_DISMISSED)
    }

    fun acknowledgeAnnouncementAcknowledged() {
        log(Event.ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED)
    }

    fun deprecatedAcknowledgeAnnouncementAcknowledged() {
        log(Event.DEPRECATED_ANNOUNCEMENT_ACKNOWLEDGE_ACKNOWLEDGED)
    }

    fun announcementAttachmentViewed() {
        log(Event.ANNOUNCEMENT_ATTACHMENT_VIEWED)
    }

    fun announcementAttachmentDownloaded() {
        log(Event.ANNOUNCEMENT_ATTACHMENT_DOWNLOADED)
    }

    fun rosterApproved() {
        log(Event.ROSTER_APPROVED)
    }

    fun rosterRejected() {
        log(Event.ROSTER_REJECTED)
    }

    fun timesheetSubmitted() {
        log(Event.TIMESHEET_SUBMIT)
    }

    fun timesheetApproved() {
        log(Event.TIMESHEET_APPROVED)
    }

    fun timesheetRejected() {
        log(Event.TIMESHEET_REJECTED)
    }

    fun workScheduleExpanded() {
        log(Event.WORK_SCHEDULE_EXPANDED)
    }

    /**
     * This when is passed as an argument and has no else branch, so the compiler requires it to
     * cover every TimeClockEventType value. Adding a type therefore fails to compile until it is
     * mapped here. Note that EndBreak maps to timeclock_finish_break and ChangeDuty maps to
     * timeclock_change_duties.
     */
    fun timeClockEventRegistered(eventType: TimeClockEventType) {
        log(
            when (eventType) {
                TimeClockEventType.ClockOn -> Event.TIMECLOCK_CLOCK_ON
                TimeClockEventType.ClockOff -> Event.TIMECLOCK_CLOCK_OFF
                TimeClockEventType.StartBreak -> Event.TIMECLOCK_START_BREAK
                TimeClockEventType.EndBreak -> Event.TIMECLOCK_FINISH_BREAK
                TimeClockEventType.ChangeDuty -> Event.TIMECLOCK_CHANGE_DUTIES
            }
        )
    }

    fun leaveApproved() {
        log(Event.LEAVE_APPROVED)
    }

    fun leaveRejected() {
        log(Event.LEAVE_REJECTED)
    }

    fun leaveUpdated() {
        log(Event.LEAVE_UPDATED)
    }

    fun leavePreviouslyRejected() {
        log(Event.LEAVE_PREVIOUSLY_REJECTED)
    }

    fun userLogsUploaded() {
        log(Event.USER_LOG_UPLOAD)
    }

    fun availabilityUpdated() {
        log(Event.AVAILABILITY_UPDATE)
    }

    fun semanticCompareFailed() {
        log(Event.SEMANTIC_COMPARE)
    }

    fun leaveWithdrawn() {
        log(Event.LEAVE_WITHDRAWN)
    }

    fun leaveSubmitted() {
        log(Event.LEAVE_SUBMIT)
    }

    fun leaveAttachmentsUploadedForNewLeave() {
        log(Event.LEAVE_ATTACHMENTS_UPLOADED_FOR_NEW_LEAVE)
    }

    fun leaveAttachmentsUploadedForExistingLeave() {
        log(Event.LEAVE_ATTACHMENTS_UPLOADED_FOR_EXISTING_LEAVE)
    }

    fun employeePrimaryDetailsUpdated() {
        log(Event.EMPLOYEE_PRIMARY_DETAILS_UPDATE)
    }

    fun debugActivityRecreated() {
        log(Event.DEBUG_ACTIVITY_RECREATED)
    }

    fun surveyOpened() {
        log(Event.SURVEY_OPEN)
    }

    fun surveyCompleted() {
        log(Event.SURVEY_COMPLETE)
    }

    /**
     * Only an exact match on ACCESS_FINE_LOCATION is logged. Any other permission string,
     * including ACCESS_COARSE_LOCATION, is silently ignored, so grants of other permissions leave
     * no record.
     */
    fun permissionGranted(permission: String) {
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            log(Event.PERMISSION_GRANTED_LOCATION)
        }
    }

    /**
     * Mirrors permissionGranted. Denials of any permission other than fine location produce no
     * event.
     */
    fun permissionDenied(permission: String) {
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            log(Event.PERMISSION_DENIED_LOCATION)
        }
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

    /**
     * This method bypasses log, so a migration leaves no Crashlytics breadcrumb. The event name
     * sent is database_upgraded. Both versions are stored as strings, so an upgrade from 3 to 4
     * sends old_version "3" and new_version "4".
     */
    fun databaseUpdated(oldVersion: Int, newVersion: Int) {
        firebaseAnalytics.logEvent(Event.DATABASE_UPGRADED, Bundle().also {
            it.putString(Param.OLD_VERSION, oldVersion.toString())
            it.putString(Param.NEW_VERSION, newVersion.toString())
        })
    }

    fun biometricsEnabled() {
        log(Event.SETTING_BIOMETRICS_ENABLE)
    }

    fun biometricsDisabled() {
        log(Event.SETTING_BIOMETRICS_DISABLE)
    }

    fun documentSubmitted() {
        log(Event.DOCUMENT_SUBMIT)
    }

    fun documentUpdated() {
        log(Event.DOCUMENT_UPDATE)
    }

    fun qualificationSubmitted() {
        log(Event.QUALIFICATION_SUBMIT)
    }

    fun qualificationUpdated() {
        log(Event.QUALIFICATION_UPDATE)
    }

    fun unavailableDatesUpdated() {
        log(Event.UNAVAILABLE_DATES_UPDATE)
    }

    fun employeeContactDetailsUpdated() {
        log(Event.EMPLOYEE_CONTACT_DETAILS_UPDATE)
    }

    fun employeeProfilePictureUpdated() {
        log(Event.EMPLOYEE_PROFILE_PICTURE_UPDATE)
    }

    /**
     * Only the domain is attached, and no Crashlytics line is written. A failed login therefore
     * shows up in Analytics but not in crash breadcrumbs.
     */
    fun loginFail(domain: String) {
        firebaseAnalytics.logEvent(Event.LOGIN_FAIL, Bundle().also {
            it.putString(Param.DOMAIN, domain)
        })
    }

    fun complianceReportGenerated() {
        log(Event.COMPLIANCE_REPORT_GENERATE)
    }

    fun varianceReportGenerated() {
        log(Event.INDIVIDUAL_VARIANCE_REPORT_GENERATE)
    }

    /**
     * The stack_trace parameter holds exception.toString(), which gives the exception class name
     * and message but no stack frames. path and dateTime are passed through as given, nullable,
     * and are not formatted here. Like the other Bundle-based methods, this one writes nothing to
     * Crashlytics.
     */
    fun networkException(exception: Exception, path: String?, dateTime: String?) {
        firebaseAnalytics.logEvent(Event.NETWORK_EXCEPTION, Bundle().also {
            it.putString(Param.STACK_TRACE, exception.toString())
            it.putString(Param.PATH, path)
            it.putString(Param.DATE_TIME, dateTime)
        })
    }
}
