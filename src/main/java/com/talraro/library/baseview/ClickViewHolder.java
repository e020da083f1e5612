/*
 * RecyclerView holder that binds its item view with ButterKnife, caches child-view lookups by id,
 * and reports clicks and long clicks on the whole item with the adapter position. The constructor
 * registers the holder as both listeners of the item view. Events that arrive while the holder has
 * no adapter position are dropped.
 */
package com.talraro.library.baseview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.tools.ValueChecks;

/**
 * 复用的ViewHolder
 */
public class ClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    // 用于缓存item中已查找到的View
    private SparseArray<View> views;
    private View itemView;

    private ItemClickListener clickListener;
    private ItemLongClickListener longClickListener;

    public ClickViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        this.views = new SparseArray<>();
        this.itemView = itemView;
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(this);
    }

    public ClickViewHolder(View itemView, ItemClickListener listener) {
        this(itemView);
        setOnItemClickListener(listener);
    }

    /**
     * Returns the cached view for the id, or looks it up once in the item view. An id that is not
     * found returns null and is not cached, so it is searched again on each call. The cast is
     * unchecked, so a wrong T fails at the caller's assignment.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view == null) {
                return null;
            }
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * clazz only fixes T for the caller; no check is made against it.
     */
    public <T> T getView(int viewId, Class<T> clazz) {
        return (T) findView(viewId);
    }

    @Override
    public void onClick(View view) {
        // -1 is RecyclerView.NO_POSITION.
        if (ValueChecks.isNotEmpty(clickListener) && getAdapterPosition() != -1) {
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (ValueChecks.isNotEmpty(longClickListener) && getAdapterPosition() != -1) {
            longClickListener.onItemLongClick(view, getAdapterPosition());
            // Both branches return false, so the long press is reported as not consumed.
            return false;
        }
        return false;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }
}
