package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Recommend, info screens and settings: my recommendations, the activity center (paged),
 * the help center and feedback. Activity and help pages are served under /files/ from the seed
 * (seed.json).
 */
final class InfoCalls {
    /** Activities per page of getactivitylist (the screen takes a shorter page as the last). */
    static final int PAGE_SIZE = 10;

    private InfoCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        // My recommendations: code and link, level, how many users registered with the code,
        // and the commission earned (fen): the sum of the user's commission records (seed
        // "commissionrecords", which commissiondetail lists).
        server.on("myrecommend", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String userid = user.get("userid").getAsString();
                JsonObject recommend = state.seed.getAsJsonObject("recommend");
                int persons = 0;
                for (JsonObject other : state.users.values()) {
                    if (userid.equals(ApiState.str(other, "recommender"))) {
                        persons++;
                    }
                }
                double commission = 0;
                for (JsonElement e : state.seedList("commissionrecords")) {
                    if (userid.equals(ApiState.str(e.getAsJsonObject(), "userid"))) {
                        commission += ApiState.num(e.getAsJsonObject(), "amount");
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("recommendcode", ApiState.str(user, "recommendcode"));
                data.addProperty("recommendurl", recommend.get("url").getAsString() + ApiState.str(user, "recommendcode"));
                data.addProperty("readmeurl", recommend.get("readmeurl").getAsString());
                data.addProperty("level", ApiState.str(recommend.getAsJsonObject("levels"), ApiState.str(user, "level")));
                data.addProperty("personcount", persons);
                data.addProperty("commission", commission);
                return data;
            }
        });
        server.on("getactivitylist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonArray all = state.seedList("activities");
                int page = p.has("page") ? p.get("page").getAsInt() : 1;
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
                    JsonObject activity = all.get(i).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("title", ApiState.str(activity, "title"));
                    item.addProperty("detailurl", page(server, "activity-" + (i + 1) + ".html", activity));
                    item.addProperty("bannerimg", "");
                    data.add(item);
                }
                return data;
            }
        });
        // The help pages: one page on the server's help view, chosen by id.
        server.on("helpcenter", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonArray helps = state.seedList("helps");
                JsonArray data = new JsonArray();
                for (int i = 0; i < helps.size(); i++) {
                    JsonObject help = helps.get(i).getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("title", ApiState.str(help, "title"));
                    item.addProperty("detailurl", page(server, "help-" + (i + 1) + ".html", help) + "?id=" + (i + 1));
                    data.add(item);
                }
                return data;
            }
        });
        server.on("feedback", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                String content = ApiState.str(p, "content");
                if (content == null || content.trim().isEmpty()) {
                    throw ApiError.refuse("请填写反馈内容");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("userid", user.get("userid").getAsString());
                feedback.addProperty("content", content);
                state.seedList("feedbacks").add(feedback);
                return null;
            }
        });
    }

    /** Serves the seed entry's page (its title and body as HTML); returns its address. */
    static String page(ApiServer server, String name, JsonObject entry) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + ApiState.str(entry, "title")
                + "</title></head><body>" + ApiState.str(entry, "body") + "</body></html>";
        return server.serveFile(name, html.getBytes(StandardCharsets.UTF_8));
    }
}
