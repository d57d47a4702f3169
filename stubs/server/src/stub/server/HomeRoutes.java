package stub.server;

/**
 * API methods of the main screen, home tab, workbench, data board and business school (issues 4, 14).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer server) {
    }
}
