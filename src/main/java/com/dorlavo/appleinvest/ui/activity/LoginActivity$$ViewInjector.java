/*
 * Binds LoginActivity's register link, login button, password-recovery link and two
 * FloatLabelEditText inputs from their layout ids, and clears them in reset. Every lookup is
 * required, so a layout missing any of the five ids fails injection instead of leaving a null
 * field.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.FloatLabelEditText;

public class LoginActivity$$ViewInjector<T extends com.dorlavo.appleinvest.ui.activity.LoginActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        target.tvRegister = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
        target.btnLogin = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
        target.tvFindBackPassword = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_find_back_password, "field 'tvFindBackPassword'"), R.id.tv_find_back_password, "field 'tvFindBackPassword'");
        // Both inputs are cast to the library's FloatLabelEditText, whose getEditText and
        // getString the activity calls.
        target.etUserName = (FloatLabelEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'"), R.id.et_user_name, "field 'etUserName'");
        target.etPassword = (FloatLabelEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'");
    }

    @Override public void reset(T target) {
        // reset must null exactly the fields inject set, so adding a binding means editing both
        // methods.
        target.tvRegister = null;
        target.btnLogin = null;
        target.tvFindBackPassword = null;
        target.etUserName = null;
        target.etPassword = null;
    }
}
