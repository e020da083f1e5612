/*
 * Tests how GesturePasswordView turns drawn points into pattern strings and checks them against a
 * saved value. The callback appends each event to results in order: the pattern in input mode, and
 * ok or fail in verify mode. view builds the view with the mode flag and saved value, then lays it
 * out so drawGesture can find the points. Both tests then compare results as one list string.
 */
package com.talraro.library.customview;

import com.talraro.library.customview.gesturespassword.GestureCallback;
import com.talraro.library.customview.gesturespassword.GesturePasswordView;
import com.talraro.library.tools.EncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.dorlavo.appleinvest.JobTestSupport.drawGesture;
import static org.junit.Assert.*;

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

    private GesturePasswordView view(boolean verify, String saved) {
        GesturePasswordView view = new GesturePasswordView(RuntimeEnvironment.getApplication(), verify, saved, record);
        view.layout(0, 0, 300, 420); // the grid is the centred square
        return view;
    }

    @Test
    public void drawnPointsGiveThePatternWithPassedMiddlePoints() {
        GesturePasswordView view = view(false, "");
        drawGesture(view, "1235");
        drawGesture(view, "13"); // passes 2
        drawGesture(view, "19"); // passes 5
        drawGesture(view, "37"); // passes 5
        drawGesture(view, "213"); // 2 is already in
        drawGesture(view, "14789");
        // Crossing an unchosen middle point inserts it between the two ends, and a point already
        // chosen is not added twice.
        assertEquals("[1235, 123, 159, 357, 213, 14789]", results.toString());
    }

    @Test
    public void verifyAcceptsTheSavedPatternOnly() {
        // GesturePasswordAddCallback saves EncryptUtil.encrypt(pattern) as gesturePsw.
        GesturePasswordView view = view(true, EncryptUtil.encrypt("1235"));
        drawGesture(view, "1235");
        drawGesture(view, "1236");
        // The same points drawn in reverse order fail, so order is part of the pattern.
        drawGesture(view, "5321");
        // Failed attempts do not block the view: the right pattern still succeeds after two fails.
        drawGesture(view, "1235");
        assertEquals("[ok, fail, fail, ok]", results.toString());
        drawGesture(view(true, ""), "1235"); // nothing saved
        // With an empty saved value nothing matches, and the fifth result is fail.
        assertEquals("fail", results.get(4));
    }
}
