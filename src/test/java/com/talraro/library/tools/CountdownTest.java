/*
 * Drives CountDownHelper on a Robolectric Button and moves time only through pass(), so each
 * assertion sees the button's text, enabled state and isFinished at an exact elapsed time: through
 * a full minute, then through a restart and a cancel.
 */
package com.talraro.library.tools;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The SMS resend countdown of the register, find-back and trade password screens. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    private static void pass(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that fall due in that
        // span, so the countdown moves only when the test calls this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void resendButtonCountsDownSixtySecondsThenSendsAgain() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        CountDownHelper helper = new CountDownHelper(button);
        assertTrue("idle before the first start", helper.isFinished());

        helper.start(); // RegisterAuthActivity starts it as the code is sent
        assertFalse(helper.isFinished());
        pass(0);
        assertFalse(button.isEnabled());
        assertEquals("1分0秒后重新发送", button.getText().toString());
        pass(1000);
        assertEquals("59秒后重新发送", button.getText().toString());
        // Each check sits half a second after a tick. At 58 500 ms elapsed the last whole second
        // is 58, so 60 - 58 = 2 remain. At 59 500 ms it is 1, so no assertion lands on a tick
        // boundary.
        pass(57500);
        assertEquals("2秒后重新发送", button.getText().toString());
        assertFalse(helper.isFinished());
        pass(1000);
        assertEquals("1秒后重新发送", button.getText().toString());
        assertFalse(helper.isFinished());
        pass(500);
        assertTrue(helper.isFinished());
        assertTrue(button.isEnabled());
        assertEquals("重新发送", button.getText().toString());

        // A second start counts the full minute again; stop halts the ticks.
        helper.start();
        pass(10000);
        assertEquals("50秒后重新发送", button.getText().toString());
        helper.cancel();
        // A full minute with no change after cancel shows that cancel neither finishes the count
        // nor re-enables the button.
        pass(60000);
        assertEquals("50秒后重新发送", button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
