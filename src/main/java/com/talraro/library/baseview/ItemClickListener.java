/*
 * Callback that receives the clicked view and its adapter position.
 */
package com.talraro.library.baseview;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int postion);
}
