package com.dorlavo.appleinvest.info;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TabWidget;

import static com.dorlavo.appleinvest.JobTestSupport.click;

/** Steps the J25-J27 tests share: the main screen's tabs, tapped where a user taps them. */
final class InfoSteps {
    private InfoSteps() {
    }

    /** Taps the Mine tab (2). */
    static void openMineTab(Activity main) {
        click(tabs(main).getChildAt(2));
    }

    /** Taps the More tab (3): its indicator, which the unread badge wraps in a frame. */
    static void openMoreTab(Activity main) {
        click(((ViewGroup) tabs(main).getChildAt(3)).getChildAt(0));
    }

    private static TabWidget tabs(Activity main) {
        return (TabWidget) main.findViewById(android.R.id.tabs);
    }
}
