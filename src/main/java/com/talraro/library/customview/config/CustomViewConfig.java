/*
 * Holds the attribute id that names a font file, in a static instance that init replaces and get
 * reads, building a default through CustomViewConfigBuilder if none was set.
 */
package com.talraro.library.customview.config;

/**
 * Settings of the custom views, set once at start (CustomViewConfig.init). attrId is the
 * attribute (e.g. R.attr.fontPath) whose value names a font file under assets; TextViews
 * inflated through ContextWrapperHelper get that font.
 */
public class CustomViewConfig {

    /**
     * volatile so a config set by init on one thread is seen by others.
     */
    private static volatile CustomViewConfig instance;

    private final int attrId;

    CustomViewConfig(CustomViewConfigBuilder builder) {
        // The builder's themeRes holds the attribute id.
        this.attrId = builder.themeRes;
    }

    public static void init(CustomViewConfig config) {
        // Each call replaces the earlier config, including a default that get already built.
        instance = config;
    }

    /**
     * Before init: a config without a font attribute.
     */
    public static CustomViewConfig get() {
        if (instance == null) {
            instance = new CustomViewConfigBuilder().build();
        }
        return instance;
    }

    public int getAttrId() {
        return attrId;
    }
}
