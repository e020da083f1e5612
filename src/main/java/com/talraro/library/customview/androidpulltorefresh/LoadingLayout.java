/*
 * Header or footer strip of a pull-to-refresh view. The frame's height is set from outside through
 * setVisibleHeight while the inflated content keeps its natural height. getContentSize gives the
 * full height the owner compares the pull against. The label methods switch the text between pull,
 * release and refreshing, with the strings picked once by mode.
 */
package com.talraro.library.customview.androidpulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talraro.library.R;

/**
 * Written from the callers of the pull-to-refresh views: the header (or footer) strip whose
 * visible height follows the pull. Its content keeps its own height and is clipped, showing its
 * bottom edge first for the header and its top edge first for the footer.
 */
class LoadingLayout extends FrameLayout {
    private final View content;
    private final ProgressBar progressBar;
    private final TextView textView;
    private final TextView subTextView;
    private final int pullLabel;
    private final int releaseLabel;
    private final int refreshingLabel;

    LoadingLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        // Inflated with this frame as parent only to get layout params; it is added below with
        // explicit params.
        content = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
        boolean footer = mode == PullToRefreshBase.Mode.PULL_FROM_END;
        // The gravity anchors the edge nearest the refreshable view: the header sits above the
        // list and keeps its bottom in view, the footer sits below and keeps its top.
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, footer ? Gravity.TOP : Gravity.BOTTOM));
        progressBar = (ProgressBar) content.findViewById(R.id.pull_to_refresh_progress);
        textView = (TextView) content.findViewById(R.id.pull_to_refresh_text);
        subTextView = (TextView) content.findViewById(R.id.pull_to_refresh_sub_text);
        if (footer) {
            pullLabel = R.string.pull_to_refresh_from_bottom_pull_label;
            releaseLabel = R.string.pull_to_refresh_from_bottom_release_label;
            refreshingLabel = R.string.pull_to_refresh_from_bottom_refreshing_label;
        } else {
            pullLabel = R.string.pull_to_refresh_pull_label;
            releaseLabel = R.string.pull_to_refresh_release_label;
            refreshingLabel = R.string.pull_to_refresh_refreshing_label;
        }
        // Starts idle: pull label shown, progress bar gone.
        reset();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The frame's own height comes from its layout params, which setVisibleHeight changes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is not squeezed into the visible height; the frame clips it instead.
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * Full height of the content: the pull distance past which a release starts a refresh, and
     * the height shown while refreshing.
     */
    int getContentSize() {
        // Measures afresh on every call with no limits, so the result holds before the first
        // layout and whatever the current visible height is.
        content.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return content.getMeasuredHeight();
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only a changed height calls setLayoutParams and so requests a layout; pullEvent calls
        // this on every move, so repeating the same value costs nothing. Without layout params the
        // call does nothing.
        if (lp != null && lp.height != height) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    void pullToRefresh() {
        textView.setText(pullLabel);
    }

    void releaseToRefresh() {
        textView.setText(releaseLabel);
    }

    void refreshing() {
        textView.setText(refreshingLabel);
        // The progress bar shows only in the refreshing state; reset hides it again.
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Restores only the look; closing the frame is left to the caller through setVisibleHeight(0).
     */
    void reset() {
        textView.setText(pullLabel);
        progressBar.setVisibility(View.GONE);
    }

    void setLastUpdatedLabel(CharSequence label) {
        subTextView.setText(label);
        // A null or empty label hides the sub text so it takes no room.
        subTextView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }
}
