/*
 * Fills a bank card row from a Bankcard: a background chosen by bank name, the icon loaded from a
 * URL, then the name, the masked card number and the note.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Bankcard;
import com.dorlavo.appleinvest.tools.AppTools;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

class BankcardAdapter extends BaseHolderAdapter<Bankcard> {

    private final MyBankcardsActivity activity;

    BankcardAdapter(MyBankcardsActivity activity, Context context,
                    List<Bankcard> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, Bankcard item, int position) {
        AppTools.setBankBackground(helper.findView(R.id.layout_card), item.getBankname());
        helper.setImageUrl(R.id.iv_icon, item.getIcon());
        helper.setText2(R.id.tv_name, item.getBankname());
        // Widens the mask for display, so a card number such as 6222****1234 becomes 6222 ****
        // **** 1234; a number without **** is shown unchanged.
        helper.setText2(R.id.tv_account, item.getCardnum().replace("****", " **** **** "));
        helper.setText2(R.id.tv_mark, item.getNote());
    }
}
