package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The main screen, home tab, product lists and project detail: account figures, unread
 * messages, push status, banners, the demand teaser, recommended and VIP projects, the paged and
 * sorted project and debt lists, and one project or debt. Projects and debts are the seed's
 * "projects" and "debts" objects (money in fen, income in percent, times in seconds); other
 * groups change the same objects (an investment lowers "left"), and every answer reads them anew.
 */
final class MainCalls {
    private MainCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        final long start = System.currentTimeMillis();
        // Start and end times relative to now become fixed moments, so the seconds left run down.
        for (JsonElement e : list(state, "projects")) {
            JsonObject project = e.getAsJsonObject();
            project.addProperty("startat", start + (long) ApiState.num(project, "startleft") * 1000);
            project.addProperty("endat", start + (long) ApiState.num(project, "timeleft") * 1000);
        }
        for (JsonElement e : list(state, "debts")) {
            JsonObject debt = e.getAsJsonObject();
            debt.addProperty("endat", start + (long) ApiState.num(debt, "timeleft") * 1000);
        }
        if (!state.seed.has("pushdevices")) {
            state.seed.add("pushdevices", new JsonObject());
        }

        server.on("getaccount", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject account = AccountCalls.userInfo(state.user(p));
                account.remove("token");
                account.remove("userid");
                return account;
            }
        });
        server.on("isnewmsg", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String userid = ApiState.str(state.user(p), "userid");
                int unread = 0;
                for (JsonElement e : list(state, "messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if ((!m.has("userid") || userid.equals(ApiState.str(m, "userid"))) && ApiState.num(m, "isread") == 0) {
                        unread++;
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("unread", unread);
                return data;
            }
        });
        server.on("getpushstatus", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject data = new JsonObject();
                data.addProperty("status", (int) ApiState.num(state.user(p), "pushstatus"));
                return data;
            }
        });
        // A logged-in user's switch is kept on the user; every device token keeps its own.
        server.on("setpushstatus", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                if (!p.has("status")) {
                    throw ApiError.refuse("推送状态不能为空");
                }
                int status = p.get("status").getAsInt();
                if (p.has("userid") || p.has("token")) {
                    state.user(p).addProperty("pushstatus", status);
                }
                if (ApiState.str(p, "pushtoken") != null) {
                    state.seed.getAsJsonObject("pushdevices").addProperty(ApiState.str(p, "pushtoken"), status);
                }
                return null;
            }
        });

        server.on("bannerlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                return list(state, "banners");
            }
        });
        server.on("huoqidescription", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonObject huoqi = state.seed.getAsJsonObject("huoqi");
                JsonObject data = new JsonObject();
                for (String key : new String[]{"hqid", "hqname", "income", "earn"}) {
                    data.add(key, huoqi.get(key));
                }
                int process = process(huoqi);
                data.addProperty("process", process);
                data.addProperty("status", process >= 100 ? 2 : (int) ApiState.num(huoqi, "status"));
                return data;
            }
        });
        server.on("commendinvestprojects", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonArray data = new JsonArray();
                for (JsonElement e : list(state, "projects")) {
                    if (e.getAsJsonObject().has("commend")) {
                        data.add(project(e.getAsJsonObject()));
                    }
                }
                return data;
            }
        });
        server.on("specialfinancedes", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonArray data = new JsonArray();
                for (JsonElement e : list(state, "projects")) {
                    JsonObject project = e.getAsJsonObject();
                    if (project.has("vip")) {
                        JsonObject vip = new JsonObject();
                        for (String key : new String[]{"investid", "investname", "income", "threshold"}) {
                            vip.add(key, project.get(key));
                        }
                        data.add(vip);
                    }
                }
                return data;
            }
        });
        server.on("investprojectlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                List<JsonObject> projects = new ArrayList<JsonObject>();
                for (JsonElement e : list(state, "projects")) {
                    projects.add(project(e.getAsJsonObject()));
                }
                return page(sort(projects, p, "duration"), p);
            }
        });
        server.on("debtlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                List<JsonObject> debts = new ArrayList<JsonObject>();
                for (JsonElement e : list(state, "debts")) {
                    debts.add(debt(e.getAsJsonObject()));
                }
                return page(sort(debts, p, "unpay"), p);
            }
        });
        server.on("investproject", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject project = InvestCalls.find(state, "projects", ApiState.str(p, "investid"));
                if (project == null) {
                    throw ApiError.refuse("项目不存在");
                }
                JsonObject data = project(project).deepCopy();
                data.addProperty("productintroduce", intro(server, project));
                return data;
            }
        });
        server.on("debt", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject debt = InvestCalls.find(state, "debts", ApiState.str(p, "investid"));
                if (debt == null) {
                    throw ApiError.refuse("债权不存在");
                }
                JsonObject data = debt(debt).deepCopy();
                data.addProperty("productintroduce", intro(server, debt));
                return data;
            }
        });
    }

    static JsonArray list(ApiState state, String key) {
        JsonArray list = state.seed.getAsJsonArray(key);
        return list == null ? new JsonArray() : list;
    }

    /** Percent sold: from the total and what is left. */
    static int process(JsonObject o) {
        double total = ApiState.num(o, "total");
        return total <= 0 ? 0 : (int) Math.floor((total - ApiState.num(o, "left")) * 100 / total);
    }

    /**
     * Brings a project's progress, status (0 not started, 1 on sale, 2 full, 3 ended) and seconds
     * left up to now, in place, and returns it.
     */
    static JsonObject project(JsonObject project) {
        long now = System.currentTimeMillis();
        long startleft = Math.max(0, (long) ApiState.num(project, "startat") - now) / 1000;
        long timeleft = Math.max(0, (long) ApiState.num(project, "endat") - now) / 1000;
        int process = process(project);
        project.addProperty("process", process);
        project.addProperty("startleft", startleft);
        project.addProperty("timeleft", timeleft);
        project.addProperty("status", startleft > 0 ? 0 : process >= 100 ? 2 : timeleft > 0 ? 1 : 3);
        return project;
    }

    static JsonObject debt(JsonObject debt) {
        debt.addProperty("timeleft", Math.max(0, (long) ApiState.num(debt, "endat") - System.currentTimeMillis()) / 1000);
        return debt;
    }

    /** The introduction text, served as a page; its address. */
    static String intro(ApiServer server, JsonObject o) {
        return server.serveFile("intro-" + ApiState.str(o, "investid") + ".html",
                ApiState.str(o, "productintroduce").getBytes(StandardCharsets.UTF_8));
    }

    /** Sort mode: 1 as listed, 2/3 term up/down, 4/5 rate up/down. */
    static List<JsonObject> sort(List<JsonObject> rows, JsonObject p, final String term) {
        int mode = (int) ApiState.num(p, "mode");
        Comparator<JsonObject> by = null;
        if (mode == 2 || mode == 3) {
            by = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(days(a, term), days(b, term));
                }
            };
        } else if (mode == 4 || mode == 5) {
            by = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(ApiState.num(a, "income"), ApiState.num(b, "income"));
                }
            };
        }
        if (by != null) {
            Collections.sort(rows, mode % 2 == 0 ? by : Collections.reverseOrder(by));
        }
        return rows;
    }

    static double days(JsonObject o, String term) {
        double n = ApiState.num(o, term);
        return "月".equals(ApiState.str(o, "unit")) && "duration".equals(term) ? n * 30 : n;
    }

    static JsonArray page(List<JsonObject> rows, JsonObject p) {
        JsonArray data = new JsonArray();
        for (JsonObject row : DemandCalls.page(rows, p)) {
            data.add(row);
        }
        return data;
    }
}
