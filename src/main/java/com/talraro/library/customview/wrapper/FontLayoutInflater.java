/*
 * Copies an existing LayoutInflater and intercepts every factory set on it, wrapping each in
 * FontFactory. FontFactory asks the wrapped factory first, falls back to createViewHere, and then
 * gives any TextView the font named by the attribute from CustomViewConfig.get().getAttrId().
 * Typefaces are loaded from assets once per path and kept in a static map shared by all instances;
 * failed loads are kept as null.
 */
package com.talraro.library.customview.wrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talraro.library.customview.config.CustomViewConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * LayoutInflater whose factories are wrapped: each view made through them (or by this inflater
 * when they make none) is a TextView whose font attribute names an asset font gets that Typeface.
 */
class FontLayoutInflater extends LayoutInflater {

    /**
     * Packages tried for unqualified tags in onCreateView. android.view. is left out because
     * super.onCreateView tries it last.
     */
    private static final String[] CLASS_PREFIXES = {"android.widget.", "android.webkit.", "android.app."};
    private static final String[] VIEW_PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
    private static final Map<String, Typeface> TYPEFACES = new HashMap<String, Typeface>();

    FontLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Clones made for other contexts stay FontLayoutInflaters, and the copy constructor
        // carries this inflater's factories over.
        return new FontLayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : CLASS_PREFIXES) {
            try {
                // A class missing from this package throws ClassNotFoundException, which moves on
                // to the next prefix.
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException e) {
                // 尝试下一个包名
            }
        }
        return super.onCreateView(name, attrs);
    }

    @Override
    public void setFactory(Factory factory) {
        // An already-wrapped factory is passed through so it is never wrapped twice. A plain
        // Factory is installed as a Factory2 wrapper.
        if (factory instanceof FontFactory) {
            super.setFactory(factory);
        } else {
            super.setFactory2(new FontFactory(factory, null));
        }
    }

    @Override
    public void setFactory2(Factory2 factory) {
        if (factory instanceof FontFactory) {
            super.setFactory2(factory);
        } else {
            // Factory2 extends Factory, so the same object fills both slots, and FontFactory
            // prefers the Factory2 call that carries the parent.
            super.setFactory2(new FontFactory(factory, factory));
        }
    }

    /**
     * Makes the view here, in the given context, when the wrapped factory gives none; null when
     * the class is unknown (e.g. the fragment tag, left to the activity).
     */
    View createViewHere(String name, Context context, AttributeSet attrs) {
        // Tags without a dot try each framework package: "TextView" becomes
        // "android.widget.TextView". A dotted tag uses a single null prefix, so the name is taken
        // as the full class name.
        String[] prefixes = name.indexOf('.') == -1 ? VIEW_PREFIXES : new String[]{null};
        for (String prefix : prefixes) {
            try {
                // From API 29 the overload that takes a context builds the view with the context
                // passed in; older versions have only the overload without it.
                if (Build.VERSION.SDK_INT >= 29) {
                    return createView(context, name, prefix, attrs);
                }
                return createView(name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                // 尝试下一个包名
            }
        }
        // When every prefix fails, FontFactory returns null and the inflater's own tag handling
        // takes over.
        return null;
    }

    static void applyFont(View view, Context context, AttributeSet attrs) {
        int attrId = CustomViewConfig.get().getAttrId();
        // Only TextViews and their subclasses, and only when an attribute is configured and
        // attributes exist. Views made in code without attrs keep their font.
        if (!(view instanceof TextView) || attrId == 0 || attrs == null) {
            return;
        }
        // Reads just the one configured attribute from the view's XML and theme, and recycles the
        // array right after.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        String fontPath = a.getString(0);
        a.recycle();
        if (TextUtils.isEmpty(fontPath)) {
            return;
        }
        Typeface typeface = loadTypeface(context, fontPath);
        if (typeface != null) {
            ((TextView) view).setTypeface(typeface);
        }
    }

    private static Typeface loadTypeface(Context context, String fontPath) {
        // The map is static and shared across inflaters, so lookups and inserts are done under its
        // lock.
        synchronized (TYPEFACES) {
            // containsKey, not a null check, means a path that failed once stays cached as null
            // and is never retried.
            if (TYPEFACES.containsKey(fontPath)) {
                return TYPEFACES.get(fontPath);
            }
            Typeface typeface = null;
            try {
                // A path that can't be loaded raises a RuntimeException here, which leaves
                // typeface null.
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (RuntimeException e) {
                // 字体文件不存在时使用默认字体
            }
            TYPEFACES.put(fontPath, typeface);
            return typeface;
        }
    }

    private class FontFactory implements Factory2 {
        private final Factory factory;
        private final Factory2 factory2;

        FontFactory(Factory factory, Factory2 factory2) {
            this.factory = factory;
            this.factory2 = factory2;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (factory2 != null) {
                // Factory2 gets the parent; a plain Factory is called without it.
                view = factory2.onCreateView(parent, name, context, attrs);
            } else if (factory != null) {
                view = factory.onCreateView(name, context, attrs);
            }
            if (view == null) {
                // When the wrapped factory gives no view, the view is built here so it still gets
                // the font.
                view = createViewHere(name, context, attrs);
            }
            if (view != null) {
                // The font applies whatever made the view, including the wrapped factory.
                applyFont(view, context, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // The Factory form goes through the same path with no parent.
            return onCreateView(null, name, context, attrs);
        }
    }
}
