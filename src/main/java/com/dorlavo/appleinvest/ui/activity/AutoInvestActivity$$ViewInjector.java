/*
 * Binds the ten views of AutoInvestActivity's layout to its package-private fields. Each id is
 * looked up in source with findRequiredView and cast to the field's type, so a missing id or a
 * view of the wrong type fails at injection rather than at first use. reset sets all ten fields to
 * null so the activity stops holding its views.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dorlavo.appleinvest.R;

public class AutoInvestActivity$$ViewInjector<T extends AutoInvestActivity> implements Injector<T> {
    /**
     * Each lookup stands on its own, so the order of these assignments carries no dependency
     * between them.
     */
    @Override public void inject(Finder finder, T target, Object source) {
        target.tvInfo = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.tvBalance = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
        target.btnOpenOrEdit = finder.<Button>castView((View) finder.findRequiredView(source, R.id.btn_open_or_edit, "field 'btnOpenOrEdit'"), R.id.btn_open_or_edit, "field 'btnOpenOrEdit'");
        target.btnClose = finder.<Button>castView((View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'"), R.id.btn_close, "field 'btnClose'");
        // The six inputs bound from here on are the ones AutoInvestActivity validates and reads
        // back into its rule values.
        target.etAmount = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'"), R.id.et_amount, "field 'etAmount'");
        target.etMinRate = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_min_rate, "field 'etMinRate'"), R.id.et_min_rate, "field 'etMinRate'");
        target.etMaxRate = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_max_rate, "field 'etMaxRate'"), R.id.et_max_rate, "field 'etMaxRate'");
        target.etMinLimit = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_min_limit, "field 'etMinLimit'"), R.id.et_min_limit, "field 'etMinLimit'");
        target.etMaxLimit = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_max_limit, "field 'etMaxLimit'"), R.id.et_max_limit, "field 'etMaxLimit'");
        target.etKeepAmount = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.et_keep_amount, "field 'etKeepAmount'"), R.id.et_keep_amount, "field 'etKeepAmount'");
    }

    /**
     * Clears exactly the fields that inject set, and leaves the activity's other state, such as
     * its parsed rule values, untouched.
     */
    @Override public void reset(T target) {
        target.tvInfo = null;
        target.tvBalance = null;
        target.btnOpenOrEdit = null;
        target.btnClose = null;
        target.etAmount = null;
        target.etMinRate = null;
        target.etMaxRate = null;
        target.etMinLimit = null;
        target.etMaxLimit = null;
        target.etKeepAmount = null;
    }
}
