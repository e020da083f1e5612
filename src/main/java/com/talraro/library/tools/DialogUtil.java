/*
 * Static front for the one LoadingDialog: every show goes through LoadingDialog.showLoading, with
 * null title and message for the plain spinner, and dismiss goes through
 * LoadingDialog.getInstance.
 */
package com.talraro.library.tools;

import android.content.Context;

import com.talraro.library.customview.LoadingDialog;

/**
 * Written from its callers: shows and hides the one loading dialog
 * (LoadingDialog) while a request runs. The callers use several names for the same two calls.
 * Without a cancelable argument the dialog can be cancelled with the back key.
 */
public class DialogUtil {

	public static void showProgress(Context context) {
		showProgress(context, true);
	}

	public static void showProgress(Context context, boolean cancelable) {
		LoadingDialog.showLoading(context, null, null, cancelable);
	}

	/** Title and message given as string resource ids. */
	public static void showProgress(Context context, int titleId, int messageId) {
		// Both ids are resolved before showing; an unknown id throws Resources.NotFoundException.
		LoadingDialog.showLoading(context, context.getString(titleId), context.getString(messageId), true);
	}

	public static void showDialog(Context context, String title, String message) {
		LoadingDialog.showLoading(context, title, message, true);
	}

	public static void dismissProgress() {
		// Does nothing when no dialog exists or it is already hidden, so extra calls are harmless.
		LoadingDialog dialog = LoadingDialog.getInstance();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
