/*
 * Application subclass that, on start, records the screen width and a city database helper. It
 * then starts AppInitializer on a background thread when ProcessUtil reports the main process. The
 * logged-in user lives in the base class's userCache under the key "userInfo": setUserInfo locks
 * on the UserInfo class, while getUserInfo reads without a lock.
 */
package com.dorlavo.appleinvest;

import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.tools.CityDatabaseHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talraro.library.base.BaseApplication;
import com.talraro.library.tools.ProcessUtil;

public class App extends BaseApplication {


    public static UserInfo getUserInfo() {
        return (UserInfo) userCache.get("userInfo");
    }

    public static void setUserInfo(UserInfo userInfo) {
        synchronized (UserInfo.class) {
            userCache.put("userInfo", userInfo);
        }
    }

    @Override
    protected void initialize() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        cityDbHelper = CityDatabaseHelper.getInstance(this);
        // 只在主进程中初始化
        if (ProcessUtil.isMainProcess(getAppContext())) {
            // Because this runs on its own thread, versionName, versionCode2 and imageLoaderConfig
            // keep their defaults (null or 0) until AppInitializer.run has set them.
            new Thread(new AppInitializer(this)).start();

        }

    }




    public static int versionCode2 = 0;
    public static String versionName;

    public static boolean initialized = false;




    public static int sessionCounter = 0;


    public static DisplayImageOptions imageLoaderConfig;

    public static int screenWidth;

    public static CityDatabaseHelper cityDbHelper;



}
