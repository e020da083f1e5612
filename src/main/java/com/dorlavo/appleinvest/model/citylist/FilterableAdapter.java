/*
 * Holder-based adapter that creates its KeywordFilter lazily, only on the first request, and
 * exposes the inherited item list. The filter receives items2, which starts empty, so the first
 * filtering run snapshots getItems() and later runs filter that snapshot.
 */
package com.dorlavo.appleinvest.model.citylist;

import android.content.Context;

import com.dorlavo.appleinvest.model.KeywordFilter;
import com.talraro.library.adapter.BaseHolderAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterableAdapter<T> extends BaseHolderAdapter<T> {

    KeywordFilter filter;
    List<T> items2 = new ArrayList<>();

    public FilterableAdapter(Context context, List<T> items, int resource) {
        super(context, items, resource);
    }

    public KeywordFilter getKeywordFilter() {
        if (filter == null) {
            filter = new KeywordFilter(this, items2);
        }
        return filter;
    }

    public List<T> getItems() {
        return items;
    }
}
