/*
 * A read-only result of the version check.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * Version check result: state 0 = up to date; forceupdateversion > 0 forces the update.
 */
public class VersionData extends BaseBean {

    /**
     * A state of 0 means the installed version is current, so no dialog is shown.
     */
    int state;
    String newversion;
    String downloadurl;
    String summary;
    /**
     * Any value above 0 makes the update mandatory. A value of 0 or less leaves the update
     * optional.
     */
    int forceupdateversion;

    public int getState() {
        return state;
    }

    public String getNewversion() {
        return newversion;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getSummary() {
        return summary;
    }

    public int getForceupdateversion() {
        return forceupdateversion;
    }
}
