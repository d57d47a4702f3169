package stub.server;

/**
 * API methods of house detail, follow-ups, owners, keys, photos, adding listings and posters (issues 7, 8, 9).
 */
final class ListingRoutes {

    private ListingRoutes() {
    }

    static void register(StubServer server) {
    }
}
