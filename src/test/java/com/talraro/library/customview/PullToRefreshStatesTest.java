/*
 * Exercises PullToRefreshListView directly inside a plain activity, recording in calls which
 * refresh callbacks fire. listen installs an OnRefreshListener2. drag plays a vertical finger drag
 * from the view's centre and then idles the looper long enough for scrolls and header animations
 * to finish. headerHeight reads the first child's height as how far the header is open. The tests
 * follow a screen's order of calls: mode and refreshing are set first, the listener later, and
 * onRefreshComplete once the reply arrives.
 */
package com.talraro.library.customview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener2;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase.Mode;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The list screens' paging: a refresh started in initPage reaches the listener set in initViews,
 * onRefreshComplete closes it, and the mode (PULL_FROM_START while on the last page, BOTH while
 * more pages remain, DISABLED) decides which pulls start a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshStatesTest {
    private PullToRefreshListView ptr;
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ptr = new PullToRefreshListView(activity);
        activity.setContentView(ptr);
        // Idling once lets the view be measured and laid out before any drag reads its width and
        // height.
        idle();
    }

    /** Runs the main looper long enough for a fling to come to rest. */
    private static void idle() {
        // idleFor moves the scheduler clock on by five seconds and runs every delayed post that
        // falls due, such as animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void listen() {
        ptr.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
                calls.add("up");
            }
        });
    }

    /** A finger dragged from the middle by dy pixels (down when positive) and lifted. */
    private void drag(int dy) {
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 10 ms apart, the last one at y + dy. dividing by 20f keeps the small
            // steps from being truncated to whole pixels.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private int headerHeight() {
        return ptr.getChildAt(0).getLayoutParams().height;
    }

    @Test
    public void refreshStartedBeforeTheListenerIsSetReachesItAndCompleteCloses() {
        ptr.setMode(Mode.PULL_FROM_START);
        ptr.setRefreshing(true); // initPage
        listen(); // initViews
        // A refresh is started before any listener exists, and the callback still arrives once the
        // looper runs, as the [down] below shows.
        assertTrue(ptr.isRefreshing());
        idle();
        assertEquals("[down]", calls.toString());
        assertTrue("the header shows while refreshing", headerHeight() > 0);

        ptr.setRefreshing(true);
        idle();
        assertEquals("no second call while refreshing", 1, calls.size());

        ptr.onRefreshComplete(); // the reply arrived
        assertFalse(ptr.isRefreshing());
        assertEquals(0, headerHeight());

        // After a completion, setRefreshing(false) also starts a refresh, and the listener hears
        // it again as down.
        ptr.setRefreshing(false);
        assertEquals("[down, down]", calls.toString());
        ptr.onRefreshComplete();
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void modeGatesPullsAndTheLastItemIsReportedAtRest() {
        final ListView list = ptr.getRefreshableView();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < 40; i++) {
            rows.add("row " + i);
        }
        // Forty rows make the list taller than the screen, so it can scroll both ways.
        list.setAdapter(new ArrayAdapter<String>(ptr.getContext(), android.R.layout.simple_list_item_1, rows));
        final int[] lastItem = new int[1];
        ptr.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                lastItem[0]++;
            }
        });
        listen();
        ptr.setMode(Mode.PULL_FROM_START);
        idle();

        // At the top under PULL_FROM_START, a 400-pixel downward drag starts a refresh.
        drag(400);
        assertEquals("[down]", calls.toString());
        assertTrue(ptr.isRefreshing());
        drag(400);
        assertEquals("no pull while refreshing", 1, calls.size());
        ptr.onRefreshComplete();

        // The user swipes up through the list; the last-item callback comes once it rests at the end.
        drag(-200);
        // A 200-pixel upward drag scrolls away from the top without reaching the end, so the
        // last-item callback must not have fired yet.
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertEquals("rows in the middle shown", 0, lastItem[0]);
        // Drags up at most 20 times, stopping as soon as the last row is visible.
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            drag(-400);
        }
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
        assertTrue("last rows shown", lastItem[0] > 0);
        // Scrolling never started a refresh, so there is still only the first down.
        assertEquals(1, calls.size());

        drag(-400); // up, at the end, on the last page
        // PULL_FROM_START ignores a pull up, even at the end of the list.
        assertEquals(1, calls.size());
        ptr.setMode(Mode.BOTH); // more pages
        // Under BOTH, the same pull up at the end starts a refresh that is heard as up.
        drag(-400);
        assertEquals("[down, up]", calls.toString());
        ptr.onRefreshComplete();
        // After completion, the child at index 2 is back to zero height, just as the header at
        // index 0 closes.
        assertEquals(0, ptr.getChildAt(2).getLayoutParams().height);

        ptr.setMode(Mode.DISABLED);
        // Drags down until the first row shows, so the next drag is a pull from the very top.
        for (int i = 0; i < 20 && list.getFirstVisiblePosition() > 0; i++) {
            drag(400);
        }
        drag(400); // at the top
        assertEquals(0, list.getFirstVisiblePosition());
        // Under DISABLED even that pull from the top started nothing.
        assertEquals(2, calls.size());
        assertFalse(ptr.isRefreshing());
    }
}
