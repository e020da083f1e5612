package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the payment SDK's payer (com.yintong.pay.utils), which is not served to this build;
 * not the vendor's code. Written from this app's calls. It is a billing stand-in: no money moves
 * and no payment screen opens. pay() answers through the app's Handler (message what, obj = the
 * JSON result text, signed as ResultChecker checks it). By default the answer is "not paid"
 * (ret_code RET_CANCELLED, the user left the payment). Only a test's own call to
 * setNextPaymentPaid(true) makes the next pay() - and only that one - answer paid
 * (ret_code "0000", result_pay "SUCCESS"). An order text without no_order or money_order is
 * answered with RET_BAD_ORDER. A paid order is also told to the merchant's server, as the payment
 * company tells it at the order's notify_url: the stand-in API server listens through
 * setPaidNotice.
 */
public class MobileSecurePayer {

    public static final String RET_CANCELLED = "9999";
    public static final String RET_BAD_ORDER = "9998";

    private static boolean nextPaymentPaid = false;

    /** The payment company's notice of a paid order to the merchant's server. */
    public interface PaidNotice {
        void paid(String notifyUrl, String result);
    }

    private static PaidNotice paidNotice;

    /** Stand-in hook: where paid orders are told (the stand-in API server). */
    public static synchronized void setPaidNotice(PaidNotice notice) {
        paidNotice = notice;
    }

    /** Test hook: the next pay() answers paid when true. */
    public static synchronized void setNextPaymentPaid(boolean paid) {
        nextPaymentPaid = paid;
    }

    private static synchronized boolean takeNextPaymentPaid() {
        boolean paid = nextPaymentPaid;
        nextPaymentPaid = false;
        return paid;
    }

    public boolean pay(String orderInfo, Handler handler, int what, Activity activity,
                       boolean isTestMode) {
        // activity and isTestMode are not read. The payment SDK's own payer opens its payment
        // screen from activity, while here the answer is built at once.
        boolean paid = takeNextPaymentPaid();
        JSONObject order = BaseHelper.string2JSON(orderInfo);
        JSONObject result = new JSONObject();
        try {
            result.put("oid_partner", order.optString("oid_partner"));
            result.put("no_order", order.optString("no_order"));
            result.put("dt_order", order.optString("dt_order"));
            result.put("money_order", order.optString("money_order"));
            if (order.optString("no_order").length() == 0
                    || order.optString("money_order").length() == 0) {
                result.put("ret_code", RET_BAD_ORDER);
                result.put("ret_msg", "订单信息不完整");
            } else if (paid) {
                result.put("ret_code", "0000");
                result.put("ret_msg", "交易成功");
                result.put("result_pay", "SUCCESS");
            } else {
                result.put("ret_code", RET_CANCELLED);
                result.put("ret_msg", "用户取消了支付");
            }
            result.put("sign_type", "MD5");
            result.put("sign", Md5Algorithm.getInstance().sign(BaseHelper.sortParam(result), null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        PaidNotice notice;
        synchronized (MobileSecurePayer.class) {
            notice = paidNotice;
        }
        if (notice != null && "0000".equals(result.optString("ret_code"))) {
            notice.paid(order.optString("notify_url"), result.toString());
        }
        // The result is sent before pay() returns, whereas the SDK's own payer answers only after
        // its payment screen closes.
        handler.sendMessage(handler.obtainMessage(what, result.toString()));
        return true;
    }
}
