package standin;

/** Recommend, info screens and settings (J25-J27). */
final class InfoCalls {
    private InfoCalls() {
    }

    static void register(final ApiServer server) {
    }
}
