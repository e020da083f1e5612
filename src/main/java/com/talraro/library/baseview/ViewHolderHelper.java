/*
 * View holder for recycling rows in a getView-style adapter. get either inflates a new row and
 * stores the helper in the row view's tag, or returns the helper already tagged on a recycled row.
 * Child views are looked up by id once and then cached. The setters fill those views and return
 * the helper, so calls can be chained.
 */
package com.talraro.library.baseview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talraro.library.R;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * 复用的ViewHolder
 */
public class ViewHolderHelper {
    // 用于保存ListView中的所有View
    private final SparseArray<View> views;
    private View convertView;
    private Context context;
    private int position;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<>();
        this.context = context;
        // Passing parent with attachToRoot false gives the row layout params from the parent
        // without adding the row to it.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * convertView must be null or a row made by this class, because its tag is cast back.
     * layoutId, parent and position are used only when a new row is inflated.
     */
    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolderHelper(context, parent, layoutId, position);
        }
        return (ViewHolderHelper) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * An id that is not found returns null and is not cached. Because of this, every setter below
     * needs its id to exist in the row layout with the matching view type.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view == null) {
                return null;
            }
            views.put(viewId, view);
        }
        return (T) view;
    }

    public <T> T getView(int viewId, Class<T> clazz) {
        return (T) findView(viewId);
    }

    public ViewHolderHelper setText2(int id, String text) {
        TextView textView = getView(id,TextView.class);
        textView.setText(text);
        return this;
    }

    public ViewHolderHelper setCharText(int id, CharSequence text) {
        TextView textView = getView(id,TextView.class);
        textView.setText(text);
        return this;
    }

    public ViewHolderHelper setChecked(int id, boolean checked) {
        RadioButton button = (RadioButton) findView(id);
        IntentUtil.styleCompoundButton(button);
        button.setChecked(checked);
        return this;
    }

    public ViewHolderHelper setImageResource2(int id, int imageResId) {
        ImageView imageView = getView(id,ImageView.class);
        imageView.setImageResource(imageResId);
        return this;
    }

    /**
     * When ValueChecks judges the url empty, the no_image drawable is shown instead of loading the
     * url.
     */
    public ViewHolderHelper setImageUrl(int id, String url) {

        if(ValueChecks.isNotEmpty(url)){
            IntentUtil.displayImage(url, getView(id, ImageView.class));
        }else{
            getView(id, ImageView.class).setImageResource(R.drawable.no_image);
        }
        return this;
    }

    public int getPosition() {
        return this.position;
    }
}
