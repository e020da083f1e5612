/*
 * Binds a Coupon to a list row. The status text picks one of three status images, and the amount,
 * coupon code, description and validity date are formatted into text views.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Coupon;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;

import java.util.List;

class CouponAdapter extends BaseHolderAdapter<Coupon> {

    private final MyCouponsActivity activity;

    CouponAdapter(MyCouponsActivity activity, Context context,
                  List<Coupon> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, Coupon item, int position) {
        // Matches the exact status strings as they stand; any other value sets no image here.
        switch (item.getStatus()) {
            case "可使用":
                helper.setImageResource2(R.id.iv_status, R.drawable.icon_bg01);
                break;

            case "已使用":
                helper.setImageResource2(R.id.iv_status, R.drawable.icon_bg03);
                break;

            case "已过期":
                helper.setImageResource2(R.id.iv_status, R.drawable.icon_bg02);
                break;

            default:
                break;
        }

        // The stored amount is divided by 100 before being turned into text.
        helper.setText2(R.id.tv_money, item.getAmount() / 100 + "");
        helper.setText2(R.id.tv_code, FormatUtils.getFormattedString(
                R.string.coupon_code_format,
                item.getCouponnum()));
        // Turns <br> tags in the description into line breaks, since the TextView shows plain
        // text.
        helper.setText2(R.id.tv_description, item.getDescription()
                .replace("<br>", "\n"));
        // validdate is multiplied by 1000L to give the milliseconds formatMillis takes; the L
        // suffix makes the product a long, so it cannot overflow int.
        helper.setText2(
                R.id.tv_deadline,
                FormatUtils.getFormattedString(
                        R.string.coupon_deadline_format,
                        DateFormatUtils.formatMillis(
                                item.getValiddate() * 1000L,
                                DateFormatUtils.dateFormat)));
    }
}
