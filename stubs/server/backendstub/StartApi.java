/*
 * Part of the backend stand-in (see Backend.java): the endpoints for sign-in, password, home counts, version, feedback, hall of fame.
 */
package backendstub;

import java.util.Map;

final class StartApi {
    private StartApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
