// Backend stand-in for the app's server (tests and local runs only): the endpoints of
// the time clock, the timesheets and the leave screens (WebService.kt), with the JSON shapes of the app's models and DTOs.
package backend;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.HttpError;
import backend.BackendServer.Reply;
import backend.BackendServer.Request;

import static backend.LoginApi.list;
import static backend.LoginApi.pick;

final class TimeApi {

    private TimeApi() {}

    private static final List<String> EVENT_TYPES = List.of("ClockOn", "ClockOff", "StartBreak", "EndBreak", "ChangeDuty");
    private static final String[] EVENT_KEYS = {"time", "eventType", "interventionRequired", "employeeSpecifiedTime", "notes",
            "location", "fileId", "costing", "employeeId", "customFields", "assets"};
    private static final String[] WORK_SCHEDULE_KEYS = {"workScheduleId", "date", "durationHours", "totalBreakHours", "endTimeOfDay",
            "startTimeOfDay", "departmentName", "timePeriodMode", "locationName", "shiftTypeName", "roleName", "projectName",
            "projectWorkOrderName", "entryType", "inputType", "breaks", "notes", "projectId", "roleId", "locationId",
            "departmentId", "projectWorkOrderId", "shiftTypeId"};
    private static final String[] CUSTOM_FIELD_KEYS = {"customFieldId", "dataType", "name", "displayName", "description", "enabled",
            "options", "isMandatory", "order", "value", "timePeriodMode", "preventMultipleEntries", "inheritTimesheetPeriod", "timeBased"};
    private static final Pattern TIME = Pattern.compile("\\d\\d:\\d\\d(:\\d\\d)?");

    static void register(BackendServer s) {
        Store db = s.store();

        // ---- time clock ----

        // List<TimeClockEmployee>: the employee, its projects and its state computed from the stored clock events
        s.route("GET", "/api/time-clock/employee", r -> List.of(timeClockEmployee(db, employeeFor(db, r, r.query("employeeId")),
                "true".equals(r.query("includeWorkOrders")), !"false".equals(r.query("includeCosting")))));

        // TimeClockEvent for ?employeeId=; 400 when the event does not fit the current state (e.g. a break while off)
        s.route("PUT", "/api/organization/{orgId}/time-clock/event", r -> {
            Map<String, Object> emp = inOrg(employeeFor(db, r, r.query("employeeId")), r.param("orgId"));
            String problem = clockEvent(db, emp, r.jsonObject(), false);
            if (problem != null) throw new HttpError(400, problem);
            return null;
        });

        // BatchEventDto {timeClockEventBatchId, events}: the offline queue; events that do not fit are kept
        // with interventionRequired = true. A batch id already received is not stored twice.
        s.route("POST", "/api/time-clock/events", r -> {
            Map<String, Object> batch = r.jsonObject();
            Object batchId = batch.get("timeClockEventBatchId");
            if (batchId != null && db.find("timeClockEvents", "batchId", batchId) != null) return null;
            List<Map<String, Object>> events = new ArrayList<>();
            for (Object e : list(batch.get("events"))) if (e instanceof Map<?, ?>) events.add(obj(e));
            events.sort(Comparator.comparing(TimeApi::eventTime, Comparator.nullsLast(Comparator.naturalOrder())));
            for (Map<String, Object> e : events) {
                Map<String, Object> emp = employeeFor(db, r, e.get("employeeId"));
                e.put("batchId", batchId);
                String problem = clockEvent(db, emp, e, true);
                if (problem != null) throw new HttpError(400, problem);
            }
            return null;
        });

        // multipart files -> List<Attachment {fileId, filename}>
        s.route("POST", "/api/time-clock/attachments", r -> saveUploads(db, r, "timeClock"));

        // ListDto<AssetOptionDto> of the employee's organisation, for ?projectId= (blank: all)
        s.route("GET", "/api/employee/{employeeId}/options/plant-equipment", r -> {
            Map<String, Object> emp = employeeFor(db, r, r.param("employeeId"));
            String projectId = q(r, "projectId");
            return Map.of("items", db.where("assets", a -> Objects.equals(a.get("organizationId"), emp.get("organizationId"))
                    && (projectId == null || a.get("projectIds") == null || list(a.get("projectIds")).contains(projectId)))
                    .stream().map(a -> pick(a, "asset", "availableUnitsOfMeasures", "defaultUnitOfMeasureId", "complianceIssues")).toList());
        });

        // List<CustomField> of ?orgId= for ?entityType= (Timesheet, EmployeeDocument...), limited to ?projectId= when given
        s.route("GET", "/api/custom-fields", r -> {
            String projectId = q(r, "projectId");
            return db.where("customFields", f -> Objects.equals(f.get("organizationId"), r.query("orgId"))
                    && Objects.equals(f.get("entityType"), r.query("entityType")) && !Boolean.FALSE.equals(f.get("enabled"))
                    && (projectId == null || f.get("projectIds") == null || list(f.get("projectIds")).contains(projectId)))
                    .stream().map(f -> pick(f, CUSTOM_FIELD_KEYS)).toList();
        });

        // List<WorkSchedule> (scheduled entries) of ?employeeId= from ?start= to ?end=
        s.route("GET", "/api/time-attendance/scheduled-employee-calendar", r ->
                schedules(db, employeeFor(db, r, r.query("employeeId")), r.query("start"), r.query("end")));

        // List<EmployeeCalendar>: scheduled entries (inputType Scheduled) and timesheets (inputType Actual)
        s.route("GET", "/api/time-attendance/employee-calendar", r -> {
            Map<String, Object> emp = employeeFor(db, r, r.query("employeeId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : schedules(db, emp, r.query("start"), r.query("end"))) {
                w.put("employeeId", emp.get("employeeId"));
                w.put("employeeFullName", fullName(emp));
                out.add(w);
            }
            for (Map<String, Object> t : timesheetsOf(db, emp, r.query("start"), r.query("end"))) {
                Map<String, Object> c = pick(t, "employeeId", "employeeName", "date", "startTimeOfDay", "endTimeOfDay", "durationHours",
                        "timesheetId", "notes", "publicHolidayWorked", "projectId", "projectName", "projectWorkOrderId", "roleId",
                        "roleName", "locationId", "locationName", "departmentId", "departmentName", "shiftTypeId", "shiftTypeName",
                        "status", "breaks", "tasks", "totalBreakHours");
                c.put("employeeFullName", c.remove("employeeName"));
                c.put("projectWorkOrderName", t.get("workOrderName"));
                c.put("entryType", "Timesheet");
                c.put("inputType", "Actual");
                c.put("timePeriodMode", Boolean.FALSE.equals(t.get("useTime")) ? "Duration" : "StartEndTimes");
                c.put("approvalStatus", t.get("status"));
                out.add(c);
            }
            return out;
        });

        // List<PublicHoliday> of ?orgId= from ?start= to ?end= (either may be left out)
        s.route("GET", "/api/public-holidays", r -> holidays(db, r.query("orgId"), q(r, "start"), q(r, "end")).stream()
                .map(h -> pick(h, "holidayId", "title", "date", "applicableLocations")).toList());

        // ---- projects ----

        s.route("GET", "/api/organization/{orgId}/project/{projectId}/work-orders", r -> workOrders(project(db, r)));

        s.route("GET", "/api/organization/{orgId}/project/{projectId}/work-order/{projectWorkOrderId}/tasks", r -> {
            for (Object wo : list(project(db, r).get("workOrders"))) {
                if (Objects.equals(obj(wo).get("projectWorkOrderId"), r.param("projectWorkOrderId"))) return list(obj(wo).get("tasks"));
            }
            throw new HttpError(404, "Work order not found.");
        });

        s.route("GET", "/api/organization/{orgId}/project/{projectId}/tasks", r -> list(project(db, r).get("tasks")));

        for (String part : List.of("locations", "roles", "departments")) {
            s.route("GET", "/api/organization/{orgId}/employee/{employeeId}/project/{projectId}/" + part, r -> {
                employeeFor(db, r, r.param("employeeId"));
                return list(project(db, r).get(part));
            });
        }

        // ---- timesheets ----

        // List<Timesheet> of ?employeeId= in ?orgId=, dated from ?start= to ?end=, with ?statusFilter= (comma list)
        s.route("GET", "/api/timesheets", r -> {
            Map<String, Object> emp = inOrg(employeeFor(db, r, r.query("employeeId")), r.query("orgId"));
            String filter = q(r, "statusFilter");
            List<String> statuses = filter == null ? null : List.of(filter.toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
            return timesheetsOf(db, emp, q(r, "start"), q(r, "end")).stream()
                    .filter(t -> statuses == null || statuses.contains(String.valueOf(t.get("status")).toLowerCase(Locale.ROOT))).map(t -> view(db, t, true)).toList();
        });

        s.route("GET", "/api/timesheets/{timesheetId}", r -> view(db, timesheet(db, r), true));

        // Timesheet: a new timesheet, submitted (status Pending, approval requested from the employee's manager)
        s.route("POST", "/api/timesheets", r -> {
            Map<String, Object> ts = r.jsonObject();
            ts.remove("timesheetId");
            return saveTimesheet(db, employeeFor(db, r, ts.get("employeeId")), ts, "Pending", fullName(r.user) + " submitted the timesheet");
        });

        // Timesheet: changes a timesheet and submits it again (a draft becomes Pending)
        s.route("PUT", "/api/timesheets/{timesheetId}", r -> {
            Map<String, Object> old = timesheet(db, r);
            if (List.of("Approved", "PartiallyApproved").contains(old.get("status"))) throw new HttpError(400, "An approved timesheet cannot be changed.");
            Map<String, Object> ts = new LinkedHashMap<>(old);
            r.jsonObject().forEach((k, v) -> { if (v != null || List.of("projectWorkOrderId", "workOrderName", "workOrderTasks").contains(k)) ts.put(k, v); });
            ts.put("timesheetId", old.get("timesheetId"));
            ts.put("employeeId", old.get("employeeId"));
            ts.put("timeClockEvents", old.get("timeClockEvents"));
            return saveTimesheet(db, db.find("employees", "employeeId", old.get("employeeId")), ts, "Pending",
                    fullName(r.user) + ("Draft".equals(old.get("status")) ? " submitted the timesheet" : " updated the timesheet"));
        });

        s.route("PUT", "/api/timesheets/{timesheetId}/withdraw", r -> {
            Map<String, Object> ts = timesheet(db, r);
            if (!List.of("Pending", "Approved", "PartiallyApproved", "Draft").contains(ts.get("status"))) throw new HttpError(400, "Only a pending or approved timesheet can be withdrawn.");
            ts.put("status", "Withdrawn");
            withdrawApprovals(db, "timesheetApprovals", "timesheetId", ts.get("timesheetId"), "timesheetStatus");
            log(db, "timesheetHistory", "timesheetId", ts.get("timesheetId"), "adjustmentLog", fullName(r.user) + " withdrew the timesheet");
            return null;
        });

        s.route("DELETE", "/api/timesheets/{timesheetId}", r -> {
            Map<String, Object> ts = timesheet(db, r);
            if (List.of("Approved", "PartiallyApproved").contains(ts.get("status"))) throw new HttpError(400, "An approved timesheet cannot be deleted.");
            Object id = ts.get("timesheetId");
            db.remove("timesheets", t -> t == ts);
            db.remove("timesheetApprovals", a -> Objects.equals(a.get("timesheetId"), id));
            db.remove("timesheetHistory", h -> Objects.equals(h.get("timesheetId"), id));
            return null;
        });

        // TimesheetHistory {adjustmentLog, approvalLog}, written as the timesheet changes
        s.route("GET", "/api/timesheets/{timesheetId}/history", r -> {
            Map<String, Object> h = db.find("timesheetHistory", "timesheetId", timesheet(db, r).get("timesheetId"));
            return h == null ? Map.of("adjustmentLog", List.of(), "approvalLog", List.of()) : pick(h, "adjustmentLog", "approvalLog");
        });

        // List<TimesheetRelatedEntries>: the employee's other timesheets, leave and public holidays on the same day
        s.route("GET", "/api/timesheets/{timesheetId}/related-entries", r -> relatedEntries(db, timesheet(db, r)));

        // TimesheetOptions for the employee on that date: the projects with their roles, locations, departments, tasks, work orders
        s.route("GET", "/api/organization/{orgId}/timesheet-options/{timesheetDate}", r -> {
            Map<String, Object> emp = inOrg(employeeFor(db, r, r.query("employeeId")), r.param("orgId"));
            List<Object> projects = new ArrayList<>();
            Map<Object, Object> tasks = new LinkedHashMap<>();
            for (Map<String, Object> p : projectsOf(db, emp)) {
                Map<String, Object> o = pick(p, "projectId", "name", "projectTasksMode", "roles", "locations", "departments", "tasks", "isWorkOrderMandatory");
                o.put("workOrders", workOrders(p));
                projects.add(o);
                for (Object t : list(p.get("tasks"))) tasks.putIfAbsent(obj(t).get("taskId"), t);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("availableProjects", projects);
            out.put("tasks", new ArrayList<>(tasks.values()));
            out.put("useTime", true);
            out.put("useScheduledTime", false);
            return out;
        });

        // ApprovalDto {status: Approved|Rejected, rejectionReason}, by the approver; the timesheet's status follows
        s.route("PUT", "/api/company/{orgId}/timesheet-approvals/{timesheetApprovalId}", r -> {
            Map<String, Object> a = answer(db, r, "timesheetApprovals", "timesheetApprovalId", "timesheets", "timesheetId", "timesheetStatus");
            log(db, "timesheetHistory", "timesheetId", a.get("timesheetId"), "approvalLog", fullName(r.user) + " "
                    + a.get("status").toString().toLowerCase(Locale.ROOT) + " the timesheet" + (blank(a.get("rejectionReason")) ? "" : ": " + a.get("rejectionReason")));
            return a;
        });

        // ---- leave ----

        s.route("GET", "/api/leave-types", r -> db.where("leaveTypes", "organizationId", r.query("orgId")));

        // List<LeaveApplication> in ?orgId= overlapping ?start=..?end=: of ?employeeId=, or (without it) of the caller and their reports
        s.route("GET", "/api/leave-applications", r -> {
            String orgId = r.query("orgId");
            Set<Object> ids = new LinkedHashSet<>();
            if (r.query("employeeId") != null) ids.add(inOrg(employeeFor(db, r, r.query("employeeId")), orgId).get("employeeId"));
            else for (Map<String, Object> e : team(db, r, orgId)) ids.add(e.get("employeeId"));
            String start = q(r, "start"), end = q(r, "end");
            return db.where("leaveApplications", a -> ids.contains(a.get("employeeId")) && overlaps(a.get("startDate"), a.get("endDate"), start, end))
                    .stream().sorted(Comparator.comparing(a -> String.valueOf(a.get("startDate")))).map(a -> view(db, a, false)).toList();
        });

        s.route("GET", "/api/leave-applications/{leaveApplicationId}", r -> view(db, leaveApplication(db, r), false));

        // LeaveApplication: a new application (status Pending, approval requested from the employee's manager)
        s.route("POST", "/api/leave-applications", r -> {
            Map<String, Object> app = r.jsonObject();
            app.remove("leaveApplicationId");
            return saveLeave(db, employeeFor(db, r, app.get("employeeId")), app);
        });

        s.route("PUT", "/api/leave-applications/{leaveApplicationId}", r -> {
            Map<String, Object> old = leaveApplication(db, r);
            if ("Withdrawn".equals(old.get("status"))) throw new HttpError(400, "A withdrawn leave application cannot be changed.");
            Map<String, Object> app = new LinkedHashMap<>(old);
            Map<String, Object> body = r.jsonObject();
            for (String k : List.of("startDate", "endDate", "leaveTypeId", "leaveReasonId", "notes", "attachments", "partDays")) {
                if (body.containsKey(k)) app.put(k, body.get(k));
            }
            return saveLeave(db, db.find("employees", "employeeId", old.get("employeeId")), app);
        });

        s.route("PUT", "/api/employee/{employeeId}/leave-applications/{leaveApplicationId}/withdraw", r -> {
            Map<String, Object> app = leaveApplication(db, r);
            if (!Objects.equals(app.get("employeeId"), r.param("employeeId"))) throw new HttpError(404, "Leave application not found.");
            if (List.of("Withdrawn", "Rejected").contains(app.get("status"))) throw new HttpError(400, "This leave application cannot be withdrawn.");
            app.put("status", "Withdrawn");
            withdrawApprovals(db, "leaveApprovals", "leaveApplicationId", app.get("leaveApplicationId"), "leaveApplicationStatus");
            return view(db, app, false);
        });

        // ApprovalDto by the approver -> LeaveApproval; the application's status follows
        s.route("PUT", "/api/company/{orgId}/leave-approvals/{leaveApprovalId}", r -> {
            return answer(db, r, "leaveApprovals", "leaveApprovalId", "leaveApplications", "leaveApplicationId", "leaveApplicationStatus");
        });

        // LeaveEstimateRequestDto -> LeaveEstimate {estimatedHours, successful, error}: work days of the
        // employee's pattern less public holidays, part days by their times
        s.route("POST", "/api/org/employee/{employeeId}/leave-estimate", r -> {
            Map<String, Object> emp = employeeFor(db, r, r.param("employeeId"));
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                out.put("estimatedHours", leaveHours(db, emp, r.jsonObject()));
                out.put("successful", true);
                out.put("error", null);
            } catch (HttpError e) {
                out.put("estimatedHours", 0);
                out.put("successful", false);
                out.put("error", e.getMessage());
            }
            return out;
        });

        s.route("POST", "/api/leave-attachments", r -> saveUploads(db, r, "leave"));

        s.route("POST", "/api/leave-applications/{leaveApplicationId}/attachments", r -> {
            Map<String, Object> app = leaveApplication(db, r);
            List<Object> saved = saveUploads(db, r, "leave");
            List<Object> all = new ArrayList<>(list(app.get("attachments")));
            all.addAll(saved);
            app.put("attachments", all);
            return saved;
        });

        // a stored upload's content (GET {urlBase}/api/attachments/{fileId}, time-clock images)
        s.route("GET", "/api/attachments/{fileId}", r -> download(db, r.param("fileId")));
        s.route("GET", "/api/images/{fileId}", r -> download(db, r.param("fileId")));
        s.route("GET", "/api/timesheets/{timesheetId}/time-clock-events/{eventId}/attachment", r -> {
            for (Object e : list(timesheet(db, r).get("timeClockEvents"))) {
                if (String.valueOf(obj(e).get("timeClockEventId")).equals(r.param("eventId"))) return download(db, obj(e).get("fileId"));
            }
            throw new HttpError(404, "Time clock event not found.");
        });

        // List<TeamLeave> of the caller and their reports in the org, overlapping ?start=..?end= (not withdrawn or rejected)
        s.route("GET", "/api/company/{orgId}/team-leave", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> emp : team(db, r, r.param("orgId"))) {
                for (Map<String, Object> a : db.where("leaveApplications", "employeeId", emp.get("employeeId"))) {
                    if (List.of("Withdrawn", "Rejected").contains(a.get("status"))
                            || !overlaps(a.get("startDate"), a.get("endDate"), q(r, "start"), q(r, "end"))) continue;
                    Map<String, Object> type = db.find("leaveTypes", "leaveTypeId", a.get("leaveTypeId"));
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("title", fullName(emp) + " - " + (type == null ? "Leave" : type.get("name")));
                    t.put("start", a.get("startDate"));
                    t.put("end", a.get("endDate"));
                    t.put("duration", ChronoUnit.DAYS.between(date(a.get("startDate")), date(a.get("endDate"))) + 1);
                    t.put("type", "Leave");
                    t.put("approvalStatus", a.get("status"));
                    t.put("leaveApplicationId", a.get("leaveApplicationId"));
                    t.put("employeeId", emp.get("employeeId"));
                    t.put("employeeFullName", fullName(emp));
                    out.add(t);
                }
            }
            return out;
        });

        // List<EmployeeAvailability> of the caller's team, date availabilities overlapping ?fromDate=..?toDate=
        s.route("GET", "/api/company/{orgId}/team-availability", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> emp : team(db, r, r.param("orgId"))) {
                Map<String, Object> av = db.find("availability", "employeeId", emp.get("employeeId"));
                if (av == null) continue;
                Map<String, Object> o = pick(av, "dayAvailabilities", "employeeNumber", "profilePictureUri");
                o.put("dateAvailabilities", list(av.get("dateAvailabilities")).stream().filter(d ->
                        overlaps(obj(d).get("commencementDate"), first(obj(d).get("ceaseDate"), "9999-12-31"), q(r, "fromDate"), q(r, "toDate"))).toList());
                o.put("employeeFullName", fullName(emp));
                o.put("employeeId", emp.get("employeeId"));
                out.add(o);
            }
            return out;
        });

        // EmployeeAccrualBalances projected to the path's date (?accrualTypeId= limits it to one type)
        s.route("GET", "/api/org/employee/{employeeId}/accrual-balances/{projectedEndDate}", r ->
                accrualBalances(db, employeeFor(db, r, r.param("employeeId")), date(r.param("projectedEndDate")), q(r, "accrualTypeId")));

        // LeaveHistory: days of leave (pending or approved) per day of week and leave type
        s.route("GET", "/api/leave/history/leave-type-per-day/", r -> {
            Map<String, Object> emp = employeeFor(db, r, r.query("employeeId"));
            Map<String, Map<String, Object>> perDay = new LinkedHashMap<>();
            Map<Object, Object> types = new LinkedHashMap<>();
            for (Map<String, Object> a : db.where("leaveApplications", "employeeId", emp.get("employeeId"))) {
                if (!List.of("Pending", "Approved", "PartiallyApproved").contains(a.get("status"))) continue;
                Map<String, Object> type = db.find("leaveTypes", "leaveTypeId", a.get("leaveTypeId"));
                String name = type == null ? "Leave" : String.valueOf(type.get("name"));
                types.putIfAbsent(a.get("leaveTypeId"), Map.of("name", name, "leaveTypeId", String.valueOf(a.get("leaveTypeId"))));
                for (LocalDate d : workDays(db, emp, date(a.get("startDate")), date(a.get("endDate")))) {
                    String day = d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
                    Map<String, Object> item = perDay.computeIfAbsent(day + "|" + name,
                            k -> new LinkedHashMap<>(Map.of("dayOfWeek", day, "leaveType", name, "count", 0L)));
                    item.put("count", (Long) item.get("count") + 1);
                }
            }
            return Map.of("perDayData", new ArrayList<>(perDay.values()), "leaveTypes", new ArrayList<>(types.values()));
        });
    }

    // ---- time clock ----

    static Map<String, Object> timeClockEmployee(Store db, Map<String, Object> emp, boolean withWorkOrders, boolean withCosting) {
        Map<String, Object> tc = settingsOf(db, emp);
        Map<String, Object> org = db.find("organizations", "organizationId", emp.get("organizationId"));
        Map<String, Object> state = clockState(db, emp.get("employeeId"), null);
        List<Object> projects = new ArrayList<>();
        for (Map<String, Object> p : projectsOf(db, emp)) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("projectId", p.get("projectId"));
            o.put("projectName", p.get("name"));
            o.put("canBypassIBeacon", p.get("canBypassIBeacon"));
            o.put("roles", list(p.get("roles")).stream().map(x -> {
                Map<String, Object> role = rename(obj(x), "roleId", "roleId", "name", "roleName");
                role.put("shiftTypes", list(obj(x).get("availableShiftTypes")).stream()
                        .map(st -> rename(obj(st), "shiftTypeId", "shiftTypeId", "name", "shiftTypeName")).toList());
                return role;
            }).toList());
            o.put("locations", list(p.get("locations")).stream().map(x -> rename(obj(x), "locationId", "locationId", "name", "locationName")).toList());
            o.put("departments", list(p.get("departments")).stream().map(x -> rename(obj(x), "departmentId", "departmentId", "name", "departmentName")).toList());
            o.put("workOrders", withWorkOrders ? list(p.get("workOrders")).stream()
                    .map(x -> rename(obj(x), "projectWorkOrderId", "projectWorkOrderId", "name", "projectWorkOrderName")).toList() : null);
            o.put("numWorkOrders", list(p.get("workOrders")).size());
            o.put("isWorkOrderMandatory", Boolean.TRUE.equals(p.get("isWorkOrderMandatory")));
            projects.add(o);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("allowBreaks", !Boolean.FALSE.equals(tc.get("allowBreaks")));
        out.put("availableProjects", projects);
        out.put("currentCosting", withCosting ? (state.get("currentCosting") != null ? state.get("currentCosting") : tc.get("defaultCosting")) : null);
        out.put("currentState", state.get("currentState"));
        out.put("employeeId", emp.get("employeeId"));
        out.put("employeeNumber", employeeNumber(db, emp));
        out.put("fullName", fullName(emp));
        out.put("firstName", emp.get("firstName"));
        out.put("surname", emp.get("surname"));
        out.put("lastClockOnTime", state.get("lastClockOnTime"));
        out.put("organizationId", emp.get("organizationId"));
        out.put("organizationName", org == null ? null : org.get("organizationName"));
        out.put("profilePictureUri", emp.get("profilePictureUri"));
        out.put("statusTime", state.get("statusTime"));
        out.put("timeClockTags", tc.get("timeClockTags") == null ? List.of() : tc.get("timeClockTags"));
        out.put("enforcePicturesForPersonalApp", Boolean.TRUE.equals(tc.get("enforcePicturesForPersonalApp")));
        out.put("eventsSinceLastClockOn", state.get("eventsSinceLastClockOn"));
        out.put("iBeaconId", tc.get("iBeaconId"));
        return out;
    }

    /** The employee's clock state from its stored events (up to a time, or all): Off / Working / OnBreak. */
    static Map<String, Object> clockState(Store db, Object employeeId, String upTo) {
        List<Map<String, Object>> events = new ArrayList<>(db.where("timeClockEvents", e -> Objects.equals(e.get("employeeId"), employeeId)
                && (upTo == null || eventTime(e).compareTo(upTo) <= 0)));
        events.sort(Comparator.comparing(TimeApi::eventTime));
        String state = "Off";
        Object lastOn = null, statusTime = null, costing = null;
        List<Object> since = new ArrayList<>();
        for (Map<String, Object> e : events) {
            switch (String.valueOf(e.get("eventType"))) {
                case "ClockOn" -> { state = "Working"; lastOn = eventTime(e); since = new ArrayList<>(); }
                case "StartBreak" -> state = "OnBreak";
                case "EndBreak" -> state = "Working";
                case "ClockOff" -> state = "Off";
                default -> { }
            }
            if (e.get("costing") != null && List.of("ClockOn", "ChangeDuty").contains(e.get("eventType"))) costing = e.get("costing");
            since.add(pick(e, EVENT_KEYS));
            statusTime = eventTime(e);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("currentState", state);
        out.put("lastClockOnTime", lastOn);
        out.put("statusTime", statusTime);
        out.put("currentCosting", costing);
        out.put("eventsSinceLastClockOn", since);
        return out;
    }

    /** Stores a clock event; returns why it does not fit (then stores it only when keepInvalid, flagged). A clock-off makes a draft timesheet. */
    static String clockEvent(Store db, Map<String, Object> emp, Map<String, Object> event, boolean keepInvalid) {
        Object type = event.get("eventType");
        if (!EVENT_TYPES.contains(type)) return "Unknown time clock event type: " + type;
        if (date(event.get("time")) == null || timeOf(event.get("time")) == null) return "The event time is required.";
        Map<String, Object> state = clockState(db, emp.get("employeeId"), eventTime(event));
        Object current = state.get("currentState");
        String problem = switch ((String) type) {
            case "ClockOn" -> "Off".equals(current) ? null : "You are already clocked on.";
            case "ClockOff" -> "Off".equals(current) ? "You are not clocked on." : null;
            case "StartBreak" -> "Working".equals(current) ? null : "You can only start a break while working.";
            case "EndBreak" -> "OnBreak".equals(current) ? null : "You are not on a break.";
            default -> null;
        };
        if (problem != null && !keepInvalid) return problem;
        Map<String, Object> e = new LinkedHashMap<>(event);
        e.put("employeeId", emp.get("employeeId"));
        e.put("organizationId", emp.get("organizationId"));
        e.put("timeClockEventId", db.collection("timeClockEvents").stream().mapToLong(x -> (long) num(x.get("timeClockEventId"))).max().orElse(0) + 1);
        if (problem != null) e.put("interventionRequired", true);
        db.insert("timeClockEvents", null, e);
        if (problem == null && "ClockOff".equals(type) && state.get("lastClockOnTime") != null) timesheetFromShift(db, emp, state, e);
        return null;
    }

    /** A draft timesheet for the shift that a clock-off ends: times, breaks, costing, custom fields, assets, events. */
    static void timesheetFromShift(Store db, Map<String, Object> emp, Map<String, Object> state, Map<String, Object> off) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> e : db.where("timeClockEvents", e -> Objects.equals(e.get("employeeId"), emp.get("employeeId"))
                && eventTime(e).compareTo((String) state.get("lastClockOnTime")) >= 0 && eventTime(e).compareTo(eventTime(off)) <= 0)) events.add(e);
        events.sort(Comparator.comparing(TimeApi::eventTime));
        List<Object> breaks = new ArrayList<>();
        String breakStart = null;
        for (Map<String, Object> e : events) {
            if ("StartBreak".equals(e.get("eventType"))) breakStart = timeOf(eventTime(e));
            if ("EndBreak".equals(e.get("eventType")) && breakStart != null) {
                breaks.add(new LinkedHashMap<>(Map.of("description", "Break", "startTimeOfDay", breakStart, "endTimeOfDay", timeOf(eventTime(e)))));
                breakStart = null;
            }
        }
        Object costingValue = off.get("costing") != null ? off.get("costing") : state.get("currentCosting");
        Map<String, Object> costing = costingValue instanceof Map<?, ?> ? obj(costingValue) : obj(settingsOf(db, emp).getOrDefault("defaultCosting", Map.of()));
        String on = (String) state.get("lastClockOnTime");
        Map<String, Object> ts = pick(costing, "projectId", "projectName", "projectWorkOrderId", "roleId", "roleName",
                "departmentId", "departmentName", "locationId", "locationName", "shiftTypeId", "shiftTypeName");
        ts.put("workOrderName", costing.get("projectWorkOrderName"));
        ts.put("date", on.substring(0, 10) + "T00:00:00");
        ts.put("useTime", true);
        ts.put("startTimeOfDay", timeOf(on));
        ts.put("endTimeOfDay", timeOf(eventTime(off)));
        ts.put("breaks", breaks);
        ts.put("notes", off.get("notes") == null ? "" : off.get("notes"));
        ts.put("customFields", off.get("customFields"));
        ts.put("assets", off.get("assets"));
        ts.put("timeClockEvents", events.stream().map(e -> {
            Map<String, Object> t = pick(e, "timeClockEventId", "employeeSpecifiedTime", "interventionRequired", "location",
                    "notes", "fileId", "costing", "employeeId");
            t.put("timestamp", e.get("time"));
            t.put("description", e.get("eventType"));
            t.put("fileExists", e.get("fileId") != null);
            return t;
        }).toList());
        saveTimesheet(db, emp, ts, "Draft", fullName(emp) + " clocked off; timesheet created from the time clock");
    }

    /** The date part of time with the time of day of employeeSpecifiedTime (or time), as the app's calculatedEventDateTime. */
    static String eventTime(Map<String, Object> e) {
        Object specified = e.get("employeeSpecifiedTime");
        String time = timeOf(specified != null ? specified : e.get("time"));
        return date(e.get("time")) + "T" + (time == null ? "00:00:00" : time);
    }

    // ---- timesheets ----

    static Map<String, Object> timesheet(Store db, Request r) {
        Map<String, Object> ts = db.find("timesheets", "timesheetId", r.param("timesheetId"));
        if (ts == null) throw new HttpError(404, "Timesheet not found.");
        employeeFor(db, r, ts.get("employeeId"));
        return ts;
    }

    static List<Map<String, Object>> timesheetsOf(Store db, Map<String, Object> emp, String start, String end) {
        return db.where("timesheets", t -> Objects.equals(t.get("employeeId"), emp.get("employeeId")) && overlaps(t.get("date"), null, start, end))
                .stream().sorted(Comparator.comparing(t -> String.valueOf(t.get("date")))).toList();
    }

    /** Fills names from the project, computes breaks/duration totals, sets the status (Pending: approvals requested) and stores it. */
    static Map<String, Object> saveTimesheet(Store db, Map<String, Object> emp, Map<String, Object> ts, String status, String logLine) {
        if (date(ts.get("date")) == null) throw new HttpError(400, "The timesheet date is required.");
        if (blank(ts.get("timesheetId"))) ts.put("timesheetId", Store.newId());
        ts.put("employeeId", emp.get("employeeId"));
        ts.put("employeeName", fullName(emp));
        Map<String, Object> p = blank(ts.get("projectId")) ? null : db.find("projects", "projectId", ts.get("projectId"));
        if (p != null) {
            ts.put("projectName", p.get("name"));
            Map<String, Object> role = byId(p.get("roles"), "roleId", ts.get("roleId"));
            if (role != null) ts.put("roleName", role.get("name"));
            Map<String, Object> shiftType = role == null ? null : byId(role.get("availableShiftTypes"), "shiftTypeId", ts.get("shiftTypeId"));
            if (shiftType != null) ts.put("shiftTypeName", shiftType.get("name"));
            Map<String, Object> location = byId(p.get("locations"), "locationId", ts.get("locationId"));
            if (location != null) ts.put("locationName", location.get("name"));
            Map<String, Object> department = byId(p.get("departments"), "departmentId", ts.get("departmentId"));
            if (department != null) ts.put("departmentName", department.get("name"));
            Map<String, Object> workOrder = byId(p.get("workOrders"), "projectWorkOrderId", ts.get("projectWorkOrderId"));
            if (workOrder != null) ts.put("workOrderName", workOrder.get("name"));
        }
        double breakHours = 0;
        for (Object b : list(ts.get("breaks"))) {
            Map<String, Object> br = obj(b);
            Object from = first(br.get("startTimeOfDay"), br.get("employeeSpecifiedStartTimeOfDay"));
            Object to = first(br.get("endTimeOfDay"), br.get("employeeSpecifiedEndTimeOfDay"));
            if (!Boolean.FALSE.equals(ts.get("useTime")) && timeOf(from) != null && timeOf(to) != null) br.put("durationHours", round(hours(from, to)));
            breakHours += num(br.get("durationHours"));
        }
        ts.put("totalBreakHours", round(breakHours));
        if (!Boolean.FALSE.equals(ts.get("useTime"))) {
            Object from = first(ts.get("startTimeOfDay"), ts.get("employeeSpecifiedStartTimeOfDay"));
            Object to = first(ts.get("endTimeOfDay"), ts.get("employeeSpecifiedEndTimeOfDay"));
            if (timeOf(from) == null || timeOf(to) == null) throw new HttpError(400, "Start and end times are required.");
            ts.put("durationHours", round(hours(from, to) - breakHours));
        } else if (ts.get("durationHours") == null) {
            throw new HttpError(400, "The duration is required.");
        }
        ts.put("status", status);
        ts.put("lastUpdated", now());
        ts.put("allowEditing", true);
        if (ts.get("timeClockEvents") == null) ts.put("timeClockEvents", new ArrayList<>());
        if ("Pending".equals(status)) {
            ts.put("submittedDateTime", now());
            requestApprovals(db, emp, ts, "timesheetApprovals", "timesheetApprovalId", "timesheetId", timesheetApproval(db, emp, ts, p));
        }
        ts.remove("approvals");
        Map<String, Object> stored = db.upsert("timesheets", "timesheetId", ts);
        log(db, "timesheetHistory", "timesheetId", stored.get("timesheetId"), "adjustmentLog", logLine);
        return view(db, stored, true);
    }

    /** The TimesheetApproval record that a submit puts before the approver (ids, approver and status are added by requestApprovals). */
    static Map<String, Object> timesheetApproval(Store db, Map<String, Object> emp, Map<String, Object> ts, Map<String, Object> project) {
        Map<String, Object> a = pick(ts, "timesheetId", "employeeId", "employeeName", "date", "startTimeOfDay", "endTimeOfDay",
                "publicHolidayWorked", "employeeSpecifiedStartTimeOfDay", "employeeSpecifiedEndTimeOfDay");
        a.put("employeeNumber", employeeNumber(db, emp));
        a.put("department", ts.get("departmentName"));
        a.put("location", ts.get("locationName"));
        a.put("role", ts.get("roleName"));
        a.put("project", ts.get("projectName"));
        a.put("totalHours", ts.get("durationHours"));
        a.put("timesheetStatus", "Pending");
        a.put("hasAttachment", false);
        a.put("timesheetMode", Boolean.FALSE.equals(ts.get("useTime")) ? "Duration" : "StartEndTimes");
        a.put("timesheetBreaks", ts.get("breaks"));
        a.put("missingMandatoryWorkOrder", project != null && Boolean.TRUE.equals(project.get("isWorkOrderMandatory")) && blank(ts.get("projectWorkOrderId")));
        a.put("assets", null);
        return a;
    }

    static List<Object> relatedEntries(Store db, Map<String, Object> ts) {
        Map<String, Object> emp = db.find("employees", "employeeId", ts.get("employeeId"));
        String day = String.valueOf(date(ts.get("date")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : timesheetsOf(db, emp, day, day)) {
            if (t == ts || "Withdrawn".equals(t.get("status"))) continue;
            Map<String, Object> e = pick(t, "date", "startTimeOfDay", "endTimeOfDay", "durationHours", "notes", "projectId", "projectName",
                    "projectWorkOrderId", "roleId", "roleName", "locationId", "locationName", "departmentId", "departmentName", "shiftTypeId", "shiftTypeName");
            e.put("timePeriodMode", Boolean.FALSE.equals(t.get("useTime")) ? "Duration" : "StartEndTimes");
            e.put("breaks", list(t.get("breaks")).stream().map(b -> pick(obj(b), "startTimeOfDay", "endTimeOfDay", "durationHours")).toList());
            e.put("projectWorkOrderName", t.get("workOrderName"));
            e.put("isPublicHoliday", false);
            e.put("isLeave", false);
            out.add(e);
        }
        for (Map<String, Object> a : db.where("leaveApplications", a -> Objects.equals(a.get("employeeId"), emp.get("employeeId"))
                && overlaps(a.get("startDate"), a.get("endDate"), day, day))) {
            Map<String, Object> part = byId(a.get("partDays"), null, day);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("date", day + "T00:00:00");
            e.put("timePeriodMode", part == null ? "Duration" : "StartEndTimes");
            e.put("startTimeOfDay", part == null ? null : part.get("startTimeOfDay"));
            e.put("endTimeOfDay", part == null ? null : part.get("endTimeOfDay"));
            e.put("durationHours", leaveHours(db, emp, Map.of("startDate", day, "endDate", day, "partDays", part == null ? List.of() : List.of(part))));
            e.put("notes", a.get("notes"));
            e.put("isPublicHoliday", false);
            e.put("isLeave", true);
            e.put("leaveApplication", Map.of("approvalStatus", String.valueOf(a.get("status")), "leaveApplicationId", a.get("leaveApplicationId"),
                    "partDayTimes", part == null ? List.of() : List.of(pick(part, "startTimeOfDay", "endTimeOfDay"))));
            out.add(e);
        }
        for (Map<String, Object> h : holidays(db, emp.get("organizationId"), day, day)) {
            out.add(new LinkedHashMap<>(Map.of("date", day + "T00:00:00", "notes", String.valueOf(h.get("title")), "isPublicHoliday", true, "isLeave", false)));
        }
        return out;
    }

    // ---- leave ----

    static Map<String, Object> leaveApplication(Store db, Request r) {
        Map<String, Object> app = db.find("leaveApplications", "leaveApplicationId", r.param("leaveApplicationId"));
        if (app == null) throw new HttpError(404, "Leave application not found.");
        employeeFor(db, r, app.get("employeeId"));
        return app;
    }

    /** Checks the type and dates, sets the employee fields, status Pending and the approvals, and stores it. */
    static Map<String, Object> saveLeave(Store db, Map<String, Object> emp, Map<String, Object> app) {
        Map<String, Object> type = db.find("leaveTypes", "leaveTypeId", app.get("leaveTypeId"));
        if (type == null || !Objects.equals(type.get("organizationId"), emp.get("organizationId"))) throw new HttpError(400, "Choose a leave type.");
        double hours = leaveHours(db, emp, app);
        if (blank(app.get("leaveApplicationId"))) app.put("leaveApplicationId", Store.newId());
        app.put("employeeId", emp.get("employeeId"));
        app.put("employeeName", fullName(emp));
        app.put("employeeNumber", employeeNumber(db, emp));
        app.put("organizationId", emp.get("organizationId"));
        app.put("status", "Pending");
        if (app.get("attachments") == null) app.put("attachments", new ArrayList<>());
        if (app.get("partDays") == null) app.put("partDays", new ArrayList<>());
        Map<String, Object> reason = byId(type.get("leaveReasons"), "leaveReasonId", app.get("leaveReasonId"));
        Map<String, Object> a = pick(app, "leaveApplicationId", "employeeId", "employeeName", "employeeNumber", "leaveTypeId", "leaveReasonId");
        a.put("start", app.get("startDate"));
        a.put("finish", app.get("endDate"));
        a.put("totalHours", Math.round(hours));
        a.put("leaveTypeName", type.get("name"));
        a.put("leaveReasonName", reason == null ? null : reason.get("description"));
        a.put("leaveApplicationStatus", "Pending");
        a.put("hasAttachment", !list(app.get("attachments")).isEmpty());
        a.put("leaveBalance", null);
        app.remove("approvals");
        requestApprovals(db, emp, app, "leaveApprovals", "leaveApprovalId", "leaveApplicationId", a);
        return view(db, db.upsert("leaveApplications", "leaveApplicationId", app), false);
    }

    /** Hours of leave from startDate to endDate: work days of the employee's pattern, less public holidays; part days by their times. */
    static double leaveHours(Store db, Map<String, Object> emp, Map<String, Object> request) {
        LocalDate from = date(request.get("startDate")), to = date(request.get("endDate"));
        if (from == null || to == null) throw new HttpError(400, "Start and end dates are required.");
        if (to.isBefore(from)) throw new HttpError(400, "The end date is before the start date.");
        double perDay = num(patternOf(db, emp).getOrDefault("hoursPerDay", 7.6));
        double total = 0;
        for (LocalDate d : workDays(db, emp, from, to)) {
            Map<String, Object> part = byId(request.get("partDays"), null, d.toString());
            total += part != null && timeOf(part.get("startTimeOfDay")) != null && timeOf(part.get("endTimeOfDay")) != null
                    ? hours(part.get("startTimeOfDay"), part.get("endTimeOfDay")) : perDay;
        }
        return round(total);
    }

    static List<LocalDate> workDays(Store db, Map<String, Object> emp, LocalDate from, LocalDate to) {
        List<Object> days = list(patternOf(db, emp).getOrDefault("workDays", List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday")));
        Set<String> holidays = new LinkedHashSet<>();
        for (Map<String, Object> h : holidays(db, emp.get("organizationId"), from.toString(), to.toString())) holidays.add(date(h.get("date")).toString());
        List<LocalDate> out = new ArrayList<>();
        for (LocalDate d = from; to != null && !d.isAfter(to) && out.size() < 400; d = d.plusDays(1)) {
            if (days.contains(d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)) && !holidays.contains(d.toString())) out.add(d);
        }
        return out;
    }

    /**
     * Per accrual type: the stored balance at balanceDate plus unitsPerWeek accrued to today (current) and to
     * the projection date (projected), less approved leave of the type of that name taken since balanceDate;
     * approved leave starting after today counts before/after the projection date; available = projected - before.
     */
    static Map<String, Object> accrualBalances(Store db, Map<String, Object> emp, LocalDate projection, String accrualTypeId) {
        if (projection == null) throw new HttpError(400, "A projection date is required.");
        LocalDate today = LocalDate.now();
        List<Object> balances = new ArrayList<>();
        for (Map<String, Object> rec : db.where("accrualBalances", "employeeId", emp.get("employeeId"))) {
            if (accrualTypeId != null && !accrualTypeId.equals(rec.get("accrualTypeId"))) continue;
            LocalDate since = date(rec.get("balanceDate"));
            Object typeName = obj(rec.get("accrualType")).get("name");
            double base = num(rec.get("balanceUnits")), perDay = num(rec.get("unitsPerWeek")) / 7;
            double taken = 0, before = 0, after = 0;
            for (Map<String, Object> a : db.where("leaveApplications", a -> Objects.equals(a.get("employeeId"), emp.get("employeeId"))
                    && "Approved".equals(a.get("status")))) {
                Map<String, Object> type = db.find("leaveTypes", "leaveTypeId", a.get("leaveTypeId"));
                LocalDate start = date(a.get("startDate"));
                if (type == null || !Objects.equals(type.get("name"), typeName) || start == null || start.isBefore(since)) continue;
                double h = leaveHours(db, emp, a);
                if (!start.isAfter(today)) taken += h;
                else if (!start.isAfter(projection)) before += h;
                else after += h;
            }
            double current = base + perDay * Math.max(0, ChronoUnit.DAYS.between(since, today)) - taken;
            double projected = base + perDay * Math.max(0, ChronoUnit.DAYS.between(since, projection)) - taken;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("accrualType", rec.get("accrualType"));
            b.put("currentEntitledUnits", round(current));
            b.put("currentProratedUnits", 0);
            b.put("projectedEntitledUnits", round(projected));
            b.put("projectedProratedUnits", 0);
            b.put("unitsApprovedBefore", round(before));
            b.put("unitsApprovedAfter", round(after));
            b.put("availableEntitledUnits", round(projected - before));
            b.put("availableProratedUnits", 0);
            balances.add(b);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("currentBalanceDate", today.toString());
        out.put("projectionDate", projection.toString());
        out.put("balances", balances);
        out.put("projectionError", null);
        return out;
    }

    // ---- approvals (timesheets and leave) ----

    /** Replaces the item's pending approval records by one for the employee's manager (none without a manager). */
    static void requestApprovals(Store db, Map<String, Object> emp, Map<String, Object> item, String collection,
                                 String idField, String itemIdField, Map<String, Object> record) {
        db.remove(collection, a -> Objects.equals(a.get(itemIdField), item.get(itemIdField)) && "Pending".equals(a.get("status")));
        Map<String, Object> manager = emp.get("managerEmployeeId") == null ? null : db.find("employees", "employeeId", emp.get("managerEmployeeId"));
        if (manager == null) return;
        record.put(idField, Store.newId());
        record.put("organizationId", emp.get("organizationId"));
        record.put("approverEmployeeId", manager.get("employeeId"));
        record.put("approverName", fullName(manager));
        record.put("dateCreated", now());
        record.put("responseDateTime", null);
        record.put("status", "Pending");
        db.insert(collection, null, record);
    }

    /** The item's approvals list (Timesheet.Approval / LeaveApplication.Approval shape), made from its approval records. */
    static List<Object> approvalsOf(Store db, String collection, String idField, String itemIdField, Object itemId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : db.where(collection, itemIdField, itemId)) {
            Map<String, Object> approver = db.find("employees", "employeeId", a.get("approverEmployeeId"));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put(idField, a.get(idField));
            entry.put("approverEmployeeId", a.get("approverEmployeeId"));
            entry.put("approverUserId", approver == null ? null : approver.get("userId"));
            entry.put("approverName", a.get("approverName"));
            entry.put("approverPosition", approver == null ? null : approver.get("primaryRoleName"));
            entry.put("status", a.get("status"));
            entry.put("reason", a.get("rejectionReason") == null ? "" : a.get("rejectionReason"));
            entry.put("responseDate", a.get("responseDateTime"));
            entry.put("responseUserId", a.get("responseUserId"));
            entry.put("responseUserDisplayName", a.get("responseUserDisplayName"));
            out.add(entry);
        }
        return out;
    }

    /** A copy of the timesheet / leave application with its approvals list. */
    static Map<String, Object> view(Store db, Map<String, Object> item, boolean timesheet) {
        Map<String, Object> out = new LinkedHashMap<>(item);
        out.put("approvals", timesheet ? approvalsOf(db, "timesheetApprovals", "timesheetApprovalId", "timesheetId", item.get("timesheetId"))
                : approvalsOf(db, "leaveApprovals", "leaveApprovalId", "leaveApplicationId", item.get("leaveApplicationId")));
        return out;
    }

    /**
     * Answers the approval record of the path's id with the ApprovalDto body, as its approver; the item (timesheet /
     * leave application) takes the status of all its answers: any rejected, all approved, some approved, else pending.
     */
    static Map<String, Object> answer(Store db, Request r, String collection, String idField, String itemCollection,
                                      String itemIdField, String itemStatusField) {
        Map<String, Object> a = db.find(collection, idField, r.param(idField));
        if (a == null) throw new HttpError(404, "Approval not found.");
        Map<String, Object> approver = db.find("employees", "employeeId", a.get("approverEmployeeId"));
        if (approver == null || !Objects.equals(approver.get("userId"), r.userId()) || !Objects.equals(approver.get("organizationId"), r.param("orgId"))) {
            throw new HttpError(403, "You are not the approver.");
        }
        if (!"Pending".equals(a.get("status"))) throw new HttpError(400, "This approval has already been answered.");
        Map<String, Object> body = r.jsonObject();
        if (!List.of("Approved", "Rejected").contains(body.get("status"))) throw new HttpError(400, "Status must be Approved or Rejected.");
        if ("Rejected".equals(body.get("status")) && blank(body.get("rejectionReason"))) throw new HttpError(400, "A reason is required to reject.");
        a.put("status", body.get("status"));
        a.put("rejectionReason", body.get("rejectionReason"));
        a.put("responseDateTime", now());
        a.put("responseUserId", r.userId());
        a.put("responseUserDisplayName", fullName(r.user));
        int approved = 0, rejected = 0, open = 0;
        List<Map<String, Object>> all = db.where(collection, itemIdField, a.get(itemIdField));
        for (Map<String, Object> x : all) {
            if ("Approved".equals(x.get("status"))) approved++;
            else if ("Rejected".equals(x.get("status"))) rejected++;
            else if ("Pending".equals(x.get("status"))) open++;
        }
        String status = rejected > 0 ? "Rejected" : open == 0 ? "Approved" : approved > 0 ? "PartiallyApproved" : "Pending";
        for (Map<String, Object> x : all) if (!"Withdrawn".equals(x.get("status"))) x.put(itemStatusField, status);
        Map<String, Object> item = db.find(itemCollection, itemIdField, a.get(itemIdField));
        if (item != null) item.put("status", status);
        return a;
    }

    static void withdrawApprovals(Store db, String collection, String itemIdField, Object itemId, String itemStatusField) {
        for (Map<String, Object> a : db.where(collection, itemIdField, itemId)) {
            if (!"Pending".equals(a.get("status"))) continue;
            a.put("status", "Withdrawn");
            a.put(itemStatusField, "Withdrawn");
        }
    }

    static void log(Store db, String collection, String idField, Object id, String logField, String line) {
        Map<String, Object> h = db.find(collection, idField, id);
        if (h == null) h = db.insert(collection, null, new LinkedHashMap<>(Map.of(idField, id, "adjustmentLog", new ArrayList<>(), "approvalLog", new ArrayList<>())));
        List<Object> lines = new ArrayList<>(list(h.get(logField)));
        lines.add(now().replace('T', ' ') + " " + line);
        h.put(logField, lines);
    }

    // ---- attachments ----

    /** Multipart files of the request -> "attachments" {fileId, filename, contentType, content, base64} -> List<Attachment>. */
    static List<Object> saveUploads(Store db, Request r, String kind) {
        List<Object> out = new ArrayList<>();
        for (BackendServer.Part part : r.parts()) {
            if (part.filename() == null) continue;
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileId", Store.newId());
            file.put("filename", part.filename());
            file.put("contentType", part.contentType());
            file.put("content", new String(part.data(), StandardCharsets.UTF_8));
            file.put("base64", Base64.getEncoder().encodeToString(part.data()));
            file.put("kind", kind);
            file.put("userId", r.userId());
            db.insert("attachments", null, file);
            out.add(pick(file, "fileId", "filename"));
        }
        if (out.isEmpty()) throw new HttpError(400, "No file was uploaded.");
        return out;
    }

    /** A stored upload's bytes, with its content type and file name. */
    static Object download(Store db, Object fileId) {
        Map<String, Object> f = db.find("attachments", "fileId", fileId);
        if (f == null) throw new HttpError(404, "File not found.");
        byte[] data = f.get("base64") != null ? Base64.getDecoder().decode((String) f.get("base64"))
                : String.valueOf(f.getOrDefault("content", "")).getBytes(StandardCharsets.UTF_8);
        Object type = f.get("contentType") == null || "*/*".equals(f.get("contentType")) ? "application/octet-stream" : f.get("contentType");
        return new Reply(200, data, Map.of("Content-Type", String.valueOf(type), "Content-Disposition", "attachment; filename=\"" + f.get("filename") + "\""));
    }

    // ---- look-ups ----

    /** The employee record, when it is the caller's own or one of the caller's reports; 404/403 otherwise. */
    static Map<String, Object> employeeFor(Store db, Request r, Object employeeId) {
        Map<String, Object> emp = db.find("employees", "employeeId", employeeId);
        if (emp == null) throw new HttpError(404, "Employee not found.");
        for (Map<String, Object> me : db.where("employees", "userId", r.userId())) {
            if (me == emp || Objects.equals(emp.get("managerEmployeeId"), me.get("employeeId"))) return emp;
        }
        throw new HttpError(403, "Not allowed for this employee.");
    }

    static Map<String, Object> inOrg(Map<String, Object> emp, String orgId) {
        if (orgId != null && !orgId.equals(emp.get("organizationId"))) throw new HttpError(404, "Employee not found in this organisation.");
        return emp;
    }

    /** The caller's employee records in the org and their reports. */
    static List<Map<String, Object>> team(Store db, Request r, String orgId) {
        Set<Object> mine = new LinkedHashSet<>();
        for (Map<String, Object> me : db.where("employees", "userId", r.userId())) if (Objects.equals(me.get("organizationId"), orgId)) mine.add(me.get("employeeId"));
        return db.where("employees", e -> mine.contains(e.get("employeeId")) || mine.contains(e.get("managerEmployeeId")));
    }

    static Map<String, Object> project(Store db, Request r) {
        Map<String, Object> p = db.find("projects", "projectId", r.param("projectId"));
        if (p == null || !Objects.equals(p.get("organizationId"), r.param("orgId"))) throw new HttpError(404, "Project not found.");
        return p;
    }

    /** The org's projects open to the employee (employeeIds absent: open to all). */
    static List<Map<String, Object>> projectsOf(Store db, Map<String, Object> emp) {
        return db.where("projects", p -> p.get("projectId") != null && Objects.equals(p.get("organizationId"), emp.get("organizationId"))
                && (p.get("employeeIds") == null || list(p.get("employeeIds")).contains(emp.get("employeeId"))));
    }

    static List<Object> workOrders(Map<String, Object> project) {
        return list(project.get("workOrders")).stream().map(w -> {
            Map<String, Object> o = pick(obj(w), "projectWorkOrderId", "name", "allowCustomTasks");
            o.put("availableTaskCount", list(obj(w).get("tasks")).size());
            return (Object) o;
        }).toList();
    }

    static List<Map<String, Object>> holidays(Store db, Object orgId, String start, String end) {
        return db.where("publicHolidays", h -> Objects.equals(h.get("organizationId"), orgId) && overlaps(h.get("date"), null, start, end))
                .stream().sorted(Comparator.comparing(h -> String.valueOf(h.get("date")))).toList();
    }

    /** Scheduled entries (WorkSchedule) from start to end: one-off records (date) and weekly ones (daysOfWeek, from/until). */
    static List<Map<String, Object>> schedules(Store db, Map<String, Object> emp, String start, String end) {
        LocalDate from = date(start), to = date(end);
        if (from == null || to == null || to.isBefore(from)) throw new HttpError(400, "start and end dates are required.");
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to) && out.size() < 1000; d = d.plusDays(1)) {
            String dayName = d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
            for (Map<String, Object> rec : db.where("workSchedules", "employeeId", emp.get("employeeId"))) {
                boolean weekly = rec.get("date") == null;
                if (weekly ? !list(rec.get("daysOfWeek")).contains(dayName) || (date(rec.get("from")) != null && d.isBefore(date(rec.get("from"))))
                        || (date(rec.get("until")) != null && d.isAfter(date(rec.get("until")))) : !d.equals(date(rec.get("date")))) continue;
                Map<String, Object> w = pick(rec, WORK_SCHEDULE_KEYS);
                w.put("workScheduleId", weekly ? rec.get("workScheduleId") + "-" + d : rec.get("workScheduleId"));
                w.put("date", d + "T00:00:00");
                double breaks = 0;
                for (Object b : list(rec.get("breaks"))) breaks += obj(b).get("durationHours") != null ? num(obj(b).get("durationHours"))
                        : hours(obj(b).get("startTimeOfDay"), obj(b).get("endTimeOfDay"));
                w.put("totalBreakHours", round(breaks));
                if (!"Duration".equals(rec.get("timePeriodMode"))) w.put("durationHours", round(hours(rec.get("startTimeOfDay"), rec.get("endTimeOfDay")) - breaks));
                out.add(w);
            }
        }
        return out;
    }

    static Map<String, Object> settingsOf(Store db, Map<String, Object> emp) {
        Map<String, Object> tc = db.find("timeClockEmployees", "employeeId", emp.get("employeeId"));
        return tc == null ? Map.of() : tc;
    }

    static Map<String, Object> patternOf(Store db, Map<String, Object> emp) {
        Map<String, Object> p = db.find("workPatterns", "employeeId", emp.get("employeeId"));
        return p == null ? Map.of() : p;
    }

    static Object employeeNumber(Store db, Map<String, Object> emp) {
        Map<String, Object> details = db.find("employeeDetails", "employeeId", emp.get("employeeId"));
        return emp.get("employeeNumber") != null ? emp.get("employeeNumber")
                : details != null && details.get("friendlyId") != null ? details.get("friendlyId") : settingsOf(db, emp).get("employeeNumber");
    }

    static String fullName(Map<String, Object> person) {
        if (person == null) return null;
        Object first = first(person.get("firstName"), person.get("givenName")), last = first(person.get("surname"), person.get("familyName"));
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    /** The entry of a list of records whose idField equals id (idField null: whose date is the day id). */
    static Map<String, Object> byId(Object records, String idField, Object id) {
        if (id == null) return null;
        for (Object o : list(records)) {
            if (!(o instanceof Map<?, ?>)) continue;
            Object value = idField == null ? String.valueOf(date(obj(o).get("date"))) : obj(o).get(idField);
            if (Objects.equals(value, id)) return obj(o);
        }
        return null;
    }

    // ---- small helpers ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object value) {
        return (Map<String, Object>) value;
    }

    /** A new map with keys renamed: pairs of (from, to). */
    static Map<String, Object> rename(Map<String, Object> record, String... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put(pairs[i + 1], record.get(pairs[i]));
        return out;
    }

    static String q(Request r, String name) {
        String v = r.query(name);
        return v == null || v.isBlank() ? null : v;
    }

    static boolean blank(Object v) {
        return v == null || v.toString().isBlank();
    }

    static Object first(Object a, Object b) {
        return blank(a) ? b : a;
    }

    static LocalDate date(Object s) {
        try {
            return s instanceof String str && str.length() >= 10 ? LocalDate.parse(str.substring(0, 10)) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the record's days from..to (to null: one day) meet the start..end range (either may be null). */
    static boolean overlaps(Object from, Object to, String start, String end) {
        LocalDate f = date(from), t = to == null ? f : date(to), s = date(start), e = date(end);
        return f != null && t != null && (e == null || !f.isAfter(e)) && (s == null || !t.isBefore(s));
    }

    static String timeOf(Object s) {
        if (s == null) return null;
        Matcher m = TIME.matcher(s.toString());
        if (!m.find()) return null;
        return m.group().length() == 5 ? m.group() + ":00" : m.group();
    }

    /** Hours from one time of day to another (past midnight when the end is earlier). */
    static double hours(Object from, Object to) {
        long minutes = Duration.between(LocalTime.parse(timeOf(from)), LocalTime.parse(timeOf(to))).toMinutes();
        return (minutes < 0 ? minutes + 1440 : minutes) / 60.0;
    }

    static double num(Object v) {
        return v instanceof Number n ? n.doubleValue() : 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
