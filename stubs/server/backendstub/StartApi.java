/*
 * Part of the backend stand-in (see Backend.java): the endpoints for sign-in, password, home counts, version, feedback, hall of fame.
 */
package backendstub;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on the shared route map for sign-in, password change, royalty and commission
 * lists, a centre's totals, app version read and update, and feedback saving and listing, each
 * reading or writing rows of the in-memory Store and answering with lists of ordered maps or a
 * short status string. The centre's RoyaltyTotal sums the Amount of all its Purchase and
 * PaperSubPurchase rows, multiplies by the first Royalty row's rate (zero if there is none), then
 * moves the point two places left: amounts 100 and 50 at rate 10 give 1500, shown as "15".
 */
final class StartApi {
    private StartApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
        // MainActivity: the centre whose e-mail and password match; an empty array otherwise.
        routes.put("CareerCenterLogin", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> c : store.where("CareerCenter", "EmailId", req.get("EmailId"))) {
                if (!c.get("Password").equals(req.get("Password"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CareerCenterId", Integer.parseInt(c.get("CareerCenterId")));
                for (String k : new String[] {"FirstName", "LastName", "MobileNo", "EmailId"}) row.put(k, c.get(k));
                out.add(row);
            }
            return out;
        });
        // ForgetPasswordOTP
        routes.put("CareerCenterPasswordUpdt", req -> {
            Map<String, String> c = store.find("CareerCenter", "CareerCenterId", req.get("CareerCenterId"));
            if (c == null) return "Not found";
            c.put("Password", req.get("Password"));
            return "Update Successfully";
        });
        routes.put("CCRoyaltyGetByAll", req -> pick(store.rows("Royalty"), "Royalty"));
        routes.put("CCCommisionGetByAll", req -> pick(store.rows("Commission"), "Commission"));
        // CareerCenterMainNavigation's totals: everything of the centre, whatever its date.
        routes.put("GetAllCountByCareerCenterId", req -> {
            String cc = req.get("CareerCenterId");
            List<Map<String, String>> buys = store.where("Purchase", "CareerCenterId", cc);
            List<Map<String, String>> papers = store.where("PaperSubPurchase", "CareerCenterId", cc);
            int cand = store.where("Candidate", "CareerCenterId", cc).size();
            int comp = store.where("Company", "CareerCenterId", cc).size();
            BigDecimal amount = BigDecimal.ZERO;
            for (Map<String, String> p : buys) amount = amount.add(new BigDecimal(p.get("Amount")));
            for (Map<String, String> p : papers) amount = amount.add(new BigDecimal(p.get("Amount")));
            BigDecimal rate = store.rows("Royalty").isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(store.rows("Royalty").get(0).get("Royalty"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RegisCount", String.valueOf(cand + comp));
            row.put("CandidateCount", String.valueOf(cand));
            row.put("CandidatePaidRegCount", count(buys, "Candidate", "Registration"));
            row.put("CandidatePaidPlanCount", count(buys, "Candidate", "Plan"));
            row.put("HardCopyCount", String.valueOf(papers.stream().filter(p -> "Hard".equals(p.get("CopyType"))).count()));
            row.put("SoftCopyCount", String.valueOf(papers.stream().filter(p -> "Soft".equals(p.get("CopyType"))).count()));
            row.put("CompanyCount", String.valueOf(comp));
            row.put("CompanyPaidRegCount", count(buys, "Company", "Registration"));
            row.put("CompanyPaidPlanCount", count(buys, "Company", "Plan"));
            row.put("RoyaltyTotal", amount.multiply(rate).movePointLeft(2).stripTrailingZeros().toPlainString());
            return List.of(row);
        });
        // MyInterface.checkVersion (Retrofit): the app reads element 1, its own record.
        routes.put("AppVersionGetByAll", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> v : store.rows("AppVersion")) {
                out.add(Map.of("Name", v.get("Name"), "MustRequired", v.get("MustRequired")));
            }
            return out;
        });
        // Publishing a new version (no caller in the app: the tests use it).
        routes.put("AppVersionUpdate", req -> {
            Map<String, String> v = store.find("AppVersion", "AppVersionId", req.get("AppVersionId"));
            if (v == null) return "Not found";
            v.put("Name", req.get("Name"));
            v.put("MustRequired", req.get("MustRequired"));
            return "Update Successfully";
        });
        // FeedbackActivity
        routes.put("FeedbackSave", req -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CareerCenterId", req.get("CareerCenterId"));
            row.put("FeedbackHeader", req.get("FeedbackHeader"));
            row.put("FeedbackDesc", req.get("FeedbackDesc"));
            row.put("HallOfFame", "false");
            row.put("ImgUrl", "");
            row.put("Date", Backend.Dates.stamp(Backend.Dates.today()));
            store.insert("Feedback", "FeedbackId", row);
            return "Save Successfully";
        });
        // HallOfFame: the feedback chosen for the hall of fame, with its centre's name and e-mail.
        routes.put("FeedbackGetByHallOfFame", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> f : store.where("Feedback", "HallOfFame", "true")) {
                Map<String, String> c = store.find("CareerCenter", "CareerCenterId", f.get("CareerCenterId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("FeedbackHeader", f.get("FeedbackHeader"));
                row.put("FeedbackDesc", f.get("FeedbackDesc"));
                row.put("FirstName", c == null ? null : c.get("FirstName"));
                row.put("EmailId", c == null ? null : c.get("EmailId"));
                row.put("ImgUrl", f.get("ImgUrl"));
                out.add(row);
            }
            return out;
        });
        // A centre's feedback (no caller in the app: the tests read what was stored).
        routes.put("FeedbackGetByCareerCenterId", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> f : store.where("Feedback", "CareerCenterId", req.get("CareerCenterId"))) {
                out.add(Map.of("FeedbackHeader", f.get("FeedbackHeader"), "FeedbackDesc", f.get("FeedbackDesc")));
            }
            return out;
        });
    }

    private static List<Object> pick(List<Map<String, String>> rows, String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> r : rows) out.add(Map.of(key, r.get(key)));
        return out;
    }

    private static String count(List<Map<String, String>> buys, String userType, String regOrPlan) {
        int n = 0;
        for (Map<String, String> p : buys) if (userType.equals(p.get("UserType")) && regOrPlan.equals(p.get("RegOrPlan"))) n++;
        return String.valueOf(n);
    }
}
