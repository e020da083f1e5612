/*
 * Shows the detail of either an investment project (flag 3, the default) or a debt transfer (any
 * other flag), keyed by the "investid" extra. Opening the screen and each pull-to-refresh build
 * the request attributes in initParams, post to "investproject" or "debt" with request code 20,
 * and handleMessage parses the reply into project or debtTransfer before filling the views through
 * the matching bind method. The copied fields investName, unit, duration, income and threshold
 * feed the calculator screen. Countdown timers share the handler and views, and EventBus events
 * trigger reloads until onDestroy unregisters the activity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.model.cache.Flag;
import com.dorlavo.appleinvest.tools.CodeCountdownTimer;
import com.dorlavo.appleinvest.tools.CountDownTextTimer;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.BadgeView;
import com.talraro.library.customview.CircleButton;
import com.talraro.library.customview.ProgressWebView;
import com.talraro.library.customview.ScrollViewContainer;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshScrollView;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;
import com.dorlavo.appleinvest.tools.AppTools;

import de.greenrobot.event.EventBus;

/**
 * 投资项目详情
 */
public class InvestmentProjectDetailActivity extends BaseTrackActivity {

    /**项目类型，3 投资项目  1债权转让*/
    private int projectType;
    /**
     * Only set from the bundle in initExtras; the refresh listener skips the request while it is
     * empty, so a detail screen opened without an id can never load.
     */
    String investId;
    /**
     * These are copied from whichever object was bound last. The calculator opens only once all
     * three are non-empty, which means after a successful bind.
     */
    String investName, unit, duration;
    /**
     * For a project, threshold is the minimum amount in hundredths. For a debt transfer it holds
     * the transfer price instead. Both are passed unchanged to the forecast screen.
     */
    double income, threshold;
    /**
     * Only the object that matches projectType is ever parsed, so for a given screen the other one
     * stays null. onClick relies on that to tell the two cases apart.
     */
    private InvestmentProject project;
    private DebtTransfer debtTransfer;

    @InjectView(R.id.ib_calculator)
    CircleButton ibCalculator;
    @InjectView(R.id.btn_invest)
    Button btnInvest;

    @InjectView(R.id.ivArrowUp)
    ImageView ivArrowUp;

    @InjectView(R.id.svc_content)
    ScrollViewContainer svcContent;

    @InjectView(R.id.btn_advisory)
    TextView btnAdvisory;
    /**
     * Created in initPage. It is attached to the advisory button only when a reply reports a
     * positive consult count.
     */
    BadgeView badgeView;
    /**
     * wvProductIntroduction : WebView加载产品介绍
     */
    @InjectView(R.id.wv_product_introduction)
    ProgressWebView wvProductIntroduction;

    @InjectView(R.id.psv_detail)
    PullToRefreshScrollView psvDetail;
    @InjectView(R.id.tv_price_title)
    TextView tvPriceTitle; //标价/转让价格
    /**
     * tvTotalMoney : 投资金额/转让金额
     */
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    /**
     * tvLeftMoney : 剩余金额
     */
    @InjectView(R.id.tv_left_money)
    TextView tvLeftMoney;
    /**
     * pbCompletePercent : 完成进度
     */
    @InjectView(R.id.pb_complete_percent)
    ProgressBar pbCompletePercent;
    /**
     * tvProgress : 完成百分比
     */
    @InjectView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * tvIncomePercent : 收益率
     */
    @InjectView(R.id.tv_income_percent)
    TextView tvIncomePercent;
    /**
     * tvMonthLimit : 期限
     */
    @InjectView(R.id.tv_month_limit)
    TextView tvMonthLimit;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;

    @InjectView(R.id.tv_tab1_left)
    TextView tvTab1Left;
    @InjectView(R.id.tv_tab2_left)
    TextView tvTab2Left;
    @InjectView(R.id.tv_tab3_left)
    TextView tvTab3Left;
    @InjectView(R.id.tv_tab1_right)
    TextView tvTab1Right;
    @InjectView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    @InjectView(R.id.tv_tab3_right)
    TextView tvTab3Right;
    @InjectView(R.id.tv_pull_up_info)
    TextView tvPullUpInfo;

    /**
     * Only started for a project whose status is 0. It is cancelled before being replaced and
     * again in onDestroy, so that two start countdowns never run at once.
     */
    CodeCountdownTimer startCounter;
    /**
     * Shared by the bind methods and by message 300. Each of them cancels the previous instance
     * first, so at most one remaining-time countdown drives tvTab3Right and btnInvest.
     */
    CountDownTextTimer timeLeftCounter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investmentproject_detail;
    }

    @Override
    public void initExtras() {
        super.initExtras();
        // Without the extra the value defaults to 3. Any value other than 3 posts to "debt", but
        // initPage relabels the views only for exactly 1.
        projectType = bundle.getInt("flag", 3);
        investId = bundle.getString("investid");
    }

    /**
     * Loads the detail on opening, after the extras, views and listeners are set up.
     */
    @Override
    public void initData() {
        initParams();
        sendRequest();
    }

    public void initParams() {
        // attributes is kept between refreshes. A token stored by an earlier call therefore stays
        // in the map even if this call adds none.
        attributes.put("investid", investId);
        // The token is sent only for investment projects and only when the user info and its token
        // are both non-empty.
        if (projectType == 3 && ValueChecks.isNotEmpty(App.getUserInfo()) &&ValueChecks.isNotEmpty(App.getUserInfo().getToken())) {
            attributes.put("token", App.getUserInfo().getToken());
        }
        DialogUtil.showProgress(context,false);
    }

    public void sendRequest() {
        // Request code 20 comes back as msg.what on success. Codes 201 and 202 are the error
        // replies handled in handleMessage.
        RequestUtil.sendPost(projectType == 3 ? "investproject" : "debt", attributes, handler, 20);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // This runs for every message, including the countdown's 300, so a progress dialog never
        // outlives a reply.
        hideLoading();
        switch (msg.what) {
            case 20:
                // The refresh header is closed before parsing, so a pull ends even if the reply
                // holds no usable data.
                psvDetail.onRefreshComplete();
                if (projectType == 3) {
                    project = JsonResultUtils.parseData(InvestmentProject.class, msg);
                    //投资项目详情
                    bindInvestmentProject();
                } else {
                    debtTransfer = JsonResultUtils.parseData(DebtTransfer.class, msg);
                    //债权转让详情
                    bindDebtTransfer();
                }
                break;
            case 201:
            case 202:

                hideLoading();
                psvDetail.onRefreshComplete();
                // The error dialog is chosen from msg.what, so 201 and 202 can show different
                // texts.
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 300:
                // This acts only when a project has been loaded. A debt-transfer screen ignores
                // the message.
                if (ValueChecks.isNotEmpty(project)) {
                    ivArrowUp.setImageResource(R.drawable.arrow_up_enable);
                    tvTab3Left.setText("剩余时间：");
                    if (timeLeftCounter != null) {
                        timeLeftCounter.cancel();
                    }
                    // Seconds are converted to milliseconds as a long. For example, a timeleft of
                    // 3600 becomes 3,600,000 ms.
                    timeLeftCounter = new CountDownTextTimer(project.getTimeleft() * 1000L, tvTab3Right, btnInvest);
                    timeLeftCounter.start();
                }
                break;
            // Any other message code closes the screen instead of leaving it half-filled.
            default:
                hideLoading();
                psvDetail.onRefreshComplete();
                finish();
                break;
        }
        return true;
    }

    @Override
    public void initPage(Bundle savedInstanceSate) {
        badgeView = new BadgeView(context);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setCornerBackground(10, Color.parseColor("#ffbb63"));
        // The layout's own labels serve investment projects. Only a debt transfer (flag 1)
        // relabels the price title, the first two tabs and the pull-up hint.
        if (projectType == 1) {
            tvPullUpInfo.setText("向上拖动，查看项目详情");
            tvPriceTitle.setText("转让价格 (元)");
            tvTab2Left.setText("还款方式：");
            tvTab1Left.setText("转让价值：");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Both onEventMainThread subscribers run on
        // the main thread, so they can touch the views directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (startCounter != null) {
            startCounter.cancel();
        }
        if (timeLeftCounter != null) {
            timeLeftCounter.cancel();
        }
        hideLoading();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DataItem dataItem) {
        // This posts again with the existing attributes. It skips initParams and the progress
        // dialog, so the token is not refreshed.
        sendRequest();
    }

    public void onEventMainThread(Flag dataItem) {
        // Starts the pull-to-refresh state from code instead of posting a request directly.
        psvDetail.setRefreshing(true);

    }

    private void bindDebtTransfer() {
        if (ValueChecks.isNotEmpty(debtTransfer)) {
            // Because && binds tighter than ||, the button is disabled when the logged-in user
            // owns the transfer or when it has already been bought. isbelong is turned into a
            // string and compared with the user id.
            if (PreferenceUtil.get("logined", false) && (debtTransfer.getIsbelong() + "").equals(App.getUserInfo().getUserid()) || debtTransfer.getIsbuy() == 1) {
                btnInvest.setEnabled(false);
                ivArrowUp.setImageResource(R.drawable.arrow_up_unable);
            }
            if (debtTransfer.getIsbuy() == 1) {
                btnInvest.setText("已转让");
            }

            investName = debtTransfer.getInvestname();
            unit = debtTransfer.getUnit();
            income = debtTransfer.getIncome();
            duration = debtTransfer.getUnpay();
            threshold = debtTransfer.getPrice();

            titleView.setTitleText(investName);
            tvUnit.setText(R.string.open_source_repage);
            // The price is stored in hundredths. For example, 123456 is shown as 1234.56.
            tvTotalMoney.setText(FormatUtils.formatDouble(debtTransfer.getPrice() / 100.00));
            tvIncomePercent.setText(FormatUtils.formatDecimal(income));
            tvMonthLimit.setText(duration);

            // dsbenxi is also in hundredths and is divided by 100 before it goes into the hint
            // string.
            tvTab1Right.setText(FormatUtils.getFormattedString(R.string.product_detail_hint_string, FormatUtils.formatDouble(debtTransfer.getDsbenxi() / 100.00)));
            tvTab2Right.setText(debtTransfer.getPaymode());
            tvTab3Left.setText("剩余时间：");
            if (timeLeftCounter != null) {
                timeLeftCounter.cancel();
            }
            // Multiplied as long, like the investment start countdown, so very large values do
            // not overflow int.
            timeLeftCounter = new CountDownTextTimer(debtTransfer.getTimeleft() * 1000L, tvTab3Right, btnInvest);
            timeLeftCounter.start();

            wvProductIntroduction.loadUrl(debtTransfer.getProductintroduce());

            // A count of zero leaves the badge untouched, so a badge set by an earlier refresh
            // stays on the button.
            if (debtTransfer.getConsultcount() > 0) {
                badgeView.setBadgeCount(debtTransfer.getConsultcount());
                badgeView.setTargetView(btnAdvisory);
            }

        }
    }

    private void bindInvestmentProject() {
        if (ValueChecks.isNotEmpty(project)) {
            // The button state is set first, because its disabled default and the start countdown
            // depend only on the status.
            setupInvestButton(project);
            // The progress bar is hidden, yet its progress is still set below, so showing it again
            // would display current data.
            IntentUtil.hide(pbCompletePercent);

            investName = project.getInvestname();
            unit = project.getUnit();
            income = project.getIncome();
            duration = project.getDuration();
            threshold = project.getThreshold();

            // A type of 1 picks one title string and any other type the second one. Both are
            // formatted with the unit.
            tvUnit.setText(FormatUtils.getFormattedString(project.getType() == 1 ? R.string.title_investment_957
                    : R.string.title_investment_1017, project.getUnit()));
            titleView.setTitleText(project.getInvestname());
            tvTotalMoney.setText(FormatUtils.formatDouble(project.getTotal() / 100.00));
            pbCompletePercent.setProgress(project.getProcess());
            tvProgress.setText(FormatUtils.getFormattedString(R.string.complete_percent_hint_string, project.getProcess() + ""));
            // left is in hundredths and is rounded to two decimals before formatting. For example,
            // 1234567 becomes 12345.67.
            tvLeftMoney.setText(FormatUtils.getFormattedString(R.string.title_leftmoney, FormatUtils.formatDouble(FormatUtils.roundToTwoDecimals(project.getLeft() / 100.00))));
            tvIncomePercent.setText(FormatUtils.formatDecimal(income));
            tvMonthLimit.setText(project.getDuration());
            tvTab1Right.setText(project.getPaymode());
            tvTab2Right.setText(FormatUtils.getFormattedString(R.string.product_detail_hint_string, FormatUtils.formatDouble(project.getThreshold() / 100.00)));
            // A project that has not started (status 0) shows its start time as plain text. Every
            // other status shows the live remaining-time countdown.
            if (project.getStatus() == 0) {
                tvTab3Left.setText("开始时间：");
                tvTab3Right.setText(project.getStarttime());
            } else {
                tvTab3Left.setText("剩余时间：");
                if (timeLeftCounter != null) {
                    timeLeftCounter.cancel();
                }
                timeLeftCounter = new CountDownTextTimer(project.getTimeleft() * 1000L, tvTab3Right, btnInvest);
                timeLeftCounter.start();
            }
            wvProductIntroduction.loadUrl(project.getProductintroduce());
            if (project.getConsultcount() > 0) {
                badgeView.setBadgeCount(project.getConsultcount());
                badgeView.setTargetView(btnAdvisory);
            }
        }
    }

    private void setupInvestButton(InvestmentProject project) {
        String btnText = "我要投资";
        // The button starts disabled with the greyed arrow. Only status 1 enables it again below.
        btnInvest.setEnabled(false);
        ivArrowUp.setImageResource(R.drawable.arrow_up_unable);
        switch (project.getStatus()) {
            // The early return skips setText. During this status the countdown timer, which
            // receives btnInvest and the handler, owns the button.
            case 0://未开始
                if (startCounter != null)
                    startCounter.cancel();
                // startleft is in seconds. For example, 90 becomes 90,000 ms.
                startCounter = new CodeCountdownTimer(project.getStartleft() * 1000L, btnInvest, handler);
                startCounter.start();
                return;
            case 1://进行中
                ivArrowUp.setImageResource(R.drawable.arrow_up_enable);
                btnInvest.setEnabled(true);
                break;
            // Every status other than 0 or 1 leaves the button disabled with the sold-out text.
            default:
                btnText = "已售馨";
                break;
        }
        btnInvest.setText(btnText);
    }


    @Override
    public void initEvents() {
        ibCalculator.setOnClickListener(this);
        btnAdvisory.setOnClickListener(this);
        btnInvest.setOnClickListener(this);
        // Refreshing is allowed only by pulling from the top, so the pull-up gesture is left to
        // the scroll container.
        psvDetail.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        psvDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {

                // The request is sent only if an id came in with the extras. Otherwise the header
                // is closed at once.
                if (ValueChecks.isNotEmpty(investId)) {
                    initParams();
                    sendRequest();
                } else {
                    refreshView.onRefreshComplete();
                }
            }
        });

        // The scroll listener gets this activity so that it can react when the container switches
        // between its two pages.
        svcContent.setOnContainerChange(new InvestmentProjectDetailScrollListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_calculator://收益预测
                // All of these values come from a bind method, so before the first successful
                // reply a tap does nothing.
                if (ValueChecks.isNotEmpty(investName, duration, unit)) {
                    getBundle().putString("investname", investName);
                    bundle.putDouble("income", income);
                    bundle.putString("duration", duration);
                    bundle.putString("unit", unit);
                    bundle.putDouble("threshold", threshold);
                    IntentUtil.openActivity(context, IncomeForecastActivity.class, bundle);
                }
                break;
            case R.id.btn_advisory://投资咨询
                if (ValueChecks.isNotEmpty(project) || ValueChecks.isNotEmpty(debtTransfer)) {
                    // When both objects are set, the project's id takes precedence over the loan
                    // id.
                    String advisoryId = ValueChecks.isNotEmpty(project) ? project.getInvestid() : debtTransfer.getLoanid();
                    getBundle().putString("investid", advisoryId);
                    // Users who are not logged in go to login first, with goToNext 7 and the same
                    // investid in the bundle.
                    if (!PreferenceUtil.get("logined", false)) {
                        bundle.putInt("goToNext", 7);
                        IntentUtil.openActivity(context, LoginActivity.class, bundle);
                    } else {
                        IntentUtil.openActivity(context, AdvisoryListActivity.class, bundle);
                    }
                }
                break;
            case R.id.btn_invest://我要投资
                //非登录用户先去登录
                if (!PreferenceUtil.get("logined", false)) {
                    IntentUtil.openActivity(context, LoginActivity.class);
                } else {
                    // A loaded object must match the screen type, so a tap before the first
                    // successful reply does nothing.
                    if (ValueChecks.isNotEmpty(project) && projectType == 3 ||
                            ValueChecks.isNotEmpty(debtTransfer) && projectType != 3) {

                        if (projectType == 1) {
                            getBundle().putSerializable("debttransfer", debtTransfer);
                            IntentUtil.openActivity(context, DebtTransferBuyActivity.class, bundle);
                        } else if (project.getLeft() == 0.0) {
                            ToastUtil.showToast("投资金额已满");
                        } else if (project.getLeft() < project.getThreshold()) {
                            ToastUtil.showToast("投资金额不足");
                        } else {
                            // Only a project with enough room left reaches the join screen. It
                            // receives the whole project object with the isInvest flag set.
                            getBundle().putBoolean("isInvest", true);
                            bundle.putSerializable("investmentproject", project);
                            IntentUtil.openActivity(context, InvestProjectJoinInActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }
}
