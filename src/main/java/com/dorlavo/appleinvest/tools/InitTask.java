/*
 * Runs one-time setup behind a loading dialog. onPreExecute shows the dialog. The background
 * thread clears the storage cache and opens the city database through App.cityDbHelper.
 * onPostExecute then dismisses the dialog, runs the given action and shows a completion toast.
 * loadData and onLoadFinished are the steps a subclass can override, and the result string is
 * always null here.
 */
package com.dorlavo.appleinvest.tools;

import android.content.Context;
import android.os.AsyncTask;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseApplication;
import com.talraro.library.callback.Action;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.StorageUtils;
import com.talraro.library.tools.ToastUtil;

public class InitTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private Action action;

    public InitTask(Context context, Action action) {
        this.context = context;
        this.action = action;
    }

    @Override
    protected void onPreExecute() {
        DialogUtil.showDialog(context, context.getString(R.string.state_loading),
                BaseApplication.getAppContext().getString(R.string.init_and_wait));

    }

    @Override
    protected String doInBackground(String... strings) {
        return loadData(strings);
    }

    /**
     * Runs off the main thread; this task catches no exceptions thrown here.
     */
    protected String loadData(String... strings) {
        StorageUtils.clearCache();
        App.cityDbHelper.openDatabase();
        return null;
    }

    @Override
    protected void onPostExecute(String data) {
        onLoadFinished(data);
    }

    protected void onLoadFinished(String data) {
        DialogUtil.dismissProgress();
        // The action runs on the main thread after the dialog is dismissed and before the toast.
        action.run();
        ToastUtil.showToast(context.getString(R.string.init_complete));
    }
}
