/*
 * Bottom sheet that, once its content view exists, hands the confirm and cancel buttons to the
 * fragment and routes both clicks to the fragment as their OnClickListener.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.BottomSheetDialog;

class MyDebtHeadPopup extends BottomSheetDialog {
    final MyDebtFragment fragment;
    MyDebtHeadPopup(MyDebtFragment fragment, Context cxt, int layout){
        super(cxt, layout);
        this.fragment = fragment;
    }
    /**对实现的view加载成功之后，加载的界面的相关操作*/
    @Override
    public void initContentView(View contentView) {
        // These fragment fields are only assigned here, after the sheet's content view exists.
        fragment.confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        fragment.cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        fragment.confirmButton.setOnClickListener(fragment);
        fragment.cancelButton.setOnClickListener(fragment);
    }
}
