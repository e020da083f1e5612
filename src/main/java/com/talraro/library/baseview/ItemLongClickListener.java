/*
 * Callback that receives the long-pressed view and its adapter position.
 */
package com.talraro.library.baseview;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view, int postion);
}
