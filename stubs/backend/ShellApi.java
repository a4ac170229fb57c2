// Backend stand-in for the app's server (tests and local runs only): the endpoints of
// the main shell after login, the dashboard and the announcements (WebService.kt), with the JSON shapes of the app's models and DTOs.
// The shell's own start-up calls (licensing, user settings, permissions, features, pending summary) are in LoginApi;
// the dashboard widgets' time-clock, work-schedule, leave, public-holiday and variance calls are in TimeApi and PeopleApi;
// attachment downloads (GET /api/attachments/{fileId}, collection "attachments") are in TimeApi.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import backend.BackendServer.HttpError;
import backend.BackendServer.Part;
import backend.BackendServer.Request;

import static backend.LoginApi.list;
import static backend.LoginApi.pick;

final class ShellApi {

    private ShellApi() {}

    static final String[] ANNOUNCEMENT = {"announcementId", "date", "title", "body", "message", "attachments",
            "acknowledgementType", "acknowledgementLockoutPeriodSeconds", "acknowledgement",
            "responseCustomFieldDefinitions", "acknowledged", "acknowledgedDateTime", "requireAcknowledgement"};

    static void register(BackendServer s) {
        Store db = s.store();

        // List<Announcement> of the caller's employee record in ?orgId=, newest first;
        // includeAcknowledged=false leaves out the acknowledged ones. Records: Announcement fields + employeeId.
        s.route("GET", "/api/announcements", r -> {
            Object me = ownEmployeeInOrg(db, r, r.query("orgId")).get("employeeId");
            boolean includeAcknowledged = !"false".equalsIgnoreCase(r.query("includeAcknowledged"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : db.where("announcements", "employeeId", me)) {
                if (includeAcknowledged || !acknowledged(a)) out.add(pick(a, ANNOUNCEMENT));
            }
            out.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("date"))).reversed());
            return out;
        });

        // Body: AcknowledgementDto, {"signature": ""}, or multipart with the signature image in part "file".
        // Stores it as the announcement's acknowledgement (stamped now when the body has no time); a
        // Response announcement needs a value for each mandatory response field.
        s.route("POST", "/api/announcements/{announcementId}/acknowledge", r -> {
            Map<String, Object> a = db.find("announcements", "announcementId", r.param("announcementId"));
            if (a == null) throw new HttpError(404, "Announcement not found.");
            Map<String, Object> emp = db.find("employees", "employeeId", a.get("employeeId"));
            if (emp == null || !Objects.equals(emp.get("userId"), r.userId())) throw new HttpError(403, "Not your announcement.");
            Map<String, Object> ack = new LinkedHashMap<>();
            String type = r.header("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Part file = r.parts().stream().filter(p -> "file".equals(p.name())).findFirst()
                        .orElseThrow(() -> new HttpError(400, "The signature file is missing."));
                ack.put("signatureName", file.filename());
                ack.put("signatureData", new String(file.data(), java.nio.charset.StandardCharsets.UTF_8));
            } else {
                Map<String, Object> body = r.jsonObject();
                for (String k : new String[] {"acknowledgementDateTime", "signatureName", "signatureData", "customFields"}) {
                    if (body.get(k) != null) ack.put(k, body.get(k));
                }
                if (body.get("signature") instanceof String sig && !sig.isEmpty()) ack.put("signatureData", sig);
            }
            if ("Response".equals(a.get("acknowledgementType"))) {
                Set<Object> answered = new LinkedHashSet<>();
                for (Object f : list(ack.get("customFields"))) {
                    if (f instanceof Map<?, ?> m && m.get("value") != null && !"".equals(m.get("value"))) answered.add(m.get("customFieldId"));
                }
                for (Object d : list(a.get("responseCustomFieldDefinitions"))) {
                    if (d instanceof Map<?, ?> m && Boolean.TRUE.equals(m.get("isMandatory")) && !answered.contains(m.get("customFieldId"))) {
                        throw new HttpError(400, "A response to '" + m.get("displayName") + "' is required.");
                    }
                }
            }
            if (ack.get("acknowledgementDateTime") == null) {
                ack.put("acknowledgementDateTime", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
            }
            a.put("acknowledgement", ack);
            return pick(a, ANNOUNCEMENT);
        });

        // DailyDigestDto of the caller's employee record, counted from the stored records:
        //   individual/teamWorkRestrictionsCount      alerts in workRestrictionAlerts of the employee / of its reports (all levels)
        //   timesheet/leaveApprovalCount              timesheetApprovals / leaveApprovals with approver = employee, status Pending
        //   individual/teamComplianceRequirementCount qualification requirements (PeopleApi.compliance) not Compliant
        //   draftTimesheetsCount                      timesheets of the employee, status Draft
        s.route("GET", "/api/company/{orgId}/employee/{employeeId}/daily-digest", r -> {
            String orgId = r.param("orgId");
            Map<String, Object> me = ownEmployeeInOrg(db, r, orgId);
            if (!Objects.equals(me.get("employeeId"), r.param("employeeId"))) throw new HttpError(403, "Not allowed for this employee.");
            Object id = me.get("employeeId");
            List<Map<String, Object>> team = PeopleApi.team(db, r, orgId, false);
            String today = LocalDate.now().toString();
            int teamAlerts = 0, teamCompliance = 0;
            for (Map<String, Object> e : team) {
                teamAlerts += alertCount(db, orgId, e);
                teamCompliance += nonCompliant(db, orgId, e, today);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("individualWorkRestrictionsCount", alertCount(db, orgId, me));
            out.put("teamWorkRestrictionsCount", teamAlerts);
            out.put("timesheetApprovalCount", db.where("timesheetApprovals", a -> Objects.equals(a.get("approverEmployeeId"), id)
                    && "Pending".equals(a.get("status"))).size());
            out.put("leaveApprovalCount", db.where("leaveApprovals", a -> Objects.equals(a.get("approverEmployeeId"), id)
                    && "Pending".equals(a.get("status"))).size());
            out.put("individualComplianceRequirementCount", nonCompliant(db, orgId, me, today));
            out.put("teamComplianceRequirementCount", teamCompliance);
            out.put("draftTimesheetsCount", db.where("timesheets", t -> Objects.equals(t.get("employeeId"), id)
                    && "Draft".equals(t.get("status"))).size());
            return out;
        });
    }

    // ---- helpers ----

    /** The caller's employee record in the organisation; 400 without one, 403 when it has none there. */
    static Map<String, Object> ownEmployeeInOrg(Store db, Request r, String orgId) {
        if (orgId == null || orgId.isBlank()) throw new HttpError(400, "orgId is required.");
        for (Map<String, Object> e : db.where("employees", "userId", r.userId())) {
            if (orgId.equals(e.get("organizationId"))) return e;
        }
        throw new HttpError(403, "Not a member of this organisation.");
    }

    static boolean acknowledged(Map<String, Object> a) {
        return (a.get("acknowledgement") instanceof Map<?, ?> ack && ack.get("acknowledgementDateTime") instanceof String t && !t.isBlank())
                || Boolean.TRUE.equals(a.get("acknowledged"));
    }

    static int alertCount(Store db, String orgId, Map<String, Object> e) {
        int n = 0;
        for (Map<String, Object> a : PeopleApi.alertsOf(db, orgId, e)) n += list(a.get("alerts")).size();
        return n;
    }

    static int nonCompliant(Store db, String orgId, Map<String, Object> e, String today) {
        int n = 0;
        for (Map<String, Object> q : PeopleApi.compliance(db, orgId, e, Map.of(), today)) if (!"Compliant".equals(q.get("status"))) n++;
        return n;
    }
}
