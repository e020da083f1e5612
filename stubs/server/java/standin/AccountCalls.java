package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** Accounts: log in and out; register, passwords, real name and trade password. */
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
        registerAuthCode(server);
        registerRest(server);
        server.on("logout", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                state.user(p).remove("token");
                return null;
            }
        });
    }

    /** Register, login and trade passwords, real name (the calls after the shared ones). */
    static void registerRest(final ApiServer server) {
        final ApiState state = server.state;
        server.on("checkregisterphonenum", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                if (state.users.containsKey(ApiState.str(p, "phonenum"))) {
                    throw ApiError.refuse("该手机号已注册");
                }
                return null;
            }
        });
        server.on("checkrecommendcode", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                recommender(state, ApiState.str(p, "recommendcode"));
                return null;
            }
        });
        server.on("register", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String phone = ApiState.str(p, "phonenum");
                if (phone == null || state.users.containsKey(phone)) {
                    throw ApiError.refuse("该手机号已注册");
                }
                String code = ApiState.str(p, "recommendcode");
                JsonObject recommender = code == null || code.isEmpty() ? null : recommender(state, code);
                state.checkAuthCode(phone, ApiState.str(p, "authcode"));
                String id = state.newId();
                while (state.userById(id) != null) {
                    id = state.newId();
                }
                JsonObject user = new JsonObject();
                user.addProperty("userid", id);
                user.addProperty("username", phone);
                user.addProperty("phonenum", phone);
                user.addProperty("passwd", ApiState.str(p, "passwd"));
                for (String zero : new String[] {"isauth", "istradepasswdset", "hasbank", "ischange", "isvip", "sex",
                        "moneyavailable", "moneyfreeze", "dsbenxi", "totalearning", "totalamount", "tomorrowincome"}) {
                    user.addProperty(zero, 0);
                }
                user.addProperty("pushstatus", 1);
                user.addProperty("level", 1);
                user.addProperty("iconurl", "");
                user.addProperty("recommendcode", "D" + id);
                if (recommender != null) {
                    user.addProperty("recommender", recommender.get("userid").getAsString());
                }
                state.users.put(phone, user);
                return null;
            }
        });
        // Find back the login password: the code is checked here and used up by resetloginpasswd.
        server.on("resetloginpasswdverify", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                peekAuthCode(state, registered(state, ApiState.str(p, "phonenum")), ApiState.str(p, "authcode"));
                return null;
            }
        });
        server.on("resetloginpasswd", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = registered(state, ApiState.str(p, "phonenum"));
                state.checkAuthCode(ApiState.str(p, "phonenum"), ApiState.str(p, "authcode"));
                user.addProperty("passwd", ApiState.str(p, "newpasswd"));
                return null;
            }
        });
        // Change the bound phone (after changephonenumverify): the code was sent to the new phone.
        server.on("changephonenum", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String phone = ApiState.str(p, "phonenum");
                checkIdCard(user, ApiState.str(p, "idcard"));
                if (phone == null || state.users.containsKey(phone)) {
                    throw ApiError.refuse("该手机号已注册");
                }
                state.checkAuthCode(phone, ApiState.str(p, "authcode"));
                String old = user.get("phonenum").getAsString();
                state.users.remove(old);
                if (old.equals(ApiState.str(user, "username"))) {
                    user.addProperty("username", phone);
                }
                user.addProperty("phonenum", phone);
                state.users.put(phone, user);
                return null;
            }
        });
        server.on("changeloginpasswd", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                if (!user.get("passwd").getAsString().equals(ApiState.str(p, "oldpasswd"))) {
                    throw ApiError.refuse("原登录密码错误");
                }
                user.addProperty("passwd", ApiState.str(p, "newpasswd"));
                return null;
            }
        });
        server.on("changetradepasswd", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String old = ApiState.str(p, "oldpasswd");
                if (old == null || !old.equals(ApiState.str(user, "tradepasswd"))) {
                    throw ApiError.refuse("原交易密码错误");
                }
                setTradePasswd(user, ApiState.str(p, "newpasswd"));
                return null;
            }
        });
        server.on("authenticate", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String idcard = ApiState.str(p, "idcard");
                for (JsonObject other : state.users.values()) {
                    if (other != user && idcard != null && idcard.equalsIgnoreCase(ApiState.str(other, "idcard"))) {
                        throw ApiError.refuse("该身份证号已被认证");
                    }
                }
                user.addProperty("realname", ApiState.str(p, "realname"));
                user.addProperty("idcard", idcard);
                user.addProperty("isauth", 1);
                return null;
            }
        });
        server.on("getauthinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject data = new JsonObject();
                data.addProperty("isauth", (int) ApiState.num(user, "isauth"));
                data.addProperty("realname", ApiState.str(user, "realname"));
                data.addProperty("idcard", ApiState.str(user, "idcard"));
                return data;
            }
        });
        server.on("accountverify", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                if (!state.user(p).get("passwd").getAsString().equals(ApiState.str(p, "passwd"))) {
                    throw ApiError.refuse("登录密码错误");
                }
                return null;
            }
        });
        // Before settradepasswd: is the new trade password acceptable.
        server.on("verifytradepasswd", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                checkTradeNotLogin(state.user(p), ApiState.str(p, "tradepasswd"));
                return null;
            }
        });
        server.on("settradepasswd", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkTradeNotLogin(user, ApiState.str(p, "tradepasswd"));
                state.checkAuthCode(user.get("phonenum").getAsString(), ApiState.str(p, "authcode"));
                setTradePasswd(user, ApiState.str(p, "tradepasswd"));
                return null;
            }
        });
        // Reset the trade password: ID card and code here, the code used up by resettradepasswd.
        server.on("resettradepasswdverify", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkIdCard(user, ApiState.str(p, "idcard"));
                peekAuthCode(state, user, ApiState.str(p, "authcode"));
                return null;
            }
        });
        server.on("resettradepasswd", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkTradeNotLogin(user, ApiState.str(p, "newpasswd"));
                state.checkAuthCode(user.get("phonenum").getAsString(), ApiState.str(p, "authcode"));
                setTradePasswd(user, ApiState.str(p, "newpasswd"));
                return null;
            }
        });
    }

    /** The user whose recommend code or phone number the code is, else a refusal. */
    static JsonObject recommender(ApiState state, String code) throws ApiError {
        for (JsonObject u : state.users.values()) {
            if (u.get("phonenum").getAsString().equals(code) || (code != null && code.equalsIgnoreCase(ApiState.str(u, "recommendcode")))) {
                return u;
            }
        }
        throw ApiError.refuse("推荐码不存在");
    }

    static JsonObject registered(ApiState state, String phone) throws ApiError {
        JsonObject user = phone == null ? null : state.users.get(phone);
        if (user == null) {
            throw ApiError.refuse("该手机号未注册");
        }
        return user;
    }

    /** Checks the code sent to the user's phone without using it up (a later call uses it). */
    static void peekAuthCode(ApiState state, JsonObject user, String code) throws ApiError {
        if (code == null || !code.equals(state.authCodes.get(user.get("phonenum").getAsString()))) {
            throw ApiError.refuse("验证码错误");
        }
    }

    static void checkIdCard(JsonObject user, String idcard) throws ApiError {
        if (idcard == null || !idcard.equalsIgnoreCase(ApiState.str(user, "idcard"))) {
            throw ApiError.refuse("身份证号与实名信息不符");
        }
    }

    static void checkTradeNotLogin(JsonObject user, String tradepasswd) throws ApiError {
        if (tradepasswd == null || tradepasswd.equals(ApiState.str(user, "passwd"))) {
            throw ApiError.refuse("交易密码不能与登录密码相同");
        }
    }

    static void setTradePasswd(JsonObject user, String tradepasswd) throws ApiError {
        checkTradeNotLogin(user, tradepasswd);
        user.addProperty("tradepasswd", tradepasswd);
        user.addProperty("istradepasswdset", 1);
    }

    /**
     * getauthcode: sends an SMS code (ApiState.sendAuthCode) to phonenum, or, when the request
     * names none, to the logged-in user's phone. requesttype 4 (register) and 6 (new bound phone)
     * are refused for a phone already registered, 5 (find back the login password) for one that is not.
     */
    static void registerAuthCode(final ApiServer server) {
        final ApiState state = server.state;
        server.on("getauthcode", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String phone = ApiState.str(p, "phonenum");
                if (phone == null || phone.isEmpty()) {
                    phone = state.user(p).get("phonenum").getAsString();
                }
                int type = (int) ApiState.num(p, "requesttype");
                if ((type == 4 || type == 6) && state.users.containsKey(phone)) {
                    throw ApiError.refuse("该手机号已注册");
                }
                if (type == 5 && !state.users.containsKey(phone)) {
                    throw ApiError.refuse("该手机号未注册");
                }
                state.sendAuthCode(phone);
                return null;
            }
        });
        // registeragreement: the agreement pages of the requested type (seed.json
        // "agreements": type -> titles, "0" for any other type), served by the stand-in;
        // agreementurl holds their addresses joined by commas (type 1, register: user agreement,
        // sign agreement).
        server.on("registeragreement", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String type = String.valueOf((int) ApiState.num(p, "type"));
                JsonObject agreements = state.seed.getAsJsonObject("agreements");
                JsonArray titles = agreements.has(type) ? agreements.getAsJsonArray(type) : agreements.getAsJsonArray("0");
                StringBuilder urls = new StringBuilder();
                int i = 0;
                for (JsonElement title : titles) {
                    String html = "<html><body><h1>" + title.getAsString() + "</h1></body></html>";
                    urls.append(urls.length() == 0 ? "" : ",").append(server.serveFile(
                            "agreement-" + type + "-" + (i++) + ".html", html.getBytes(StandardCharsets.UTF_8)));
                }
                JsonObject data = new JsonObject();
                data.addProperty("agreementurl", urls.toString());
                return data;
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
