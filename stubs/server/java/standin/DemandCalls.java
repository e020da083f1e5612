package standin;

/** Demand product, wealth plans, VIP and automatic investing (J8-J10, J24). */
final class DemandCalls {
    private DemandCalls() {
    }

    static void register(final ApiServer server) {
    }
}
