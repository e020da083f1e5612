/*
 * Binds one row of the user's debt list. Shared parts come first: the name, an optional voucher
 * note, the annual rate with any raise in smaller text, the status icon set by the fragment, and
 * the amount. The fragment's debtType then fills the date label and two figures. Type 1 uses the
 * pay date, the principal and interest still to collect, and the stage. Type 2 uses the join date,
 * the term and the progress. Type 3 uses ysdate, the stage and the principal and interest already
 * received.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.dorlavo.appleinvest.tools.AppTools;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.base.BaseApplication;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.List;

class MyDebtAdapter extends BaseHolderAdapter<MyDebt>{
    final MyDebtFragment fragment;
    MyDebtAdapter(MyDebtFragment fragment, Context context, List items, int layoutId) {
        super(context, items, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolderHelper h, MyDebt item, int position) {        
        
        // Width is reset to 30 ems on every bind, so a reused row narrowed to 12 below gets its
        // full width back.
        h.getView(R.id.tv_debt_content, TextView.class).setMaxEms(30);
        h.setText2(R.id.tv_debt_content, item.getInvestname());
        // A voucher note appears only for a positive redmoney, and then the name is narrowed to 12
        // ems to leave room beside it.
        if(ValueChecks.isNotEmpty(item.getRedmoney()) && item.getRedmoney() > 0){
            h.getView(R.id.tv_debt_content, TextView.class).setMaxEms(12);
            // The voucher amount is divided by 100 for the note, which buildNumberSpans styles in
            // gold and bold.
            SpannableString spanr = new SpannableString("(使用" + item.getRedmoney()/100 + "元券)");
            ForegroundColorSpan span1 = 
                    new ForegroundColorSpan(BaseApplication.getAppContext().getResources().getColor(R.color.gold));
            StyleSpan span2 = new StyleSpan(Typeface.BOLD);
            h.setCharText(R.id.tv_canuse_redmoney, IntentUtil.buildNumberSpans(spanr,span1, span2));
        } else {
            // Clearing the text keeps a reused row from showing another item's voucher.
            h.getView(R.id.tv_canuse_redmoney, TextView.class).setText("");
        }
        String topMsg = FormatUtils.formatDecimal(item.getIncome()) + "%";
        SpannableStringBuilder spanBuild = new SpannableStringBuilder(topMsg);
        if(ValueChecks.isNotEmpty(item.getRaise()) && item.getRaise() > 0){
            spanBuild.append("+" + FormatUtils.formatDecimal(item.getRaise()) + "%");
            // The 10dp span covers the builder's last six characters, which is the whole "+x.xx%"
            // suffix when the raise formats to four characters, for example "1.50".
            spanBuild.setSpan(new AbsoluteSizeSpan(10, true), 
                    spanBuild.length() - 6, spanBuild.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        //设置图标相关属性
        fragment.setStatusIcon(h, item.getStatus());
        
        // Amount is divided by 100.0, so 500000 is formatted from 5000.0.
        h.setText2(R.id.tv_amount, FormatUtils.formatDouble(item.getAmount()/100.0));
        h.setText2(R.id.tv_amount_label, "投资金额(元)");
        h.setCharText(R.id.tv_nh_income, spanBuild);
        h.setText2(R.id.tv_nh_income_label, "年化利率");
        // A debtType other than 1, 2 or 3 matches no case and leaves the date, interest and stage
        // views unchanged.
        switch(fragment.debtType){
        case 1:
            // paydate is in seconds and is multiplied by 1000L for formatMillis. The date is then
            // placed into the msg_debt_hq string.
            h.setText2(R.id.tv_date_label, FormatUtils.getFormattedString(
                    R.string.msg_debt_hq, new Object[]{DateFormatUtils.formatMillis(
                    item.getPaydate() * 1000l, DateFormatUtils.dateFormat)}));
            
            // dsbenxi is divided by 100.0, so 123400 is formatted from 1234.0.
            h.setText2(R.id.tv_interest, FormatUtils.formatDouble(item.getDsbenxi()/100.0));
            h.setText2(R.id.tv_interest_label, "待收本息(元)");
            h.setText2(R.id.tv_stage, item.getStage());
            h.setText2(R.id.tv_stage_label, "期数");
            break;
        case 2:
            h.setText2(R.id.tv_date_label, FormatUtils.getFormattedString(
                    R.string.msg_debt_zxcg, new Object[]{DateFormatUtils.formatMillis(item.getJoindate() * 1000l, DateFormatUtils.dateFormat)}));
            // A unit of "月" is widened to "个月", so a duration of 6 reads "6个月". Any other unit is
            // appended unchanged.
            String invest_rate = AppTools.getStringOrEmpty(item.getUnit());
            if(invest_rate.equals("月")){
                invest_rate = "个月";
            }
            h.setText2(R.id.tv_interest, item.getDuration() + invest_rate);
            h.setText2(R.id.tv_interest_label, "投资期限");
            // Progress is shown as given, with "%" appended.
            h.setText2(R.id.tv_stage, item.getProcess() + "%");
            h.setText2(R.id.tv_stage_label, "投资进度");
            break;
        case 3:
            // ysdate is in seconds, like the other dates, and is scaled by 1000L before formatting
            // into msg_debt_ysjs.
            h.setText2(R.id.tv_date_label, FormatUtils.getFormattedString(
                    R.string.msg_debt_ysjs, new Object[]{DateFormatUtils.formatMillis(item.getYsdate() * 1000l, DateFormatUtils.dateFormat)}));
            h.setText2(R.id.tv_interest, item.getStage());
            h.setText2(R.id.tv_interest_label, "投资期数");
            // ysbenxi is divided by 100.0 before formatting, like the other money values.
            h.setText2(R.id.tv_stage, FormatUtils.formatDouble(item.getYsbenxi()/100.0));
            h.setText2(R.id.tv_stage_label, "已收本息(元)");
            break;
        }
        
    }
}
