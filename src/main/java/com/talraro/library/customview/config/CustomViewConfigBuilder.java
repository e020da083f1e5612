/*
 * Collects the theme attribute id through a chained setter and passes the builder itself to the
 * CustomViewConfig constructor when build is called.
 */
package com.talraro.library.customview.config;

/**
 * Builds a CustomViewConfig.
 */
public class CustomViewConfigBuilder {

    int themeRes;

    /**
     * @param themeRes 字体路径属性的id, 如 R.attr.fontPath
     */
    public CustomViewConfigBuilder setThemeRes(int themeRes) {
        this.themeRes = themeRes;
        return this;
    }

    public CustomViewConfig build() {
        return new CustomViewConfig(this);
    }
}
