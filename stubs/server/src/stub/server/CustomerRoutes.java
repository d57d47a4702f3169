package stub.server;

/**
 * API methods of the customers tab and calls (issues 10, 11).
 */
final class CustomerRoutes {

    private CustomerRoutes() {
    }

    static void register(StubServer server) {
    }
}
