/*
 * When the dialog it is attached to is cancelled, turns on logging in the app-wide HttpManager
 * instance built from the application context.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.App;
import com.talraro.library.http.HttpManager;

class MyAccountCancelListener implements DialogInterface.OnCancelListener{
    final MyAccountHeadFragment fragment;
    MyAccountCancelListener(MyAccountHeadFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        HttpManager.getInstance(App.getAppContext()).enableLogging();
    }
}
