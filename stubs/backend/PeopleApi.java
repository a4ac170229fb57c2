// Backend stand-in for the app's server (tests and local runs only): the endpoints of
// the approvals, my details (info, contacts, availability, bank accounts, payslips, documents), team screens and settings (WebService.kt), with the JSON shapes of the app's models and DTOs.
package backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import static backend.LoginApi.list;
import static backend.LoginApi.pick;

final class PeopleApi {

    private PeopleApi() {}

    // JSON keys of the app's models (what a GET sends back of a stored record)
    private static final String[] DOCUMENT = {"documentId", "documentTypeId", "documentTypeName", "comments",
            "documentTypeDescription", "dateObtained", "expiryDate", "attachments", "customFields", "isExpired", "obtainedInFuture"};
    private static final String[] DOCUMENT_TYPE = {"documentTypeId", "name", "description", "hasExpiryDate",
            "parentDocumentTypeId", "subdirectoryCount"};
    private static final String[] PAYSLIP = {"paySlipId", "payRunNumber", "periodStart", "periodEnd", "paymentDate",
            "payRunDescription", "taxableIncome", "grossPay", "taxWithheld", "deductions", "netPay"};
    private static final String[] TIMESHEET_APPROVAL = {"timesheetApprovalId", "timesheetId", "employeeId", "employeeName",
            "employeeNumber", "approverEmployeeId", "approverName", "department", "location", "role", "project", "dateCreated",
            "responseDateTime", "date", "totalHours", "status", "timesheetStatus", "hasAttachment", "startTimeOfDay",
            "endTimeOfDay", "timesheetMode", "timesheetBreaks", "publicHolidayWorked", "missingMandatoryWorkOrder", "assets",
            "employeeSpecifiedStartTimeOfDay", "employeeSpecifiedEndTimeOfDay", "rejectionReason"};
    private static final String[] LEAVE_APPROVAL = {"leaveApprovalId", "leaveApplicationId", "employeeId", "employeeName",
            "employeeNumber", "approverEmployeeId", "approverName", "start", "finish", "dateCreated", "responseDateTime",
            "totalHours", "leaveTypeId", "leaveTypeName", "leaveReasonId", "leaveReasonName", "status",
            "leaveApplicationStatus", "hasAttachment", "leaveBalance", "rejectionReason"};
    private static final String[] ROSTER_APPROVAL = {"rosterId", "isDeleted", "date", "status", "responseReason",
            "responseDateTime", "rosterEntryId", "isTemplate", "role", "vacancyRowIndex", "project", "projectWorkOrder",
            "department", "location", "shiftType", "employee", "dayIndex", "type", "timePeriodMode", "startTimeOfDay",
            "endTimeOfDay", "durationHours", "notes", "breaks"};
    private static final String[] SHIFT_OFFER = {"rosterEntryId", "expiryDate", "offeredOn", "removedOn", "shiftOfferState"};

    static void register(BackendServer s) {
        Store db = s.store();

        // ---- My Info ----

        // EmployeeContactDetails
        s.route("GET", "/api/employees/{employeeId}/contact-details", r -> contactOf(db, employeeOf(db, r)));

        s.route("PUT", "/api/employees/{employeeId}/contact-details", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> body = r.jsonObject();
            Map<String, Object> stored = contactOf(db, emp);
            for (String k : new String[]{"emailAddresses", "phoneNumbers", "streetAddresses", "profilePictureUri"}) {
                if (body.containsKey(k)) stored.put(k, body.get(k));
            }
            return null;
        });

        // EmployeePrimaryDetails: names from the employee record, the rest from employeeDetails
        s.route("GET", "/api/employees/{employeeId}/primary-details", r -> primaryDetails(db, employeeOf(db, r)));

        s.route("PUT", "/api/employees/{employeeId}/primary-details", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> body = r.jsonObject();
            if (body.get("surname") == null || String.valueOf(body.get("surname")).isBlank()) throw new HttpError(400, "Surname is required.");
            Map<String, Object> details = detailsOf(db, emp);
            for (String k : new String[]{"friendlyId", "gender", "middleName", "dateOfBirth", "preferredName", "title"}) {
                if (body.containsKey(k)) details.put(k, body.get(k));
            }
            if (body.get("firstName") != null) emp.put("firstName", body.get("firstName"));
            emp.put("surname", body.get("surname"));
            return null;
        });

        // List<EmploymentHistoryDto>, latest hire first
        s.route("GET", "/api/employees/{employeeId}/employment-history", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : db.where("employmentHistory", "employeeId", emp.get("employeeId"))) {
                Map<String, Object> o = new LinkedHashMap<>(h);
                o.remove("employeeId");
                o.put("hasTermination", h.get("terminationDate") != null);
                out.add(o);
            }
            out.sort(Comparator.comparing((Map<String, Object> h) -> String.valueOf(h.get("hireDate"))).reversed());
            return out;
        });

        // multipart "file": stored; the new picture's URL comes back in the Location header
        s.route("PUT", "/api/employees/{employeeId}/profile-picture", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            List<BackendServer.Part> parts = r.parts();
            if (parts.isEmpty() || parts.get(0).data().length == 0) throw new HttpError(400, "An image file is required.");
            Map<String, Object> file = storeFile(db, parts.get(0));
            String url = "http://" + r.header("Host") + "/api/profile-pictures/" + file.get("fileId");
            contactOf(db, emp).put("profilePictureUri", url);
            detailsOf(db, emp).put("profilePictureUri", url);
            return new Reply(200, null, Map.of("Location", url));
        });

        // the picture itself (image loaders send no token)
        s.open("GET", "/api/profile-pictures/{fileId}", r -> fileReply(db, r.param("fileId")));

        // ---- Superannuation ----
        s.route("GET", "/api/employee/{employeeId}/superannuationdetails", r -> {
            Object eid = employeeOf(db, r).get("employeeId");
            List<Map<String, Object>> accounts = db.where("superAccounts", "employeeId", eid);
            List<Map<String, Object>> contributions = db.where("superContributions", "employeeId", eid);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("superAccounts", accounts);
            out.put("superContributions", contributions);
            return out;
        });

        // ---- Emergency contacts: EmergencyContactsResponse {emergencyContacts} ----
        s.route("GET", "/api/employee/{employeeId}/emergency-contacts", r ->
                Map.of("emergencyContacts", emergencyOf(db, employeeOf(db, r)).get("emergencyContacts")));

        s.route("PUT", "/api/employee/{employeeId}/emergency-contacts", r -> {
            Map<String, Object> stored = emergencyOf(db, employeeOf(db, r));
            Object contacts = r.jsonObject().get("emergencyContacts");
            if (!(contacts instanceof List)) throw new HttpError(400, "emergencyContacts is required.");
            for (Object c : list(contacts)) {
                if (!(c instanceof Map<?, ?> m) || m.get("name") == null || String.valueOf(m.get("name")).isBlank()) {
                    throw new HttpError(400, "Each emergency contact needs a name.");
                }
            }
            stored.put("emergencyContacts", contacts);
            return Map.of("emergencyContacts", contacts);
        });

        // ---- Availability: EmployeeAvailability ----
        s.route("GET", "/api/employees/{employeeId}/availability", r -> availability(db, employeeOf(db, r)));

        s.route("PUT", "/api/employees/{employeeId}/availability", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> body = r.jsonObject();
            Map<String, Object> stored = availabilityOf(db, emp);
            if (body.containsKey("dayAvailabilities")) stored.put("dayAvailabilities", body.get("dayAvailabilities"));
            if (body.containsKey("dateAvailabilities")) {
                List<Object> dates = new ArrayList<>();
                for (Object d : list(body.get("dateAvailabilities"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) d);
                    if (m.get("employeeDateAvailabilityId") == null) m.put("employeeDateAvailabilityId", Store.newId());
                    if (m.get("availabilitySourceType") == null) m.put("availabilitySourceType", "Availability");
                    dates.add(m);
                }
                stored.put("dateAvailabilities", dates);
            }
            return availability(db, emp);
        });

        // ---- Bank accounts: BankDetails {notPaidViaEFT, paymentAccounts} ----
        s.route("GET", "/api/employee/{employeeId}/bankdetails", r -> pick(bankOf(db, employeeOf(db, r)), "notPaidViaEFT", "paymentAccounts"));

        s.route("PUT", "/api/employee/{employeeId}/bankdetails", r -> {
            Map<String, Object> stored = bankOf(db, employeeOf(db, r));
            Map<String, Object> body = r.jsonObject();
            List<Object> accounts = new ArrayList<>();
            double percent = 0;
            int remainders = 0;
            for (Object a : list(body.get("paymentAccounts"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) a);
                if (m.get("employeePaymentAccountId") == null || String.valueOf(m.get("employeePaymentAccountId")).isBlank()) {
                    m.put("employeePaymentAccountId", Store.newId());
                }
                if (m.get("sortOrder") == null) m.put("sortOrder", (long) accounts.size());
                if (m.get("paySplit") instanceof Map<?, ?> split) {
                    if ("Percentage".equals(split.get("type")) && split.get("amount") instanceof Number n) percent += n.doubleValue();
                    if ("Remainder".equals(split.get("type"))) remainders++;
                }
                accounts.add(m);
            }
            if (percent > 100) throw new HttpError(400, "The percentages of the pay split add up to more than 100%.");
            if (accounts.size() > 1 && remainders != 1) throw new HttpError(400, "Exactly one account must receive the remainder.");
            stored.put("notPaidViaEFT", Boolean.TRUE.equals(body.get("notPaidViaEFT")));
            stored.put("paymentAccounts", accounts);
            return pick(stored, "notPaidViaEFT", "paymentAccounts");
        });

        // BankBranch by BSB (with or without its dash)
        s.route("GET", "/api/bank-branches/{bsb}", r -> {
            String bsb = r.param("bsb").replace("-", "").trim();
            List<Map<String, Object>> found = db.where("bankBranches", b -> bsb.equals(String.valueOf(b.get("bsb")).replace("-", "")));
            if (found.isEmpty()) throw new HttpError(404, "No bank branch with BSB " + r.param("bsb"));
            return found.get(0);
        });

        // ---- Payslips: List<EmployeePayslip>, latest first; the PDF of one ----
        s.route("GET", "/api/employee/{employeeId}/payslips", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.where("payslips", "employeeId", employeeOf(db, r).get("employeeId"))) out.add(pick(p, PAYSLIP));
            out.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("paymentDate"))).reversed());
            return out;
        });

        s.route("GET", "/api/employee/{employeeId}/payslips/{fileId}", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> p = owned(db, "payslips", "paySlipId", r.param("fileId"), emp);
            return pdfReply("payslip-" + p.get("payRunNumber") + ".pdf", "Payslip " + p.get("payRunDescription"),
                    name(emp), "Period: " + day(p.get("periodStart")) + " to " + day(p.get("periodEnd")),
                    "Payment date: " + day(p.get("paymentDate")), "Gross pay: " + p.get("grossPay"),
                    "Tax withheld: " + p.get("taxWithheld"), "Deductions: " + p.get("deductions"), "Net pay: " + p.get("netPay"));
        });

        // ---- Annual statements, payment summaries, termination payments (lists and files) ----
        s.route("GET", "/api/employees/{employeeId}/annual-statements", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : db.where("annualStatements", "employeeId", emp.get("employeeId"))) {
                Map<String, Object> o = pick(a, "fromDate", "toDate", "lodgementDate");
                o.put("downloadUrl", "/api/employees/" + emp.get("employeeId") + "/annual-statements/" + a.get("fileId"));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "/api/employees/{employeeId}/payment-summaries", r ->
                db.where("paymentSummaries", "employeeId", employeeOf(db, r).get("employeeId")).stream()
                        .map(p -> pick(p, "financialYearIndividualPaymentSummaryId", "fromDate", "toDate", "grossPayments",
                                "totalTaxWithheld", "totalAllowance")).toList());
        s.route("GET", "/api/employees/{employeeId}/termination-payment-summaries", r ->
                db.where("terminationPayments", "employeeId", employeeOf(db, r).get("employeeId")).stream()
                        .map(p -> pick(p, "financialYearTerminationPaymentSummaryId", "paymentDate", "taxableComponent",
                                "taxFreeComponent", "taxWithheld")).toList());

        s.route("GET", "/api/employees/{employeeId}/annual-statements/{fileId}", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> a = owned(db, "annualStatements", "fileId", r.param("fileId"), emp);
            return pdfReply("annual-statement-" + day(a.get("toDate")) + ".pdf", "Annual statement", name(emp),
                    "From " + day(a.get("fromDate")) + " to " + day(a.get("toDate")), "Lodged " + day(a.get("lodgementDate")));
        });
        s.route("GET", "/api/employees/{employeeId}/payment-summaries/{fileId}", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> p = owned(db, "paymentSummaries", "financialYearIndividualPaymentSummaryId", r.param("fileId"), emp);
            return pdfReply("payment-summary-" + day(p.get("toDate")) + ".pdf", "Payment summary", name(emp),
                    "From " + day(p.get("fromDate")) + " to " + day(p.get("toDate")), "Gross payments: " + p.get("grossPayments"),
                    "Tax withheld: " + p.get("totalTaxWithheld"), "Allowances: " + p.get("totalAllowance"));
        });
        s.route("GET", "/api/employees/{employeeId}/termination-payment-summaries/{fileId}", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> p = owned(db, "terminationPayments", "financialYearTerminationPaymentSummaryId", r.param("fileId"), emp);
            return pdfReply("termination-payment-" + day(p.get("paymentDate")) + ".pdf", "Termination payment summary", name(emp),
                    "Payment date: " + day(p.get("paymentDate")), "Taxable component: " + p.get("taxableComponent"),
                    "Tax-free component: " + p.get("taxFreeComponent"), "Tax withheld: " + p.get("taxWithheld"));
        });

        // ---- Documents and compliance records (qualifications): same store, kind "document"/"qualification" ----
        for (String[] k : new String[][]{{"documents", "documentTypes", "document"}, {"qualifications", "qualificationTypes", "qualification"}}) {
            String path = "/api/employee/{employeeId}/" + k[0], kind = k[2];
            s.route("GET", "/api/employee/{employeeId}/" + k[1], r -> types(db, employeeOf(db, r).get("organizationId"), kind));
            s.route("GET", path, r -> {
                Map<String, Object> emp = employeeOf(db, r);
                return db.where("documents", d -> kind.equals(d.get("kind")) && Objects.equals(d.get("employeeId"), emp.get("employeeId")))
                        .stream().map(d -> document(db, d)).toList();
            });
            s.route("GET", path + "/{documentId}", r -> document(db, ownedDocument(db, r, kind)));
            s.route("POST", path, r -> {
                Map<String, Object> emp = employeeOf(db, r);
                Map<String, Object> d = documentBody(db, r, emp, kind);
                d.put("documentId", Store.newId());
                return document(db, db.insert("documents", "documentId", d));
            });
            s.route("PUT", path + "/{documentId}", r -> {
                Map<String, Object> old = ownedDocument(db, r, kind);
                Map<String, Object> d = documentBody(db, r, employeeOf(db, r), kind);
                d.put("documentId", old.get("documentId"));
                return document(db, db.upsert("documents", "documentId", d));
            });
            s.route("DELETE", path + "/{documentId}", r -> {
                Map<String, Object> old = ownedDocument(db, r, kind);
                db.remove("documents", d -> d == old);
                return null;
            });
        }

        // multipart "file" parts -> stored in "attachments" -> List<Attachment {fileId, filename}>
        BackendServer.Handler upload = r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (BackendServer.Part p : r.parts()) {
                if (p.filename() == null) continue;
                Map<String, Object> f = storeFile(db, p);
                f.put("userId", r.userId());
                out.add(pick(f, "fileId", "filename"));
            }
            if (out.isEmpty()) throw new HttpError(400, "No file was sent.");
            return out;
        };
        s.route("POST", "/api/employee-document-attachments", upload);
        s.route("POST", "/api/qualification-document-attachment", upload);

        // GET /api/attachments/{fileId} (the stored upload) and GET /api/custom-fields (entityType EmployeeDocument /
        // EmployeeQualification, seeded here) are served by TimeApi from the same collections.

        // ---- Timesheet approvals / Leave approvals ----
        s.route("GET", "/api/company/{orgId}/timesheet-approvals", r -> approvals(db, r, "timesheetApprovals", "date", TIMESHEET_APPROVAL));
        s.route("GET", "/api/company/{orgId}/leave-approvals", r -> approvals(db, r, "leaveApprovals", "start", LEAVE_APPROVAL));

        s.route("PUT", "/api/company/{orgId}/timesheet-approvals/bulk", r -> {
            Map<String, Object> body = r.jsonObject();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object id : list(body.get("timesheetApprovalIds"))) found.add(approvalFor(db, r, "timesheetApprovals", "timesheetApprovalId", id));
            for (Map<String, Object> a : found) decide(db, r, a, body.get("status"), body.get("rejectionReason"), "timesheets", "timesheetId", "timesheetStatus");
            return null;
        });
        // PUT .../timesheet-approvals/{id} and .../leave-approvals/{id} (one answer) are served by TimeApi.

        // ---- Roster approvals: the caller's own pending roster entries ----
        s.route("GET", "/api/company/{orgId}/rosters/entries-status/pending-entries", r -> {
            Set<Object> ids = mine(db, r, r.param("orgId"));
            return db.where("rosterApprovals", a -> ids.contains(a.get("employeeId")) && "Pending".equals(a.get("status"))
                    && !Boolean.TRUE.equals(a.get("isDeleted"))).stream().map(a -> pick(a, ROSTER_APPROVAL)).toList();
        });
        s.route("PUT", "/api/company/{orgId}/rosters/entries-status/update", r -> {
            Map<String, Object> body = r.jsonObject();
            return rosterDecide(db, r, body.get("rosterEntryId"), body.get("status"), body.get("responseReason"));
        });
        s.route("PUT", "/api/company/{orgId}/rosters/entries-status/bulk-update", r -> {
            Map<String, Object> body = r.jsonObject();
            List<Object> out = new ArrayList<>();
            for (Object id : list(body.get("rosterEntryIds"))) out.add(rosterDecide(db, r, id, body.get("status"), body.get("rejectionReason")));
            return out;
        });

        // ---- Shift offers: List<EmployeeShiftOfferDto {employeeRosterEntryShiftOffers, rosterEntry}> ----
        s.route("GET", "/api/organization/{orgId}/rostering-v3/employee/{employeeId}/shift-offers", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            String today = LocalDate.now().toString();
            Map<Object, List<Map<String, Object>>> byEntry = new LinkedHashMap<>();
            for (Map<String, Object> o : db.where("shiftOffers", o -> Objects.equals(o.get("employeeId"), emp.get("employeeId"))
                    && "Opened".equals(o.get("shiftOfferState")) && (o.get("expiryDate") == null || day(o.get("expiryDate")).compareTo(today) >= 0))) {
                byEntry.computeIfAbsent(o.get("rosterEntryId"), k -> new ArrayList<>()).add(pick(o, SHIFT_OFFER));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            byEntry.forEach((entryId, offers) -> {
                Map<String, Object> entry = db.find("rosterEntries", "rosterEntryId", entryId);
                if (entry == null || !Objects.equals(entry.get("organizationId"), r.param("orgId"))) return;
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("employeeRosterEntryShiftOffers", offers);
                o.put("rosterEntry", entry);
                out.add(o);
            });
            return out;
        });
        s.route("POST", "/api/organization/{orgId}/rostering-v3/employee/{employeeId}/shift-offers/{rosterEntryId}", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            Map<String, Object> entry = db.find("rosterEntries", "rosterEntryId", r.param("rosterEntryId"));
            List<Map<String, Object>> offers = db.where("shiftOffers", o -> Objects.equals(o.get("rosterEntryId"), r.param("rosterEntryId"))
                    && Objects.equals(o.get("employeeId"), emp.get("employeeId")));
            if (entry == null || offers.isEmpty()) throw new HttpError(404, "This shift was not offered to you.");
            Map<String, Object> offer = offers.get(0);
            if (!"Opened".equals(offer.get("shiftOfferState")) || !"Opened".equals(entry.get("shiftOfferState"))) {
                throw new HttpError(400, "This shift offer is no longer open.");
            }
            String now = now();
            for (Map<String, Object> other : db.where("shiftOffers", "rosterEntryId", entry.get("rosterEntryId"))) {
                if (other != offer && "Opened".equals(other.get("shiftOfferState"))) {
                    other.put("shiftOfferState", "Removed");
                    other.put("removedOn", now);
                }
            }
            offer.put("shiftOfferState", "Claimed");
            entry.put("shiftOfferState", "Claimed");
            entry.put("employee", Map.of("id", emp.get("employeeId"), "name", name(emp)));
            return pick(offer, SHIFT_OFFER);
        });

        // ---- Team listing: List<Employee> of the caller's reports (all levels) ----
        s.route("GET", "/api/organisation/{orgId}/employees/team-employees", r ->
                team(db, r, r.param("orgId"), false).stream().map(e -> employee(db, e)).toList());

        // ---- Daily dashboard: List<DailyDashboardEmployeeDto> for the date ----
        s.route("GET", "/api/company/{orgId}/daily-timesheet-variance/{date}", r -> {
            String date = day(r.param("date"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : team(db, r, r.param("orgId"), Boolean.parseBoolean(r.query("directReportsOnly")))) {
                out.add(dailyDashboard(db, e, date));
            }
            return out;
        });

        // ---- Team compliance ----
        // ListDto<IdentityDto> of the organisation's projects, their roles, and its qualification types
        s.route("GET", "/api/organization/{orgId}/selection-options/projects", r -> Map.of("items",
                db.where("projects", "organizationId", r.param("orgId")).stream()
                        .map(p -> Map.of("id", p.get("projectId"), "name", p.get("name"))).toList()));
        s.route("GET", "/api/organization/{orgId}/selection-options/roles", r -> Map.of("items", roles(db, r.param("orgId"))));
        s.route("GET", "/api/organization/{orgId}/selection-options/qualifications", r -> Map.of("items",
                db.where("documentTypes", t -> "qualification".equals(t.get("kind")) && Objects.equals(t.get("organizationId"), r.param("orgId")))
                        .stream().map(t -> Map.of("id", t.get("documentTypeId"), "name", t.get("name"))).toList()));

        // QualificationComplianceFilterDto -> ListDto<EmployeeQualificationCompliance>: for each team member, the
        // requirements that apply (by project/role) with a status from the member's stored qualifications
        s.route("POST", "/api/company/{orgId}/qualifications-compliance/summary", r -> {
            Map<String, Object> filter = r.jsonObject();
            String asOf = filter.get("asOfDate") == null ? LocalDate.now().toString() : day(filter.get("asOfDate"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> e : team(db, r, r.param("orgId"), false)) {
                boolean terminated = isTerminated(db, e);
                if (terminated && !Boolean.TRUE.equals(filter.get("includeTerminated"))) continue;
                List<Map<String, Object>> reqs = compliance(db, r.param("orgId"), e, filter, asOf);
                if (reqs.isEmpty()) continue;
                items.add(Map.of("employee", profile(db, e), "qualificationRequirements", reqs));
            }
            return Map.of("items", items);
        });

        // ---- Team variance and My Hours: VarianceFilterDto -> VarianceSummaryReportModel ----
        s.route("POST", "/api/company/{orgId}/time-attendance/variance", r -> variance(db, r, r.jsonObject()));

        // ---- Work alerts ----
        // WorkRestrictionAlertsDto of one employee between ?fromDate= and ?toDate=
        s.route("GET", "/api/organization/{orgId}/work-restrictions/employee/{employeeId}/alerts", r -> {
            Map<String, Object> emp = employeeOf(db, r);
            String from = day(r.query("fromDate")), to = day(r.query("toDate"));
            List<Object> alerts = new ArrayList<>();
            for (Map<String, Object> a : alertsOf(db, r.param("orgId"), emp)) {
                String d = day(a.get("date"));
                if ((from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0)) alerts.addAll(list(a.get("alerts")));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("employee", profile(db, emp));
            out.put("todaysDate", LocalDate.now() + "T00:00:00");
            out.put("alerts", alerts);
            return out;
        });
        // List<WorkRestrictionAlertsDto> for ?date=: the employee of ?employeeId=, or the caller's whole team
        s.route("GET", "/api/organization/{orgId}/work-restrictions/alerts", r -> {
            String date = day(r.query("date"));
            List<Map<String, Object>> who = new ArrayList<>();
            if (r.query("employeeId") != null) who.add(employeeOf(db, r, r.query("employeeId")));
            else who.addAll(team(db, r, r.param("orgId"), false));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : who) {
                for (Map<String, Object> a : alertsOf(db, r.param("orgId"), e)) {
                    if (date != null && !date.equals(day(a.get("date")))) continue;
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("employee", profile(db, e));
                    o.put("todaysDate", a.get("date"));
                    o.put("alerts", a.get("alerts"));
                    out.add(o);
                }
            }
            return out;
        });

        // ---- Change password: ChangePasswordDto ----
        s.route("PUT", "/api/users/{userId}/password", r -> {
            LoginApi.selfOnly(r);
            Map<String, Object> body = r.jsonObject();
            Object current = body.get("currentPassword"), next = body.get("newPassword");
            if (!Objects.equals(current, r.user.get("password"))) throw new HttpError(400, "The current password is incorrect.");
            if (!(next instanceof String n) || n.isBlank()) throw new HttpError(400, "A new password is required.");
            if (!next.equals(body.get("newConfirmPassword"))) throw new HttpError(400, "The new passwords do not match.");
            r.user.put("password", next);
            return null;
        });
    }

    // ---- employees and access ----

    /** The employee of the path's {employeeId}: the caller's own record or one of their reports; else 403/404. */
    static Map<String, Object> employeeOf(Store db, Request r) {
        return employeeOf(db, r, r.param("employeeId"));
    }

    static Map<String, Object> employeeOf(Store db, Request r, String employeeId) {
        Map<String, Object> emp = db.find("employees", "employeeId", employeeId);
        if (emp == null) throw new HttpError(404, "No employee " + employeeId);
        if (Objects.equals(emp.get("userId"), r.userId())) return emp;
        for (Map<String, Object> e : team(db, r, (String) emp.get("organizationId"), false)) if (e == emp) return emp;
        throw new HttpError(403, "Not allowed for this employee.");
    }

    /** The caller's employee ids in the organisation. */
    static Set<Object> mine(Store db, Request r, String orgId) {
        Set<Object> ids = new LinkedHashSet<>();
        for (Map<String, Object> me : db.where("employees", "userId", r.userId())) {
            if (orgId == null || orgId.equals(me.get("organizationId"))) ids.add(me.get("employeeId"));
        }
        return ids;
    }

    /** The caller's reports in the organisation: direct ones only, or every level below. */
    static List<Map<String, Object>> team(Store db, Request r, String orgId, boolean directOnly) {
        Set<Object> managers = mine(db, r, orgId);
        List<Map<String, Object>> out = new ArrayList<>();
        Set<Object> seen = new LinkedHashSet<>(managers);
        List<Object> frontier = new ArrayList<>(managers);
        while (!frontier.isEmpty()) {
            List<Object> next = new ArrayList<>();
            for (Map<String, Object> e : db.where("employees", e -> frontier.contains(e.get("managerEmployeeId")))) {
                if (seen.add(e.get("employeeId"))) {
                    out.add(e);
                    next.add(e.get("employeeId"));
                }
            }
            if (directOnly) break;
            frontier.clear();
            frontier.addAll(next);
        }
        return out;
    }

    static Map<String, Object> detailsOf(Store db, Map<String, Object> emp) {
        Map<String, Object> d = db.find("employeeDetails", "employeeId", emp.get("employeeId"));
        return d != null ? d : db.insert("employeeDetails", null, new LinkedHashMap<>(Map.of("employeeId", emp.get("employeeId"))));
    }

    static String name(Map<String, Object> emp) {
        return emp.get("firstName") + " " + emp.get("surname");
    }

    static boolean isTerminated(Store db, Map<String, Object> emp) {
        Object t = detailsOf(db, emp).get("terminationDate");
        return t != null && day(t).compareTo(LocalDate.now().toString()) <= 0;
    }

    /** Employee (team listing). */
    static Map<String, Object> employee(Store db, Map<String, Object> e) {
        Map<String, Object> d = detailsOf(db, e);
        Map<String, Object> org = db.find("organizations", "organizationId", e.get("organizationId"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("organizationId", e.get("organizationId"));
        o.put("organizationName", org == null ? null : org.get("organizationName"));
        o.put("employeeId", e.get("employeeId"));
        o.put("employeeFriendlyId", d.get("friendlyId"));
        o.put("name", name(e));
        o.put("firstName", e.get("firstName"));
        o.put("surname", e.get("surname"));
        o.put("preferredName", d.get("preferredName"));
        o.put("employeeNumber", String.valueOf(d.getOrDefault("friendlyId", "")));
        o.put("gender", d.get("gender"));
        o.put("dateOfBirth", d.get("dateOfBirth"));
        o.put("hiredDate", d.get("hiredDate"));
        o.put("terminationDate", d.get("terminationDate"));
        o.put("profilePictureUri", d.get("profilePictureUri"));
        o.put("employmentStatus", d.get("employmentStatus"));
        List<Object> perms = list(e.get("permissions"));
        o.put("canSubmitLeave", perms.contains("SubmitLeave"));
        o.put("canSubmitTimesheets", perms.contains("SubmitTimesheet"));
        o.put("terminated", isTerminated(db, e));
        return o;
    }

    /** EmployeeProfile {id, name, profileImageUri, employeeNumber, isTerminated}. */
    static Map<String, Object> profile(Store db, Map<String, Object> e) {
        Map<String, Object> d = detailsOf(db, e);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", e.get("employeeId"));
        o.put("name", name(e));
        o.put("profileImageUri", d.get("profilePictureUri"));
        o.put("employeeNumber", d.get("friendlyId"));
        o.put("isTerminated", isTerminated(db, e));
        return o;
    }

    static Map<String, Object> primaryDetails(Store db, Map<String, Object> emp) {
        Map<String, Object> d = detailsOf(db, emp);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("friendlyId", d.get("friendlyId"));
        o.put("firstName", emp.get("firstName"));
        o.put("gender", d.get("gender"));
        o.put("surname", emp.get("surname"));
        o.put("middleName", d.get("middleName"));
        o.put("dateOfBirth", d.get("dateOfBirth"));
        o.put("id", emp.get("employeeId"));
        o.put("preferredName", d.get("preferredName"));
        o.put("title", d.get("title"));
        return o;
    }

    /** The stored EmployeeContactDetails of the employee (created empty when absent). */
    static Map<String, Object> contactOf(Store db, Map<String, Object> emp) {
        Map<String, Object> c = db.find("contactDetails", "employeeId", emp.get("employeeId"));
        if (c != null) return c;
        Map<String, Object> fresh = new LinkedHashMap<>();
        fresh.put("employeeId", emp.get("employeeId"));
        fresh.put("organizationId", emp.get("organizationId"));
        fresh.put("profilePictureUri", null);
        fresh.put("emailAddresses", new ArrayList<>());
        fresh.put("phoneNumbers", new ArrayList<>());
        fresh.put("streetAddresses", new ArrayList<>());
        return db.insert("contactDetails", null, fresh);
    }

    static Map<String, Object> emergencyOf(Store db, Map<String, Object> emp) {
        Map<String, Object> c = db.find("emergencyContacts", "employeeId", emp.get("employeeId"));
        return c != null ? c : db.insert("emergencyContacts", null,
                new LinkedHashMap<>(Map.of("employeeId", emp.get("employeeId"), "emergencyContacts", new ArrayList<>())));
    }

    static Map<String, Object> bankOf(Store db, Map<String, Object> emp) {
        Map<String, Object> b = db.find("bankDetails", "employeeId", emp.get("employeeId"));
        return b != null ? b : db.insert("bankDetails", null, new LinkedHashMap<>(Map.of("employeeId", emp.get("employeeId"),
                "notPaidViaEFT", false, "paymentAccounts", new ArrayList<>())));
    }

    static Map<String, Object> availabilityOf(Store db, Map<String, Object> emp) {
        Map<String, Object> a = db.find("availability", "employeeId", emp.get("employeeId"));
        return a != null ? a : db.insert("availability", null, new LinkedHashMap<>(Map.of("employeeId", emp.get("employeeId"),
                "dayAvailabilities", new LinkedHashMap<>(), "dateAvailabilities", new ArrayList<>())));
    }

    static Map<String, Object> availability(Store db, Map<String, Object> emp) {
        Map<String, Object> a = availabilityOf(db, emp);
        Map<String, Object> d = detailsOf(db, emp);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("dateAvailabilities", a.get("dateAvailabilities"));
        o.put("dayAvailabilities", a.get("dayAvailabilities"));
        o.put("employeeFullName", name(emp));
        o.put("employeeId", emp.get("employeeId"));
        o.put("employeeNumber", d.get("friendlyId"));
        o.put("profilePictureUri", d.get("profilePictureUri"));
        return o;
    }

    /** The record of the collection with that id, belonging to the employee; else 404. */
    static Map<String, Object> owned(Store db, String collection, String idField, Object id, Map<String, Object> emp) {
        Map<String, Object> rec = db.find(collection, idField, id);
        if (rec == null || !Objects.equals(rec.get("employeeId"), emp.get("employeeId"))) throw new HttpError(404, "Not found: " + id);
        return rec;
    }

    // ---- documents ----

    static List<Map<String, Object>> types(Store db, Object orgId, String kind) {
        List<Map<String, Object>> all = db.where("documentTypes", t -> kind.equals(t.get("kind")) && Objects.equals(t.get("organizationId"), orgId));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : all) {
            Map<String, Object> o = pick(t, DOCUMENT_TYPE);
            o.put("subdirectoryCount", all.stream().filter(c -> Objects.equals(c.get("parentDocumentTypeId"), t.get("documentTypeId"))).count());
            out.add(o);
        }
        return out;
    }

    /** Document: the stored record joined with its type; isExpired / obtainedInFuture against today. */
    static Map<String, Object> document(Store db, Map<String, Object> d) {
        Map<String, Object> o = pick(d, DOCUMENT);
        Map<String, Object> type = db.find("documentTypes", "documentTypeId", d.get("documentTypeId"));
        o.put("documentTypeName", type == null ? null : type.get("name"));
        o.put("documentTypeDescription", type == null ? null : type.get("description"));
        String today = LocalDate.now().toString();
        o.put("isExpired", d.get("expiryDate") != null && day(d.get("expiryDate")).compareTo(today) < 0);
        o.put("obtainedInFuture", d.get("dateObtained") != null && day(d.get("dateObtained")).compareTo(today) > 0);
        return o;
    }

    static Map<String, Object> ownedDocument(Store db, Request r, String kind) {
        Map<String, Object> d = owned(db, "documents", "documentId", r.param("documentId"), employeeOf(db, r));
        if (!kind.equals(d.get("kind"))) throw new HttpError(404, "Not found: " + r.param("documentId"));
        return d;
    }

    static Map<String, Object> documentBody(Store db, Request r, Map<String, Object> emp, String kind) {
        Map<String, Object> body = r.jsonObject();
        Map<String, Object> type = db.find("documentTypes", "documentTypeId", body.get("documentTypeId"));
        if (type == null || !kind.equals(type.get("kind"))) throw new HttpError(400, "Choose a " + kind + " type.");
        Map<String, Object> d = pick(body, "documentTypeId", "comments", "dateObtained", "expiryDate", "attachments", "customFields");
        d.put("employeeId", emp.get("employeeId"));
        d.put("kind", kind);
        return d;
    }

    // ---- files ----

    /** An upload kept in "attachments" (content as text, as TimeApi serves it; base64 for the exact bytes). */
    static Map<String, Object> storeFile(Store db, BackendServer.Part p) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("fileId", Store.newId());
        f.put("filename", p.filename());
        f.put("contentType", p.contentType());
        f.put("content", new String(p.data(), StandardCharsets.UTF_8));
        f.put("base64", Base64.getEncoder().encodeToString(p.data()));
        return db.insert("attachments", "fileId", f);
    }

    static Reply fileReply(Store db, String fileId) {
        Map<String, Object> f = db.find("attachments", "fileId", fileId);
        if (f == null) throw new HttpError(404, "No file " + fileId);
        byte[] data = f.get("base64") != null ? Base64.getDecoder().decode((String) f.get("base64"))
                : String.valueOf(f.getOrDefault("content", "")).getBytes(StandardCharsets.UTF_8);
        Object type = f.get("contentType") == null || "*/*".equals(f.get("contentType")) ? "application/octet-stream" : f.get("contentType");
        return new Reply(200, data, Map.of("Content-Type", String.valueOf(type),
                "Content-Disposition", "attachment; filename=\"" + f.get("filename") + "\""));
    }

    /** A one-page PDF with these lines, made from the stored record. */
    static Reply pdfReply(String filename, String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new Reply(200, pdf.toString().getBytes(StandardCharsets.ISO_8859_1),
                Map.of("Content-Type", "application/pdf", "Content-Disposition", "attachment; filename=\"" + filename + "\""));
    }

    // ---- approvals ----

    /**
     * Timesheet/leave approvals of the organisation that the caller may see: assigned to one of the caller's
     * employee records (?onlyAssignedApprovals=true) or also those of the caller's team; ?onlyPendingApprovals,
     * ?name (employee name contains), ?sortOrder (EmployeeName/Date/ResponseDateTime Asc/Desc), ?start offset, ?limit.
     */
    static List<Map<String, Object>> approvals(Store db, Request r, String collection, String dateField, String[] keys) {
        String orgId = r.param("orgId");
        Set<Object> mine = mine(db, r, orgId);
        Set<Object> team = new LinkedHashSet<>();
        for (Map<String, Object> e : team(db, r, orgId, false)) team.add(e.get("employeeId"));
        boolean assigned = Boolean.parseBoolean(r.query("onlyAssignedApprovals"));
        boolean pending = Boolean.parseBoolean(r.query("onlyPendingApprovals"));
        String name = r.query("name") == null ? "" : r.query("name").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>(db.where(collection, a -> Objects.equals(a.get("organizationId"), orgId)
                && (mine.contains(a.get("approverEmployeeId")) || (!assigned && team.contains(a.get("employeeId"))))
                && (!pending || "Pending".equals(a.get("status")))
                && String.valueOf(a.get("employeeName")).toLowerCase().contains(name)));
        String sort = r.query("sortOrder") == null ? "DateDesc" : r.query("sortOrder");
        String field = sort.startsWith("EmployeeName") ? "employeeName" : sort.startsWith("ResponseDateTime") ? "responseDateTime" : dateField;
        Comparator<Map<String, Object>> by = Comparator.comparing(a -> a.get(field) == null ? "" : String.valueOf(a.get(field)));
        found.sort(sort.endsWith("Desc") ? by.reversed() : by);
        int start = r.query("start") == null ? 0 : Integer.parseInt(r.query("start"));
        int limit = r.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.query("limit"));
        return found.stream().skip(start).limit(limit).map(a -> pick(a, keys)).toList();
    }

    static Map<String, Object> approvalFor(Store db, Request r, String collection, String idField, Object id) {
        Map<String, Object> a = db.find(collection, idField, id);
        if (a == null || !Objects.equals(a.get("organizationId"), r.param("orgId"))) throw new HttpError(404, "No approval " + id);
        if (!mine(db, r, r.param("orgId")).contains(a.get("approverEmployeeId"))) throw new HttpError(403, "You are not the approver.");
        if (!"Pending".equals(a.get("status"))) throw new HttpError(400, "This approval has already been answered.");
        return a;
    }

    /** Records the answer on the approval and on the timesheet it belongs to (bulk answers; TimeApi answers one at a time). */
    static void decide(Store db, Request r, Map<String, Object> a, Object status, Object reason,
                       String target, String targetId, String targetStatusField) {
        if (!"Approved".equals(status) && !"Rejected".equals(status)) throw new HttpError(400, "Status must be Approved or Rejected.");
        if ("Rejected".equals(status) && (reason == null || String.valueOf(reason).isBlank())) throw new HttpError(400, "A reason is required to reject.");
        Map<String, Object> approver = db.find("employees", "employeeId", a.get("approverEmployeeId"));
        a.put("status", status);
        a.put("rejectionReason", reason);
        a.put("responseDateTime", now());
        if (approver != null) a.put("approverName", name(approver));
        a.put(targetStatusField, status);
        Map<String, Object> t = db.find(target, targetId, a.get(targetId));
        if (t != null) t.put("status", status);
    }

    static Map<String, Object> rosterDecide(Store db, Request r, Object rosterEntryId, Object status, Object reason) {
        Map<String, Object> a = db.find("rosterApprovals", "rosterEntryId", rosterEntryId);
        if (a == null || !mine(db, r, r.param("orgId")).contains(a.get("employeeId"))) throw new HttpError(404, "No roster entry " + rosterEntryId);
        if (!"Approved".equals(status) && !"Rejected".equals(status)) throw new HttpError(400, "Status must be Approved or Rejected.");
        a.put("status", status);
        a.put("responseReason", reason);
        a.put("responseDateTime", now());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("rosterEntryId", a.get("rosterEntryId"));
        out.put("status", status);
        out.put("responseReason", reason);
        return out;
    }

    // ---- team views ----

    /** The roles of the organisation's projects (projects[].roles[] {roleId, name}), once each, as IdentityDto. */
    static List<Map<String, Object>> roles(Store db, String orgId) {
        Map<Object, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map<String, Object> p : db.where("projects", "organizationId", orgId)) {
            for (Object role : list(p.get("roles"))) {
                if (role instanceof Map<?, ?> m) out.putIfAbsent(m.get("roleId"), Map.of("id", m.get("roleId"), "name", m.get("name")));
            }
        }
        return new ArrayList<>(out.values());
    }

    /**
     * Scheduled entries of the employee on the date: rosterEntries not deleted nor rejected, and TimeApi's recurring
     * workSchedules {employeeId, daysOfWeek, from, until, times, breaks, project/role} falling on that day.
     */
    static List<Map<String, Object>> scheduled(Store db, Map<String, Object> e, String date) {
        List<Map<String, Object>> out = new ArrayList<>(db.where("rosterEntries", x -> x.get("employee") instanceof Map<?, ?> m
                && Objects.equals(m.get("id"), e.get("employeeId")) && date.equals(day(x.get("date")))
                && !Boolean.TRUE.equals(x.get("isDeleted")) && !"Rejected".equals(x.get("status"))));
        String weekday = LocalDate.parse(date).getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
        for (Map<String, Object> w : db.where("workSchedules", w -> Objects.equals(w.get("employeeId"), e.get("employeeId"))
                && list(w.get("daysOfWeek")).contains(weekday) && (w.get("from") == null || day(w.get("from")).compareTo(date) <= 0)
                && (w.get("until") == null || day(w.get("until")).compareTo(date) >= 0))) {
            Map<String, Object> x = pick(w, "startTimeOfDay", "endTimeOfDay", "durationHours", "breaks", "notes", "timePeriodMode");
            x.put("rosterEntryId", w.get("workScheduleId"));
            x.put("project", w.get("projectId") == null ? null : Map.of("id", w.get("projectId"), "name", String.valueOf(w.get("projectName"))));
            x.put("role", w.get("roleId") == null ? null : Map.of("id", w.get("roleId"), "name", String.valueOf(w.get("roleName"))));
            out.add(x);
        }
        return out;
    }

    /** Worked timesheets of the employee on the date (not draft, rejected or withdrawn). */
    static List<Map<String, Object>> actual(Store db, Map<String, Object> e, String date) {
        return db.where("timesheets", t -> Objects.equals(t.get("employeeId"), e.get("employeeId")) && date.equals(day(t.get("date")))
                && !List.of("Draft", "Rejected", "Withdrawn").contains(String.valueOf(t.get("status"))));
    }

    static double hoursOf(Map<String, Object> x, String breakField) {
        if (x.get("startTimeOfDay") != null && x.get("endTimeOfDay") != null) {
            double h = hours(x.get("startTimeOfDay"), x.get("endTimeOfDay"));
            if (x.get(breakField) instanceof Number n) h -= n.doubleValue();
            else for (Object b : list(x.get("breaks"))) {
                if (b instanceof Map<?, ?> m && m.get("startTimeOfDay") != null && m.get("endTimeOfDay") != null) h -= hours(m.get("startTimeOfDay"), m.get("endTimeOfDay"));
                else if (b instanceof Map<?, ?> m && m.get("durationHours") instanceof Number n) h -= n.doubleValue();
            }
            return Math.max(0, h);
        }
        return x.get("durationHours") instanceof Number n ? n.doubleValue() : 0;
    }

    static Map<String, Object> dailyDashboard(Store db, Map<String, Object> e, String date) {
        List<Map<String, Object>> scheduledEntries = new ArrayList<>(), actualEntries = new ArrayList<>();
        double totalScheduled = 0, totalActual = 0;
        List<String> scheduledTimes = new ArrayList<>(), actualTimes = new ArrayList<>();
        for (Map<String, Object> x : scheduled(db, e, date)) {
            double h = hoursOf(x, "breakHours");
            totalScheduled += h;
            if (x.get("startTimeOfDay") != null) { scheduledTimes.add((String) x.get("startTimeOfDay")); scheduledTimes.add((String) x.get("endTimeOfDay")); }
            // the app's TeamDashboardScheduledEntryType: a roster awaiting its answer, else the schedule (an approved roster or a work schedule)
            scheduledEntries.add(entry(h, "Pending".equals(x.get("status")) ? "PendingRoster" : "ScheduledTimesheet", x.get("timePeriodMode"), x.get("startTimeOfDay"), x.get("endTimeOfDay"), x.get("notes"),
                    nameOf(x.get("project")), nameOf(x.get("role")), null, x.get("rosterEntryId"), "Pending".equals(x.get("status"))));
        }
        for (Map<String, Object> t : actual(db, e, date)) {
            double h = hoursOf(t, "totalBreakHours");
            totalActual += h;
            if (t.get("startTimeOfDay") != null) { actualTimes.add((String) t.get("startTimeOfDay")); actualTimes.add((String) t.get("endTimeOfDay")); }
            actualEntries.add(entry(h, "Approved".equals(t.get("status")) ? "ApprovedTimesheet" : "PendingTimesheet", Boolean.TRUE.equals(t.get("useTime")) ? "StartEndTimes" : "Duration", t.get("startTimeOfDay"),
                    t.get("endTimeOfDay"), t.get("notes"), t.get("projectName"), t.get("roleName"), t.get("timesheetId"), null,
                    "Pending".equals(t.get("status"))));
        }
        Map<String, Object> d = detailsOf(db, e);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("employee", Map.of("employeeId", e.get("employeeId"), "employeeNumber", String.valueOf(d.get("friendlyId")),
                "employeeFullName", e.get("surname") + ", " + e.get("firstName"), "orgCode", String.valueOf(e.get("organizationId"))));
        o.put("scheduledStartTime", scheduledTimes.stream().min(String::compareTo).orElse(null));
        o.put("scheduledEndTime", scheduledTimes.stream().max(String::compareTo).orElse(null));
        o.put("totalScheduledTime", totalScheduled);
        o.put("actualStartTime", actualTimes.stream().min(String::compareTo).orElse(null));
        o.put("actualEndTime", actualTimes.stream().max(String::compareTo).orElse(null));
        o.put("totalActualTime", totalActual);
        o.put("variance", totalActual - totalScheduled);
        o.put("scheduledEntries", scheduledEntries);
        o.put("actualEntries", actualEntries);
        o.put("assignedTimeClockEntries", List.of());
        o.put("unassignedTimeClockEntries", List.of());
        o.put("mandatoryTimesheets", false);
        return o;
    }

    static Map<String, Object> entry(double hours, String type, Object mode, Object start, Object end, Object notes,
                                     Object project, Object role, Object timesheetId, Object scheduleId, boolean pending) {
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("startTimeOfDay", start);
        period.put("endTimeOfDay", end);
        period.put("durationHours", hours);
        Map<String, Object> costing = new LinkedHashMap<>();
        costing.put("projectName", project);
        costing.put("roleName", role);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("totalWorkedHours", hours);
        o.put("type", type);
        o.put("timePeriodMode", mode);
        o.put("breaks", List.of());
        o.put("period", period);
        o.put("costing", costing);
        o.put("title", project);
        o.put("timesheetId", timesheetId);
        o.put("workScheduleId", scheduleId);
        o.put("notes", notes);
        o.put("isPending", pending);
        return o;
    }

    static Object nameOf(Object identity) {
        return identity instanceof Map<?, ?> m ? m.get("name") : null;
    }

    /** VarianceSummaryReportModel: per employee and day, hours from rosterEntries (scheduled) and timesheets (actual). */
    static Map<String, Object> variance(Store db, Request r, Map<String, Object> f) {
        String orgId = r.param("orgId");
        LocalDate from = LocalDate.parse(day(f.get("fromDate"))), to = LocalDate.parse(day(f.get("toDate")));
        if (to.isBefore(from) || from.plusDays(366).isBefore(to)) throw new HttpError(400, "Invalid date range.");
        List<Object> projects = list(f.get("projectIds")), roles = list(f.get("roleIds"));
        boolean schedulesAsActuals = Boolean.FALSE.equals(f.get("excludeSchedulesFromActuals"));
        List<Map<String, Object>> who = new ArrayList<>();
        if (!list(f.get("employeeIds")).isEmpty()) for (Object id : list(f.get("employeeIds"))) who.add(employeeOf(db, r, String.valueOf(id)));
        else who.addAll(team(db, r, orgId, false));
        List<String> levels = List.of("Compliant", "Warning", "Critical", "Breach");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> e : who) {
            double sumScheduled = 0, sumActual = 0;
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                String date = d.toString();
                double sch = 0, act = 0;
                List<String> schNotes = new ArrayList<>(), actNotes = new ArrayList<>();
                for (Map<String, Object> x : scheduled(db, e, date)) {
                    if (!projects.isEmpty() && !(x.get("project") instanceof Map<?, ?> p && projects.contains(p.get("id")))) continue;
                    if (!roles.isEmpty() && !(x.get("role") instanceof Map<?, ?> p && roles.contains(p.get("id")))) continue;
                    sch += hoursOf(x, "breakHours");
                    if (x.get("notes") != null) schNotes.add(String.valueOf(x.get("notes")));
                }
                boolean anyActual = false;
                for (Map<String, Object> t : actual(db, e, date)) {
                    if (!projects.isEmpty() && !projects.contains(t.get("projectId"))) continue;
                    if (!roles.isEmpty() && !roles.contains(t.get("roleId"))) continue;
                    anyActual = true;
                    act += hoursOf(t, "totalBreakHours");
                    if (t.get("notes") != null && !String.valueOf(t.get("notes")).isBlank()) actNotes.add(String.valueOf(t.get("notes")));
                }
                if (!anyActual && schedulesAsActuals) act = sch;
                sumScheduled += sch;
                sumActual += act;
                Map<String, Object> summary = new LinkedHashMap<>();
                summary.put("date", date + "T00:00:00");
                summary.put("scheduledHours", sch);
                summary.put("scheduledLeave", 0);
                summary.put("actualHours", act);
                summary.put("actualLeave", 0);
                summary.put("scheduledNotes", schNotes.isEmpty() ? null : String.join("\n", schNotes));
                summary.put("actualNotes", actNotes.isEmpty() ? null : String.join("\n", actNotes));
                summary.put("isPublicHoliday", false);
                days.add(summary);
            }
            String highest = null;
            for (Map<String, Object> a : alertsOf(db, orgId, e)) {
                String d = day(a.get("date"));
                if (d.compareTo(from.toString()) < 0 || d.compareTo(to.toString()) > 0) continue;
                for (Object alert : list(a.get("alerts"))) {
                    Object level = alert instanceof Map<?, ?> m ? m.get("thresholdLevel") : null;
                    if (levels.contains(level) && (highest == null || levels.indexOf(level) > levels.indexOf(highest))) highest = (String) level;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("employee", profile(db, e));
            item.put("totalScheduledHours", sumScheduled);
            item.put("totalScheduledLeaveHours", 0);
            item.put("totalActualHours", sumActual);
            item.put("totalActualLeaveHours", 0);
            item.put("items", days);
            item.put("highestThresholdLevel", highest);
            items.add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("fromDate", from + "T00:00:00");
        out.put("toDate", to + "T00:00:00");
        out.put("projectFilters", projects);
        out.put("roleFilters", roles);
        out.put("items", items);
        return out;
    }

    static List<Map<String, Object>> alertsOf(Store db, String orgId, Map<String, Object> e) {
        return db.where("workRestrictionAlerts", a -> Objects.equals(a.get("organizationId"), orgId) && Objects.equals(a.get("employeeId"), e.get("employeeId")));
    }

    /**
     * QualificationRequirement list of the employee: each qualificationRequirements record of the organisation whose
     * project/role (when set) is one of the employee's (employeeDetails projectIds/roleIds) and that passes the
     * filter; status from the employee's qualification of that type: NeverCompliant, Expired, ExpiringSoon (30 days), Compliant.
     */
    static List<Map<String, Object>> compliance(Store db, String orgId, Map<String, Object> e, Map<String, Object> filter, String asOf) {
        Map<String, Object> d = detailsOf(db, e);
        List<Object> fp = list(filter.get("projects")), fr = list(filter.get("roles")), fq = list(filter.get("qualifications"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> req : db.where("qualificationRequirements", "organizationId", orgId)) {
            Object projectId = req.get("projectId"), roleId = req.get("roleId"), typeId = req.get("qualificationTypeId");
            if (projectId != null && !list(d.get("projectIds")).contains(projectId)) continue;
            if (roleId != null && !list(d.get("roleIds")).contains(roleId)) continue;
            if ((!fp.isEmpty() && !fp.contains(projectId)) || (!fr.isEmpty() && !fr.contains(roleId)) || (!fq.isEmpty() && !fq.contains(typeId))) continue;
            Map<String, Object> best = null;
            for (Map<String, Object> q : db.where("documents", q -> "qualification".equals(q.get("kind"))
                    && Objects.equals(q.get("employeeId"), e.get("employeeId")) && Objects.equals(q.get("documentTypeId"), typeId))) {
                if (best == null || q.get("expiryDate") == null || (best.get("expiryDate") != null
                        && day(q.get("expiryDate")).compareTo(day(best.get("expiryDate"))) > 0)) best = q;
            }
            String status;
            if (best == null) status = "NeverCompliant";
            else if (best.get("expiryDate") == null) status = "Compliant";
            else if (day(best.get("expiryDate")).compareTo(asOf) < 0) status = "Expired";
            else if (day(best.get("expiryDate")).compareTo(LocalDate.parse(asOf).plusDays(30).toString()) <= 0) status = "ExpiringSoon";
            else status = "Compliant";
            Map<String, Object> type = db.find("documentTypes", "documentTypeId", typeId);
            Map<String, Object> project = projectId == null ? null : db.find("projects", "projectId", projectId);
            Map<String, Object> role = roleId == null ? null : roles(db, orgId).stream().filter(x -> roleId.equals(x.get("id"))).findFirst().orElse(null);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("qualification", type == null ? null : Map.of("id", typeId, "name", type.get("name")));
            o.put("project", project == null ? null : Map.of("id", projectId, "name", project.get("name")));
            o.put("role", role);
            o.put("employeeQualificationId", best == null ? null : best.get("documentId"));
            o.put("expiryDate", best == null ? null : best.get("expiryDate"));
            o.put("status", status);
            out.add(o);
        }
        return out;
    }

    // ---- dates ----

    /** The yyyy-MM-dd part of a server date ("2025-07-01T00:00:00"), or null. */
    static String day(Object value) {
        if (value == null) return null;
        String s = String.valueOf(value);
        return s.length() >= 10 ? s.substring(0, 10) : s;
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString();
    }

    /** Hours from one time of day ("HH:mm[:ss]") to another, past midnight when the end is earlier. */
    static double hours(Object start, Object end) {
        double a = minutes(String.valueOf(start)), b = minutes(String.valueOf(end));
        if (b < a) b += 24 * 60;
        return (b - a) / 60.0;
    }

    static double minutes(String time) {
        String t = time.contains("T") ? time.substring(time.indexOf('T') + 1) : time;
        String[] p = t.split(":");
        return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }
}
