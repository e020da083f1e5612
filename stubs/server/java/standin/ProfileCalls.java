package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile, records, messages and advisory. Seed (seed.json), lists of
 * plain records with the owner's userid ("traderecords", "earningrecords", "commissionrecords",
 * "mycoupons", "messages" with their read flag isread) and "consults" by investid. Lists page by
 * 10, newest first; dates in seconds, amounts in fen.
 */
final class ProfileCalls {
    private ProfileCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        // Uploaded files by path, with the id of the user who uploaded each.
        final Map<String, String> uploads = new HashMap<String, String>();

        server.on("fileupload", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                if (request.file == null || request.file.length == 0) {
                    throw ApiError.refuse("文件不存在");
                }
                String name = request.fileName == null ? "" : request.fileName;
                String path = "icon/" + user.get("userid").getAsString() + "_" + state.newId()
                        + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg");
                server.serveFile(path, request.file);
                // The same file answers the thumbnail's name too (AppTools.toThumbnailUrl).
                server.serveFile(path.replace("icon/", "icon/100_100_"), request.file);
                uploads.put(path, user.get("userid").getAsString());
                JsonObject data = new JsonObject();
                data.addProperty("path", path);
                return data;
            }
        });
        // The new icon is a file this user uploaded; the user's iconurl becomes its address.
        server.on("changeusericon", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String path = ApiState.str(p, "iconurl");
                if (path == null || !user.get("userid").getAsString().equals(uploads.get(path))) {
                    throw ApiError.refuse("头像文件不存在");
                }
                user.addProperty("iconurl", server.root() + "files/" + path);
                return null;
            }
        });
        server.on("usernamemodify", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String name = ApiState.str(p, "username");
                if (name == null || name.trim().isEmpty()) {
                    throw ApiError.refuse("用户名不能为空");
                }
                for (JsonObject other : state.users.values()) {
                    if (other != user && (name.equals(ApiState.str(other, "username")) || name.equals(ApiState.str(other, "phonenum")))) {
                        throw ApiError.refuse("该用户名已被使用");
                    }
                }
                user.addProperty("username", name);
                return null;
            }
        });
        // Before changing the bound phone (the change itself is AccountCalls' changephonenum).
        server.on("changephonenumverify", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String idcard = ApiState.str(p, "idcard");
                if (idcard == null || !idcard.equalsIgnoreCase(ApiState.str(user, "idcard"))) {
                    throw ApiError.refuse("身份证号码错误");
                }
                DemandCalls.checkTradePassword(user, p);
                return null;
            }
        });
        server.on("accountsafeseeting", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject data = new JsonObject();
                data.addProperty("isauth", (int) ApiState.num(user, "isauth"));
                data.addProperty("istradepasswdset", (int) ApiState.num(user, "istradepasswdset"));
                return data;
            }
        });

        server.on("traderecord", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                return page(mine(state, "traderecords", state.user(p)), p, "title", "date", "change");
            }
        });
        server.on("earningdetail", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                return page(mine(state, "earningrecords", state.user(p)), p, "title", "date", "amount");
            }
        });
        server.on("commissiondetail", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                return page(mine(state, "commissionrecords", state.user(p)), p, "title", "date", "amount");
            }
        });
        // A coupon's status follows its use and its valid date.
        server.on("couponlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                List<JsonObject> coupons = mine(state, "mycoupons", state.user(p));
                long now = System.currentTimeMillis() / 1000;
                for (JsonObject coupon : coupons) {
                    coupon.addProperty("status", ApiState.num(coupon, "used") == 1 ? "已使用"
                            : ApiState.num(coupon, "validdate") < now ? "已过期" : "可使用");
                }
                return page(coupons, p, "status", "amount", "couponnum", "description", "validdate");
            }
        });

        server.on("getmessagelist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                return page(mine(state, "messages", state.user(p)), p, "msgid", "title", "detail", "date", "isread");
            }
        });
        // Reading a message marks it read (isnewmsg counts the unread ones).
        server.on("getmessage", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                int id = (int) ApiState.num(p, "id");
                for (JsonObject message : mine(state, "messages", state.user(p))) {
                    if ((int) ApiState.num(message, "msgid") == id) {
                        message.addProperty("isread", 1);
                        JsonObject data = new JsonObject();
                        data.addProperty("notice_title", ApiState.str(message, "title"));
                        data.addProperty("notice_content", ApiState.str(message, "content"));
                        data.add("notice_time", message.get("date"));
                        return data;
                    }
                }
                throw ApiError.refuse("消息不存在");
            }
        });

        server.on("getconsultlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                String investid = ApiState.str(p, "investid");
                List<JsonObject> consults = new ArrayList<JsonObject>();
                for (JsonElement e : state.seedList("consults")) {
                    if (e.getAsJsonObject().get("investid").getAsString().equals(investid)) {
                        consults.add(e.getAsJsonObject());
                    }
                }
                return page(newestFirst(consults), p, "iconurl", "username", "date", "consult", "reply");
            }
        });
        server.on("publishconsult", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String investid = ApiState.str(p, "investid");
                String content = ApiState.str(p, "content");
                if (investid == null || investid.isEmpty()) {
                    throw ApiError.refuse("项目不存在");
                }
                if (content == null || content.trim().isEmpty()) {
                    throw ApiError.refuse("请输入内容后再提交");
                }
                JsonObject consult = new JsonObject();
                consult.addProperty("investid", investid);
                consult.addProperty("userid", user.get("userid").getAsString());
                consult.addProperty("username", ApiState.str(user, "username"));
                consult.addProperty("iconurl", ApiState.str(user, "iconurl"));
                consult.addProperty("date", System.currentTimeMillis() / 1000);
                consult.addProperty("consult", content.trim());
                consult.addProperty("reply", "");
                state.seedList("consults").add(consult);
                return null;
            }
        });
    }

    /** The user's records of a seed list (one without a userid is everyone's), newest first. */
    static List<JsonObject> mine(ApiState state, String key, JsonObject user) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        String userid = user.get("userid").getAsString();
        for (JsonElement e : state.seedList(key)) {
            if (!e.getAsJsonObject().has("userid") || userid.equals(ApiState.str(e.getAsJsonObject(), "userid"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return newestFirst(list);
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(ApiState.num(b, "date"), ApiState.num(a, "date"));
            }
        });
        return list;
    }

    /** The requested page (p.page, from 1) of the list, with the named fields of each record. */
    static JsonArray page(List<JsonObject> list, JsonObject p, String... fields) {
        JsonArray data = new JsonArray();
        for (JsonObject record : DemandCalls.page(list, p)) {
            JsonObject item = new JsonObject();
            for (String field : fields) {
                item.add(field, record.get(field));
            }
            data.add(item);
        }
        return data;
    }
}
