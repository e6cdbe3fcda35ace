/*
 * Part of the backend stand-in (see Backend.java): the endpoints for the candidate and company lists, search, adding a company, and the OTP gate.
 */
package backendstub;

import java.util.Map;

final class PeopleApi {
    private PeopleApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
