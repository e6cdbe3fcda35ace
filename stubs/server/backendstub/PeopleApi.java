/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the candidate and company lists, search, adding a company, and the OTP gate.
 */
package backendstub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PeopleApi {
    private PeopleApi() {}

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
        // Fragment/CandidateList: the centre's candidates, newest first (CandidateId is read with getInt).
        routes.put("CandidateGetByCCId", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> c : newestFirst(store.where("Candidate", "CareerCenterId", req.get("CareerCenterId", 0)), "CandidateId")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CandidateId", Integer.parseInt(c.get("CandidateId")));
                row.put("FirstName", c.get("FirstName"));
                row.put("LastName", c.get("LastName"));
                row.put("EmailId", c.get("EmailId"));
                row.put("MobileNo", c.get("MobileNo"));
                row.put("Gender", c.get("Gender"));
                places(store, c, row);
                row.put("Date", c.get("Date"));
                out.add(row);
            }
            return out;
        });
        // Fragment/EmployerList: the centre's companies, newest first.
        routes.put("CompanyGetByCCId", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> c : newestFirst(store.where("Company", "CareerCenterId", req.get("CareerCenterId", 0)), "CompanyId")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CompanyId", c.get("CompanyId"));
                row.put("CompanyName", c.get("CompanyName"));
                row.put("EmailId", c.get("EmailId"));
                row.put("MobileNo", c.get("MobileNo"));
                places(store, c, row);
                row.put("Date", c.get("Date"));
                out.add(row);
            }
            return out;
        });
        // Fragment/CandEmpCandidateList: name suggestions, then the search by name (Search1) and city (Search2).
        routes.put("CandidateGetByTextSeach", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, String> c : store.rows("Candidate")) {
                String name = c.get("FirstName") + " " + c.get("LastName");
                if (!blank(req.get("Name")) && matches(name, req.get("Name")) && !seen.contains(name)) {
                    seen.add(name);
                    out.add(Map.<String, Object>of("SearchResult", name));
                }
            }
            return out;
        });
        routes.put("CandidateGetBySeach", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> c : store.rows("Candidate")) {
                String city = name(store, "City", "CityId", c.get("CityId"), "CityName");
                if (!matches(c.get("FirstName") + " " + c.get("LastName"), req.get("Search1")) || !matches(city, req.get("Search2"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CandidateId", c.get("CandidateId"));
                row.put("FirstName", c.get("FirstName"));
                row.put("EmailId", c.get("EmailId"));
                row.put("CityName", city);
                row.put("AreaName", name(store, "Area", "AreaId", c.get("AreaId"), "AreaName"));
                row.put("Gender", c.get("Gender"));
                row.put("MobileNo", c.get("MobileNo"));
                out.add(row);
            }
            return out;
        });
        // Fragment/CanEmpEmployerList: the same for companies.
        routes.put("CompanyGetByTextSearch", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, String> c : store.rows("Company")) {
                String name = c.get("CompanyName");
                if (!blank(req.get("Name")) && matches(name, req.get("Name")) && !seen.contains(name)) {
                    seen.add(name);
                    out.add(Map.<String, Object>of("SearchResult", name));
                }
            }
            return out;
        });
        routes.put("CompanyGetBySearch", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, String> c : store.rows("Company")) {
                String city = name(store, "City", "CityId", c.get("CityId"), "CityName");
                if (!matches(c.get("CompanyName"), req.get("Search1")) || !matches(city, req.get("Search2"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("CompanyId", c.get("CompanyId"));
                row.put("CompanyName", c.get("CompanyName"));
                row.put("CompCategoryName", name(store, "CompCategory", "CompCategoryId", c.get("CompCategoryId"), "Name"));
                row.put("CityName", city);
                row.put("ContactPerson", c.get("ContactPerson"));
                row.put("Date", c.get("Date"));
                row.put("MobileNo", c.get("MobileNo"));
                row.put("EmailId", c.get("EmailId"));
                out.add(row);
            }
            return out;
        });
        // Fragment/AddEmployer: a new company of the centre, registered today; answers its CompanyId.
        routes.put("CompanySave", req -> {
            Map<String, String> city = store.find("City", "CityId", req.get("CityId"));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CareerCenterId", req.get("CareerCenterId"));
            row.put("CompanyName", req.get("CompanyName"));
            row.put("ContactPerson", req.get("ContactPerson"));
            row.put("EmailId", req.get("EmailId"));
            row.put("MobileNo", req.get("MobileNo"));
            row.put("StateId", city == null ? "0" : city.get("StateId"));
            row.put("CityId", city == null ? "0" : city.get("CityId"));
            row.put("AreaId", "0");
            row.put("Date", Backend.Dates.stamp(Backend.Dates.today()));
            return store.insert("Company", "CompanyId", row);
        });
        // ValidateOTP and the sign-in screen's forgot password: a new code for the user with this
        // e-mail (kept in the Otp table, the latest one per user); UserTypeId "0" for an unknown e-mail.
        routes.put("GetOtp", req -> {
            String type = String.valueOf(req.get("UserType"));
            String email = String.valueOf(req.get("EmailId")).trim();
            String table = type.equals("CareerCenter") ? "CareerCenter" : type.equals("Company") ? "Company" : type.equals("Candidate") ? "Candidate" : null;
            Map<String, String> user = null;
            if (table != null && !email.isEmpty()) {
                for (Map<String, String> r : store.rows(table)) if (email.equalsIgnoreCase(r.get("EmailId"))) { user = r; break; }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            if (user == null) {
                answer.put("UserTypeId", "0");
                answer.put("OTPGen", "0");
                return List.of(answer);
            }
            String id = user.get(table + "Id");
            String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
            store.rows("Otp").removeIf(r -> type.equals(r.get("UserType")) && id.equals(r.get("UserTypeId")));
            Map<String, String> stored = new LinkedHashMap<>();
            stored.put("UserType", type);
            stored.put("UserTypeId", id);
            stored.put("EmailId", user.get("EmailId"));
            stored.put("OTPGen", otp);
            stored.put("Date", Backend.Dates.stamp(Backend.Dates.today()));
            store.rows("Otp").add(stored);
            answer.put("UserTypeId", id);
            answer.put("OTPGen", otp);
            return List.of(answer);
        });
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Case-insensitive "contains"; an empty or missing search text matches everything. */
    private static boolean matches(String value, String search) {
        if (blank(search)) return true;
        return value != null && value.toLowerCase().contains(search.trim().toLowerCase());
    }

    /** The named column of the row whose id column holds the id, or null (no such row). */
    private static String name(Backend.Store store, String table, String idColumn, String id, String column) {
        Map<String, String> row = id == null ? null : store.find(table, idColumn, id);
        return row == null ? null : row.get(column);
    }

    private static void places(Backend.Store store, Map<String, String> c, Map<String, Object> row) {
        row.put("CityName", name(store, "City", "CityId", c.get("CityId"), "CityName"));
        row.put("StateName", name(store, "State", "StateId", c.get("StateId"), "StateName"));
        row.put("AreaName", name(store, "Area", "AreaId", c.get("AreaId"), "AreaName"));
    }

    private static List<Map<String, String>> newestFirst(List<Map<String, String>> rows, String idColumn) {
        rows.sort((a, b) -> Integer.compare(Integer.parseInt(b.get(idColumn)), Integer.parseInt(a.get(idColumn))));
        return rows;
    }
}
