/*
 * Shows the result of a subscription, investment or transfer, using values passed in the launch
 * bundle. initExtras reads them, and initPage picks the title, side effects and text templates by
 * flag. highlightLeading styles each line with a bold lead and a red remainder. onClick on the
 * single button then leaves for a screen chosen by the same flag. Flag 5 uses its own income,
 * lock-period and start-date texts; other flags use the rate and payback-period ones.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.cache.Flag;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

/**
 * 申购结果页
 */
public class JoinSuccessActivity extends BaseTrackActivity {

    String investName;
    double income;
    String duration;
    double amount;
    /**
     * 期限单位
     */
    String unit;
    String payStart;
    /**
     * 来源类型，决定标题、显示内容和按钮跳转
     */
    private int flag;

    @InjectView(R.id.btn_checkout)
    Button btnCheckout;
    @InjectView(R.id.tv_apr)
    TextView tvApr;
    @InjectView(R.id.tv_payback_period)
    TextView tvPaybackPeriod;
    @InjectView(R.id.tv_purchase_amount)
    TextView tvPurchaseAmount;
    @InjectView(R.id.tv_paystart)
    TextView tvPaystart;
    @InjectView(R.id.tv_name)
    TextView tvName;
    private int textColor;

    @Override
    public void initExtras() {
        super.initExtras();
        flag = bundle.getInt("flag");
        investName = bundle.getString("investname");
        income = bundle.getDouble("income");
        duration = bundle.getString("duration");
        amount = bundle.getDouble("amount");
        unit = bundle.getString("unit");
        payStart = bundle.getString("paystart");
        // An empty unit or "月" becomes "个月"; any other unit passes through unchanged into the
        // payback-period text.
        if (!ValueChecks.isNotEmpty(unit) || unit.equals("月")) {
            unit = "个月";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_success;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // Flags 3 and 4 post a Flag event on the default EventBus, and 4 also finishes the
        // debt-transfer purchase and project detail screens. Flag 1 renames the button. Other
        // flags, such as 2 and 5, keep the layout's title.
        switch (flag) {
            case 1:
                titleView.setTitleText("转让申请成功");
                btnCheckout.setText("查看项目");
                break;
            case 3:
                titleView.setTitleText("投资成功");
                EventBus.getDefault().post(new Flag());
                break;
            case 4:
                titleView.setTitleText("投资成功");
                EventBus.getDefault().post(new Flag());
                ActivityStack.getInstance()
                        .finishActivities(DebtTransferBuyActivity.class, InvestmentProjectDetailActivity.class);
                break;
        }
        // textColor must be set before any highlightLeading call, since the coloured span reads
        // it.
        textColor=getResources().getColor(R.color.red);
        tvName.setText(investName);
        // The numbers 8, 4, 6 and 5 are how many leading characters of each formatted string are
        // made bold, so each must stay within that string's length.
        if (flag == 5) {
            tvApr.setText(highlightLeading(
                    FormatUtils.getFormattedString(R.string.joinsuccess_tv_income,
                            FormatUtils.formatDecimal(income)), 8));
            tvPaybackPeriod.setText(highlightLeading(
                    FormatUtils.getFormattedString(R.string.joinsuccess_tv_lockday,
                            duration), 4));
            tvPaystart.setText(highlightLeading(
                    FormatUtils.getFormattedString(R.string.joinsuccess_tv_paystart, payStart), 6));
            IntentUtil.show(tvPaystart);
        } else {
            tvApr.setText(highlightLeading(FormatUtils.getFormattedString(R.string.joinsuccess_tv_apr,
                    FormatUtils.formatDecimal(income)), 5));
            int stringId=R.string.joinsuccess_tv_payback_period;
            // Flag 4 uses the remaining-period wording; every other flag except 5 uses the plain
            // payback period.
            if(flag==4)
                stringId=R.string.joinsuccess_tv_payback_period_left;
            tvPaybackPeriod.setText(highlightLeading(
                    FormatUtils.getFormattedString(stringId,
                            duration,unit), 5));
        }
        tvPurchaseAmount.setText(highlightLeading(
                FormatUtils.getFormattedString(flag == 5 ? R.string.joinsuccess_tv_join_amount : R.string.joinsuccess_tv_purchase_amount,
                        FormatUtils.formatDouble(amount)), 5));
    }

    /**
     * 前面几个字加粗，其余部分着色
     */
    private SpannableStringBuilder highlightLeading(String origin, int span) {
        // Bold covers [0, span) and the colour covers [span, length). For a 12-character string
        // and span 5, characters 0–4 are bold and 5–11 red. A span longer than the text makes
        // setSpan throw.
        SpannableStringBuilder builder = new SpannableStringBuilder(origin);
        builder.setSpan(new StyleSpan(Typeface.BOLD),0,span,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(textColor), span, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void initViews() {
        btnCheckout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_checkout:
                // default covers flags 1, 4 and any unlisted value, opening MyDebtListActivity
                // with curType 1. Flags 2 and 3 pass curType 2, and flag 5 opens
                // DemandIncomeActivity without the bundle. Each path calls
                // finishUntil(MainActivity) before opening the next screen.
                switch (flag) {
                    default:
                        getBundle().putInt("curType", 1);
                        ActivityStack.getInstance().finishUntil(MainActivity.class);
                        IntentUtil.openActivity(context, MyDebtListActivity.class, bundle);
                        break;
                    case 2:
                    case 3:
                        getBundle().putInt("curType", 2);
                        ActivityStack.getInstance().finishUntil(MainActivity.class);
                        IntentUtil.openActivity(context, MyDebtListActivity.class, bundle);
                        break;
                    case 5:
                        ActivityStack.getInstance().finishUntil(MainActivity.class);
                        IntentUtil.openActivity(context, DemandIncomeActivity.class);
                        break;
                }
                break;
        }
    }
}
