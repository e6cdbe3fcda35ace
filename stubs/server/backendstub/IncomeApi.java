/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the income details (transactions, free-registration income by level) and the expiry reports.
 */
package backendstub;

import java.util.Map;

final class IncomeApi {
    private IncomeApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
