/*
 * Bottom sheet for the account header. Once its content view exists, it stores the camera, gallery
 * and cancel buttons in the fragment and routes their clicks to the fragment, which acts as their
 * OnClickListener.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.BottomSheetDialog;

class MyAccountHeadPopup extends BottomSheetDialog{
    final MyAccountHeadFragment fragment;
    MyAccountHeadPopup(MyAccountHeadFragment fragment, Context cxt, int layout){
        super(cxt, layout);
        this.fragment = fragment;
    }
    /**对实现的view加载成功之后，加载的界面的相关操作*/
    @Override
    public void initContentView(View contentView) {
        // These fragment fields are only assigned here, so they hold no buttons from this sheet
        // until initContentView has run.
        fragment.btnCamera = (Button) contentView.findViewById(R.id.btn_camera);
        fragment.btnGallery = (Button) contentView.findViewById(R.id.btn_gallery);
        fragment.btnCancel = (Button) contentView.findViewById(R.id.btn_cancel);
        fragment.btnCamera.setOnClickListener(fragment);
        fragment.btnGallery.setOnClickListener(fragment);
        fragment.btnCancel.setOnClickListener(fragment);
        // The sheet's layout also holds UserInfoDialogView's buttons, which this sheet doesn't use.
        contentView.findViewById(R.id.ll_photo_user_info).setVisibility(View.GONE);
    }
}
