/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the income, registration, royalty and expiry reports.
 */
package backendstub;

import java.util.Map;

final class ReportsApi {
    private ReportsApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
