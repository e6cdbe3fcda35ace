/*
 * Part of the backend stand-in (see Backend.java): the endpoints for registrations, plans, paper subscriptions and their purchases.
 * Rates come from the seed section "selling" (CityType, Period, RegistrationCharge, PlanType,
 * PlanCharge, PaperSubscription); purchases from the shared tables Purchase, PaperSubPurchase,
 * Transaction. A purchase is active from its StartDate to its EndDate; the purchase lists and the
 * check answer active ones.
 */
package backendstub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SellingApi {
    private SellingApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
        routes.put("CityGetBySearch", req -> {
            String name = req.get("Name") == null ? "" : req.get("Name").trim().toLowerCase();
            List<Object> out = new ArrayList<>();
            for (Map<String, String> c : store.rows("City")) {
                if (!c.get("CityName").toLowerCase().contains(name)) continue;
                out.add(row("CityId", c.get("CityId"), "CityName", c.get("CityName"), "CityTypeName", c.get("CityType")));
            }
            return out;
        });

        routes.put("GetRegistrationPeriod", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> p : store.rows("Period")) {
                if (registrationCharge(store, req.get("CandOrComp"), p.get("PeriodId")) != null)
                    out.add(row("PeriodId", p.get("PeriodId"), "PeriodName", p.get("PeriodName")));
            }
            return out;
        });
        routes.put("GetRegistrationChargeByPeriod", req -> {
            Map<String, String> c = registrationCharge(store, req.get("CandOrComp"), req.get("PeriodId"));
            List<Object> out = new ArrayList<>();
            if (c != null) out.add(row("Charge", c.get("Charge")));
            return out;
        });

        routes.put("BindDropdownPlanType", req -> {
            List<Object> out = new ArrayList<>();
            out.add(row("PlanTypeId", "0", "Name", "--Select PlanType--", "Flag", "1", "Date", Backend.Dates.stamp(Backend.Dates.today())));
            for (Map<String, String> t : store.rows("PlanType"))
                out.add(row("PlanTypeId", t.get("PlanTypeId"), "Name", t.get("Name"), "Flag", t.get("Flag"), "Date", t.get("Date")));
            return out;
        });
        // Periods that have a charge for this plan type (and candidates or companies).
        routes.put("GetPlanPeriod", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> p : store.rows("Period")) {
                boolean offered = !store.where("PlanCharge", r -> r.get("CandOrComp").equals(req.get("CandOrComp"))
                        && r.get("PlanTypeId").equals(req.get("PlanTypeId")) && r.get("PeriodId").equals(p.get("PeriodId"))).isEmpty();
                if (offered) out.add(row("PeriodId", p.get("PeriodId"), "PeriodName", p.get("PeriodName")));
            }
            return out;
        });
        // Candidates: the plan's charge. Companies: the charge per city of the type CityTypeId
        // times the number of such cities (NoOfDist).
        routes.put("GetPlanChargeByPlanTypeByPeriod", req -> {
            boolean company = "Company".equals(req.get("CandOrComp"));
            List<Map<String, String>> found = store.where("PlanCharge", r -> r.get("CandOrComp").equals(req.get("CandOrComp"))
                    && r.get("PlanTypeId").equals(req.get("PlanTypeId")) && r.get("PeriodId").equals(req.get("PeriodId"))
                    && (!company || r.get("CityTypeId").equals(req.get("CityTypeId"))));
            List<Object> out = new ArrayList<>();
            if (found.isEmpty()) return out;
            double charge = Double.parseDouble(found.get(0).get("Charge"));
            if (company) charge *= Math.max(0, Integer.parseInt(req.get("NoOfDist")));
            out.add(row("Charge", money(charge)));
            return out;
        });

        routes.put("PaperSubscriptionGetByCopyTypeBySubFor", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> s : paperRates(store, req.get("SubscriptionFor"), req.get("CopyType"), null))
                out.add(row("PeriodId", s.get("PeriodId"), "PeriodName", periodName(store, s.get("PeriodId")),
                        "CopyType", s.get("CopyType"), "SubscriptionFor", s.get("SubscriptionFor")));
            return out;
        });
        routes.put("PaperSubscriptionGetByPeriodIdByCopyTypeBySubFor", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> s : paperRates(store, req.get("SubscriptionFor"), req.get("CopyType"), req.get("PeriodId")))
                out.add(row("Rate", s.get("Rate")));
            return out;
        });

        routes.put("RegOrPlanPurchaseCheckExist", req -> {
            String type = req.get("CompanyId") != null ? "Company" : "Candidate";
            String id = req.get("CompanyId") != null ? req.get("CompanyId") : req.get("CandidateId");
            List<Object> out = new ArrayList<>();
            for (Map<String, String> p : active(store, "Purchase", type, id))
                if (p.get("RegOrPlan").equals("Registration") && p.get("PeriodId").equals(req.get("RegisPeriodId")))
                    out.add(row("RegOrPlan", p.get("RegOrPlan")));
            return out;
        });
        routes.put("RegOrPlanPurchaseGetByComp", req -> purchases(store, "Company", req.get("CompanyId", 0)));
        routes.put("RegOrPlanPurchaseGetByCand", req -> purchases(store, "Candidate", req.get("CandidateId", 0)));
        routes.put("PaperSubPurchaseGetByCompanyId", req -> paperPurchases(store, "Company", req.get("CompanyId", 0)));
        routes.put("PaperSubPurchaseGetByCandidateId", req -> paperPurchases(store, "Candidate", req.get("CandidateId", 0)));

        // After a paid answer of the gateway (RazorPay): a registration (RegisPeriodId, RegAmt)
        // and/or a plan (PlanTypeId, PlanPeriodId, PlanAmt, Cities) for RegOrPlanFor's CompanyId or
        // CandidateId, starting today; one Transaction of their sum with the centre's royalty.
        routes.put("RegOrPlanPurchaseSave", req -> {
            String type = req.get("RegOrPlanFor");
            String user = "Company".equals(type) ? req.get("CompanyId") : req.get("CandidateId");
            double total = 0;
            if (num(req.get("RegisPeriodId")) > 0 && num(req.get("RegAmt")) > 0) {
                purchase(store, req, type, user, "Registration", "0", req.get("RegisPeriodId"), num(req.get("RegAmt")), "");
                total += num(req.get("RegAmt"));
            }
            if (num(req.get("PlanTypeId")) > 0 && num(req.get("PlanPeriodId")) > 0 && num(req.get("PlanAmt")) > 0) {
                purchase(store, req, type, user, "Plan", req.get("PlanTypeId"), req.get("PlanPeriodId"), num(req.get("PlanAmt")),
                        req.get("Cities") == null ? "" : req.get("Cities"));
                total += num(req.get("PlanAmt"));
            }
            if (total == 0) throw new IllegalArgumentException("nothing to save");
            transaction(store, req, type, user, total);
            return "Save Successfully";
        });
        routes.put("PaperSubPurchaseSave", req -> {
            String type = req.get("SubscriptionFor");
            String user = "Company".equals(type) ? req.get("CompanyId") : req.get("CandidateId");
            List<Map<String, String>> rate = paperRates(store, type, req.get("CopyType"), req.get("PeriodId"));
            double amount = num(req.get("Rate"));
            if (rate.isEmpty() || amount <= 0) throw new IllegalArgumentException("no such paper subscription");
            LocalDate today = Backend.Dates.today();
            Map<String, String> p = new LinkedHashMap<>();
            p.put("CareerCenterId", req.get("CareerCenterId"));
            p.put("UserType", type);
            p.put("UserId", user);
            p.put("PaperSubscriptionId", rate.get(0).get("PaperSubscriptionId"));
            p.put("PeriodId", req.get("PeriodId"));
            p.put("CopyType", req.get("CopyType"));
            p.put("Amount", money(amount));
            p.put("StartDate", Backend.Dates.stamp(today));
            p.put("EndDate", Backend.Dates.stamp(today.plusMonths(months(store, req.get("PeriodId")))));
            p.put("Date", Backend.Dates.stamp(today));
            store.insert("PaperSubPurchase", "PaperSubPurchaseId", p);
            transaction(store, req, type, user, amount);
            return "Save Successfully";
        });
    }

    private static Map<String, String> registrationCharge(Backend.Store store, String candOrComp, String periodId) {
        List<Map<String, String>> found = store.where("RegistrationCharge",
                r -> r.get("CandOrComp").equals(candOrComp) && r.get("PeriodId").equals(periodId));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Map<String, String>> paperRates(Backend.Store store, String subFor, String copyType, String periodId) {
        return store.where("PaperSubscription", r -> r.get("SubscriptionFor").equals(subFor)
                && r.get("CopyType").equals(copyType) && (periodId == null || r.get("PeriodId").equals(periodId)));
    }

    private static String periodName(Backend.Store store, String periodId) {
        Map<String, String> p = store.find("Period", "PeriodId", periodId);
        return p == null ? "null" : p.get("PeriodName");
    }

    private static long months(Backend.Store store, String periodId) {
        return Long.parseLong(store.find("Period", "PeriodId", periodId).get("Months"));
    }

    /** Rows of the table for this user whose EndDate is today or later. */
    private static List<Map<String, String>> active(Backend.Store store, String table, String userType, String userId) {
        return store.where(table, r -> r.get("UserType").equals(userType) && r.get("UserId").equals(userId)
                && !Backend.Dates.day(r.get("EndDate")).isBefore(Backend.Dates.today()));
    }

    private static List<Object> purchases(Backend.Store store, String userType, String userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : active(store, "Purchase", userType, userId)) {
            boolean plan = p.get("RegOrPlan").equals("Plan");
            Map<String, String> type = store.find("PlanType", "PlanTypeId", p.get("PlanTypeId"));
            out.add(row("PlanTypeId", p.get("PlanTypeId"), "Status", "Active", "RegOrPlan", p.get("RegOrPlan"),
                    "PlanTypeName", type == null ? "null" : type.get("Name"),
                    "RegisPeriodName", plan ? "null" : periodName(store, p.get("PeriodId")),
                    "PlanPeriodName", plan ? periodName(store, p.get("PeriodId")) : "null",
                    "Amt", p.get("Amount"), "StartDate", p.get("StartDate"), "EndDate", p.get("EndDate"),
                    "RegOrPlanFor", p.get("UserType")));
        }
        return out;
    }

    private static List<Object> paperPurchases(Backend.Store store, String userType, String userId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> p : active(store, "PaperSubPurchase", userType, userId))
            out.add(row("Status", "Active", "CopyType", p.get("CopyType"), "Rate", p.get("Amount"),
                    "PeriodName", periodName(store, p.get("PeriodId")), "StartDate", p.get("StartDate"),
                    "EndDate", p.get("EndDate"), "SubscriptionFor", p.get("UserType")));
        return out;
    }

    private static void purchase(Backend.Store store, Backend.Req req, String type, String user, String regOrPlan,
                                 String planTypeId, String periodId, double amount, String cities) {
        LocalDate today = Backend.Dates.today();
        Map<String, String> p = new LinkedHashMap<>();
        p.put("CareerCenterId", req.get("CareerCenterId"));
        p.put("UserType", type);
        p.put("UserId", user);
        p.put("RegOrPlan", regOrPlan);
        p.put("PlanTypeId", planTypeId);
        p.put("PeriodId", periodId);
        p.put("Amount", money(amount));
        p.put("StartDate", Backend.Dates.stamp(today));
        p.put("EndDate", Backend.Dates.stamp(today.plusMonths(months(store, periodId))));
        p.put("Date", Backend.Dates.stamp(today));
        p.put("Cities", cities);
        store.insert("Purchase", "PurchaseId", p);
    }

    /** The money the centre took, and its royalty: the Royalty table's percent of the amount. */
    private static void transaction(Backend.Store store, Backend.Req req, String type, String user, double amount) {
        double percent = Double.parseDouble(store.rows("Royalty").get(0).get("Royalty"));
        Map<String, String> t = new LinkedHashMap<>();
        t.put("CareerCenterId", req.get("CareerCenterId"));
        t.put("UserType", type);
        t.put("UserId", user);
        t.put("Amount", money(amount));
        t.put("Royalty", money(amount * percent / 100));
        t.put("Commission", "0");
        t.put("TransactionType", "Paid");
        t.put("Date", Backend.Dates.stamp(Backend.Dates.today()));
        t.put("PaymentId", req.get("PaymentId") == null ? "" : req.get("PaymentId"));
        store.insert("Transaction", "TransactionId", t);
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 2000.0 as "2000", 99.5 as "99.5". */
    private static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
