package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Demand product, wealth plans, VIP and automatic investing. Amounts in fen, dates
 * in seconds; the app's request amounts (joinamount, money, investmoney, saveamount) are in yuan.
 * What the calls read and change in the seed state:
 * "huoqi" (seed.json: the demand product; left falls as users join) with "huoqiterms"
 * (threshold, per-person max, lockday, refund fee rate, agreement and introduction pages);
 * "huoqirecords" (userid, username, type 1 earning / 2 join / 3 redemption, joindate, money,
 * des): a user's demand holding is what the records add up to; "wealthplans" and "myfortunes"
 * (joins made by the invest call, InvestCalls); "vip" (fee, days), "vipservices", "vipmembers"
 * (userid, serviceid, badgenum, expireddate) and the user's isvip; "autoinvest" (per user); the
 * user's moneyavailable and "traderecords".
 */
final class DemandCalls {
    /** Rows a list page holds: the app takes a shorter page as the last. */
    static final int PAGE_SIZE = 10;
    static final long DAY = 86400;

    private DemandCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        long now = now();
        // Days ago in the seed become fixed moments.
        for (String key : new String[]{"huoqirecords", "myfortunes"}) {
            for (JsonElement e : InvestCalls.list(state, key)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("daysago")) {
                    o.addProperty("joindate", now - o.remove("daysago").getAsLong() * DAY);
                }
                if (o.has("quitdaysago")) {
                    o.addProperty("quitdate", now - o.remove("quitdaysago").getAsLong() * DAY);
                }
            }
        }
        registerDemand(server);
        registerWealthPlans(server);
        registerVip(server);
        registerAutoInvest(server);
    }

    // ---- demand product ----

    static void registerDemand(final ApiServer server) {
        final ApiState state = server.state;
        // Joins waiting for queryhuoqi, by userid/time.
        final Map<String, JsonObject> orders = new HashMap<String, JsonObject>();
        final long[] lastTime = {0};

        server.on("huoqidetail", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject huoqi = huoqi(state, ApiState.str(p, "hqid"));
                JsonObject terms = state.seed.getAsJsonObject("huoqiterms");
                JsonObject data = huoqi.deepCopy();
                // Sold out when nothing is left.
                data.addProperty("status", ApiState.num(huoqi, "left") <= 0 ? 2 : (int) ApiState.num(huoqi, "status"));
                for (String key : new String[]{"threshold", "max", "lockday", "paytype", "paystart"}) {
                    data.add(key, terms.get(key));
                }
                // Interest starts the day after joining.
                data.addProperty("paydate", now() + DAY);
                data.addProperty("agreement", server.serveFile("huoqi-agreement.html",
                        terms.get("agreement").getAsString().getBytes(StandardCharsets.UTF_8)));
                data.addProperty("project_url", server.serveFile("huoqi-project.html",
                        terms.get("project").getAsString().getBytes(StandardCharsets.UTF_8)));
                return data;
            }
        });
        // The trade password is checked at once; the amount when queryhuoqi settles the join.
        server.on("joinhuoqi", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkTradePassword(user, p);
                huoqi(state, ApiState.str(p, "hqid"));
                lastTime[0] = Math.max(System.currentTimeMillis(), lastTime[0] + 1);
                JsonObject order = new JsonObject();
                order.addProperty("hqid", ApiState.str(p, "hqid"));
                order.addProperty("fen", Math.round(ApiState.num(p, "joinamount") * 100));
                orders.put(user.get("userid").getAsString() + "/" + lastTime[0], order);
                JsonObject data = new JsonObject();
                data.addProperty("time", lastTime[0]);
                return data;
            }
        });
        // The first query settles the join and answers 1 (in progress); later ones 0 (joined) or
        // 2 with the reason it was refused.
        server.on("queryhuoqi", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject order = orders.get(user.get("userid").getAsString() + "/" + (long) ApiState.num(p, "time"));
                if (order == null || !order.get("hqid").getAsString().equals(ApiState.str(p, "hqid"))) {
                    throw ApiError.refuse("加入记录不存在");
                }
                JsonObject data = new JsonObject();
                if (!order.has("status")) {
                    String fault = joinFault(state, user, order.get("fen").getAsLong());
                    if (fault == null) {
                        join(state, user, order.get("fen").getAsLong());
                    }
                    order.addProperty("status", fault == null ? 0 : 2);
                    order.addProperty("msg", fault == null ? "" : fault);
                    data.addProperty("status", 1);
                    return data;
                }
                data.add("status", order.get("status"));
                data.add("msg", order.get("msg"));
                return data;
            }
        });
        server.on("huoqimoneyavalaible", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject data = new JsonObject();
                data.addProperty("available", redeemable(state, state.user(p)));
                data.addProperty("dzdate", day(now() + DAY));
                return data;
            }
        });
        server.on("huoqirefundfee", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                state.user(p);
                JsonObject data = new JsonObject();
                data.addProperty("fee", refundFee(state, Math.round(ApiState.num(p, "money") * 100)));
                return data;
            }
        });
        server.on("huoqirefund", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkTradePassword(user, p);
                long fen = Math.round(ApiState.num(p, "money") * 100);
                if (fen <= 0) {
                    throw ApiError.refuse("请输入赎回金额");
                }
                if (fen > redeemable(state, user)) {
                    throw ApiError.refuse("赎回金额不能高于可赎回余额");
                }
                long fee = refundFee(state, fen);
                JsonObject record = huoqiRecord(state, user, 3, fen);
                record.addProperty("des", "手续费" + String.format("%.2f", fee / 100d) + "元");
                InvestCalls.add(state.seed.getAsJsonObject("huoqi"), "left", fen);
                InvestCalls.add(user, "moneyavailable", fen - fee);
                InvestCalls.record(state, user, "赎回-" + ApiState.str(state.seed.getAsJsonObject("huoqi"), "hqname"), fen - fee);
                return null;
            }
        });
        // The product's join records (no login needed): {total, person: [{username, joindate, money}]}.
        server.on("huoqirecord", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                huoqi(state, ApiState.str(p, "hqid"));
                List<JsonObject> joins = new ArrayList<JsonObject>();
                for (JsonElement e : InvestCalls.list(state, "huoqirecords")) {
                    if (ApiState.num(e.getAsJsonObject(), "type") == 2) {
                        joins.add(e.getAsJsonObject());
                    }
                }
                joins = newestFirst(joins);
                JsonArray person = new JsonArray();
                for (JsonObject join : page(joins, p)) {
                    JsonObject row = new JsonObject();
                    row.add("username", join.get("username"));
                    row.addProperty("joindate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                            new Date(join.get("joindate").getAsLong() * 1000)));
                    row.addProperty("money", String.format("%.2f", join.get("money").getAsLong() / 100d));
                    person.add(row);
                }
                JsonObject data = new JsonObject();
                data.addProperty("total", joins.size());
                data.add("person", person);
                return data;
            }
        });
        String[] lists = {"earnrecord", "userinputrecord", "shuhuirecord"};
        for (int i = 0; i < lists.length; i++) {
            final int type = i + 1;
            server.on(lists[i], new ApiServer.Call() {
                @Override
                public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                    JsonArray data = new JsonArray();
                    for (JsonObject record : page(records(state, state.user(p), type), p)) {
                        JsonObject row = new JsonObject();
                        row.add("joindate", record.get("joindate"));
                        row.add("money", record.get("money"));
                        row.addProperty("des", ApiState.str(record, "des"));
                        data.add(row);
                    }
                    return data;
                }
            });
        }
        server.on("userhuoqiinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject huoqi = state.seed.getAsJsonObject("huoqi");
                JsonObject data = new JsonObject();
                for (String key : new String[]{"hqid", "hqname", "income", "earn"}) {
                    data.add(key, huoqi.get(key));
                }
                long yesterday = startOfToday() - DAY;
                long yesterdayIncome = 0;
                for (JsonObject earning : records(state, user, 1)) {
                    long date = earning.get("joindate").getAsLong();
                    if (date >= yesterday && date < yesterday + DAY) {
                        yesterdayIncome += earning.get("money").getAsLong();
                    }
                }
                data.addProperty("yesterdayincome", yesterdayIncome);
                data.addProperty("accounttotal", holding(state, user));
                data.addProperty("totalinput", sum(records(state, user, 2)));
                data.addProperty("totalearn", sum(records(state, user, 1)));
                return data;
            }
        });
    }

    /** The demand product the request names. */
    static JsonObject huoqi(ApiState state, String hqid) throws ApiError {
        JsonObject huoqi = state.seed.getAsJsonObject("huoqi");
        if (hqid == null || !hqid.equals(ApiState.str(huoqi, "hqid"))) {
            throw ApiError.refuse("产品不存在");
        }
        huoqi.addProperty("process", MainCalls.process(huoqi));
        return huoqi;
    }

    /** Why the join can't be made (null when it can). */
    static String joinFault(ApiState state, JsonObject user, long fen) {
        JsonObject huoqi = state.seed.getAsJsonObject("huoqi");
        JsonObject terms = state.seed.getAsJsonObject("huoqiterms");
        if (ApiState.num(huoqi, "status") != 1 || ApiState.num(huoqi, "left") <= 0) {
            return "产品已售罄";
        }
        if (fen < ApiState.num(terms, "threshold")) {
            return "投资金额不能小于起投金额";
        }
        if (fen > ApiState.num(huoqi, "left")) {
            return "投资金额不能大于剩余金额";
        }
        if (holding(state, user) + fen > ApiState.num(terms, "max")) {
            return "超出单人限额";
        }
        if (fen > ApiState.num(user, "moneyavailable")) {
            return "余额不足";
        }
        return null;
    }

    static void join(ApiState state, JsonObject user, long fen) {
        JsonObject huoqi = state.seed.getAsJsonObject("huoqi");
        InvestCalls.add(user, "moneyavailable", -fen);
        InvestCalls.add(huoqi, "left", -fen);
        huoqi.addProperty("process", MainCalls.process(huoqi));
        huoqiRecord(state, user, 2, fen);
        InvestCalls.record(state, user, "加入-" + ApiState.str(huoqi, "hqname"), -fen);
    }

    static JsonObject huoqiRecord(ApiState state, JsonObject user, int type, long fen) {
        JsonObject record = new JsonObject();
        record.add("userid", user.get("userid"));
        record.add("username", user.get("username"));
        record.addProperty("type", type);
        record.addProperty("joindate", now());
        record.addProperty("money", fen);
        InvestCalls.list(state, "huoqirecords").add(record);
        return record;
    }

    /** The user's demand records of the type, newest first. */
    static List<JsonObject> records(ApiState state, JsonObject user, int type) {
        List<JsonObject> records = new ArrayList<JsonObject>();
        for (JsonObject record : InvestCalls.mine(state, "huoqirecords", user)) {
            if (ApiState.num(record, "type") == type) {
                records.add(record);
            }
        }
        return newestFirst(records);
    }

    /** What the user holds: joined plus earned less redeemed. */
    static long holding(ApiState state, JsonObject user) {
        return sum(records(state, user, 2)) + sum(records(state, user, 1)) - sum(records(state, user, 3));
    }

    /** The holding less what was joined within the lock days. */
    static long redeemable(ApiState state, JsonObject user) {
        long since = now() - (long) ApiState.num(state.seed.getAsJsonObject("huoqiterms"), "lockday") * DAY;
        long locked = 0;
        for (JsonObject join : records(state, user, 2)) {
            if (join.get("joindate").getAsLong() > since) {
                locked += join.get("money").getAsLong();
            }
        }
        return Math.max(0, holding(state, user) - locked);
    }

    static long refundFee(ApiState state, long fen) {
        return Math.round(fen * ApiState.num(state.seed.getAsJsonObject("huoqiterms"), "refundfeerate"));
    }

    // ---- wealth plans ----

    static void registerWealthPlans(final ApiServer server) {
        final ApiState state = server.state;
        server.on("fortuneprojectlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                List<JsonObject> plans = new ArrayList<JsonObject>();
                for (JsonElement e : InvestCalls.list(state, "wealthplans")) {
                    plans.add(plan(e.getAsJsonObject()));
                }
                JsonArray data = new JsonArray();
                for (JsonObject plan : page(plans, p)) {
                    JsonObject row = plan.deepCopy();
                    row.remove("productintroduce");
                    row.remove("joinrecords");
                    data.add(row);
                }
                return data;
            }
        });
        // The introduction and the join records as pages (their addresses).
        server.on("fortuneproject", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String id = ApiState.str(p, "investid");
                JsonObject plan = InvestCalls.find(state, "wealthplans", id == null ? "" : id);
                if (plan == null) {
                    throw ApiError.refuse("项目不存在");
                }
                JsonObject data = plan(plan).deepCopy();
                data.remove("joinrecords");
                data.addProperty("productintroduce", server.serveFile("fortune-" + id + ".html",
                        ApiState.str(plan, "productintroduce").getBytes(StandardCharsets.UTF_8)));
                StringBuilder html = new StringBuilder("<table>");
                if (plan.has("joinrecords")) {
                    for (JsonElement e : plan.getAsJsonArray("joinrecords")) {
                        JsonObject join = e.getAsJsonObject();
                        html.append("<tr><td>").append(ApiState.str(join, "username")).append("</td><td>")
                                .append(ApiState.str(join, "joindate")).append("</td><td>")
                                .append(ApiState.str(join, "money")).append("</td></tr>");
                    }
                }
                data.addProperty("joinrecored", server.serveFile("fortune-" + id + "-joins.html",
                        html.append("</table>").toString().getBytes(StandardCharsets.UTF_8)));
                return data;
            }
        });
        // type 1: plans held (days held and earnings so far), 2: plans left.
        server.on("myfortunelist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                boolean exited = ApiState.num(p, "type") == 2;
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject mine : InvestCalls.mine(state, "myfortunes", state.user(p))) {
                    if (mine.has("quitdate") != exited) {
                        continue;
                    }
                    JsonObject row = mine.deepCopy();
                    if (!exited) {
                        JsonObject plan = InvestCalls.find(state, "wealthplans", ApiState.str(mine, "investid"));
                        long hold = Math.max(0, (now() - mine.get("joindate").getAsLong()) / DAY);
                        row.addProperty("hold", hold);
                        row.addProperty("earn", Math.round(ApiState.num(mine, "amount")
                                * ApiState.num(plan, "income") / 100 * hold / 30));
                        row.add("status", plan(plan).get("status"));
                    }
                    rows.add(row);
                }
                JsonArray data = new JsonArray();
                for (JsonObject row : page(newestFirst(rows), p)) {
                    data.add(row);
                }
                return data;
            }
        });
    }

    /** Brings a plan's progress and status (1 collecting, 2 full, 3/4 as seeded) up to date. */
    static JsonObject plan(JsonObject plan) {
        plan.addProperty("process", MainCalls.process(plan));
        if (ApiState.num(plan, "status") == 1 && ApiState.num(plan, "left") <= 0) {
            plan.addProperty("status", 2);
        }
        return plan;
    }

    // ---- VIP ----

    static void registerVip(final ApiServer server) {
        final ApiState state = server.state;
        server.on("getvipservicelist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                return InvestCalls.list(state, "vipservices");
            }
        });
        // hascoupon: the user holds a coupon that may pay for VIP (condition 1).
        server.on("vipcharge", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                long fee = (long) ApiState.num(state.seed.getAsJsonObject("vip"), "fee");
                int hasCoupon = 0;
                for (JsonObject coupon : InvestCalls.mine(state, "mycoupons", user)) {
                    if (InvestCalls.couponFault(state, coupon, 1, fee) == null) {
                        hasCoupon = 1;
                    }
                }
                JsonObject data = new JsonObject();
                data.add("moneyavailable", user.get("moneyavailable"));
                data.addProperty("vipfee", fee);
                data.addProperty("hascoupon", hasCoupon);
                return data;
            }
        });
        server.on("joinvip", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkTradePassword(user, p);
                JsonObject service = null;
                for (JsonElement e : InvestCalls.list(state, "vipservices")) {
                    if (e.getAsJsonObject().get("serviceid").getAsString().equals(ApiState.str(p, "serviceid"))) {
                        service = e.getAsJsonObject();
                    }
                }
                if (service == null) {
                    throw ApiError.refuse("请选择VIP服务");
                }
                if (vipMember(state, user) != null && ApiState.num(user, "isvip") == 1) {
                    throw ApiError.refuse("您已是VIP");
                }
                payVip(state, user, ApiState.str(p, "couponnum"), "加入VIP");
                InvestCalls.add(service, "badgenum", 1);
                JsonObject member = vipMember(state, user);
                if (member == null) {
                    member = new JsonObject();
                    member.add("userid", user.get("userid"));
                    InvestCalls.list(state, "vipmembers").add(member);
                }
                member.add("serviceid", service.get("serviceid"));
                member.addProperty("badgenum", String.valueOf(service.get("badgenum").getAsLong()));
                member.addProperty("expireddate", now() + vipDays(state) * DAY);
                user.addProperty("isvip", 1);
                return null;
            }
        });
        // A renewal adds the VIP days from the later of now and the current expiry.
        server.on("vipextend", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                checkTradePassword(user, p);
                JsonObject member = vipMember(state, user);
                if (member == null) {
                    throw ApiError.refuse("您还不是VIP");
                }
                payVip(state, user, ApiState.str(p, "couponnum"), "VIP续费");
                member.addProperty("expireddate", Math.max(now(), member.get("expireddate").getAsLong()) + vipDays(state) * DAY);
                user.addProperty("isvip", 1);
                return null;
            }
        });
        server.on("getvipinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject member = vipMember(state, user);
                JsonObject data = new JsonObject();
                data.addProperty("isvip", (int) ApiState.num(user, "isvip"));
                if (member != null) {
                    for (JsonElement e : InvestCalls.list(state, "vipservices")) {
                        JsonObject service = e.getAsJsonObject();
                        if (service.get("serviceid").equals(member.get("serviceid"))) {
                            data.add("servicename", service.get("servicename"));
                            data.add("serviceicon", service.get("serviceicon"));
                        }
                    }
                    data.add("badgenum", member.get("badgenum"));
                    data.add("expireddate", member.get("expireddate"));
                    data.addProperty("isvipexpired", member.get("expireddate").getAsLong() < now() ? 1 : 0);
                }
                return data;
            }
        });
    }

    /** Takes the VIP fee, less the coupon if one is named (which is then used up). */
    static void payVip(ApiState state, JsonObject user, String couponnum, String title) throws ApiError {
        long fee = (long) ApiState.num(state.seed.getAsJsonObject("vip"), "fee");
        long pay = fee;
        JsonObject used = null;
        if (couponnum != null && !couponnum.isEmpty()) {
            for (JsonObject coupon : InvestCalls.mine(state, "mycoupons", user)) {
                if (couponnum.equals(ApiState.str(coupon, "couponnum"))) {
                    used = coupon;
                }
            }
            String fault = used == null ? "优惠券不存在" : InvestCalls.couponFault(state, used, 1, fee);
            if (fault != null) {
                throw ApiError.refuse(fault);
            }
            pay = Math.max(0, fee - (long) ApiState.num(used, "amount"));
        }
        if (pay > ApiState.num(user, "moneyavailable")) {
            throw ApiError.refuse("余额不足");
        }
        if (used != null) {
            used.addProperty("used", 1);
        }
        InvestCalls.add(user, "moneyavailable", -pay);
        InvestCalls.record(state, user, title, -pay);
    }

    static JsonObject vipMember(ApiState state, JsonObject user) {
        List<JsonObject> members = InvestCalls.mine(state, "vipmembers", user);
        return members.isEmpty() ? null : members.get(0);
    }

    static long vipDays(ApiState state) {
        return (long) ApiState.num(state.seed.getAsJsonObject("vip"), "days");
    }

    // ---- automatic investing ----

    static void registerAutoInvest(final ApiServer server) {
        final ApiState state = server.state;
        server.on("getautoinvestinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject rule = autoInvest(state, state.user(p), false);
                JsonObject data = rule == null ? new JsonObject() : rule.deepCopy();
                data.remove("userid");
                if (!data.has("isauto")) {
                    data.addProperty("isauto", 0);
                }
                return data;
            }
        });
        // The same ranges the app checks: at least 200 yuan a time, rates 8-12%, 1-12 periods.
        server.on("setautoinvestinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                double money = ApiState.num(p, "investmoney");
                double minrate = ApiState.num(p, "minrate");
                double maxrate = ApiState.num(p, "maxrate");
                double minlimit = ApiState.num(p, "minlimit");
                double maxlimit = ApiState.num(p, "maxlimit");
                double save = ApiState.num(p, "saveamount");
                if (money < 200) {
                    throw ApiError.refuse("每次投资金额不少于200元");
                }
                if (minrate < 8 || maxrate > 12 || minrate > maxrate) {
                    throw ApiError.refuse("有效利率范围为8%-12%");
                }
                if (minlimit < 1 || maxlimit > 12 || minlimit > maxlimit) {
                    throw ApiError.refuse("投资期数有效范围是1-12期");
                }
                if (save < 0) {
                    throw ApiError.refuse("请输入保留金额");
                }
                JsonObject rule = autoInvest(state, user, true);
                rule.addProperty("isauto", 1);
                rule.addProperty("investmoney", Math.round(money * 100));
                rule.addProperty("minrate", minrate);
                rule.addProperty("maxrate", maxrate);
                rule.addProperty("minlimit", (int) minlimit);
                rule.addProperty("maxlimit", (int) maxlimit);
                rule.addProperty("saveamount", Math.round(save * 100));
                return null;
            }
        });
        // Closing keeps the rule for the next time it is opened.
        server.on("closeautoinvestinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject rule = autoInvest(state, state.user(p), false);
                if (rule == null || ApiState.num(rule, "isauto") != 1) {
                    throw ApiError.refuse("自动投资未开启");
                }
                rule.addProperty("isauto", 0);
                return null;
            }
        });
    }

    static JsonObject autoInvest(ApiState state, JsonObject user, boolean create) {
        List<JsonObject> rules = InvestCalls.mine(state, "autoinvest", user);
        if (rules.isEmpty() && create) {
            JsonObject rule = new JsonObject();
            rule.add("userid", user.get("userid"));
            InvestCalls.list(state, "autoinvest").add(rule);
            return rule;
        }
        return rules.isEmpty() ? null : rules.get(0);
    }

    // ---- shared ----

    static void checkTradePassword(JsonObject user, JsonObject p) throws ApiError {
        String trade = ApiState.str(p, "tradepasswd");
        if (trade == null || !trade.equals(ApiState.str(user, "tradepasswd"))) {
            throw ApiError.refuse("交易密码错误");
        }
    }

    static long sum(List<JsonObject> records) {
        long sum = 0;
        for (JsonObject record : records) {
            sum += (long) ApiState.num(record, "money");
        }
        return sum;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(list);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("joindate").getAsLong(), a.get("joindate").getAsLong());
            }
        });
        return sorted;
    }

    /** The requested page (page, from 1) of the list. */
    static List<JsonObject> page(List<JsonObject> list, JsonObject p) {
        int page = Math.max(1, (int) ApiState.num(p, "page"));
        return list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE), Math.min(list.size(), page * PAGE_SIZE));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static long startOfToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }
}
