// Stand-in for the app's backend: the paths every part of the app shares (the sign-in screen's
// counts of organizations, devices and users).
package backendstandin;

import backendstandin.Backend.Reply;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/portal/v1/summary/count", r -> Reply.json(Backend.JSON.createObjectNode()
                .put("numberOfOrganizations", b.store().count("organizations"))
                .put("numberOfDevices", b.store().count("devices"))
                .put("numberOfUsers", b.store().count("users"))));
    }
}
