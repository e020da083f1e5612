/*
 * Base dialog that shows an inflated layout at full width along the bottom of the screen. The
 * constructor inflates the layout, subclasses fill it in through initContentView, and showBottom
 * shows the dialog before setting the content and configuring the window.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talraro.library.R;

/**
 * 自定义底部菜单dialog
 */
public abstract class BottomSheetDialog extends android.support.v7.app.AppCompatDialog {

    private View contentView;
    private Context context;
    private boolean contentInitialized;

    /**
     * initContentView runs on the first showBottom, once the subclass has stored its fields.
     */
    public BottomSheetDialog(Context context, int layoutId) {
        super(context, R.style.custom_dialog);
        this.context = context;
        contentView = getLayoutInflater().inflate(layoutId, null);
    }

    public void showBottom() {
        // The flag is set before the call, so repeated showBottom calls never initialise the
        // content twice.
        if (!contentInitialized) {
            contentInitialized = true;
            initContentView(contentView);
        }
        if (this != null && !this.isShowing()) {
            // show() comes first, then setContentView and the window settings, which are reapplied
            // on every show.
            this.show();
            this.setContentView(contentView);
            Window window = this.getWindow();
            //允许弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            //如果有编辑框，需要自动唤出软键盘
            if (contentView.findViewById(R.id.edit_text) != null)
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // The soft keyboard mode above is set only when the layout contains R.id.edit_text.
            window.setWindowAnimations(R.style.AnimBottom);
            //设置宽度全屏
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Gravity BOTTOM pins the full-width window to the bottom edge.
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
    }

    /**
     * Does nothing when the dialog is already hidden.
     */
    public void dismissIfShowing() {
        if (this != null && this.isShowing())
            this.dismiss();
    }

    public abstract void initContentView(View contentView);
}
