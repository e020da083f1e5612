package standin;

/** Every group of calls the stand-in API server answers. */
final class Calls {
    private Calls() {
    }

    static void registerAll(ApiServer server) {
        StartCalls.register(server);
        AccountCalls.register(server);
        MainCalls.register(server);
        InvestCalls.register(server);
        DemandCalls.register(server);
        BankCalls.register(server);
        ProfileCalls.register(server);
        InfoCalls.register(server);
    }
}
