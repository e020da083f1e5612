/*
 * Process-wide HTTP helper around one AsyncHttpClient with a 30 s timeout and a persistent cookie
 * store. get and post send a request only when NetworkUtil reports a connection. Otherwise they
 * cancel the client's requests for the stored context and report a failure straight to the
 * handler.
 */
package com.talraro.library.http;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.talraro.library.tools.NetworkUtil;

public class HttpManager {
    private static volatile HttpManager instance = null;
    /**
     * Set only by the first getInstance call; contexts passed later are ignored.
     */
    private static Context context;
    private AsyncHttpClient client;

    private HttpManager() {
        client = new AsyncHttpClient();
        client.setTimeout(30000);
        client.setCookieStore(new PersistentCookieStore(context));
    }

    public static HttpManager getInstance(Context mContext) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    // Assigned before construction because the constructor reads it to build the
                    // cookie store.
                    context = mContext;
                    instance = new HttpManager();
                }
            }
        }

        return instance;
    }

    public void enableLogging() {
        client.setLoggingEnabled(true);
    }

    public void get(final String url, final ResponseHandlerInterface responseHandler) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            // Only get adds apiversion=v2; post sends the caller's params unchanged.
            params.add("apiversion", "v2");
            client.get(context, url, params, responseHandler);
        } else {
            // No network: cancel pending requests and report a failure
            client.cancelRequests(context, true);
            // No request is made; the handler receives status 404 with null headers and body.
            responseHandler.sendFailureMessage(404, null, null, new NetworkErrorException());
        }
    }

    public void post(final String url, final RequestParams params, final ResponseHandlerInterface responseHandler) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            client.post(context, url, params, responseHandler);
        } else {
            client.cancelRequests(context, true);
            responseHandler.sendFailureMessage(404, null, null, new NetworkErrorException());
        }
    }
}
