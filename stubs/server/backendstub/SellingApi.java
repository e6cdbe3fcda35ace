/*
 * Part of the backend stand-in (see Backend.java): the endpoints for registrations, plans, paper subscriptions and their purchases.
 */
package backendstub;

import java.util.Map;

final class SellingApi {
    private SellingApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
