package standin;

import com.google.gson.JsonObject;

/** Accounts (J11-J16): log in and out; register, passwords, real name and trade password. */
final class AccountCalls {
    private AccountCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        server.on("login", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String name = ApiState.str(p, "username");
                JsonObject user = state.users.get(name);
                for (JsonObject u : state.users.values()) {
                    if (user == null && u.get("username").getAsString().equals(name)) {
                        user = u;
                    }
                }
                if (user == null || !user.get("passwd").getAsString().equals(ApiState.str(p, "passwd"))) {
                    throw ApiError.refuse("用户名或密码错误");
                }
                user.addProperty("token", state.newToken());
                return userInfo(user);
            }
        });
        server.on("logout", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                state.user(p).remove("token");
                return null;
            }
        });
    }

    /** The user as the app's UserInfo sees it: without the password hashes. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("passwd");
        info.remove("tradepasswd");
        return info;
    }
}
