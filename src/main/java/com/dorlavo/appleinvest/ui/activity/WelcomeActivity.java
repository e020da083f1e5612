/*
 * Splash screen that checks the app version and then moves on after a minimum display time.
 * initPage records the start time, initEvents adds the version code to the request attributes, and
 * initData posts the checkversion request, whose reply reaches handleMessage under what 30. When
 * no update is needed, or the reply is -1 or 911, jumpAfterSplash schedules
 * WelcomeNavigationRunnable for the rest of splashDuration. Otherwise the AppUpdateManager dialog
 * is shown. The update manager is registered only between onResume and onPause.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.VersionData;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.AppUpdateManager;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class WelcomeActivity extends BaseTrackActivity
{
    private long startTime;
    private long elapsedTime;
    private long splashDuration = 3000;
    private AppUpdateManager appUpdater;

    @Override
    public int getLayoutId()
    {
        return R.layout.act_welcome;
    }

    @Override
    public void initPage(Bundle savedInstanceState)
    {
        startTime = System.currentTimeMillis();
        appUpdater = new AppUpdateManager(this);
    }

    @Override
    public void initEvents()
    {
        attributes.put("version", App.versionCode2);
    }

    @Override
    public void initData()
    {
        // When App.initialized is already set, the version check is skipped and only a loading
        // toast appears.
        if(App.initialized)
        {
            ToastUtil.showToast(R.string.loading_tip);
        }
        else
        {
            RequestUtil.sendPost("checkversion", attributes, handler, 30);
        }
    }

    @Override
    public void onResume()
    {
        appUpdater.register();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        appUpdater.unregister();
        super.onPause();
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // The progress dialog is dismissed for every reply, before the dispatch.
        DialogUtil.dismissProgress();
        switch(msg.what)
        {
            case 30:
                versionData = JsonResultUtils.parseData(VersionData.class, msg);
                if(ValueChecks.isNotEmpty(versionData))
                {
                    // State 0 means no update is needed, so the splash continues straight to
                    // navigation.
                    if(versionData.getState() == 0)    // 无需更新
                    {
                        jumpAfterSplash();
                        return true;
                    }
                    String version = versionData.getNewversion();
                    String downloadUrl = versionData.getDownloadurl();
                    String summary = AppTools.getStringOrEmpty(versionData.getSummary());
                    int forceversion = AppTools.getIntOrZero(versionData.getForceupdateversion());
                    // The update dialog is shown only when both the version and the download URL
                    // are non-empty.
                    if(ValueChecks.isNotEmpty(version) && ValueChecks.isNotEmpty(downloadUrl))
                    {
                        appUpdater.showUpdateDialog(version, downloadUrl, forceversion, summary, handler);
                    }
                }
                return true;

            case -1:
            case 911:
                jumpAfterSplash();
                return true;
            default:
                break;
        }
        return true;
    }

    VersionData versionData;

    private void jumpAfterSplash()
    {
        elapsedTime = System.currentTimeMillis() - startTime;
        // The remaining delay is splashDuration minus the elapsed time, floored at zero. With 3000
        // ms and 1200 ms elapsed, the delay is 1800. After 3500 ms, it is 0. splashDuration is
        // overwritten with the result.
        splashDuration = (elapsedTime - splashDuration >= 0)
                ? 0
                : splashDuration - elapsedTime;
        handler.postDelayed(new WelcomeNavigationRunnable(this), splashDuration);
    }
}
