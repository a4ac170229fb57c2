/*
 * Declares the HTTP API the app talks to as a Retrofit interface; Retrofit builds the client from
 * these annotations at runtime. Each method maps one endpoint: @Path arguments fill the URL
 * template, @Query arguments become URL parameters, and @Body or @Part arguments become a JSON or
 * multipart request body. Every method returns an RxJava Single wrapping a Retrofit Response, so
 * no request is sent until the Single is subscribed, and the caller inspects the status and body
 * itself. Several endpoints are reached by more than one method, through overloads or near copies
 * that differ only in nullability, defaults or the Cacheable marker.
 */
package com.ixtetia.networking

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import com.ixtetia.enums.FeatureFlagCategory
import com.ixtetia.models.Announcement
import com.ixtetia.models.AnnualStatement
import com.ixtetia.models.Attachment
import com.ixtetia.models.AuthOptions
import com.ixtetia.models.AuthOptionsFederated
import com.ixtetia.models.BankBranch
import com.ixtetia.models.BankDetails
import com.ixtetia.models.CustomField
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.EmergencyContactsResponse
import com.ixtetia.models.Employee
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.EmployeePaymentSummary
import com.ixtetia.models.EmployeePayslip
import com.ixtetia.models.EmployeePrimaryDetails
import com.ixtetia.models.EmployeeQualificationCompliance
import com.ixtetia.models.EmployeeTerminationPayment
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.LeaveEstimate
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.LeaveType
import com.ixtetia.models.Organization
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.ProjectDepartment
import com.ixtetia.models.ProjectLocation
import com.ixtetia.models.ProjectRole
import com.ixtetia.models.ProjectTask
import com.ixtetia.models.ProjectWorkOrder
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.Superannuation
import com.ixtetia.models.TeamLeave
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEvent
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetApproval
import com.ixtetia.models.TimesheetHistory
import com.ixtetia.models.TimesheetOptions
import com.ixtetia.models.TimesheetRelatedEntries
import com.ixtetia.models.TokenAuthRequest
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.annotations.Cacheable
import com.ixtetia.models.dtos.AcknowledgementDto
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.BatchEventDto
import com.ixtetia.models.dtos.ChangePasswordDto
import com.ixtetia.models.dtos.DailyDashboardEmployeeDto
import com.ixtetia.models.dtos.DailyDigestDto
import com.ixtetia.models.dtos.EmployeeShiftOfferDto
import com.ixtetia.models.dtos.EmploymentHistoryDto
import com.ixtetia.models.dtos.ErrorLogDto
import com.ixtetia.models.dtos.FeatureReadDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.models.dtos.LeaveEstimateRequestDto
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.models.dtos.MobileQuickLinksDto
import com.ixtetia.models.dtos.QualificationComplianceFilterDto
import com.ixtetia.models.dtos.RosterApprovalDto
import com.ixtetia.models.dtos.RosterApprovalStatusDto
import com.ixtetia.models.dtos.RosterBulkApprovalDto
import com.ixtetia.models.dtos.RosterEntryShiftOfferDto
import com.ixtetia.models.dtos.SettingsDto
import com.ixtetia.models.dtos.TimesheetBulkApprovalDto
import com.ixtetia.models.dtos.UserDeviceDto
import com.ixtetia.models.dtos.VarianceFilterDto
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Single

/**
 * Every path starts with a slash, so Retrofit resolves it against the root of the base URL's host
 * and drops any path the base URL carries. Each subscription to a returned Single issues a new
 * request. A non-2xx status arrives as a Response whose isSuccessful is false rather than as an
 * error, while connection or body conversion failures reach onError. Path roots vary between
 * groups (employee and employees; organization, organisation, company and org), so a new method
 * must copy the exact string the server expects, not the pattern of its neighbours.
 */
interface WebService {

    /**
     * Takes no ids at all, so it can run before any user or organization is selected; the instance
     * configuration is parsed as AuthOptions.
     */
    @GET("/api/instance/config")
    fun getAuthOptions() : Single<Response<AuthOptions>>

    /**
     * The username fills a single path segment, and Retrofit URL-encodes it, so a slash or
     * question mark in it is escaped rather than splitting the path. The trailing slash stays in
     * the final URL.
     */
    @GET("/api/auth-options/{username}/")
    fun getAuthOptionsFederated(@Path("username") username: String) : Single<Response<AuthOptionsFederated>>

    /**
     * The credentials go as the JSON body, and the token comes back as the whole response body,
     * typed String rather than a model.
     */
    @POST("/api/token-auth")
    fun getAuthToken(@Body authRequest: TokenAuthRequest) : Single<Response<String>>

    @GET("/api/support/fakeerror")
    fun getFakeError() : Single<Response<String>>

    /**
     * This and the next two selection-option calls share one shape: orgId fills the path, and each
     * result arrives as a ListDto of IdentityDto, so projects, qualifications and roles can all be
     * read through the same wrapper.
     */
    @GET("/api/organization/{orgId}/selection-options/projects")
    fun getFiltersProjectOptions(@Path("orgId") orgId: String) : Single<Response<ListDto<IdentityDto>>>

    @GET("/api/organization/{orgId}/selection-options/qualifications")
    fun getFiltersQualificationOptions(@Path("orgId") orgId: String) : Single<Response<ListDto<IdentityDto>>>

    @GET("/api/organization/{orgId}/selection-options/roles")
    fun getFiltersRoleOptions(@Path("orgId") orgId: String) : Single<Response<ListDto<IdentityDto>>>

    @GET("/api/users/{userId}/organizations")
    fun getOrganizations(@Path("userId") userId: String) : Single<Response<List<Organization>>>

    @Cacheable(maxAge = 10)
    @GET("/api/permissions")
    fun getPermissions(@Query("employeeId") employeeId: String? = null, @Query("organizationId") organizationId: String? = null): Single<Response<List<String>>>

    @GET("/api/user-settings")
    fun getUserSettings() : Single<Response<SettingsDto>>

    /**
     * The enum fills a path segment, so Retrofit turns it into text through its string conversion,
     * by default the constant's toString. Renaming a FeatureFlagCategory constant can change the
     * URL this requests.
     */
    @GET("/api/features/{category}")
    fun getFeatures(@Path("category") category: FeatureFlagCategory) : Single<Response<ListDto<FeatureReadDto>>>

    @GET("/api/licensing")
    fun getLicensingSettings() : Single<Response<LicensingSettingsDto>>

    /**
     * orgId defaults to null, in which case the parameter is dropped and the summary is requested
     * without an organization filter on the URL.
     */
    @GET("/api/user/pending-acknowledgement-summary")
    fun getPendingAcknowledgementSummary(@Query("orgId") orgId: String? = null): Single<Response<PendingAcknowledgementSummary>>

    /**
     * Two JSON overloads post to the same acknowledge URL. This one serializes an
     * AcknowledgementDto as the body.
     */
    @POST("/api/announcements/{announcementId}/acknowledge")
    fun postAcknowledgeAnnouncement(
        @Path("announcementId") announcementId: String,
        @Body version: AcknowledgementDto
    ) : Single<Response<ResponseBody>>

    /**
     * Called with only an announcementId, Kotlin picks this overload, because the DTO overload has
     * no default. The body is then a one-entry map under the key signature; a caller may pass its
     * own map instead.
     */
    @POST("/api/announcements/{announcementId}/acknowledge")
    fun postAcknowledgeAnnouncement(
        @Path("announcementId") announcementId: String,
        @Body body: Map<String, String> = mapOf("signature" to "")
    ) : Single<Response<ResponseBody>>

    @Multipart
    @POST("/api/announcements/{announcementId}/acknowledge")
    fun postAcknowledgeAnnouncementWithSignature(
        @Path("announcementId") announcementId: String,
        @Part signature: MultipartBody.Part
    ) : Single<Response<ResponseBody>>

    /**
     * The body is a plain string map rather than a DTO, so the caller must supply the key the
     * server reads; nothing in this declaration fixes it.
     */
    @POST("/api/account/forgot-password")
    fun postForgotPassword(@Body usernameBody: Map<String, String>) : Single<Response<ResponseBody>>

    @POST("/api/app-logs/error")
    fun postErrorLog(@Body error: ErrorLogDto) : Single<Response<ResponseBody>>

    // region User

    @GET("/api/announcements")
    fun getAnnouncements(@Query("orgId") orgId: String, @Query("includeAcknowledged") includeAcknowledged: Boolean): Single<Response<List<Announcement>>>

    /**
     * The whole list goes as one JSON array in the body, in the order given by the caller.
     */
    @PUT("/api/user-settings/mobileQuickLinks")
    fun putQuickLinks(@Body quickLinks: List<MobileQuickLinksDto>) : Single<Response<ResponseBody>>

    /**
     * The device registration travels in the JSON body under the user's path; deleteFirebaseToken
     * below removes a token by query instead.
     */
    @POST("/api/users/{userId}/devices")
    fun postFirebaseToken(@Path("userId") userId: String, @Body deviceToken: UserDeviceDto) : Single<Response<ResponseBody>>

    /**
     * The token is passed as a query parameter on a DELETE with no body, so Retrofit URL-encodes
     * it into the query string.
     */
    @DELETE("/api/users/{userId}/devices/notifications")
    fun deleteFirebaseToken(@Path("userId") userId: String, @Query("notificationToken") token: String) : Single<Response<ResponseBody>>

    /**
     * The user id in the path and the ChangePasswordDto body are independent, so a caller must
     * pass the id of the same user whose password the DTO describes.
     */
    @PUT("/api/users/{userId}/password")
    fun putPassword(@Path("userId") userId: String, @Body changePassword: ChangePasswordDto) : Single<Response<ResponseBody>>

    // endregion

    // region Employee

    @GET("/api/employees/{employeeId}/primary-details")
    fun getEmployeePrimaryDetails(@Path("employeeId") employeeId: String) : Single<Response<EmployeePrimaryDetails>>

    /**
     * Sends the full EmployeePrimaryDetails back as the body but receives only a raw body, so the
     * caller gets no updated copy from this call.
     */
    @PUT("/api/employees/{employeeId}/primary-details")
    fun putEmployeePrimaryDetails(@Path("employeeId") employeeId: String, @Body details: EmployeePrimaryDetails) : Single<Response<ResponseBody>>

    /**
     * Reads the same resource that putEmployeeContactDetails writes, and it is one of the few
     * reads marked Cacheable with maxAge 10.
     */
    @Cacheable(maxAge = 10)
    @GET("/api/employees/{employeeId}/contact-details")
    fun getEmployeeContactDetails(@Path("employeeId") employeeId: String) : Single<Response<EmployeeContactDetails>>

    /**
     * Like the primary-details PUT, this returns a raw body rather than the saved contact details.
     */
    @PUT("/api/employees/{employeeId}/contact-details")
    fun putEmployeeContactDetails(@Path("employeeId") employeeId: String, @Body details: EmployeeContactDetails) : Single<Response<ResponseBody>>

    @PUT("/api/employees/{employeeId}/profile-picture")
    @Multipart
    fun putProfilePicture(@Path("employeeId") employeeId: String, @Part file: MultipartBody.Part) : Single<Response<ResponseBody>>

    /**
     * Uses the singular employee root, unlike the employees root of the detail calls above.
     */
    @GET("/api/employee/{employeeId}/emergency-contacts")
    fun getEmergencyContacts(@Path("employeeId") employeeId: String) : Single<Response<EmergencyContactsResponse>>

    /**
     * The same type is both request and response, so the caller receives the server's stored
     * version in the form it sent.
     */
    @PUT("/api/employee/{employeeId}/emergency-contacts")
    fun putEmergencyContacts(@Path("employeeId") employeeId: String, @Body request: EmergencyContactsResponse) : Single<Response<EmergencyContactsResponse>>

    /**
     * Bank details also sit under the singular employee root and use the unhyphenated segment
     * bankdetails.
     */
    @GET("/api/employee/{employeeId}/bankdetails")
    fun getBankDetails(@Path("employeeId") employeeId: String) : Single<Response<BankDetails>>

    /**
     * Returns the saved BankDetails, so a caller can replace its local copy with the response
     * body.
     */
    @PUT("/api/employee/{employeeId}/bankdetails")
    fun putBankDetails(@Path("employeeId") employeeId: String, @Body bankDetails: BankDetails) : Single<Response<BankDetails>>

    /**
     * The bsb value fills a path segment as given; any formatting is up to the caller.
     */
    @GET("/api/bank-branches/{bsb}")
    fun getBankBranch(@Path("bsb") bsb: String) : Single<Response<BankBranch>>

    /**
     * Qualifications come back as Document models, the same type the documents calls below use.
     */
    @GET("/api/employee/{employeeId}/qualifications")
    fun getQualifications(@Path("employeeId") employeeId: String) : Single<Response<List<Document>>>

    @GET("/api/employee/{employeeId}/qualifications/{employeeQualificationId}")
    fun getIndividualQualification(@Path("employeeId") employeeId: String, @Path("employeeQualificationId") employeeQualificationId: String) : Single<Response<Document>>

    /**
     * Creates a qualification and returns the created Document.
     */
    @POST("/api/employee/{employeeId}/qualifications")
    fun postQualification(@Path("employeeId") employeeId: String, @Body request: Document) : Single<Response<Document>>

    /**
     * Attachment upload uses its own endpoint with no employee id. Each MultipartBody.Part in the
     * list becomes a separate part of one request, and the server answers with one list of
     * Attachment models.
     */
    @Multipart
    @POST("/api/qualification-document-attachment")
    fun postQualificationsAttachments(@Part files: List<MultipartBody.Part>) : Single<Response<List<Attachment>>>

    /**
     * The documentId path value names the qualification record being replaced; the body carries
     * the new content.
     */
    @PUT("/api/employee/{employeeId}/qualifications/{documentId}")
    fun putQualification(@Path("employeeId") employeeId: String, @Path("documentId") documentId: String, @Body request: Document) : Single<Response<Document>>

    /**
     * Deletes by the same two path ids that putQualification uses.
     */
    @DELETE("/api/employee/{employeeId}/qualifications/{documentId}")
    fun deleteQualification(@Path("employeeId") employeeId: String, @Path("documentId") documentId: String) : Single<Response<ResponseBody>>

    /**
     * Qualification types are fetched per employee; the camelCase segment qualificationTypes must
     * be kept as written.
     */
    @GET("/api/employee/{employeeId}/qualificationTypes")
    fun getQualificationTypes(@Path("employeeId") employeeId: String) : Single<Response<List<DocumentType>>>

    /**
     * Although this is a read, it uses POST because the QualificationComplianceFilterDto filter
     * travels in the body; results come wrapped in ListDto.
     */
    @POST("/api/company/{orgId}/qualifications-compliance/summary")
    fun postQualificationsComplianceQuery(@Path("orgId") orgId: String, @Body filter: QualificationComplianceFilterDto) : Single<Response<ListDto<EmployeeQualificationCompliance>>>

    /**
     * Documents mirror the qualification calls in shape and return Document models too.
     */
    @GET("/api/employee/{employeeId}/documents")
    fun getDocuments(@Path("employeeId") employeeId: String) : Single<Response<List<Document>>>

    @POST("/api/employee/{employeeId}/documents")
    fun postDocument(@Path("employeeId") employeeId: String, @Body document: Document) : Single<Response<Document>>

    @PUT("/api/employee/{employeeId}/documents/{documentId}")
    fun putDocument(@Path("employeeId") employeeId: String, @Path("documentId") documentId: String, @Body document: Document) : Single<Response<Document>>

    @DELETE("/api/employee/{employeeId}/documents/{documentId}")
    fun deleteDocument(@Path("employeeId") employeeId: String, @Path("documentId") documentId: String) : Single<Response<ResponseBody>>

    /**
     * Document types are fetched per employee via the camelCase documentTypes segment.
     */
    @GET("/api/employee/{employeeId}/documentTypes")
    fun getDocumentTypes(@Path("employeeId") employeeId: String) : Single<Response<List<DocumentType>>>

    /**
     * Works like postQualificationsAttachments but targets the employee document attachment
     * endpoint.
     */
    @Multipart
    @POST("/api/employee-document-attachments")
    fun postDocumentsAttachments(@Part files: List<MultipartBody.Part>) : Single<Response<List<Attachment>>>

    /**
     * The annual statements, payment summaries and termination payments below all use the plural
     * employees root and return lists.
     */
    @GET("/api/employees/{employeeId}/annual-statements")
    fun getEmployeeAnnualStatements(@Path("employeeId") employeeId: String) : Single<Response<List<AnnualStatement>>>

    @GET("/api/employees/{employeeId}/payment-summaries")
    fun getEmployeePaymentSummaries(@Path("employeeId") employeeId: String) : Single<Response<List<EmployeePaymentSummary>>>

    @GET("/api/employees/{employeeId}/termination-payment-summaries")
    fun getEmployeeTerminationPayments(@Path("employeeId") employeeId: String) : Single<Response<List<EmployeeTerminationPayment>>>

    @GET("/api/employees/{employeeId}/employment-history")
    fun getEmploymentHistory(@Path("employeeId") employeeId: String) : Single<Response<List<EmploymentHistoryDto>>>

    /**
     * Superannuation details return a single object, not a list.
     */
    @GET("/api/employee/{employeeId}/superannuationdetails")
    fun getSuperannuationDetails(@Path("employeeId") employeeId: String) : Single<Response<Superannuation>>

    @GET("/api/employee/{employeeId}/payslips")
    fun getEmployeePayslips(@Path("employeeId") employeeId: String) : Single<Response<List<EmployeePayslip>>>

    /**
     * The date fills a path segment as plain text in whatever format the caller builds.
     * directReportsOnly is always sent, rendered as true or false.
     */
    @GET("/api/company/{orgId}/daily-timesheet-variance/{date}")
    fun getDailyDashboardEmployees(@Path("orgId") orgId: String, @Path("date") date: String, @Query("directReportsOnly") directReportsOnly: Boolean) : Single<Response<List<DailyDashboardEmployeeDto>>>

    /**
     * Takes both the organization and the employee in the path.
     */
    @GET("/api/company/{orgId}/employee/{employeeId}/daily-digest")
    fun getDailyDigest(@Path("orgId") orgId: String, @Path("employeeId") employeeId: String) : Single<Response<DailyDigestDto>>

    /**
     * This overload and the one below share a name but not a URL. Three arguments select the
     * team-availability list over a date range, and one argument selects a single employee's
     * availability.
     */
    @GET("/api/company/{orgId}/team-availability")
    fun getEmployeeAvailability(@Path("orgId") orgId: String, @Query("fromDate") fromDate: String, @Query("toDate") toDate: String) : Single<Response<List<EmployeeAvailability>>>

    @GET("/api/employees/{employeeId}/availability")
    fun getEmployeeAvailability(@Path("employeeId") employeeId: String) : Single<Response<EmployeeAvailability>>

    /**
     * Returns the stored EmployeeAvailability, so the caller can refresh from the response.
     */
    @PUT("/api/employees/{employeeId}/availability")
    fun putEmployeeAvailability(@Path("employeeId") employeeId: String, @Body availability: EmployeeAvailability) : Single<Response<EmployeeAvailability>>

    /**
     * Lists roster entries awaiting approval for the organization.
     */
    @GET("/api/company/{orgId}/rosters/entries-status/pending-entries")
    fun getRosterApprovals(@Path(value = "orgId") orgId: String): Single<Response<List<RosterApprovalDto>>>

    /**
     * Updates one roster entry's status and echoes a single status DTO.
     */
    @PUT("/api/company/{orgId}/rosters/entries-status/update")
    fun putRosterApprovalStatus(@Path(value = "orgId") orgId: String, @Body rosterApprovalStatus: RosterApprovalStatusDto): Single<Response<RosterApprovalStatusDto>>

    /**
     * The bulk form takes one RosterBulkApprovalDto and returns a list of per-entry status DTOs.
     */
    @PUT("/api/company/{orgId}/rosters/entries-status/bulk-update")
    fun putBulkApprovalStatus(@Path(value = "orgId") orgId: String, @Body rosterBulkApproval: RosterBulkApprovalDto): Single<Response<List<RosterApprovalStatusDto>>>

    /**
     * This path uses the organisation spelling and must be kept as written.
     */
    @GET("/api/organisation/{orgId}/employees/team-employees")
    fun getTeamEmployees(@Path(value = "orgId") orgId : String) : Single<Response<List<Employee>>>

    // endregion

    // region Leave

    @POST("/api/leave-applications")
    fun postLeaveApplication(@Body request: LeaveApplication) : Single<Response<LeaveApplication>>

    /**
     * This overload requires employeeId, and its start and end are nullable with no default, so
     * callers must pass null explicitly to leave them out. A null value drops the parameter from
     * the query.
     */
    @GET("/api/leave-applications")
    fun getLeaveApplications(@Query("orgId") orgId: String, @Query("employeeId") employeeId: String, @Query("start") start: String?, @Query("end") end: String?) : Single<Response<List<LeaveApplication>>>

    /**
     * Fetches one application by id.
     */
    @GET("/api/leave-applications/{leaveApplicationId}")
    fun getLeaveApplication(@Path("leaveApplicationId") leaveApplicationId: String) : Single<Response<LeaveApplication>>

    /**
     * Replaces an application and returns the server's version.
     */
    @PUT("/api/leave-applications/{leaveApplicationId}")
    fun putLeaveApplication(@Path("leaveApplicationId") leaveApplicationId: String, @Body request: LeaveApplication) : Single<Response<LeaveApplication>>

    /**
     * Withdrawal has no body; the employee and application ids in the path identify the record.
     */
    @PUT("/api/employee/{employeeId}/leave-applications/{leaveApplicationId}/withdraw")
    fun putLeaveApplicationWithdraw(@Path(value = "employeeId") employeeId: String, @Path(value = "leaveApplicationId") leaveApplicationId: String) : Single<Response<LeaveApplication>>

    /**
     * Lists leave types for an organization.
     */
    @GET("/api/leave-types")
    fun getLeaveTypes(@Query("orgId") orgId: String) : Single<Response<List<LeaveType>>>

    /**
     * The trailing slash is part of the path and stays in the request URL.
     */
    @GET("/api/leave/history/leave-type-per-day/")
    fun getLeaveHistory(@Query("employeeId") employeeId: String) : Single<Response<LeaveHistory>>

    /**
     * Uses POST to send the estimate request body, and returns a LeaveEstimate.
     */
    @POST("/api/org/employee/{employeeId}/leave-estimate")
    fun postLeaveEstimate(@Path(value = "employeeId") employeeId: String, @Body estimateRequest: LeaveEstimateRequestDto) : Single<Response<LeaveEstimate>>

    /**
     * Uploads attachments before an application exists; they are not tied to any id in the URL.
     */
    @Multipart
    @POST("/api/leave-attachments")
    fun postLeaveAttachments(@Part files: List<MultipartBody.Part>) : Single<Response<List<Attachment>>>

    /**
     * Adds attachments to an already saved application, identified by applicationId in the path.
     */
    @Multipart
    @POST("/api/leave-applications/{applicationId}/attachments")
    fun postExistingLeaveAttachments(@Path("applicationId") applicationId: String, @Part files: List<MultipartBody.Part>) : Single<Response<List<Attachment>>>

    /**
     * Like getLeaveApplications above, start and end are nullable without defaults and are dropped
     * from the query when null.
     */
    @GET("/api/public-holidays")
    fun getPublicHolidays(@Query("orgId") orgId: String, @Query("employeeId") employeeId: String, @Query("start") start: String?, @Query("end") end: String?) : Single<Response<List<PublicHoliday>>>

    @GET("/api/company/{orgId}/team-leave")
    fun getLeaveCalendar(@Path(value = "orgId") orgId : String, @Query("start") startDate: String, @Query("end") endDate: String) : Single<Response<List<TeamLeave>>>

    /**
     * This overload has no employeeId and non-null dates, so a call with three strings (org,
     * start, end) resolves here, while four arguments resolve to the one above. It hits the same
     * URL with the Cacheable marker.
     */
    @Cacheable(maxAge = 10)
    @GET("/api/leave-applications")
    fun getLeaveApplications(@Query("orgId") orgId: String,  @Query("start") start: String, @Query("end") end: String) : Single<Response<List<LeaveApplication>>>

    // endregion

    // region Leave Approval

    @GET("/api/company/{orgId}/leave-approvals")
    fun getLeaveApprovals(
        @Path("orgId") orgId: String,
        @Query("onlyAssignedApprovals") onlyAssignedApprovals: Boolean,
        @Query("onlyPendingApprovals") onlyPendingApprovals: Boolean,
        @Query("sortOrder") sortOrder: String? = null,
        @Query("name") name: String? = null,
        @Query("start") start: Int? = null,
        @Query("limit") limit: Int? = null
    ) : Single<Response<List<LeaveApproval>>>

    /**
     * Returns the updated LeaveApproval, whereas putTimesheetApproval returns only a raw body.
     */
    @PUT("/api/company/{orgId}/leave-approvals/{leaveApprovalId}")
    fun putLeaveApproval(
        @Path("orgId") orgId: String,
        @Path("leaveApprovalId") leaveApprovalId: String,
        @Body body: ApprovalDto
    ) : Single<Response<LeaveApproval>>
    // endregion

    // region Leave Accrual

    @GET("/api/org/employee/{employeeId}/accrual-balances/{projectedEndDate}")
    fun getEmployeeAccrualBalances(
        @Path("employeeId") employeeId : String,
        @Path("projectedEndDate") projectedEndDate : String,
        @Query("accrualTypeId") accrualTypeId : String? = null
    ) : Single<Response<EmployeeAccrualBalances>>

    // endregion

    // region Work Restrictions
    @GET("/api/organization/{orgId}/work-restrictions/employee/{employeeId}/alerts")
    fun getWorkRestrictions(@Path("orgId") orgId: String, @Path(value = "employeeId") employeeId: String, @Query("fromDate") fromDate : String, @Query("toDate") toDate: String) : Single<Response<WorkRestrictionAlertsDto>>

    /**
     * The overload is chosen by arguments. Here employeeId is an optional query value, dropped
     * when null, and date follows a defaulted parameter, so a call that omits employeeId must name
     * date, as in getWorkRestrictions("o1", date = "d").
     */
    @GET("/api/organization/{orgId}/work-restrictions/alerts")
    fun getWorkRestrictions(@Path("orgId") orgId: String, @Query("employeeId") employeeId: String? = null, @Query("date") date: String) : Single<Response<List<WorkRestrictionAlertsDto>>>

    // endregion

    // region Time Attendance

    @GET("/api/time-clock/employee")
    fun getTimeClockEmployees(
        @Query("employeeId") employeeId: String,
        @Query("localDateTime") localDateTime: String,
        @Query("includeWorkOrders") includeWorkOrders: Boolean = false,
        @Query("includeCosting") includeCosting: Boolean? = null
    ) : Single<Response<List<TimeClockEmployee>>>

    /**
     * Retrofit ignores parameter order, so the body comes first and the orgId path value and
     * employeeId query follow.
     */
    @PUT("/api/organization/{orgId}/time-clock/event")
    fun putTimeClockEvent(@Body body: TimeClockEvent, @Path("orgId") orgId: String, @Query("employeeId") employeeId: String) : Single<Response<ResponseBody>>

    /**
     * Sends several time clock events in one BatchEventDto body.
     */
    @POST("/api/time-clock/events")
    fun postBatchTimeClockEvents(@Body body: BatchEventDto): Single<Response<ResponseBody>>

    /**
     * Uploads time clock attachments as separate parts of one multipart request.
     */
    @Multipart
    @POST("/api/time-clock/attachments")
    fun postTimeClockAttachments(@Part files: List<MultipartBody.Part>) : Single<Response<List<Attachment>>>

    /**
     * This hits the same endpoint as getAssetsForTimeClock with identical arguments; the two
     * differ only in this Cacheable marker.
     */
    @Cacheable(maxAge = 10)
    @GET("/api/employee/{employeeId}/options/plant-equipment")
    fun getAssets(@Path("employeeId") employeeId: String, @Query("asOfDate") asOfDate: String, @Query("projectId") projectId: String) : Single<Response<ListDto<AssetOptionDto>>>

    /**
     * Calendar entries are returned as EmployeeCalendar; the wire names are start and end.
     */
    @Cacheable(maxAge = 10)
    @GET("/api/time-attendance/employee-calendar")
    fun getWorkSchedules(@Query("employeeId") employeeId: String, @Query("start") startDate: String, @Query("end") endDate: String) : Single<Response<List<EmployeeCalendar>>>

    /**
     * The scheduled calendar variant returns WorkSchedule models for the same employee and range
     * arguments.
     */
    @GET("/api/time-attendance/scheduled-employee-calendar")
    fun getScheduledEntries(@Query("employeeId") employeeId: String, @Query("start") startDate: String, @Query("end") endDate: String) : Single<Response<List<WorkSchedule>>>

    /**
     * A read sent as POST because the VarianceFilterDto travels in the body.
     */
    @POST("/api/company/{orgId}/time-attendance/variance")
    fun postVarianceQuery(
        @Path(value = "orgId") orgId : String,
        @Body varianceFilterDto: VarianceFilterDto
    ) : Single<Response<VarianceSummaryReportModel>>

    // endregion

    // region Time attendance shift offers

    @GET("/api/organization/{orgId}/rostering-v3/employee/{employeeId}/shift-offers")
    fun getEmployeeShiftOffers(@Path("orgId") orgId: String, @Path("employeeId") employeeId: String): Single<Response<List<EmployeeShiftOfferDto>>>

    /**
     * The Kotlin parameter shiftOfferEntryId fills the rosterEntryId placeholder; only the
     * annotation value matters for the URL.
     */
    @POST("/api/organization/{orgId}/rostering-v3/employee/{employeeId}/shift-offers/{rosterEntryId}")
    fun claimShiftOffer(@Path("orgId") orgId: String,
                        @Path("employeeId") employeeId: String,
                        @Path("rosterEntryId") shiftOfferEntryId: String): Single<Response<RosterEntryShiftOfferDto>>

    // endregion

    // region Timesheets

    @POST("/api/timesheets")
    fun postTimesheet(@Body timesheet : Timesheet) : Single<Response<Timesheet>>

    /**
     * Replaces the timesheet named in the path and returns the saved copy.
     */
    @PUT("/api/timesheets/{timesheetId}")
    fun putTimesheet(@Path("timesheetId") timesheetId : String, @Body timesheet : Timesheet) : Single<Response<Timesheet>>

    /**
     * Deletes by id and returns a raw body.
     */
    @DELETE("/api/timesheets/{timesheetId}")
    fun deleteTimesheet(@Path("timesheetId") timesheetId: String) : Single<Response<ResponseBody>>

    /**
     * Fetches one timesheet by id.
     */
    @GET("/api/timesheets/{timesheetId}")
    fun getTimesheet(@Path("timesheetId") timesheetId: String) : Single<Response<Timesheet>>

    @GET("/api/timesheets")
    fun getTimesheets(
        @Query("orgId") orgId: String,
        @Query("employeeId") employeeId: String,
        @Query("start") start: String? = null,
        @Query("end") end: String? = null,
        @Query("statusFilter") statusFilter: String? = null
    ) : Single<Response<List<Timesheet>>>

    /**
     * History is one TimesheetHistory object, not a list.
     */
    @GET("/api/timesheets/{timesheetId}/history")
    fun getTimesheetHistory(@Path("timesheetId") timesheetId: String) : Single<Response<TimesheetHistory>>

    /**
     * Returns a list of related entries for the timesheet.
     */
    @GET("/api/timesheets/{timesheetId}/related-entries")
    fun getTimesheetRelatedEntries(@Path("timesheetId") timesheetId: String) : Single<Response<List<TimesheetRelatedEntries>>>

    /**
     * Withdrawal sends a PUT with no body.
     */
    @PUT("/api/timesheets/{timesheetId}/withdraw")
    fun putTimesheetWithdraw(@Path(value = "timesheetId") timesheetId: String) : Single<Response<ResponseBody>>

    /**
     * Annotation order does not affect Retrofit; this read is marked Cacheable with maxAge 10 and
     * takes the date as a path segment.
     */
    @GET("/api/organization/{orgId}/timesheet-options/{timesheetDate}")
    @Cacheable(maxAge = 10)
    fun getTimesheetOptions(@Path("orgId") orgId: String, @Path(value = "timesheetDate") timesheetDate: String, @Query("employeeId") employeeId: String) : Single<Response<TimesheetOptions>>

    /**
     * The tasks come back as plain strings, not task models.
     */
    @GET("/api/organization/{orgId}/project/{projectId}/work-order/{projectWorkOrderId}/tasks")
    fun getTimesheetWorkOrderTasks(@Path("orgId") orgId: String, @Path(value = "projectId") projectId: String, @Path(value = "projectWorkOrderId") projectWorkOrderId: String) : Single<Response<List<String>>>

    /**
     * This version requires all four query values; loadCustomFields below hits the same URL but
     * lets employeeId and projectId be null.
     */
    @GET("/api/custom-fields")
    fun getCustomFields(@Query("employeeId") employeeId: String, @Query("entityType") entityType: String, @Query("orgId") orgId: String, @Query("projectId") projectId: String) : Single<Response<List<CustomField>>>

    /**
     * employeeId is first and defaulted, so callers that omit it must pass entityType and orgId by
     * name. The null values are dropped from the query.
     */
    @GET("/api/custom-fields")
    fun loadCustomFields(@Query("employeeId") employeeId: String? = null, @Query("entityType") entityType: String, @Query("orgId") orgId: String, @Query("projectId") projectId: String? = null) : Single<Response<List<CustomField>>>

    // endregion

    // region Timesheet Approvals

    @GET("/api/company/{orgId}/timesheet-approvals")
    fun getTimesheetApprovals(
        @Path("orgId") orgId: String,
        @Query("onlyAssignedApprovals") onlyAssignedApprovals: Boolean,
        @Query("onlyPendingApprovals") onlyPendingApprovals: Boolean,
        @Query("sortOrder") sortOrder: String? = null,
        @Query("name") name: String? = null,
        @Query("start") start: Int? = null,
        @Query("limit") limit: Int? = null
    ) : Single<Response<List<TimesheetApproval>>>

    /**
     * Returns only a raw body, unlike putLeaveApproval.
     */
    @PUT("/api/company/{orgId}/timesheet-approvals/{timesheetApprovalId}")
    fun putTimesheetApproval(
        @Path("orgId") orgId: String,
        @Path("timesheetApprovalId") timesheetApprovalId: String,
        @Body body: ApprovalDto
    ) : Single<Response<ResponseBody>>

    /**
     * Approves several timesheets in one request; the selection and decision travel in the
     * TimesheetBulkApprovalDto body.
     */
    @PUT("/api/company/{orgId}/timesheet-approvals/bulk")
    fun putTimesheetBulkApproval(
        @Path("orgId") orgId: String,
        @Body body: TimesheetBulkApprovalDto
    ) : Single<Response<ResponseBody>>

    // endregion

    // region Projects

    @GET("/api/organization/{orgId}/employee/{employeeId}/project/{projectId}/locations")
    fun getProjectLocations(@Path(value = "orgId") orgId: String, @Path("employeeId") employeeId: String, @Path(value = "projectId") projectId: String, @Query("date") date: String) : Single<Response<List<ProjectLocation>>>

    /**
     * Roles, departments and locations share one shape: organization, employee and project in the
     * path, and a date query.
     */
    @GET("/api/organization/{orgId}/employee/{employeeId}/project/{projectId}/roles")
    fun getProjectRoles(@Path(value = "orgId") orgId: String, @Path("employeeId") employeeId: String, @Path(value = "projectId") projectId: String, @Query("date") date: String) : Single<Response<List<ProjectRole>>>

    @GET("/api/organization/{orgId}/employee/{employeeId}/project/{projectId}/departments")
    fun getProjectDepartments(@Path(value = "orgId") orgId: String, @Path("employeeId") employeeId: String, @Path(value = "projectId") projectId: String, @Query("date") date: String) : Single<Response<List<ProjectDepartment>>>

    /**
     * Tasks are keyed by organization and project only, with no employee or date.
     */
    @GET("/api/organization/{orgId}/project/{projectId}/tasks")
    fun getProjectTasks(@Path(value = "orgId") orgId: String, @Path("projectId") projectId: String) : Single<Response<List<ProjectTask>>>

    @GET("/api/organization/{orgId}/project/{projectId}/work-orders?loadWorkOrderTasks=false")
    fun getProjectWorkOrders(@Path(value = "orgId") orgId: String, @Path(value = "projectId") projectId: String, @Query("date") date: String) : Single<Response<List<ProjectWorkOrder>>>

    // endregion

    // region Time Attendance (time clock)

    @GET("/api/employee/{employeeId}/options/plant-equipment")
    fun getAssetsForTimeClock(
        @Path("employeeId") employeeId: String,
        @Query("asOfDate") asOfDate: String,
        @Query("projectId") projectId: String
    ) : Single<Response<ListDto<AssetOptionDto>>>

    /**
     * Same endpoint and required arguments as getCustomFields.
     */
    @GET("/api/custom-fields")
    fun getCustomFieldsForTimeClock(
        @Query("employeeId") employeeId: String,
        @Query("entityType") entityType: String,
        @Query("orgId") orgId: String,
        @Query("projectId") projectId: String
    ) : Single<Response<List<CustomField>>>

    /**
     * Same URL and arguments as getProjectWorkOrders, including the fixed loadWorkOrderTasks=false
     * query.
     */
    @GET("/api/organization/{orgId}/project/{projectId}/work-orders?loadWorkOrderTasks=false")
    fun getTimeClockWorkOrders(
        @Path("orgId") orgId: String,
        @Path("projectId") projectId: String,
        @Query("date") date: String
    ) : Single<Response<List<ProjectWorkOrder>>>

    // endregion
}
