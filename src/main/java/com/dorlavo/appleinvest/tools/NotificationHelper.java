package com.dorlavo.appleinvest.tools;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.be;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.ValueChecks;

public class NotificationHelper {
    private static be builder;

    private static int notificationId = 0x6f;

    // Lazily creates the builder shared by all notifications of the app
    private static be getBuilder(Context context) {
        if (builder == null) {
            synchronized (NotificationHelper.class) {
                if (builder == null) {
                    builder = new be(context);
                    builder.c("来自苹果投资的消息")
                            .a(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_small))
                            .a(System.currentTimeMillis())
                            .c(0)
                            .b(true)
                            .a(false)
                            .a(getSmallIcon());
                }
            }
        }
        return builder;
    }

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
            if (ActivityStack.getInstance().isActivityOpen(MainActivity.class)) {
                activityClass = MainActivity.class;
            } else {
                activityClass = WelcomeActivity.class;
            }
        }
        return activityClass;
    }

    public static void showNotification(String title, String content, String activity) {
        Context context = App.getContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, resolveActivityClass(activity));
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        getBuilder(context)
                .b(1)
                .a(pendingIntent)
                .a(title)
                .b(content);
        notificationManager.notify(notificationId++, builder.a());
    }

    // way: 1 = download finished, 2 = download failed, anything else = progress
    public static void showDownloadNotification(int way, Intent intent, int percent) {
        Context context = App.getContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (intent == null) {
            intent = new Intent(context, resolveActivityClass(""));
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        getBuilder(context)
                .a(pendingIntent)
                .a("苹果投资");
        if (way == 1 || way == 2) {
            builder.b(1)
                    .a(0, 0, false)
                    .b(way == 1 ? "下载完成" : "下载失败");
        } else {
            builder.a(100, percent, false)
                    .b("下载中：" + percent + "%");
        }
        notificationManager.notify(0x378, builder.a());
    }

    private static int getSmallIcon() {
        int resId;
        boolean needInvertedIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (needInvertedIcon) {
            resId = R.drawable.icon_small_inverted;
        } else {
            resId = R.drawable.icon_small;
        }
        return resId;
    }

}
