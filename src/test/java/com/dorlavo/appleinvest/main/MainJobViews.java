/*
 * Provides one touch helper for the main-screen tests: a vertical finger drag made of down, ten
 * timed moves and up events, as pull-to-refresh lists expect.
 */
package com.dorlavo.appleinvest.main;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/** What the main screen tests share: a finger's drag. */
final class MainJobViews {
    private MainJobViews() {
    }

    /** A finger put on the view, moved in steps of 20 ms from fromY to toY, and lifted. */
    static void drag(View view, float fromY, float toY) {
        // x stays at the horizontal centre, so only the vertical position changes.
        float x = view.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // Each move covers a tenth of the distance: from 800 to 100, move 3 is at 800 +
            // (−700)·3/10 = 590.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 20 + 20, MotionEvent.ACTION_UP, x, toY, 0));
        // Idling the main looper runs whatever the gesture posted, such as a refresh it started.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
