package stub.server;

/**
 * API methods of the houses tab: second-hand lists, filters, community search, new houses (issues 5, 6).
 */
final class HouseRoutes {

    private HouseRoutes() {
    }

    static void register(StubServer server) {
    }
}
