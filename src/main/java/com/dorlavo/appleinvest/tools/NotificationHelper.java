/*
 * Posts the app's status-bar notifications from one shared NotificationCompat.Builder.
 * showNotification opens a named activity, or a fallback when the name is empty or fails to load,
 * and gives each notice a new id so they stack. showDownloadNotification always uses one fixed id,
 * so progress, finish and failure replace each other in a single entry. Since the builder is
 * shared, settings made by one call, such as progress, defaults and text, stay for the next call
 * unless it overwrites them.
 */
package com.dorlavo.appleinvest.tools;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.ValueChecks;

public class NotificationHelper {
    /**
     * Built once and changed by every call; nothing resets it between notifications.
     */
    private static NotificationCompat.Builder builder;

    /**
     * Incremented after each general notification so that none replaces an earlier one.
     */
    private static int notificationId = 0x6f;

    // Lazily creates the builder shared by all notifications of the app
    private static NotificationCompat.Builder getBuilder(Context context) {
        if (builder == null) {
            synchronized (NotificationHelper.class) {
                if (builder == null) {
                    builder = new NotificationCompat.Builder(context);
                    // setWhen runs only here, so every later notification carries the time the
                    // builder was created.
                    builder.setTicker("来自苹果投资的消息")
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_small))
                            .setWhen(System.currentTimeMillis())
                            .setPriority(0)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setSmallIcon(getSmallIcon());
                }
            }
        }
        return builder;
    }

    /**
     * Example: a name that fails to load falls back to MainActivity when it is on the activity
     * stack, otherwise to WelcomeActivity; an empty name skips the lookup.
     */
    public static Class resolveActivityClass(String activity) {
        Class activityClass = null;
        if (ValueChecks.allNotEmpty(activity)) {
            try {
                activityClass = Class.forName(activity);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (activityClass == null) {
            if (ActivityStack.getInstance().contains(MainActivity.class)) {
                activityClass = MainActivity.class;
            } else {
                activityClass = WelcomeActivity.class;
            }
        }
        return activityClass;
    }

    public static void showNotification(String title, String content, String activity) {
        Context context = App.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, resolveActivityClass(activity));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        getBuilder(context)
                .setDefaults(1)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(content);
        // builder is the field that getBuilder just configured, so build() reflects this call's
        // settings.
        notificationManager.notify(notificationId++, builder.build());
    }

    // way: 1 = download finished, 2 = download failed, anything else = progress
    public static void showDownloadNotification(int way, Intent intent, int percent) {
        Context context = App.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null intent, as for failures and progress, opens the fallback activity from
        // resolveActivityClass.
        if (intent == null) {
            intent = new Intent(context, resolveActivityClass(""));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        getBuilder(context)
                .setContentIntent(pendingIntent)
                .setContentTitle("苹果投资");
        // Finish and failure clear the bar with setProgress(0, 0, false); any other way sets max
        // 100, so a percent of 42 shows the bar at 42 and the text with 42%.
        if (way == 1 || way == 2) {
            builder.setDefaults(1)
                    .setProgress(0, 0, false)
                    .setContentText(way == 1 ? "下载完成" : "下载失败");
        } else {
            builder.setProgress(100, percent, false)
                    .setContentText("下载中：" + percent + "%");
        }
        // A fixed id, so each call updates the same notification instead of adding another.
        notificationManager.notify(0x378, builder.build());
    }

    private static int getSmallIcon() {
        int resId;
        // From Lollipop (API 21) on, the inverted icon is used.
        boolean needInvertedIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (needInvertedIcon) {
            resId = R.drawable.icon_small_inverted;
        } else {
            resId = R.drawable.icon_small;
        }
        return resId;
    }

}
