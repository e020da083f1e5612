/*
 * wrap returns a ContextWrapper whose layout inflater service is a FontLayoutInflater. The
 * inflater is built on first request from the base context's inflater and reused afterwards. Every
 * other service comes from the base context.
 */
package com.talraro.library.customview.wrapper;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

/**
 * Base context for an activity (attachBaseContext): its LayoutInflater gives inflated TextViews
 * the font that CustomViewConfig's attribute names.
 */
public class ContextWrapperHelper extends ContextWrapper {

    private FontLayoutInflater inflater;

    private ContextWrapperHelper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new ContextWrapperHelper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                // This wrapper becomes the inflater's context.
                inflater = new FontLayoutInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }
}
