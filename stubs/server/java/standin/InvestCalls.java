package standin;

/** Investing in a project and debt transfer (J6-J7). */
final class InvestCalls {
    private InvestCalls() {
    }

    static void register(final ApiServer server) {
    }
}
