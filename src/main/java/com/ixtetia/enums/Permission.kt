/*
 * Names each permission together with its string key; every key here is spelled exactly like its
 * constant, but the two are stored apart, so code that matches permissions by text should compare
 * with key, which stays the same if a constant is renamed.
 */
package com.ixtetia.enums

enum class Permission(val key: String) {
    /**
     * Two standalone permissions come first, ahead of the View, Edit, Submit and Delete groups
     * below.
     */
    BypassIBeaconCheck("BypassIBeaconCheck"),
    OfflinePersonalTimeClock("OfflinePersonalTimeClock"),
    ViewTeam("ViewTeam"),
    ViewEmployee("ViewEmployee"),
    ViewEmployees("ViewEmployees"),
    ViewApprovals("ViewApprovals"),
    ViewTeamRosters("ViewTeamRosters"),
    ViewTeamVariance("ViewTeamVariance"),
    ViewTeamCalendar("ViewTeamCalendar"),
    ViewDraftTimesheets("ViewDraftTimesheets"),
    ViewEmployeeSuper("ViewEmployeeSuper"),
    ViewPendingRosters("ViewPendingRosters"),
    ViewTeamCompliance("ViewTeamCompliance"),
    ViewEmployeeBanking("ViewEmployeeBanking"),
    ViewEmployeeCalendar("ViewEmployeeCalendar"),
    ViewEmployeePaySlips("ViewEmployeePaySlips"),
    ViewTeamAvailability("ViewTeamAvailability"),
    ViewEmployeeDocuments("ViewEmployeeDocuments"),
    ViewEmployeeAvailability("ViewEmployeeAvailability"),
    ViewEmployeeLeaveBalances("ViewEmployeeLeaveBalances"),
    ViewEmployeeQualifications("ViewEmployeeQualifications"),
    ViewEmployeeEmergencyContacts("ViewEmployeeEmergencyContacts"),
    ViewTimeAttendanceVarianceReport("ViewTimeAttendanceVarianceReport"),
    /**
     * Edit permissions cover the same employee areas as several View entries above, such as
     * banking, documents, availability, qualifications and emergency contacts.
     */
    EditEmployeeBanking("EditEmployeeBanking"),
    EditEmployeeDocuments("EditEmployeeDocuments"),
    EditEmployeeAvailability("EditEmployeeAvailability"),
    EditEmployeeContactEmail("EditEmployeeContactEmail"),
    EditEmployeeContactPhone("EditEmployeeContactPhone"),
    EditEmployeePreferredName("EditEmployeePreferredName"),
    EditEmployeeQualifications("EditEmployeeQualifications"),
    EditEmployeeContactAddress("EditEmployeeContactAddress"),
    EditEmployeeEmergencyContacts("EditEmployeeEmergencyContacts"),
    EditEmployeeContactProfilePic("EditEmployeeContactProfilePic"),
    SubmitLeave("SubmitLeave"),
    SubmitTimesheet("SubmitTimesheet"),
    SubmitTeamLeave("SubmitTeamLeave"),
    SubmitTimeClockEvents("SubmitTimeClockEvents"),
    DeleteTimesheet("DeleteTimesheet"),
    /**
     * ViewVarianceReport is a separate key from ViewTimeAttendanceVarianceReport, so checks for
     * one do not match the other.
     */
    ViewVarianceReport("ViewVarianceReport")
}
