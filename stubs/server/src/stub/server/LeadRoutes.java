package stub.server;

/**
 * API methods of leads and accurate leads (issues 12, 13).
 */
final class LeadRoutes {

    private LeadRoutes() {
    }

    static void register(StubServer server) {
    }
}
