/*
 * Runs the account page: earnings and balance figures, a header sub-fragment showing total amount
 * and avatar, and rows that open account screens. Figures come from App.getUserInfo() on each
 * DataItem event, and initPage posts one such event itself so the page fills on first show.
 * onResume refreshes the demand row and requests auto-invest info; the reply comes back through
 * handleMessage under code 20 and sets that row's text. Every click goes to the login screen
 * unless the "logined" preference is true.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.AutoInvestInfo;
import com.dorlavo.appleinvest.model.bean.response.BankcardCount;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.AccountSecurityActivity;
import com.dorlavo.appleinvest.ui.activity.AutoInvestActivity;
import com.dorlavo.appleinvest.ui.activity.DemandIncomeActivity;
import com.dorlavo.appleinvest.ui.activity.FundsManagementActivity;
import com.dorlavo.appleinvest.ui.activity.IncomeDetailActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MyBankcardsActivity;
import com.dorlavo.appleinvest.ui.activity.MyCouponsActivity;
import com.dorlavo.appleinvest.ui.activity.MyDebtListActivity;
import com.dorlavo.appleinvest.ui.activity.MyRecommendActivity;
import com.dorlavo.appleinvest.ui.activity.MyVIPActivity;
import com.dorlavo.appleinvest.ui.activity.TradeRecordActivity;
import com.dorlavo.appleinvest.ui.activity.VIPServiceActivity;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.bean.DataItem;
import com.talraro.library.customview.AutoScaleTextView;
import com.talraro.library.customview.BadgeView;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class MineFragment extends BaseFragment {

    /**
     * Created in initPage and read by onResume and onClick, so it is null until initPage has run.
     */
    BadgeView demandBadgeView;

    @InjectView(R.id.item_demand)
    CustomItemLayout itemDemand;

    @InjectView(R.id.item_auto_invest)
    CustomItemLayout itemAutoInvest;

    @InjectView(R.id.item_my_debt)
    CustomItemLayout itemMyDebt;

    @InjectView(R.id.item_trade_record)
    CustomItemLayout itemTradeRecord;

    @InjectView(R.id.item_bank_card)
    CustomItemLayout itemBankCard;

    @InjectView(R.id.item_my_recommend)
    CustomItemLayout itemMyRecommend;

    @InjectView(R.id.item_coupons)
    CustomItemLayout itemCoupons;

    @InjectView(R.id.item_account_security)
    CustomItemLayout itemAccountSecurity;

    @InjectView(R.id.item_vip)
    CustomItemLayout itemVip;

    @InjectView(R.id.tv_total_income)
    AutoScaleTextView tvTotalIncome;
    @InjectView(R.id.tv_balance)
    AutoScaleTextView tvBalance;

    /**
     * Amounts kept after dividing the user's stored values by 100.0. totalAmount also serves as
     * the previous value that the event handler compares against.
     */
    private double totalEarning;
    private double moneyAvailable;
    private double totalAmount;

    /**
     * Created on the first DataItem event and reused afterwards, so the header is added to the
     * layout only once.
     */
    private MyAccountHeadFragment headFragment;

    AutoInvestInfo autoInvestInfo;
    private BankcardCount bankcardCount;
    String avatarUrl;
    boolean needRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing "hasDemand" preference counts as false and hides the row. When the row is
        // shown, the badge count comes from "demandBadge", which defaults to -2 if that key was
        // never written.
        if (!PreferenceUtil.get("hasDemand", false)) {
            IntentUtil.hide(itemDemand);
        } else {
            IntentUtil.show(itemDemand);
            demandBadgeView.setBadgeCount(PreferenceUtil.get("demandBadge", -2));
        }
        // Runs on every resume for a stored user, so the auto-invest row is fetched again each
        // time the page returns to the front.
        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            RequestUtil.sendPost("getautoinvestinfo", AppTools.fillUserBase(new UserBase()), handler,
                    20);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes not listed here are ignored, and every message is reported as handled by returning
        // true.
        switch (msg.what) {
            case 20:
                autoInvestInfo = JsonResultUtils.parseData(AutoInvestInfo.class, msg);
                if (ValueChecks.isNotEmpty(autoInvestInfo)) {
                    // isauto 0 shows "未开启" in black; any other value, such as 1, shows "已开启" in
                    // the main color. A failed parse leaves the row unchanged.
                    itemAutoInvest.setRightText(autoInvestInfo.getIsauto() == 0 ? "未开启" : "已开启");
                    itemAutoInvest
                            .setRightTextColor(autoInvestInfo.getIsauto() == 0 ? R.color.black
                                    : R.color.main_color);
                }
                break;
            case 27:
                bankcardCount = JsonResultUtils.parseData(BankcardCount.class, msg);
                // A count of 3 shows "3张"; a zero count or a failed parse sets the right text to
                // null.
                if (ValueChecks.isNotEmpty(bankcardCount) && bankcardCount.getCount() > 0) {
                    itemBankCard.setRightText(bankcardCount.getCount() + "张");
                } else {
                    itemBankCard.setRightText(null);
                }
                break;

            case 201:
            case 202:
                AppTools.showErrorDialog(activity, msg.what);
                break;

            default:
                break;
        }
        return true;

    }

    public void onEventMainThread(DataItem event) {

        String url = ImageDownloader.Scheme.DRAWABLE.wrap("R.drawable.ic_default_avatar");
        // Reset at the start of each event, then set by any of three triggers below: a changed
        // total amount, the logged-out state, or a changed avatar URL.
        needRefresh = false;

        if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(App.getUserInfo())) {

            // The old totalAmount is compared before it is overwritten below, so swapping these
            // lines would hide every change. Example: a stored total of 150000 becomes 1500.0, and
            // needRefresh is set only if the last value was something else.
            if (totalAmount != App.getUserInfo().getTotalamount() / 100.0)
                needRefresh = true;

            totalEarning = App.getUserInfo().getTotalearning() / 100.0;
            moneyAvailable = (App.getUserInfo().getMoneyavailable() / 100.0);
            totalAmount = App.getUserInfo().getTotalamount() / 100.0;
            if (ValueChecks.isNotEmpty(App.getUserInfo().getIconurl()))
                url = App.getUserInfo().getIconurl();
        } else {
            // The logged-out state always refreshes the header and zeroes all three amounts.
            needRefresh = true;
            totalEarning = 0;
            moneyAvailable = 0;
            totalAmount = 0;
        }

        if (!url.equals(avatarUrl)) {
            avatarUrl = url;
            needRefresh = true;
        }

        // The first event creates the header with the current amount and avatar and adds it to
        // fl_account_info under the tag "ss". Later events update that same instance, with
        // updateAmount when needRefresh is set and refreshUserName otherwise.
        if (headFragment == null) {
            headFragment = MyAccountHeadFragment.newInstance(totalAmount, avatarUrl);
            fragmentManager.beginTransaction().add(R.id.fl_account_info, headFragment, "ss").commit();
        } else {
            if (needRefresh)
                headFragment.updateAmount(totalAmount, avatarUrl);
            else
                headFragment.refreshUserName();
        }
        tvTotalIncome.setText(FormatUtils.formatDouble(totalEarning));
        tvBalance.setText(FormatUtils.formatDouble(moneyAvailable));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

        // Right padding of 20 on the left text leaves room for the badge, which is anchored to its
        // right edge with zero margin.
        itemDemand.getTvLeft().setPadding(0, 0, 20, 0);
        demandBadgeView = new BadgeView(activity);
        demandBadgeView.setTargetView(itemDemand.getTvLeft());
        demandBadgeView.setBadgeGravity(Gravity.RIGHT);
        demandBadgeView.setBadgeMargin(0);
        // Posting here runs this fragment's own onEventMainThread, and those of any other
        // registered subscribers, so the header and figures fill without waiting for an outside
        // event.
        EventBus.getDefault().post(new DataItem());
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEvents() {

    }

    @Override
    public void initWidgets() {
        titleView.setRightButtonListener(this);
        itemDemand.setOnClickListener(this);
        itemAutoInvest.setOnClickListener(this);
        itemMyDebt.setOnClickListener(this);
        itemTradeRecord.setOnClickListener(this);
        itemBankCard.setOnClickListener(this);
        itemMyRecommend.setOnClickListener(this);
        itemCoupons.setOnClickListener(this);
        itemAccountSecurity.setOnClickListener(this);
        itemVip.setOnClickListener(this);
        // onClick opens income detail and funds management for these two figures
        tvTotalIncome.setOnClickListener(this);
        tvBalance.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Without the login flag, every tap opens LoginActivity, whichever view was tapped.
        if (!PreferenceUtil.get("logined", false)) {
            IntentUtil.openActivity(activity, LoginActivity.class);
        } else {
            switch (v.getId()) {
                case R.id.btn_right:
                    AppTools.goToRecharge(activity);
                    break;

                case R.id.item_demand:
                    // Clears the badge both in the view and in the "demandBadge" preference, so
                    // onResume shows zero until that key is written again.
                    demandBadgeView.setBadgeCount(0);
                    PreferenceUtil.put("demandBadge", 0);
                    IntentUtil.openActivity(activity, DemandIncomeActivity.class);
                    break;

                case R.id.item_auto_invest:
                    // The bundle passed on after getBundle() carries the last fetched auto-invest
                    // info under "autoInvestInfo" when there is any; otherwise the screen opens
                    // without it.
                    getBundle();
                    if (ValueChecks.isNotEmpty(autoInvestInfo))
                        bundle.putSerializable("autoInvestInfo", autoInvestInfo);

                    IntentUtil.openActivity(activity, AutoInvestActivity.class, bundle);
                    break;

                case R.id.item_my_debt:
                    IntentUtil.openActivity(activity, MyDebtListActivity.class);

                    break;

                case R.id.item_trade_record:
                    IntentUtil.openActivity(activity, TradeRecordActivity.class);
                    break;

                case R.id.item_bank_card:
                    IntentUtil.openActivity(activity, MyBankcardsActivity.class);
                    break;

                case R.id.item_my_recommend:
                    IntentUtil.openActivity(activity, MyRecommendActivity.class);
                    break;

                case R.id.item_coupons:
                    IntentUtil.openActivity(activity, MyCouponsActivity.class);
                    break;

                case R.id.item_account_security:
                    IntentUtil.openActivity(activity, AccountSecurityActivity.class);
                    break;

                case R.id.item_vip:
                    // A user with isvip 1 goes to MyVIPActivity; anyone else goes to
                    // VIPServiceActivity.
                    IntentUtil.openActivity(activity,
                            App.getUserInfo().getIsvip() == 1 ? MyVIPActivity.class : VIPServiceActivity.class);
                    break;

                case R.id.tv_balance:
                    IntentUtil.openActivity(activity, FundsManagementActivity.class);
                    break;

                case R.id.tv_total_income:
                    IntentUtil.openActivity(activity, IncomeDetailActivity.class);
                    break;
            }
        }
    }

}
