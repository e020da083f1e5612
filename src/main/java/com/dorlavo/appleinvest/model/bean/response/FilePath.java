/*
 * Holds the path of an uploaded file. It must be joined to the image host to form a full URL.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * Path of an uploaded file, relative to the image host.
 */
public class FilePath extends BaseBean {

    String path;

    public String getPath() {
        return path;
    }
}
