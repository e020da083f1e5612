/*
 * Wraps the IndexableRecyclerView found under rv_city_list in a given view. It forwards the layout
 * manager, adapter, section scrolling and section visibility calls to it.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.IndexableRecyclerView;
import com.talraro.library.customview.superslim.LayoutManager;

class IndexableRecyclerHolder {

    private final IndexableRecyclerView recyclerView;

    public IndexableRecyclerHolder(final View itemView) {
        // The given view must contain rv_city_list, otherwise recyclerView is null and each
        // forwarding method throws.
        recyclerView = (IndexableRecyclerView) itemView.findViewById(R.id.rv_city_list);
    }

    public void setLayoutManager(final LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void scrollToSection(final int sectionIndex) {
        recyclerView.scrollToSection(sectionIndex);
    }

    public void setAdapter(final RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setSectionVisible(final int visible) {
        recyclerView.setSectionVisible(visible);
    }
}
