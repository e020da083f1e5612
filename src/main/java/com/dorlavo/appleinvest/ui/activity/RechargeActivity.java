/*
 * Collects a recharge amount and a bank card, checks the amount against the card's limits, then
 * starts a payment through the payment SDK. initData fetches any stored card. If there is one, its
 * details are filled in and its limits are requested. If not, the card field is opened and the
 * card must be verified first. Tapping next sets submitPending, and the response that completes
 * the chain (verification, then limits) calls checkAmountAndSubmit. After the password dialog an
 * order is committed and signed into a PayOrder. MobileSecurePayer then runs it and returns its
 * result on the same handler.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.MConstant;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.ChargeLimitInfoRequest;
import com.dorlavo.appleinvest.model.bean.request.GetOrderRequest;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.request.VerifyBankCardRequest;
import com.dorlavo.appleinvest.model.bean.response.CardHistoryResponse;
import com.dorlavo.appleinvest.model.bean.response.ChargeLimitInfoResponse;
import com.dorlavo.appleinvest.model.bean.response.GetOrderResponse;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.DecimalInputWatcher;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.customview.GroupingTextWatcher;
import com.talraro.library.tools.BankCardUtil;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.Md5Algorithm;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;
import com.yintong.pay.utils.ResultChecker;
import com.yintong.pay.utils.VerifyBankCardResponse;

import org.json.JSONObject;

/**
 * Each case of handleMessage carries on the step that sent its request. The order is: card history
 * or verification, then limits, then the password, the order and the payment.
 */
public class RechargeActivity extends BaseTrackActivity {

    //充值金额输入框
    @InjectView(R.id.edit_text_recharge_amount)
    EditTextWithDel etRechargeAmount;
    //下一步按钮
    @InjectView(R.id.btn_next_step)
    Button btnNextStep;
    //银行卡号输入框
    @InjectView(R.id.edit_text_cardno)
    EditTextWithDel etCardno;
    //余额
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    //充值限额
    @InjectView(R.id.tv_single_limit)
    TextView tvRechargeLimit;
    //银行卡
    @InjectView(R.id.item_bank_card)
    CustomItemLayout itemBankCard;
    //提示
    @InjectView(R.id.tv_tip)
    TextView tvTip;

    //对话框布局
    View dialogView;
    //对话框中的密码框
    EditTextWithDel dialogPasswordInput;

    //充值金额
    private double rechargeAmount = 0.01;
    //余额
    private double balance = 0;
    //单笔限额
    private int singleLimit;
    //日限额
    private int dayLimit;
    //月限额
    private int monthLimit;
    //日可用限额
    private double dayLimitAvailable;
    //月可用限额
    private double monthLimitAvailable;
    //银行名字
    private String bankName;
    //银行代码
    private String bankCode;
    //绑卡id
    private String cardBindId = "";
    //银行卡号
    String cardNo;
    //是否已验证银行卡
    boolean bankVerified;
    //是否有绑卡记录
    boolean hasRecord;
    //之前的绑卡记录
    CardHistoryResponse cardHistory;
    //验证银行卡号请求
    VerifyBankCardRequest verifyBankCardRequest;
    //银行卡验证响应
    VerifyBankCardResponse verifyBankCardResponse;

    //限额查询请求
    ChargeLimitInfoRequest chargeLimitRequest;
    //限额查询响应
    ChargeLimitInfoResponse chargeLimitResponse;
    //支付订单请求
    GetOrderRequest getOrderRequest;
    //支付订单响应
    GetOrderResponse getOrderResponse;

    //交易密码
    String tradePassword;

    //是否要自动提交
    boolean submitPending;
    //签约协议号
    private String noAgree = "";

    /**
     * These request codes are passed to sendPost and matched in handleMessage. They must stay
     * distinct from each other and from 1, 27, 201, 202 and 911, which the handler already uses.
     */
    private final int bankCardCode = 7;
    private final int chargeLimitCode = 5;
    private final int orderCode = 6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        //显示余额
        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            // The balance is stored in cents, so 12345 shows as 123.45. When no user info is
            // cached, the label is left as laid out.
            balance = App.getUserInfo().getMoneyavailable() / 100.0;
            tvBalance.setText(FormatUtils.getFormattedString(R.string.balanceValue, FormatUtils.formatDouble(balance)));
        }
        //提示的前5个字加粗并着色
        SpannableString spannableString = new SpannableString(getString(R.string.tip_recharge));
        // The spans cover characters 0 to 5, so the tip string needs at least five characters or
        // setSpan throws.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(spannableString);

        // This layout is inflated once and reused. showPasswordDialog clears its field before each
        // show.
        dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_password, null);
        dialogPasswordInput = (EditTextWithDel) dialogView.findViewById(R.id.edit_text_password);

        //打开输入法
        InputMethodUtils.showKeyboard(etRechargeAmount, context);
    }

    @Override
    public void initViews() {
        btnNextStep.setOnClickListener(this);
        // The title bar's right button shares this click handler.
        titleView.setRightButtonListener(this);
        itemBankCard.setOnClickListener(this);
        //去掉点击效果
        itemBankCard.getChildAt(0).setBackgroundDrawable(null);
        // The grouping watcher is added before CardNoWatcher, so it handles each edit first.
        // onClick removes spaces from this field's text before using it.
        etCardno.addTextChangedListener(new GroupingTextWatcher(etCardno));
        etCardno.addTextChangedListener(new CardNoWatcher(this));
        etCardno.setOnFocusChangeListener(new CardNoFocusListener(this));
        etRechargeAmount.addTextChangedListener(new DecimalInputWatcher(etRechargeAmount));
    }

    @Override
    public void initEvents() {
        // Only the limit request is built up front. The card and order requests are created on
        // first use and then reused.
        chargeLimitRequest = AppTools.fillUserBase(new ChargeLimitInfoRequest());
    }

    @Override
    public void initData() {
        showLoading();
        // Code 27 routes the reply to the history case, which chooses between the stored-card path
        // and manual entry.
        RequestUtil.sendPost("cardhistory", AppTools.fillUserBase(new UserBase()), handler, 27);
    }

    /**
     * 重置成员变量
     */
    final void resetBankCard() {
        // Setting singleLimit to 0 turns off every limit check in checkAmountAndSubmit, because
        // the day and month checks sit inside the single-limit check. bankCode, cardBindId and the
        // limit values are left as they were.
        bankVerified = false;
        IntentUtil.hide(tvRechargeLimit);
        verifyBankCardResponse = null;
        singleLimit = 0;
        bankName = "";
        itemBankCard.setCenterText("");
    }

    /**
     * 验证银行卡号
     */
    final void verifyBankCard() {
        // Resetting first means a stale bank name or limit never stays on screen while a new
        // verification is pending or after it fails.
        resetBankCard();
        if (!ValueChecks.isNotEmpty(verifyBankCardRequest)) {
            verifyBankCardRequest = AppTools.fillUserBase(new VerifyBankCardRequest());
        }
        // cardNo must already be the space-free number; onClick sets it before calling here.
        verifyBankCardRequest.setBankcard(cardNo);
        RequestUtil.sendPost("verifybankcard", verifyBankCardRequest, handler, bankCardCode);
    }

    /**
     * 检验金额，没问题就提交到服务器
     */
    private void checkAmountAndSubmit() {
        // hideLoading comes first because callers arrive here either right after showLoading or
        // from a response while the spinner is still showing.
        hideLoading();
        rechargeAmount = Double.parseDouble(etRechargeAmount.getText().toString().trim());
        if (rechargeAmount <= 0) {
            ToastUtil.showToast("充值金额必须大于0元");
            return;
        }
        // Limits apply only after a limit reply has set singleLimit. Example: single 5000, day
        // 20000 with 3000 left, month 0. Then 4000 passes the single check but fails the day
        // check, which reports 3000.0. With a day limit of 0, neither the day nor the month check
        // runs.
        if (ValueChecks.isNotEmpty(singleLimit) && singleLimit != 0) {
            if (rechargeAmount > singleLimit) {
                ToastUtil.showToast("充值金额不能大于单笔限额：" + singleLimit + "元");
                return;
            }
            if (dayLimit != 0) {
                if (rechargeAmount > dayLimitAvailable) {
                    ToastUtil.showToast("您今天最多还能充值" + dayLimitAvailable + "元");
                    return;
                }
                if (monthLimit != 0) {
                    if (rechargeAmount > monthLimitAvailable) {
                        ToastUtil.showToast("您本月最多还能充值" + monthLimitAvailable + "元");
                        return;
                    }
                }
            }
        }
        // cardNo and bankCode come either from the card history or from the verification reply.
        if (!ValueChecks.isNotEmpty(cardNo)) {
            ToastUtil.showToast("卡号不能为空");
            return;
        }
        if (!ValueChecks.isNotEmpty(bankCode)) {
            ToastUtil.showToast("银行编号不能为空");
            return;
        }
        // Passing every check ends the automatic chain here. The order is committed only after the
        // password dialog.
        showPasswordDialog();
    }

    /**
     * Sends the order with the encrypted trade password. tradePassword is not assigned in this
     * class, so it must be set before this runs. The reply is handled in the orderCode case, which
     * starts the payment.
     */
    final void commitOrder() {
        if (!ValueChecks.isNotEmpty(getOrderRequest)) {
            getOrderRequest = AppTools.fillUserBase(new GetOrderRequest());
        }
        getOrderRequest.setAmount(rechargeAmount);
        getOrderRequest.setBankcode(bankCode);
        getOrderRequest.setCardbindid(cardBindId);
        getOrderRequest.setCardno(cardNo);
        getOrderRequest.setTradepasswd(EncryptUtil.encrypt(tradePassword));

        RequestUtil.sendPost("commitorder", getOrderRequest, handler, orderCode);
    }

    /**
     * 开始连连支付
     */
    private void startPayment() {
        // buildPayOrder reads getOrderResponse, so this runs only after a parsed order reply. Case
        // 1 of handleMessage parses the result string.
        String orderInfo = BaseHelper.toJSONString(buildPayOrder());
        new MobileSecurePayer().pay(orderInfo, handler, 1, RechargeActivity.this, false);
    }

    //请求限额
    private void requestChargeLimit() {
        chargeLimitRequest.setBankcard(cardNo);
        chargeLimitRequest.setBankcode(bankCode);
        // cardBindId starts empty and is set only from the card history, so a card verified by its
        // number sends an empty bind id.
        chargeLimitRequest.setCardbindid(cardBindId);
        RequestUtil.sendPost("getchargelimitinfo", chargeLimitRequest, handler, chargeLimitCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                // Both the Editable and its trimmed text must be non-empty.
                if (!ValueChecks.isNotEmpty(etRechargeAmount.getText()) || !ValueChecks.isNotEmpty(etRechargeAmount.getText().toString().trim())) {
                    ToastUtil.showToast("请输入金额");
                    return;
                }
                //需要提交，检查后自动提交
                submitPending = true;
                // A stored card counts as verified, and its limits were already requested during
                // loading, so the amount checks run at once.
                if (hasRecord) {
                    //不需要再验证
                    showLoading();
                    checkAmountAndSubmit();
                } else {
                    // Spaces are removed before validation, so "1234 5678" becomes "12345678".
                    cardNo = etCardno.getText().toString().trim().replace(" ", "");
                    //未验证过，则验证
                    if (!bankVerified) {
                        if (BankCardUtil.isValid(cardNo)) {
                            showLoading();
                            verifyBankCard();
                        } else {
                            // An invalid number only clears any earlier verification; no request
                            // is sent.
                            resetBankCard();
                        }
                    } else {
                        //已验证，则检测金额并提交
                        showLoading();
                        checkAmountAndSubmit();
                    }
                }
                break;
            case R.id.item_bank_card:
                //抢占焦点让卡号输入框放弃焦点,如果放弃成功则会触发值改变事件
                etCardno.clearFocus();
                break;
            case R.id.btn_right:
                //查看所有开通支持银行
                InputMethodUtils.hideKeyboard(etRechargeAmount, context);
                // The web page's title is the tapped button's own text.
                getBundle().putString("title", ((Button) v).getText().toString());
                bundle.putString("url", "http://m.site.example/money/banks?h=1");
                bundle.putInt("titlebar", 1);
                IntentUtil.openActivity(context, WebviewActivity.class, bundle);
                break;
        }

    }


    /**
     * 格式化限额
     */
    private String formatLimit(int value) {
        String limit;
        // 0 means no limit. Above 9999 the value is shown in units of ten thousand using integer
        // division, so 25000 gives 2 and 15999 gives 1, while 5000 stays in yuan.
        if (value == 0) {
            limit = "无限额";
        } else {
            if (value > 9999) {
                limit = (value / 10000) + "万元";
            } else {
                limit = value + "元";
            }
        }
        return limit;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // obj holds the SDK's result string. optString reads fields without throwing when
                // one is absent.
                String strRet = (String) msg.obj;
                JSONObject objPay = BaseHelper.string2JSON(strRet);

                String retCode = objPay.optString("ret_code");
                String strRetMsg = objPay.optString("ret_msg");
                // 支付结果验证签名
                if (!"0000".equals(retCode) && !"2008".equals(retCode)
                        || new ResultChecker(strRet).checkSign() == 2) {
                    // 支付成功
                    if ("0000".equals(retCode)) {
                        // A success code still needs result_pay to be SUCCESS, compared ignoring
                        // case. Any other value shows as a failure with ret_msg.
                        String resultPay = objPay.optString("result_pay");
                        if ("SUCCESS".equalsIgnoreCase(resultPay)) {
                            showResultDialog(true, "");
                        } else {
                            showResultDialog(false, strRetMsg);
                        }
                        // 2008订单处理中
                    } else if ("2008".equals(retCode)) {
                        // With the pending code, only a result_pay of PROCESSING opens a dialog,
                        // marked not successful and showing ret_msg. Other values show nothing.
                        String resultPay = objPay.optString("result_pay");
                        if ("PROCESSING".equalsIgnoreCase(resultPay)) {
                            showResultDialog(false, objPay.optString("ret_msg"));
                        }
                    } else {
                        // Any other code shows both the code and the message in the failure text.
                        showResultDialog(false, "错误码:" + retCode + "，" + strRetMsg);
                    }
                }
                break;
            case chargeLimitCode:
                // The available limits keep their fractions, but the single, day and month limits
                // are cut to whole yuan: 500099 cents gives a single limit of 5000.
                chargeLimitResponse = JsonResultUtils.parseData(ChargeLimitInfoResponse.class, msg);
                if (ValueChecks.isNotEmpty(chargeLimitResponse)) {
                    //转成元显示
                    dayLimitAvailable = chargeLimitResponse.getAvaildaylimit() / 100.0;
                    monthLimitAvailable = chargeLimitResponse.getAvailmonthlimit() / 100.0;
                    singleLimit = chargeLimitResponse.getOncelimit() / 100;
                    dayLimit = chargeLimitResponse.getDaylimit() / 100;
                    monthLimit = chargeLimitResponse.getMonthlimit() / 100;
                    IntentUtil.show(tvRechargeLimit);
                    tvRechargeLimit.setText(FormatUtils.getFormattedString(R.string.valueRechargeLimit, formatLimit(singleLimit), formatLimit(dayLimit), formatLimit(monthLimit)));
                    // This is where an automatic submit resumes after verification. A failed parse
                    // clears submitPending instead.
                    if (submitPending) {
                        checkAmountAndSubmit();
                    }
                } else {
                    submitPending = false;
                }
                break;
            //支付订单
            case orderCode:
                // submitPending is cleared whether or not the order parsed, which ends the chain;
                // the user has to tap again.
                hideLoading();
                getOrderResponse = JsonResultUtils.parseData(GetOrderResponse.class, msg);
                if (ValueChecks.isNotEmpty(getOrderResponse)) {
                    startPayment();
                }
                submitPending = false;
                break;
            //银行卡查询
            case bankCardCode:
                // On success the card is marked verified and the code goes straight to the limit
                // request without hiding the spinner. On failure it hides the spinner and cancels
                // the pending submit.
                verifyBankCardResponse = JsonResultUtils.parseData(VerifyBankCardResponse.class, msg);
                if (ValueChecks.isNotEmpty(verifyBankCardResponse)) {
                    bankVerified = true;
                    bankName = verifyBankCardResponse.getBank_name();
                    bankCode = verifyBankCardResponse.getBank_code();
                    itemBankCard.setCenterText(bankName);
                    //请求限额
                    requestChargeLimit();
                } else {
                    hideLoading();
                    submitPending = false;
                    ToastUtil.showToast("银行卡信息有误");
                }
                break;
            case 27:
                hideLoading();
                cardHistory = JsonResultUtils.parseData(CardHistoryResponse.class, msg);
                if (ValueChecks.isNotEmpty(cardHistory)) {
                    // Any nonzero flag counts as a stored card.
                    hasRecord = cardHistory.getHasrecored() != 0;
                    if (!hasRecord) {
                        // Without a history the field is made editable and focused so the number
                        // can be typed.
                        etCardno.setEnabled(true);
                        etCardno.setFocusable(true);
                        etCardno.setFocusableInTouchMode(true);
                        etCardno.requestFocus();
                    } else {
                        bankVerified = true;
                        // cardNo keeps the full number from the history while the field shows a
                        // masked form. That is why onClick does not read the field again on this
                        // path.
                        cardNo = cardHistory.getCardno();
                        bankName = cardHistory.getBankname();
                        bankCode = cardHistory.getBankcode();
                        cardBindId = cardHistory.getCardbindid();
                        noAgree = cardHistory.getNo_agree();
                        etCardno.setText(FormatUtils.maskBankCard(cardNo));
                        itemBankCard.setCenterText(bankName);
                        //请求限额
                        requestChargeLimit();
                    }
                }
                break;
            case 201:
            case 202:
                hideLoading();
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 911:
                hideLoading();
                // arg1 carries the request code of the failed call. Only a failed card check
                // resets bankVerified, but any failure cancels the automatic submit.
                if (msg.arg1 == bankCardCode) {
                    bankVerified = false;
                }
                submitPending = false;
                break;
            default:
                hideLoading();
                break;
        }

        return true;
    }

    //连连支付结果显示
    private void showResultDialog(boolean success, String strRetMsg) {
        // The failure text has strRetMsg appended. The listener is told whether the recharge
        // succeeded.
        CustomDialog.show(context, null, "充值结果", (success ? "充值成功！" : "充值失败！" + strRetMsg), getString(R.string.text_ok), null, new RechargeResultDialogListener(this, success));

    }

    /**
     * 组装支付订单
     *
     * @return 支付订单
     */
    private PayOrder buildPayOrder() {
        // The fields come from the order reply, this activity's amount and card, and the cached
        // user info, which must not be null here.
        PayOrder order = new PayOrder();
        order.setBusi_partner("101001");
        order.setNo_order(getOrderResponse.getOrderno());
        order.setDt_order(getOrderResponse.getOrdertime());
        order.setName_goods("充值金额");
        order.setNotify_url("http://m.site.example/money/notify");
        order.setSign_type("MD5");
        order.setUser_id(EncryptUtil.encrypt(App.getUserInfo().getUserid()));
        order.setId_no(getOrderResponse.getIdcard());
        order.setAcct_name(getOrderResponse.getRealname());
        // The amount is turned into a string with formatDouble before signing.
        order.setMoney_order(FormatUtils.formatDouble(rechargeAmount));
        //银行卡
        order.setCard_no(cardNo);
        //签约协议号
        order.setNo_agree(noAgree);
        order.setRisk_item(getOrderResponse.getRisk_item());
        //平台标识
        order.setOid_partner(MConstant.oid);
        //签名
        String sortParam = BaseHelper.sortParam(order);
        // The signature is computed over the sorted parameters after every other field is set, so
        // any field set after this point would not be covered.
        order.setSign(Md5Algorithm.getInstance()
                .sign(sortParam, MConstant.mKey));
        return order;
    }

    /**
     * 显示密码输入对话框
     */
    private void showPasswordDialog() {
        // The reused password field is cleared before each show so an earlier entry does not carry
        // over.
        dialogPasswordInput.setText("");
        CustomDialog.show(context, dialogView, getString(R.string.dialog_input_password), null, getString(R.string.text_ok), getString(R.string.text_cancel), new RechargePasswordDialogListener(this));

        // The keyboard is opened on the dialog layout so the password can be typed at once.
        InputMethodUtils.showKeyboard(dialogView, context);
    }

}
