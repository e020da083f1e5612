package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK sharing framework (cn.sharesdk.framework), which is not served to this
 * build; not the vendor's code. Written from this app's calls: initSDK does nothing, as the
 * sharing service itself is not rebuilt.
 */
public class ShareSDK {

    /**
     * ShareSDK's own initSDK sets up its sharing framework; this call has no effect at all.
     */
    public static void initSDK(Context context) {
    }
}
