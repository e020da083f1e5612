/*
 * Android Filter that narrows a FilterableAdapter's items to those whose name contains the typed
 * text. performFiltering always works from a saved full copy of the list, and publishResults
 * replaces the adapter's own item list in place, then notifies it.
 */
package com.dorlavo.appleinvest.model;

import android.widget.Filter;

import com.dorlavo.appleinvest.model.citylist.FilterableAdapter;
import com.talraro.library.tools.ValueChecks;

import java.util.ArrayList;
import java.util.List;

public class KeywordFilter<T extends KeywordBean> extends Filter {
    FilterableAdapter<T> adapter;
    List<T> beans;


    public KeywordFilter(FilterableAdapter<T> adapter, List<T> beans) {
        this.adapter = adapter;
        this.beans = beans;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // 首次过滤时保存完整数据
        if (!ValueChecks.hasItems(beans)) {
            // The snapshot is needed because publishResults shrinks adapter.getItems(); without
            // it, widening a search after a narrow one could not bring lost items back. If the
            // adapter is also empty, beans stays empty and the copy is retried on the next call.
            beans = new ArrayList<>(adapter.getItems());
        }

        FilterResults filterResults = new FilterResults();

        if (constraint == null || constraint.length() == 0) {
            filterResults.values = beans;
            filterResults.count = beans.size();
        } else {
            List<T> filteredBeans = new ArrayList<T>();

            for (T bean : beans) {
                // Case-sensitive substring test: the constraint "an" keeps "Xian" but not "XIAN".
                if (bean.name.contains(constraint.toString())) {
                    filteredBeans.add(bean);
                }
            }
            filterResults.values = filteredBeans;
            filterResults.count = filteredBeans.size();
        }
        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Clearing before addAll relies on results.values being a different list from
        // adapter.getItems(); FilterableAdapter passes its separate items2, and the non-empty
        // branch builds a new list.
        adapter.getItems().clear();

        adapter.getItems().addAll((List) results.values);
        adapter.notifyDataSetChanged();
    }
}
