/*
 * Runs the in-app update flow. showUpdateDialog decides whether to prompt, and the prompt's
 * buttons either dismiss it or call startDownload. startDownload shows a horizontal progress
 * dialog and starts UpdateDownloadService with the APK URL. The listener classes and
 * DownloadProgressReceiver read this object's package-private activity, handler, serviceIntent and
 * forceUpdate fields, plus the static progressDialog, so startDownload must run before any of them
 * touch the progress dialog. Progress broadcasts reach the receiver only between register and
 * unregister on the same activity.
 */
package com.dorlavo.appleinvest.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.MConstant;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.service.UpdateDownloadService;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.SystemUtil;

/**
 * 应用更新助手
 */
public class AppUpdateManager {

    Activity activity;

    Handler handler;

    /**
     * Static so the download listeners and the receiver reach the dialog created by the latest
     * startDownload.
     */
    static ProgressDialog progressDialog;

    Intent serviceIntent;

    /**
     * Set by showUpdateDialog. When true, there is no background button, the progress dialog
     * cannot be cancelled by back, and ignoring or cancelling finishes every activity.
     */
    boolean forceUpdate;

    public AppUpdateManager(Context activity) {

        // The context must be an Activity, or the cast fails. The intent built here is reused by
        // startDownload and by the background and cancel listeners.
        this.activity = (Activity) activity;
        serviceIntent = new Intent(this.activity, UpdateDownloadService.class);
    }

    /*
     * 显示版本更新提示，非强制更新且已提示过该版本时不再弹出
     */
    public void showUpdateDialog(String versionName, String apkUrl, int lowerApkVerson,
                                 String informMsg, Handler mHandler) {

        this.handler = mHandler;

        // The update is forced when the running version code is at or below the lowest supported
        // one; for example, running 12 with lowerApkVerson 12 forces it.
        forceUpdate = (App.versionCode2 <= lowerApkVerson);

        if (!forceUpdate) {
            informMsg = informMsg + "";
        } else {
            informMsg = informMsg + "\n\n版本改动较大，您必须安装新版应用才能继续使用哦！";
        }

        // 上次是否提示过该版本信息
        boolean tip = false;
        // tip is true only for an optional update whose version matches the one stored last time;
        // forced updates never count as already seen.
        if (!forceUpdate) {
            tip = PreferenceUtil
                    .get("last_tip_version", "").equals(versionName);
        }
        // Written on every call, so the flag reflects this call until a prompt button sets it to
        // true.
        PreferenceUtil.put("not_tip_update", tip);

        // A new version is recorded and prompted. A repeated optional version outside MainActivity
        // skips the dialog and sends -1 to the handler, while MainActivity prompts again.
        if (!PreferenceUtil.get("last_tip_version", "")
                .equals(versionName)) {
            PreferenceUtil
                    .put("last_tip_version", versionName);
        } else {
            if (!forceUpdate && tip) {

                if (!(activity instanceof MainActivity)) {
                    handler.sendEmptyMessage(-1);
                    return;
                }
            }
        }

        showTipDialog(activity, informMsg, apkUrl);

    }

    /**
     * 创建对话框
     *
     * @param context 上下文
     * @param msg     提示内容
     */
    private void showTipDialog(Context context, String msg,
                               final String serverUrl) {
        // A plain Dialog, separate from the static progress dialog. Back presses and outside
        // touches do not close it, so only its two buttons do.
        final Dialog progressDialog = new Dialog(context, R.style.dialog);
        progressDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_app_update_layout, null);
        progressDialog.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = (TextView) view
                .findViewById(R.id.tv_show_msg);
        textView.setText(msg);
        // “忽略此次”按钮操作
        view.findViewById(R.id.tv_ignore).setOnClickListener(
                new UpdateLaterClickListener(this, progressDialog));

        // “立即更新”按钮操作
        view.findViewById(R.id.tv_update).setOnClickListener(
                new UpdateNowClickListener(this, serverUrl, progressDialog));

        progressDialog.setCancelable(false);
        Window window = progressDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The width is 80% of the screen; for example, 864 px on a 1080 px wide screen.
        layoutParams.width = (int) (SystemUtil.getScreenWidth(context) * 0.8d);
        window.setAttributes(layoutParams);

        progressDialog.show();

    }

    /**
     * 版本更新下载方法
     *
     * @param upgradeURL 下载地址
     */
    protected void startDownload(String upgradeURL) {

        // 实例化进度条，默认样式圆形（即不能控制进度的旋转框），实例化后调用其setProgressStyle(int style)方法设置样式
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载更新");

        // The background option is added only for optional updates, and only then can back cancel
        // the dialog.
        if (!forceUpdate) {
            progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "后台下载",
                    new BackgroundDownloadClickListener(this));
        }
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消下载",
                new CancelDownloadClickListener(this));
        progressDialog.setCancelable(forceUpdate ? false : true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // 是否支持程序在后台下载更新
        serviceIntent.putExtra("backgroundDownload", false);
        // The service starts with backgroundDownload false; BackgroundDownloadClickListener later
        // restarts it with true.
        serviceIntent.putExtra("url", upgradeURL);
        // 开启下载已更新的apk资源的服务
        activity.startService(serviceIntent);
    }

    /**
     * 下载进度广播接收者
     */
    @SuppressLint("NewApi")
    private BroadcastReceiver downloadReceiver = new DownloadProgressReceiver(this);

    /**
     * Listens only for MConstant.progressAction, registered on the manager's activity.
     */
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MConstant.progressAction);
        activity.registerReceiver(downloadReceiver, filter);
    }

    /**
     * Must follow register on the same activity; Android throws if the receiver is not registered.
     */
    public void unregister() {
        activity.unregisterReceiver(downloadReceiver);
    }

}
