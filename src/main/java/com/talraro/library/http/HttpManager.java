package com.talraro.library.http;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.h;
import com.talraro.library.tools.NetworkUtil;

public class HttpManager {
    private static volatile HttpManager instance = null;
    private static Context context;
    private AsyncHttpClient client;

    private HttpManager() {
        client = new AsyncHttpClient();
        client.a(30000);
        client.setCookieStore(new PersistentCookieStore(context));
    }

    public static HttpManager getInstance(Context mContext) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    context = mContext;
                    instance = new HttpManager();
                }
            }
        }

        return instance;
    }

    public void enableLogging() {
        client.a(true);
    }

    public void get(final String url, final h responseHandler) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            params.add("apiversion", "v2");
            client.a(context, url, params, responseHandler);
        } else {
            // No network: cancel pending requests and report a failure
            client.cancelRequests(context, true);
            responseHandler.a(404, null, null, new NetworkErrorException());
        }
    }

    public void post(final String url, final RequestParams params, final h responseHandler) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            client.b(context, url, params, responseHandler);
        } else {
            client.cancelRequests(context, true);
            responseHandler.a(404, null, null, new NetworkErrorException());
        }
    }
}
