package standin;

/** The main screen, home tab, product lists and project detail (J2-J5). */
final class MainCalls {
    private MainCalls() {
    }

    static void register(final ApiServer server) {
    }
}
