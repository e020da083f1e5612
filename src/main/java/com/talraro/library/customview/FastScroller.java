/*
 * Draws a section index bar on a host view and turns touches on the bar into list jumps. The host
 * forwards its size changes, draw passes and touch events. setAdapter reads the section titles
 * from the adapter, unwrapping a header/footer wrapper first. Touch state (isIndexing,
 * currentSection) and visibility (shown) are shared between onTouchEvent, draw and a delayed hide
 * task, which never hides the bar while a finger is on it. scrollToSection casts the host to
 * ListView.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Written from IndexableListView: the index bar drawn along the list's right edge. It lists the
 * sections of the adapter (when it is a SectionIndexer); touching or dragging on it jumps the list
 * to the section under the finger and shows that section large in the middle. The bar shows when
 * created and after a fling, and hides HIDE_DELAY ms after its last use.
 */
class FastScroller {
    /**
     * Milliseconds after creation, show() or the end of a touch before the bar hides.
     */
    private static final long HIDE_DELAY = 2000;

    final View view;
    private final float density;
    /**
     * Sizes are given in dp and converted to pixels: with density 2 the bar is 40 px wide and has
     * a 20 px margin.
     */
    private final float indexbarWidth;
    private final float indexbarMargin;
    private final float previewPadding;
    private final Paint indexbarPaint;
    private final Paint indexPaint;
    private final Paint previewPaint;
    private final Paint previewTextPaint;

    private int viewWidth;
    private int viewHeight;
    private RectF indexbarRect;
    private SectionIndexer indexer;
    private String[] sections;
    /**
     * -1 while no touch is on the bar; otherwise the section whose preview is drawn.
     */
    private int currentSection = -1;
    private boolean isIndexing = false;
    /**
     * Starts true, so the bar is visible from creation until the first scheduled hide runs.
     */
    private boolean shown = true;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // A hide that fires mid-drag is skipped; the drag's ACTION_UP or ACTION_CANCEL
            // schedules a new one.
            if (!isIndexing) {
                shown = false;
                view.invalidate();
            }
        }
    };

    FastScroller(Context context, IndexableListView listView) {
        this(context, (View) listView);
        // The list may already have its adapter when fast scroll is turned on.
        setAdapter(listView.getAdapter());
    }

    FastScroller(Context context, View view) {
        this.view = view;
        density = context.getResources().getDisplayMetrics().density;
        // Text sizes use scaledDensity so they follow the user's font size setting, while the
        // bar's geometry uses density.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        indexbarWidth = 20 * density;
        indexbarMargin = 10 * density;
        previewPadding = 5 * density;

        indexbarPaint = new Paint();
        indexbarPaint.setColor(Color.BLACK);
        indexbarPaint.setAlpha(64);
        indexbarPaint.setAntiAlias(true);

        indexPaint = new Paint();
        indexPaint.setColor(Color.WHITE);
        indexPaint.setAntiAlias(true);
        indexPaint.setTextSize(12 * scaledDensity);

        previewPaint = new Paint();
        previewPaint.setColor(Color.BLACK);
        previewPaint.setAlpha(96);
        previewPaint.setAntiAlias(true);

        previewTextPaint = new Paint();
        previewTextPaint.setColor(Color.WHITE);
        previewTextPaint.setAntiAlias(true);
        previewTextPaint.setTextSize(50 * scaledDensity);

        // A host that is already laid out gets its bar rectangle now; otherwise the rectangle
        // waits for the first onSizeChanged.
        if (view.getWidth() > 0) {
            onSizeChanged(view.getWidth(), view.getHeight(), 0, 0);
        }
        scheduleHide();
    }

    void setAdapter(ListAdapter adapter) {
        // ListView wraps its adapter in a HeaderViewListAdapter when it has headers or footers,
        // and the wrapped adapter is the one that may index sections.
        setIndexer(adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter);
    }

    final void setIndexer(Object adapter) {
        // An adapter that is not a SectionIndexer, null included, clears the sections, after which
        // draw and contains do nothing.
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            // The titles are copied only once, here; an indexer whose sections change later needs
            // another setAdapter call.
            Object[] sectionObjects = indexer.getSections();
            sections = new String[sectionObjects.length];
            for (int i = 0; i < sectionObjects.length; i++) {
                sections[i] = String.valueOf(sectionObjects[i]);
            }
        } else {
            indexer = null;
            sections = null;
        }
    }

    void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The bar runs along the right edge, inset by the margin on every side: with width 480,
        // height 800 and a 10 px margin, it spans left 450, right 470, top 10, bottom 790.
        indexbarRect = new RectF(w - indexbarMargin - indexbarWidth, indexbarMargin, w - indexbarMargin,
                h - indexbarMargin);
    }

    void draw(Canvas canvas) {
        // Nothing is drawn while the bar is hidden, before the first size change, or when there
        // are no sections.
        if (!shown || indexbarRect == null || sections == null || sections.length == 0) {
            return;
        }
        canvas.drawRoundRect(indexbarRect, 5 * density, 5 * density, indexbarPaint);

        // The section being touched, large in the middle of the list.
        if (currentSection >= 0) {
            float previewTextWidth = previewTextPaint.measureText(sections[currentSection]);
            // The preview is a square whose side is the large text's height plus padding on both
            // sides, centred in the view, with its text centred horizontally inside it.
            float previewSize = 2 * previewPadding + previewTextPaint.descent() - previewTextPaint.ascent();
            float left = (viewWidth - previewSize) / 2;
            float top = (viewHeight - previewSize) / 2;
            RectF previewRect = new RectF(left, top, left + previewSize, top + previewSize);
            canvas.drawRoundRect(previewRect, 5 * density, 5 * density, previewPaint);
            canvas.drawText(sections[currentSection], previewRect.left + (previewSize - previewTextWidth) / 2,
                    previewRect.top + previewPadding - previewTextPaint.ascent(), previewTextPaint);
        }

        // The bar's height, minus one margin at the top and one at the bottom, is split evenly: a
        // 780 px bar with 20 sections gives 760 / 20 = 38 px per slot.
        float sectionHeight = (indexbarRect.height() - 2 * indexbarMargin) / sections.length;
        // drawText takes a baseline, so the text's height centres each letter in its slot and
        // -ascent is added below to put the letter's top at that padding.
        float paddingTop = (sectionHeight - (indexPaint.descent() - indexPaint.ascent())) / 2;
        for (int i = 0; i < sections.length; i++) {
            float paddingLeft = (indexbarWidth - indexPaint.measureText(sections[i])) / 2;
            canvas.drawText(sections[i], indexbarRect.left + paddingLeft,
                    indexbarRect.top + indexbarMargin + sectionHeight * i + paddingTop - indexPaint.ascent(),
                    indexPaint);
        }
    }

    /**
     * True when the event belongs to the index bar: a touch that starts on the shown bar, and the
     * rest of that touch.
     */
    boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that starts on the visible bar starts indexing; any other gesture
                // is left to the host.
                if (shown && contains(ev.getX(), ev.getY())) {
                    isIndexing = true;
                    // Cancels any pending hide so the bar stays up for the whole drag.
                    view.removeCallbacks(hideRunnable);
                    jumpToSection(getSectionByPoint(ev.getY()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isIndexing) {
                    // Moves that leave the bar are still consumed but do not jump, so the list
                    // stays at the last section touched.
                    if (contains(ev.getX(), ev.getY())) {
                        jumpToSection(getSectionByPoint(ev.getY()));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isIndexing) {
                    isIndexing = false;
                    // Clearing the section removes the preview on the next draw.
                    currentSection = -1;
                    view.invalidate();
                    scheduleHide();
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Shows the bar again; it hides HIDE_DELAY ms later.
     */
    void show() {
        shown = true;
        view.invalidate();
        scheduleHide();
    }

    void release() {
        view.removeCallbacks(hideRunnable);
        // After release the bar draws nothing and ignores touches until setAdapter supplies new
        // sections.
        indexer = null;
        sections = null;
    }

    /**
     * Brings the first row of the section to the top of the list.
     */
    void scrollToSection(int section) {
        ((ListView) view).setSelection(indexer.getPositionForSection(section));
    }

    private void jumpToSection(int section) {
        currentSection = section;
        scrollToSection(section);
        view.invalidate();
    }

    private void scheduleHide() {
        view.removeCallbacks(hideRunnable);
        view.postDelayed(hideRunnable, HIDE_DELAY);
    }

    private boolean contains(float x, float y) {
        // There is no check against the bar's right edge, so touches in the right margin count as
        // on the bar.
        return indexbarRect != null && sections != null && sections.length > 0
                && x >= indexbarRect.left && y >= indexbarRect.top && y <= indexbarRect.bottom;
    }

    /**
     * Uses the same slots as draw: with the bar from 10 to 790, a 10 px margin and 20 sections of
     * 38 px, y = 105 gives (105 − 20) / 38 = 2.2, which is section 2. Any y below 20 gives 0, and
     * any y of 780 or more gives 19.
     */
    private int getSectionByPoint(float y) {
        if (y < indexbarRect.top + indexbarMargin) {
            return 0;
        }
        if (y >= indexbarRect.bottom - indexbarMargin) {
            return sections.length - 1;
        }
        return (int) ((y - indexbarRect.top - indexbarMargin)
                / ((indexbarRect.height() - 2 * indexbarMargin) / sections.length));
    }
}
