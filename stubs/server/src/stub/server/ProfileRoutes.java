package stub.server;

/**
 * API methods of the radar tab, profile, settings and the remaining parts (issues 15, 16).
 */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(StubServer server) {
    }
}
