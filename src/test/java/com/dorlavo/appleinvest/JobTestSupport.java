package com.dorlavo.appleinvest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.http.HttpManager;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.customview.TipDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.PreferenceUtil;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import standin.ApiServer;
import standin.ApiState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in API server (one per test, with fresh state), which
 * RequestUtil is pointed at through its base-URL setting, and ways to run the app's main looper
 * until a reply has arrived, to type, to click and to follow the screens the app opens.
 */
public class JobTestSupport {
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "abc123";
    public static final String DEMO_TRADE_PASSWORD = "123456";
    public static ApiServer server;

    /** Each job test runs against its own stand-in server, once the app's start-up work is done. */
    @Before
    public void startServerAndApp() throws Exception {
        startServer();
        waitForAppInitialized();
    }

    /**
     * A reply still being parsed when a test ends is posted to that test's main looper, which the
     * host then clears, so it doesn't reach the next test's screens.
     */
    @After
    public void stopServerAfterTest() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (parsingReplies() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        stopServer();
    }

    /** Whether a JSON reply is being parsed: the library parses each on a thread of its own. */
    static boolean parsingReplies() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(JsonHttpResponseHandler.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts a stand-in server with the seed state and points the app at it. The host builds a
     * new App for every test in this process: what the app keeps in static fields is reset.
     */
    public static ApiServer startServer() throws Exception {
        stopServer();
        TipDialog.currentCode = 0;
        App.tabIndex = 0;
        // The host may give this App the cache folders of an earlier one: start them empty.
        App.appCache.clear();
        App.userCache.clear();
        ActivityStack.getInstance().finishAll();
        // Requests still running for an earlier test's screens are cancelled, so their replies
        // don't reach this test; this test gets a new client.
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Field client = HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        if (instance.get(null) != null) {
            ((AsyncHttpClient) client.get(instance.get(null))).cancelAllRequests(true);
            ((AsyncHttpClient) client.get(instance.get(null))).getThreadPool().shutdown();
            instance.set(null, null);
        }
        // android-async-http 1.4.9 runs all requests of a client in one shared HttpContext, so two
        // requests running at once can take each other's connection and one fails with "Connection
        // has been shut down" (the library's issue #918). The tests run the app's requests one at a
        // time, in the order the app sends them.
        ((AsyncHttpClient) client.get(HttpManager.getInstance(RuntimeEnvironment.getApplication())))
                .setThreadPool(Executors.newFixedThreadPool(1));
        // Screens of earlier tests stay subscribed to the default EventBus: a new one is made.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (CustomDialog.getDialog() != null) {
            CustomDialog.getDialog().dismiss();
        }
        server = new ApiServer(new ApiState()).start();
        System.setProperty("appleinvest.api.base", server.baseUrl());
        System.setProperty("appleinvest.image.base", server.root() + "files/");
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper (its clock too, so delayed posts run) until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Waits until none of the app's requests is running and their replies have been handled: a
     * screen may ask for its first page twice (its refresh and its initData), and a user acts on
     * the list once it has settled. A reply is parsed after its request's thread is done, so
     * the parsing counts too, and the quiet must last a few turns of the main looper.
     */
    public static void settle() throws Exception {
        final int[] quietTurns = {0};
        waitFor("the app's requests", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Field instance = HttpManager.class.getDeclaredField("instance");
                Field client = HttpManager.class.getDeclaredField("client");
                instance.setAccessible(true);
                client.setAccessible(true);
                Object manager = instance.get(null);
                ThreadPoolExecutor pool = manager == null ? null
                        : (ThreadPoolExecutor) ((AsyncHttpClient) client.get(manager)).getThreadPool();
                boolean quiet = (pool == null || pool.getActiveCount() == 0 && pool.getQueue().isEmpty())
                        && !parsingReplies();
                quietTurns[0] = quiet ? quietTurns[0] + 1 : 0;
                return quietTurns[0] == 3;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for App's background start-up work (AppInitializer) to finish. */
    public static void waitForAppInitialized() throws Exception {
        waitFor("AppInitializer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.versionName != null && App.imageLoaderConfig != null;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The next activity the app asked to start, launched as the host would; null if none. */
    public static Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the app asks for an activity of the given class, and launches it. */
    public static <T extends Activity> T waitForStart(final Class<T> type) throws Exception {
        return launch(type, started(type));
    }

    /** Waits until the app asks for an activity of the class; its intent (not launched). */
    public static Intent started(final Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Delivers a push through the push stand-in; the notification that the app shows for it. */
    public static Notification deliver(String customContent) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int before = shadowOf(manager).size();
        assertTrue(XGPushManager.deliverNotification(RuntimeEnvironment.getApplication(),
                new XGNotifaction("苹果投资", "您有一条新消息", customContent)));
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(before + 1, all.size());
        return all.get(all.size() - 1);
    }

    /**
     * Opens a screen that no other screen starts the one way the app opens it: a push that names
     * it (NotificationHandler) becomes a notification, and the user taps that.
     */
    public static <T extends Activity> T openFromPush(Class<T> type) throws Exception {
        deliver("{\"activityName\":\"" + type.getName() + "\"}").contentIntent.send();
        return waitForStart(type);
    }

    /** Logs the seed user in through the login screen, as a user does; returns the screen. */
    public static LoginActivity login() throws Exception {
        return login(DEMO_PHONE, DEMO_PASSWORD);
    }

    public static LoginActivity login(String name, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login.findViewById(R.id.et_user_name), name);
        type(login.findViewById(R.id.et_password), password);
        click(login.findViewById(R.id.btn_login));
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getUserInfo() != null && PreferenceUtil.get("logined", false);
            }
        });
        return login;
    }

    public static void type(View field, String text) {
        EditText edit = field instanceof FloatLabelEditText ? ((FloatLabelEditText) field).getEditText() : (EditText) field;
        edit.setText(text);
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the tab bar where the tab stands when the tabs share its width, as a finger does. */
    public static void touchTab(Activity main, int index) {
        TabWidget bar = (TabWidget) main.findViewById(android.R.id.tabs);
        assertTrue("tab bar laid out", bar.getWidth() > 0);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() * (index + 0.5f) / bar.getTabCount();
        float y = at[1] + bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(final String toast) throws Exception {
        waitFor(toast, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return toast.equals(lastToast());
            }
        });
    }

    public static void waitForText(final View view, final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(view));
            }
        });
    }

    /** The seed user as the stand-in holds it. */
    public static JsonObject user() {
        return server.state.users.get(DEMO_PHONE);
    }

    /** Waits for the SMS code the stand-in sent to the phone; returns it. */
    public static String smsCode(final String phone) throws Exception {
        waitFor("SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.state.authCodes.containsKey(phone);
            }
        });
        return server.state.authCodes.get(phone);
    }

    /** Types the password into the field of the dialog on screen and confirms it. */
    public static void confirmPassword(int field, String password) {
        AlertDialog dialog = CustomDialog.getDialog();
        type(dialog.findViewById(field), password);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Logs the seed user in and opens the main screen on its "mine" tab. */
    public static MainActivity mineTab() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 2);
        return main;
    }

    /** Hands the finished child's result to the screen that started it, as the host does. */
    public static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ListView listOf(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The rows of the list, its header rows not counted. */
    public static int rows(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        return view.getAdapter().getCount() - view.getHeaderViewsCount();
    }

    public static void waitForRows(final PullToRefreshListView list, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == count && !list.isRefreshing();
            }
        });
    }

    /** Draws the pattern (points 1-9 row by row) on the gesture view with touch events. */
    public static void drawGesture(View view, String pattern) {
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        assertTrue("gesture view laid out", cell > 0);
        float left = (view.getWidth() - cell * 3) / 2f;
        float top = (view.getHeight() - cell * 3) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            int point = pattern.charAt(i) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = left + (point % 3 + 0.5f) * cell;
            float y = top + (point / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            if (i == pattern.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
