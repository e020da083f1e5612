/*
 * Lets the user change their username. The save button sends clicks to onClick, which checks the
 * entered name and posts it as a usernamemodify request. In handleMessage, code 20 writes the new
 * name into the cached user info and closes the page, and codes 201 and 202 show the shared error
 * dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UsernameModify;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.TraceLog;
import com.talraro.library.tools.ValueChecks;

/**
 * 用户名修改页面
 * 
 */
public class UsernameModifyActivity extends BaseTrackActivity
{
    @InjectView(R.id.et_user_name)
    FloatLabelEditText etUserName;
    @InjectView(R.id.btn_save)
    Button btnSave;

    /**
     * Built once in initEvents with the user's base fields; onClick only sets the username and
     * sends the request when this object is present.
     */
    private UsernameModify request;
    /**
     * Kept from onClick so the success reply stores the same name that the request carried.
     */
    private String newUsername;

    @Override
    public void initPage(Bundle savedInstanceState)
    {
    }

    @Override
    public void initEvents()
    {
        request = AppTools.fillUserBase(new UsernameModify());
    }

    @Override
    public void initViews()
    {
        etUserName.getEditText().addTextChangedListener(new UsernameTextWatcher(this));
        btnSave.setOnClickListener(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_username_modify;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        hideLoading();
        switch (msg.what) {
            case 201:
            case 202:
                AppTools.showErrorDialog(context, msg.what);
                break;
            case 20:
                // A clone of the cached info gets the new name and is stored through
                // App.setUserInfo, so later calls to App.getUserInfo return it.
                UserInfo userInfo = App.getUserInfo().clone();
                userInfo.setUsername(newUsername);
                App.setUserInfo(userInfo);

                TraceLog.logError("newUsername===" + App.getUserInfo().getUsername());
                ToastUtil.showToast("修改成功！");
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v)
    {
        // The save button is the only view given this listener here, so every call is a save
        // attempt; an empty name stops with a toast before any request is sent.
        newUsername = etUserName.getString();
        if (!ValueChecks.isNotEmpty(newUsername)) {
            ToastUtil.showToast("用户名不能为空");
        } else if (newUsername.equals(App.getUserInfo().getPhonenum())) {
            ToastUtil.showToast("新用户名与原用户名不能相同");
        } else {
            if (ValueChecks.isNotEmpty(request)) {
                request.setUsername(newUsername);
                submitModify();
            }
        }
    }

    private void submitModify()
    {
        RequestUtil.sendPost("usernamemodify", request, handler, 20);
        showLoading();
    }
}
