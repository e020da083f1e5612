/*
 * Runs the screen for joining either an investment project or a wealth plan, chosen by the
 * isInvest extra. initPage copies the chosen item's figures into fields, dividing stored amounts
 * by 100. refreshAmount recomputes joinAmount, the coupon-adjusted pay amount and the coupon row's
 * visibility after the amount or the coupon changes. The confirm button runs validateJoin, then
 * showPasswordDialog; submitInvest posts the invest request with tradePassword. Replies arrive in
 * handleMessage: a wealth plan goes straight to JoinSuccessActivity, while a project queries the
 * result with the server time and pollInvestResult re-queries until a final status or the retry
 * limit.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.Invest;
import com.dorlavo.appleinvest.model.bean.request.QueryInvestRequest;
import com.dorlavo.appleinvest.model.bean.response.Agreement;
import com.dorlavo.appleinvest.model.bean.response.AvailableCoupon;
import com.dorlavo.appleinvest.model.bean.response.InvestTimeResponse;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.model.bean.response.QueryInvestResponse;
import com.dorlavo.appleinvest.model.bean.response.WealthPlan;
import com.dorlavo.appleinvest.model.cache.Flag;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;

import de.greenrobot.event.EventBus;

import static com.dorlavo.appleinvest.tools.AppTools.checkLogin;
import static com.talraro.library.tools.FormatUtils.formatDecimal;
import static com.talraro.library.tools.FormatUtils.formatDouble;
import static com.talraro.library.tools.ValueChecks.isNotEmpty;

/**
 * Relies on the handler, bundle, context, titleView and attributes members inherited from
 * BaseTrackActivity, none of which are declared here.
 */
public class InvestProjectJoinInActivity extends BaseTrackActivity {
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_income_percent)
    TextView tvIncomePercent;
    @InjectView(R.id.tv_monthlimit)
    TextView tvMonthLimit;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;

    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    @InjectView(R.id.rl_redpacket)
    RelativeLayout rlRedPacket;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    @InjectView(R.id.tv_moneyinfo)
    TextView tvMoneyInfo;
    @InjectView(R.id.tv_amount)
    TextView tvAmount;
    @InjectView(R.id.ib_subtract)
    ImageButton ibSubtract;
    @InjectView(R.id.ib_add)
    ImageButton ibAdd;
    @InjectView(R.id.tv_leftmoney)
    TextView tvLeftMoney;
    @InjectView(R.id.et_amount)
    EditTextWithDel etAmount;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.tv_realpayamount)
    TextView tvRealPayAmount;
    @InjectView(R.id.cb_accept)
    CheckBox cbAccept;

    @InjectView(R.id.ll_investproject_money)
    LinearLayout llInvestprojectMoney;
    @InjectView(R.id.ll_wealthplan_money)
    LinearLayout llWealthplanMoney;

    /**
     * True for an investment project, false for a wealth plan; it decides which extras are read,
     * how joinAmount is obtained and which request types are sent.
     */
    private boolean isInvest;
    WealthPlan wealthPlan;
    InvestmentProject investmentProject;
    String investName, duration, unit, tradePassword;
    /**
     * Kept in the same units as the entered amount, because initPage divides the stored values by
     * 100.
     */
    double income, leftMoney, threshold;
    private double lastMoney;
    private double joinAmount;
    /**
     * Stays 0 until onResume finds a logged-in user, so before that any positive amount fails the
     * balance check in validateJoin.
     */
    double balance = 0.0;
    double couponAmount = 0.0;
    /**
     * Number of 1000 units joined in a wealth plan; the subtract button never lets it fall below
     * 1.
     */
    private int multiplier = 1;
    private String investId;
    private String agreementUrl = "";
    boolean isUsed;
    QueryInvestRequest queryInvestRequest;
    QueryInvestResponse queryInvestResponse;
    Invest invest;
    /**
     * Coupon chosen in UseRedPacketActivity, or null for none. Its number is passed back to that
     * screen to mark the current choice and is added to the invest request.
     */
    AvailableCoupon selectedCoupon;

    View dialogView;
    EditTextWithDel passwordInput;
    /**
     * The what code for the query-invest reply; it must differ from 20, 27, 201 and 202 handled in
     * handleMessage.
     */
    private final int queryRequestCode = 88;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investproject_joinin;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        isInvest = bundle.getBoolean("isInvest");
        wealthPlan = (WealthPlan) bundle.getSerializable("wealthplan");
        investmentProject = (InvestmentProject) bundle.getSerializable("investmentproject");
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The password dialog view is inflated once here and reused by every showPasswordDialog
        // call.
        dialogView = getLayoutInflater().inflate(R.layout.view_show_password, null);
        passwordInput = (EditTextWithDel) dialogView.findViewById(R.id.et_password);
        if (isInvest) {
            // Project type 1 gets the fund-service agreement text; any other type gets the other
            // agreement text.
            tvAgreement.setText(investmentProject.getType() == 1 ? R.string.text_investfundservice : R.string.text_investnotvip);
            IntentUtil.hide(llWealthplanMoney);
            IntentUtil.show(llInvestprojectMoney);
            titleView.setTitleText("投资");
            tvMoneyInfo.setText("投资金额：");
            investId = investmentProject.getInvestid();
            investName = investmentProject.getInvestname();
            income = investmentProject.getIncome();
            duration = investmentProject.getDuration();
            unit = investmentProject.getUnit();
            // Casting before dividing keeps the fraction: a stored 150050 gives 1500.5.
            threshold = (double) investmentProject.getThreshold() / 100;
            leftMoney = investmentProject.getLeft() / 100;
            // A raw lastmoney of -1 becomes -0.01 here, the value refreshAmount tests for.
            lastMoney = (double) investmentProject.getLastmoney() / 100;
            isUsed = investmentProject.getIsused() == 1;
            etAmount.setHint("要大于等于" + formatDouble(Double.valueOf(threshold)));
        } else {
            // With no wealthPlan extra these fields keep their default values.
            if (isNotEmpty(wealthPlan)) {
                investId = wealthPlan.getInvestid();
                investName = wealthPlan.getInvestname();
                income = wealthPlan.getIncome();
                duration = wealthPlan.getDuration();
                // The unit is fixed to 月 here rather than read from the plan.
                unit = "月";
                threshold = (double) wealthPlan.getThreshold() / 100;
                leftMoney = wealthPlan.getLeft() / 100;
            }
        }
        etAmount.setIEditTextChange(new InvestProjectJoinInCouponListener(this));
        // Computes joinAmount before the labels are filled, so the pay amount is shown from the
        // start.
        refreshAmount();
        IntentUtil.show(cbAccept);
        showProjectInfo();
    }

    private void showProjectInfo() {
        tvLeftMoney.setText(FormatUtils.getFormattedString(R.string.text_leftmoney2, formatDouble(leftMoney)));
        tvName.setText(investName);
        tvIncomePercent.setText(formatDecimal(income));
        tvMonthLimit.setText(duration);
        tvUnit.setText(FormatUtils.getFormattedString(R.string.text_bracket, unit));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so the balance checked by validateJoin follows the user info
        // current at that point.
        if (PreferenceUtil.get("logined", false) && isNotEmpty(App.getUserInfo())) {
            balance = App.getUserInfo().getMoneyavailable() / 100;
            IntentUtil.show(tvBalance);
            tvBalance.setText(FormatUtils.getFormattedString(R.string.text_balance, formatDouble(balance)));
        }
    }

    @Override
    public void initViews() {
        rlRedPacket.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ibSubtract.setOnClickListener(this);
        ibAdd.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
    }

    @Override
    public void initEvents() {
        // Agreement type: 2 for a wealth plan, 3 for project type 1, otherwise 3 plus the project
        // type, e.g. type 2 gives 5. initData sends these attributes, so they must be set before
        // it runs.
        attributes.put("type", isInvest ? (investmentProject.getType() == 1 ? 3 : (3 + investmentProject.getType())) : 2);
        // Filled with the user's base fields once and reused for every query, with investid and
        // time set on each reply.
        queryInvestRequest = AppTools.fillUserBase(new QueryInvestRequest());
    }

    @Override
    public void initData() {
        // The reply comes back as what 27 and sets agreementUrl.
        RequestUtil.sendPost("registeragreement", attributes, handler, 27);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 27:
                Agreement agreement = JsonResultUtils.parseData(Agreement.class, msg);
                if (isNotEmpty(agreement)) {
                    // Until this arrives agreementUrl stays empty, and tapping the agreement does
                    // nothing.
                    agreementUrl = agreement.getAgreementurl();
                }
                break;
            case 20:
                if (isInvest) {
                    // retryCount is static, so it is reset here to keep an earlier submission's
                    // count from carrying over.
                    retryCount = 0;
                    InvestTimeResponse timeResponse = JsonResultUtils.parseData(InvestTimeResponse.class, msg);
                    if (isNotEmpty(timeResponse)) {
                        queryInvestRequest.setInvestid(investId);
                        queryInvestRequest.setTime(timeResponse.getTime());
                        RequestUtil.sendPost("queryinvest", queryInvestRequest, handler, queryRequestCode);
                    }
                } else {
                    hideLoading();
                    // Inside this branch isInvest is false, so the flag is 2.
                    getBundle().putInt("flag", isInvest ? 3 : 2);
                    bundle.putString("investname", investName);
                    bundle.putDouble("income", income);
                    bundle.putString("duration", duration);
                    bundle.putString("unit", unit);
                    bundle.putDouble("amount", joinAmount);
                    finish();
                    IntentUtil.openActivity(context, JoinSuccessActivity.class, bundle);
                }
                break;
            case queryRequestCode:
                // Status 0 opens the success screen, 1 schedules another query and 2 shows the
                // server message. Other statuses and a null parse do nothing here.
                queryInvestResponse = JsonResultUtils.parseData(QueryInvestResponse.class, msg);
                if (queryInvestResponse != null) {
                    switch (queryInvestResponse.getStatus()) {
                        case 0://投资成功
                            hideLoading();
                            getBundle().putInt("flag", isInvest ? 3 : 2);
                            bundle.putString("investname", investName);
                            bundle.putDouble("income", income);
                            bundle.putString("duration", duration);
                            bundle.putString("unit", unit);
                            bundle.putDouble("amount", joinAmount);
                            // finish runs before the success screen opens, so back navigation does
                            // not return to this form.
                            finish();
                            IntentUtil.openActivity(context, JoinSuccessActivity.class, bundle);
                            break;
                        case 1://投资中
                            pollInvestResult();
                            break;
                        case 2:
                            hideLoading();
                            CustomDialog.show(context, queryInvestResponse.getMsg(), "确定", new InvestProjectJoinInPasswordErrorDialogListener(this));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 201:
            case 202:
                hideLoading();
                AppTools.showErrorDialog(context, msg.what);
                break;
            default:
                hideLoading();
                // A wrong-trade-password reply to the invest request (arg1 20) keeps the screen
                // open. Any other message closes it and posts a Flag event on EventBus.
                if (msg.arg1 == 20 && msg.obj.equals("交易密码错误")) {
                    break;
                }
                finish();
                EventBus.getDefault().post(new Flag());
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                if (isNotEmpty(agreementUrl)) {
                    getBundle().putString("title", isInvest ? (investmentProject.getType() == 1 ? (getString(R.string.investfundservice) + "（范本）") : getString(R.string.investnotvip)) : "财富计划协议（范本）");
                    // The query h=1 is appended to the agreement URL before it opens in the web
                    // view.
                    bundle.putString("url", agreementUrl + "?h=1");
                    IntentUtil.openActivity(context, WebviewActivity.class, bundle);
                }
                break;
            case R.id.rl_red_packet:
                if (!PreferenceUtil.get("logined", false)) {
                    IntentUtil.openActivity(context, LoginActivity.class);
                } else {
                    // condition is 3 for a project and 2 for a wealth plan, and loanmoney carries
                    // the current joinAmount. Request code 300 is matched in onActivityResult.
                    getBundle().putInt("condition", isInvest ? 3 : 2);
                    bundle.putDouble("loanmoney", joinAmount);
                    bundle.putString("investid", isInvest ? investId : "");
                    bundle.putString("couponnum", isNotEmpty(selectedCoupon) ? selectedCoupon.getCouponnum() : "");
                    IntentUtil.openActivityForResult(this, UseRedPacketActivity.class, bundle, 300);
                }
                break;
            case R.id.btn_ok:
                if (!PreferenceUtil.get("logined", false)) {
                    IntentUtil.openActivity(context, LoginActivity.class);
                } else {
                    // The password dialog opens only after every check in validateJoin passes.
                    if (validateJoin()) {
                        showPasswordDialog();
                    }
                }
                break;
            case R.id.ib_subtract:
                // Keeps multiplier at 1 or more, so a wealth plan never drops below 1000. The
                // coupon is dropped first because it was chosen for the old amount sent as
                // loanmoney.
                if (multiplier > 1) {
                    clearCoupon();
                    multiplier--;
                    refreshAmount();
                }
                break;
            case R.id.ib_add:
                clearCoupon();
                multiplier++;
                refreshAmount();
                break;
        }
    }

    /**
     * Resets the coupon to none; each caller runs refreshAmount afterwards to update the pay
     * amount.
     */
    private void clearCoupon() {
        couponAmount = 0;
        selectedCoupon = null;
        tvCenter.setText("不使用优惠券");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                tvCenter.setText(data.getStringExtra("couponName"));
                selectedCoupon = (AvailableCoupon) data.getSerializableExtra("coupon");
                if (isNotEmpty(selectedCoupon)) {
                    // Divided by 100 to match joinAmount, e.g. 5000 gives 50.
                    couponAmount = selectedCoupon.getAmount() / 100;
                }
            } else if (resultCode == 301) {
                tvCenter.setText("不使用优惠券");
                selectedCoupon = null;
                couponAmount = 0;
            }
            // Runs for every result of request 300, so the pay amount matches the coupon now held.
            refreshAmount();
        }
    }

    private boolean validateJoin() {
        if (!cbAccept.isChecked()) {
            ToastUtil.showToast(isInvest ? ("您必须先同意《" +
                    (investmentProject.getType() == 1 ? getString(R.string.investfundservice) + "》范本" : getString(R.string.investnotvip) + "》")
                    + "才能投资！") : "您必须先同意《财富计划协议》范本才能加入！");
            return false;
        }
        // Only projects read the amount from the text field. A wealth plan uses the joinAmount
        // that refreshAmount already set. The field can hold text that is not a number, which is
        // treated as no amount entered.
        if (isInvest) {
            if (isNotEmpty(etAmount.getText()) && isNotEmpty(etAmount.getText().toString().trim())) {
                try {
                    joinAmount = Double.parseDouble(etAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请先输入投资金额");
                    return false;
                }
            } else {
                ToastUtil.showToast("请先输入投资金额");
                return false;
            }
        }

        // Checks stop at the first failure: above the remaining amount, below the minimum, above
        // the balance, then checkLogin. Only when all pass does the method return true.
        if (joinAmount > leftMoney) {
            ToastUtil.showToast("投资金额不能大于剩余金额：" + leftMoney);
        } else if (joinAmount < threshold) {
            ToastUtil.showToast("投资金额不能小于起投金额：" + threshold);
        } else if (joinAmount > balance) {
            // Both the auth flag and the trade-password flag must be nonzero for the plain
            // recharge message; otherwise the message also asks for security setup.
            if (App.getUserInfo().getIsauth() != 0 && App.getUserInfo().getIstradepasswdset() != 0) {
                AppTools.goToRechargeWithMessage(context, "您的余额不足，请先充值");
            } else {
                AppTools.goToRechargeWithMessage(context, "您的余额不足且未进行安全设置，请先设置");
            }
        } else if (!checkLogin(context, getString(R.string.authentication_recharge))) {
        } else {
            return true;
        }
        return false;
    }

    final void submitInvest() {//提交加入投资
        // If fillUserBase yields null, nothing is sent and no progress dialog appears.
        invest = AppTools.fillUserBase(new Invest());
        if (isNotEmpty(invest)) {
            DialogUtil.showProgress(context, false);
            // Type 2 for a project and 1 for a wealth plan; the reply arrives as what 20.
            invest.setType(isInvest ? 2 : 1);
            invest.setInvestid(investId);
            if (isNotEmpty(selectedCoupon) && isNotEmpty(selectedCoupon.getCouponnum())) {
                invest.setCouponnum(selectedCoupon.getCouponnum());
            }
            invest.setJoinamount(joinAmount);
            // The trade password is encrypted with EncryptUtil before it goes into the request.
            invest.setTradepasswd(EncryptUtil.encrypt(tradePassword));
            RequestUtil.sendPost("invest", invest, handler, 20);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the shared dialog instance if it is still showing, so it does not outlive this
        // activity.
        if (isNotEmpty(CustomDialog.getInstance()) && CustomDialog.getInstance().isShowing()) {
            CustomDialog.getInstance().dismiss();
        }
        super.onDestroy();
    }

    final void refreshAmount() {
        if (isInvest) {
            if (isNotEmpty(etAmount.getText()) && isNotEmpty(etAmount.getText().toString().trim())) {
                try {
                    joinAmount = Double.parseDouble(etAmount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // Text that does not parse counts as 0, which also hides the coupon row
                    // whenever lastMoney is above 0.
                    joinAmount = 0.0;
                }
            } else {
                joinAmount = 0.0;
            }
            // The coupon row hides when lastMoney equals -0.01, when the amount is below
            // lastMoney, or when isUsed is set; e.g. lastMoney 100 and an amount of 50 hide it.
            if (lastMoney == -0.01 || joinAmount < lastMoney || isUsed) {
                IntentUtil.hide(rlRedPacket);
            } else {
                IntentUtil.show(rlRedPacket);
            }
        } else {
            // A multiplier of 3 gives 3000.0.
            joinAmount = multiplier * 1000;
        }
        // Shows only the digits before the decimal point: 3000.0 becomes 3000.
        tvAmount.setText(("" + joinAmount).split("\\.")[0]);
        // The pay amount is joinAmount less couponAmount, e.g. 3000 with a 50 coupon shows 2950.
        tvRealPayAmount.setText(FormatUtils.getFormattedString(R.string.text_realpayamount, formatDouble(joinAmount - couponAmount)));
    }

    /**
     * Static, so it is shared by every instance of this screen; the invest reply for a project
     * resets it.
     */
    private static int retryCount = 0;

    private void pollInvestResult() {
        // Incremented before the check, so queries are scheduled for counts 1 to 20. The 21st
        // pending status shows the dialog instead, about twenty seconds after the first query.
        retryCount++;
        if (retryCount > 20) {
            hideLoading();
            CustomDialog.show(context, "继续抢项目中，请前往我的理财中查看最终投资结果", "确定", new InvestProjectJoinInExitDialogListener(this));
        } else {
            // The next query is scheduled one second later on the activity's handler.
            handler.postDelayed(new InvestProjectJoinInQueryRunnable(this), 1000);
        }
    }

    private void showPasswordDialog() {
        // Clears any password left from an earlier attempt, since the same view is reused.
        passwordInput.setText("");
        CustomDialog.showDialog(context, dialogView, getString(R.string.prepare_fund), null, getString(R.string.cancel), getString(R.string.ok), new InvestProjectJoinInPasswordDialogListener(this));
        InputMethodUtils.showKeyboard(dialogView, context);
    }
}
