/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the registration and royalty reports, and the day's counts (GetTodaysCountByCareerCenterId).
 */
package backendstub;

import java.util.Map;

final class ReportsApi {
    private ReportsApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
