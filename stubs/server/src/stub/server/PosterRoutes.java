package stub.server;

/**
 * API methods of posters, article posters, reposted articles and share records (issue 9).
 */
final class PosterRoutes {

    private PosterRoutes() {
    }

    static void register(StubServer server) {
    }
}
