package standin;

/** Bank cards, recharge and withdraw (J17-J19). */
final class BankCalls {
    private BankCalls() {
    }

    static void register(final ApiServer server) {
    }
}
