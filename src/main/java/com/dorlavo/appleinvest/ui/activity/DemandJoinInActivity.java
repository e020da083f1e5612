/*
 * Shows one demand product's details and lets a logged-in user join it with an amount and a trade
 * password. initData posts a detail request under code 27, and handleMessage fills the screen from
 * the reply. The invest button runs validateAmount and then opens a password dialog. submitJoin
 * posts the join under code 20. The time in that reply feeds a query under code 88, whose status 0
 * opens JoinSuccessActivity, 1 polls again through retryQuery and 2 shows the server's message.
 * Event-bus DataItem events reload the details, and Flag events start a pull-down refresh.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.DemandJoinInRequest;
import com.dorlavo.appleinvest.model.bean.request.HuoqiDetailRequest;
import com.dorlavo.appleinvest.model.bean.request.QueryHuoqiRequest;
import com.dorlavo.appleinvest.model.bean.response.HuoqiDetailResponse;
import com.dorlavo.appleinvest.model.bean.response.InvestTimeResponse;
import com.dorlavo.appleinvest.model.bean.response.QueryInvestResponse;
import com.dorlavo.appleinvest.model.cache.Flag;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.EditTextWithDel;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshScrollView;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class DemandJoinInActivity extends BaseTrackActivity {


    @InjectView(R.id.psv_detail)
    PullToRefreshScrollView psvDetail;
    @InjectView(R.id.cb_accept)
    CheckBox cbAccept;
    @InjectView(R.id.btn_invest)
    Button btnInvest;
    @InjectView(R.id.tv_left_money)
    TextView tvLeftMoney;
    @InjectView(R.id.item_demand_join_record)
    CustomItemLayout itemDemandJoinRecord;
    @InjectView(R.id.item_demand_describe)
    CustomItemLayout itemDemandDescribe;
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @InjectView(R.id.pb_complete_percent)
    ProgressBar pbCompletePercent;
    @InjectView(R.id.tv_progress)
    TextView tvProgress;
    @InjectView(R.id.tv_income_percent)
    TextView tvIncomePercent;
    @InjectView(R.id.tv_monthlimit)
    TextView tvMonthLimit;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * The balance the user can spend, in whole currency units. onResume derives it from the cents
     * value in the user info. It stays 0 until a logged-in user's info is present.
     */
    double availableMoney = 0;
    @InjectView(R.id.et_amount)
    EditTextWithDel etAmount;
    @InjectView(R.id.tv_threshold)
    TextView tvThreshold;
    @InjectView(R.id.tv_lockday)
    TextView tvLockday;
    @InjectView(R.id.tv_max)
    TextView tvMax;
    @InjectView(R.id.tv_paystart)
    TextView tvPaystart;

    HuoqiDetailResponse detailResponse;
    HuoqiDetailRequest detailRequest;
    /**
     * 住：这几个字段都是详情中的数据
     */
    private String hqid;
    /**
     * 协议地址
     */
    private String agreementUrl = "";
    /**
     * 产品介绍地址
     */
    private String projectUrl = "";
    /**
     * 住：这几个字段都是投资时需要提交的数据
     */
    private double joinAmount;
    /**
     * 服务器返回结果
     */
    QueryInvestResponse queryResponse;
    /**
     * 住：字段展示
     */
    double leftMoney;
    double income;
    String hqName;
    int lockDay;
    double maxAmount;
    String payStart;
    /**
     * Minimum amount, derived from the server's cents value by integer division, so 12345 becomes
     * 123 and the fraction is dropped.
     */
    int threshold;
    /**
     * 住：支付密码弹框
     */
    View dialogView;
    /**
     * Lives inside dialogView, which is inflated once, so the same field is reused for every
     * password dialog.
     */
    EditTextWithDel etPassword;
    String tradePassword;
    QueryHuoqiRequest queryRequest;

    /**
     * Tags replies to the join-status query so handleMessage can tell them apart from detail (27)
     * and join (20) replies.
     */
    private final int queryRequestCode = 88;

    @Override
    public void initExtras() {
        super.initExtras();
        hqid = bundle.getString("hqid");
        // An absent or empty hqid closes the screen, because the detail, join and query requests
        // are all keyed by it.
        if (!ValueChecks.isNotEmpty(hqid)) {
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_join_in;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Inflated once with no parent and handed to CustomDialog each time the password dialog
        // opens.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_trade_password, null);
        etPassword = (EditTextWithDel) dialogView.findViewById(R.id.et_password);
        IntentUtil.styleCompoundButton(cbAccept);
        // A progress indicator is shown while the first detail reply is pending. Code 27 and the
        // error codes hide it in handleMessage.
        DialogUtil.showProgress(context, false);
    }

    private void fillDetail() {
        // The button state comes from the reply's status alone, so it is refreshed on every detail
        // load.
        updateInvestButton();

        // base
        hqid = detailResponse.getHqid();
        hqName = detailResponse.getHqname();
        // Server amounts are in cents and are divided by 100.0 for display. For example, a left
        // value of 150000 gives 1500.0.
        leftMoney = detailResponse.getLeft() / 100.0;
        income = detailResponse.getIncome();
        agreementUrl = detailResponse.getAgreement();
        projectUrl = detailResponse.getProject_url();
        threshold = detailResponse.getThreshold() / 100;
        lockDay = detailResponse.getLockday();
        maxAmount = detailResponse.getMax() / 100.0;
        // paydate is in seconds. Multiplying by the long literal 1000L gives milliseconds without
        // overflowing int arithmetic.
        payStart = DateFormatUtils.formatMillis(detailResponse.getPaydate() * 1000L, DateFormatUtils.dateFormat);

        //fill base
        titleView.setTitleText(hqName);
        tvTotalMoney.setText(FormatUtils.formatDouble(detailResponse.getTotal() / 100.0));
        tvLeftMoney.setText(FormatUtils.getFormattedString(R.string.joininhead_left,
                FormatUtils.formatDouble(leftMoney)));
        tvIncomePercent.setText(FormatUtils.formatDecimal(income));
        tvMonthLimit.setText(FormatUtils.formatDouble(detailResponse.getEarn() / 100.0));

        tvThreshold.setText(FormatUtils.getFormattedString(R.string.demandjoinin_tv_threshold,
                threshold));
        etAmount.setHint(FormatUtils.getFormattedString(R.string.demandjoinin_hint_amount,
                threshold));
        tvLockday.setText(FormatUtils.getFormattedString(R.string.demandjoinin_tv_lockday, lockDay));
        tvMax.setText(FormatUtils.getFormattedString(R.string.demandjoinin_tv_max,
                FormatUtils.formatDouble(maxAmount)));
        tvPaystart.setText(FormatUtils.getFormattedString(R.string.demandjoinin_tv_paystart, payStart));

        // The same process value drives both the progress bar and the percentage label.
        pbCompletePercent.setProgress(detailResponse.getProcess());
        tvProgress.setText(FormatUtils.getFormattedString(R.string.wealthplandetail_tv_progress,
                detailResponse.getProcess() + ""));
    }

    private void updateInvestButton() {
        // Only status 1 enables joining. Any other status disables the button and shows the
        // sold-out text.
        btnInvest.setEnabled(detailResponse.getStatus() == 1 ? true : false);
        btnInvest.setText(detailResponse.getStatus() == 1 ? "我要加入" : "已售罄");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so a balance changed on another screen, for example after a
        // recharge, is used by validateAmount. Without login or user info, the previous value is
        // kept.
        if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(App.getUserInfo())) {
            availableMoney = App.getUserInfo().getMoneyavailable() / 100.0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two onEventMainThread handlers run
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    public void onEventMainThread(DataItem item) {
        initData();
    }

    /**
     * Starts the pull-to-refresh animation, which hands the reload to the refresh listener set in
     * initViews.
     */
    public void onEventMainThread(Flag flag) {
        psvDetail.setRefreshing(true);
    }

    @Override
    public void initViews() {
        itemDemandJoinRecord.setOnClickListener(this);
        itemDemandDescribe.setOnClickListener(this);
        btnInvest.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        // Only pull-down refresh is offered, since the screen holds one product and has nothing to
        // page.
        psvDetail.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        psvDetail.setOnRefreshListener(new DemandJoinInRefreshListener(DemandJoinInActivity.this));
    }

    @Override
    public void initData() {
        // fillUserBase can yield an empty result. The bare request is used instead, so the hqid is
        // still sent.
        detailRequest = AppTools.fillUserBase(new HuoqiDetailRequest());
        if (!ValueChecks.isNotEmpty(detailRequest)) {
            detailRequest = new HuoqiDetailRequest();
        }
        detailRequest.setHqid(hqid);
        RequestUtil.sendPost("huoqidetail", detailRequest, handler, 27);
    }

    /**
     * Checks run in a fixed order: agreement accepted, amount present, then max, remaining,
     * minimum, balance, and finally login; only the first failing rule is reported. A non-numeric
     * entry is reported like a missing amount.
     */
    private boolean validateAmount() {
        if (!cbAccept.isChecked()) {
            ToastUtil.showToast("您必须先同意《" + getString(R.string.joinin_accept_user_agreement_demand_title) + "》才能投资！");
        } else if (ValueChecks.isNotEmpty(etAmount.getText()) && ValueChecks.isNotEmpty(etAmount.getText().toString().trim())) {
            try {
                // The text was already trimmed and checked for emptiness. A failed parse is
                // reported with the same message as an empty field.
                joinAmount = Double.parseDouble(etAmount.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请先输入投资金额");
                return false;
            }
            // Example: with max 5000, left 1200, threshold 100 and an entry of 1500, the max rule
            // passes and the remaining-amount rule reports 1200.
            if (joinAmount > maxAmount) {
                ToastUtil.showToast("投资金额不能大于投资上限：" + maxAmount);
            } else if (joinAmount > leftMoney) {
                ToastUtil.showToast("投资金额不能大于剩余金额：" + leftMoney);
            } else if (joinAmount < threshold) {
                ToastUtil.showToast("投资金额不能小于起投金额：" + threshold);
            } else if (joinAmount > availableMoney) {
                // An amount above the balance always sends the user to recharge and returns false.
                // The message differs only when authentication or the trade password is not set
                // up.
                if (App.getUserInfo().getIsauth() == 0 || App.getUserInfo().getIstradepasswdset() == 0) {
                    AppTools.goToRechargeWithMessage(context, "您的余额不足且未进行安全设置，请先设置");
                } else {
                    AppTools.goToRechargeWithMessage(context, "您的余额不足，请先充值");
                }
            } else if (AppTools.checkLogin(context, getString(R.string.info_not_auth_invest))) {
                return true;
            }

        } else {
            ToastUtil.showToast("请先输入投资金额");
        }

        return false;
    }

    final void submitJoin() {
        // Sends the joinAmount stored by the last successful validateAmount and the current
        // tradePassword.
        if (ValueChecks.isNotEmpty(hqid)) {
            DemandJoinInRequest joinRequest = AppTools.fillUserBase(new DemandJoinInRequest());
            joinRequest.setHqid(hqid);
            joinRequest.setJoinamount(joinAmount);
            // The password is encrypted with EncryptUtil before it goes into the request, and is
            // sent in that form.
            joinRequest.setTradepasswd(EncryptUtil.encrypt(tradePassword));
            RequestUtil.sendPost("joinhuoqi", joinRequest, handler, 20);
            DialogUtil.showProgress(context, false);
        }
    }

    @Override
    protected void onDestroy() {
        // CustomDialog holds one shared dialog. It is dismissed here, if shown, so it does not
        // outlive this activity's window.
        if (ValueChecks.isNotEmpty(CustomDialog.getDialog()) && CustomDialog.getDialog().isShowing()) {
            CustomDialog.getDialog().dismiss();
        }
        super.onDestroy();
        hideLoading();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so the count is shared by every instance of this screen. It is reset to 0 whenever a
     * join reply (code 20) arrives.
     */
    private static int retryCount;

    // Polls the join result once a second, giving up after 20 attempts
    private void retryQuery() {
        // The count rises before the check, so it is the 21st status-1 reply that stops polling
        // and shows the exit dialog. Until then each retry posts a query runnable on the same
        // handler one second later.
        retryCount++;
        if (retryCount > 20) {
            hideLoading();
            CustomDialog.show(context, getString(R.string.joinin_demand_tip), "确定", new DemandJoinInExitDialogListener(DemandJoinInActivity.this));
        } else {
            handler.postDelayed(new DemandJoinInQueryRunnable(DemandJoinInActivity.this), 1000L);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 27:
                hideLoading();
                // Ends the pull-down animation whether or not the reply held usable data.
                psvDetail.onRefreshComplete();
                detailResponse = JsonResultUtils.parseData(HuoqiDetailResponse.class, msg);
                // The screen is filled only when the reply parsed and carries an hqid. Otherwise
                // the previous values stay.
                if (ValueChecks.isNotEmpty(detailResponse) && ValueChecks.isNotEmpty(detailResponse.getHqid())) {
                    fillDetail();
                }
                break;
            case 20:
                // Each new join starts its polling budget from zero.
                retryCount = 0;
                InvestTimeResponse timeResponse = JsonResultUtils.parseData(InvestTimeResponse.class, msg);
                if (ValueChecks.isNotEmpty(timeResponse)) {
                    // The query needs the user fields from fillUserBase. If they are empty, no
                    // query is sent and the loading indicator stays up.
                    queryRequest = AppTools.fillUserBase(new QueryHuoqiRequest());
                    if (ValueChecks.isNotEmpty(queryRequest)) {
                        queryRequest.setHqid(hqid);
                        queryRequest.setTime(timeResponse.getTime());
                        RequestUtil.sendPost("queryhuoqi", queryRequest, handler, queryRequestCode);
                    }
                }
                break;
            case queryRequestCode:
                queryResponse = JsonResultUtils.parseData(QueryInvestResponse.class, msg);
                if (queryResponse != null) {
                    switch (queryResponse.getStatus()) {
                        case 0:
                            hideLoading();
                            // The result details travel to JoinSuccessActivity in the shared
                            // bundle, along with the flag value 5.
                            getBundle().putInt("flag", 5);
                            bundle.putString("investname", hqName);
                            bundle.putDouble("income", income);
                            bundle.putString("duration", lockDay + "");
                            bundle.putString("paystart", payStart);
                            bundle.putDouble("amount", joinAmount);
                            finish();
                            IntentUtil.openActivity(context, JoinSuccessActivity.class, bundle);
                            break;
                        case 1:
                            retryQuery();
                            break;
                        case 2:
                            hideLoading();
                            CustomDialog.show(context, queryResponse.getMsg(), "确定", new DemandJoinInPasswordErrorDialogListener(DemandJoinInActivity.this));
                            break;
                    }
                }
                break;
            case 201:
            // Both codes end loading and refresh, then show the error dialog matching the code.
            case 202:
                hideLoading();
                psvDetail.onRefreshComplete();
                AppTools.showErrorDialog(context, msg.what);
                break;
            default:
                hideLoading();
                psvDetail.onRefreshComplete();
                // Any other code closes the screen and posts a Flag event to other subscribers.
                // The exception is a failed join (arg1 20) whose message is exactly the
                // wrong-trade-password text, which keeps the screen open.
                if (msg.arg1 != 20 || !msg.obj.equals("交易密码错误")) {
                    finish();
                    EventBus.getDefault().post(new Flag());
                }
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击协议
            case R.id.tv_agreement:
                // With no agreement URL from the details, the tap does nothing.
                if (ValueChecks.isNotEmpty(agreementUrl)) {
                    getBundle().putString("title", getString(R.string.joinin_accept_user_agreement_demand_title));
                    bundle.putString("url", agreementUrl + "?h=1");
                    IntentUtil.openActivity(context, WebviewActivity.class, bundle);
                }
                break;

            // 点击投资
            case R.id.btn_invest:
                // A logged-out user goes to the login screen without running any validation.
                if (!PreferenceUtil.get("logined", false)) {
                    IntentUtil.openActivity(context, LoginActivity.class);
                } else {
                    if (validateAmount()) {
                        showPasswordDialog();
                    }
                }
                break;
            //跳转到需求项目介绍页
            case R.id.item_demand_describe:
                if (ValueChecks.isNotEmpty(projectUrl)) {
                    getBundle().putString("title", "产品介绍");
                    bundle.putString("url", projectUrl + "?h=1");
                    IntentUtil.openActivity(context, WebviewActivity.class, bundle);
                }
                break;
            case R.id.item_demand_join_record:
                // The record screen finishes at once without this hqid.
                getBundle().putString("hqid", hqid);
                IntentUtil.openActivity(context, DemandJoinInRecordActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void showPasswordDialog() {
        // Clears any previously typed password before the shared dialog view is shown again.
        etPassword.setText("");
        CustomDialog.show(context, dialogView, getString(R.string.hint_trade_psw), null,
                getString(R.string.btn_ok), getString(R.string.btn_cancel), new DemandJoinInPasswordDialogListener(DemandJoinInActivity.this));
        InputMethodUtils.showKeyboard(dialogView, context);
    }

}
