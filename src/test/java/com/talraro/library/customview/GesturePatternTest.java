package com.talraro.library.customview;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordAddActivity;
import com.talraro.library.customview.gesturespassword.GestureCallback;
import com.talraro.library.customview.gesturespassword.GesturePasswordView;
import com.talraro.library.tools.EncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.dorlavo.appleinvest.JobTestSupport.launch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 3x3 gesture lock: the drawn points give the pattern string; verify mode compares the saved one. */
@RunWith(RobolectricTestRunner.class)
public class GesturePatternTest {
    private final List<String> results = new ArrayList<String>();

    private final GestureCallback record = new GestureCallback() {
        @Override
        public void onVerifySuccess() {
            results.add("ok");
        }

        @Override
        public void onGestureInput(String gesture) {
            results.add(gesture);
        }

        @Override
        public void onVerifyFail() {
            results.add("fail");
        }
    };

    /** Draws through the centres of the points (1-9, row by row) and lifts the finger. */
    private static void draw(GesturePasswordView view, String points) {
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - cell * 3) / 2f;
        float top = (view.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '1';
            float x = left + (p % 3 + 0.5f) * cell;
            float y = top + (p / 3 + 0.5f) * cell;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0));
            if (i == points.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GesturePasswordView view(boolean verify, String saved) {
        GesturePasswordView view = new GesturePasswordView(RuntimeEnvironment.getApplication(), verify, saved, record);
        view.layout(0, 0, 300, 420); // the grid is the centred square
        return view;
    }

    @Test
    public void drawnPointsGiveThePatternWithPassedMiddlePoints() {
        GesturePasswordView view = view(false, "");
        draw(view, "1235");
        draw(view, "13"); // passes 2
        draw(view, "19"); // passes 5
        draw(view, "37"); // passes 5
        draw(view, "213"); // 2 is already in
        draw(view, "14789");
        assertEquals("[1235, 123, 159, 357, 213, 14789]", results.toString());
    }

    @Test
    public void verifyAcceptsTheSavedPatternOnly() {
        // GesturePasswordAddCallback saves EncryptUtil.encode(pattern) as gesturePsw.
        GesturePasswordView view = view(true, EncryptUtil.encode("1235"));
        draw(view, "1235");
        draw(view, "1236");
        draw(view, "5321");
        draw(view, "1235");
        assertEquals("[ok, fail, fail, ok]", results.toString());
        draw(view(true, ""), "1235"); // nothing saved
        assertEquals("fail", results.get(4));
    }

    @Test
    public void settingRejectsPatternsOfFewerThanFourPoints() {
        GesturePasswordAddActivity activity = launch(GesturePasswordAddActivity.class);
        GesturePasswordView view = (GesturePasswordView) ((ViewGroup) activity.findViewById(R.id.gesture_container)).getChildAt(0);
        TextView tip = (TextView) activity.findViewById(R.id.tv_tip);
        draw(view, "123");
        assertEquals("至少连续绘制四个点", tip.getText().toString());
        tip.setText("");
        draw(view, "1"); // a single point
        assertEquals("至少连续绘制四个点", tip.getText().toString());
        draw(view, "1235");
        assertEquals(activity.getString(R.string.re_gesture_pw_tip), tip.getText().toString());
    }
}
