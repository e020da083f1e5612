/*
 * Shows a loading dialog with an optional title and message, and showLoading keeps at most one of
 * them showing through a static field. The constructor fills the layout, falling back to the
 * library's loading text when no message is given. showLoading closes the current dialog before it
 * shows the replacement.
 */
package com.talraro.library.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talraro.library.R;

/**
 * Written from its callers: the loading dialog that
 * com.talraro.library.tools.DialogUtil shows. One is shown at a time; getInstance() gives it so a
 * screen can dismiss it when it goes away.
 */
public class LoadingDialog extends Dialog {

    /**
     * Holds the last dialog shown, even after it is dismissed, until showLoading replaces it.
     */
    private static LoadingDialog instance;

    public LoadingDialog(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        super(context, R.style.dialog);
        setContentView(R.layout.loading_dialog);
        TextView tvTitle = (TextView) findViewById(R.id.loading_title);
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        TextView tvMessage = (TextView) findViewById(R.id.loading_message);
        tvMessage.setText(message != null ? message : context.getString(R.string.dialog_lib_loading));
        setCancelable(cancelable);
        // Touches outside never close it, even when cancelable is true; cancelable only governs
        // the back key.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog getInstance() {
        return instance;
    }

    /**
     * Shows a new loading dialog in place of the one showing, if any.
     */
    public static LoadingDialog showLoading(Context context, CharSequence title, CharSequence message, boolean cancelable) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = new LoadingDialog(context, title, message, cancelable);
        instance.show();
        return instance;
    }
}
