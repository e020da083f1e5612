package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK one-key share panel (cn.sharesdk.onekeyshare), which is not served to
 * this build; not the vendor's code. Written from this app's calls: it collects what the app sets
 * for a share; show() opens no panel (the sharing service is not rebuilt) and only keeps this
 * share as the last one shown, which tests read through getLastShown() and get(name).
 */
public class OnekeyShare {

    private static OnekeyShare lastShown;

    private final HashMap<String, Object> params = new HashMap<String, Object>();

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setDialogMode() {
        params.put("dialogMode", true);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    /**
     * ShareSDK's own OnekeyShare.show opens its share panel. Here context is not read and nothing
     * is shown.
     */
    public void show(Context context) {
        lastShown = this;
    }

    /** A value set on this share, under the setter's name without "set" (e.g. "title"). */
    public Object get(String name) {
        return params.get(name);
    }

    /** The share last passed to show(), or null (for tests). */
    public static OnekeyShare getLastShown() {
        return lastShown;
    }
}
