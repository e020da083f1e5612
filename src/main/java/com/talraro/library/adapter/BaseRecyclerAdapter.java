/*
 * Base RecyclerView adapter that inflates every row from the single layout given by getLayoutId
 * and wraps it in a ClickViewHolder; binding is left to subclasses. The items list and context are
 * public and shared directly with subclasses and callers.
 */
package com.talraro.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talraro.library.baseview.ClickViewHolder;
import com.talraro.library.tools.ValueChecks;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    public List<T> items;

    public Context context;

    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context mContext, List<T> list) {
        context = mContext;
        items = list;
        inflater = LayoutInflater.from(mContext);
    }

    protected View inflateView(int layoutId, ViewGroup parent) {
        // With attachToRoot false, the RecyclerView adds the row itself while the parent's layout
        // params are still applied.
        return inflater.inflate(layoutId, parent, false);
    }

    protected abstract int getLayoutId();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType plays no part in choosing a layout, so all rows share one layout unless
        // createClickViewHolder is overridden.
        return createClickViewHolder(parent, viewType);
    }

    public ClickViewHolder createClickViewHolder(ViewGroup parent, int viewType) {
        final View view = inflateView(getLayoutId(), parent);

        return new ClickViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of calling size when ValueChecks.hasItems rejects the list.
        return ValueChecks.hasItems(items) ? items.size() : 0;
    }
}
