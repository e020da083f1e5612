package standin;

/** Profile, records, messages and advisory (J20-J23). */
final class ProfileCalls {
    private ProfileCalls() {
    }

    static void register(final ApiServer server) {
    }
}
