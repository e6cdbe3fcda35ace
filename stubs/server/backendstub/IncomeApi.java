/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the income details (transactions, free-registration income by level) and the expiry reports.
 */
package backendstub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class IncomeApi {
    private IncomeApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
        routes.put("TransactionGetByCareerCenterId", req -> transactions(store, centre(req)));

        // Free-registration income by level, spelt as the app spells them.
        String[][] free = {
                {"CandFreeRegIncomeGetByCareerCenterIdByLevel", "Candidate", "Total"},
                {"CandFreeRegIncomeGetByCareerCenterIdByLevelByMonthy", "Candidate", "Monthly"},
                {"CandFreeRegIncomeGetByCareerCenterIdByLevelByTodays", "Candidate", "Todays"},
                {"CompFreeRegIncomeGetByCareerCenterIdByLevel", "Company", "Total"},
                {"CompFreeRegIncomeGetByCareerCenterIdByLevelByMonthly", "Company", "Monthly"},
                {"CompFreeRegIncomeGetByCareerCenterIdByLevelByTodays", "Company", "Todays"}};
        for (String[] f : free) {
            routes.put(f[0], req -> freeIncome(store, centre(req), f[1], f[2],
                    Integer.parseInt(req.get("FromLevel")), Integer.parseInt(req.get("ToLevel"))));
        }

        // Expiry: GetBy<period><Cand|Comp><Reg|Plan>ByCareerCenterId.
        for (String kind : new String[]{"Cand", "Comp"}) {
            for (String what : new String[]{"Reg", "Plan"}) {
                String userType = kind.equals("Cand") ? "Candidate" : "Company";
                String regOrPlan = what.equals("Reg") ? "Registration" : "Plan";
                String tail = kind + what + "ByCareerCenterId";
                routes.put("GetByTotalExpired" + tail, req -> expiry(store, centre(req), userType, regOrPlan,
                        end -> end.isBefore(Backend.Dates.today())));
                routes.put("GetByCurrMonthExpired" + tail, req -> expiry(store, centre(req), userType, regOrPlan,
                        end -> thisMonth(end) && end.isBefore(Backend.Dates.today())));
                routes.put("GetByTodaysExpiring" + tail, req -> expiry(store, centre(req), userType, regOrPlan,
                        end -> end.equals(Backend.Dates.today())));
                routes.put("GetByCurrMonthExpiring" + tail, req -> expiry(store, centre(req), userType, regOrPlan,
                        end -> thisMonth(end) && !end.isBefore(Backend.Dates.today())));
            }
        }
    }

    private static String centre(Backend.Req req) {
        return req.get("CareerCenterId", 0);
    }

    private static boolean thisMonth(LocalDate day) {
        LocalDate today = Backend.Dates.today();
        return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
    }

    /** The candidate or company a row names (UserType, UserId), or null. */
    private static Map<String, String> user(Backend.Store store, String userType, String userId) {
        return userType.equals("Candidate") ? store.find("Candidate", "CandidateId", userId)
                : store.find("Company", "CompanyId", userId);
    }

    /** The centre's transactions (IncomeReportsDetails): each row with the keys of its kind. */
    private static List<Object> transactions(Backend.Store store, String centre) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> t : store.where("Transaction", "CareerCenterId", centre)) {
            Map<String, String> who = user(store, t.get("UserType"), t.get("UserId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CandOrComp", t.get("UserType"));
            if (t.get("UserType").equals("Candidate")) {
                row.put("CandidateFirstName", who == null ? null : who.get("FirstName"));
                row.put("CandidateMobileNo", who == null ? null : who.get("MobileNo"));
            } else {
                row.put("CompanyName", who == null ? null : who.get("CompanyName"));
                row.put("CompanyMobileNo", who == null ? null : who.get("MobileNo"));
            }
            row.put("Amt", t.get("Amount"));
            row.put("Date", t.get("Date"));
            out.add(row);
        }
        return out;
    }

    /**
     * The centre's free registrations of one kind (no Registration purchase), oldest first: the
     * list index + 1 is the registration's level.
     */
    private static List<Map<String, String>> freeRegistrations(Backend.Store store, String centre, String userType) {
        String table = userType, id = userType.equals("Candidate") ? "CandidateId" : "CompanyId";
        List<Map<String, String>> free = store.where(table, r -> centre.equals(r.get("CareerCenterId"))
                && store.where("Purchase", p -> userType.equals(p.get("UserType")) && r.get(id).equals(p.get("UserId"))
                        && "Registration".equals(p.get("RegOrPlan"))).isEmpty());
        free.sort(Comparator.comparing((Map<String, String> r) -> r.get("Date"))
                .thenComparingInt(r -> Integer.parseInt(r.get(id))));
        return free;
    }

    /** The points of the level band (FreeRegLevel) that holds the level, or 0. */
    private static int points(Backend.Store store, String userType, int level) {
        for (Map<String, String> band : store.where("FreeRegLevel", "UserType", userType)) {
            if (Integer.parseInt(band.get("FromLevel")) <= level && level <= Integer.parseInt(band.get("ToLevel"))) {
                return Integer.parseInt(band.get("Points"));
            }
        }
        return 0;
    }

    /** Free registrations in the level range and period, each with its points; TotalImcome = their sum. */
    private static List<Object> freeIncome(Backend.Store store, String centre, String userType, String period, int from, int to) {
        List<Map<String, String>> free = freeRegistrations(store, centre, userType);
        List<Map<String, Object>> rows = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < free.size(); i++) {
            int level = i + 1;
            Map<String, String> r = free.get(i);
            String date = r.get("Date");
            boolean inPeriod = period.equals("Total") || (period.equals("Monthly") ? Backend.Dates.isThisMonth(date) : Backend.Dates.isToday(date));
            if (level < from || level > to || !inPeriod) continue;
            int pts = points(store, userType, level);
            total += pts;
            Map<String, Object> row = new LinkedHashMap<>();
            if (userType.equals("Candidate")) {
                row.put("CandidateFirstName", r.get("FirstName"));
                row.put("CandidateMobileNo", r.get("MobileNo"));
            } else {
                row.put("CompanyName", r.get("CompanyName"));
                row.put("CompanyMobileNo", r.get("MobileNo"));
            }
            row.put("Points", String.valueOf(pts));
            row.put("Date", date);
            rows.add(row);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            row.put("TotalImcome", String.valueOf(total));
            out.add(row);
        }
        return out;
    }

    /**
     * The centre's Registration or Plan purchases of one kind whose EndDate passes the test, with
     * the keys ExpiryRegReport/ExpiryPlanReport read (company rows under the same keys): name,
     * mobile, area name ("Name"), the end date and whether it has expired.
     */
    private static List<Object> expiry(Backend.Store store, String centre, String userType, String regOrPlan, Predicate<LocalDate> endTest) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : store.where("Purchase", q -> centre.equals(q.get("CareerCenterId"))
                && userType.equals(q.get("UserType")) && regOrPlan.equals(q.get("RegOrPlan")))) {
            LocalDate end = Backend.Dates.day(p.get("EndDate"));
            if (!endTest.test(end)) continue;
            Map<String, String> who = user(store, userType, p.get("UserId"));
            Map<String, String> area = who == null ? null : store.find("Area", "AreaId", who.get("AreaId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("CandidateFirstName", who == null ? null : who.get(userType.equals("Candidate") ? "FirstName" : "CompanyName"));
            row.put("CandidateMobileNo", who == null ? null : who.get("MobileNo"));
            row.put("Name", area == null ? null : area.get("AreaName"));
            row.put("Date", p.get("EndDate"));
            row.put("Status", end.isBefore(Backend.Dates.today()) ? "Expired" : "Active");
            out.add(row);
        }
        return out;
    }
}
