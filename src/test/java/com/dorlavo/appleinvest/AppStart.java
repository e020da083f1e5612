/*
 * Starts the app twice from its launcher screen against a fresh test API server and prints which
 * activity each start opened. startServer and waitForAppInitialized come first, so requests reach
 * that server and start-up work is finished before WelcomeActivity runs.
 */
package com.dorlavo.appleinvest;

import android.content.Intent;

import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the stand-in API server, then the app under Robolectric as its host - App
 * created from the manifest, the launcher WelcomeActivity started, the main looper run until the
 * app has moved on - twice, and the screen each start reached is reported.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        startServer();
        waitForAppInitialized();
        for (String start : new String[] {"first start", "second start"}) {
            launch(WelcomeActivity.class);
            // A one-slot array lets the anonymous Callable hand the found intent back out, since
            // it can only capture effectively final locals.
            final Intent[] next = new Intent[1];
            waitFor("the next screen", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // getNextStartedActivity removes the intent from the queue, so the second
                    // start sees only what it opened itself.
                    next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    return next[0] != null;
                }
            });
            System.out.println(start + " reached: " + next[0].getComponent().getShortClassName());
        }
        stopServer();
    }
}
