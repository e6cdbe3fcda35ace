/*
 * Part of the backend stand-in (see Backend.java): the endpoints for candidates and companies: lists, search, edit, OTP, look-up lists.
 */
package backendstub;

import java.util.Map;

final class PeopleApi {
    private PeopleApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
