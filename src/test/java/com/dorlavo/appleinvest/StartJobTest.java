/*
 * Drives the app's start through WelcomeActivity against the test server and checks where each
 * start leads. The first start of a version shows the guide and the next goes to the main screen.
 * A higher version code on the server brings up the update dialog, and when the server cannot be
 * reached the start still reaches the guide. The update test follows the download from the
 * dialog's button through UpdateDownloadService to the install intent, and checks that the
 * progress dialog saw the whole file.
 */
package com.dorlavo.appleinvest;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.dorlavo.appleinvest.service.UpdateDownloadService;
import com.dorlavo.appleinvest.ui.activity.GuideActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The start - splash, version check, guide once per version, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTestSupport {
    @Test
    public void guideOnFirstStartOfVersionThenMainScreen() throws Exception {
        // Both launches run in one sandbox, so the first start must leave a mark that lasts across
        // launches for the second one to skip the guide.
        launch(WelcomeActivity.class);
        assertNotNull(waitForStart(GuideActivity.class));
        launch(WelcomeActivity.class);
        assertNotNull(waitForStart(MainActivity.class));
    }

    @Test
    public void newerVersionIsDownloadedByTheServiceAndHandedToTheInstaller() throws Exception {
        // One above the app's own version code makes the server's version entry newer, which is
        // what brings up the update dialog.
        server.state.seed.getAsJsonObject("version").addProperty("versioncode", App.versionCode2 + 1);
        launch(WelcomeActivity.class);
        waitFor("update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_update) != null;
            }
        });
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_update));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();

        // Robolectric records started services without running them, so the test checks the
        // recorded intent's target and runs the service itself; startCommand(0, 1) passes no flags
        // and start id 1.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateDownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(UpdateDownloadService.class, start).create().startCommand(0, 1);
        // A one-element array, because the anonymous Callable can only write through a final
        // reference.
        final Intent[] install = new Intent[1];
        waitFor("install intent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Other activities may have been started earlier; each poll skips them and keeps
                // only an ACTION_VIEW intent.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            }
        });
        Uri apk = install[0].getData();
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // 64 * 1024 = 65536 bytes, the whole file written by the download; the dialog's progress
        // must equal this count and its maximum, so the last progress broadcast was delivered.
        assertEquals(64 * 1024, new File(apk.getPath()).length());
        // The progress that the service broadcast reached the update dialog through the receiver.
        assertEquals(64 * 1024, progress.getProgress());
        assertEquals(progress.getMax(), progress.getProgress());
    }

    @Test
    public void serverDownStillMovesOn() throws Exception {
        // With the server stopped the version check fails, and the start must still move on to the
        // guide rather than stay on the splash.
        stopServer();
        launch(WelcomeActivity.class);
        assertNotNull(waitForStart(GuideActivity.class));
    }
}
