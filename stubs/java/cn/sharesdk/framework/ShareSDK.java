package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK sharing framework (cn.sharesdk.framework), which is not served to this
 * build; not the vendor's code. Written from this app's calls: initSDK only records that the app
 * initialised sharing; the sharing service itself is not rebuilt.
 */
public class ShareSDK {

    private static Context initContext;

    public static void initSDK(Context context) {
        initContext = context;
    }
}
