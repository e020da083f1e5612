/*
 * Lets the user turn on, change or turn off automatic investing by editing six rule fields: an
 * amount per investment, a rate range, a period range and an amount to keep. Settings passed in
 * the launch bundle replace the defaults in initPage, and fillFields shows them in the inputs.
 * Each input validates itself when it loses focus, and the open-or-edit button runs all six checks
 * before submitAutoInvest posts the values those checks parsed. Closing posts a separate request,
 * and handleMessage finishes the activity after either request succeeds. The check methods are
 * where the input text is read back into the numeric fields, so they must all pass before a
 * submit.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.SetAutoInvestInfo;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.AutoInvestInfo;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.DecimalInputWatcher;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class AutoInvestActivity extends BaseTrackActivity implements View.OnFocusChangeListener {

    @InjectView(R.id.tv_info)
    TextView tvInfo;
    @InjectView(R.id.tv_balance)
    TextView tvBalance;
    @InjectView(R.id.btn_open_or_edit)
    Button btnOpenOrEdit;
    /**
     * 关闭
     */
    @InjectView(R.id.btn_close)
    Button btnClose;
    @InjectView(R.id.et_amount)
    EditText etAmount;
    /**
     * 利率范围下限
     */
    @InjectView(R.id.et_min_rate)
    EditText etMinRate;
    /**
     * 利率范围上限
     */
    @InjectView(R.id.et_max_rate)
    EditText etMaxRate;
    /**
     * 投资期数下限
     */
    @InjectView(R.id.et_min_limit)
    EditText etMinLimit;
    /**
     * 投资期数上限
     */
    @InjectView(R.id.et_max_limit)
    EditText etMaxLimit;
    /**
     * 保留金额
     */
    @InjectView(R.id.et_keep_amount)
    EditText etKeepAmount;

    /**
     * Built once in initEvents and reused; submitAutoInvest overwrites all six rule values on it
     * before each post.
     */
    SetAutoInvestInfo request;
    /**
     * Null when the bundle carries no settings; initPage then keeps the defaults below.
     */
    AutoInvestInfo autoInvestInfo;
    /**
     * True when the passed settings have isauto equal to 1; it selects which success toast code 25
     * shows.
     */
    private boolean isEnabled;

    /**
     * Default values shown when no setting overrides them; the check methods later overwrite them
     * from the inputs.
     */
    int investAmount = 200;
    float minRate = 8f;
    float maxRate = 12f;
    int minPeriod = 1;
    int maxPeriod = 12;
    double keepAmount = 200d;
    /**
     * Available money divided by 100; it is displayed but not compared with any input.
     */
    private double balance = 0d;

    @Override
    public void initExtras() {
        super.initExtras();
        autoInvestInfo = (AutoInvestInfo) bundle.getSerializable("autoInvestInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_invest;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        if (ValueChecks.isNotEmpty(autoInvestInfo)) {
            isEnabled = autoInvestInfo.getIsauto() == 1;
            // An already-enabled setting shows the close button and relabels the main button as
            // modify.
            if (isEnabled) {
                IntentUtil.show(btnClose);
                btnOpenOrEdit.setText(R.string.modify);
            }
            // Only positive values override the defaults. Money values are divided by 100, so
            // 50000 becomes an investAmount of 500, and the int cast drops any fraction.
            if (autoInvestInfo.getInvestmoney() > 0) {
                investAmount = (int) (autoInvestInfo.getInvestmoney() / 100);
            }
            if (autoInvestInfo.getMinrate() > 0) {
                minRate = autoInvestInfo.getMinrate();
            }
            if (autoInvestInfo.getMaxrate() > 0) {
                maxRate = autoInvestInfo.getMaxrate();
            }
            if (autoInvestInfo.getMinlimit() > 0) {
                minPeriod = autoInvestInfo.getMinlimit();
            }
            if (autoInvestInfo.getMaxlimit() > 0) {
                maxPeriod = autoInvestInfo.getMaxlimit();
            }

            // Unlike the fields above, keepAmount takes the stored value even when it is 0,
            // divided by 100.
            keepAmount = autoInvestInfo.getSaveamount() / 100.0;
        }
        // Runs whether or not settings were passed, so the inputs show either the defaults or the
        // loaded values.
        fillFields();

        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            balance = App.getUserInfo().getMoneyavailable() / 100.0;
            tvBalance.setText(FormatUtils.getFormattedString(R.string.autoinvest_balance, new Object[]{FormatUtils.formatDouble(balance)}));
        }
    }

    private void fillFields() {
        // Whole-number values are shown through string concatenation; the rate and keep values go
        // through FormatUtils.
        etAmount.setText("" + investAmount);
        etMinRate.setText(FormatUtils.formatDecimal(minRate));
        etMaxRate.setText(FormatUtils.formatDecimal(maxRate));
        etMinLimit.setText("" + minPeriod);
        etMaxLimit.setText("" + maxPeriod);
        etKeepAmount.setText(FormatUtils.formatDouble(keepAmount));
    }

    @Override
    public void initEvents() {
        request = AppTools.fillUserBase(new SetAutoInvestInfo());
    }

    @Override
    public void initViews() {
        // Each input gets this activity as its focus listener, so onFocusChange shows a hint on
        // focus and validates the field when focus leaves.
        etAmount.setOnFocusChangeListener(this);
        etMinLimit.setOnFocusChangeListener(this);
        etMaxLimit.setOnFocusChangeListener(this);
        etMinRate.setOnFocusChangeListener(this);
        etMaxRate.setOnFocusChangeListener(this);
        etKeepAmount.setOnFocusChangeListener(this);

        btnOpenOrEdit.setOnClickListener(this);
        btnClose.setOnClickListener(this);

        titleView.setRightButtonListener(this);

        etMinRate.addTextChangedListener(new DecimalInputWatcher(etMinRate,2));
        etMaxRate.addTextChangedListener(new DecimalInputWatcher(etMaxRate,2));
        etAmount.addTextChangedListener(new DecimalInputWatcher(etAmount));
        etKeepAmount.addTextChangedListener(new DecimalInputWatcher(etKeepAmount));

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs for every message, so the loading indicator from submit or close is hidden whatever
        // the reply.
        hideLoading();
        switch (msg.what) {
            case 201:
            case 202:
                AppTools.showErrorDialog(this, msg.what);
                break;
            case 25:
                // Code 25 is the reply to submitAutoInvest; isEnabled picks the modify wording or
                // the open wording.
                ToastUtil.showToast(isEnabled ? "修改自动投资规则成功！" : "开启自动投资功能成功！");
                finish();
                break;
            case 20:
                // Code 20 is the reply to closeAutoInvest.
                ToastUtil.showToast("关闭自动投资功能成功！");
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open_or_edit:
                InputMethodUtils.hideKeyboard(v, context);
                // The checks run left to right and stop at the first failure, so only one toast
                // appears. On success each check has stored its parsed input, and those stored
                // values are what submitAutoInvest sends.
                if (checkAmount() && checkMinRate() && checkMaxRate() && checkMinPeriod() && checkMaxPeriod() && checkKeepAmount()) {
                    submitAutoInvest();
                }
                break;
            case R.id.btn_close:
                // Closing sends only the fields filled by fillUserBase, with no rule values.
                closeAutoInvest();
                break;
            case R.id.btn_right:
                InputMethodUtils.hideKeyboard(v, context);
                // The title comes from the tapped button's own text, and the url and titlebar flag
                // go into the same bundle passed to WebviewActivity.
                getBundle().putString("title", ((Button) v).getText().toString());
                bundle.putString("url", "http://m.invest.example/autoinvest/rule?h=1");
                bundle.putInt("titlebar", 1);
                IntentUtil.openActivity(context, WebviewActivity.class, bundle);
                break;
        }
    }

    private void submitAutoInvest() {
        showLoading();
        // Sends the values parsed by the checks, not the raw input text.
        request.setInvestmoney(investAmount);
        request.setMinrate(minRate);
        request.setMaxrate(maxRate);
        request.setMinlimit(minPeriod);
        request.setMaxlimit(maxPeriod);
        request.setSaveamount(keepAmount);
        // The reply is matched in handleMessage as code 25.
        RequestUtil.sendPost("setautoinvestinfo", request, handler, 25);
    }

    private void closeAutoInvest() {
        showLoading();
        // The reply is matched in handleMessage as code 20.
        RequestUtil.sendPost("closeautoinvestinfo", AppTools.fillUserBase(new UserBase()), handler, 20);
    }

    /**
     * Empty text fails first. A value such as 150 parses but fails the 200 minimum, and 200.5 is
     * rejected by Integer.valueOf.
     */
    private boolean checkAmount() {
        String amount = etAmount.getText().toString().trim();
        if (!ValueChecks.isNotEmpty(amount)) {
            ToastUtil.showToast("请输入投资金额");
            return false;
        } else {
            // An empty field is caught above, and text that does not parse as an integer, such as
            // a decimal, is rejected with a toast.
            try {
                investAmount = Integer.valueOf(amount);
            } catch (NumberFormatException e) {
                ToastUtil.showToast("投资金额须为整数");
                return false;
            }
            if (investAmount < 200) {
                ToastUtil.showToast("每次投资金额不少于200元");
                return false;
            }
            return true;
        }
    }

    private boolean checkMinRate() {
        String rate = etMinRate.getText().toString().trim();
        if (!ValueChecks.isNotEmpty(rate)) {
            ToastUtil.showToast("请输入利率范围下限");
            return false;
        } else {
            // minRate is stored before the range checks, so a rejected value still replaces the
            // earlier one.
            minRate = Float.valueOf(rate);
            if (minRate < 8f) {
                ToastUtil.showToast("利率范围下限不得低于8%");
                return false;
            }

            if (minRate > 12f) {
                ToastUtil.showToast("利率范围下限不得超过12%");
                return false;
            }


            String max = etMaxRate.getText().toString().trim();

            // Evaluates as (max is not empty and minRate is above max) or minRate is above 12, so
            // an empty upper field skips the comparison; for example, a minimum of 9 with a
            // maximum of 8.5 fails here.
            if (ValueChecks.isNotEmpty(max) && minRate > Float.valueOf(max) || minRate > 12f) {
                ToastUtil.showToast("利率范围下限不得超过上限");
                return false;
            }
            return true;
        }
    }

    private boolean checkMaxRate() {
        String rate = etMaxRate.getText().toString().trim();
        if (!ValueChecks.isNotEmpty(rate)) {
            ToastUtil.showToast("请输入利率范围上限");
            return false;
        } else {
            // Like minRate, maxRate is stored before the range checks run.
            maxRate = Float.valueOf(rate);
            if (maxRate < 8f) {
                ToastUtil.showToast("利率范围上限不得低于8%");
                return false;
            }
            if (maxRate > 12f) {
                ToastUtil.showToast("利率范围上限不得超过12%");
                return false;
            }
            String min = etMinRate.getText().toString().trim();

            // Same grouping as in checkMinRate, mirrored: for example, a maximum of 9 with a
            // minimum of 10 fails, and an empty lower field skips the comparison.
            if (ValueChecks.isNotEmpty(min) && maxRate < Float.valueOf(min) || maxRate < 8f) {
                ToastUtil.showToast("利率范围上限不得低于下限");
                return false;
            }
            return true;
        }
    }

    private boolean checkMinPeriod() {
        String period = etMinLimit.getText().toString().trim();
        if (!ValueChecks.isNotEmpty(period)) {
            ToastUtil.showToast("请输入投资期数下限");
            return false;
        } else {
            // minPeriod is stored before the range checks, the same as in the rate checks.
            minPeriod = Integer.valueOf(period);
            if (minPeriod < 1) {
                ToastUtil.showToast("投资期数下限不得少于1期");
                return false;
            }

            if (minPeriod > 12) {
                ToastUtil.showToast("投资期数下限不得超过12期");
                return false;
            }

            String max = etMaxLimit.getText().toString().trim();

            // For example, a lower limit of 6 with an upper limit of 3 fails here; an empty upper
            // field skips the comparison.
            if (ValueChecks.isNotEmpty(max) && minPeriod > Integer.valueOf(max) || minPeriod > 12) {
                ToastUtil.showToast("投资期数下限不得超过上限");
                return false;
            }
            return true;
        }
    }

    private boolean checkMaxPeriod() {
        String period = etMaxLimit.getText().toString().trim();
        if (!ValueChecks.isNotEmpty(period)) {
            ToastUtil.showToast("请输入投资期数上限");
            return false;
        } else {
            maxPeriod = Integer.valueOf(period);
            if (maxPeriod < 1) {
                ToastUtil.showToast("投资期数上限不得少于1期");
                return false;
            }
            if (maxPeriod > 12) {
                ToastUtil.showToast("投资期数上限不得大于12期");
                return false;
            }
            String min = etMinLimit.getText().toString().trim();

            // The lower-limit text is parsed as a float and compared with the int maxPeriod; for
            // example, 3 against 6 fails.
            if (ValueChecks.isNotEmpty(min) && maxPeriod < Float.valueOf(min) || maxPeriod < 1) {
                ToastUtil.showToast("投资期数上限不得低于下限");
                return false;
            }
            return true;
        }
    }

    private boolean checkKeepAmount() {
        String amount = etKeepAmount.getText().toString().trim();
        if (!ValueChecks.isNotEmpty(amount)) {
            ToastUtil.showToast("请输入保留金额");
            return false;
        } else {
            // Any non-empty text is parsed here with no range check and becomes keepAmount.
            keepAmount = Double.valueOf(amount);
            return true;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus only shows the hint for that field; nothing is validated at that point.
        if (b) {
            switch (view.getId()) {
                case R.id.et_amount:
                    tvInfo.setText("每次投资金额不小于200元");
                    break;
                case R.id.et_min_rate:
                    tvInfo.setText("有效利率范围为8%-12%");
                    break;
                case R.id.et_max_rate:
                    tvInfo.setText("有效利率范围为8%-12%");
                    break;
                case R.id.et_min_limit:
                    tvInfo.setText("投资期数有效范围是1-12期");
                    break;
                case R.id.et_max_limit:
                    tvInfo.setText("投资期数有效范围是1-12期");
                    break;
                case R.id.et_keep_amount:
                    tvInfo.setText("保留金额不会参与投资");
                    break;
            }
        } else {
            // Losing focus clears the hint and runs that field's own check, which shows a toast on
            // failure and updates the stored value; the returned result is not used here.
            tvInfo.setText("");
            switch (view.getId()) {
                case R.id.et_amount:
                    checkAmount();
                    break;
                case R.id.et_min_rate:
                    checkMinRate();
                    break;
                case R.id.et_max_rate:
                    checkMaxRate();
                    break;
                case R.id.et_min_limit:
                    checkMinPeriod();
                    break;
                case R.id.et_max_limit:
                    checkMaxPeriod();
                    break;
                case R.id.et_keep_amount:
                    checkKeepAmount();
                    break;
            }
        }
    }
}
