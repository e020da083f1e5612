/*
 * Drives a PullToRefreshListView with synthetic touch gestures in Robolectric tests. swipe plays
 * one down, ten moves and one up at the list's horizontal centre, between two fractions of its
 * height, and drains the main looper before and after so layout and posted work have settled.
 * swipeUp and swipeDown are fixed fractions passed to swipe, swipeUpAtEnd first selects the last
 * row, and row maps an adapter position to its on-screen child.
 */
package com.dorlavo.appleinvest.profile;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import static org.robolectric.Shadows.shadowOf;

/** Steps the profile job tests share: swiping a list. */
final class ProfileSteps {
    private ProfileSteps() {
    }

    /**
     * A finger swipe up over the list, as a user makes it: it pulls up the next page when the
     * list shows its end and may load more, else it scrolls the list.
     */
    static void swipeUp(PullToRefreshListView list) {
        swipe(list, 0.8f, 0.1f);
    }

    /** A long finger swipe down from the list's top (on down the screen): pulls it to refresh. */
    static void swipeDown(PullToRefreshListView list) {
        swipe(list, 0.1f, 2f);
    }

    /**
     * fromPart and toPart are fractions of the list's height and may exceed 1. For a 500-pixel
     * list, swipeUp goes from y=400 to y=50, and swipeDown goes from y=50 to y=1000, below the
     * list itself.
     */
    static void swipe(PullToRefreshListView list, float fromPart, float toPart) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * fromPart;
        float to = list.getHeight() * toPart;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            // The i-th move lands at from + (to - from) * i / 10, 100 ms after the one before it,
            // so the tenth move reaches to exactly.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The up comes 2000 ms after the down, a full second after the last move, at the same
        // point the last move reached.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to its last row, then swipes up. */
    static void swipeUpAtEnd(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        // getCount includes any header and footer rows, so this selects the very last row the list
        // holds. Idling lets that selection lay out before swipe measures the list.
        view.setSelection(view.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        swipeUp(list);
    }

    static View row(PullToRefreshListView list, int position) {
        ListView view = list.getRefreshableView();
        // position is an adapter position of the refreshable ListView, headers included.
        // getChildAt counts only the children on screen, so a position outside the visible range
        // gives null.
        return view.getChildAt(position - view.getFirstVisiblePosition());
    }
}
