package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.ResultChecker;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Bank cards, recharge and withdraw. Seed (seed.json): banks (type =
 * the payment company's bank code, card number prefixes, recharge limits in fen), areas (names of
 * province and city ids), branches, bankcards (bound cards of each user), paycards (userid -> the
 * card a user has recharged with, which withdrawals go to; the user's "hasbank" says one exists),
 * withdrawfee (rate, minimum in fen), chargeorders and withdrawals (what the calls record; paid
 * recharges and withdrawals also go to the "traderecords" of seed.json). Money in
 * requests is in yuan, in replies and on the user in fen. A recharge order is paid in the payment
 * stand-in (MobileSecurePayer), which tells this server as the payment company tells the
 * merchant's server (the order's notify_url); only then is the balance credited.
 */
final class BankCalls {
    private BankCalls() {
    }

    static void register(final ApiServer server) {
        final ApiState state = server.state;
        final JsonObject seed = state.seed;

        // bindingbankcard: the user's bound cards, numbers masked.
        server.on("bindingbankcard", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                String userid = str(state.user(p), "userid");
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("bankcards")) {
                    JsonObject card = e.getAsJsonObject();
                    if (userid.equals(str(card, "userid"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("bankrecordid", str(card, "bankrecordid"));
                        item.addProperty("bankname", str(bank(seed, str(card, "banktype")), "bankname"));
                        item.addProperty("icon", "");
                        item.addProperty("cardnum", mask(str(card, "cardnum")));
                        item.addProperty("note", str(card, "branch"));
                        list.add(item);
                    }
                }
                return list;
            }
        });
        // getbankinfo: one of the user's cards (bankid = its record id), to edit it.
        server.on("getbankinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject card = userCard(seed, state.user(p), str(p, "bankid"));
                JsonObject info = new JsonObject();
                info.addProperty("bankname", str(bank(seed, str(card, "banktype")), "bankname"));
                info.addProperty("banktype", str(card, "banktype"));
                info.addProperty("cardnum", str(card, "cardnum"));
                info.addProperty("province", str(card, "province"));
                info.addProperty("city", str(card, "city"));
                info.addProperty("branchbank", str(card, "branch"));
                info.addProperty("area", area(seed, str(card, "province")) + " " + area(seed, str(card, "city")));
                return info;
            }
        });
        server.on("generalbankinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("banks")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("bankname", str(e.getAsJsonObject(), "bankname"));
                    item.addProperty("banktype", str(e.getAsJsonObject(), "banktype"));
                    list.add(item);
                }
                return list;
            }
        });
        // branchbanks: the branches of a bank in a province and city.
        server.on("branchbanks", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("branches")) {
                    JsonObject branch = e.getAsJsonObject();
                    if (same(branch, p, "banktype", "banktype") && same(branch, p, "province", "province")
                            && same(branch, p, "city", "city")) {
                        JsonObject item = new JsonObject();
                        item.addProperty("id", str(branch, "id"));
                        item.addProperty("name", str(branch, "name"));
                        list.add(item);
                    }
                }
                return list;
            }
        });
        // bankcardbind / bankcardmodify: add a card, or change bank, area and branch of one, with
        // the SMS code sent to the user's phone.
        ApiServer.Call bind = new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                state.checkAuthCode(str(user, "phonenum"), str(p, "authcode"));
                String recordid = str(p, "recordid");
                JsonObject card = recordid == null ? null : userCard(seed, user, recordid);
                String cardnum = card == null ? str(p, "cardnum") : str(card, "cardnum");
                JsonObject bank = bank(seed, str(p, "banktype"));
                if (bank == null) {
                    throw ApiError.refuse("请先选择银行");
                }
                if (cardnum == null || !cardnum.matches("\\d{16,19}")) {
                    throw ApiError.refuse("银行卡号填写有误");
                }
                if (!bank.equals(bankOfCard(seed, cardnum))) {
                    throw ApiError.refuse("卡号与所选银行不符");
                }
                if (branch(seed, str(p, "banktype"), str(p, "cityid"), str(p, "branch")) == null) {
                    throw ApiError.refuse("请先选择支行");
                }
                if (card == null) {
                    for (JsonElement e : seed.getAsJsonArray("bankcards")) {
                        if (cardnum.equals(str(e.getAsJsonObject(), "cardnum"))) {
                            throw ApiError.refuse("该银行卡已绑定");
                        }
                    }
                    card = new JsonObject();
                    card.addProperty("bankrecordid", state.newId());
                    card.addProperty("userid", str(user, "userid"));
                    card.addProperty("cardnum", cardnum);
                    seed.getAsJsonArray("bankcards").add(card);
                }
                card.addProperty("banktype", str(p, "banktype"));
                card.addProperty("province", str(p, "provinceid"));
                card.addProperty("city", str(p, "cityid"));
                card.addProperty("branch", str(p, "branch"));
                return null;
            }
        };
        server.on("bankcardbind", bind);
        server.on("bankcardmodify", bind);
        server.on("delbankcard", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                seed.getAsJsonArray("bankcards").remove(userCard(seed, state.user(p), str(p, "bankrecordid")));
                return null;
            }
        });

        // cardhistory: the card the user has recharged with before, if any.
        server.on("cardhistory", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject pay = seed.getAsJsonObject("paycards").getAsJsonObject(str(state.user(p), "userid"));
                JsonObject data = new JsonObject();
                data.addProperty("hasrecored", pay == null ? 0 : 1);
                if (pay != null) {
                    data.addProperty("cardno", str(pay, "cardno"));
                    data.addProperty("bankname", str(bank(seed, str(pay, "bankcode")), "bankname"));
                    data.addProperty("bankcode", str(pay, "bankcode"));
                    data.addProperty("cardbindid", str(pay, "cardbindid"));
                    data.addProperty("no_agree", str(pay, "no_agree"));
                }
                return data;
            }
        });
        // verifybankcard: the bank of a card number, found by its prefix; none for an unknown one.
        server.on("verifybankcard", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                state.user(p);
                JsonObject bank = bankOfCard(seed, str(p, "bankcard"));
                if (bank == null) {
                    return null;
                }
                JsonObject data = new JsonObject();
                data.addProperty("bank_name", str(bank, "bankname"));
                data.addProperty("bank_code", str(bank, "banktype"));
                return data;
            }
        });
        // getchargelimitinfo: the bank's limits and what is left of them today and this month.
        server.on("getchargelimitinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                JsonObject bank = bank(seed, str(p, "bankcode"));
                if (bank == null) {
                    throw ApiError.refuse("不支持该银行");
                }
                return limits(seed, bank, str(user, "userid"));
            }
        });
        // commitorder: checks trade password, card and limits, and makes an unpaid recharge order.
        server.on("commitorder", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                DemandCalls.checkTradePassword(user, p);
                long amount = fen(ApiState.num(p, "amount"));
                if (amount <= 0) {
                    throw ApiError.refuse("充值金额必须大于0元");
                }
                String cardno = str(p, "cardno");
                JsonObject bank = bank(seed, str(p, "bankcode"));
                if (bank == null || cardno == null || !bank.equals(bankOfCard(seed, cardno))) {
                    throw ApiError.refuse("银行卡信息有误");
                }
                String cardbindid = str(p, "cardbindid");
                JsonObject pay = seed.getAsJsonObject("paycards").getAsJsonObject(str(user, "userid"));
                if (cardbindid != null && !cardbindid.isEmpty()
                        && (pay == null || !cardbindid.equals(str(pay, "cardbindid")) || !cardno.equals(str(pay, "cardno")))) {
                    throw ApiError.refuse("银行卡信息有误");
                }
                JsonObject limits = limits(seed, bank, str(user, "userid"));
                if (limits.get("oncelimit").getAsLong() > 0 && amount > limits.get("oncelimit").getAsLong()) {
                    throw ApiError.refuse("充值金额超过单笔限额");
                }
                if (limits.get("daylimit").getAsLong() > 0 && amount > limits.get("availdaylimit").getAsLong()
                        || limits.get("monthlimit").getAsLong() > 0 && amount > limits.get("availmonthlimit").getAsLong()) {
                    throw ApiError.refuse("充值金额超过可用限额");
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderno", "R" + state.newId());
                order.addProperty("ordertime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                order.addProperty("userid", str(user, "userid"));
                order.addProperty("amount", amount);
                order.addProperty("cardno", cardno);
                order.addProperty("bankcode", str(bank, "banktype"));
                order.addProperty("paid", false);
                seed.getAsJsonArray("chargeorders").add(order);
                JsonObject data = new JsonObject();
                data.addProperty("orderno", str(order, "orderno"));
                data.addProperty("ordertime", str(order, "ordertime"));
                data.addProperty("idcard", str(user, "idcard"));
                data.addProperty("realname", str(user, "realname"));
                JsonObject risk = new JsonObject();
                risk.addProperty("frms_ware_category", "2009");
                risk.addProperty("user_info_mercht_userno", str(user, "userid"));
                risk.addProperty("user_info_bind_phone", str(user, "phonenum"));
                data.addProperty("risk_item", risk.toString());
                return data;
            }
        });
        // The payment company's notice of a paid order: credits the balance once, and keeps the
        // card as the user's recharge card.
        MobileSecurePayer.setPaidNotice(new MobileSecurePayer.PaidNotice() {
            @Override
            public void paid(String notifyUrl, String result) {
                synchronized (state) {
                    JSONObject paid = BaseHelper.string2JSON(result);
                    if (new ResultChecker(result).checkSign() != ResultChecker.RESULT_SIGN_OK) {
                        return;
                    }
                    for (JsonElement e : seed.getAsJsonArray("chargeorders")) {
                        JsonObject order = e.getAsJsonObject();
                        long amount = order.get("amount").getAsLong();
                        if (str(order, "orderno").equals(paid.optString("no_order")) && !order.get("paid").getAsBoolean()
                                && fen(Double.parseDouble(paid.optString("money_order"))) == amount) {
                            order.addProperty("paid", true);
                            JsonObject user = state.userById(str(order, "userid"));
                            user.addProperty("moneyavailable", money(user, "moneyavailable") + amount);
                            user.addProperty("totalamount", money(user, "totalamount") + amount);
                            InvestCalls.record(state, user, "充值", amount);
                            JsonObject cards = seed.getAsJsonObject("paycards");
                            if (!cards.has(str(user, "userid"))) {
                                JsonObject pay = new JsonObject();
                                pay.addProperty("cardbindid", state.newId());
                                pay.addProperty("cardno", str(order, "cardno"));
                                pay.addProperty("bankcode", str(order, "bankcode"));
                                pay.addProperty("no_agree", str(order, "ordertime") + str(pay, "cardbindid"));
                                cards.add(str(user, "userid"), pay);
                                user.addProperty("hasbank", 1);
                            }
                        }
                    }
                }
            }
        });

        // authbankinfo: the card withdrawals go to (the recharge card), with its last branch.
        server.on("authbankinfo", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject pay = seed.getAsJsonObject("paycards").getAsJsonObject(str(state.user(p), "userid"));
                if (pay == null) {
                    return null;
                }
                JsonObject data = new JsonObject();
                data.addProperty("cardbindid", str(pay, "cardbindid"));
                data.addProperty("cardno", str(pay, "cardno"));
                data.addProperty("bankid", str(pay, "bankcode"));
                data.addProperty("bankname", str(bank(seed, str(pay, "bankcode")), "bankname"));
                data.addProperty("branchname", str(pay, "branch"));
                data.addProperty("province", str(pay, "province"));
                data.addProperty("city", str(pay, "city"));
                data.addProperty("provincename", area(seed, str(pay, "province")));
                data.addProperty("cityname", area(seed, str(pay, "city")));
                return data;
            }
        });
        server.on("refundfee", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                state.user(p);
                long amount = fen(ApiState.num(p, "amount"));
                if (amount <= 0) {
                    throw ApiError.refuse("请输入提现金额");
                }
                JsonObject data = new JsonObject();
                data.addProperty("refundfee", fee(seed, amount));
                return data;
            }
        });
        // refundcoupon: the month's fee waiver (its number is the month) while unused, else 0.
        server.on("refundcoupon", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject data = new JsonObject();
                data.addProperty("coupon", waiver(seed, str(state.user(p), "userid")));
                return data;
            }
        });
        // authteller: a withdrawal to the recharge card; the fee (none with the waiver) comes out
        // of the amount, which leaves the balance and stays frozen until the bank has paid it.
        server.on("authteller", new ApiServer.Call() {
            @Override
            public Object handle(JsonObject p, ApiServer.Request request) throws ApiError {
                JsonObject user = state.user(p);
                DemandCalls.checkTradePassword(user, p);
                String userid = str(user, "userid");
                JsonObject pay = seed.getAsJsonObject("paycards").getAsJsonObject(userid);
                if (pay == null || !str(pay, "cardbindid").equals(str(p, "cardbindid"))) {
                    throw ApiError.refuse("您尚未在客户端进行过充值\n暂时无法在客户端提现");
                }
                if (str(p, "branch") == null || str(p, "cityid") == null) {
                    throw ApiError.refuse("请先选择支行");
                }
                long amount = fen(ApiState.num(p, "amount"));
                long fee = fee(seed, amount);
                if (p.has("coupon")) {
                    if (p.get("coupon").getAsInt() != waiver(seed, userid)) {
                        throw ApiError.refuse("优惠券不可用");
                    }
                    fee = 0;
                }
                if (amount <= fee) {
                    throw ApiError.refuse("提现金额必须大于手续费");
                }
                if (amount > money(user, "moneyavailable")) {
                    throw ApiError.refuse("提现金额不能高于可用余额");
                }
                user.addProperty("moneyavailable", money(user, "moneyavailable") - amount);
                user.addProperty("moneyfreeze", money(user, "moneyfreeze") + amount);
                pay.addProperty("province", str(p, "provinceid"));
                pay.addProperty("city", str(p, "cityid"));
                pay.addProperty("branch", str(p, "branch"));
                JsonObject record = new JsonObject();
                record.addProperty("id", state.newId());
                record.addProperty("userid", userid);
                record.addProperty("amount", amount);
                record.addProperty("fee", fee);
                record.addProperty("coupon", p.has("coupon") ? p.get("coupon").getAsInt() : 0);
                record.addProperty("month", month());
                record.addProperty("cardno", str(pay, "cardno"));
                seed.getAsJsonArray("withdrawals").add(record);
                InvestCalls.record(state, user, "提现", -amount);
                return null;
            }
        });
    }

    static String str(JsonObject o, String key) {
        return o == null ? null : ApiState.str(o, key);
    }

    static long money(JsonObject user, String key) {
        return (long) ApiState.num(user, key);
    }

    static long fen(double yuan) {
        return Math.round(yuan * 100);
    }

    static String month() {
        return new SimpleDateFormat("yyyyMM").format(new Date());
    }

    static JsonObject bank(JsonObject seed, String type) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("banktype").getAsString().equals(type)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The bank whose card number prefix the number starts with; null if none. */
    static JsonObject bankOfCard(JsonObject seed, String cardno) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("bins")) {
                if (cardno != null && cardno.startsWith(bin.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject branch(JsonObject seed, String banktype, String city, String name) {
        for (JsonElement e : seed.getAsJsonArray("branches")) {
            JsonObject branch = e.getAsJsonObject();
            if (branch.get("banktype").getAsString().equals(banktype) && branch.get("city").getAsString().equals(city)
                    && branch.get("name").getAsString().equals(name)) {
                return branch;
            }
        }
        return null;
    }

    /** The user's bound card with this record id, else refused. */
    static JsonObject userCard(JsonObject seed, JsonObject user, String recordid) throws ApiError {
        for (JsonElement e : seed.getAsJsonArray("bankcards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "bankrecordid").equals(recordid) && str(card, "userid").equals(str(user, "userid"))) {
                return card;
            }
        }
        throw ApiError.refuse("银行卡不存在");
    }

    /** A value of the param equal to the item's, or no such param. */
    static boolean same(JsonObject item, JsonObject p, String itemKey, String paramKey) {
        String value = str(p, paramKey);
        return value == null || value.equals(str(item, itemKey));
    }

    static String area(JsonObject seed, String id) {
        JsonObject areas = seed.getAsJsonObject("areas");
        return id != null && areas.has(id) ? areas.get(id).getAsString() : "";
    }

    static String mask(String cardnum) {
        return cardnum.substring(0, 4) + "****" + cardnum.substring(cardnum.length() - 4);
    }

    /** The bank's limits (fen) and what the user's paid orders with that bank leave of them. */
    static JsonObject limits(JsonObject seed, JsonObject bank, String userid) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        long day = 0;
        long month = 0;
        for (JsonElement e : seed.getAsJsonArray("chargeorders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("paid").getAsBoolean() && userid.equals(str(order, "userid"))
                    && str(bank, "banktype").equals(str(order, "bankcode"))) {
                long amount = order.get("amount").getAsLong();
                day += str(order, "ordertime").startsWith(today) ? amount : 0;
                month += str(order, "ordertime").startsWith(month()) ? amount : 0;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("oncelimit", bank.get("oncelimit").getAsLong());
        data.addProperty("daylimit", bank.get("daylimit").getAsLong());
        data.addProperty("monthlimit", bank.get("monthlimit").getAsLong());
        data.addProperty("availdaylimit", Math.max(0, bank.get("daylimit").getAsLong() - day));
        data.addProperty("availmonthlimit", Math.max(0, bank.get("monthlimit").getAsLong() - month));
        return data;
    }

    /** The withdrawal fee in fen: the rate of the amount, at least the minimum. */
    static long fee(JsonObject seed, long amount) {
        JsonObject rule = seed.getAsJsonObject("withdrawfee");
        return Math.max(rule.get("min").getAsLong(), Math.round(amount * rule.get("rate").getAsDouble()));
    }

    /** This month's waiver number for the user, 0 once a withdrawal has used it. */
    static int waiver(JsonObject seed, String userid) {
        for (JsonElement e : seed.getAsJsonArray("withdrawals")) {
            JsonObject record = e.getAsJsonObject();
            if (userid.equals(str(record, "userid")) && month().equals(str(record, "month"))
                    && record.get("coupon").getAsInt() != 0) {
                return 0;
            }
        }
        return Integer.parseInt(month());
    }
}
