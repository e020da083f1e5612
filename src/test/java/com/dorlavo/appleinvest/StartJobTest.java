package com.dorlavo.appleinvest;

import com.dorlavo.appleinvest.ui.activity.GuideActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/** J1: the start - splash, version check, guide once per version, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Before
    public void setUp() throws Exception {
        startServer();
        waitForAppInitialized();
    }

    @After
    public void tearDown() {
        stopServer();
    }

    @Test
    public void guideOnFirstStartOfVersionThenMainScreen() throws Exception {
        launch(WelcomeActivity.class);
        assertNotNull(waitForStart(GuideActivity.class));
        launch(WelcomeActivity.class);
        assertNotNull(waitForStart(MainActivity.class));
    }
}
