/*
 * Part of the backend stand-in (see Backend.java): the endpoints for editing candidates and companies, and the look-up lists their forms use.
 */
package backendstub;

import java.util.Map;

final class EditApi {
    private EditApi() {}

    static void register(Map<String, Backend.Handler> routes, Backend.Store store) {
    }
}
