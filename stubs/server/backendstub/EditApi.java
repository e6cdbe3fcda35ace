/*
 * Part of the backend stand-in (see Backend.java): the endpoints for editing candidates and companies, and the look-up lists their forms use.
 * Callers: Activity/UpdateCandidate and UpdateEmployer. Look-up tables come from the seed section
 * "people: edit screens" (CandCategory, CompCategory, Qualification, Course, Language, Skill);
 * places from the shared State, District, City, Area. The updates write the shared Candidate and
 * Company rows (columns named as the keys the screens read back) and answer "Update Successfully";
 * an unknown id answers "Not found". Ids the forms send as 0, -1 or empty are stored as no id;
 * a value that is not a number where an id belongs is refused (an error, as a typed API would).
 * Dates (DOB, FoundedDate) are stored as yyyy-MM-ddT00:00:00 whatever the form's padding.
 */
package backendstub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own. Every handler reads and writes the Store passed to register, and
 * Backend calls each handler inside synchronized (store), so one request's read and write of a row
 * never interleave with another's.
 */
final class EditApi {
    private EditApi() {}

    /** Candidate columns that CandidateGetById answers as stored. */
    private static final String[] CANDIDATE = {"CandidateId", "FirstName", "LastName", "EmailId", "MobileNo", "Gender", "DOB", "Age",
            "JobTitle", "Description", "StateId", "CityId", "AreaId", "Pincode", "PermanentAddr", "CurrentAddr", "CurrentSal",
            "ExpectedSal", "AlternateMobNo", "Landline", "Caste", "SubCaste", "Adhar", "PAN", "Passport", "ResumeHeading",
            "ResumeSummery", "Latitude", "Longitude", "CandCategoryId", "Languages", "MaritalStatus", "Handicap",
            "QualificationId", "Experience", "CourseId", "Skills", "CoverLetter"};
    /** Company columns that CompanyGetById answers as stored. */
    private static final String[] COMPANY = {"CompanyName", "ContactPerson", "EmailId", "MobileNo", "StateId", "CityId", "AreaId",
            "CompCategoryId", "Website", "AlternateContactNo", "Landline", "FoundedDate", "Description", "Pincode",
            "PermanentAddr", "Latitude", "Longitude", "FacebookUrl", "TwitterUrl", "GooglePlusUrl", "YoutubeUrl", "VimeoUrl",
            "LinkedinUrl", "Logo"};

    /**
     * Each key is the first path segment after /api/, which Backend looks up in the routes map. An
     * id taken through req.get(name, 0) comes from the query or else from the first segment after
     * the name, so /api/CandidateGetById/3 and ?CandidateId=3 find the same row.
     */
    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
        // Look-up lists: id and Name, as the spinners and suggestion lists read them.
        routes.put("StateGetByAll", req -> list(store, "State", "StateId", "StateName", "Name", null));
        routes.put("DistrictGetByAll", req -> list(store, "District", "DistrictId", "DistrictName", "Name", null));
        // Rows are matched by comparing text, so CityId=7 matches a stored "7" but CityId=07
        // matches nothing and answers an empty list.
        routes.put("AreaGetByCityId", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, String> a : store.where("Area", "CityId", req.get("CityId", 0)))
                out.add(row("AreaId", a.get("AreaId"), "AreaName", a.get("AreaName")));
            return out;
        });
        routes.put("CompCategoryGetByAll", req -> list(store, "CompCategory", "CompCategoryId", "Name", "Name", null));
        routes.put("CandCategoryGetByAll", req -> list(store, "CandCategory", "CandCategoryId", "Name", "Name", null));
        routes.put("QualificationGetByAll", req -> list(store, "Qualification", "QualificationId", "Name", "Name", null));
        routes.put("CourseGetByAll", req -> list(store, "Course", "CourseId", "Name", "Name", null));
        // Unlike the other search endpoints, this one reads the lower-case parameter name (query
        // keys are case-sensitive) and answers each name under CourseName rather than Name.
        routes.put("CourseGetBySearch", req -> list(store, "Course", "CourseId", "Name", "CourseName", req.get("name")));
        routes.put("LanguageGetByAll", req -> list(store, "Language", "LanguageId", "Name", "Name", null));
        routes.put("LanguageGetBySearch", req -> list(store, "Language", "LanguageId", "Name", "Name", req.get("Name")));
        routes.put("SkillGetBySearch", req -> list(store, "Skill", "SkillId", "Name", "Name", req.get("Name")));
        // A new language or skill typed on the form joins the list (once, whatever its case).
        routes.put("LanguageSave", req -> save(store, "Language", "LanguageId", req.get("Name")));
        routes.put("SkillSave", req -> save(store, "Skill", "SkillId", req.get("Name")));

        // An unknown id answers an empty list, not "Not found". A found candidate is one object in
        // a list. The district is not a candidate column; it is reached through the city's
        // DistrictId, so without a matching city both district fields are null.
        routes.put("CandidateGetById", req -> {
            List<Object> out = new ArrayList<>();
            Map<String, String> c = store.find("Candidate", "CandidateId", req.get("CandidateId", 0));
            if (c == null) return out;
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : CANDIDATE) r.put(k, c.get(k));
            Map<String, String> city = find(store, "City", "CityId", c.get("CityId"));
            Map<String, String> district = city == null ? null : find(store, "District", "DistrictId", city.get("DistrictId"));
            r.put("CityName", city == null ? null : city.get("CityName"));
            r.put("AreaName", name(store, "Area", "AreaId", c.get("AreaId"), "AreaName"));
            r.put("DistrictId", district == null ? null : district.get("DistrictId"));
            r.put("DistrictName", district == null ? null : district.get("DistrictName"));
            r.put("StateName", name(store, "State", "StateId", c.get("StateId"), "StateName"));
            r.put("CourseName", name(store, "Course", "CourseId", c.get("CourseId"), "Name"));
            r.put("QualificationName", name(store, "Qualification", "QualificationId", c.get("QualificationId"), "Name"));
            r.put("CandCategoryName", name(store, "CandCategory", "CandCategoryId", c.get("CandCategoryId"), "Name"));
            out.add(r);
            return out;
        });
        // A parameter left out of the request is stored as null, because req.get gives null. An
        // update therefore clears every listed column the form does not send.
        routes.put("UpdateCandidate", req -> update(store, "Candidate", "CandidateId", req, c -> {
            for (String k : new String[]{"FirstName", "LastName", "Gender", "Age", "JobTitle", "Description", "EmailId", "MobileNo"})
                c.put(k, req.get(k));
            c.put("DOB", date(req.get("DOB")));
        }));
        routes.put("UpdateCandidate1", req -> update(store, "Candidate", "CandidateId", req, c -> {
            for (String k : new String[]{"StateId", "CityId", "AreaId"}) c.put(k, id(req, k));
            c.put("Pincode", req.get("Pincode"));
            c.put("PermanentAddr", req.get("PermanentAddr"));
        }));
        routes.put("UpdateCandidate2", req -> update(store, "Candidate", "CandidateId", req, c -> {
            for (String k : new String[]{"CurrentAddr", "CurrentSal", "ExpectedSal", "AlternateMobNo", "Landline", "Caste", "SubCaste",
                    "Adhar", "PAN", "Passport", "ResumeHeading", "ResumeSummery", "Latitude", "Longitude", "Languages",
                    "MaritalStatus", "Handicap", "Experience", "Skills"})
                c.put(k, req.get(k));
            for (String k : new String[]{"CandCategoryId", "QualificationId", "CourseId"}) c.put(k, id(req, k));
        }));
        routes.put("CandCoverLetterUpdate", req -> update(store, "Candidate", "CandidateId", req,
                c -> c.put("CoverLetter", req.get("CoverLetter"))));

        // CompanyId is answered as a JSON number, while every other column goes out as the stored
        // text.
        routes.put("CompanyGetById", req -> {
            List<Object> out = new ArrayList<>();
            Map<String, String> c = store.find("Company", "CompanyId", req.get("CompanyId", 0));
            if (c == null) return out;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("CompanyId", Integer.parseInt(c.get("CompanyId")));
            for (String k : COMPANY) r.put(k, c.get(k));
            r.put("CompCategoryName", name(store, "CompCategory", "CompCategoryId", c.get("CompCategoryId"), "Name"));
            r.put("CityName", name(store, "City", "CityId", c.get("CityId"), "CityName"));
            r.put("StateName", name(store, "State", "StateId", c.get("StateId"), "StateName"));
            r.put("AreaName", name(store, "Area", "AreaId", c.get("AreaId"), "AreaName"));
            // Its active paid registration and latest active plan, if any.
            Map<String, String> reg = null, plan = null;
            // Only purchases whose UserType is Company and whose EndDate is today or later count.
            // When several match, the last one in store order wins for each of registration and
            // plan.
            for (Map<String, String> p : store.where("Purchase", "UserId", c.get("CompanyId"))) {
                if (!"Company".equals(p.get("UserType")) || Backend.Dates.day(p.get("EndDate")).isBefore(Backend.Dates.today())) continue;
                if ("Registration".equals(p.get("RegOrPlan"))) reg = p;
                else if ("Plan".equals(p.get("RegOrPlan"))) plan = p;
            }
            r.put("RegisType", reg == null ? "Free" : "Paid");
            r.put("RegPeriodName", reg == null ? null : name(store, "Period", "PeriodId", reg.get("PeriodId"), "PeriodName"));
            r.put("PlanTypeName", plan == null ? null : name(store, "PlanType", "PlanTypeId", plan.get("PlanTypeId"), "Name"));
            out.add(r);
            return out;
        });
        // The form sends the company's name as Name, which is stored in the CompanyName column
        // that CompanyGetById answers.
        routes.put("CompanyUpdate1", req -> update(store, "Company", "CompanyId", req, c -> {
            c.put("CompanyName", req.get("Name"));
            for (String k : new String[]{"EmailId", "MobileNo", "Website", "AlternateContactNo", "Landline", "ContactPerson", "Description"})
                c.put(k, req.get(k));
            c.put("CompCategoryId", id(req, "CompCategoryId"));
            c.put("FoundedDate", date(req.get("FoundedDate")));
        }));
        routes.put("CompanyUpdate2", req -> update(store, "Company", "CompanyId", req, c -> {
            for (String k : new String[]{"StateId", "CityId", "AreaId"}) c.put(k, id(req, k));
            for (String k : new String[]{"Pincode", "PermanentAddr", "Latitude", "Longitude"}) c.put(k, req.get(k));
        }));
        routes.put("CompanyUpdate3", req -> update(store, "Company", "CompanyId", req, c -> {
            for (String k : new String[]{"FacebookUrl", "TwitterUrl", "GooglePlusUrl", "YoutubeUrl", "VimeoUrl", "LinkedinUrl"})
                c.put(k, req.get(k));
        }));
    }

    /** Rows of a look-up table as {idColumn, key: name}, those whose name contains the search text if one is given. */
    private static List<Object> list(Backend.Store store, String table, String idColumn, String nameColumn, String key, String search) {
        // The search is trimmed and lower-cased before a substring test, so " jav " matches
        // "Java". An empty search text is contained in every name, so it lists the whole table, as
        // a null search does.
        List<Object> out = new ArrayList<>();
        String s = search == null ? null : search.trim().toLowerCase();
        for (Map<String, String> r : store.rows(table)) {
            if (s != null && !r.get(nameColumn).toLowerCase().contains(s)) continue;
            out.add(row(idColumn, r.get(idColumn), key, r.get(nameColumn)));
        }
        return out;
    }

    /**
     * Answers one of three texts. Blank or missing gives "Name is required". A name that, after
     * trimming, equals an existing one ignoring case gives "Already Exist". Otherwise the row is
     * stored trimmed under the next id from Store.insert, so with ids 1, 2 and 5 the new one is 6.
     */
    private static Object save(Backend.Store store, String table, String idColumn, String name) {
        if (name == null || name.trim().isEmpty()) return "Name is required";
        for (Map<String, String> r : store.rows(table)) if (r.get("Name").equalsIgnoreCase(name.trim())) return "Already Exist";
        Map<String, String> row = new LinkedHashMap<>();
        row.put("Name", name.trim());
        store.insert(table, idColumn, row);
        return "Save Successfully";
    }

    /**
     * The edit an update endpoint makes to a candidate or company row.
     */
    private interface Change {
        void apply(Map<String, String> row);
    }

    /**
     * The change is applied to a copy and written back only after it returns. If id() throws for a
     * bad value, the stored row stays as it was, and Backend answers 500 with the message.
     */
    private static Object update(Backend.Store store, String table, String idColumn, Backend.Req req, Change change) {
        Map<String, String> row = store.find(table, idColumn, req.get(idColumn, 0));
        if (row == null) return "Not found";
        Map<String, String> changed = new LinkedHashMap<>(row);
        change.apply(changed);
        row.putAll(changed);
        return "Update Successfully";
    }

    /** An id parameter: null for none (missing, empty, 0 or less); an error if it is not a number. */
    private static String id(Backend.Req req, String name) {
        // Trims and re-renders the number. For example, " 12 " is stored as "12" and "007" as "7",
        // while "0" and "-1" become null, as does a blank value.
        String v = req.get(name);
        if (v == null || v.trim().isEmpty()) return null;
        int n;
        try {
            n = Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            // Thrown out of the Change, so update never writes the row.
            throw new IllegalArgumentException("The value '" + v + "' is not valid for " + name + ".");
        }
        return n > 0 ? String.valueOf(n) : null;
    }

    /** A date as the forms send it (year-month-day, padded or not) stored as yyyy-MM-ddT00:00:00; null if empty or not a date. */
    private static String date(String v) {
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return LocalDate.parse(v.trim().length() > 10 ? v.trim().substring(0, 10) : v.trim(), DateTimeFormatter.ofPattern("y-M-d"))
                    .format(Backend.Dates.DAY) + "T00:00:00";
        } catch (RuntimeException e) {
            // Unlike id(), a bad date is not refused. It is stored as null, clearing the column.
            return null;
        }
    }

    /**
     * A null id finds nothing without searching. Store.find would otherwise compare the text
     * "null" against the column.
     */
    private static Map<String, String> find(Backend.Store store, String table, String idColumn, String id) {
        return id == null ? null : store.find(table, idColumn, id);
    }

    /**
     * Null when the id is missing or no row has it, so each *Name field of an answer is null
     * rather than failing.
     */
    private static String name(Backend.Store store, String table, String idColumn, String id, String column) {
        Map<String, String> r = find(store, table, idColumn, id);
        return r == null ? null : r.get(column);
    }

    /**
     * Takes alternating key and value arguments. The LinkedHashMap keeps them in the order given,
     * which is the order the JSON writer puts them out.
     */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }
}
