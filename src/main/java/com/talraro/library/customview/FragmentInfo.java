package com.talraro.library.customview;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Holds a tag, class and arguments. The fragment field stays null until something assigns it.
 */
final class FragmentInfo {
    final String tag;
    final Class<?> clazz;
    final Bundle args;

    Fragment fragment;

    FragmentInfo(String _tag, Class<?> _class, Bundle _args) {
        tag = _tag;
        clazz = _class;
        args = _args;
    }
}
