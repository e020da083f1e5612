/*
 * Background startup task that App runs once in the main process. It fills App's static version
 * and image option fields and registers for push only when the saved "pushable" preference is true
 * (default true). It then sets up the share SDK and the custom view font theme, and installs the
 * notification callback. It passes itself to PushRegisterCallback and NotificationHandler, which
 * keep that reference.
 */
package com.dorlavo.appleinvest;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.android.tpush.XGPushManager;
import com.talraro.library.base.BaseApplication;
import com.talraro.library.customview.config.CustomViewConfig;
import com.talraro.library.customview.config.CustomViewConfigBuilder;
import com.talraro.library.tools.AppInfo;
import com.talraro.library.tools.PreferenceUtil;

class AppInitializer implements Runnable {
    final App app;

    AppInitializer(App app) {
        this.app = app;
    }

    @Override
    public void run() {


        App.versionName = AppInfo.getVersionName(BaseApplication.getAppContext());
        App.versionCode2 = AppInfo.getVersionCode(BaseApplication.getAppContext());

        // Copies the base application's display options and only swaps in a fade-in displayer with
        // a 30 ms duration.
        App.imageLoaderConfig = new DisplayImageOptions.Builder()
                .cloneFrom(BaseApplication.displayOptions)
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(30))
                .build();

        // 注册信鸽
        boolean pushable = PreferenceUtil.get("pushable", true);
        // When push is turned off, only registration is skipped; the notification callback at the
        // end of run is still installed.
        if (pushable) {
            XGPushManager.registerPush(BaseApplication.getAppContext(), new PushRegisterCallback(this));
        }

        // 初始化ShareSDK
        ShareSDK.initSDK(BaseApplication.getAppContext());

        //初始化CustomView
        CustomViewConfig.init(new CustomViewConfigBuilder()
                .setThemeRes(R.attr.fontPath)
                .build());

        // 信鸽通知处理
        XGPushManager.setNotifactionCallback(new NotificationHandler(this));
    }
}
