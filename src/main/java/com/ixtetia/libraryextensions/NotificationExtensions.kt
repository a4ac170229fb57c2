/*
 * Turns a notification's custom-data JSON, an object whose keys name notification kinds and whose
 * values are objects of string fields, into a NotificationType or an organization id. Both public
 * parsers go through getMappedNotificationData and then read only the entries they need.
 * parseCustomData picks one kind by testing keys in a fixed order, and parseOrgId scans the
 * entries for the first organizationId. Any parse failure is logged with Timber and returned as
 * null rather than thrown.
 */
package com.ixtetia.libraryextensions

import com.ixtetia.models.NotificationType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Parses the JSON custom data into a map of notification keys to their fields.
 */
fun getMappedNotificationData(customData: String): Map<String, Map<String, String>> {
    // Gson returns null for empty input, so the non-null cast throws there; a top-level or nested
    // value that is not an object makes Gson throw too, and both callers below catch these.
    return Gson().fromJson(
        customData,
        object : TypeToken<Map<String, Map<String, String>>>() {}.type
    ) as Map<String, Map<String, String>>
}

@Suppress("ReturnCount", "TooGenericExceptionCaught")
fun parseCustomData(customData: String): NotificationType? {
    try {
        val rawTypeData = getMappedNotificationData(customData)

        // Keys are tested in this listed order, not JSON order, so the first match wins:
        // {"timesheet":{},"leave":{}} yields Leave.
        return when {
            rawTypeData.contains("leave") -> {
                // run makes the field map the receiver so get reads from it; a key whose value is
                // JSON null makes the branch null, and a missing field passes null to the
                // constructor.
                rawTypeData["leave"]?.run {
                    NotificationType.Leave(
                        leaveApplicationId = get("leaveApplicationId")
                    )
                }
            }
            rawTypeData.contains("leaveApproval") -> {
                rawTypeData["leaveApproval"]?.run {
                    NotificationType.LeaveApproval(
                            leaveApplicationId = get("leaveApplicationId")
                    )
                }
            }
            rawTypeData.contains("timesheet") -> {
                rawTypeData["timesheet"]?.run {
                    NotificationType.Timesheet(
                            timesheetId = get("timesheetId")
                    )
                }
            }
            rawTypeData.contains("timesheetApproval") -> {
                rawTypeData["timesheetApproval"]?.run {
                    NotificationType.TimesheetApproval(
                            timesheetId = get("timesheetId")
                    )
                }
            }
            rawTypeData.contains("announcement") -> {
                rawTypeData["announcement"]?.run {
                    NotificationType.Announcement(
                            announcementId = get("announcementId")
                    )
                }
            }
            rawTypeData.contains("payslip") -> {
                rawTypeData["payslip"]?.run {
                    NotificationType.Payslip(
                            payslipId = get("payslipId")
                    )
                }
            }
            // This kind, TimeClock and ShiftOfferClaim ignore any nested fields.
            rawTypeData.contains("dailyDigest") -> {
                NotificationType.DailyDigest
            }
            rawTypeData.contains("alert") -> {
                rawTypeData["alert"]?.run {
                    NotificationType.Alert(
                            title = get("title"),
                            message = get("message")
                    )
                }
            }
            rawTypeData.contains("timeClock") -> {
                NotificationType.TimeClock
            }
            rawTypeData.contains("workRestrictionBreach") -> {
                rawTypeData["workRestrictionBreach"]?.run {
                    // Only the exact string "true" gives true; "True", "1" or a missing field give
                    // false.
                    NotificationType.WorkRestrictionBreach(
                            isPersonal = get("personal") == "true"
                    )
                }
            }
            rawTypeData.contains("timeClockReminder") -> {
                rawTypeData["timeClockReminder"]?.run {
                    NotificationType.TimeClockReminder(
                            authToken = get("authToken")
                    )
                }
            }
            rawTypeData.contains("shiftOfferClaim") -> {
                NotificationType.ShiftOfferClaim
            }
            rawTypeData.contains("shiftOfferClaimed") -> {
                // Each missing field or null value becomes an empty string, so this branch never
                // yields null.
                NotificationType.ShiftOfferClaimed(
                        organizationId = rawTypeData["shiftOfferClaimed"]?.get("organizationId").orEmpty(),
                        employeeId = rawTypeData["shiftOfferClaimed"]?.get("employeeId").orEmpty(),
                        date = rawTypeData["shiftOfferClaimed"]?.get("date").orEmpty()
                )
            }
            rawTypeData.contains("rosterPendingApprovals") -> {
                // count falls back to 0 when absent or not an integer: "3" gives 3, while "3.0" or
                // "three" give 0.
                NotificationType.RosterPendingApprovals(
                        organizationId = rawTypeData["rosterPendingApprovals"]?.get("organizationId").orEmpty(),
                        count = rawTypeData["rosterPendingApprovals"]?.get("count")?.toIntOrNull() ?: 0,
                        rosterStartDate = rawTypeData["rosterPendingApprovals"]?.get("rosterStartDate").orEmpty(),
                        rosterEndDate = rawTypeData["rosterPendingApprovals"]?.get("rosterEndDate").orEmpty()
                )
            }
            else -> {
                // An empty object {} or only unknown keys land here.
                null
            }
        }
    } catch (exception: Exception) {
        // Malformed JSON and the failed cast from getMappedNotificationData end here, leading to
        // null below.
        Timber.e(exception)
    }
    return null
}

/**
 * Returns the organization id of the first notification entry that has one.
 */
@Suppress("TooGenericExceptionCaught")
fun parseOrgId(customData: String): String? {
    try {
        // Entries are checked in the order the parsed map yields them: for
        // {"leave":{},"payslip":{"organizationId":"7"}} the result is "7", and no match gives
        // null.
        return getMappedNotificationData(customData)
            .map { it.value }
            .firstOrNull { it.containsKey("organizationId") }
            ?.get("organizationId")
    } catch (exception: Exception) {
        Timber.e(exception)
    }
    return null
}
