package stub.server;

/**
 * API methods of house detail, follow-ups, owners, keys, photos and adding listings (issues 7, 8).
 */
final class ListingRoutes {

    private ListingRoutes() {
    }

    static void register(StubServer server) {
    }
}
