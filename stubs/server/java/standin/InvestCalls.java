package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Investing in a project and debt transfer. Amounts in fen, dates in seconds; the
 * app's joinamount is in yuan. What the calls read and change in the seed state:
 * "projects" / "debts" (seed.json, by investid; "wealthplans" for a wealth plan join):
 * left, process, status, isbuy, and "joinrecords" ({username, joindate, money} per join);
 * a debt listed by debttransfercommit also holds "holding" (the seller's mydebts investid) and
 * "quitfee";
 * "mydebts" (seed.json, records with userid and type 1 repaying, 2 investing, 3 settled,
 * in the shape of the app's MyDebt); "mycoupons" (seed.json; used 0/1, validdate) with
 * "couponrules" (seed.json: conditions and minmoney by couponnum, none = any);
 * "traderecords" (userid, title, date, change); "myfortunes" (wealth plan joins); the user's
 * moneyavailable and moneyfreeze.
 */
final class InvestCalls {
    private InvestCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        // Project investments waiting to be settled, by userid/investid/time.
        final Map<String, JsonObject> orders = new HashMap<String, JsonObject>();
        final long[] lastTime = {0};

        server.on("availablecoupon", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                int condition = (int) ApiState.num(p, "condition");
                long fen = Math.round(ApiState.num(p, "loanmoney") * 100);
                JsonArray data = new JsonArray();
                for (JsonObject coupon : mine(state, "mycoupons", user)) {
                    if (couponFault(state, coupon, condition, fen) == null) {
                        JsonObject item = new JsonObject();
                        item.add("couponnum", coupon.get("couponnum"));
                        item.add("amount", coupon.get("amount"));
                        item.addProperty("expireddate", DemandCalls.day((long) ApiState.num(coupon, "validdate")));
                        data.add(item);
                    }
                }
                return data;
            }
        });

        // type 1 joins a wealth plan (settled at once), 2 invests in a project (settled when
        // queryinvest asks), 3 buys a listed debt.
        server.on("invest", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                DemandCalls.checkTradePassword(user, p);
                int type = (int) ApiState.num(p, "type");
                String investid = ApiState.str(p, "investid");
                long fen = Math.round(ApiState.num(p, "joinamount") * 100);
                lastTime[0] = Math.max(System.currentTimeMillis(), lastTime[0] + 1);
                JsonObject data = new JsonObject();
                data.addProperty("time", lastTime[0]);
                if (type == 3) {
                    buyDebt(state, user, investid, fen);
                    return data;
                }
                JsonObject order = new JsonObject();
                order.addProperty("userid", user.get("userid").getAsString());
                order.addProperty("type", type);
                order.addProperty("investid", investid);
                order.addProperty("fen", fen);
                order.addProperty("couponnum", ApiState.str(p, "couponnum"));
                JsonObject product = find(state, type == 2 ? "projects" : "wealthplans", investid);
                if (product != null && fen < ApiState.num(product, "threshold")) {
                    throw ApiError.refuse("投资金额不能小于起投金额");
                }
                String fault = orderFault(state, order);
                if (fault != null) {
                    throw ApiError.refuse(fault);
                }
                if (type == 2) {
                    orders.put(order.get("userid").getAsString() + "/" + investid + "/" + lastTime[0], order);
                } else {
                    settle(state, order);
                }
                return data;
            }
        });

        // An order not yet settled is settled now and answered 1 (in progress); then 0, or 2
        // with the reason when the project or the balance no longer allowed it.
        server.on("queryinvest", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject order = orders.get(user.get("userid").getAsString() + "/" + ApiState.str(p, "investid")
                        + "/" + (long) ApiState.num(p, "time"));
                if (order == null) {
                    throw ApiError.refuse("投资记录不存在");
                }
                JsonObject data = new JsonObject();
                if (!order.has("status")) {
                    String fault = orderFault(state, order);
                    if (fault == null) {
                        settle(state, order);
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

        server.on("debttransferfee", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject debt = transferable(state, state.user(p), ApiState.str(p, "investid"));
                JsonObject data = new JsonObject();
                data.addProperty("amount", (long) ApiState.num(debt, "moneyleft"));
                data.addProperty("quitfee", quitFee(state, debt));
                data.addProperty("dsbenxi", (long) ApiState.num(debt, "dsbenxi"));
                data.addProperty("uncount", unpaid(debt));
                data.addProperty("debtdetail", detailPage(server, debt));
                return data;
            }
        });

        // Lists the debt in "debts" at its remaining principal; the holder gets the price less
        // the fee when someone buys it.
        server.on("debttransfercommit", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject debt = transferable(state, user, ApiState.str(p, "investid"));
                String id = state.newId();
                JsonObject listing = new JsonObject();
                listing.addProperty("loanid", id);
                listing.addProperty("investid", "T" + id);
                listing.add("investname", debt.get("investname"));
                listing.add("total", debt.get("moneyleft"));
                listing.add("price", debt.get("moneyleft"));
                listing.add("dsbenxi", debt.get("dsbenxi"));
                listing.addProperty("process", 0);
                listing.add("duration", debt.get("duration"));
                listing.add("income", debt.get("income"));
                listing.addProperty("isbelong", Integer.parseInt(user.get("userid").getAsString()));
                listing.addProperty("unpay", String.valueOf(unpaid(debt)));
                listing.add("paymode", debt.get("paymode"));
                listing.addProperty("productintroduce", detailHtml(debt));
                long seconds = state.seed.getAsJsonObject("debttransfer").get("seconds").getAsLong();
                listing.addProperty("timeleft", seconds);
                listing.addProperty("endat", System.currentTimeMillis() + seconds * 1000);
                listing.addProperty("consultcount", 0);
                listing.addProperty("unit", "期");
                listing.addProperty("isbuy", 0);
                listing.addProperty("quitfee", quitFee(state, debt));
                listing.add("holding", debt.get("investid"));
                listing.add("joinrecords", new JsonArray());
                list(state, "debts").add(listing);
                debt.addProperty("status", 3);
                debt.addProperty("istransfer", 1);
                return null;
            }
        });

        server.on("mydebtlist", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                int type = (int) ApiState.num(p, "type");
                List<JsonObject> debts = new ArrayList<JsonObject>();
                for (JsonObject debt : mine(state, "mydebts", state.user(p))) {
                    if (ApiState.num(debt, "type") == type) {
                        debts.add(0, debt);
                    }
                }
                return MainCalls.page(debts, p);
            }
        });
    }

    /** Why the order can't be made now (null when it can): project, amount, coupon, balance. */
    static String orderFault(ApiState state, JsonObject order) {
        int type = (int) ApiState.num(order, "type");
        JsonObject product = find(state, type == 2 ? "projects" : "wealthplans", ApiState.str(order, "investid"));
        JsonObject user = state.userById(order.get("userid").getAsString());
        long fen = (long) ApiState.num(order, "fen");
        if (product != null && type == 2) {
            MainCalls.project(product);
        }
        if (product == null || ApiState.num(product, "status") != 1) {
            return "项目不可投资";
        }
        if (fen > ApiState.num(product, "left")) {
            return "投资金额不能大于剩余金额";
        }
        long pay = fen;
        String couponnum = ApiState.str(order, "couponnum");
        if (couponnum != null && !couponnum.isEmpty()) {
            JsonObject coupon = null;
            for (JsonObject mine : mine(state, "mycoupons", user)) {
                coupon = couponnum.equals(ApiState.str(mine, "couponnum")) ? mine : coupon;
            }
            String fault = coupon == null ? "优惠券不存在" : couponFault(state, coupon, type == 2 ? 3 : 2, fen);
            if (fault != null) {
                return fault;
            }
            pay -= (long) ApiState.num(coupon, "amount");
            order.addProperty("coupon", (long) ApiState.num(coupon, "amount"));
        }
        if (pay > ApiState.num(user, "moneyavailable")) {
            return "余额不足";
        }
        order.addProperty("pay", pay);
        return null;
    }

    static String couponFault(ApiState state, JsonObject coupon, int condition, long fen) {
        JsonObject rules = state.seed.getAsJsonObject("couponrules");
        JsonObject rule = rules == null ? null : rules.getAsJsonObject(ApiState.str(coupon, "couponnum"));
        if (ApiState.num(coupon, "used") == 1) {
            return "优惠券已使用";
        }
        if (ApiState.num(coupon, "validdate") < System.currentTimeMillis() / 1000) {
            return "优惠券已过期";
        }
        if (rule == null) {
            return null;
        }
        boolean fits = false;
        for (JsonElement c : rule.getAsJsonArray("conditions")) {
            fits |= c.getAsInt() == condition;
        }
        return fits && fen >= ApiState.num(rule, "minmoney") ? null : "优惠券不可用于本次投资";
    }

    /** Moves the money and records the join (orderFault has passed). */
    static void settle(ApiState state, JsonObject order) {
        int type = (int) ApiState.num(order, "type");
        JsonObject product = find(state, type == 2 ? "projects" : "wealthplans", ApiState.str(order, "investid"));
        JsonObject user = state.userById(order.get("userid").getAsString());
        long fen = (long) ApiState.num(order, "fen");
        long pay = (long) ApiState.num(order, "pay");
        String couponnum = ApiState.str(order, "couponnum");
        for (JsonObject coupon : mine(state, "mycoupons", user)) {
            if (coupon.get("couponnum").getAsString().equals(couponnum)) {
                coupon.addProperty("used", 1);
            }
        }
        add(user, "moneyavailable", -pay);
        add(user, "moneyfreeze", pay);
        add(product, "left", -fen);
        product.addProperty("process", MainCalls.process(product));
        if (type == 2) {
            MainCalls.project(product);
        }
        joinRecord(product, user, fen);
        record(state, user, "投资-" + ApiState.str(product, "investname"), -pay);
        JsonObject mine = new JsonObject();
        mine.add("userid", user.get("userid"));
        mine.add("investid", product.get("investid"));
        mine.add("investname", product.get("investname"));
        mine.addProperty("joindate", System.currentTimeMillis() / 1000);
        mine.addProperty("amount", fen);
        mine.add("duration", product.get("duration"));
        if (type == 2) {
            mine.addProperty("type", 2);
            mine.add("income", product.get("income"));
            mine.add("unit", product.get("unit"));
            mine.addProperty("process", String.valueOf(MainCalls.process(product)));
            mine.add("status", product.get("status"));
            mine.addProperty("redmoney", (long) ApiState.num(order, "coupon"));
            list(state, "mydebts").add(mine);
        } else {
            mine.addProperty("status", 1);
            mine.addProperty("hold", 1);
            list(state, "myfortunes").add(mine);
        }
    }

    /** Buys a listed debt at its price: the buyer holds it, the seller is paid less the fee. */
    static void buyDebt(ApiState state, JsonObject user, String investid, long fen) throws ApiError {
        JsonObject listing = find(state, "debts", investid);
        if (listing == null || ApiState.num(listing, "isbuy") == 1) {
            throw ApiError.refuse("该项目已转让");
        }
        if (String.valueOf((long) ApiState.num(listing, "isbelong")).equals(user.get("userid").getAsString())) {
            throw ApiError.refuse("不能购买自己转让的项目");
        }
        long price = (long) ApiState.num(listing, "price");
        if (fen != price) {
            throw ApiError.refuse("购买金额应为转让价格");
        }
        if (price > ApiState.num(user, "moneyavailable")) {
            throw ApiError.refuse("余额不足");
        }
        long now = System.currentTimeMillis() / 1000;
        listing.addProperty("isbuy", 1);
        listing.addProperty("process", 100);
        add(user, "moneyavailable", -price);
        add(user, "dsbenxi", (long) ApiState.num(listing, "dsbenxi"));
        record(state, user, "购买转让-" + ApiState.str(listing, "investname"), -price);
        joinRecord(listing, user, price);
        int unpay = Integer.parseInt(ApiState.str(listing, "unpay"));
        JsonObject mine = new JsonObject();
        mine.add("userid", user.get("userid"));
        mine.addProperty("type", 1);
        mine.addProperty("investid", "H" + state.newId());
        mine.add("investname", listing.get("investname"));
        mine.addProperty("joindate", now);
        mine.addProperty("amount", price);
        mine.add("income", listing.get("income"));
        mine.addProperty("paydate", now + unpay * 30L * 86400);
        mine.add("dsbenxi", listing.get("dsbenxi"));
        mine.addProperty("stage", "0/" + unpay);
        mine.addProperty("status", 1);
        mine.addProperty("moneyleft", price);
        mine.add("duration", listing.get("unpay"));
        mine.addProperty("unit", "期");
        mine.addProperty("istransfer", 0);
        mine.addProperty("transferable", "");
        mine.add("paymode", listing.get("paymode"));
        list(state, "mydebts").add(mine);
        // The seller's holding is settled as transferred.
        JsonObject seller = state.userById(String.valueOf((long) ApiState.num(listing, "isbelong")));
        if (seller != null) {
            long fee = (long) ApiState.num(listing, "quitfee");
            add(seller, "moneyavailable", price - fee);
            record(state, seller, "债权转让-" + ApiState.str(listing, "investname"), price - fee);
            for (JsonObject holding : mine(state, "mydebts", seller)) {
                if (holding.get("investid").equals(listing.get("holding"))) {
                    add(seller, "dsbenxi", -(long) ApiState.num(holding, "dsbenxi"));
                    holding.addProperty("type", 3);
                    holding.addProperty("quitdate", now);
                    holding.addProperty("quitfee", fee);
                    holding.addProperty("ysdate", now);
                    holding.addProperty("ysbenxi", price - fee);
                }
            }
        }
    }

    /** The holder's repaying debt that may be offered now, else the reason why not. */
    static JsonObject transferable(ApiState state, JsonObject user, String investid) throws ApiError {
        for (JsonObject debt : mine(state, "mydebts", user)) {
            if (debt.get("investid").getAsString().equals(investid) && ApiState.num(debt, "type") == 1) {
                String reason = ApiState.str(debt, "transferable");
                if (reason != null && !reason.isEmpty()) {
                    throw ApiError.refuse(reason);
                }
                if (ApiState.num(debt, "istransfer") == 1) {
                    throw ApiError.refuse("此项目正在转让中");
                }
                return debt;
            }
        }
        throw ApiError.refuse("债权不存在");
    }

    static long quitFee(ApiState state, JsonObject debt) {
        return Math.round(ApiState.num(debt, "moneyleft") * state.seed.getAsJsonObject("debttransfer").get("feerate").getAsDouble());
    }

    /** Periods not yet paid: stage is "paid/all". */
    static int unpaid(JsonObject debt) {
        String[] stage = ApiState.str(debt, "stage").split("/");
        return Integer.parseInt(stage[1]) - Integer.parseInt(stage[0]);
    }

    /** The debt's detail page, with a query string (the app appends "&token=..."). */
    static String detailPage(ApiServer server, JsonObject debt) {
        String id = debt.get("investid").getAsString();
        return server.serveFile("debt-" + id + ".html", detailHtml(debt).getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "?investid=" + id;
    }

    static String detailHtml(JsonObject debt) {
        return "<p>" + ApiState.str(debt, "investname") + "，待收本息：" + ApiState.num(debt, "dsbenxi") / 100 + "元</p>";
    }

    static void joinRecord(JsonObject product, JsonObject user, long fen) {
        if (!product.has("joinrecords")) {
            product.add("joinrecords", new JsonArray());
        }
        JsonObject person = new JsonObject();
        person.add("username", user.get("username"));
        person.addProperty("joindate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        person.addProperty("money", String.format("%.2f", fen / 100d));
        product.getAsJsonArray("joinrecords").add(person);
    }

    static void record(ApiState state, JsonObject user, String title, long change) {
        JsonObject record = new JsonObject();
        record.add("userid", user.get("userid"));
        record.addProperty("title", title);
        record.addProperty("date", System.currentTimeMillis() / 1000);
        record.addProperty("change", change);
        list(state, "traderecords").add(record);
    }

    static void add(JsonObject o, String key, long delta) {
        o.addProperty(key, (long) ApiState.num(o, key) + delta);
    }

    /** The seed list of that name (made empty when the seed has none). */
    static JsonArray list(ApiState state, String key) {
        if (!state.seed.has(key)) {
            state.seed.add(key, new JsonArray());
        }
        return state.seed.getAsJsonArray(key);
    }

    static JsonObject find(ApiState state, String key, String investid) {
        for (JsonElement e : list(state, key)) {
            if (e.getAsJsonObject().get("investid").getAsString().equals(investid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The records of the list that belong to the user, in list order. */
    static List<JsonObject> mine(ApiState state, String key, JsonObject user) {
        List<JsonObject> records = new ArrayList<JsonObject>();
        for (JsonElement e : list(state, key)) {
            if (user.get("userid").getAsString().equals(ApiState.str(e.getAsJsonObject(), "userid"))) {
                records.add(e.getAsJsonObject());
            }
        }
        return records;
    }
}
