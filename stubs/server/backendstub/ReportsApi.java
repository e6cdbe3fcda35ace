/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the registration and royalty reports, and the day's counts (GetTodaysCountByCareerCenterId).
 *
 * Registrations (Daily/Monthly/TotalRegFragment): Get{Todays,Monthly,Total}{Cand,Comp}{Free,Paid,PaidPlan,FreeOrPaid}ByCareerCenterId.
 * Free/Paid/FreeOrPaid list the centre's candidates or companies registered in the period (their Date),
 * without / with / with or without a Registration purchase; PaidPlan lists their Plan purchases made in the period.
 * Royalty (Daily/Monthly/TotalRoyaltyIncFragment): GetBy{Todays,Monthly,Total}{Cand,Comp}RoyaltyByCareerCenterId list
 * the purchases (Purchase and PaperSubPurchase) of the period with the centre's royalty percent of their amount.
 */
package backendstub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ReportsApi {
    private ReportsApi() {}

    private static final String[] PERIODS = {"Todays", "Monthly", "Total"};

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
        for (String period : PERIODS) {
            Predicate<String> in = in(period);
            for (String kind : new String[]{"Cand", "Comp"}) {
                String userType = kind.equals("Cand") ? "Candidate" : "Company";
                routes.put("Get" + period + kind + "FreeByCareerCenterId", req -> registrations(store, req, userType, in, false, true));
                routes.put("Get" + period + kind + "PaidByCareerCenterId", req -> registrations(store, req, userType, in, true, false));
                routes.put("Get" + period + kind + "FreeOrPaidByCareerCenterId", req -> registrations(store, req, userType, in, true, true));
                routes.put("Get" + period + kind + "PaidPlanByCareerCenterId", req -> plans(store, req, userType, in));
                routes.put("GetBy" + period + kind + "RoyaltyByCareerCenterId", req -> royalties(store, req, userType, in));
            }
        }
        routes.put("GetTodaysCountByCareerCenterId", req -> counts(store, req));
    }

    /** Todays = the date is today, Monthly = this month, Total = any date. */
    private static Predicate<String> in(String period) {
        switch (period) {
            case "Todays": return Backend.Dates::isToday;
            case "Monthly": return Backend.Dates::isThisMonth;
            default: return d -> true;
        }
    }

    private static String centre(Backend.Req req) {
        return req.get("CareerCenterId", 0);
    }

    private static List<Map<String, String>> people(Backend.Store store, String centre, String userType) {
        return store.where(userType, "CareerCenterId", centre);
    }

    private static String idColumn(String userType) {
        return userType.equals("Candidate") ? "CandidateId" : "CompanyId";
    }

    /** The centre's purchases of one kind (Registration or Plan) for a user type. */
    private static List<Map<String, String>> purchases(Backend.Store store, String centre, String userType, String regOrPlan) {
        return store.where("Purchase", r -> centre.equals(r.get("CareerCenterId")) && userType.equals(r.get("UserType"))
                && regOrPlan.equals(r.get("RegOrPlan")));
    }

    private static boolean paid(Backend.Store store, String centre, String userType, String userId) {
        for (Map<String, String> p : purchases(store, centre, userType, "Registration")) {
            if (userId.equals(p.get("UserId"))) return true;
        }
        return false;
    }

    private static List<Map<String, Object>> registrations(Backend.Store store, Backend.Req req, String userType,
                                                           Predicate<String> in, boolean withPaid, boolean withFree) {
        String centre = centre(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> person : people(store, centre, userType)) {
            if (!in.test(person.get("Date"))) continue;
            boolean isPaid = paid(store, centre, userType, person.get(idColumn(userType)));
            if (isPaid ? !withPaid : !withFree) continue;
            out.add(row(store, person, userType, person.get("Date"), isPaid ? "Paid" : "Free", false));
        }
        return out;
    }

    private static List<Map<String, Object>> plans(Backend.Store store, Backend.Req req, String userType, Predicate<String> in) {
        String centre = centre(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> p : purchases(store, centre, userType, "Plan")) {
            if (!in.test(p.get("Date"))) continue;
            Map<String, String> person = store.find(userType, idColumn(userType), p.get("UserId"));
            if (person != null) out.add(row(store, person, userType, p.get("Date"), "Plan", false));
        }
        return out;
    }

    /** Registration/Plan purchases and paper subscriptions of the period, each with its royalty. */
    private static List<Map<String, Object>> royalties(Backend.Store store, Backend.Req req, String userType, Predicate<String> in) {
        String centre = centre(req);
        BigDecimal rate = rate(store);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> p : bought(store, centre, userType, in)) {
            Map<String, String> person = store.find(userType, idColumn(userType), p.get("UserId"));
            if (person == null) continue;
            String status = p.containsKey("RegOrPlan") ? p.get("RegOrPlan") : "Paper Subscription";
            Map<String, Object> row = row(store, person, userType, p.get("Date"), status, true);
            row.put("Royalty", text(royalty(p, rate)));
            out.add(row);
        }
        return out;
    }

    /** The centre's purchases (Purchase and PaperSubPurchase) by a user type whose Date passes the period. */
    private static List<Map<String, String>> bought(Backend.Store store, String centre, String userType, Predicate<String> in) {
        Predicate<Map<String, String>> mine = r -> centre.equals(r.get("CareerCenterId")) && userType.equals(r.get("UserType"))
                && in.test(r.get("Date"));
        List<Map<String, String>> out = new ArrayList<>(store.where("Purchase", mine));
        out.addAll(store.where("PaperSubPurchase", mine));
        return out;
    }

    /** The royalty percent (table Royalty), 0 when there is none. */
    private static BigDecimal rate(Backend.Store store) {
        List<Map<String, String>> rows = store.rows("Royalty");
        return rows.isEmpty() ? BigDecimal.ZERO : new BigDecimal(rows.get(0).get("Royalty"));
    }

    private static BigDecimal royalty(Map<String, String> purchase, BigDecimal rate) {
        return new BigDecimal(purchase.get("Amount")).multiply(rate).divide(BigDecimal.valueOf(100));
    }

    private static String text(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    /**
     * A report row with the keys the fragments read: candidates CandidateFirstName, CandidateMobileNo and
     * Name (the area); companies CompanyName, CompanyMobileNo and AreaName (Name in the royalty lists).
     * A missing area is a JSON null (the lists show "NA").
     */
    private static Map<String, Object> row(Backend.Store store, Map<String, String> person, String userType,
                                           String date, String status, boolean royaltyList) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, String> area = store.find("Area", "AreaId", person.get("AreaId"));
        String areaName = area == null ? null : area.get("AreaName");
        if (userType.equals("Candidate")) {
            row.put("CandidateFirstName", person.get("FirstName"));
            row.put("CandidateMobileNo", person.get("MobileNo"));
            row.put("Name", areaName);
        } else {
            row.put("CompanyName", person.get("CompanyName"));
            row.put("CompanyMobileNo", person.get("MobileNo"));
            row.put(royaltyList ? "Name" : "AreaName", areaName);
        }
        row.put("Date", date);
        row.put("Status", status);
        return row;
    }

    /**
     * One object (in an array, as every caller reads it) with the keys of all its callers:
     * CareerCenterMainNavigation (today's counts), Daily/Monthly/TotalRoyaltyIncFragment (royalty totals)
     * and IncomeReportsDetails (amounts taken, from table Transaction).
     */
    private static List<Map<String, Object>> counts(Backend.Store store, Backend.Req req) {
        String centre = centre(req);
        Predicate<String> today = in("Todays");
        int candidates = count(people(store, centre, "Candidate"), today);
        int companies = count(people(store, centre, "Company"), today);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("RegisCount", String.valueOf(candidates + companies));
        o.put("CandidateCount", String.valueOf(candidates));
        o.put("CandidatePaidRegCount", String.valueOf(count(purchases(store, centre, "Candidate", "Registration"), today)));
        o.put("CandidatePaidPlanCount", String.valueOf(count(purchases(store, centre, "Candidate", "Plan"), today)));
        o.put("HardCopyCount", String.valueOf(count(store.where("PaperSubPurchase",
                r -> centre.equals(r.get("CareerCenterId")) && "Hard".equals(r.get("CopyType"))), today)));
        o.put("SoftCopyCount", String.valueOf(count(store.where("PaperSubPurchase",
                r -> centre.equals(r.get("CareerCenterId")) && "Soft".equals(r.get("CopyType"))), today)));
        o.put("CompanyCount", String.valueOf(companies));
        o.put("CompanyPaidRegCount", String.valueOf(count(purchases(store, centre, "Company", "Registration"), today)));
        o.put("CompanyPaidPlanCount", String.valueOf(count(purchases(store, centre, "Company", "Plan"), today)));
        BigDecimal rate = rate(store);
        o.put("RoyaltyTotal", text(royaltySum(store, centre, "Candidate", today, rate).add(royaltySum(store, centre, "Company", today, rate))));
        String[] suffix = {"Total", "MonthlyTotal", "AllTotal"};
        for (int i = 0; i < PERIODS.length; i++) {
            for (String kind : new String[]{"Cand", "Comp"}) {
                String userType = kind.equals("Cand") ? "Candidate" : "Company";
                o.put(kind + "Royalty" + suffix[i], text(royaltySum(store, centre, userType, in(PERIODS[i]), rate)));
                o.put(kind + "Amt" + suffix[i], text(amountSum(store, centre, userType, in(PERIODS[i]))));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(o);
        return out;
    }

    private static int count(List<Map<String, String>> rows, Predicate<String> in) {
        int n = 0;
        for (Map<String, String> r : rows) if (in.test(r.get("Date"))) n++;
        return n;
    }

    private static BigDecimal royaltySum(Backend.Store store, String centre, String userType, Predicate<String> in, BigDecimal rate) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> p : bought(store, centre, userType, in)) sum = sum.add(royalty(p, rate));
        return sum;
    }

    /** Money the centre took from a user type in the period (table Transaction). */
    private static BigDecimal amountSum(Backend.Store store, String centre, String userType, Predicate<String> in) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> t : store.where("Transaction", r -> centre.equals(r.get("CareerCenterId"))
                && userType.equals(r.get("UserType")) && in.test(r.get("Date")))) {
            sum = sum.add(new BigDecimal(t.get("Amount")));
        }
        return sum;
    }
}
